// Stand-in for the video files of the camera stand-in (recordings made in the app, cloud clips): plain-colour frames with their times, written and read back by the SDK stand-ins.
package standin;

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
        byte[] frame = java.nio.ByteBuffer.allocate(15).put((byte) 'P').put((byte) 'C').put((byte) 'F')
                .putInt(width).putInt(height).putInt(color).array();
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
