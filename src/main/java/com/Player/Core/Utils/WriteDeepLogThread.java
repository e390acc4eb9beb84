/*
 * Polls log text from a NewAllStreamParser and appends each non-empty piece, with the platform
 * line separator, to a file named by start time under a log directory. The file is opened once in
 * run, after the oldest file is pruned when the directory is full, and if it cannot be opened the
 * loop never runs. The loop repeats until setRun(false) is seen, then flushes and closes the file.
 */
package com.Player.Core.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.stream.NewAllStreamParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WriteDeepLogThread extends Thread{
    private boolean running = true;
    String logDir;
    /**
     * Static, so a non-empty tag passed to any constructor changes it for every instance.
     */
    static String TAG = "WriteDeepLogThread";
    int maxFiles = 10;
    FileOutputStream stream;
    private int logLevel;

    public WriteDeepLogThread(Context context, String tag, String filePath, int level) {
        logLevel = level;
        if(!TextUtils.isEmpty(tag))
            TAG = tag;
        if (!TextUtils.isEmpty(filePath))
            logDir = filePath;
        else
            logDir = ""+CommenUtil.getExternalStorageFileRelatedPackageName(context)+"/deepLog/";
        running = true;
    }

    /**
     * Returns null on IOException; a file of the same name is truncated, since FileOutputStream is
     * opened without append.
     */
    FileOutputStream openLogFile(String dir, String fileName) {
        FileOutputStream fos = null;
        try {
            File file = new File(dir + "/" + fileName);
            File LogDir = new File(dir);
            if (!LogDir.exists()) {
                LogDir.mkdirs();
            }else{
                File[] files = LogDir.listFiles();
                // Same pruning rule as WriteAllLogThread: only the oldest entry is deleted, and
                // only when maxFiles (10) or more are present.
                if(files!=null&&files.length>=maxFiles){
                    File old = null;
                    for (int i=0;i<files.length;i++){
                        if(i==0)
                            old = files[i];
                        else
                        if(old.lastModified()>files[i].lastModified())
                            old = files[i];
                    }
                    if(old!=null)
                        old.delete();
                }
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fos;
    }

    public boolean isRun() {
        return running;
    }

    public void run() {
        try {
            String newLine = System.getProperty("line.separator");
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
            stream = openLogFile(logDir, dataFormat.format(new Date())+".txt");
            if(stream==null){
                running = false;
            }
            NewAllStreamParser parser = new NewAllStreamParser();
            while(running) {
                // Only non-empty results are written; the loop exits after the pass in which
                // running turns false.
                String deeplog = parser.CLTGetLogData(1000);
                if(!TextUtils.isEmpty(deeplog)){
                    int level = logLevel;
                    stream.write((deeplog+newLine).getBytes());
                }
            }
            if (stream != null) {
                stream.flush();
                stream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public  void setRun(boolean run){
        this.running = run;
    }
}
