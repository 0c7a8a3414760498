/*
 * Records in EnvConfig.isSupportDai whether a DAI call succeeded, setting it true on success and
 * false on error, and logs the outcome.
 */
package com.tmall.wireless.rerank;

import android.util.Log;

import com.taobao.ju.android.common.config.EnvConfig;
import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;

final class DaiSupportCallback implements DAICallback {

    @Override
    public void onSuccess(Object... objects) {
        EnvConfig.isSupportDai = true;

        Log.e("DaiTest", "onSuccess: ");
    }

    @Override
    public void onError(DAIError daiError) {
        EnvConfig.isSupportDai = false;

        Log.e("DaiTest", "onError: " + daiError.toString());
    }
}
