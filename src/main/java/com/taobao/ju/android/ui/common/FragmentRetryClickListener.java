/*
 * Click listener that sends any click on its view to the fragment's onRetry, whichever view was
 * clicked.
 */
package com.taobao.ju.android.ui.common;

import android.view.View;

import com.taobao.verify.Verifier;

class FragmentRetryClickListener implements View.OnClickListener {
    final JuFragment fragment;

    FragmentRetryClickListener(JuFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        fragment.onRetry();
    }
}
