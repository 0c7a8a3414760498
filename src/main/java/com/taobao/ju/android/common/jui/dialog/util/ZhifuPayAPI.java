package com.taobao.ju.android.common.jui.dialog.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Sharing to the Alipay app. init must run first; the checks ask the package manager whether the
 * app is installed, and a share hands the page or the picture to it.
 */
public class ZhifuPayAPI {
    private static final String PACKAGE = "com.eg.android.AlipayGphone";

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean CheckZhifuPayInstalled() {
        try {
            sContext.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean CheckZhifuPaySupport() {
        return sContext.getPackageManager().getLaunchIntentForPackage(PACKAGE) != null;
    }

    public static void sendWebPageMessage(String targetUrl, String title, String text, String picUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(PACKAGE).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text + " " + targetUrl)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
    }

    public static void sendByteImage(Context context, Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        if (path != null) {
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage(PACKAGE).setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, Uri.parse(path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
