package com.taobao.ju.android.common.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Makes the app's plain alert dialogs.
 */
public class DialogCreator {

    public static AlertDialog.Builder createDialogBuilder(Context context, String title) {
        return new AlertDialog.Builder(context).setTitle(title);
    }
}
