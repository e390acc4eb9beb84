// Stand-in for the vendor SDK's com.Player.Source.TDevCodeInfo: the code a device reports
package com.Player.Source;

public class TDevCodeInfo {
    public String sDevCode;

    @Override
    public String toString() {
        return String.valueOf(sDevCode);
    }
}
