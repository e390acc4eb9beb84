package com.beldevo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

/**
 * Decodes saved snapshots.
 */
public class ImageUtils {
    private static final int THUMB_SIZE = 160;

    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes at a reduced sample size and crops to a square thumbnail; null when the file is
     * not an image.
     */
    public static Bitmap loadThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size; no pixels are decoded here.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Sample size doubles while the halved picture still has 160 or more on both sides. For
        // example, 1280x720 gives 4, which decodes at 320x180.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The larger decode is recycled once cropped, so callers hold only the 160x160 thumbnail.
        return ThumbnailUtils.extractThumbnail(bitmap, THUMB_SIZE, THUMB_SIZE, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
