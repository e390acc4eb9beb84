/*
 * Loads and deletes the files in the snapshot and video directories given by PlayNodeUtils,
 * turning them into Ver117MultiMediaBean items. The loaders check the SD card and then the target
 * directory, reporting a problem through onFailure with a localized message, and otherwise call
 * onSuccess once; a directory with no files yields an empty list. The two recursive helpers walk a
 * tree themselves and pick files by the suffixes mp4 and jpeg, building a video thumbnail for each
 * mp4.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.IxraVia.TsCustomplay.Ver117MultiMediaBean;

import alarm.settings.AlarmCallback;
import app.core.base.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class Ver117Files {
    /**
     * Deletes in list order and stops at the first failure: for a, b, c where b fails, a is
     * already gone, c is never tried, and only onFailure fires. An empty list reports success at
     * once; onSuccess receives the message's resource id, not its text.
     */
    public static void deleteFiles(Context context,
                                   List<String> fileAbsolutePaths,
                                   AlarmCallback.ResultCallback<Integer, String> listener) {
        for (String fileAbsolutePath : fileAbsolutePaths) {
            if (!FileUtil.deleteFile(fileAbsolutePath)) {
                listener.onFailure(context.getString(R.string.delete_ver117_failed));
                return;
            }
        }
        listener.onSuccess(R.string.delete_ver117_success);
    }

    public static void loadSnapFiles(Context context, AlarmCallback.ResultCallback<List<Ver117MultiMediaBean>, String> listener) {
        if (!FileUtil.isSdCardAvailable()) {
            listener.onFailure(context.getString(R.string.sdcard_ver117_unavaible));
            return;
        }
        File dirFile = new File(PlayNodeUtils.getSnapPath());
        if (!dirFile.isDirectory()) {
            listener.onFailure(context.getString(R.string.none_ver117_files));
            return;
        }

        // Every listed file becomes a bean built from its path alone, with no thumbnail and no
        // filter on its extension.
        List<File> files = FileUtil.listFiles(null, dirFile.getPath());
        if (files == null || files.size() == 0) {
            listener.onSuccess(new ArrayList<Ver117MultiMediaBean>());
            return;
        }
        ArrayList<Ver117MultiMediaBean> beens = new ArrayList<>();
        for (File file : files) {
            beens.add(new Ver117MultiMediaBean(file.getPath()));

        }

        listener.onSuccess(beens);
    }

    /**
     * Returns a thumbnail Bitmap for an mp4 or the path String for a jpeg, so callers must check
     * the type; null means nothing matched below filePath. Example: x.jpeg modified at 200 and
     * folder sub modified at 300 holding y.mp4 puts sub first, so the result is the thumbnail of
     * y.mp4.
     */
    public static Object findLatestThumbnail(String filePath) {
        File videoDirFile = new File(filePath);
        File[] files = videoDirFile.listFiles();
        if (files == null || files.length == 0)
            return null;
        // Entries are sorted by modification time and inspected from newest to oldest, so the
        // first match is the latest one.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            if (file.isFile()) {
                // The match is case-sensitive, so a file ending in "MP4" or ".jpg" is skipped here.
                if (file.getName().endsWith("mp4".toLowerCase())) {
                    return ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                } else if (file.getName().endsWith("jpeg".toLowerCase())) {
                    return file.getPath();
                }
            } else if (file.isDirectory()) {
                // A subdirectory without a match is passed over in favour of older entries.
                Object thumbnail = findLatestThumbnail(file.getPath());
                if (thumbnail != null)
                    return thumbnail;
            }
        }
        return null;
    }

    /**
     * Appends to and returns the list passed in, creating one when it is null; entries keep the
     * unsorted order listFiles gives. An empty or unreadable directory returns null rather than
     * the list, even when beens already holds items.
     */
    public static ArrayList<Ver117MultiMediaBean> collectVer117Beans(ArrayList<Ver117MultiMediaBean> beens, String filePath) {
        File videoDirFile = new File(filePath);
        File[] files = videoDirFile.listFiles();
        if (files == null || files.length == 0)
            return null;
        if (beens == null)
            beens = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                if (files[i].getName().endsWith("mp4".toLowerCase())) {
                    Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(files[i].getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                    beens.add(new Ver117MultiMediaBean(files[i].getPath(), thumbnail));
                } else if (files[i].getName().endsWith("jpeg".toLowerCase())) {
                    beens.add(new Ver117MultiMediaBean(files[i].getPath()));
                }
            } else if (files[i].isDirectory()) {
                // The return value is dropped because the nested call adds straight into the same
                // list.
                collectVer117Beans(beens, files[i].getPath());
            }
        }
        return beens;
    }

    public static void loadVideoFiles(Context context, AlarmCallback.ResultCallback<List<Ver117MultiMediaBean>, String> listener) {
        if (!FileUtil.isSdCardAvailable()) {
            listener.onFailure(context.getString(R.string.sdcard_ver117_unavaible));
            return;
        }
        File dirFile = new File(PlayNodeUtils.getVideoPath());
        if (!dirFile.isDirectory()) {
            listener.onFailure(context.getString(R.string.none_ver117_files));
            return;
        }

        // Unlike the snapshot loader, files come from a recursive listing and each one gets a
        // video thumbnail regardless of its extension.
        List<File> files = FileUtil.listFilesRecursive(null, dirFile.getPath());
        if (files == null || files.size() == 0) {
            listener.onSuccess(new ArrayList<Ver117MultiMediaBean>());
            return;
        }
        ArrayList<Ver117MultiMediaBean> beens = new ArrayList<>();
        for (File file : files) {
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);
            beens.add(new Ver117MultiMediaBean(file.getPath(), thumbnail));
        }

        listener.onSuccess(beens);
    }
}
