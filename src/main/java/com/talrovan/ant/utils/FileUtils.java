package com.talrovan.ant.utils;

import java.io.File;
import java.util.Locale;

public class FileUtils {

    /**
     * The size of everything under the folder, e.g. "0.0B", "1.2KB", "3.4MB"; "" when it does not
     * exist.
     */
    public static String getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return "";
        }
        double size = sizeOf(dir);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside the folder (the folder itself stays). False when something could not
     * be deleted.
     */
    public static boolean deleteDir(String path) {
        File[] children = new File(path).listFiles();
        boolean deleted = true;
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleted &= deleteDir(child.getPath());
                }
                deleted &= child.delete();
            }
        }
        return deleted;
    }
}
