// Stand-in for the vendor SDK's com.Player.Source.SetPPTAudioListener: the talk start result listener
package com.Player.Source;

public interface SetPPTAudioListener {
    boolean result(int ret);
}
