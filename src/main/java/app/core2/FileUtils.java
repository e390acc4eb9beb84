/*
 * File helpers for picture folders. They make a folder when it is missing and check that it is
 * writable, keep only jpg, jpeg and png files, and order files newest first.
 */
package app.core2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtils {

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        // An existing folder counts as success without calling mkdirs, which returns false when it
        // made nothing.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * The folder exists (it is made if missing) and can be written.
     */
    public static boolean isDirAvailable(String path) {
        return path != null && createDirectory(path) && new File(path).canWrite();
    }

    /**
     * The picture files among files.
     */
    public static File[] filterFiles(File[] files) {
        List<File> pictures = new ArrayList<>();
        for (File file : files) {
            // Lower-casing makes the extension check ignore case, so PHOTO.JPG passes.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                pictures.add(file);
            }
        }
        return pictures.toArray(new File[0]);
    }

    /**
     * Newest first.
     */
    public static File[] sortFiles(File[] files) {
        // The sort works on a copy, so the caller's array keeps its order.
        File[] sorted = files.clone();
        Arrays.sort(sorted, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return sorted;
    }
}
