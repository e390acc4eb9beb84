package app.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.PlayGlCore;
import com.Player.Source.SetRecodeVideoListener;

import java.io.File;

import app.media.player.PlayerCallback;
import app.media.record.RecordVideoListener;
import app.sdk.camera.DataListener;

/**
 * The player core under the names the newer screens call it by (VideoLayout, the play layout's
 * canvases, the cloud alarm player): PlayGlCore with those names. getState is GetPlayerState: 5
 * opening, 1 playing, 6 paused, 2 stopped, 3 failed.
 */
public class PlayerListener extends PlayGlCore {
    /** Gets the custom data the devices send while they play; the last play layout set up sets it. */
    public static DataListener dataListener;
    public int subTransmit;
    public String sourcePath;
    /** A playback speed that replaces the player's own when not 0 (Mp4StreamPlayer reads it). */
    public int T1;
    private SnapListener snapListener;
    /** The channel and the device-information listener that CameraController uses. */
    public int channelId;
    public DeviceInfoListener deviceInfoListener;

    /** Told where a snapshot was saved. */
    public interface SnapListener {
        void onSnap(int snapType, String savePath, Bitmap nativeBitmap);
    }

    /** Told the device information that CameraController's protocol read. */
    public interface DeviceInfoListener {
        void onDeviceInfo(String deviceInfo);
    }

    public PlayerListener(Context context, int serverType) {
        super(context, serverType);
    }

    public static void setDataListener(DataListener listener) {
        dataListener = listener;
    }

    public long getCameraId() {
        // 0 when there is no source.
        return source == null ? 0 : source.getCamreaHandler();
    }

    /** A custom-function call to the device that plays; ret -1 when it did not answer. */
    public DevResponse sendRequest(int cmd, byte[] data) {
        // No source and no reply both give ret -1 with empty JSON.
        byte[] reply = source == null ? null : source.CallCustomFunc(cmd, data);
        DevResponse response = new DevResponse();
        response.ret = reply == null ? -1 : 0;
        // Decoded with the platform default charset, which is UTF-8 on Android.
        response.responseJson = reply == null ? "" : new String(reply);
        return response;
    }

    public void setCallback(final PlayerCallback callback) {
        // Replaces any earlier finish listener, so only the last callback is told.
        onFinishListener = new OnFinishListener() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onError() {
                // A playback error reaches the callback as a stop.
                callback.onStopped();
            }
        };
    }

    /** A file or URL to play, shown on view. */
    public void openSource(String path, ImageView view) {
        sourcePath = path;
        InitParam(path, getMediaStreamType(), view);
    }

    public int getState() {
        return GetPlayerState();
    }

    public void play() {
        Play();
    }

    public void pause() {
        Pause();
    }

    public void resume() {
        Resume();
    }

    public void stop() {
        Stop();
    }

    public void seekTo(int seconds, int type) {
        SeekFilePos(seconds, type);
    }

    /** Milliseconds played of the file. */
    public int getCurrentPosition() {
        // The core counts whole seconds, so 12 s gives 12000 ms and anything finer is lost.
        return GetPlayFile_CurPlayPos() * 1000;
    }

    /** Milliseconds of the whole file. */
    public int getDuration() {
        // Whole seconds times 1000, like getCurrentPosition.
        return GetFileAllTime_Int() * 1000;
    }

    public boolean isSoundEnabled() {
        // Sound counts as on while the voice is not paused.
        return !GetIsVoicePause();
    }

    public void enableSound() {
        OpenAudio();
    }

    public void disableSound() {
        CloseAudio();
    }

    public boolean isRecording() {
        return GetIsSnapVideo();
    }

    public void setRecording(boolean recording) {
        SetSnapVideo(recording);
    }

    public void setRecordListener(final RecordVideoListener listener) {
        setRecodeVideoListener(new SetRecodeVideoListener() {
            @Override
            public void record(boolean started, Bitmap frame) {
                listener.onSnapshot(started, frame);
            }

            @Override
            public void finish(boolean ok, String path) {
                listener.onRecordState(ok, path);
            }
        });
    }

    public void setPhotoDir(String path) {
        SetAlbumPath(path);
    }

    public void setRecordDir(String path) {
        SetVideoPath(path);
    }

    public void setSnapListener(SnapListener listener) {
        snapListener = listener;
    }

    /** The next snapshot goes to the folder path under name. */
    public void takeSnapshot(String path, String name) {
        SetAlbumPath(path, name);
    }

    /** Takes the snapshot from the next picture; the snap listener hears of the saved file. */
    public void requestSnap(boolean snap) {
        SetSnapPicture(snap);
        // The path and listener are captured now. A later takeSnapshot or setSnapListener does not
        // change how this snapshot is reported.
        final File file = new File(ALBUM_PATH, PictureName);
        final SnapListener listener = snapListener;
        afterSnap(() -> {
            // Without a file at that path the listener is not told.
            if (listener != null && file.exists()) {
                listener.onSnap(0, file.getAbsolutePath(), null);
            }
        });
    }

    /** Waits (up to 3 s, on a thread of its own) until the snapshot is taken, then runs done on the main thread. */
    public void afterSnap(final Runnable done) {
        // Each call starts its own thread, so the wait never blocks the caller.
        new Thread() {
            @Override
            public void run() {
                // 30 checks 100 ms apart give at most about 3 s.
                for (int i = 0; i < 30 && GetIsSnapPicture(); i++) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // An interrupted wait ends without running done.
                        return;
                    }
                }
                // done also runs when the snapshot is still pending after the 3 s.
                new Handler(Looper.getMainLooper()).post(done);
            }
        }.start();
    }
}
