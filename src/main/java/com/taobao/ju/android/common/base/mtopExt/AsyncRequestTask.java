/*
 * Runs an MtopExt request off the UI thread and hands the outcome back on it. buildResult tries a
 * cached response when the request is a CachableRequest with a positive expire time. Otherwise it
 * makes a synchronous request, lets the auto-login interceptor replace a session-invalid response,
 * and retries on an illegal-sign response. It then caches successful responses, converts the
 * result to ext.mClazz and notifies the async-finished listeners. The UI-side hooks all delegate
 * to the matching do* methods on the shared MtopExt.
 */
package com.taobao.ju.android.common.base.mtopExt;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.base.json.DateTimeUtils;
import com.taobao.ju.android.common.base.mtopWrapper.CachableRequest;
import com.taobao.ju.android.common.JuAppConfig;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.event.TrackEvent;

import java.util.Iterator;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

/**
 * MtopRequest 异步请求task
 */
class AsyncRequestTask extends AsyncTaskExt{

    private static final String TAG = "MtopExt";

    final MtopExt ext;
    final int requestType;

    AsyncRequestTask(MtopExt ext,int requestType){
        this.ext = ext;
        this.requestType = requestType;
    }

    @Override
    protected Object onDoAsync() throws GenericException {
        return buildResult();
    }


    @Override
    protected void onUIAfter(Object result) throws GenericException{
        MtopExt.ResponseHolder response = (MtopExt.ResponseHolder)result;
        finish(response);
    }


    @Override
    protected void onUIBefore() throws GenericException {
        ext.doUIBefore();
    }

