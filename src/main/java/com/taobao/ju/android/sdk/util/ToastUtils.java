/*
 * Shows toasts from any thread by posting to a lazily created main-looper Handler, reusing one
 * static Toast for text and another for custom views. Each path keeps the last content and show
 * time. A repeat of the same text or view is shown again only once the time gap exceeds the shared
 * duration field. New content is swapped into the existing toast and shown at once. The
 * resource-id overload sets duration, which then stays in effect for later text and view calls.
 */
package com.taobao.ju.android.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast = null;

    private static long lastShowTime = 0;

    private static long currentShowTime = 0;

    /**
     * Holds Toast.LENGTH_SHORT or LENGTH_LONG, as last set by the resId overload; it starts at 0,
     * so text shown before any resId call uses the short length.
     */
    private static int duration = 0;

    private static CharSequence lastText;

    private static Toast viewToast = null;

    private static long lastViewShowTime = 0;

    private static long currentViewShowTime = 0;

    private static View lastView;

    /**
     * Shared by the text and view paths; created on the first call, from whichever thread makes
     * it.
     */
    private static Handler handler;
    
    public static void showToast(final Context context, final int resId){
        showToast(context, resId, false);
    }
    
    public static void showToast(final Context context, final int resId, final boolean isLong){
        if(isLong){
            duration = Toast.LENGTH_LONG;
        }else{
            duration = Toast.LENGTH_SHORT;
        }
        
        showToast(context, context.getString(resId));
    }

    public static void showToast(final Context context, final CharSequence text) {
        // Null or empty text returns before anything is posted.
        if(text == null || text.length() == 0){
            return;
        }
        
        if(handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {

            @Override
            public void run() {
                // The toast is built once with the first caller's context and duration; later
                // calls only change its text.
                if (toast == null) {
                    toast = Toast.makeText(context, text, duration);
                    toast.show();
                    lastShowTime = System.currentTimeMillis();
                } else {
                    currentShowTime = System.currentTimeMillis();
                    // For the same text as before, the toast is shown again only if more than
                    // duration milliseconds have passed; different text replaces the text and
                    // shows immediately.
                    if (text.equals(lastText)) {
                        if (currentShowTime - lastShowTime > duration) {
                            toast.show();
                        }
                    } else {
                        lastText = text;
                        toast.setText(text);
                        toast.show();
                    }
                }
                lastShowTime = currentShowTime;
            }
        });
    }
    
    public static void showToast(final Context context, final View view) {
        showToast(context, view, Toast.LENGTH_SHORT, -1, -1);
    }

    public static void showToast(final Context context, final View view, final Integer toastDuration, final Integer xOffset, final Integer yOffset) {
        if (view == null) {
            return;
        }
        if(handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Duration, gravity and offsets are applied only when this toast is first created;
                // later calls just swap in the new view.
                if (viewToast == null) {
                    viewToast = new Toast(context);
                    if (toastDuration != null) {
                        viewToast.setDuration(toastDuration);
                    }
                    // Both offsets must be non-null; the two-argument overload passes -1 and -1,
                    // which places the toast at the bottom centre.
                    if (xOffset != null && yOffset != null) {
                        viewToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, xOffset, yOffset);
                    }
                    viewToast.setView(view);
                    lastView = view;
                    viewToast.show();
                    lastViewShowTime = System.currentTimeMillis();
                } else {
                    currentViewShowTime = System.currentTimeMillis();
                    // View does not override equals, so only the very same view instance counts as
                    // a repeat.
                    if (view.equals(lastView)) {
                        if (currentViewShowTime - lastViewShowTime > duration) {
                            viewToast.show();
                        }
                    } else {
                        lastView = view;
                        viewToast.setView(view);
                        viewToast.show();
                    }
                }
                lastViewShowTime = currentViewShowTime;
            }
        });
    }
}
