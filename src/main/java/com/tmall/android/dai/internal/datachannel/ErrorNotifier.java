/*
 * Delivers a stored error to a callback when run. notifyError posts it through
 * ThreadUtil.executeMain and passes it only a non-null callback.
 */
package com.tmall.android.dai.internal.datachannel;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;

class ErrorNotifier implements Runnable {

    final DataChannelService service;

    final DAICallback callback;
    final DAIError error;

    ErrorNotifier(DataChannelService dataChannelService, DAICallback callback, DAIError error) {
        this.service = dataChannelService;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error);
    }
}
