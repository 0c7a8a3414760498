/*
 * Issues network requests through MtopExtWrapper, either asynchronously with an MtopListener or
 * synchronously with a typed return value. Every overload ends in either the seven-argument
 * startRequest or the three-argument startRequestSync. Both first call checkState, which rejects
 * an object whose context was cleared by reset. An ExpiredTime set beforehand is applied to the
 * next asynchronous request only and then dropped. reset() and setContext() let BusinessManager
 * pool the object and revive it; the request time they maintain feeds the manager's debug leak
 * scan.
 */
package com.taobao.ju.android.common.base.business;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopExt.IAsyncFinishedListener;
import com.taobao.ju.android.common.base.mtopWrapper.MtopExtWrapper;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.BaseNetRequest;
import com.taobao.ju.android.common.util.ExpiredTime;

import mtopsdk.mtop.common.MtopListener;

/**
 * 基础Business类, 新的业务对象一般继承该类, 通过startRequest / startRequestSync 发起网络请求。
 */
public class BaseBusiness implements IBusiness {

    private static final int MAX_CACHE_SIZE = 20;

    // Context
    protected Context mContext;

    // business request 的时间
    private long mRequestTime;
    /* 过期时间 */
    private ExpiredTime expiredTime;

    /* 监听器 */
    protected IBusinessListener businessListener;

    /**
     * Constructor
     */
    protected BaseBusiness(Context context, IBusinessListener businessListener) {
        this.mContext = context;
        // A null listener is not stored, and onBusinessCreate is not called. When the listener is
        // present, the callback runs before any subclass constructor body, so subclass fields are
        // still unset.
        if (businessListener != null) {
            this.businessListener = businessListener;
            businessListener.onBusinessCreate(this);
        }
        // BusinessManager's leak check compares the current time against this stamp.
        this.mRequestTime = System.currentTimeMillis();
    }

    /**
     * Call this method when the business is in cache pool such as
     * {@link com.taobao.ju.android.common.base.business.BusinessManager#businessCache}
     */
    public void reset() {
        // With the context null, checkState throws on any later request until setContext supplies
        // a new one.
        mContext = null;
        expiredTime = null;
        businessListener = null;
        mRequestTime = 0L;
    }

    /**
     * 设置新的Context并更新请求时间
     */
    public void setContext(Context mContext) {
        // Restamping here restarts the leak-check clock for a revived pooled object.
        this.mContext = mContext;
        this.mRequestTime = System.currentTimeMillis();
    }

    /**
     * Debug模式相关
     */
    public long getRequestTime() {
        return mRequestTime;
    }

    public void registerBusinessLister(IBusinessListener listener) {
        // Null is ignored, so this cannot clear the listener; only reset does.
        if (listener != null) {
            businessListener = listener;
        }
    }

    public void setExpiredTime(ExpiredTime time) {
        // Only the asynchronous path reads this; startRequestSync ignores it.
        this.expiredTime = time;
    }

    /**
     * 发起网络请求, context为空时返回false
     */
    protected boolean startRequest(Context context, int requestCode, BaseNetRequest baseNetRequest, Object param,
            MtopListener listener, Class<?> c, IAsyncFinishedListener passiveListener) {
        // A null argument returns false without throwing, before the pooled-state check.
        if (context == null) {
            return false;
        }
        // This checks the mContext field, not the context argument, so a reset object throws even
        // when a valid context is passed.
        checkState();
        MtopExtWrapper manager = new MtopExtWrapper(context, baseNetRequest, EnvConfig.TTID, listener, param, passiveListener);
        if (baseNetRequest.useWua()) {
            manager.useWua();
        }
        // The expiry is consumed once, so a second request goes out without it unless it is set
        // again.
        if (this.expiredTime != null) {
            manager.setExpiredTime(expiredTime);
            this.expiredTime = null; // 置空
        }
        // True means the request was handed to the wrapper, not that it succeeded.
        manager.startRequest(requestCode, c);
        return true;
    }

    protected boolean startRequest(int requestCode, BaseNetRequest baseNetRequest, Object param, MtopListener listener,
            Class<?> c, IAsyncFinishedListener passiveListener) {
        return startRequest(mContext, requestCode, baseNetRequest, param, listener, c, passiveListener);
    }

    public boolean startRequest(int requestCode, BaseNetRequest baseNetRequest, Object param, MtopListener listener,
            Class<?> c) {
        return startRequest(mContext, requestCode, baseNetRequest, param, listener, c, null);
    }

    protected boolean startRequest(int requestCode, BaseNetRequest model, MtopListener listener, Class<?> c) {
        return startRequest(mContext, requestCode, model, listener, c);
    }

    protected boolean startRequest(Context context, final int requestCode, BaseNetRequest model, MtopListener listener,
            Class<?> c) {
        // The model is passed both as the request and as param, so callbacks receive the request
        // object as their param.
        return startRequest(context, requestCode, model, model, listener, c, null);
    }

    /**
     * Invoke network request sync
     */
    @SuppressWarnings("unchecked")
    protected <T> T startRequestSync(Context context, BaseNetRequest model, Class<?> calssz) {
        // A null context gives null rather than an exception.
        if (context == null) {
            return null;
        }
        checkState();
        MtopExtWrapper manager = new MtopExtWrapper(context, model, EnvConfig.TTID);
        if (model.useWua()) {
            manager.useWua();
        }
        // The unchecked cast means a mismatch between T and calssz surfaces as a
        // ClassCastException where the caller assigns the result.
        return (T) manager.startRequestSync(calssz);
    }

    protected <T> T startRequestSync(BaseNetRequest model, Class<?> calssz) {
        return startRequestSync(mContext, model, calssz);
    }

    @Override
    public boolean destroyAllRequest() {
        return true;
    }

    /**
     * 检查Business是否已被释放到缓存中
     */
    void checkState() {
        // This also fires for an object constructed with a null context, not only for one that was
        // pooled.
        if (mContext == null)
                throw new IllegalStateException("context is null, the business could be in cache");
    }
}
