// Stand-in for the AVFS file helpers (com.taobao.alivfssdk): where a module's files and databases live (under the
// application's "AVFSStorage" folder, as AVFSCacheManager scans it), key names, MD5 and file removal. Streams are
// stored as they are.
package com.taobao.alivfssdk.utils;

import android.app.Application;
import android.util.Base64;

import com.taobao.alivfssdk.adapter.AVFSAdapterManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class AVFSCacheUtils {
    private static final String ROOT = "AVFSStorage";

    public static File getAVFSRootDirectory(boolean externalStorage) {
        Application app = AVFSAdapterManager.getInstance().getApplication();
        File root = externalStorage ? app.getExternalFilesDir(ROOT) : new File(app.getFilesDir(), ROOT);
        if (root != null && !root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    /** The module's folder: the external one if the module was kept there, else the internal one. */
    public static File getAVFSModuleDir(String moduleName) {
        File external = AVFSAdapterManager.getInstance().getApplication().getExternalFilesDir(ROOT);
        File dir = external != null && new File(external, moduleName).isDirectory()
                ? new File(external, moduleName) : new File(getAVFSRootDirectory(false), moduleName);
        return mkdirs(dir);
    }

    public static File getAVFSModuleFileDir(String moduleName) {
        return mkdirs(new File(getAVFSModuleDir(moduleName), "files"));
    }

    public static File getAVFSModuleLevelFileDir(String moduleName) {
        return mkdirs(new File(getAVFSModuleDir(moduleName), "levelfiles"));
    }

    public static File getAVFSModuleDBPath(String moduleName) {
        return new File(getAVFSModuleDir(moduleName), moduleName + ".db");
    }

    public static File getAVFSModuleDBJournalPath(String moduleName) {
        return new File(getAVFSModuleDir(moduleName), moduleName + ".db-journal");
    }

    public static File getAVFSModuleEncryptDBPath(String moduleName) {
        return new File(getAVFSModuleDir(moduleName), moduleName + "_encrypt.db");
    }

    /** A sub folder of dir for the key, by the first two hex digits of its MD5, so no folder grows too large. */
    public static File getAVFSModuleSubFile(File dir, String key) {
        return mkdirs(new File(dir, md5(key.getBytes(StandardCharsets.UTF_8)).substring(0, 2)));
    }

    public static String getKeyString(String key, String extendsKey) {
        return extendsKey == null || extendsKey.length() == 0 ? key : key + "_" + extendsKey;
    }

    /** The key as a file name. */
    public static String getBase64(String key) {
        return Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String getMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return hex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    /** Deletes what dir holds, and dir itself when deleteSelf; true when nothing is left to delete. */
    public static boolean removeFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= removeFile(child, true);
            }
        }
        if (deleteSelf) {
            ok &= file.delete();
        }
        return ok;
    }

    public static InputStream decorateInputStream(String key, InputStream inputStream) {
        return inputStream;
    }

    public static OutputStream decorateOutputStream(String key, OutputStream outputStream) {
        return outputStream;
    }

    private static File mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
