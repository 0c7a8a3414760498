// Stand-in for the SSO SDK's confirm dialog com.taobao.android.ssologinwrapper.SsoLoginConfirmDialog: a dialog showing
// the confirm view.
package com.taobao.android.ssologinwrapper;

import android.app.Dialog;
import android.content.Context;

public class SsoLoginConfirmDialog extends Dialog {

    private final SsoLoginConfirmView mContentView;

    public SsoLoginConfirmDialog(Context context, SsoLoginConfirmView contentView) {
        super(context);
        mContentView = contentView;
        setContentView(contentView);
    }

    public SsoLoginConfirmView getContentView() {
        return mContentView;
    }
}
