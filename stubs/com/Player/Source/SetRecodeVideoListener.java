// Stand-in for the vendor SDK's com.Player.Source.SetRecodeVideoListener: the recording listener
package com.Player.Source;

import android.graphics.Bitmap;

public interface SetRecodeVideoListener {
    void record(boolean started, Bitmap frame);

    void finish(boolean ok, String path);
}
