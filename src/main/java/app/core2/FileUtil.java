package app.core2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * True also when there was nothing to delete.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    public static boolean isSdCardAvailable() {
        return DeviceInfo.isSdCardAvailable();
    }

    /**
     * The files directly in dir, added to files (a new list when null).
     */
    public static List<File> listFiles(List<File> files, String dir) {
        // A missing or unreadable dir lists as null, and the list then comes back unchanged, or
        // empty when none was given.
        return addFiles(files, new File(dir).listFiles());
    }

    /**
     * The files in dir and in all folders below it.
     */
    public static List<File> listFilesRecursive(List<File> files, String dir) {
        File[] children = new File(dir).listFiles();
        files = addFiles(files, children);
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Adds into the same list. The return value can be ignored because files is no
                    // longer null here.
                    listFilesRecursive(files, child.getPath());
                }
            }
        }
        return files;
    }

    private static List<File> addFiles(List<File> files, File[] children) {
        // The list is made here so that recursive calls all share it.
        if (files == null) {
            files = new ArrayList<>();
        }
        if (children != null) {
            for (File child : children) {
                if (child.isFile()) {
                    files.add(child);
                }
            }
        }
        return files;
    }
}
