/*
 * Dialog button listener whose click does nothing, so pressing it leaves only the dialog's own
 * default handling.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final TMSearchInputActivity hostActivity;

    EmptyDialogClickListener(TMSearchInputActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
