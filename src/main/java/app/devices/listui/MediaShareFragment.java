/*
 * Adapts the shared media screen to recorded videos. It points the base screen at the video
 * directory and accepts only status events with code 1. A clicked video opens in the player along
 * with its folder name, and a single checked video can be shared. Sharing goes through toShareUri:
 * on Android 10 and later it copies the file into the shared Movies collection and returns that
 * MediaStore entry, and below that it returns a FileProvider Uri for the file.
 */
package app.devices.listui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.IxraVia.TsCustomplay.Ver117MultiMediaBean;
import com.beldevo.R;
import com.beldevo.application.activity.Main.Ver117MediaFragment;
import com.beldevo.application.activity.PlayView.Ver117VideoPlayActivity;

import app.core2.PlayNodeUtils;
import app.model.StatusHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频分享的界面(多媒体界面)
 */

public class MediaShareFragment extends Ver117MediaFragment {

    /**
     * 获取文件所在的文件夹名
     */
    private String getFolder(String filePath) {
        String fileName = "";
        try {
            String[] splitStr = filePath.split("/");
            fileName = splitStr[splitStr.length - 2];
            return fileName;
        } catch (Exception e) {

        }
        return fileName;
    }

    @Override
    public boolean isEventValid(StatusHolder event) {
        return event.getStatus() == 1;
    }

    @Override
    public String getMediaDirectory() {
        return PlayNodeUtils.getVideoPath();
    }


    //讲新文件同步拉到共享文件夹下面 通过FileProvider分享出去
    public static Uri toShareUri(Context context, File sFile) {
        ContentValues contentValues = new ContentValues();
        Uri external = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The entry goes under Movies/Folder as an mp4 named after the source file. DATE_ADDED
            // is in seconds, hence the division by 1000.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/Folder");
            contentValues.put(MediaStore.MediaColumns.TITLE, sFile.getName());
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, sFile.getName());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000L);

            Uri contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
             // insert can return null, in which case nothing can be shared.
             external = context.getContentResolver().insert(contentUri, contentValues);
             if (external == null) {
                 return null;
             }
             contentValues.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
             contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
            try {
                // Copies the source in 8 KB blocks through a write descriptor opened on the new
                // entry.
                ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(external, "w");
                FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                FileInputStream fis = new FileInputStream(sFile);
                byte[] buf = new byte[8192];
                int len;
                while ((len = fis.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }
                fos.close();
                fis.close();
                pfd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            //刷新状态
            contentValues.clear();
            // The values were cleared first, so this update writes only IS_PENDING = 0 to the
            // entry.
            contentValues.put(MediaStore.Audio.AudioColumns.IS_PENDING, 0);
            context.getContentResolver().update(external, contentValues, null, null);
        } else {
            // The authority is the package name plus ".FileProvider", which has to match the
            // provider declared for this app.
            external = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", sFile);
        }
        return external;

    }


    /**
     * 分享选中的视频
     */
    @Override
    public void shareMedia(List<Ver117MultiMediaBean> dataList) {
        ArrayList<Uri> shareUri = new ArrayList<>();
        int checkedCount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                checkedCount++;
            }
        }
        if (checkedCount > 1) {
            showToast(R.string.share_ver117_video_must_1);
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                File file = new File(dataList.get(i).getPath());
                Uri uri;
                // Below Nougat, a file Uri is used in place of a content Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = toShareUri(getContext(), file);
                } else {
                    uri = Uri.fromFile(file);
                }
                shareUri.add(uri);
            }
        }
        // The checked count is verified before any file is copied, so picking two or more shows
        // only the one-video message.
        if (shareUri.size() == 0) {
            return;
        }
        if (shareUri.size() > 1) {

            showToast(R.string.share_ver117_video_must_1);
            return;
        }
        Uri share = shareUri.get(0);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, share);
        startActivity(Intent.createChooser(intent, getString(R.string.sharever117_)));

    }

    @Override
    public void openMedia(List<Ver117MultiMediaBean> dataList, int position) {
        Ver117VideoPlayActivity.startActivity(getActivity(), getFolder(dataList.get(position).getPath()), dataList.get(position).getPath());
    }
}
