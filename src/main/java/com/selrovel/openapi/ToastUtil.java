/*
 * Shows toasts from any calling thread by posting them to the main looper through one shared
 * Handler; overloads without a length use Toast.LENGTH_SHORT.
 */
package com.selrovel.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread calls
     * showToast.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(String text, Context context) {
        showToast(text, context, Toast.LENGTH_SHORT);
    }

    /**
     * Posts only when the context is an Activity that is not finishing or is an Application; null
     * or any other Context shows nothing.
     */
    public static void showToast(final String text, final Context context, final int length) {
        // 只有传递的是activity或者Application的情况下才能显示Toast
        if ((context instanceof Activity && !((Activity) context).isFinishing() || (context instanceof Application))) {
            // 只有在主线程才能调用这个方法
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, length).show();
                }
            });
        }
    }

    /**
     * Same context check as the String overload, but the text comes from a string resource id.
     */
    public static void showToast(final int resId, final Context context, final int length) {
        // 只有传递的是activity或者Application的情况下才能显示Toast
        if ((context instanceof Activity && !((Activity) context).isFinishing() || (context instanceof Application))) {
            // 只有在主线程才能调用这个方法
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, resId, length).show();
                }
            });
        }
    }

    public static void showToast(final int resId, final Context context) {
        showToast(resId, context, Toast.LENGTH_SHORT);
    }

}
