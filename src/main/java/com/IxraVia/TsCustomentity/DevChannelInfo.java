/*
 * Serializable pair of a device uid and a channel number; the no-argument form leaves them null
 * and 0.
 */
package com.IxraVia.TsCustomentity;

import java.io.Serializable;

public class DevChannelInfo implements Serializable {
    public String uid;
    public int channel;

    public DevChannelInfo() {
    }

    public DevChannelInfo(String uid, int channel) {
        this.uid = uid;
        this.channel = channel;
    }
}
