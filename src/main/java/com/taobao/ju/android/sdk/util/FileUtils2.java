/*
 * Builds storage paths and does small file reads, writes and deletions for the app. Paths come
 * from two bases fixed at class load: BASE_FILECACHE_PATH, taken from external or cache storage,
 * and JU_INTERNAL_FILE_PATH, under the internal files dir. getFilePath and getInternalFilePath
 * join a base, a folder, a key and a postfix, which is ".ju" by default. saveExternalFile and
 * loadExternalFile pick a directory from a storage-type code through getExternalDir, and pass
 * bytes through an optional IDataProcessor that encodes on write and decodes on read. Both bases
 * read SdkContext.getApplication() during class initialization, so the application must be set
 * there before this class is first used.
 */
package com.taobao.ju.android.sdk.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.taobao.ju.android.sdk.IDataProcessor;
import com.taobao.ju.android.sdk.SdkContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils2 {
    private static final String TAG = FileUtils2.class.getSimpleName();
    public static final String FOLDER_ICON = "icon";

    public static final String FOLDER_APK = "apk";
    public static final String FOLDER_SPLASH = "splash";
    /** 文件后缀 */
    public static final String POSTFIX_DEFAULT = ".ju";
    /**
     * 文件后缀:.png
     */
    public static final String POSTFIX_PNG = ".png";
    public static final String POSTFIX_JPG = ".jpg";

    public static final String POSTFIX_APK = ".apk";
    // 增加命名空间
    public static final String NAMESPACE_JU = "ju";

    /**
     * Evaluated during class initialization, before the static block below runs. For example,
     * files dir "/data/x/files" gives "/data/x/files/ju/".
     */
    public static String JU_INTERNAL_FILE_PATH = SdkContext.getApplication().getFilesDir().getAbsolutePath() + File.separator + NAMESPACE_JU
            + File.separator;

    public static final String FOLDER_TABBAR = "tabbar";

    /**
     * 第三方
     */
    public static final String FOLDER_THIRD_PART = "3rd";

    public static final String FOLDER_APP_THEME = "apptheme";


    public static String BASE_FILECACHE_PATH;
    static {
        // External storage is chosen when it is mounted or built in (not removable).
        // getExternalFilesDir can still return null, so the cache dir is the fallback there. If
        // neither branch assigns a value, BASE_FILECACHE_PATH stays null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // 如果外部存储可用则使用外部存储
            File dFile = SdkContext.getApplication().getExternalFilesDir(null);
            if (null != dFile) {
                BASE_FILECACHE_PATH = dFile.getAbsolutePath() + File.separator;
            } else {
                BASE_FILECACHE_PATH = SdkContext.getApplication().getCacheDir() + File.separator;
            }
        } else if (SdkContext.getApplication().getCacheDir() != null) {
            // 没有外部存储，则使用内部存储
            BASE_FILECACHE_PATH = SdkContext.getApplication().getCacheDir() + File.separator;
        }
    }
    public static final String POSTFIX_LOG = ".log";
    /**
     * 统一内部存储子目录
     */
    protected static final String INTERNAL_COMMON_PATH = "common";

    public static final String FOLDER_LOG = "log";



    /**
     * Gets tab bar file name.
     * 
     * @param key
     *            the key
     * @return the tab bar file name
     */
    public static String getTabbarFilePath(String key) {
        // With key "k" the result is the cache base, then "tabbar", then "k.ju".
        return getFilePath(FOLDER_TABBAR, key);
    }

    public static String getIconFilePath(String key) {
        return getFilePath(FOLDER_ICON, key);
    }

    /**
     * 获取log文件名
     * 
     * @param key
     * @return
     */
    public static String getLogFilePath(String key) {
        // Uses ".log" instead of the default postfix, so key "a" gives a file named "a.log" in the
        // "log" folder.
        return getFilePath(FOLDER_LOG, key, POSTFIX_LOG);
    }

    public static String getApkFilePath(String key) {
        return getFilePath(FOLDER_APK, key);
    }



    /**
     * Build file name string.
     * 
     * @param hashcode
     *            the hashcode
     * @return the string
     */
    public static String buildFileName(String hashcode) {

        // Plain concatenation: "abc" becomes "abc.ju", and a null hashcode becomes "null.ju".
        return buildFileName(hashcode, POSTFIX_DEFAULT);
    }

    /**
     * Build file name string.
     * 
     * @param hashcode
     *            the hashcode
     * @param Postfix
     *            the postfix
     * @return str string
     */
    public static String buildFileName(String hashcode, String Postfix) {

        String str = hashcode + Postfix;
        return str;
    }



    /**
     * 获取文件路径
     * 
     * @param mFolderName
     * @param hashKey
     * @return
     */
    public static String getFilePath(String mFolderName, String hashKey) {
        return getFilePath(mFolderName, hashKey, POSTFIX_DEFAULT);
    }

    /**
     * 增加后缀支持
     * 
     * @param mFolderName
     * @param hashKey
     * @param postfix
     * @return
     */
    public static String getFilePath(String mFolderName, String hashKey, String postfix) {
        // No separator is put between key and postfix, so the postfix must carry its own dot.
        return getFolderPath(mFolderName) + hashKey + postfix;
    }

    /**
     * 获取文件夹路径
     * 
     * @return
     */
    public static String getFolderPath(String rootFolder) {
        // BASE_FILECACHE_PATH already ends in a separator, so base "/s/" and folder "icon" give
        // "/s//icon/". Nothing is created on disk.
        return BASE_FILECACHE_PATH + File.separator + rootFolder
                + File.separator;
    }



    /**
     * @return true表示可以写数据，false表示sdcard不可用。
     */
    public static boolean isSdcardWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * @return true表示可以读写数据，false表示sdcard不可用。
     */
    public static boolean isSdcardReadable() {
        String status = Environment.getExternalStorageState();
        // Read-only media counts as readable here, while isSdcardWritable rejects it.
        return Environment.MEDIA_MOUNTED.equals(status) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(status);
    }

    /**
     * @return Sdcard的路径
     */
    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 创建文件。如果文件已经存在，返回false
     * 
     * @param path
     *            文件路径
     * @param cascade
     *            是不是要级连创建上层文件夹
     * @return 文件创建成功返回true, 失败返回false
     * @throws IOException
     */
    public static boolean createFile(String path, boolean cascade) throws IOException {
        boolean result = false;
        File file = new File(path);
        // An existing file is left alone and the method returns false.
        if (!file.exists()) {
            try {
                result = file.createNewFile();
            } catch (IOException e) {
                // Missing parent folders are created only when the first attempt throws and
                // cascade is true, and then creation is retried once. A second failure is rethrown
                // to the caller.
                if (cascade) {
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    try {
                        result = file.createNewFile();
                    } catch (IOException e2) {
                        throw e2;
                    }
                } else {
                    throw e;
                }
            }
        }
        return result;
    }

    /**
     * 转换文件大小,不会出现12.123G 的情况，只会出现12.12G
     * 
     * @param fileS
     * @return
     */
    public static String formetFileSize(long fileS) {// 转换文件大小
        // "#.00" always keeps two decimals. For example, 1536 bytes gives 1536/1024 = 1.5, shown
        // as "1.50K", and 512 gives "512.00B". Zero is handled on its own as "0B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else if (fileS < 1099511627776L) {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        } else {// 避免carsh
            fileSizeString = df.format((double) fileS / 1099511627776L) + "T";
        }
        return fileSizeString;
    }

    /**
     * 将数据保存在外部存储空间。
     * 
     * @param ctx
     *            the attached context
     * @param storageType
     *            the storage type
     */
    public static boolean saveExternalFile(Context ctx, int storageType, String fileName, byte[] data, IDataProcessor processor) {
        // Returns false when no directory exists for storageType; otherwise returns the result of
        // writeBytesToFile, which encodes the data with processor before writing.
        File storageDir = getExternalDir(ctx, storageType);
        if (storageDir != null)
            return writeBytesToFile(storageDir, fileName, data, processor);
        else
            return false;
    }

    /**
     * 从外部存储空间读取数据。
     * 
     * @param ctx
     *            the attached context
     * @param storageType
     *            the storage type
     */
    public static byte[] loadExternalFile(Context ctx, int storageType, String fileName, IDataProcessor processor) {
        byte[] data = null;
        File storageDir = getExternalDir(ctx, storageType);
        if (storageDir != null) {
            data = readBytesFromFile(storageDir, fileName);
            // decode also runs when the read returned null, so in that case the processor receives
            // null.
            if (processor != null) {
                data = processor.decode(data);
            }
        }
        return data;
    }

    /**
     * 获取外部存储路径。
     * 
     * @param ctx
     *            the attached context
     * @param storageType
     *            the storage type
     */
    public static File getExternalDir(Context ctx, int storageType) {
        if (ctx == null)
            return null;
        File dir = null;
        // Codes: 2 is public DCIM; 3 is app external files, falling back to DCIM; 4 is app
        // external cache; 5 is public Movies; any other code (getPath passes 1) is the "common"
        // subfolder of app external files. Only code 3 has a fallback, so the others may return
        // null when storage is absent.
        switch (storageType) {
            case 2:
                dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                break;
            case 3:
                dir = ctx.getExternalFilesDir(null);
                if (dir == null) {
                    dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                }
                break;
            case 4:
                dir = ctx.getExternalCacheDir();
                break;
            case 5:
                dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                break;
            default:
                dir = ctx.getExternalFilesDir(INTERNAL_COMMON_PATH);
                break;
        }

        return dir;
    }

    /**
     * Write bytes to file boolean.
     * 
     * @param storageDir
     *            the storage dir
     * @param fileName
     *            the file name
     * @param data
     *            the data
     * @return write bytes to file boolean
     */
    protected static boolean writeBytesToFile(File storageDir, String fileName, byte[] data, IDataProcessor processor) {
        boolean success = false;
        File imageFile = new File(storageDir, fileName);
        BufferedOutputStream bs = null;
        try {
            // The file is created but its parent folder is not, so a missing storageDir causes an
            // IOException that is logged, and the method returns false.
            if (!imageFile.exists())
                imageFile.createNewFile();
            if (processor != null) {
                data = processor.encode(data);
            }
            // The processor's output is written in full and replaces any previous content, because
            // the stream is opened without append.
            bs = new BufferedOutputStream(new FileOutputStream(imageFile));
            bs.write(data);
            bs.flush();
            bs.close();
            success = true;
        } catch (FileNotFoundException e) {
            Logger.e(TAG, e);
        } catch (IOException e) {
            Logger.e(TAG, e);
            if (bs != null) {
                try {
                    bs.close();
                } catch (IOException e2) {
                    Logger.e(TAG, e2);
                }
            }
        }
        return success;
    }

    /**
     * Gets data from a file.
     * 
     * @param fullPath
     *            file full path
     * @return data from file
     */
    public static byte[] getDataFromFile(String fullPath) {
        byte[] data = null;
        File file = null;
        // Returns null for a null or empty path, a missing file, or any read error. Only
        // FileNotFoundException is logged; other exceptions are dropped.
        if (!StringUtils.isEmpty(fullPath)) {
            try {
                file = new File(fullPath);
                if (file.exists()) {
                    data = readDataFromStream(new FileInputStream(file));
                }
            } catch (FileNotFoundException e) {
                Logger.e(TAG, e);
            } catch (Exception e) {
            }
        }
        return data;
    }

    /**
     * 从文件读取数据。
     * 
     * @param storageDir
     *            the storage dir
     * @param fileName
     *            the file name
     * @return bytes from file
     */
    protected static byte[] readBytesFromFile(File storageDir, String fileName) {
        byte[] data = null;
        File imageFile = new File(storageDir, fileName);
        try {
            // A missing file is created empty before reading, so the file exists afterwards even
            // if it never held data.
            if (!imageFile.exists())
                imageFile.createNewFile();
            data = readDataFromStream(new FileInputStream(imageFile));
        } catch (FileNotFoundException e) {
            Logger.e(TAG, e);
        } catch (Exception e) {
        }
        return data;

    }

    /**
     * 从输入流读取数据
     * 
     * @param input
     *            the input stream
     * @return bytes from input stream
     */
    public static byte[] readDataFromStream(InputStream input) {
        byte[] buffer = null;
        if (input != null) {
            BufferedInputStream buf = new BufferedInputStream(input);
            try {
                // The buffer length comes from available(), and a single read call fills it. The
                // stream, including the caller's input, is closed in finally whether or not the
                // read succeeded.
                buffer = new byte[buf.available()];
                buf.read(buffer);
            } catch (IOException e) {
                Logger.e(TAG, e);
                buffer = null;
            } finally {
                if (buf != null) {
                    try {
                        buf.close();
                    } catch (IOException e) {
                        Logger.e(TAG, e);
                    }
                }
            }
        }
        return buffer;
    }

    /**
     * get the path of the folder. If the sdcard({@link Environment#MEDIA_MOUNTED}) is mounted and the inner storage
     * is not requested, the external storage is used; otherwise the internal files directory is used.
     * 
     * @return the base path
     */
    public static String getPath(Context context, boolean useInnerStoragePath) {
        String path = "";
        boolean external = false;
        File externalDir = null;

        // getExternalDir(context, 1) falls to the default case, the "common" subfolder of app
        // external files. The internal files dir is used instead when inner storage is requested,
        // storage is not mounted, or that dir is null.
        if (!useInnerStoragePath && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && (externalDir = getExternalDir(context, 1)) != null) {
            // Only the external path ends with a separator; the internal files path in the other
            // branch does not, so callers get two different shapes.
            path = externalDir.getAbsolutePath() + File.separator;
            external = true;
        } else {
            path = context.getFilesDir().getAbsolutePath();
            File root = new File(path);
            if (!root.exists()) {
                root.mkdirs();
            }
        }
        Logger.d(TAG, "retrieve base path success: " + path);
        if (TextUtils.isEmpty(path)) {
            Logger.d(TAG, "get base path failed, it seems sdcard and memo both not ready");
            return null;
        }
        File root = new File(path);
        if (!root.exists()) {
            root.mkdirs();
        }
        // Only an external root is opened to all users, through changeFileAccess(File).
        if (external) {
            changeFileAccess(root);
        }
        return path;
    }

    /**
     * Change file access.
     * 
     * @param path
     *            the path
     */
    public static void changeFileAccess(String path) {
        String command = null;
        try {
            // Starts a separate "chmod 777" process on the path and does not wait for it, so the
            // mode may not have changed when this method returns. If the process fails to start,
            // the error is only printed.
            command = "chmod 777 " + path;

            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Change file access.
     * 
     * @param file
     *            the file
     */
    public static void changeFileAccess(File file) {
        try {
            if (null == file || !file.exists()) {
                return;
            }
            // The false ownerOnly argument applies each permission to all users, not just the
            // owner.
            file.setExecutable(true, false);
            file.setReadable(true, false);
            file.setWritable(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets file name.
     * 
     * @param filePath
     *            the file path
     * @return the file name
     */
    public static String getFileName(String filePath) {
        String fName = "";
        if (TextUtils.isEmpty(filePath)) {
            return fName;
        }
        try {
            // Takes the text after the last "/": "/a/b.txt" gives "b.txt". A path with no "/"
            // gives itself, because lastIndexOf returns -1 and st becomes 0.
            int st = filePath.lastIndexOf("/") + 1;
            if (st != -1) {
                if (filePath.length() > st) {
                    fName = filePath.substring(st);
                } else {
                    // 路径以/结尾时，使用当前时间作为默认文件名
                    Date d = new Date(System.currentTimeMillis());
                    // Uses the current time in the default locale and time zone, so two calls
                    // within the same second return the same name.
                    String str = "yyyy_MM_dd_HH_mm_ss";
                    SimpleDateFormat sdf = new SimpleDateFormat(str);
                    fName = sdf.format(d);
                }
                Logger.d(TAG, "The file name is: " + fName);
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
            fName = "";
        }
        return fName;
    }


    /**
     * Delete file.
     * 
     * @param filePath
     *            absolute path of the file, for instance as following
     *            "/sdcard/download/tmp.txt"
     */
    public static void deleteFile(String filePath) {
        if (filePath != null) {
            try {
                final File deleteFile = new File(filePath);
                if (deleteFile.exists()) {
                    // Deletion runs on a new thread, so the file may still exist when this
                    // returns, and the outcome is never reported.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            deleteFile.delete();
                        }
                    }).start();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Delete file boolean.
     * 
     * @param filePath
     *            the file path
     * @return the boolean
     */
    public static boolean deleteFileSync(String filePath) {
        if (filePath != null) {
            try {
                final File deleteFile = new File(filePath);
                if (deleteFile.exists()) {
                    // Returns false for a null path, a missing file, a failed delete or an
                    // exception.
                    return deleteFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Delete file sync boolean.
     * 
     * @param deleteFile
     *            the delete file
     * @return the boolean
     */
    public static boolean deleteFileSync(File deleteFile) {
        // Behaves like the path version; per File.delete, a directory is removed only if it is
        // empty.
        if (deleteFile != null) {
            try {
                if (deleteFile.exists()) {
                    return deleteFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String getInternalFilePath(String folderName, String hashKey) {
        return getInternalFilePath(folderName, hashKey, POSTFIX_DEFAULT);
    }

    public static String getInternalFilePath(String folderName, String hashKey, String postfix) {
        // For example, folder "tabbar" and key "k" give JU_INTERNAL_FILE_PATH followed by
        // "tabbar/k.ju".
        return getInternalFolderPath(folderName) + hashKey + postfix;
    }

    public static String getInternalFolderPath(String mFolderName) {
        // JU_INTERNAL_FILE_PATH already ends with a separator and none is added before the folder,
        // so, unlike getFolderPath, the result has no doubled separator.
        return JU_INTERNAL_FILE_PATH + mFolderName + File.separator;
    }

    public static String getInternalTabbarFilePath(String key) {
        return getInternalFilePath(FOLDER_TABBAR, key);
    }

    /**
     * 文件写入
     * 
     * @param fileInfo
     * @param file
     */
    public static void writeToFile(String fileInfo, File file) {
        // A null file or empty text returns without touching the file. Otherwise the text replaces
        // the file's previous contents, because FileWriter is opened without append.
        if (null == file || TextUtils.isEmpty(fileInfo)) {
            return;
        }
        FileWriter fWriter = null;
        try {

            if (!file.exists()) {
                file.createNewFile();
            }
            // Uses the platform default charset; the close in finally flushes the written text.
            fWriter = new FileWriter(file);
            fWriter.write(fileInfo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fWriter) {
                try {
                    fWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 读取文件中全部内容
     * 
     * @param file
     * @return
     */
    public static String readFromFile(File file) {
        if (null == file) {
            return null;
        }
        // Returns null only for a null file. On a missing file or a read error it returns the
        // lines read so far, which may be "".
        String ret = "";
        BufferedReader bReader = null;
        try {

            bReader = new BufferedReader(new FileReader(file));
            String str = bReader.readLine();
            while (str != null) {
                // Lines are joined with their line breaks removed, so "a\nb" reads back as "ab".
                ret += str;
                str = bReader.readLine();
            }
            // Closed here and again in finally; any exception from the second close is ignored.
            bReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != bReader) {
                try {
                    bReader.close();
                } catch (IOException e) {
                }
            }
        }

        return ret;
    }


}
