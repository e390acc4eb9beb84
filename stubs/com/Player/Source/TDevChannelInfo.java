// Stand-in for the vendor SDK's com.Player.Source.TDevChannelInfo: one channel of a device
package com.Player.Source;

public class TDevChannelInfo {
    public int id;
    public String sDevName;

    public static TDevChannelInfo copy(TDevChannelInfo other) {
        TDevChannelInfo copy = new TDevChannelInfo();
        copy.id = other.id;
        copy.sDevName = other.sDevName;
        return copy;
    }
}
