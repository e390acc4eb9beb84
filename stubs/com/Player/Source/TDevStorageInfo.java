// Stand-in for the vendor SDK's com.Player.Source.TDevStorageInfo: the storage of a device
package com.Player.Source;

public class TDevStorageInfo {
    public int iTotalMB, iFreeMB, iState;

    @Override
    public String toString() {
        return "total " + iTotalMB + " MB, free " + iFreeMB + " MB, state " + iState;
    }
}
