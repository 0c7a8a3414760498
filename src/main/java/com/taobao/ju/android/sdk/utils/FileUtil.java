/*
 * Builds paths for cached and internal app files, and creates, reads, writes and deletes files on
 * external or internal storage. Cache paths start at BASE_FILECACHE_PATH, then add the package
 * name, a folder and a file name. Internal paths sit under the app files dir in a "ju" folder.
 * Saves and loads go through getExternalDir, which maps an int code to a directory, and can pass
 * bytes through an IDataProcessor, encoding on save and decoding on load. Loading the class calls
 * Global.getApplication(), so that must already return the application.
 */
package com.taobao.ju.android.sdk.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.IDataProcessor;
import com.taobao.verify.Verifier;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {
    /**
     * image postfix, default postfix
     */
    public static final String POSTFIX_DEFAULT = ".ju";
    public static final String POSTFIX_PNG = ".png";
    public static final String POSTFIX_JPG = ".jpg";
    public static final String POSTFIX_APK = ".apk";
    public static final String POSTFIX_LOG = ".log";
    /**
     * file folder
     */
    public static final String FOLDER_SPLASH = "splash";
    public static final String FOLDER_ICON = "icon";
    public static final String FOLDER_TABBAR = "tabbar";
    public static final String FOLDER_THIRD_PART = "3rd";
    public static final String FOLDER_APP_THEME = "apptheme";
    public static final String FOLDER_LOG = "log";
    public static final String FOLDER_APK = "apk";

    /**
     * Subfolder that getExternalDir uses for any type code it does not list.
     */
    protected static final String INTERNAL_COMMON_PATH = "common";

    public static final String NAMESPACE_JU = "ju";

    /**
     * JU internal file path : app files dir + "ju" + separator
     */
    public static String JU_INTERNAL_FILE_PATH = Global.getApplication().getFilesDir().getAbsolutePath()
            + File.separator + NAMESPACE_JU + File.separator;
    /**
     * Stays null when external storage is not mounted and the cache dir is null; paths built from
     * it then start with the text "null".
     */
    public static String BASE_FILECACHE_PATH;
    private static final String logTag = FileUtil.class.getSimpleName();

    static {
        // Evaluated once at class load, so later mounting or unmounting of storage does not change
        // the chosen base.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            BASE_FILECACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        } else if (Global.getApplication().getCacheDir() != null) {
            BASE_FILECACHE_PATH = Global.getApplication().getCacheDir() + File.separator;
        }
    }

    public FileUtil() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Filename
     *
     * @param namespace
     * @return
     */
    public static String buildFileName(String namespace) {
        // Example: buildFileName("a") gives "a.ju".
        return buildFileName(namespace, POSTFIX_DEFAULT);
    }

    public static String buildFileName(String namespace, String postfix) {
        return namespace + postfix;
    }

    /**
     * tabbar
     *
     * @param namespace
     * @return
     */
    public static String getTabbarFilePath(String namespace) {
        return getFilePath(FOLDER_TABBAR, namespace);
    }

    /**
     * icon
     *
     * @param namespace
     * @return filepath
     */
    public static String getIconFilePath(String namespace) {
        return getFilePath(FOLDER_ICON, namespace);
    }

    /**
     * Log file path
     *
     * @param namespace
     * @return filepath
     */
    public static String getLogFilePath(String namespace) {
        // Only this helper uses the .log postfix: getLogFilePath("x") ends in "log/x.log".
        return getFilePath(FOLDER_LOG, namespace, POSTFIX_LOG);
    }

    /**
     * Download apk path
     *
     * @param namespace
     * @return filepath
     */
    public static String getApkFilePath(String namespace) {
        return getFilePath(FOLDER_APK, namespace);
    }

    /**
     * to query filepath
     *
     * @param namespace
     * @return filepath
     */
    public static String getFilePath(String folder, String namespace) {
        return getFilePath(folder, namespace, POSTFIX_DEFAULT);
    }

    /**
     * to query filepath according to postfix
     *
     * @param namespace
     * @return filepath
     */
    public static String getFilePath(String folder, String namespace, String ext) {
        // Example: folder "icon" and namespace "n" give BASE_FILECACHE_PATH + package name +
        // "/icon/n.ju".
        return getFolderPath(folder) + namespace + ext;
    }

    public static String getFolderPath(String folder) {
        // Folder paths end with a separator so a file name can be appended directly.
        return BASE_FILECACHE_PATH + Global.getApplication().getPackageName() + File.separator + folder
                + File.separator;
    }

    public static boolean isSdcardWritable() {
        // Only the fully mounted state counts; a read-only mount returns false here but true in
        // isSdcardReadable.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public static boolean isSdcardReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * 获取外存的路径
     *
     * @return
     */
    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Returns true only when this call created the file, and false for a file that already exists.
     * If the first create throws and createParent is set, the missing parent directories are made
     * and the create tried once more, and a second failure is thrown to the caller. Without
     * createParent the first exception is rethrown.
     */
    public static boolean createFile(String fullPath, boolean createParent) throws IOException {
        boolean result = false;
        File file = new File(fullPath);
        if (!file.exists()) {
            try {
                result = file.createNewFile();
            } catch (IOException e) {
                if (createParent) {
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    try {
                        result = file.createNewFile();
                    } catch (IOException e0) {
                        throw e0;
                    }
                } else {
                    throw e;
                }
            }
        }
        return result;
    }

    /**
     * 格式化文件大小.
     *
     * @param fileSize
     * @return
     */
    public static String formetFileSize(long fileSize) {
        // Picks the unit by comparing with powers of 1024 and formats with "#.00": 512 gives
        // "512.00B", 1536 gives "1.50K", 0 is special-cased to "0B", and negative sizes fall into
        // the byte branch.
        String fileSizeString;
        if (fileSize == 0) {
            fileSizeString = "0B";
        } else {
            DecimalFormat df = new DecimalFormat("#.00");
            if (fileSize < 1024) {
                fileSizeString = df.format((double) fileSize) + "B";
            } else if (fileSize < 1048576) {
                fileSizeString = df.format((double) fileSize / 1024) + "K";
            } else if (fileSize < 1073741824) {
                fileSizeString = df.format((double) fileSize / 1048576) + "M";
            } else if (fileSize < 1099511627776L) {
                fileSizeString = df.format((double) fileSize / 1073741824) + "G";
            } else {
                fileSizeString = df.format((double) fileSize / 1099511627776L) + "T";
            }
        }
        return fileSizeString;
    }

    /**
     * 写文件
     *
     * @param context   Context对象
     * @param parentDir parantDir枚举值，存储文件的父目录的类型
     * @param fileName  文件名
     * @param data      要存储的数据字节数组
     * @param processor 数据加解密回调类，可为空
     * @return 是否成功
     */
    public static boolean saveExternalFile(Context context, int parentDir, String fileName, byte[] data,
                                           IDataProcessor processor) {
        // Returns false without writing when the context is null or the directory for parentDir
        // cannot be obtained.
        boolean result = false;
        File parentFile = getExternalDir(context, parentDir);
        if (parentFile != null) {
            result = writeFile(parentFile, fileName, data, processor);
        }
        return result;
    }

    /**
     * Creates the file when absent, encodes the bytes through processor when one is given, then
     * replaces the file's whole content. FileNotFoundException and IOException, including one from
     * createNewFile when the parent folder is missing, are logged and turn the result to false.
     */
    private static boolean writeFile(File parent, String fileName, byte[] data, IDataProcessor processor) {
        boolean result = true;
        File file = new File(parent, fileName);
        BufferedOutputStream os = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            if (processor != null) {
                data = processor.encode(data);
            }
            os = new BufferedOutputStream(new FileOutputStream(file));
            os.write(data);
            os.flush();
            os.close();
        } catch (FileNotFoundException e) {
            result = false;
            JuLog.e(logTag, e);
        } catch (IOException e) {
            JuLog.e(logTag, e);
            result = false;
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e1) {
                    JuLog.e(logTag, e1);
                }
            }
        }
        return result;
    }

    /**
     * Maps the type code to a directory. 2 is the public DCIM folder; 3 is the app's external
     * files root, falling back to DCIM; 4 is the app's external cache dir; 5 is the public Movies
     * folder. Any other value, such as the 1 passed by getPath, gives the app's external "common"
     * subfolder. A null context gives null, and the result is also null when the platform call
     * returns null.
     */
    public static File getExternalDir(Context context, int parentType) {
        File parent = null;
        if (context != null) {
            switch (parentType) {
                case 2:
                    parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    break;
                case 3:
                    parent = context.getExternalFilesDir(null);
                    if (parent == null) {
                        parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    }
                    break;
                case 4:
                    parent = context.getExternalCacheDir();
                    break;
                case 5:
                    parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                    break;
                default:
                    parent = context.getExternalFilesDir(INTERNAL_COMMON_PATH);
                    break;
            }
        }
        return parent;
    }

    /**
     * readFile creates a missing file before reading it, so loading a new name reads an empty
     * file. decode receives whatever readFile returned, even null.
     */
    public static byte[] loadExternalFile(Context context, int parentDir, String fileName, IDataProcessor processor) {
        byte[] result = null;
        File parent = getExternalDir(context, parentDir);
        if (parent != null) {
            result = readFile(parent, fileName);
            if (processor != null) {
                result = processor.decode(result);
            }
        }
        return result;
    }

    public static byte[] getDataFromFile(String filePath) {
        byte[] data = null;
        // Returns null when StringUtil.isEmpty rejects the path, the file does not exist, or
        // reading fails.
        if (!StringUtil.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    data = readDataFromStream(new FileInputStream(file));
                }
            } catch (FileNotFoundException e) {
                JuLog.e(logTag, e);
            } catch (Exception e) {
            }
        }
        return data;
    }

    /**
     * Creates the file if absent before opening it. Any exception, including one from that create,
     * gives a null result, and only FileNotFoundException is logged.
     */
    private static byte[] readFile(File parent, String fileName) {
        byte[] result = null;
        try {
            File file = new File(parent, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            result = readDataFromStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            JuLog.e(logTag, e);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Sizes the buffer from available() and fills it with one read call. The wrapper closes the
     * given stream in every case, and an IOException gives null, as does a null stream.
     */
    public static byte[] readDataFromStream(InputStream inStream) {
        byte[] data = null;
        if (inStream != null) {
            BufferedInputStream is = new BufferedInputStream(inStream);
            try {
                data = new byte[is.available()];
                is.read(data);
            } catch (IOException e) {
                JuLog.e(logTag, e);
                data = null;
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    JuLog.e(logTag, e);
                }
            }
        }
        return data;
    }

    /**
     * Uses the external "common" files folder when the caller allows shared storage, storage is
     * mounted and getExternalDir returns a folder. Otherwise it uses the internal files dir,
     * creating it if missing and restricting it with changeFileAccess. The external path ends with
     * a separator; the internal one does not. A null context throws NullPointerException in the
     * internal branch.
     */
    public static String getPath(Context context, boolean usePrivateDir) {
        String path = null;
        File externalDir = null;
        // Because && short-circuits, the assignment to externalDir runs only when the first two
        // checks pass.
        if (!usePrivateDir && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && (externalDir = getExternalDir(context, 1)) != null) {
            path = externalDir.getAbsolutePath() + File.separator;
        } else {
            path = context.getFilesDir().getAbsolutePath();
            changeFileAccess(path);
            File pathFile = new File(path);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
                changeFileAccess(path);
            }
        }

        JuLog.d(logTag, "retrieve base path success: " + path);
        if (TextUtils.isEmpty(path)) {
            JuLog.d(logTag, "get base path failed, it seems sdcard and memo both not ready");
            path = null;
        } else {
            // This second check also creates the external folder, which the first branch leaves
            // alone.
            File pathFile = new File(path);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
                changeFileAccess(path);
            }
        }
        return path;
    }

    /**
     * Clears read, write and execute for everyone, then grants each back to the owner only,
     * leaving the path owner-only. The boolean results are ignored and a SecurityException is
     * dropped.
     */
    public static void changeFileAccess(String path) {
        try {
            File file = new File(path);
            file.setReadable(false, false);
            file.setReadable(true, true);
            file.setWritable(false, false);
            file.setWritable(true, true);
            file.setExecutable(false, false);
            file.setExecutable(true, true);
        } catch (SecurityException e) {
        }
    }

    /**
     * Returns the text after the last slash. A path ending in a slash gets a name from the current
     * local time in the yyyy_MM_dd_HH_mm_ss pattern, and a null or empty path gives "".
     */
    public static String getFileName(String path) {
        String fileName = "";
        if (TextUtils.isEmpty(path)) {
            return fileName;
        }
        try {
            // 文件名
            int start = path.lastIndexOf("/") + 1;
            if (start != -1) {
                if (path.length() > start) {
                    fileName = path.substring(start);
                } else {
                    Date date = new Date(System.currentTimeMillis());
                    fileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(date);
                }
                JuLog.d(logTag, "The file name is: " + fileName);
            }
        } catch (Exception ex) {
            JuLog.e(logTag, ex);
            fileName = "";
        }
        return fileName;
    }

    /**
     * 在后台线程中删除一个文件
     */
    public static void deleteFile(String fullPath) {
        if (fullPath != null) {
            try {
                final File file = new File(fullPath);
                if (file.exists()) {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            file.delete();
                        }
                    });
                    thread.start();
                }

            } catch (Exception e) {
            }
        }

    }

    public static String getInternalFilePath(String folder, String namespace, String format) {
        return getInternalFolderPath(folder) + namespace + format;
    }

    /**
     * Example: folder "tabbar" and namespace "n" give files dir + "/ju/tabbar/n.ju".
     */
    public static String getInternalFilePath(String folder, String namespace) {
        return getInternalFilePath(folder, namespace, POSTFIX_DEFAULT);
    }

    public static String getInternalFolderPath(String folder) {
        // Unlike getFolderPath, no package name is inserted, since JU_INTERNAL_FILE_PATH is
        // already inside the app's own files dir.
        return JU_INTERNAL_FILE_PATH + folder + File.separator;
    }

    public static String getInternalTabbarFilePath(String namespace) {
        return getInternalFilePath(FOLDER_TABBAR, namespace);
    }
}
