/*
 * Copies plain text to the system clipboard, using the older android.text ClipboardManager below
 * API 11 and ClipData on newer releases.
 */
package com.taobao.tao.detail.util;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;

/**
 * android版本兼容的剪切板接口
 *
 *
 */
public class ClipboardUtils {

    public static boolean isLowApi(){
        //11以前版本剪切板从android.text包下
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
    }

    public static void copyToClipboard(String string) {
        // Any failure, such as a missing clipboard service, is caught and only passed to
        // DetailLog.printStackTrace.
        try {
            Application ctx = AppContext.getApplication();
            if(isLowApi()){
                ((ClipboardManager)ctx.getSystemService(Context.CLIPBOARD_SERVICE)).setText(string);
            }else{
                // newPlainText takes a label and the text; the string passed in becomes the clip's
                // content.
                ClipData clip = ClipData.newPlainText("剪贴板内容", string);
                ((android.content.ClipboardManager)ctx.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clip);
            }
        } catch (Exception e) {
            DetailLog.printStackTrace(e);
        }
    }
}
