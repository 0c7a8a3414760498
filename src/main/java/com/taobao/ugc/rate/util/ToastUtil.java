/*
 * Keeps one shared Toast so repeated messages replace the shown text instead of stacking new
 * toasts.
 */
package com.taobao.ugc.rate.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast currentToast;

    public static void showToast(Context context, CharSequence text) {
        if (currentToast == null) {
            // The toast is built from the application context because it lives on in this static
            // field after the calling screen.
            currentToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            currentToast.setText(text);
        }
        currentToast.show();
    }

    public static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
            // Clearing the field makes the next showToast build a new toast.
            currentToast = null;
        }
    }

}
