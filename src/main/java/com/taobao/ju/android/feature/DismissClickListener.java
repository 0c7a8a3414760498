/*
 * Closes the feature tip dialog when its OK button is tapped; the dialog itself is set not
 * cancelable.
 */
package com.taobao.ju.android.feature;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final FeatureTipFragment fragment;

    DismissClickListener(FeatureTipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
