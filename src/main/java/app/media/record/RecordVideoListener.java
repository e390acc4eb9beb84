package app.media.record;

import android.graphics.Bitmap;

/**
 * Told when a snapshot is taken and when recording starts or stops.
 */
public interface RecordVideoListener {
    void onSnapshot(boolean success, Bitmap image);

    /**
     * PlayerListener passes the end of a recording here: whether it succeeded, and the file path.
     */
    void onRecordState(boolean recording, String message);
}
