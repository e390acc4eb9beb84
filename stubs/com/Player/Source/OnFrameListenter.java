// Stand-in for the vendor SDK's com.Player.Source.OnFrameListenter: the listener a display is built with.
package com.Player.Source;

public interface OnFrameListenter {
}
