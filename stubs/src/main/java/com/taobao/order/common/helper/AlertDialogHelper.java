// Stand-in for the order SDK's dialog helper (not in the tree): a plain alert-dialog builder with a title, a message and a dismissing button.
package com.taobao.order.common.helper;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogHelper {

    public static AlertDialog.Builder createAlertDialogBuilder(String title, String message, String negative, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, null);
        }
        return builder;
    }
}
