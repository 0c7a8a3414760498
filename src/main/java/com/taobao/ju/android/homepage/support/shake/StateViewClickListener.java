/*
 * Click handler installed after a successful match; clicking runs the owner's auto-jump task at
 * once instead of waiting for its delayed post.
 */
package com.taobao.ju.android.homepage.support.shake;

import android.view.View;

class StateViewClickListener implements View.OnClickListener {

    final VoiceNotifyListener mListener;

    StateViewClickListener(final VoiceNotifyListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(final View v) {
        mListener.mOwner.mAutoJumpUrl.run();
    }

}
