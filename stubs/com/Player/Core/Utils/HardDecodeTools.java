// Stand-in for the vendor SDK's com.Player.Core.Utils.HardDecodeTools: its hardware-decoding probe (only the callback type is used)
package com.Player.Core.Utils;

public class HardDecodeTools {
    public interface SupportHardDecodeInterface {
        void support(boolean supported);
    }
}
