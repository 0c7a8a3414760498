/*
 * Keeps at most one progress dialog in a static field. Each show dismisses the previous dialog
 * before it creates a new one, and dismiss clears the reference.
 */
package com.taobao.ugc.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.ugc.widget.UgcProgressDialog;

public class ProgressDialogUtils {

  private static UgcProgressDialog progressDialog;

  public static void showProgressDialog(Context context, String message) {
    boolean isActivity = context instanceof Activity;

    // A non-Activity context is ignored, and any current dialog stays showing.
    if (!isActivity) {
      return;
    }
    dismissProgressDialog();
    progressDialog = new UgcProgressDialog(context);
    if (!TextUtils.isEmpty(message)) {
      progressDialog.setMessage(message);
    }
    progressDialog.show();
  }

  /**
   * 显示加载中对话框
   * @param context
   * @param id
   */
  public static void showProgressDialog(Context context, int id) {
    String message = context.getString(id);
    showProgressDialog(context, message);
  }

  /**
   * 显示加载中对话框
   * @param context
   */
  public static void showProgressDialog(Context context) {
    // A null message keeps the dialog's default text.
    showProgressDialog(context, null);
  }

  public static void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      // Cleared so the static field does not keep the dialog and its Activity alive.
      progressDialog = null;
    }
  }
}
