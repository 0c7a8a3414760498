/*
 * Dialog button handler for the container fragment whose click does nothing, leaving the fragment
 * and its activity as they are.
 */
package com.taobao.ugc.fragment;

import android.content.DialogInterface;

class UGCContainerStayListener implements DialogInterface.OnClickListener {
    final UGCContainerFragment fragment;

    UGCContainerStayListener(UGCContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
    }
}
