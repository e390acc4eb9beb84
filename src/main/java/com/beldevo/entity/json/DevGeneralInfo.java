package com.beldevo.entity.json;

import java.io.Serializable;

/**
 * General device settings of Operation 3; each int is the index of the choice shown in the
 * matching spinner.
 */
public class DevGeneralInfo implements Serializable {
    /**
     * These are indexes, not values: reordering a spinner's choices changes what each stored
     * number means.
     */
    public int DateFormat;
    public int Separator;
    public int TimeFormat;
    public int Language;
    public int VideoFormat;
    public int Harddisk;
    public int BootWizard;
    public DevGeneralSysTimeInfo SystemTime;
}
