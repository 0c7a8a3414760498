// Stand-in for the downloader SDK's helpers (com.taobao.downloader.util): the md5 check of a fetched file, and the
// download monitor, which has nothing behind it (log lines only).
package com.taobao.downloader.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class DownloadUtil {

    public static void monitorHucDownload(String url, String message) {
        Log.d("Downloader", url + " " + message);
    }

    /** True when no md5 is given, or when the file's md5 is the given one. */
    public static boolean isMd5Same(String md5, String path) {
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return md5.equalsIgnoreCase(hex.toString());
        } catch (Exception e) {
            return false;
        }
    }
}
