/*
 * Keeps downloaded files with a .ge suffix in the app's external cache directory, or in the
 * internal one when external storage is unavailable, and bounds their total size. init creates the
 * single instance and trims the directory once, and it must run before getInstance returns
 * anything but null. putFile moves a finished temporary file into place. Every eleventh counted
 * put trims the directory to 10 MiB, deleting the files with the oldest modification times first.
 */
package com.taobao.android.goldeneye.library.util;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 磁盘缓存功能 累计放入超过10次, 触发清理
 */
public class DiskCache {
    private static DiskCache sIntance;

    private File mDir;

    /**
     * Counts moves since the last trim and goes back to zero whenever putFile triggers a trim.
     */
    private int mPutCount = 0;

    private DiskCache(Context context) {
        mDir = context.getExternalCacheDir();
        if (mDir == null) {
            mDir = context.getCacheDir();
        }
    }

    public static void init(Context context) {
        if (sIntance == null) {
            sIntance = new DiskCache(context);
            // 10 * 1024 * 1024 = 10485760 bytes, the same limit putFile uses.
            sIntance.trimToSize(10 * 1024 * 1024);
        }
    }

    public static DiskCache getInstance() {
        return sIntance;
    }

    public String getGeFilePath(String hash) {
        return mDir.getAbsolutePath() + "/" + getFilenameForUrl(hash);
    }

    public void putFile(File infoFile, File geFile) {
        // 检查size
        if (geFile.length() != infoFile.length()) {
            // The move happens only when the two lengths differ; with equal lengths nothing is
            // renamed or counted.
            infoFile.renameTo(geFile);
            mPutCount++;
            // The check follows the increment, so the eleventh counted put triggers the trim and
            // restarts the count.
            if (mPutCount > 10) {
                mPutCount = 0;
                trimToSize(10 * 1024 * 1024);
            }
        }
    }

    public void clear() {
        File[] files = mDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".ge");
            }
        });
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * 存储空间限制策略 1. 若总缓存小于 sizeInBytes, 不进行清除 2. 若总缓存大于 sizeInBytes, 进行LRU清除
     */
    public void trimToSize(final long sizeInBytes) {
        // A one-element array lets the anonymous filter add to the running total while listFiles
        // walks the directory.
        final int[] sum = new int[1];
        File[] files = mDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                boolean res = pathname.getName().endsWith(".ge");
                if (res) {
                    sum[0] += pathname.length();
                }
                return res;
            }
        });
        if (files == null || files.length == 0) {
            return;
        }
        // 根据lastModify排序
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                // Ascending order puts the least recently modified file first, so the loop below
                // deletes the oldest files first.
                return Long.compare(lhs.lastModified(), rhs.lastModified());
            }
        });
        for (int i = 0; i < files.length; i++) {
            // Deletion stops as soon as the remaining total fits; for example, 12 MB of files
            // against the 10485760-byte limit loses only its oldest files until the total is at or
            // under that limit.
            if (sum[0] <= sizeInBytes) {
                break;
            }
            File file = files[i];
            long length = file.length();
            file.delete();
            sum[0] -= length;
        }
    }

    private static String getFilenameForUrl(String url) {
        // Each half is hashed separately and the decimal hash codes are joined; for example,
        // "abcd" gives "ab" -> 3105 and "cd" -> 3169, so the name is 31053169.ge. A hash code can
        // be negative, so a name can contain a minus sign.
        int hashLen = url.length() / 2;
        String localFilename = String.valueOf(url.substring(0, hashLen).hashCode());
        localFilename += String.valueOf(url.substring(hashLen).hashCode());
        localFilename += ".ge";
        return localFilename;
    }
}
