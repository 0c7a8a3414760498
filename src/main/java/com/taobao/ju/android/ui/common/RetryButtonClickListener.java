/*
 * Click handler that forwards each click on the attached view to onRetry of the JuFragment given
 * at construction, which decides what a retry does.
 */
package com.taobao.ju.android.ui.common;

import android.view.View;

import com.taobao.verify.Verifier;

class RetryButtonClickListener implements View.OnClickListener {
    final JuFragment fragment;

    RetryButtonClickListener(JuFragment fragment) {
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
