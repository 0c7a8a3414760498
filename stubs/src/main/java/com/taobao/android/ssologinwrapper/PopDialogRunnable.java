// Stand-in for SsoLoginWrapper's pulled-out runnable: shows the confirm dialog for an account (on the main thread); the
// listener may replace the view first.
package com.taobao.android.ssologinwrapper;

import android.content.Context;

import com.taobao.android.sso.UserInfo;

class PopDialogRunnable implements Runnable {

    private final SsoLoginWrapper wrapper;
    private final UserInfo userInfo;
    private final SsoLoginResultListener listener;
    private final Context context;

    PopDialogRunnable(SsoLoginWrapper wrapper, boolean animation, UserInfo userInfo, SsoLoginResultListener listener,
                      Context context) {
        this.wrapper = wrapper;
        this.userInfo = userInfo;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        SsoLoginConfirmView view = wrapper.assembleView(context, userInfo);
        SsoLoginConfirmView shown = listener == null ? null : listener.onConfirmUIShowed(view);
        if (shown != null) {
            view = shown;
        }
        wrapper.assembleDialog(context, view, userInfo, listener).show();
    }
}
