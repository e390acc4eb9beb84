/*
 * Copies logcat output into a new text file under a log directory, either for all processes or
 * only for lines that mention this process's pid. The constructor picks the directory. run prunes
 * old files, starts logcat through sh and writes each line until logcat ends or setRun(false) is
 * seen. Stopping is cooperative: the flag is checked only after a line has been read, so a quiet
 * log keeps the thread blocked in readLine.
 */
package com.Player.Core.Utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class WriteAllLogThread extends Thread{
 private boolean running = true;
 private boolean allLogs = true;
 String logDir;
 int maxFiles = 10;

    /**
     * An empty filePath falls back to the package-related external storage directory plus
     * /allLog/.
     */
    public WriteAllLogThread(Context context, String filePath, boolean alLLog) {
        allLogs = alLLog;
        if (!TextUtils.isEmpty(filePath))
            logDir=filePath;
        else
           logDir = CommenUtil.getExternalStorageFileRelatedPackageName(context)+"/allLog/";
        running = true;
    }

    public boolean isRun() {
        return running;
    }

    public void run() {
        if (!running)
            return;

        FileWriter fw=null;
        BufferedWriter out=null;
        String filePath=logDir;
        Process logcatProcess = null;
        BufferedReader reader = null;
        try {
            //Write log to file
            int pid = android.os.Process.myPid();
            File file = new File(filePath);
            // At most one file is removed per run: when the directory already holds maxFiles (10)
            // or more entries, the one with the smallest lastModified is deleted. Example: 12
            // files before start leaves 11, and the new file makes 12.
            if(!file.exists()){
                file.mkdirs();
            } else {
                File[] files = file.listFiles();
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

            // Named by the current epoch milliseconds, so each run writes its own file.
            fw = new FileWriter(new File(file.getAbsolutePath(),System.currentTimeMillis()+".txt"),false);
            out = new BufferedWriter(fw);
            String cmds="";
            // The grep pattern wraps the pid in spaces, so 123 does not match 1234; the command
            // runs under sh -c because exec alone does not interpret the pipe.
            if(allLogs)
                cmds = "logcat -v threadtime";
            else
                cmds = "logcat -v threadtime | grep \" "+pid+" \"";
            Process process = Runtime.getRuntime().exec(new String[]{"sh", "-c", cmds});
            logcatProcess = process;
            reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()), 1024);

            String inputLine;
            while ((inputLine = reader.readLine()) != null && running) {
                out.write(inputLine);
                out.write("\n");
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if(out!=null)
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (logcatProcess != null) {
                logcatProcess.destroy();
                logcatProcess = null;
            }
            try {
                if (reader != null) {
                    reader.close();
                    reader = null;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    public void setRun(boolean run){
        this.running = run;
    }
}
