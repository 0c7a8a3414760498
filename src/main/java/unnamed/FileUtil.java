/*
 * Builds path strings under two base directories and offers small file helpers. The internal base
 * is the app files directory plus a "ju" folder; the external base is the app's external files
 * directory or a cache fallback. Both are worked out once, when the class loads, from AppContext.
 * The path helpers only join a base, a folder, a name and a suffix (".ju" by default) and never
 * create anything. getBasePath picks a storage root through getStorageDir, creates it if needed
 * and runs grantFullPermission on it; the other helpers read, name or delete single files.
 */
package unnamed;

import com.taobao.ju.android.sdk.AppContext;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * Worked out in the static initializer, so AppContext.getContext() must already return a
     * context the first time FileUtil is touched. The value always ends with a separator, so
     * folder names are appended directly.
     */
    public static String internalDir =  AppContext.getContext().getFilesDir().getAbsolutePath() + File.separator+"ju"+File.separator;

    /**
     * Assigned in the static block below and always given a trailing separator. It stays null only
     * when external storage is unavailable and getCacheDir() also returns null.
     */
    public static String externalDir;

    static {

        // Built-in storage that cannot be removed is used even when its state is not
        // MEDIA_MOUNTED.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File file = AppContext.getContext().getExternalFilesDir(null);
            if (file!=null) {
                externalDir = file.getAbsolutePath()+File.separator;
            } else {
                // getExternalFilesDir(null) can return null, so this falls back to the internal
                // cache directory.
                externalDir = AppContext.getContext().getCacheDir()+File.separator;
            }
        }else{
            if (AppContext.getContext().getCacheDir() != null) {
                externalDir = AppContext.getContext().getCacheDir()+File.separator;
            }
        }
    }

    public static String appendDefaultPostfix(String fileName) {
        return appendPostfix(fileName, ".ju");
    }

    /**
     * Plain concatenation with no separator, so appendPostfix("a", ".ju") gives "a.ju". A null
     * name becomes "null" through StringBuilder.append.
     */
    public static String appendPostfix(String fileName, String postfix) {
        StringBuilder sb = new StringBuilder();
        String path = sb.append(fileName).append(postfix).toString();
        return path;
    }


    /**
     * For example, "home" gives externalDir + "tabbar/home.ju".
     */
    public static String getExternalTabbarFile(String fileName) {
        return getFolderFile("tabbar", fileName);
    }

    public static String getFolderFile(String folder, String fileName) {
        return getFolderFileWithPostfix(folder, fileName, ".ju");
    }

    public static String getFolderFileWithPostfix(String folder, String fileName, String filePostfix) {
        // For example, folder "img", name "a" and suffix ".ju" give externalDir + "img/a.ju". No
        // directory is created.
        return getExternalFolderPath(folder) + fileName + filePostfix;
    }

    public static String getExternalFolderPath(String folder) {
        String path = externalDir + folder + File.separator;
        return path;
    }

    public static String getInternalFolderFile(String folder, String fileName, String filePostfix) {
        String path = getInternalFolderPath(folder) + fileName + filePostfix;
        return path;
    }

    public static String getInternalFolderPath(String folder) {
        // Strings only: the folder is not checked or created here.
        String path = internalDir + folder + File.separator;
        return path;
    }



    /**
     * Maps the kind to a directory. 2 is public DCIM; 3 is the app external files dir, or DCIM
     * when that is null; 4 is the external cache dir; 5 is public Movies. Any other value,
     * including 1 used by getBasePath, gives the external files "common" subdirectory. A null
     * context returns null, and the platform calls themselves may return null.
     */
    public static File getStorageDir(Context context, int sdcardenv) {
        File file = null;
        if (context != null) {
            switch (sdcardenv) {
                case 2: {//外部存储位置 照片
                    file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    break;
                }
                case 3: {//文件
                    file = context.getExternalFilesDir(null);
                    if (file == null) {
                        file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    }
                    break;
                }
                case 5: {//视频
                    file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                    break;
                }
                case 4: {//缓存
                    file = context.getExternalCacheDir();
                    break;
                }
                default: {
                    file = context.getExternalFilesDir("common");
                }
            }
        }
        return file;
    }


    /**
     * Returns null for a blank name, a missing file or any failure. Only FileNotFoundException is
     * logged; other exceptions are dropped.
     */
    public static byte[] readFileBytes(String fileName){
        byte[] rtn = null;
        if (!ImageUrlHelper.isBlank(fileName)) {
            try {
                File f = new File(fileName);
                if(f.exists()) {
                    // readStreamBytes closes this stream through its BufferedInputStream wrapper.
                    rtn = readStreamBytes(new FileInputStream(f));
                }
            }
            catch (FileNotFoundException e)
            {
                LogUtil3.logError(TAG, e);
            }
            catch (Exception e)
            {
            }
        }
        return rtn;
    }




    /**
     * The array is sized from available() before reading and filled by one read call. Its length
     * is whatever available() reported at that moment. Returns null for a null stream or on
     * IOException.
     */
    public static byte[] readStreamBytes(InputStream iStream){
        if(iStream == null) return null;
        byte[] rtn = null;
        BufferedInputStream bis = null;
        bis = new BufferedInputStream(iStream);
        try {
            int size = bis.available();
            rtn = new byte[size];
            bis.read(rtn);
        } catch (IOException e) {
            LogUtil3.logError(TAG, e);
            rtn = null;
        } finally {
            if(bis != null)
            {
                try {
                    // Closing the buffered wrapper also closes the wrapped stream, so callers must
                    // not reuse it.
                    bis.close();
                } catch (IOException e) {
                    LogUtil3.logError(TAG, e);
                }
            }
        }
        return rtn;
    }


    /**
     * Uses internal files storage when useMemoryOnly is set or external storage is not mounted.
     * That path has no trailing separator. Otherwise it uses the external "common" directory with
     * a trailing separator. Either way the directory is created if missing and chmodded to 700. An
     * empty path is returned as null.
     */
    public static String getBasePath(Context context, boolean useMemoryOnly) {
        String path = "";
        if (useMemoryOnly||!(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))){
            path = context.getFilesDir().getAbsolutePath();
            // chmod runs once on the existing path and again after mkdirs if the directory had to
            // be created.
            grantFullPermission(path);
            File hotFileDir = new File(path);
            if(!hotFileDir.exists()){
                hotFileDir.mkdirs();
                grantFullPermission(path);
            }
        }else{
            // use sdcard path
            File sdCardHotPathFile = getStorageDir(context, 1);
            // Kind 1 has no case of its own in getStorageDir, so it takes the default "common"
            // branch.
            String sdCardHotPathRaw = sdCardHotPathFile.getAbsolutePath();
            path = sdCardHotPathRaw + File.separator;
        }
        LogUtil3.logDebug(TAG,"retrieve base path success: " + path);
        if(TextUtils.isEmpty(path)){
            LogUtil3.logDebug(TAG,"get base path failed, it seems sdcard and memo both not ready");
            path = null;
        }else{
            File hotFileDir = new File(path);
            if(!hotFileDir.exists()){
                hotFileDir.mkdirs();
                grantFullPermission(path);
            }
        }
        return path;
    }


    /**
     * Starts "chmod 700 <path>" and does not wait for it or check its exit code. exec(String)
     * splits the command on whitespace, so the path reaches chmod as one argument only when it has
     * no spaces.
     */
    public static void grantFullPermission(String fileOrDir) {
        try {
            String cmd = "chmod 700 " + fileOrDir;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(cmd);

        } catch (IOException e) {
            
        }
    }



    public static String getFileNameFromUrl(String absoluteUrl) {
        String fileName = "";
        if (android.text.TextUtils.isEmpty(absoluteUrl)) {
            fileName = "";
        } else {
            try {
                int start = absoluteUrl.lastIndexOf("/") + 1;
                if (-1 != start) {
                    if (absoluteUrl.length() > start) {
                        fileName = absoluteUrl.substring(start);
                    } else {
                        Date nowTime = new Date(System.currentTimeMillis());
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                        fileName = sdFormatter.format(nowTime);
                    }
                    LogUtil3.logDebug(TAG, "The file name is: " + fileName);
                }
            } catch (Exception e) {
                LogUtil3.logError(TAG, e);
                fileName = "";
            }
        }
        return fileName;
    }


    /**
     * Existence is checked on the caller's thread, but deletion runs on a new thread, so the
     * method returns before the file is gone and the result of delete() is not reported.
     * File.delete removes a directory only when it is empty.
     */
    public static void deleteFileAsync(final String path) {
        if (path != null) {
            try {
                final File file = new File(path);
                if (file.exists()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            file.delete();
                        }
                    }).start();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Internal counterpart of getFolderFile: internalDir + folder + "/" + name + ".ju".
     */
    public static String getFilePath(String folder, String fileName) {
        return getInternalFolderFile(folder, fileName, ".ju");
    }

    public static String getInternalTabbarFile(String fileName) {
        return getFilePath("tabbar", fileName);
    }

}
