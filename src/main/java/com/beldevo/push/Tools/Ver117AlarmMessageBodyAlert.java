/*
 * Serializable pair of alert title and body nested inside the message body.
 */
package com.beldevo.push.Tools;

import java.io.Serializable;

public class Ver117AlarmMessageBodyAlert implements Serializable {

    private static final long serialVersionUID = 338345599901643267L;

    public String title;
    public String body;

}
