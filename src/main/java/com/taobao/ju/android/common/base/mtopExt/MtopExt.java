/*
 * Builds network requests from BaseNetRequest objects and runs them either synchronously or on a
 * ParallelTask. The task's background step can serve a cached response, retry after an automatic
 * login or an illegal-sign result, and store successful responses. build converts the request by
 * reflection, adds a custom-tag header for mtop.ju. APIs and sets the request method; startRequest
 * then runs the task, whose callbacks forward to doUIBefore, runAsync, doFinish and doUITaskEnd.
 * The background result reaches doFinish in a ResponseHolder and is sorted into onSuccess or
 * onError on a listener that implements IMtopExtListener or IMtopCacheListener. A static result
 * checker sees each response before the listener does.
 */
package com.taobao.ju.android.common.base.mtopExt;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.base.intercepter.AutoLoginIntercepter;
import com.taobao.ju.android.common.base.intercepter.IMtopPostIntercepter;
import com.taobao.ju.android.common.base.mtopWrapper.CachableRequest;
import com.taobao.ju.android.common.base.util.TimeFormatter;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.BaseNetRequest;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ExpiredTime;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.ParallelTask;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.track.builder.TrackBuilder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;
import mtopsdk.mtop.util.ReflectUtil;

public class MtopExt extends MtopBuilder {

    private static final String TAG = "MtopExt";

    private Context mContext;

    /**
     * Set by cancelRequest and reset by startRequest; while it is true, doFinish skips the
     * listener callbacks.
     */
    private boolean mIsCancled = false;

    private AsyncTask mAsyncTask;

    /**
     * Created lazily by getAutoLoginIntercepter and dropped in doUITaskEnd, so each started
     * request gets a new interceptor with a fresh one-count latch.
     */
    private IMtopPostIntercepter mAutoLoginIntercepter;

    private BaseNetRequest baseNetRequest;
    /**
     * Cache lifetime; a null or non-positive value turns off the response cache in runAsync.
     */
    private ExpiredTime mExpireTime;

    /**
     * Caller-chosen value handed back unchanged in every listener callback, so one listener can
     * tell requests apart.
     */
    private int mRequestType = 0;

    /**
     * Target type for converting the response into a BaseOutDo; null skips the conversion.
     */
    private Class<?> mClazz;

    /**
     * Notified on the background step of runAsync, before any UI callback; because this is a set,
     * adding the same listener twice keeps one entry.
     */
    private Set<IAsyncFinishedListener> mAsyncFinishedListeners = new HashSet<IAsyncFinishedListener>();

    /**
     * Static, so one checker applies to all instances.
     */
    private static IMtopResultChecker sMtopResultChecker;

    private MtopRequest mtopRequest;

    protected MtopExt(Context context, BaseNetRequest request, MtopRequest mtopRequest,
            String ttid) {
        super(mtopRequest, ttid);
        // Only the application context is kept; doFinish uses it to read string resources.
        mContext = context.getApplicationContext();
        baseNetRequest = request;
    }

    public MtopExt registeListener(MtopListener listener) {
        // Sets the listener field inherited from MtopBuilder; only IMtopExtListener or
        // IMtopCacheListener implementations receive callbacks from this class.
        this.listener = listener;
        return this;
    }

    private IMtopPostIntercepter getAutoLoginIntercepter() {
        // Returns null for requests that do not need a session, which turns off both the
        // auto-login step and the sign retry in runAsync.
        if (mAutoLoginIntercepter == null && request.isNeedSession())
            mAutoLoginIntercepter = new AutoLoginIntercepter(mContext);
        return mAutoLoginIntercepter;
    }

    public boolean registerAsyncFinishedListener(IAsyncFinishedListener listener) {
        return mAsyncFinishedListeners.add(listener);
    }

    public boolean clearAsyncFinishedListener(IAsyncFinishedListener listener) {
        return mAsyncFinishedListeners.remove(listener);
    }

