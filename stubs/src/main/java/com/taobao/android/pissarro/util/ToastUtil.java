// Stand-in for the photo picker's toast helper (com.taobao.android.pissarro.util, not in the tree).
package com.taobao.android.pissarro.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
