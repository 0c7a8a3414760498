// Stand-in for SsoLoginConfirmView's pulled-out click listener: tells the view's confirm listener onFinished.
package com.taobao.android.ssologinwrapper;

import android.view.View;

class ConfirmLoginClickListener implements View.OnClickListener {

    private final SsoLoginConfirmView view;

    ConfirmLoginClickListener(SsoLoginConfirmView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.mSsoLoginConfirmListener != null) {
            view.mSsoLoginConfirmListener.onFinished();
        }
    }
}
