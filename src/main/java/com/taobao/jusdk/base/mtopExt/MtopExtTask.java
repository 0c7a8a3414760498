/*
 * Executes one MTOP request for an MtopExt owner through the AsyncTaskExt hooks. For a
 * CachableRequest with an expire time, a cached JSON response younger than that time is used
 * instead of the network. Otherwise the request is sent synchronously. When an auto-login
 * interceptor is set, an invalid-session response may be replaced by a re-login retry, or an
 * illegal-sign response is re-sent once. A successful network result is cached along with the
 * current elapsed time. Async-finished listeners are then notified when the owner's context is an
 * IRequestContext, and the result goes to owner.doFinish.
 */
package com.taobao.jusdk.base.mtopExt;

import android.os.SystemClock;

import com.alibaba.akita.util.AkitaLog;
import com.alibaba.fastjson.JSON;
import com.taobao.jusdk.JuLocalDataManager;
import com.taobao.jusdk.base.cache.SimpleCache;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.CachableRequest;
import com.taobao.jusdk.base.task.AsyncTaskExt;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.Iterator;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;

class MtopExtTask extends AsyncTaskExt {

    final MtopExt owner;

    MtopExtTask(MtopExt owner) {
        this.owner = owner;
    }

    @Override
    protected void onResult(Object result) throws GenericException {
        this.deliverResponse((MtopResponse) result);
    }

    @Override
    protected Object work() throws GenericException {
        return this.fetchResponseWithCache();
    }

    @Override
    protected void prepare() throws GenericException {
        owner.doUIBefore();
    }

    protected MtopResponse fetchResponseWithCache() throws GenericException {
        
        /*-----------cache控制, start--------------*/
        boolean isCacheable = false;
        MtopResponse response = null;
        String cacheKey = null;
        SimpleCache mtopCache = null;
        
        // Caching needs both a CachableRequest and a non-null expire time. Without them, response
        // stays null here and the network is always used.
        if (owner.baseNetRequest instanceof CachableRequest && owner.mExpireTime != null) {
            isCacheable = true;
            mtopCache = JuLocalDataManager.getInstance().getSimpleCache();
            //build cache key
            cacheKey = ((CachableRequest) owner.baseNetRequest).getCacheKey();
            
            //check from cache
            long elapsedTime = SystemClock.elapsedRealtime() - JuLocalDataManager.getInstance().getCachedTime(cacheKey);
            AkitaLog.i("MtopExt", cacheKey + " 距上次联网：" + elapsedTime + " 毫秒, 超时时间：" + String.valueOf(owner.mExpireTime));
            // The 100 ms margin treats an entry as expired slightly early. For example, with a
            // 60000 ms expire time, an entry that is 59950 ms old fails 59950 < 59900 and is
            // refetched.
            if (elapsedTime < owner.mExpireTime.toMilli() - 100) {
                try {
                    AkitaLog.i("MtopExt", "从缓存获得");
                    final String resCache = mtopCache.get(cacheKey);
                    // Any exception while reading or parsing leaves response null, which falls
                    // through to the network request below.
                    response = JSON.parseObject(resCache, MtopResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    response = null;
                }
            } else {
                response = null;
            }
        }
        
        /*-----------cache控制, end--------------*/
        
        if (response == null) {
            //联网
            response = owner.syncRequest();
            try {
                // The interceptor branch runs only when an interceptor is set. Any exception
                // inside it keeps the original network response.
                if (owner.getAutoLoginIntercepter() != null) {
                    if (owner.getAutoLoginIntercepter().onCondition(owner.request, response, owner.requestContext)) {
                        MtopResponse responseTemp = owner.getAutoLoginIntercepter().intercept(owner.request, response,
                                owner.requestContext, owner);
                        // The re-login result is kept only if it succeeded with a valid session.
                        // Otherwise it is re-sent if it reports an illegal sign, tracked with type
                        // "0".
                        if (responseTemp != null && responseTemp.isApiSuccess() && !responseTemp.isSessionInvalid()) {
                            response = responseTemp;
                        } else {
                            responseTemp = retryAfterIllegalSign(responseTemp, "0");
                            if (responseTemp != null && responseTemp.isApiSuccess() && !responseTemp.isIllegelSign())
                                response = responseTemp;
                        }
                    } else {
                        // With no session problem, an illegal-sign response is re-sent once,
                        // tracked as "1", and the retry is kept only if it succeeded.
                        MtopResponse responseRe = retryAfterIllegalSign(response, "1");
                        if (responseRe != null && responseRe.isApiSuccess()) {
                            response = responseRe;
                        }
                    }
                }
            } catch (Exception e) {
                AkitaLog.e("MtopExt", "auto login intercept exception." + e.toString());
            }
            
            /*----------------处理cache, start--------------*/
            if (isCacheable && mtopCache != null && response != null && response.isApiSuccess()) {
                try {
                    mtopCache.put(cacheKey, JSON.toJSONString(response));
                    long currentTime = SystemClock.elapsedRealtime() ; 
                    JuLocalDataManager.getInstance().updateCachedTime(cacheKey, currentTime) ; 
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            /*----------------处理cache, end--------------*/
            if (response != null) {
                AkitaLog.w("MtopExt", "mtopresponse:" + response.toString());
            }
        }
        
        try {
            // Listener exceptions are stored in the inherited error field instead of propagating,
            // and the response is still returned.
            if (owner.getReqContext() != null && owner.getReqContext() instanceof IRequestContext) {
                notifyAsyncFinished(response, (IRequestContext) owner.getReqContext());
            }
        } catch (Exception e) {
            error = new GenericException(e.getMessage(), e.getCause());
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Returns null unless the given response is an illegal-sign failure. In that case it records a
     * tracking event named with the type suffix, then sends the request again and returns whatever
     * that retry yields. A tracking failure does not stop the retry.
     */
    private MtopResponse retryAfterIllegalSign(MtopResponse response, String type) {
        MtopResponse responseTemp = null;
        if (response != null && response.isIllegelSign()) {
            try {
                UserTrackFacade.extEvent(
                        "IllegealSignHttpInvoke" + type,
                        TrackParams.make(UTCtrlParam.EVENT)
                                .add("request", ((MtopBuilder) owner).request)
                                .add("response", response));
            } catch (Exception e) {
                e.printStackTrace();
            }
            responseTemp = owner.syncRequest();
        }
        return responseTemp;
    }

    /**
     * Calls each registered listener in iteration order with the same response and context. A
     * listener exception skips the remaining listeners and is caught by the caller.
     */
    protected void notifyAsyncFinished(MtopResponse response, IRequestContext requestContext) {
        if (owner.mAsyncFinishedListeners.size() > 0) {
            for (Iterator<IAsyncFinishedListener> iterator = owner.mAsyncFinishedListeners.iterator(); iterator
                    .hasNext();) {
                IAsyncFinishedListener listener = iterator.next();
                listener.onAsyncFinished(response, requestContext);
            }
        }
    }

    /**
     * The response may be null, for example after a failed request, and is passed to the owner as
     * is.
     */
    protected void deliverResponse(MtopResponse response) throws GenericException {
        owner.doFinish(response);
    }

    @Override
    protected void onError(GenericException exceptionHolder) {
        // Errors and the end of the task are forwarded to the owner's handlers.
        owner.doException(exceptionHolder);
    }

    @Override
    protected void finish() throws GenericException {
        owner.doUITaskEnd();
    }

}
