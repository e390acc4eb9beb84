// Stand-in for the video files of the camera stand-in (recordings made in the app, cloud clips): plain-colour frames with their times, written and read back by the SDK stand-ins.
package standin;

import com.Player.Source.TSourceFrame;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Layout: "PCFV", width, height, frames per second, then per frame its time (ms from the start),
 * its length and its bytes (a Cameras.frame payload).
 */
public final class MediaFile {
    public int width, height, fps;
    public final List<Integer> times = new ArrayList<>();
    public final List<byte[]> frames = new ArrayList<>();

    public int durationMs() {
        return times.isEmpty() ? 0 : times.get(times.size() - 1) + 1000 / Math.max(fps, 1);
    }

    /** A clip of a plain colour, as a camera would upload it: seconds long at 10 frames a second. */
    public static void write(File file, int width, int height, int color, int seconds) throws IOException {
        Writer w = new Writer(file, width, height, 10);
        byte[] frame = Cameras.frame(width, height, color);
        for (int i = 0; i < seconds * 10; i++) {
            w.frame(frame, frame.length, i * 100);
        }
        w.close();
    }

    /** The file, or null when it is missing or no such file. */
    public static MediaFile read(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("file://")) {
            path = path.substring(7);
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] magic = new byte[4];
            in.readFully(magic);
            if (!"PCFV".equals(new String(magic, "US-ASCII"))) {
                return null;
            }
            MediaFile m = new MediaFile();
            m.width = in.readInt();
            m.height = in.readInt();
            m.fps = in.readInt();
            while (in.available() >= 8) {
                int time = in.readInt();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                m.times.add(time);
                m.frames.add(data);
            }
            return m;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A timed playback of a file: the next frame, and the clock it is due by, which starts when the
     * cursor is made and can be paused, moved by a seek or sped up.
     */
    public static final class Cursor {
        public final MediaFile file;
        private int index, speed = 1;
        private long startedAt = System.currentTimeMillis(), pausedAt;

        public Cursor(MediaFile file) {
            this.file = file;
        }

        /** Starts the clock again from 0; the next frame stays the same. */
        public void start() {
            startedAt = System.currentTimeMillis();
        }

        public boolean ended() {
            return index >= file.frames.size();
        }

        /** The next frame once its time has come (the cursor moves past it), else null. */
        public TSourceFrame next() {
            if (ended() || (System.currentTimeMillis() - startedAt) * speed < file.times.get(index)) {
                return null;
            }
            TSourceFrame f = new TSourceFrame();
            f.iPTS = file.times.get(index);
            f.iData = file.frames.get(index++);
            f.iLen = f.iData.length;
            f.EncodeType = 1;
            f.iFrameFlag = 1;
            f.dwPlayPos = f.iPTS / 1000;
            return f;
        }

        /** The time of the last frame handed out, in ms; 0 before the first. */
        public int playedMs() {
            return index == 0 ? 0 : file.times.get(index - 1);
        }

        /** Moves to the first frame at or after ms, with the clock at ms. */
        public void seek(int ms) {
            index = 0;
            while (index < file.times.size() && file.times.get(index) < ms) {
                index++;
            }
            startedAt = System.currentTimeMillis() - ms / speed;
        }

        /** Speed as a multiple of normal (1 or more); the time played so far is kept. */
        public void speed(int speed) {
            long played = (System.currentTimeMillis() - startedAt) * this.speed;
            this.speed = speed;
            startedAt = System.currentTimeMillis() - played / speed;
        }

        public void pause() {
            pausedAt = System.currentTimeMillis();
        }

        public void resume() {
            startedAt += System.currentTimeMillis() - pausedAt;
        }
    }

    public static final class Writer {
        public final File file;
        private final DataOutputStream out;
        public int count;

        public Writer(File file, int width, int height, int fps) throws IOException {
            this.file = file;
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            out = new DataOutputStream(new FileOutputStream(file));
            out.writeBytes("PCFV");
            out.writeInt(width);
            out.writeInt(height);
            out.writeInt(fps);
        }

        public void frame(byte[] data, int len, int timeMs) throws IOException {
            out.writeInt(timeMs);
            out.writeInt(len);
            out.write(data, 0, len);
            count++;
        }

        public void close() throws IOException {
            out.close();
        }
    }
}