    public boolean clearAllAsyncFinishedListener(IAsyncFinishedListener listener) {
        // The argument is ignored; all listeners are removed.
        mAsyncFinishedListeners.clear();
        return true;
    }

    public static void setMtopResultChecker(IMtopResultChecker checkerExt) {
        sMtopResultChecker = checkerExt;
    }

    public void setExpiredTime(ExpiredTime seconds) {
        this.mExpireTime = seconds;
    }

    /**
     * 构造一个MtopExt对象
     */
    public static MtopExt build(Context context, BaseNetRequest baseNetRequest, String reqTypeStr) {
        // Without a context nothing is built and callers get null.
        if (context == null) {
            return null;
        }

        // Mtop is initialised with the app's TTID before the request is converted and the builder
        // is created.
        Mtop.instance(context, EnvConfig.TTID);
        MtopRequest mtopRequest = convertToMtopRequest(baseNetRequest);
        String apiStr = mtopRequest.getApiName();
        Logger.w(TAG, "mtoprequest:" + mtopRequest.toString());

        Map<String, String> headerParams = getPersonalCustomTags(context);
        // reqTypeStr is passed to MtopBuilder as its ttid argument.
        MtopExt mtopBuilder = new MtopExt(context, baseNetRequest, mtopRequest, reqTypeStr);
        // The header is added only for API names starting with mtop.ju. and only when
        // getPersonalCustomTags found a tag; an API named mtop.ju.item.get with a stored tag gets
        // x-jhsd, any other prefix never does.
        if (!TextUtils.isEmpty(apiStr) && apiStr.startsWith("mtop.ju.") && headerParams.size() >= 1) {
            mtopBuilder.headers(headerParams);
        }

        // methodType() must return the name of a MethodEnum constant; otherwise valueOf throws
        // IllegalArgumentException.
        mtopBuilder.reqMethod(MethodEnum.valueOf(baseNetRequest.methodType()));

        return mtopBuilder;
    }

