/*
 * Dialog button handler for the container fragment that finishes the fragment's host activity when
 * pressed.
 */
package com.taobao.ugc.fragment;

import android.content.DialogInterface;

class UGCContainerCancelListener implements DialogInterface.OnClickListener {
    final UGCContainerFragment fragment;

    UGCContainerCancelListener(UGCContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        this.fragment.getActivity().finish();
    }
}
