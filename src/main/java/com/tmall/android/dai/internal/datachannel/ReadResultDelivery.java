/*
 * Hands a cached read response to a callback as a one-element argument array. The element is the
 * response data's result, or null when the response or its data is absent.
 */
package com.tmall.android.dai.internal.datachannel;

import com.tmall.android.dai.DAICallback;

class ReadResultDelivery implements Runnable {

    final DataChannelService service;

    final ReadDataResponse response;
    final DAICallback callback;

    ReadResultDelivery(DataChannelService dataChannelService, ReadDataResponse response, DAICallback callback) {
        this.service = dataChannelService;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess(new Object[] { (response == null ? null : response.getData()) == null ? null : response.getData().result });
    }
}
