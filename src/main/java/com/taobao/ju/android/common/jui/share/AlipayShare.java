package com.taobao.ju.android.common.jui.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.taobao.ju.android.common.jui.dialog.util.ShareUtil;

/**
 * Shares to the Alipay app through plain send intents aimed at its package.
 */
public class AlipayShare {

    public static final String PACKAGE = "com.eg.android.AlipayGphone";

    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static boolean CheckZhifuPayInstalled() {
        return ShareUtil.isAppInstalled(sContext, PACKAGE);
    }

    public static boolean CheckZhifuPaySupport() {
        Intent probe = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(PACKAGE);
        return !sContext.getPackageManager().queryIntentActivities(probe, 0).isEmpty();
    }

    public static void sendWebPageMessage(String targetUrl, String title, String desc, String sharePic) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, (desc == null ? "" : desc + " ") + targetUrl);
        send(sContext, intent);
    }

    public static void sendByteImage(Context context, Bitmap bmp) {
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, null, null);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").setPackage(PACKAGE);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        send(context, intent);
    }

    private static void send(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
