package com.taobao.alivfssdk.utility;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.taobao.alivfssdk.utils.AVFSCacheLog;
import com.taobao.verify.Verifier;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AVFSFileUtil {

    private static final String TAG = "AVFSFileUtil";

    public AVFSFileUtil() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Described if the external storage is in a mounted state
     *
     * @return TRUE if the external storage is in a mounted state; FALSE if otherwise.
     */
    private static boolean isExternalStorageMounted() {
        // A read-only mount reports a different state, so it counts as not mounted here.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Set lazily on the first call with no locking, and never reset after that.
     */
    private static File cachedAppDataDir;

    /**
     * Get the Application Directory Path, eg /data/data/xxx
     *
     * @param external TRUE for using external storage(Environment#getExternalStorageDirectory).
     * @return Application Data Directory, or null when external is TRUE and
     * external storage is not available.
     *         <p/>
     *         It shall be noted that this interface is not safe when writing files to the external storage.
     *         For one reason, the external data directory is located in public storage. This means that other
     *         APPs are able to modify the files, and these files can change unexpectedly.
     * @see #appExternalDataDir()
     */
    public static File appDataDir(boolean external) {
        if (external) {
            return appExternalDataDir();
        }
        return appDataDir();
    }

    /**
     * Get the Application Directory Path, eg /data/data/xxx
     *
     * @return Application Data Directory.
     */
    public static File appDataDir() {
        if (cachedAppDataDir == null) {
            try {
                cachedAppDataDir = new File(AVFSContextUtil.appContext().getPackageManager()
                        .getPackageInfo(AVFSContextUtil.appContext().getPackageName(), 0).applicationInfo.dataDir);
            } catch (PackageManager.NameNotFoundException e) {
                // NameNotFoundException is turned into an unchecked exception, so callers need no
                // handler.
                throw new IllegalStateException(e);
            }
        }
        return cachedAppDataDir;
    }

    private static File cachedAppExternalDataDir;

    /**
     * 获取安卓应用的数据存储路径，一般路径为 {$sdcardDir}/Android/data/{$packageName}
     *
     * @return 安卓应用的数据存储路径
     * @see AVFSContextUtil#appContext()
     */
    public static File appExternalDataDir() {
        File sdCardDir = sdCardDir();
        // Mount state is checked before the cache, so unmounted storage yields null even after a
        // path was cached.
        if (sdCardDir == null) {
            return null;
        }
        if (cachedAppExternalDataDir == null) {
            // The directory is only named here, not created.
            cachedAppExternalDataDir = new File(
                    sdCardDir + File.separator +
                            "Android" + File.separator +
                            "data" + File.separator +
                            AVFSContextUtil.appContext().getPackageName());
        }
        return cachedAppExternalDataDir;
    }

    /**
     * 获取Android的存储目录
     *
     * @return Android的存储路径
     * @see Environment#getExternalStorageDirectory()
     */
    public static File sdCardDir() {
        return isExternalStorageMounted() ? Environment.getExternalStorageDirectory() : null;
    }

    /**
     * 获取手机存储空间总容量
     *
     * @return 总容量(含内部存储和外部存储)
     */
    public static long diskTotalSize() {
        // Where external storage is emulated on the data partition, the same space counts twice.
        long size = 0;

        // 获取内部存储信息
        File internalStorage = Environment.getDataDirectory();
        long internalStorageTotalSize = internalStorage.getTotalSpace();
        AVFSCacheLog.d(TAG, "内部存储容量：", bytesIntoHumanReadable(internalStorageTotalSize));
        size += internalStorageTotalSize;

        // 获取外部存储信息
        if (isExternalStorageMounted()) {
            File externalStorage = Environment.getExternalStorageDirectory();
            long externalStorageTotalSize = externalStorage.getTotalSpace();
            AVFSCacheLog.d(TAG, "外部存储容量：", bytesIntoHumanReadable(externalStorageTotalSize));
            size += externalStorageTotalSize;
        } else {
            AVFSCacheLog.d(TAG, Environment.getExternalStorageDirectory(), "是Android中的存储模拟设备");
        }
        AVFSCacheLog.d(TAG, "磁盘容量：", bytesIntoHumanReadable(size));
        return size;
    }

    /**
     * 获取手机存储空间剩余空间
     *
     * @return 剩余容量(含内部存储和外部存储)
     */
    public static long diskLeftSize() {
        long size = 0;

        // 获取内部存储信息
        File internalStorage = Environment.getDataDirectory();
        // getFreeSpace counts all unallocated bytes, which can exceed what this app may write.
        long internalStorageLeftSize = internalStorage.getFreeSpace();
        AVFSCacheLog.d(TAG, "内部存储剩余空间：", bytesIntoHumanReadable(internalStorageLeftSize));
        size += internalStorageLeftSize;

        // 获取外部存储信息
        if (isExternalStorageMounted()) {
            File externalStorage = Environment.getExternalStorageDirectory();
            long externalStorageLeftSize = externalStorage.getFreeSpace();
            AVFSCacheLog.d(TAG, "外部存储剩余空间：", bytesIntoHumanReadable(externalStorageLeftSize));
            size += externalStorageLeftSize;
        } else {
            AVFSCacheLog.d(TAG, Environment.getExternalStorageDirectory(), "是Android中的存储模拟设备");
        }
        AVFSCacheLog.d(TAG, "磁盘剩余空间：", bytesIntoHumanReadable(size));
        return size;
    }

    /**
     * 计算文件夹大小
     *
     * @param file 文件或文件夹
     * @return 文件夹大小
     */
    public static long folderSize(File file) {
        long size = 0;
        // A plain file or an unreadable directory lists as null and adds 0, not its own length.
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File fileTemp : fileList) {
                if (fileTemp.isFile()) {
                    size += fileTemp.length();
                } else {
                    size += folderSize(fileTemp);
                }
            }
        }
        return size;
    }

    /**
     * 列出所有文件,包括子目录
     */
    public static Collection<File> listFiles(File root) {
        List<File> list = new ArrayList<File>();
        listFiles(list, root);
        return list;
    }

    /**
     * 列出所有文件,包括子目录
     */
    public static void listFiles(List<File> list, File root) {
        // Results are appended to the caller's list. Entries that are neither files nor
        // directories are skipped.
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file);
                } else if (file.isDirectory()) {
                    listFiles(list, file);
                }
            }
        }
    }

    /**
     * 计算文件数量
     *
     * @return int 文件数量
     */
    public static int countFilesInDirectory(File directory) {
        int count = 0;
        // Only regular files are counted. Directories add their contents but not themselves.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    count++;
                }
                if (file.isDirectory()) {
                    count += countFilesInDirectory(file);
                }
            }
        }
        return count;
    }

    /**
     * Working on files under the folder
     *
     * @param file    the parent folder
     * @param visitor the methods for dealing with children
     */
    public static void walkFileTree(File file, FileVisitor visitor) {
        // Children come in listFiles order, which is unspecified.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    if (visitor.visitDirectory(child)) {
                        continue;
                    } else { // recursion
                        walkFileTree(child, visitor);
                    }
                } else {
                    if (visitor.visitFile(child)) {
                        // A true result ends the loop over this directory only, and the caller's
                        // level keeps walking.
                        break;
                    }
                }
            }
        }
    }

    public interface FileVisitor {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        /**
         * Invoked for a directory.
         *
         * @param file the directory itself
         * @return TRUE to skip the contents of the directory
         */
        boolean visitDirectory(File file);

        /**
         * Invoked for a file in a directory.
         *
         * @param file a reference to the file
         * @return TRUE to stop the walk
         */
        boolean visitFile(File file);
    }

    /**
     * Write the message to the file.
     *
     * @param file    The File to be write to.
     * @param message The message will be wrote to the file.
     * @throws Exception Error occurs when writing the file.
     */
    public static void writeToFile(File file, String message) throws Exception {
        // A null file is ignored and nothing is written.
        if (file != null) {
            AVFSCacheLog.d(TAG, message);
            BufferedWriter bufferedWriter = null;
            try {
                // FileOutputStream without append truncates any existing content. Text is encoded
                // as UTF-8.
                bufferedWriter = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(file), "UTF-8")
                );
                bufferedWriter.write(message);
            } finally {
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.close();
                    } catch (IOException e) {}
                }
            }
        }
    }

    /**
     * Get the T Log File For Specified Name.
     *
     * @param fileName File Name
     * @return The T Log File
     */
    @Nullable
    public static File getTLogFile(String fileName) {
        File dir = getTLogsDir();
        return dir == null ? null : new File(dir, fileName);
    }

    /**
     * Get the T Log's Directory Name
     *
     * @return The T Log's Directory
     */
    public static File getTLogsDir() {
        // getExternalFilesDir returns null when external storage is unavailable, which is why
        // getTLogFile checks for null.
        return AVFSContextUtil.appContext().getExternalFilesDir("logs");
    }

    /**
     * Transform something like "$DATA/logs" or "$EXTERNAL_DATA/logs" into full path.
     *
     * @param shortPath such as "$DATA/logs" or "$EXTERNAL_DATA/logs"
     * @return full path
     */
    public static String getFullPath(String shortPath) {
        // This needs mounted external storage: otherwise appDataDir(true) is null and the call
        // throws NullPointerException, even if the path has no $EXTERNAL_DATA. Matching ignores
        // case, so "$data/logs" also expands.
        return shortPath.replaceAll("(?i)\\$DATA", appDataDir(false).getAbsolutePath())
                        .replaceAll("(?i)\\$EXTERNAL_DATA", appDataDir(true).getAbsolutePath());
    }

    /**
     * The inverse transformation of {@link #getFullPath(String)}
     *
     * @param fullPath a full path such as "/storage/sdcard0/logs"
     * @return short path such "$EXTERNAL_DATA/logs" or "$DATA/logs"
     */
    public static String getShortPath(String fullPath) {
        // The internal directory is replaced first. For example, "/data/data/pkg/logs" becomes
        // "$DATA/logs". The escaped "\\$" keeps the dollar sign literal in the replacement.
        return fullPath.replaceAll("(?i)" + appDataDir(false).getAbsolutePath(), "\\$DATA")
                    .replaceAll("(?i)" + appDataDir(true).getAbsolutePath(), "\\$EXTERNAL_DATA");
    }

    /**
     * Delete the specified file/directory.
     */
    public static boolean deleteDirectoryOrFile(File file) {
        // 仅当file是文件夹才遍历删除子文件，否则直接删除
        if (file.exists() && (file.isDirectory())) {
            // Children are removed first because File.delete fails on a non-empty directory.
            // Failures on children are ignored.
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectoryOrFile(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        }
        // The result reflects only the top-level delete.
        return file.delete();
    }

    /**
     * Transform bytes into human readable information.
     * <p><b>Attention:</b> sizes beyond TB are still given in TB.</p>
     *
     * @param bytes Size in bytes.
     * @return human readable String of size.
     */
    public static String bytesIntoHumanReadable(long bytes) {
        String unit = null;
        // Integer division truncates, so 1536 gives "1 KB" and 1048575 gives "1023 KB".
        if (bytes >= 0 && bytes < 1024) {
            unit = bytes + " B";
        } else if (bytes >= 1024 && bytes < 1024 * 1024) {
            unit = bytes / 1024 + " KB";
        } else if (bytes >= 1024 * 1024 && bytes < 1024 * 1024 * 1024) {
            unit = bytes / (1024 * 1024) + " MB";
        } else if (bytes >= 1024 * 1024 * 1024 && bytes < ((long) 1024) * 1024 * 1024 * 1024) {
            unit = bytes / (1024 * 1024 * 1024) + " GB";
        } else if (bytes >= (((long) 1024) * 1024 * 1024 * 1024)) {
            unit = bytes / (((long) 1024) * 1024 * 1024 * 1024) + " TB";
        } else {
            // Only negative sizes reach this branch; for example, -5 gives "-5 Bytes".
            unit = bytes + " Bytes";
        }
        return unit;
    }
}
