/*
 * Click handler that dismisses the push debug fragment it was built with, whichever view was
 * clicked.
 */
package com.taobao.ju.android.push;

import android.view.View;

import com.taobao.verify.Verifier;

class DismissClickListener implements View.OnClickListener {
    final PushDebugFragment fragment;

    DismissClickListener(PushDebugFragment pushDebugFragment) {
        fragment = pushDebugFragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
