/*
 * Turns the reply to a server-time request into a clock offset stored in ServerTimeSynchronizer's
 * static fields. On error or exception it hands off to ServerTimeSynchronizer.retry with the saved
 * context.
 */
package com.taobao.ju.android.common.util;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.NumberParser;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

    /**
     * 构造一个返回结果处理的监听器
     *
     */
    final class ServerTimeListener extends INetEventAdapter {

        /**
         * Local time in milliseconds when the request was sent. It is subtracted from
         * System.currentTimeMillis, so it must come from the same clock.
         */
        final long starttime;
        final Context context;

        ServerTimeListener(long starttime, Context context) {
            this.starttime = starttime;
            this.context = context;
        }

        @Override
        public void onSuccess(int actionType, MtopResponse response, BaseOutDo outDo,
                Object extraInfo) {
            long endTime = System.currentTimeMillis();
            long milliSeconds = endTime - starttime;
            // With starttime 1000, endTime 1200 and a server value of 5000, half the 200 ms round
            // trip is 100. The offset is then 100 + 5000 - now, about 3900 when now is read right
            // after endTime.
            ServerTimeSynchronizer.timeOffset = (milliSeconds >> 1)
                    + NumberParser.parseLong(outDo.getData().toString())
                    - System.currentTimeMillis();
            ServerTimeSynchronizer.retryCount = 0; // 成功时，不需要重试了。
        }

        @Override
        public void onError(int actionType, MtopResponse response, Object extraInfo)
                throws GenericException {
            super.onError(actionType, response, context);
            ServerTimeSynchronizer.retry(context);
            LogUtil.i(ServerTimeSynchronizer.TAG, "onError, retry..");
        }

        @Override
        public void onException(int actionType, Object extraInfo, GenericException e) {
            super.onException(actionType, context, e);
            ServerTimeSynchronizer.retry(context);
            LogUtil.i(ServerTimeSynchronizer.TAG, "onException, retry..");
        }
    }
