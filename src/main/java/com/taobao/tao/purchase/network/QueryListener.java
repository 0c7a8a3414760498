package com.taobao.tao.purchase.network;

/**
 * 请求结果监听器
 */
public interface QueryListener {
    /**
     * 当请求成功时被调用
     * @param bytes 服务端数据
     * @param localCacheFirst 如果配置了本地缓存，是否优先使用本地缓存
     * @param isLocalCache 是否优先使用了本地缓存
     */
    void onSuccess(byte[] bytes, boolean localCacheFirst, boolean isLocalCache);

    /**
     * 当请求失败时被调用
     * @param isBackgroundRequest    是否是后台请求
     * @param errorCode             服务端返回的错误码
     * @param errorMsg              服务端返回的错误消息
     * @param subCode               服务端返回的子错误码
     * @param httpStatusCode        HTTP状态码
     * @param result                返回的结果字节数组
     * @param isMTOP                是否是MTOP请求发生的错误
     * @param isNetworkError        是否是网络错误
     */
    void onFailure(boolean isBackgroundRequest, String errorCode, String errorMsg,String subCode,int httpStatusCode, byte[] result,boolean isMTOP,boolean isNetworkError);

    /**
     * Called when the request is queued. AdjustQueryListener and BuildOrderQueryListener both
     * leave it empty.
     */
    void onQueue();
}
