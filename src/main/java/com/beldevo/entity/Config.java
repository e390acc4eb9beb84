/*
 * Static holder of storage paths that must be filled in before use. initCommonFileDir prefixes the
 * log and settings paths with the external storage root, and InitUserDir builds the snapshot,
 * video and thumbnail directories for one user and device.
 */
package com.beldevo.entity;

import android.content.Context;
import android.os.Build;

import com.Player.Core.Utils.CommenUtil;
import com.beldevo.utils.StorageUtils;

public class Config {

    public static String DEV_LOG_PATH =  "/DevLog/";
    public static String SETTING_PATH =  "/setting.dat";
    public static String MEMORY_PATH = "";
    public static String UserVideoDir = "";
    public static String UserImageDir = "";
    public static String ThumbDir = "";
    private static final String IMAGE_DIR = "/Snap/";
    private static final String THUMB_DIR = "/thumb/";

    private static final String VIDEO_DIR = "/Video/";
    public final static String IAMGE_EX = "jpeg";
    public final static String VIDEO_EX = "mp4";

    /**
     * Call this only once, because each call prepends MEMORY_PATH to DEV_LOG_PATH and SETTING_PATH
     * again, since both are rewritten in place.
     */
    public static void initCommonFileDir(Context context)
    {

        CommenUtil.isAcceptTargetQFileStorage = true;
        MEMORY_PATH = CommenUtil.getExternalStorageFile(context);

        DEV_LOG_PATH = MEMORY_PATH + DEV_LOG_PATH;
        SETTING_PATH =  MEMORY_PATH + SETTING_PATH;

    }

    public static void InitUserDir(Context context, String userName, String devId, String cloudUrl)
    {
        String  applicationName = "XVRView";
        String externalDir;

        String externalDirInfo = "ExternalFilesDir:" + context.getExternalFilesDir(null).getPath();

        CommenUtil.isAcceptTargetQFileStorage = true ;
        // API 30 and above takes the root from CommenUtil.getExternalStorageFile, while older
        // releases use the fixed /sdcard/XVRView folder.
        if (Build.VERSION.SDK_INT > 29)
        {
            externalDir = CommenUtil.getExternalStorageFile(context);

            // Each path is the root, a category folder, the StorageUtils.buildSubDir result and a
            // trailing slash, so images on older releases land in /sdcard/XVRView/Snap/<sub>/.
            UserImageDir = externalDir + IMAGE_DIR  + StorageUtils.buildSubDir(userName,devId,cloudUrl) + "/";
            UserVideoDir = externalDir + VIDEO_DIR+  StorageUtils.buildSubDir(userName,devId,cloudUrl) + "/";
            ThumbDir = externalDir + THUMB_DIR +  StorageUtils.buildSubDir(userName,devId,cloudUrl) + "/";
        }else {

            externalDir =  "/sdcard/"+applicationName;

            UserImageDir = externalDir + IMAGE_DIR + StorageUtils.buildSubDir(userName,devId,cloudUrl) + "/";
            UserVideoDir = externalDir + VIDEO_DIR+ StorageUtils.buildSubDir(userName,devId,cloudUrl) + "/";
            ThumbDir = externalDir  + THUMB_DIR+ StorageUtils.buildSubDir(userName,devId,cloudUrl) + "/";

        }

    }
}
