// Stand-in for the vendor SDK's com.Player.Core.Constants: its vendor numbers
package com.Player.Core;

public class Constants {
    public static final int NPC_D_MON_VENDOR_ID_HZXM = 1009;
    public static final int NPC_D_MON_VENDOR_ID_UMSP = 1010;
}
