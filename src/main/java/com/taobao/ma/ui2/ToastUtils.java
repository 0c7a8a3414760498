/*
 * Shows toasts centred on screen. Each public overload builds a long or short toast from a string
 * resource id or a plain string, moves it to the centre through setCenterGravity, then shows it.
 */
package com.taobao.ma.ui2;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    public static void toastLongMsg(Context context, int strResId) {
        Toast _toast = Toast.makeText(context, strResId, Toast.LENGTH_LONG);
        setCenterGravity(_toast);
        _toast.show();
    }

    public static void toastShortMsg(Context context, int strResId) {
        Toast _toast = Toast.makeText(context, strResId, Toast.LENGTH_SHORT);
        setCenterGravity(_toast);
        _toast.show();
    }

    public static void toastLongMsg(Context context, String msg) {
        Toast _toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        setCenterGravity(_toast);
        _toast.show();
    }

    public static void toastShortMsg(Context context, String msg) {
        Toast _toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        setCenterGravity(_toast);
        _toast.show();
    }

    /**
     * Gravity.CENTER with zero offsets places the toast in the middle of the screen instead of at
     * its default position.
     */
    private static void setCenterGravity(Toast _toast) {
        if(_toast != null) {
            _toast.setGravity(Gravity.CENTER, 0, 0);
        }
    }
}
