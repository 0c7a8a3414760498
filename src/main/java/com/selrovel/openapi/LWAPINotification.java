/*
 * Shows Android toasts from any thread by posting their creation to a main-looper handler;
 * overloads take either text or a string resource id, and the two-argument forms use a short
 * duration. A toast is posted only for an Application or a not-finishing Activity; any other
 * context is silently ignored.
 */
package com.selrovel.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.taobao.verify.Verifier;

/**
 * Toast管理
 *
 */
public class LWAPINotification {

    /**
     * Bound to the main looper so posted runnables run on the UI thread whatever thread calls
     * showToast.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public LWAPINotification() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void showToast(final String text, final Context context) {
        showToast(text, context, Toast.LENGTH_SHORT);
    }

    public static void showToast(final String text, final Context context, final int duration) {
        // The finishing check runs at post time, so an activity that starts finishing before the
        // runnable executes still gets the toast.
        if ((context instanceof Activity && !((Activity) context).isFinishing()) || context instanceof Application) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, duration).show();
                }
            });
        }
    }

    public static void showToast(final int textId, final Context context, final int duration) {
        if ((context instanceof Activity && !((Activity) context).isFinishing()) || context instanceof Application) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This makeText overload resolves textId as a string resource.
                    Toast.makeText(context, textId, duration).show();
                }
            });
        }
    }

    public static void showToast(final int textId, final Context context) {
        showToast(textId, context, Toast.LENGTH_SHORT);
    }
}
