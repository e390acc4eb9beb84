package com.beldevo.entity.json;

import java.io.Serializable;

/**
 * The device clock as sent inside the general settings.
 */
public class DevGeneralSysTimeInfo implements Serializable {
    /**
     * Values are kept as sent, with no range check.
     */
    public int Year;
    public int Month;
    public int Day;
    public int Hour;
    public int Minute;
    public int Second;
}
