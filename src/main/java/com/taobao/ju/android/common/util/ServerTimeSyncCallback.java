/*
 * Receives the result of a server-time request. On success it stores in ServerTimeSynchronizer the
 * difference between the estimated server time and the local clock, and clears its retry count. On
 * error or exception it hands the stored context to ServerTimeSynchronizer.retry. startTime must
 * be the local millisecond time at which the request was sent.
 */
package com.taobao.ju.android.common.util;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

final class ServerTimeSyncCallback extends INetEventAdapter {

    /**
     * Local send time in milliseconds, the base for the round-trip estimate.
     */
    final long startTime;

    /**
     * Kept so retries and super calls get this context instead of the request's reqContext.
     */
    final Context context;


    ServerTimeSyncCallback(long startTime, Context context) {
        this.startTime = startTime;
        this.context = context;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onSuccess(int reqCode, MtopResponse response, BaseOutDo baseOutDo, Object reqContext) {
        // 服务器时间是整个请求的中间点 startTime +
        // (System.currentTimeMillis() - startTime) / 2
        long timeOffset = ((System.currentTimeMillis() - startTime) >> 1)
                + NumberUtil.parseLong(baseOutDo.getData().toString());
        ServerTimeSynchronizer.timeOffset = timeOffset - System.currentTimeMillis();
        // Clears ServerTimeSynchronizer's retry counter after a successful sync.
        ServerTimeSynchronizer.retryCount = 0;
    }

    @Override
    public void onError(int reqCode, MtopResponse response, Object reqContext) throws GenericException {
        super.onError(reqCode, response, context);
        ServerTimeSynchronizer.retry(context);
        Logger2.i(ServerTimeSynchronizer.TAG, "onError, retry..");
    }

    @Override
    public void onException(int reqCode, Object reqContext, GenericException e) {
        super.onException(reqCode, context, e);
        ServerTimeSynchronizer.retry(context);
        Logger2.i(ServerTimeSynchronizer.TAG, "onException, retry..");
    }
}
