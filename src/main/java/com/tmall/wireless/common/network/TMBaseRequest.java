/*
 * Serves as the base for typed requests. It holds cancel, cache and refresh flags and a string
 * tag, and it hands a response to a single listener. Subclasses supply sendRequest and
 * parseResponseDelegate; parseResponse only forwards raw bytes to the latter. The flags are plain
 * fields, so acting on them is left to the code that reads them.
 */
package com.tmall.wireless.common.network;

/**
 * TMBaseRequest 定义请求的基类和基本请求方法， 具体请求根据逻辑要求定义 所有请求都需要返回继承TMBaseResponse的结果
 */
public abstract class TMBaseRequest<T extends TMBaseResponse> {
    /**
     * Only a flag; nothing in this class stops a sendRequest that is already running.
     */
    protected boolean mCanceled = false;
    protected boolean mShouldCache = false;// 是否需要缓存
    protected boolean mNeedRefresh = false;// 该请求是否需要马上刷新
    // 收到response时回调的listener
    protected TMBaseResponse.Listener mListener;
    private String mTag;

    /**
     * 取消本次请求
     */
    public void cancel() {
        // Same as setCanceled(true); only setCanceled(false) clears it again.
        setCanceled(true);
    }

    /**
     * 判断本次请求是否被取消
     *
     * @return 是否取消
     */
    public boolean isCanceled() {
        return mCanceled;
    }

    public void setCanceled(boolean canceled) {
        mCanceled = canceled;
    }

    public boolean isShouldCache() {
        return mShouldCache;
    }

    public void setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
    }

    public boolean isNeedRefresh() {
        return mNeedRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        mNeedRefresh = needRefresh;
    }

    /**
     * 把response交给注册的listener
     *
     * @param response 返回的数据
     * @see TMBaseResponse
     */
    public void deliverResponse(TMBaseResponse response) {
        // With no listener registered, the response is dropped silently.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * 注册监听回来事件监听
     *
     * @see TMBaseResponse
     */
    public void setListener(TMBaseResponse.Listener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mListener = listener;
    }

    public String getTag() {
        return mTag;
    }

    /**
     * 标记request tag，用于分类request
     *
     * @param tag 分类tag
     */
    public void setTag(String tag) {
        this.mTag = tag;
    }

    /**
     * 把从服务器返回的buffer转换成定义的Response接口
     *
     * @param data buffer数据
     * @return 转换后的数据
     */
    public T parseResponse(byte[] data) {
        // Public entry point from raw bytes to the typed response; any parsing is done by the
        // subclass's delegate.
        return parseResponseDelegate(data);
    }

    /**
     * 接受Response回应，由各子request进行转换
     *
     * @param response 服务器返回的数据
     * @return 转换后的数据
     */
    protected abstract T parseResponseDelegate(byte[] response);

    /**
     * 发送请求实体到服务器
     */
    public abstract T sendRequest();
}
