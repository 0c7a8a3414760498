/*
 * Base class for business objects that send network requests through MtopRequestWrapper. Requests
 * go either asynchronously, with listener callbacks, or synchronously, returning a typed result.
 * It holds a context, a listener told of its creation, an optional expiry time used by the next
 * async request only, and a timestamp that construction and setContext refresh. After reset()
 * clears all of this, setContext must be called before sending again.
 */
package com.taobao.jusdk.base.business;

import android.content.Context;

import com.taobao.jusdk.base.model.BaseNetRequest;
import com.taobao.jusdk.base.mtopExt.IAsyncFinishedListener;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.base.mtopWrapper.MtopRequestWrapper;
import com.taobao.jusdk.config.AppConfig;
import com.taobao.ju.android.common.util.ExpiredTime;

public class BaseBusiness implements IBusiness {

    protected Context context;
    // 注册的回调
    protected IBusinessListener listener;

    /**
     * Used by the next async request only, then cleared in sendRequest.
     */
    private ExpiredTime expiredTime;

    /**
     * Time of construction or of the last setContext; LeakChecker compares it with the current
     * time to flag businesses that may have leaked.
     */
    private long requestTime;

    protected BaseBusiness(Context context, IBusinessListener listener) {
        this.context = context;
        // A null listener is not stored and gets no onBusinessCreate call.
        if (listener != null) {
            this.listener = listener;
            listener.onBusinessCreate(this);
        }

        this.requestTime = System.currentTimeMillis();
    }

    /**
     * 重置对象
     */
    public void reset() {
        // Until setContext is called again, sends given a non-null ctx throw from checkContext,
        // and the overloads without ctx return false.
        context = null;
        expiredTime = null;
        listener = null;
        requestTime = 0;
    }

    /**
     * Also restarts the request time, so a reused business is not flagged as leaked by its earlier
     * timestamp.
     */
    public void setContext(Context context) {
        this.context = context;
        this.requestTime = System.currentTimeMillis();
    }

    public long getRequestTime() {
        return requestTime;
    }

    /**
     * 注册Business的listener
     */
    public void registerBusinessLister(IBusinessListener listener) {
        // Null is ignored and the current listener kept; unlike the constructor, onBusinessCreate
        // is not called.
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * 给下一次请求设置ExpiredTime
     */
    public void setExpiredTime(ExpiredTime expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * 发送异步请求
     *
     * @param ctx          Context
     * @param request      请求
     * @param outputClass  output 类型
     * @return ctx为null时返回false
     */
    protected boolean sendRequest(Context ctx, int transCode, BaseNetRequest request, Object output,
            INetListener listener, Class<?> outputClass, IAsyncFinishedListener finishedListener) {
        if (ctx == null)
            return false;

        // Checks the stored context field, not ctx, so a reset business throws
        // IllegalStateException here even when a valid ctx is passed.
        checkContext();
        MtopRequestWrapper mw = new MtopRequestWrapper(ctx, request, AppConfig.TTID, listener, output,
                finishedListener);

        if (request.useWua()) {
            mw.useWua();
        }
        // Clearing it after handing it to the wrapper means later requests use no expired time
        // unless it is set again.
        if (expiredTime != null) {
            mw.setExpiredTime(expiredTime);
            expiredTime = null;
        }
        mw.startRequest(transCode, outputClass);
        return true;
    }

    /**
     * 发送异步请求
     */
    protected boolean sendRequest(int transCode, BaseNetRequest request, Object output, INetListener listener, Class<?> outputClass) {
        // Uses the stored context; if that is null the call returns false rather than throwing.
        return sendRequest(context, transCode, request, output, listener, outputClass, null);
    }

    protected boolean sendRequest(int transCode, BaseNetRequest request, INetListener listener, Class<?> outputClass) {
        return sendRequest(context, transCode, request, listener, outputClass);
    }

    /**
     * 以request作为output发送异步请求
     */
    protected boolean sendRequest(Context ctx, int transCode, BaseNetRequest request, INetListener listener, Class<?> outputClass) {
        // The request doubles as the output object the wrapper fills.
        return sendRequest(ctx, transCode, request, request, listener, outputClass, null);
    }

    protected <T> T sendRequestSync(Context ctx, BaseNetRequest request, Class<?> outputClz) {
        if (ctx == null) {
            return null;
        }

        checkContext();
        // The sync path takes no listener and never applies expiredTime, which stays set for the
        // next async send.
        MtopRequestWrapper mw = new MtopRequestWrapper(ctx, request, AppConfig.TTID);

        if (request.useWua()) {
            mw.useWua();
        }

        // Unchecked cast: the caller's T must match what the wrapper returns for outputClz, or a
        // ClassCastException surfaces at the caller's assignment.
        return (T) mw.startRequestSync(outputClz);
    }

    protected <T> T sendRequestSync(BaseNetRequest request, Class<?> outputClz) {
        return sendRequestSync(context, request, outputClz);
    }

    /**
     * 子类实现销毁，销毁UI持有的request
     * @return 是否销毁所有request
     */
    @Override
    public boolean destroyAllRequest() {
        // Default reports true without destroying anything; subclasses override it.
        return true;
    }

    void checkContext() {
        if (context == null)
            throw new IllegalStateException("context is null, the business could be in cache");
    }

}
