/*
 * Measures and empties the internal and external cache folders by walking their trees recursively.
 * getTotalCacheSize adds up both folders with getFolderSize and formats the total with
 * getFormatSize; clearAllCache removes both with deleteDir. A null folder, which
 * getExternalCacheDir can return, counts as 0 bytes and as already deleted.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its size and its removal.
 */
public class DataCleanManager {

    /**
     * Size of the internal and external cache folders, e.g. "0KB", "12.5KB", "3.2MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Deletes the folder with everything in it; a plain file is deleted as well.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (dir.isDirectory()) {
            // A folder must be empty before delete() succeeds, so its children go first; the first
            // failure stops the walk and returns false.
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!deleteDir(child)) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    /**
     * Deletes the file at the path; a null or missing path is ignored.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // Folders are not removed here: a path to a directory gives false.
        return file.isFile() && file.delete();
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static String getFormatSize(double size) {
        double kilo = size / 1024;
        // Anything under 1024 bytes shows as 0KB.
        if (kilo < 1) {
            return "0KB";
        }
        double mega = kilo / 1024;
        if (mega < 1) {
            // Rounds to two decimals, then drops trailing zeros. For example, 1536 bytes give
            // 1.5KB, and 10240 bytes give 10.00, stripped to 1E+1, which toPlainString prints as
            // 10KB.
            return new BigDecimal(kilo).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "KB";
        }
        double giga = mega / 1024;
        if (giga < 1) {
            return new BigDecimal(mega).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "MB";
        }
        return new BigDecimal(giga).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "GB";
    }
}