    /**
     * Resets the canceled flag and stores the type and target class before the task starts,
     * because the task callbacks read these fields.
     */
    public void startRequest(final int requestType, final Class<?> clazz) {
        mClazz = clazz;
        mIsCancled = false;
        mRequestType = requestType;

        resetMtopListener();

        mAsyncTask = new ParallelTask() {

            @Override
            protected Object onDoAsync() throws GenericException {
                return runAsync();
            }

            @Override
            protected void onUIAfter(Object result) throws GenericException {
                finish((ResponseHolder) result);
            }

            @Override
            protected void onUIBefore() throws GenericException {
                doUIBefore();
            }

            protected ResponseHolder runAsync() throws GenericException {

                MtopResponse mtopResponse = null;
                boolean isJHSCachable = false;
                String cacheKey = null;
                SimpleCache cache = null;
                // The cache is consulted only for CachableRequest instances with a positive
                // expiry; the key comes from the request itself.
                if (baseNetRequest instanceof CachableRequest && mExpireTime != null
                        && mExpireTime.toMilli() > 0) {
                    cache = JuAppState.getInstance().getSimpleCache();
                    isJHSCachable = true;
                    cacheKey = ((CachableRequest) baseNetRequest).getCacheKey();
                    // Age in milliseconds on the elapsedRealtime clock, the same clock whose value
                    // is stored with updateCachedTime below.
                    long cacheTime = SystemClock.elapsedRealtime()
                            - JuAppState.getInstance().getCachedTime(cacheKey);
                    Logger.i(TAG, cacheKey + " 距上次缓存：" + cacheTime + " 毫秒, 超时时间："
                            + mExpireTime);
                    // The cached entry is reused only if it is more than 100 ms younger than the
                    // expiry. With a 60000 ms expiry, an entry aged 30000 ms is reused, while one
                    // aged 59950 ms is not (59950 is not below 59900) and the network is called.
                    if (cacheTime < mExpireTime.toMilli() - 100) {
                        try {
                            Logger.i(TAG, "从缓存获得");
                            // A parse failure falls back to null, which sends the request over the
                            // network below.
                            mtopResponse = JSON.parseObject(cache.get(cacheKey), MtopResponse.class);
                        } catch (Exception e) {
                            Logger.e(TAG, e);
                            mtopResponse = null;
                        }
                    }
                }

                // Login, sign retries and caching all run only when no cached response was used.
                if (mtopResponse == null) {
                    long start = System.currentTimeMillis();
                    Logger.i(TAG, "syncRequest start:" + requestType +
                            ", time:" + TimeFormatter.getTimestampDatetime(start));
                    mtopResponse = syncRequest();
                    Logger.i(TAG, "syncRequest return:" + requestType + ", time:" + TimeFormatter.getTimestampDatetime(System.currentTimeMillis()) +
                            ",duration:" + (System.currentTimeMillis() - start));

                    try {
                        if (getAutoLoginIntercepter() != null) {
                            // True for a session-invalid response to a request that needs ecode;
                            // the interceptor then logs in, blocks this background thread and
                            // resends.
                            if (getAutoLoginIntercepter().onCondition(request, mtopResponse,
                                    requestContext)) {
                                MtopResponse tempMtopResponse = getAutoLoginIntercepter()
                                        .intercept(request, mtopResponse, requestContext, MtopExt.this);
                                // A null result, from a timeout, a failed login or an exception,
                                // keeps the original response.
                                if (tempMtopResponse != null) {
                                    // A resent response that still failed gets one more resend,
                                    // but only if it is an illegal-sign result. That second
                                    // response replaces the original only when it succeeded with a
                                    // valid sign; otherwise the original stays.
                                    if (!tempMtopResponse.isApiSuccess() || tempMtopResponse.isSessionInvalid()) {
                                        tempMtopResponse = retryWithSign(tempMtopResponse, "0");
                                        if (tempMtopResponse != null && tempMtopResponse.isApiSuccess() && !tempMtopResponse.isIllegelSign()) {
                                            mtopResponse = tempMtopResponse;
                                        }
                                    } else {
                                        mtopResponse = tempMtopResponse;
                                    }
                                }
                            } else {
                                // Without a login step, an illegal-sign response is resent once,
                                // and the retry replaces it only on API success.
                                MtopResponse tempMtopResponse = retryWithSign(mtopResponse, "1");
                                if (tempMtopResponse != null && tempMtopResponse.isApiSuccess()) {
                                    mtopResponse = tempMtopResponse;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception here leaves mtopResponse as it was before the failing
                        // step.
                        Logger.e(TAG, "auto login intercept exception." + e.toString());
                    }

                    // Only successful network responses are cached. Each is stored as JSON
                    // together with the current elapsedRealtime, so the age check above can use
                    // it.
                    if (isJHSCachable && cache != null && mtopResponse != null && mtopResponse.isApiSuccess()) {
                        try {
                            cache.put(cacheKey, JSON.toJSONString(mtopResponse));
                            long time = SystemClock.elapsedRealtime();
                            JuAppState.getInstance().updateCachedTime(cacheKey, time);
                        } catch (Exception ex) {
                            Logger.e(TAG, ex);
                        }
                    }
                    if (mtopResponse != null) {
                        Logger.w(TAG, "mtopresponse:" + mtopResponse.toString());
                    }
                }

                // Conversion needs both a response and a target class; otherwise outDo is null.
                BaseOutDo outDo = mtopResponse != null && mClazz != null ? MtopConvert
                        .mtopResponseToOutputDO(mtopResponse, mClazz) : null;
                try {
                    // Async listeners are told only when the request context implements
                    // IRequestContext.
                    if (getReqContext() != null && getReqContext() instanceof IRequestContext)
                        notifyAsyncFinished(mtopResponse, (IRequestContext) getReqContext());
                } catch (Exception e) {
                    // A listener exception is kept in mGenericException instead of being thrown,
                    // so the response is still returned.
                    mGenericException = new GenericException(e.getMessage(), e.getCause());
                    Logger.e(TAG, e);
                }
                return new ResponseHolder(mtopResponse, outDo);
            }

            private MtopResponse retryWithSign(MtopResponse response, String type) {
                // Resends only illegal-sign responses, after recording a tracking event with the
                // type, request and response; any other response returns null, so callers keep
                // what they had. The type is 0 for a resend after login and 1 without one.
                if (response != null && response.isIllegelSign()) {
                    try {
                        JuUserTrack.ext(TrackBuilder.make(
                                UTCtrlParam.ILLEGEAL_SIGN_HTTP_INVOKE).
                                add("type", type).
                                add("request", request).
                                add("response", response));
                    } catch (Exception ex) {
                        Logger.e(TAG, ex);
                    }
                    return syncRequest();
                }
                return null;
            }

            protected void notifyAsyncFinished(MtopResponse response, IRequestContext requestContext) {
                if (mAsyncFinishedListeners.size() > 0) {
                    for (IAsyncFinishedListener listener : mAsyncFinishedListeners) {
                        listener.onAsyncFinished(response, requestContext);
                    }
                }
            }

            // Called from onUIAfter with the ResponseHolder built by runAsync.
            protected void finish(ResponseHolder responseHolder) throws GenericException {
                doFinish(responseHolder);
            }

            @Override
            protected void onHandleGenericException(GenericException e) {
                doException(e);
            }

            @Override
            protected void onUITaskEnd() throws GenericException {
                doUITaskEnd();
            }
        }.fireOnParallel();

    }

    /**
     * 通过这个方法直接获取请求API返回的原生结果，requestContext和header参数仍然有效.
     */
    public MtopResponse startRequestSync() {
        // Calls syncRequest directly, skipping the cache, auto-login, sign retries, async
        // listeners and listener callbacks.
        return syncRequest();
    }

    public boolean isTaskCanceled() {
        return mIsCancled;
    }

    public void cancelRequest() {
        Logger.d(TAG, "cancelRequest");
        // The flag stops doFinish from calling the listener even if the task still completes;
        // cancel(true) may also interrupt the background thread, for example one waiting on the
        // login latch.
        mIsCancled = true;
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
    }

    private void doUIBefore() throws GenericException {
        if (listener != null) {
            // A listener implementing both interfaces is called twice here, once per interface.
            if (listener instanceof IMtopExtListener)
                ((IMtopExtListener) listener).onUIBefore(mRequestType, getReqContext());
            if (listener instanceof IMtopCacheListener)
                ((IMtopCacheListener) listener).onUIBefore(mRequestType, getReqContext());
        }
    }

    private void doException(GenericException exception) {
        if (listener != null) {
            if (listener instanceof IMtopExtListener)
                ((IMtopExtListener) listener).onException(mRequestType, getReqContext(), exception);
            if (listener instanceof IMtopCacheListener)
                ((IMtopCacheListener) listener).onException(mRequestType, getReqContext(), exception);

        }
    }

    private void doFinish(ResponseHolder responseHolder) throws GenericException {
        // The checker runs before the cancel and listener checks, so it also sees responses of
        // canceled requests and may receive null; a GenericException it throws stops the listener
        // callback.
        if (sMtopResultChecker != null)
            sMtopResultChecker.checkMTopResult(responseHolder.response);

        if (mIsCancled || (listener == null || (!(listener instanceof IMtopExtListener) && !(listener instanceof IMtopCacheListener)))) {
            Logger.d(TAG, "doFinish no callback");
            return;
        }

        // Unlike doUIBefore, a listener implementing both interfaces gets only the
        // IMtopExtListener result callback.
        if (listener instanceof IMtopExtListener)
            doFinish(responseHolder, (IMtopExtListener) listener);
        else if (listener instanceof IMtopCacheListener)
            doFinish(responseHolder, (IMtopCacheListener) listener);

    }


    public void doFinish(ResponseHolder responseHolder, IMtopExtListener mtopExtListener) throws GenericException {
        MtopResponse r = responseHolder.response;
        // A response is classed by the first matching check. A session-invalid response therefore
        // reaches onError with its own message, before the network and server-error checks that
        // overwrite retMsg with a localized text.
        if (r == null) {
            mtopExtListener.onError(mRequestType, null, getReqContext());
        } else if (r.isSessionInvalid()) {
            mtopExtListener.onError(mRequestType, r, getReqContext());
            Logger.d(TAG, "listener onError callback");
        } else if (r.isNoNetwork()) {
            String msg = mContext.getResources().getString(R.string.jhs_no_net_error);
            r.setRetMsg(msg);
            mtopExtListener.onError(mRequestType, r, getReqContext());
            Logger.d(TAG, "listener onError callback. " + msg);
        } else if (r.isApiLockedResult()) {
            mtopExtListener.onError(mRequestType, r, getReqContext());
        } else if (r.isSystemError() || r.isExpiredRequest() || r.is41XResult() || r.isNetworkError()
                || r.isMtopSdkError()) {
            String msg = mContext.getResources().getString(R.string.jhs_server_busy);
            r.setRetMsg(msg);
            mtopExtListener.onError(mRequestType, r, getReqContext());
            Logger.d(TAG, "listener onError callback. " + msg);
        } else if ("ANDROID_SYS_JSONDATA_PARSE_ERROR".equals(r.getRetCode()) ||
                "ANDROID_SYS_JSONDATA_BLANK".equals(r.getRetCode())) {
            // Response bodies that could not be parsed, or were blank, are reported with a generic
            // data-error message.
            r.setRetMsg(mContext.getResources().getString(R.string.jhs_data_error));
            mtopExtListener.onError(mRequestType, r, getReqContext());
        } else if (r.isApiSuccess()) {
            // Only the success path hands the converted outDo to the listener.
            mtopExtListener.onSuccess(mRequestType, r, responseHolder.outDo, getReqContext());
            Logger.d(TAG, "listener onSuccess callback");
        } else {
            // Any remaining failure is passed on with the server's own retMsg.
            mtopExtListener.onError(mRequestType, r, getReqContext());
            Logger.d(TAG, "listener onError callback");
        }
    }

    public void doFinish(ResponseHolder responseHolder, IMtopCacheListener iMtopCacheListener) throws GenericException {
        // Same classification as the IMtopExtListener overload, delivered to an
        // IMtopCacheListener.
        MtopResponse r = responseHolder.response;
        if (r == null) {
            iMtopCacheListener.onError(mRequestType, null, getReqContext());
        } else if (r.isSessionInvalid()) {
            iMtopCacheListener.onError(mRequestType, r, getReqContext());
            Logger.d(TAG, "listener onError callback");
        } else if (r.isNoNetwork()) {
            String msg = mContext.getResources().getString(R.string.jhs_no_net_error);
            r.setRetMsg(msg);
            iMtopCacheListener.onError(mRequestType, r, getReqContext());
            Logger.d(TAG, "listener onError callback. " + msg);
        } else if (r.isApiLockedResult()) {
            iMtopCacheListener.onError(mRequestType, r, getReqContext());
        } else if (r.isSystemError() || r.isExpiredRequest() || r.is41XResult() || r.isNetworkError()
                || r.isMtopSdkError()) {
            String msg = mContext.getResources().getString(R.string.jhs_server_busy);
            r.setRetMsg(msg);
            iMtopCacheListener.onError(mRequestType, r, getReqContext());
            Logger.d(TAG, "listener onError callback. " + msg);
        } else if ("ANDROID_SYS_JSONDATA_PARSE_ERROR".equals(r.getRetCode()) ||
                "ANDROID_SYS_JSONDATA_BLANK".equals(r.getRetCode())) {
            r.setRetMsg(mContext.getResources().getString(R.string.jhs_data_error));
            iMtopCacheListener.onError(mRequestType, r, getReqContext());
        } else if (r.isApiSuccess()) {
            iMtopCacheListener.onSuccess(mRequestType, r, responseHolder.outDo, getReqContext());
            Logger.d(TAG, "listener onSuccess callback");
        } else {
            iMtopCacheListener.onError(mRequestType, r, getReqContext());
            Logger.d(TAG, "listener onError callback");
        }
    }

    private void doUITaskEnd() throws GenericException {
        // Clearing the interceptor lets the next startRequest build a new one, because an
        // interceptor's latch is not replaced after it has been counted down.
        if (mAutoLoginIntercepter != null)
            mAutoLoginIntercepter = null;
        if (listener != null) {
            if (listener instanceof IMtopExtListener)
                ((IMtopExtListener) listener).onUITaskEnd(mRequestType, getReqContext());
            if (listener instanceof IMtopCacheListener)
                ((IMtopCacheListener) listener).onUITaskEnd(mRequestType, getReqContext());
        }
    }

    private void resetMtopListener() {
        if (!mIsCancled && listener == null) {
        }
    }

    /**
     * 将外部的BaseNetRequest对象封装成MTOP的MtopRequest对象
     */
    public static MtopRequest convertToMtopRequest(BaseNetRequest baseNetRequest) {
        // A null BaseNetRequest yields an empty MtopRequest.
        MtopRequest mtopRequest = new MtopRequest();
        if (baseNetRequest != null) {
            // URL-level fields and data fields are both read from the request by reflection; the
            // data map is stored twice, as a serialized string and as the raw map.
            ReflectUtil.parseUrlParams(mtopRequest, baseNetRequest);
            Map<String, String> dataParams = parseDataParams(baseNetRequest);
            mtopRequest.setData(ReflectUtil.converMapToDataStr(dataParams));
            mtopRequest.dataParams = dataParams;
        }
        return mtopRequest;
    }

    private static Map<String, String> parseDataParams(BaseNetRequest basenetRequest) {
        // The inner map is detached before the reflective parse and merged afterwards, so its
        // entries override parsed entries with the same key. The inner map is then restored on
        // the request.
        Map<String, String> innerMaps = basenetRequest.getInnerMap();
        if (innerMaps != null)
            basenetRequest.setInnerMap(null);
        Map<String, String> dataParams = ReflectUtil.parseDataParams(basenetRequest);
        if (innerMaps != null) {
            dataParams.putAll(innerMaps);
            basenetRequest.setInnerMap(innerMaps);
        }
        return dataParams;
    }

    private static Map<String, String> getPersonalCustomTags(Context context) {
        Map<String, String> headerParams = new HashMap<String, String>();
        JuAppState juAppState = JuAppState.getInstance();
        String cacheKey = null;

        // The in-memory tag wins; the saved preference is read only when the app state has none.
        if (juAppState != null && !TextUtils.isEmpty(juAppState.personalCustomTags)) {
            cacheKey = juAppState.personalCustomTags;
        } else {
            cacheKey = PrefsUtil.getString(AppHolder.getApplication(),
                    "SP_SETTING", "persional_custom_key",
                    null);
        }
        // An empty map tells build to add no header.
        if (!TextUtils.isEmpty(cacheKey))
            headerParams.put("x-jhsd", cacheKey);
        return headerParams;
    }

    /**
     * Carries the raw response and its converted BaseOutDo from runAsync to doFinish; either may
     * be null.
     */
    public static class ResponseHolder {
        MtopResponse response;
        BaseOutDo outDo;

        public ResponseHolder(MtopResponse r, BaseOutDo d) {
            response = r;
            outDo = d;
        }
    }

    /**
     * Installed through setMtopResultChecker; throwing a GenericException stops the normal
     * listener callback in doFinish.
     */
    public interface IMtopResultChecker {
        void checkMTopResult(MtopResponse mtopResponse) throws GenericException;
    }
}
