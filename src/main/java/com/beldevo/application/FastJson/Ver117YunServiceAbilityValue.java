/*
 * Public int switches plus a platform int array, null until assigned.
 */
package com.beldevo.application.FastJson;

import java.io.Serializable;

public class Ver117YunServiceAbilityValue implements Serializable {
       public int enable;
    public int ena_file;
    public int ena_alarm;
    public int[] platform;
}
