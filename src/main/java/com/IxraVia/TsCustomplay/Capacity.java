/*
 * Serializable holder of a single int modify_pwd, which defaults to 0.
 */
package com.IxraVia.TsCustomplay;

import java.io.Serializable;

public class Capacity implements Serializable {

    public int modify_pwd;


}
