/*
 * Click handler that opens the owner's misc shake URL through the app navigator, reading the URL
 * at click time through the voice listener rather than when the handler is built.
 */
package com.taobao.ju.android.homepage.support.shake;

import android.view.View;

import com.taobao.ju.android.app.AppContext;
import com.taobao.ju.android.common.nav.JuNavigator;

class MiscUrlClickListener implements View.OnClickListener {

    final VoiceNotifyListener mListener;

    MiscUrlClickListener(final VoiceNotifyListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onClick(final View v) {
        JuNavigator.from(AppContext.getApplication()).toUri(mListener.mOwner.mMiscShakeUrl);
    }

}
