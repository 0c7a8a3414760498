// Stand-in for SsoLoginWrapper's pulled-out confirm listener: each choice in the confirm view closes the dialog and
// tells the result listener (signed in with the account, cancelled, or another account wanted).
package com.taobao.android.ssologinwrapper;

import com.taobao.android.sso.UserInfo;

class ConfirmViewListener implements SsoLoginConfirmListener {

    private final SsoLoginWrapper wrapper;
    private final SsoLoginResultListener listener;
    private final UserInfo userInfo;

    ConfirmViewListener(SsoLoginWrapper wrapper, SsoLoginResultListener listener, UserInfo userInfo) {
        this.wrapper = wrapper;
        this.listener = listener;
        this.userInfo = userInfo;
    }

    @Override
    public void onCanceled() {
        wrapper.mConfirmDialog.dismiss();
        if (listener != null) {
            listener.onFailedResult(SsoLoginResultListener.CANCEL_CLICKED);
        }
    }

    @Override
    public void onChangeAccountLogin() {
        wrapper.mConfirmDialog.dismiss();
        if (listener != null) {
            listener.onFailedResult(SsoLoginResultListener.CHANGE_ACCOUNT_LOGIN);
        }
    }

    @Override
    public void onFinished() {
        wrapper.mConfirmDialog.dismiss();
        if (listener != null) {
            listener.onSsoLoginClicked(userInfo);
        }
    }
}
