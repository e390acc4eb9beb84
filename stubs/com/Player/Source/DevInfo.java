// Stand-in for the vendor SDK's com.Player.Source.DevInfo: the device information block (firmware version number)
package com.Player.Source;

public class DevInfo {
    public int usDevVerNo;
}
