/*
 * Builds and manages file paths for downloaded APKs under an "appcenter/app" folder, on external
 * storage when it is mounted and otherwise in the app's internal files directory. The getPath
 * overloads all funnel into the three-argument version, which picks the base directory, creates it
 * if needed, strips path-breaking characters from the URL to form a file name and appends
 * ".apktmp" while downloading or ".apk" once finished. The internal base path is cached in an
 * instance field after the first internal lookup. Directories created here are opened up with a
 * chmod 755 shell command, and separate helpers delete files synchronously or on a new thread.
 */
package com.taobao.ju.android.silentdownload.appcenter.util;

import android.os.Environment;
import android.text.TextUtils;

import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.File;
import java.io.IOException;

public class DownloadFileUtil {
    public static final String SAVE_FILE_ROOT_DIR = "appcenter";
    public static final String SDK_INIT_ROOT_DIR = "taoapp";

    public DownloadFileUtil() {
    }
    
    /**
     * cached internal base path (files/appcenter)
     */
    private String cachedBasePath;
    
    /**
     * check is file in /data/data/package/files/ dir
     */
    public boolean isDataAppPath(String filePath) {
        // Rejects null or empty input before the containment check.
        if (TextUtils.isEmpty(filePath)) {
            return false; // invalid param
        }
        if (TextUtils.isEmpty(AppHolder
                .getApplication().getFilesDir().getAbsolutePath())) {
            return false; // not initialized
        }
        // This is a substring test rather than a prefix test, so the files directory may appear
        // anywhere in the given path.
        boolean isSub =
                filePath.contains(AppHolder.getApplication().getFilesDir()
                        .getAbsolutePath());
        return isSub;
    }

    /**
     * get path with default forceInternal = false
     */
    public String getPath(String url) {
        return getPath(url, false);
    }

    /**
     * get path with default isTempFile = true
     */
    public String getPath(String url, boolean forceInternal) {
        return getPath(url, forceInternal, true);
    }

    /**
     * get path with default forceInternal = false, isTempFile = false
     */
    public String getPathAfterFinish(String url) {
        return getPath(url, false, false);
    }

    /**
     * get path with forceInternal means where file should be located,
     * isTempFile means temp or not, temp file will share different name with
     * completed file
     */
    public String getPath(String url, boolean forceInternal,
            boolean isTempFile) {
        String returnPath = null;

        // A null or empty URL skips everything and yields null, so callers must handle a null
        // path.
        if (!TextUtils.isEmpty(url)) {
            String basePath = null;

            // 存储卡
            if (!forceInternal
                    && Environment.getExternalStorageState().equals(
                    		Environment.MEDIA_MOUNTED)) {
            	
                basePath =
                    FileUtils2
                        .getExternalDir(AppHolder.getApplication(),
                            1)
                            .getAbsolutePath()
                        + File.separator + SAVE_FILE_ROOT_DIR + File.separator + getFolderName();
            } else {
             // 内存 /data/data/packagename/files/appcenter/app/apkname.apk
                if (TextUtils.isEmpty(cachedBasePath)) {
                    String filePath =
                            AppHolder.getApplication().getFilesDir()
                            .getAbsolutePath();
                    // The files directory itself gets chmod 755 before the appcenter folder is
                    // added.
                    changeFileAccess(filePath); // files
                    filePath += File.separator + SAVE_FILE_ROOT_DIR; // files/appcenter
                    File linshRootDir = new File(filePath);
                    if(!linshRootDir.exists()) {
                        linshRootDir.mkdirs();// make dir
                        changeFileAccess(filePath);
                    }
                    // The path is cached even if mkdirs failed, so the directory is not created
                    // again by later calls.
                    cachedBasePath = filePath;
                }
                basePath = cachedBasePath + File.separator + getFolderName(); // files/appcenter/app
            }

            Logger.d("DownloadFileUtil",
                    "retrieve base path success: " + basePath);
            // return the base path which no file name included
            if (TextUtils.isEmpty(basePath))
            {
                Logger.d("DownloadFileUtil",
                        "get base path failed, it seems sdcard and memo both not ready");
            }
            else
            {
                File basefile = new File(basePath);
                if (!basefile.exists()) {
                    basefile.mkdirs();
                    changeFileAccess(basePath);
                }
                
                // With isTempFile true, a finished name and an in-progress name differ only in
                // suffix.
                String suffixName = getSuffix(isTempFile);
                
                String saveFilePath =
                        basePath + "/" + sanitizeFileName(url);

                returnPath =
                        FileUtil2
                                .getSaveFileName(saveFilePath.endsWith(suffixName) ? saveFilePath
                                        : saveFilePath + suffixName);
            }
        } else {
            Logger.d("DownloadFileUtil", "input string is empty");
        }

        return returnPath;
    }

    public void changeFileAccess(String dir) {
        try {
            // Runtime.exec starts the process without waiting for it, and an IOException is
            // ignored, so the permission change may not have happened when this returns.
            String command = "chmod 755 " + dir;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        }
        catch (IOException e) {
        }
    }
    
    /**
     * sanitize the file name
     * if the name include these chars, sometime it will cant create file, that is an Exception
     * < (less than)
     * > (greater than)
     * : (colon - sometimes works, but is actually NTFS Alternate Data Streams)
     * " (double quote)
     * / (forward slash)
     * \ (backslash)
     * | (vertical bar or pipe)
     * ? (question mark)
     * * (asterisk)
     */
    private String sanitizeFileName(String url) {
        String fileName = url;
        // Each character is removed rather than replaced, so distinct URLs can collapse to the
        // same file name.
        String[] illegalChar = new String[] {":", "/", "*", "?", "\"", "<", ">", "|", "\\"};
        for (int i = 0; i < illegalChar.length; i++) {
            fileName = fileName.replace(illegalChar[i], "");
        }
        return fileName;
    }

    /**
     * The existence check runs on the caller's thread, but the delete runs later on a new thread,
     * so the file may still exist when this returns; the catch covers only setup and thread start.
     */
    public void deleteFile(String path) {
        if (null != path) {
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
     * Same as deleteFile but blocking; a null path or missing file is a no-op and failures are
     * ignored.
     */
    public void deleteFileSync(String path) {
        if (null != path) {
            try {
                final File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
            }
        }
    }

    public String getSuffix() {
        return getSuffix(false);
    }

    public String getSuffix(boolean isTemp) {
        return isTemp ? ".apktmp" : ".apk";
    }

    public String getFolderName() {
        return "app";
    }

    /**
     * Creates the parent directory of a file path, e.g. "/sdcard/appcenter/app/x.apk" gives
     * "/sdcard/appcenter/app".
     */
    public void makeFolderAvailable(String path) {
        if (TextUtils.isEmpty(path))
            return;
        int index = path.lastIndexOf(File.separator);
        // An index of -1 (no separator) or 0 (parent is root) skips creation.
        if (index > 0) {
            String subPath = path.substring(0, index);
            File linshFile = new File(subPath);
            if (!linshFile.exists()) {
            	linshFile.mkdirs();
                changeFileAccess(subPath);
            }
        }
    }
}
