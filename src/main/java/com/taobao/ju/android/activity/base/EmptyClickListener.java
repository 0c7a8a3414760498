/*
 * Dialog click listener that ignores every click, whichever button was pressed.
 */
package com.taobao.ju.android.activity.base;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener{

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
