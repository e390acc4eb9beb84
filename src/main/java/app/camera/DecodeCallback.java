/*
 * Callback contract for reporting playback events and the opening and closing of a player
 * listener.
 */
package app.camera;

import app.audio.PlaybackEvent;
import app.device.PlayerListener;

public interface DecodeCallback {
    public void onInfo(PlaybackEvent playbackEvent);

    public void onClose(PlayerListener playerListener);

    public void onOpen(PlayerListener playerListener, PlaybackEvent playbackEvent);
}
