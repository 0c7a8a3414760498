/*
 * Wraps the posture-error toast in a Runnable, so callers can post it to run later with the
 * delegate's context.
 */
package com.taobao.android.pissarro.album.delegate;

import com.taobao.android.pissarro.util.ToastUtil;
import com.taobao.ju.android.R;

class ErrorToastRunnable implements Runnable {
    final PostureDetectDelegate delegate;

    ErrorToastRunnable(PostureDetectDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        ToastUtil.showToast(delegate.context, delegate.context.getString(R.string.piossrro_posture_error));
    }
}
