/*
 * Fetches the channel context with task code 49 through its own listener. A reply whose age is
 * below its cacheTime is stored in JuUserCollectStore; if its e value is also non-empty and its
 * age is below leftTime, a CPS click log is sent with JHS_B2CID. The two static checks measure age
 * as the synchronized server time minus the model's timestamp.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.JuUserCollectStore;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.queryChannelContext.ChannelContext;
import com.taobao.ju.android.common.model.queryChannelContext.Request;
import com.taobao.ju.android.common.model.queryChannelContext.Response;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class QueryChannelBusiness extends BaseBusiness {

    public static final int QUERY_CHANNEL_CONTEXT = 49;
    public static final String TAG = "QueryChannelBusiness";

    /**
     * Constructor for callers that need no business listener; null is passed to the base.
     */
    public QueryChannelBusiness(Context context) {
        super(context, null);
    }

    public QueryChannelBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    public void queryChannelContext() {
        INetListener netListener = new INetListener() {

            @Override
            public void onUITaskEnd(int taskId, Object requestKey) throws GenericException {

            }

            @Override
            public void onUIBefore(int taskId, Object requestKey) throws GenericException {

            }

            @Override
            public void onSuccess(int taskId, MtopResponse mr, BaseOutDo data, Object requestKey) throws GenericException {
                // A null body is ignored without logging.
                if (data != null) {
                    ChannelContext channelModel = null;
                    try {
                        // A failed cast is logged and leaves channelModel null, which both checks
                        // reject.
                        channelModel = (ChannelContext) data.getData();
                    } catch (Exception e) {
                        Logger.e(TAG, e);
                    }

                    // Storing needs only the cache window; the click log additionally needs a
                    // non-empty e and the leftTime window.
                    if (isChannelCacheValid(channelModel)) {
                        JuUserCollectStore.getInstance(AppHolder.getApplication()).setChannelContext(channelModel);
                        if (isChannelValid(channelModel)) {
                            // The click log is sent with a null listener, so its result is not
                            // observed here.
                            new SendCpsClickLogBusiness(AppHolder.getApplication(), null).sendCpsClickLog(channelModel.model.e,
                                    SendCpsClickLogBusiness.JHS_B2CID, null);
                        }
                    }
                }
            }

            @Override
            public void onException(int taskId, Object requestKey, GenericException exp) {
                Logger.e(TAG, exp);
            }

            @Override
            public void onError(int taskId, MtopResponse mr, Object requestKey) throws GenericException {
                Logger.e(TAG, "error");
            }
        };

        Request request = new Request();
        startRequest(QUERY_CHANNEL_CONTEXT, request, netListener, Response.class);
    }

    /**
     * 比较渠道信息是否有效
     * 
     * @param channelModel
     * @return
     */
    public static boolean isChannelValid(ChannelContext channelModel) {
        boolean isValid = false;
        if (null == channelModel || null == channelModel.model) {
            return isValid;
        }

        long left_time = channelModel.model.leftTime;
        long cur_time = channelModel.model.timestamp;

        long nowTime = ServerTimeSynchronizer.getLocalServTime();
        // Valid only when e is non-empty and age stays strictly below leftTime: timestamp 1000,
        // leftTime 500 and server time 1400 give age 400, valid; server time 1500 gives 500, not
        // valid.
        if (!TextUtils.isEmpty(channelModel.model.e) && nowTime - cur_time < left_time) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * 比较渠道信息缓存是否有效
     * 
     * @param channelModel
     * @return
     */
    public static boolean isChannelCacheValid(ChannelContext channelModel) {
        boolean isValid = false;
        if (null == channelModel || null == channelModel.model) {
            return isValid;
        }

        long cache_time = channelModel.model.cacheTime;
        long cur_time = channelModel.model.timestamp;

        long nowTime = ServerTimeSynchronizer.getLocalServTime();
        // Same strict age test against cacheTime, with no check on e, so a model can be stored
        // while isChannelValid still rejects it.
        if (nowTime - cur_time < cache_time) {
            isValid = true;
        }

        return isValid;
    }
}
