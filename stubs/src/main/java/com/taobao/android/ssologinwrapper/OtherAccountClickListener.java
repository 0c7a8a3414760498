// Stand-in for SsoLoginConfirmView's pulled-out click listener: tells the view's confirm listener onChangeAccountLogin.
package com.taobao.android.ssologinwrapper;

import android.view.View;

class OtherAccountClickListener implements View.OnClickListener {

    private final SsoLoginConfirmView view;

    OtherAccountClickListener(SsoLoginConfirmView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.mSsoLoginConfirmListener != null) {
            view.mSsoLoginConfirmListener.onChangeAccountLogin();
        }
    }
}
