// Stand-in for the downloader SDK's file utility (com.taobao.downloader.util): reads a downloaded file, by name, from
// the given folder or, without one, the app's files folder; names a folder of the app's own (external or internal).
package com.taobao.downloader.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {
    /** The file's bytes, or null when it is not there. */
    public static byte[] getSyncFileBytes(Context context, String dir, String name) {
        File file = new File(dir == null ? context.getFilesDir().getPath() : dir, name);
        if (!file.isFile()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    /** The folder of that name under the app's external files folder (when asked and there) or its files folder, made if missing. */
    public static String getStorePath(Context context, String name, boolean external) {
        File base = external ? context.getExternalFilesDir(null) : null;
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getPath();
    }
}
