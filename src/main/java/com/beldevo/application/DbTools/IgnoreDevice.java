/*
 * Stores one device's ignore setting: a string node id and a boolean isIgnore flag, as a DBFlow
 * BaseModel that is also Serializable.
 */
package com.beldevo.application.DbTools;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class IgnoreDevice extends BaseModel implements Serializable {

    public String dwNodeId;

    public boolean isIgnore;

    /**
     * A record made this way has a null dwNodeId until setDwNodeId runs.
     */
    public IgnoreDevice() {
        isIgnore = false;
    }

    public String getDwNodeId() {
        return dwNodeId;
    }

    public boolean isIgnore() {
        return isIgnore;
    }

    public void setDwNodeId(String dwNodeId) {
        this.dwNodeId = dwNodeId;
    }

    public void setIgnore(boolean ignore) {
        isIgnore = ignore;
    }

    public IgnoreDevice(String dwNodeId, boolean isIgnore) {
        this.dwNodeId = dwNodeId;
        this.isIgnore = isIgnore;
    }
}
