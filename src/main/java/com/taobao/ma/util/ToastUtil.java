/*
 * Shows toasts centred on screen, with long and short durations, each taking either a string
 * resource id or a literal string. All four overloads build the toast, apply centre gravity
 * through one shared helper, then show it.
 */
package com.taobao.ma.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    public static void toastLongMsg(Context context, int msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        setGravityCenter(toast);
        toast.show();
    }

    public static void toastShortMsg(Context context, int msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        setGravityCenter(toast);
        toast.show();
    }

    public static void toastLongMsg(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        setGravityCenter(toast);
        toast.show();
    }

    public static void toastShortMsg(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        setGravityCenter(toast);
        toast.show();
    }

    /**
     * Zero x and y offsets put the toast at the exact screen centre. A null toast is skipped.
     */
    private static void setGravityCenter(Toast toast) {
        if (toast != null) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
    }
}
