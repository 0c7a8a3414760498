// Stand-in for SsoLoginConfirmView's pulled-out click listener: tells the view's confirm listener onCanceled.
package com.taobao.android.ssologinwrapper;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    private final SsoLoginConfirmView view;

    CancelClickListener(SsoLoginConfirmView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.mSsoLoginConfirmListener != null) {
            view.mSsoLoginConfirmListener.onCanceled();
        }
    }
}
