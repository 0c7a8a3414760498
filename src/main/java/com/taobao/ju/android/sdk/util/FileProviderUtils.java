/*
 * Turns a File into a Uri that can go into an intent. On API 24 and up it builds a content Uri
 * through FileProvider with AUTHORITY, and below that a plain file Uri. setIntentDataAndType puts
 * that Uri and the type on an intent, adding grant flags only on API 24 and up.
 */
package com.taobao.ju.android.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileProviderUtils {

    /**
     * Must match the authority the FileProvider is registered under, or FileProvider.getUriForFile
     * throws.
     */
    public static final String AUTHORITY = "com.taobao.ju.android.fileprovider";

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }


    /**
     * Always goes through FileProvider, even when called directly below API 24.
     */
    public static Uri getUriForFile24(Context context, File file) {
        return FileProvider.getUriForFile(context, FileProviderUtils.AUTHORITY, file);
    }

    public static void setIntentDataAndType(Context context, Intent intent, String type, File file,
            boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getUriForFile(context, file), type);
            // Read access is always granted on API 24 and up; write access is added only when
            // writeAble is true.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }
}
