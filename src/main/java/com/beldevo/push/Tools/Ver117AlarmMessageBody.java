/*
 * Serializable holder of an alert, a sound name and a badge count, attached to an alarm message as
 * aps.
 */
package com.beldevo.push.Tools;

import java.io.Serializable;

public class Ver117AlarmMessageBody implements Serializable {

    private static final long serialVersionUID = 7911065643097681072L;

    public Ver117AlarmMessageBodyAlert alert;
    public String sound;
    public int  badge;

}