    protected MtopExt.ResponseHolder buildResult() throws GenericException {
        boolean isMtopCache = false;
        SimpleCache simpleCache = null;
        String key = null;
        MtopResponse mtopResponse = null;
        // The cache is used only when all three conditions hold; a null or zero expire time always
        // goes to the network.
        if (ext.baseNetRequest instanceof CachableRequest && ext.mExpireTime != null && ext.mExpireTime.toMilli() > 0) {
            isMtopCache = true;
            simpleCache = JuAppConfig.getInstance().getSimpleCache();
            key = ((CachableRequest)ext.baseNetRequest).getCacheKey();
            long nowMills = SystemClock.elapsedRealtime();
            long cachedTime = JuAppConfig.getInstance().getCachedTime(key);
            long diffTime = nowMills - cachedTime;
            LogUtil.info(TAG, key + " 距上次缓存：" + diffTime + " 毫秒, 超时时间：" + String.valueOf(ext.mExpireTime));
            // Both times come from elapsedRealtime, so the difference is the entry's age in
            // milliseconds, with a 100 ms margin. With an expire time of 5000 ms, an entry aged
            // 4899 ms is read from cache and one aged 4900 ms is refetched.
            if (diffTime < ext.mExpireTime.toMilli() - 100) {
                //从缓存拿
                try {
                    LogUtil.info(TAG, "从缓存获得");
                    String respString = simpleCache.get(key);
                    // A read or parse failure is only logged; if mtopResponse stays null, the
                    // network path below runs.
                    mtopResponse = JSON.parseObject(respString,MtopResponse.class);
                } catch (Exception e) {
                    LogUtil.error(TAG, e);
                }
            }
        }

        // The network path, taken on a cache miss, an expired entry or a failed read.
        if( mtopResponse == null) {
            long s = System.currentTimeMillis();
            LogUtil.info(TAG, "syncRequest start:" + requestType
                    + ", time:" + DateTimeUtils.getTimestampDatetime(s));
            mtopResponse = ext.syncRequest();
            long e = System.currentTimeMillis();
            LogUtil.info(TAG, "syncRequest return:" + requestType + ", time:"
                    + DateTimeUtils.getTimestampDatetime(e)
                    + ",duration:" + (e - s));

            try{
                // If onCondition matches, intercept's result replaces the response only when it
                // succeeded with a valid session; otherwise an illegal-sign result is retried with
                // type "0". A response the interceptor does not match is retried with type "1"
                // when its sign is illegal.
                if( ext.getAutoLoginIntercepter() != null){
                    if( ext.getAutoLoginIntercepter().onCondition(ext.request, mtopResponse, ext.requestContext)) {
                        MtopResponse intercepter = ext.getAutoLoginIntercepter().intercept(ext.request, mtopResponse, ext.requestContext, ext);
                        if (intercepter != null) {
                            if (intercepter.isApiSuccess() && !intercepter.isSessionInvalid()) {
                                mtopResponse = intercepter;
                            } else if (intercepter != null) {
                                MtopResponse intercepter1 = retryIllegalSign(intercepter,"0");
                                if (intercepter1 != null && intercepter1.isApiSuccess() && !intercepter1.isIllegelSign()) {
                                    mtopResponse = intercepter1;
                                }
                            }
                        }
                    } else {
                        //如果不是自动登录的非法签名，也需要重试。
                        MtopResponse intercepter = retryIllegalSign(mtopResponse,"1");
                        if (intercepter != null && intercepter.isApiSuccess()) {
                            mtopResponse = intercepter;
                        }
                    }
                }
            }catch (Exception e1){
                LogUtil.error(TAG,"auto login intercept exception."+e1.toString());
                //ignore.
            }


            // Only successful responses are written, stamped with elapsedRealtime so the age check
            // above compares like with like.
            if (isMtopCache) {
                if (simpleCache != null && mtopResponse != null && mtopResponse.isApiSuccess()) {
                    try {
                        simpleCache.put(key, JSON.toJSONString(mtopResponse));
                        long currentTimeMills = SystemClock.elapsedRealtime();
                        JuAppConfig.getInstance().updateCachedTime(key, currentTimeMills);
                    } catch (Exception e1) {
                        LogUtil.error(TAG, e1);
                    }
                }
            }
            if( mtopResponse != null) {
                LogUtil.warn(TAG, "mtopresponse:" + mtopResponse.toString());
            }
        }

        // baseOutDo stays null when there is no response or no target class.
        BaseOutDo baseOutDo = null;
        if (mtopResponse != null) {
            if(ext.mClazz != null){
                baseOutDo = MtopConvert.mtopResponseToOutputDO(mtopResponse, ext.mClazz);
            }
        }

        try {
            // Listeners are notified only when the request context implements IRequestContext. A
            // listener exception is wrapped into mGenericException and logged rather than thrown,
            // so the holder is still returned.
            if( ext.getReqContext() != null && ext.getReqContext() instanceof IRequestContext){
                notifyAsyncFinished(mtopResponse, (IRequestContext) ext.getReqContext());
            }
        } catch (Exception e) {
            mGenericException = new GenericException(e.getMessage(), e.getCause());
            LogUtil.error(TAG, e);
        }

        return new MtopExt.ResponseHolder(mtopResponse, baseOutDo);
    }

    /*非法签名时记录埋点并重试*/
    private MtopResponse retryIllegalSign(MtopResponse mtopResponse, String intercerpterType){
        MtopResponse myResponse = null;
        if( mtopResponse != null && mtopResponse.isIllegelSign()){
            try{
                UserTrack.ext(TrackEvent.make(UTCtrlParam.ILLEGEAL_SIGN_HTTP_INVOKE)
                        .add("type",intercerpterType)
                        .add("request",ext.request)
                        .add("response",mtopResponse));

            }catch (Exception e1){
                LogUtil.error(TAG,e1);
            }
            myResponse = ext.syncRequest();
        }
        return myResponse;
    }

    protected void notifyAsyncFinished(MtopResponse mtopResponse,IRequestContext requestContext){
        // Listeners are called in list order with the same response and context; the response may
        // be null.
        if( ext.mAsyncFinishedListeners.size() > 0){
            Iterator<IAsyncFinishedListener> iterator = ext.mAsyncFinishedListeners.iterator();
            while( iterator.hasNext()){
                IAsyncFinishedListener listener =  iterator.next();
                listener.onAsyncFinished(mtopResponse,requestContext);
            }
        }

    }

    protected void finish(MtopExt.ResponseHolder holder) throws GenericException{
        ext.doFinish(holder);
    }

    @Override
    protected void onHandleGenericException(GenericException e) {
        ext.doException(e);
    }

    @Override
    protected void onUITaskEnd() throws GenericException {
        ext.doUITaskEnd();
    }

}
