/*
 * Shows short or long toasts from either a string resource id or literal text, centring each one
 * before it is shown.
 */
package com.taobao.ma.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils
{

    public static void toastLongMsg(Context context, int strID)
    {
        Toast toast = Toast.makeText(context, strID, Toast.LENGTH_LONG);
        centerToast(toast);
        toast.show();
    }

    public static void toastShortMsg(Context context, int strID)
    {
        Toast toast = Toast.makeText(context, strID, Toast.LENGTH_SHORT);
        centerToast(toast);
        toast.show();
    }

    public static void toastLongMsg(Context context, String msg)
    {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        centerToast(toast);
        toast.show();
    }

    public static void toastShortMsg(Context context, String msg)
    {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        centerToast(toast);
        toast.show();
    }
    
    /**
     * Moves the toast to the screen centre with zero offsets and skips a null toast.
     */
    private static void centerToast(Toast toast)
    {
        if (toast != null)
        {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
    }
}
