package com.beldevo.entity;

import java.io.Serializable;

/**
 * A time of day.
 */
public class Time implements Serializable {
    /**
     * Stored as given; no range is checked.
     */
    public int hour;
    public int minute;
    public int second;
}
