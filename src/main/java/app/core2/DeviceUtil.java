/*
 * Bitmap helpers. They decode a picture file only when the path is a regular file, and they tile a
 * device's channel thumbnails into one collage that is also written to disk as JPEG.
 */
package app.core2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;

public class DeviceUtil {

    public static boolean isSdCardMounted() {
        return DeviceInfo.isSdCardAvailable();
    }

    public static Bitmap decodeBitmap(String path) {
        return new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
    }

    public static Bitmap loadBitmap(String path) {
        return decodeBitmap(path);
    }

    /**
     * The channel thumbnails of a device in one picture: a square grid with room for channels
     * pictures, filled in file order. It is also saved as JPEG under collagePath.
     */
    public static Bitmap buildCollage(File[] files, String collagePath, int channels) {
        // The grid side is the smallest square that holds the channel count, at least one: 4
        // channels give 2, 5 give 3.
        int side = (int) Math.ceil(Math.sqrt(Math.max(channels, 1)));
        // The collage stays near 320x180. With side 3 each cell is 106x60, so the integer division
        // trims a few pixels.
        int cellWidth = 320 / side, cellHeight = 180 / side;
        Bitmap collage = Bitmap.createBitmap(cellWidth * side, cellHeight * side, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(collage);
        int cell = 0;
        for (File file : files) {
            // The collage's own file is skipped so an older collage is not tiled into the new one.
            // Files beyond the grid's cells are ignored.
            if (cell >= side * side || file.getPath().equals(collagePath)) {
                continue;
            }
            Bitmap bitmap = decodeBitmap(file.getPath());
            // A file that fails to decode does not use up a cell.
            if (bitmap == null) {
                continue;
            }
            int x = cell % side * cellWidth, y = cell / side * cellHeight;
            canvas.drawBitmap(bitmap, null, new Rect(x, y, x + cellWidth, y + cellHeight), null);
            bitmap.recycle();
            cell++;
        }
        // When no picture was drawn, nothing is written and null is returned.
        if (cell == 0) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(collagePath)) {
            collage.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return collage;
    }
}
