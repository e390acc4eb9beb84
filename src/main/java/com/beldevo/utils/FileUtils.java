package com.beldevo.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers for the picture and video folders.
 */
public class FileUtils {

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Folders and missing paths give false and nothing is deleted.
        return file.isFile() && file.delete();
    }

    /**
     * Creates the folder with its parents when missing; true when it exists afterwards.
     */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean ensureDir(String path) {
        return ensureDirectory(path);
    }

    /**
     * Full paths of the files directly in the folder, newest first.
     */
    public static List<String> listFiles(String path) {
        List<String> names = new ArrayList<>();
        File[] files = new File(path).listFiles();
        // listFiles gives null for a missing path or a plain file, which yields an empty list.
        if (files == null) {
            return names;
        }
        // All entries are sorted by modification time, newest first. Folders are only dropped
        // after sorting.
        java.util.Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            if (file.isFile()) {
                names.add(file.getAbsolutePath());
            }
        }
        return names;
    }
}
