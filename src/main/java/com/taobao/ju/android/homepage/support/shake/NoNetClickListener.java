/*
 * Click handler installed on the state view for the no-network message; it replaces any earlier
 * handler, and clicking performs no action.
 */
package com.taobao.ju.android.homepage.support.shake;

import android.view.View;

class NoNetClickListener implements View.OnClickListener {

    final VoiceNotifyListener mListener;

    NoNetClickListener(final VoiceNotifyListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(final View v) {
    }

}
