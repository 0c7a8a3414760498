/*
 * Static file helpers for the silent download code: recursive deletion, deleting a single path
 * with or without a result, an existence check, and the free byte count of external storage.
 * Exceptions are swallowed where caught, and most delete results are not reported to the caller.
 */
package com.taobao.ju.android.silentdownload.appcenter.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class FileUtil2 {

    /**
     * 递归删除目录，包括子目录
     */
    public static void remove(File file) {
        // A null or missing file is a no-op.
        if (null == file || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        // Children are removed depth first before the directory itself, because File.delete fails
        // on a non-empty directory; a null listing is treated like an empty one.
        File[] f = file.listFiles();
        if (null == f || 0 == f.length) {
            file.delete();
            return;
        }
        for (File subFile : f) {
            if (null != subFile) {
                remove(subFile);
            }
        }
        file.delete();
    }

    /*
     * Deletes any existing file at the given path and returns the path.
     */
    public static String getSaveFileName(String url) {
        // A null url returns null without touching the disk; otherwise any file at the path is
        // deleted, and the same string is returned.
        if (null == url) {
            return null;
        }
        File file = new File(url);
        if (file.exists()) {
            file.delete();
        }
        return url;
    }

    /**
     * delete silently, no Toast message
     */
    public static boolean deleteFileNoToastSync(String path) {
    	// Returns true only if the path existed and File.delete reported success; any exception
    	// leaves false.
    	boolean deleted = false;
        if (null != path) {
            try {
                final File file = new File(path);
                if (file.exists()) {
                    deleted = file.delete();
                }
            } catch (Exception e) {}
        }
        return deleted;
    }

    /**
     * 获取剩余sd空间
     */
    public static long getAvailaleSize() {
        // -1 is returned when the size cannot be read.
        long size = -1;
        try {
            File path =
                    Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Free bytes are available blocks times block size in long arithmetic; for example
            // 1000 blocks of 4096 bytes gives 4,096,000.
            size = availableBlocks * blockSize;
        } catch (Exception e) {
        }
        return size;
    }

    public static boolean isExist(String path) {
        File file = path == null ? null : new File(path);
        if (file != null && file.exists()) {
            return true;
        } else {
            return false;
        }
    }
}
