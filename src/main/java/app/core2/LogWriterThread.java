/*
 * Background thread that copies log text from ClientCore into a new timestamped .txt file under
 * the device log directory, and keeps that directory to a bounded number of files. The constructor
 * sets the shared running flag only when DeviceInfo reports that logging is enabled. run opens the
 * file, then polls ClientCore.getLogData(0) and appends each non-empty chunk with a line
 * separator. When running is cleared it flushes and closes the stream. getLatestLogFile reads the
 * same directory to find the newest file.
 */
package app.core2;

import android.text.TextUtils;

import app.client.ClientCore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogWriterThread extends Thread {
    public final static String LOG_THREAD_NAME = "WriteLogThread";
    public final static String logDir = PlayNodeUtils.DEV_LOG_DIR;
    public FileOutputStream outputStream;
    public int maxFileCount = 10;
    /**
     * Static, so one flag is shared by every instance and by setRunning; clearing it from another
     * thread is how the write loop is stopped.
     */
    public static boolean running;

    public LogWriterThread() {
        if (!DeviceInfo.isLogEnabled()) {
            LogWriterThread.running = false;
        } else {
            LogWriterThread.running = true;
        }
    }

    /**
     * Returns the path of the most recently modified entry; the <= test lets a later-listed file
     * win a tie. Throws FileNotFoundException when the directory is missing, unreadable or empty.
     */
    public static String getLatestLogFile() throws FileNotFoundException {
        File latestFile = null;
        File[] files = new File(logDir).listFiles();
        if (files != null && files.length > 0) {
            long latest = 0;
            for (File f : files) {
                if (latest <= f.lastModified()) {
                    latest = f.lastModified();
                    latestFile = f;
                }
            }
            if (latestFile != null) {
                return latestFile.getAbsolutePath();
            }
        }
        throw new FileNotFoundException("error file");
    }

    /**
     * 创建日志输出流
     */
    public FileOutputStream createLogStream(String logDir, String fileName) {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(logDir + "/" + fileName);
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File[] files = dir.listFiles();
            if (files != null) {
                // When the directory already holds maxFileCount or more entries, only the single
                // oldest one is deleted before the new file is added. With exactly 10 files the
                // count therefore stays at 10.
                if (files.length >= maxFileCount) {
                    File toDeleteFile = null;
                    for (int i = 0; i < files.length; ++i) {
                        if (i == 0) {
                            toDeleteFile = files[i];
                        } else {
                            if (toDeleteFile.lastModified() > files[i].lastModified()) {
                                toDeleteFile = files[i];
                            }
                        }
                    }
                    if (toDeleteFile != null) {
                        toDeleteFile.delete();
                    }
                }
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opens without append, so an existing file of the same name is overwritten; any
            // IOException leaves the result null.
            fileOutputStream = new FileOutputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileOutputStream;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        LogWriterThread.running = running;
    }

    @Override
    public void run() {
        try {
            String separator = System.getProperty("line.separator");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
            outputStream = createLogStream(logDir, simpleDateFormat.format(new Date()) + ".txt");
            // A null stream means the file could not be opened, so the write loop is skipped
            // entirely.
            if (outputStream == null) {
                running = false;
            }
            while (running) {
                ClientCore clientCore = ClientCore.getInstance();

                if (clientCore != null) {
                    String data = clientCore.getLogData(0);
                    if (!TextUtils.isEmpty(data)) {
                        data += separator;
                        outputStream.write(data.getBytes());
                    } else {
                        // Sleeps 500 ms only when ClientCore returns no data; while getInstance
                        // returns null the loop checks again without pausing.
                        Thread.sleep(500);
                    }
                }
            }
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
