/*
 * DAICallback for a data-channel write that only logs, through LogUtils.logD, whether the write
 * succeeded or failed, together with the request's model name.
 */
package com.tmall.android.dai.internal.compute;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.internal.datachannel.DataChannelRequest;
import com.tmall.android.dai.internal.util.LogUtils;

class WriteDataCallback implements DAICallback {
    final ServiceListener listener;
    final DataChannelRequest channel;

    WriteDataCallback(ServiceListener listener, DataChannelRequest channel) {
        this.listener = listener;
        this.channel = channel;
    }

    public void onSuccess(Object... args) {
        LogUtils.logD("ServiceListener", "writeData success. modelName : " + channel.modelName);
    }

    /**
     * A failure is logged at the same debug level as a success.
     */
    public void onError(DAIError error) {
        LogUtils.logD("ServiceListener", "writeData error. modelName : " + channel.modelName);
    }
}
