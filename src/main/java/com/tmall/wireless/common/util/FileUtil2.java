/*
 * File helpers for assets, cache clearing, copying and a picture save path. clearCache empties
 * three app directories through the recursive deleteDir, which skips every file named
 * accountinfo.dat and keeps directories named cache or files, then shows a success toast. Asset
 * reading, copying and single-file deletion catch their exceptions and signal failure through
 * null, false or nothing.
 */
package com.tmall.wireless.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.tmall.wireless.search.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil2 extends TMBaseFileUtil {

    public static byte[] getAssertsFile(Context context, String strFileName) {
        byte[] buffer = null;
        AssetManager am = context.getAssets();
        InputStream is;
        try {
            is = am.open(strFileName);
            // The asset's bytes come from TMIoUtil.readDataFromStream; if opening the asset
            // throws, the trace is printed and null is returned.
            buffer = TMIoUtil.readDataFromStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    public static void clearCache(Context context) {
        // The private "common" directory, the cache directory and the files directory are cleared
        // in that order, and the toast appears whatever the deletions achieved.
        File cacheDir = context.getDir("common", 0);
        File cashdir = context.getCacheDir();
        File filesDir = context.getFilesDir();
        deleteDir(cacheDir);
        deleteDir(cashdir);
        deleteDir(filesDir);
        Toast.makeText(context, context.getResources().getString(R.string.tm_str_clear_cache_successful), Toast.LENGTH_SHORT)
                .show();
    }

    public static void deleteDir(File f) {
        // listFiles gives null for a plain file or an unreadable path, so that case deletes f
        // itself unless it is accountinfo.dat.
        File[] v = f.listFiles();
        if (v == null) {
            if (!f.getName().equals("accountinfo.dat")) f.delete();
        } else {
            for (File j : v) {
                if (j != null) {
                    if (j.isFile() && !j.getName().equals("accountinfo.dat")) j.delete();

                    if (j.isDirectory()) {

                        // Non-empty subdirectories recurse; empty ones are removed directly.
                        File[] k = j.listFiles();
                        if (k != null && k.length > 0)
                            deleteDir(j);
                        else
                            j.delete();
                    }
                }
            }
            // After its children, a directory is removed unless named cache or files, so the app's
            // cache and files roots survive; one still holding accountinfo.dat stays because
            // deleting a non-empty directory fails.
            if (f.isDirectory()) if (!f.getName().equals("cache") && !f.getName().equals("files")) f.delete();
        }
    }

    public static boolean copyfile(File fromFile, File toFile, Boolean rewrite) {

        if (!fromFile.exists() || !fromFile.isFile() || !fromFile.canRead()) {
            return false;
        }

        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        if (toFile.exists() && rewrite) {
            toFile.delete();
        }

        try {
            FileInputStream fosfrom = new FileInputStream(fromFile);
            FileOutputStream fosto = new FileOutputStream(toFile);

            // Copies in 1 KB chunks until read returns no more bytes; any exception in the try
            // block returns false.
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c); // 将内容写到新文件当中
            }
            fosfrom.close();
            fosto.close();

        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    public static String getSavePicPath() {
        String picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        // The path ends with a slash so callers can append a file name directly.
        return TextUtils.isEmpty(picPath) ? null : picPath + "/TmallPic/";
    }

    public static void deleteFile(String filePath) {

        try {
            // A missing file is left alone, and any exception, such as from a null path, is
            // ignored.
            File file = new File(filePath);
            if (file != null && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }
}
