/*
 * Same forwarding as a retry button handler: any click on the attached view calls onRetry on the
 * stored JuFragment.
 */
package com.taobao.ju.android.ui.common;

import android.view.View;

import com.taobao.verify.Verifier;

class RetryClickListener2 implements View.OnClickListener {
    final JuFragment fragment;

    RetryClickListener2(JuFragment fragment) {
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
