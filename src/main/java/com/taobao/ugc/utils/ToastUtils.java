/*
 * Reuses one static Toast, built on the application context, so repeated calls replace the text
 * instead of queuing new toasts.
 */
package com.taobao.ugc.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

  private static Toast toast = null;

  public static void showToast(Context context, CharSequence text) {
    if (TextUtils.isEmpty(text) || context == null) {
      return;
    }
    if (toast == null) {
      toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
    } else {
      toast.setText(text);
    }

    toast.show();
  }


  public static void cancelToast() {
    if (toast != null) {
      toast.cancel();
      // Nulled so the next showToast builds a fresh toast.
      toast = null;
    }
  }
}
