// Stand-in for the akita library's message helper (outside code, not served): shows a toast.
package com.alibaba.akita.util;

import android.content.Context;
import android.widget.Toast;

public class MessageUtil {

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
