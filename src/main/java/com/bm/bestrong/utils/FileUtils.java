package com.bm.bestrong.utils;

import android.os.Environment;

import com.bm.bestrong.App;

import java.io.File;
import java.math.BigDecimal;

/**
 * Sizes and removal of the cache folders; downloaded course videos live under getMediaPath().
 */
public class FileUtils {

    /** Units of a size. */
    public static class sizeType {
        public static final int B = 1;
        public static final int KB = 2;
        public static final int MB = 3;
        public static final int GB = 4;
    }

    public static String getMediaPath() {
        File dir = App.mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(App.mContext.getFilesDir(), "media");
        }
        return dir.getPath();
    }

    /** Size of a file or of everything under a folder, in the given unit; 0 when it is missing. */
    public static double getFileOrFilesSize(String path, int type) {
        return FormatFileSize(sizeOf(new File(path)), type);
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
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

    /** Bytes in the given unit, rounded to two decimals. */
    public static double FormatFileSize(long bytes, int type) {
        double value;
        switch (type) {
            case sizeType.KB:
                value = bytes / 1024.0;
                break;
            case sizeType.MB:
                value = bytes / 1048576.0;
                break;
            case sizeType.GB:
                value = bytes / 1073741824.0;
                break;
            default:
                value = bytes;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Deletes a folder with all it holds; true when nothing is left of it. */
    public static boolean deleteFolder(String path) {
        File file = new File(path);
        delete(file);
        return !file.exists();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
