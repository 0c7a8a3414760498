package com.taobao.ju.android.sdk.ext.http;

import anetwork.channel.Response;

import com.taobao.ju.android.sdk.exception.GenericException;

public interface IHttpNetworkListener {

    /**
     * 请求之前块
     * 
     * @param requestId 请求ID
     * @param extraData 请求携带对象
     * @throws GenericException
     */
    void onUIBefore(int requestId, Object extraData) throws GenericException;

    /**
     * 请求成功
     * 
     * @param requestId
     * @param response
     * @param data 应答数据对象
     * @param extraData
     * @throws GenericException
     */
    void onSuccess(int requestId, Response response, Object data, Object extraData) throws GenericException;

    /**
     * 请求错误或者失败
     * 
     * @param requestId 请求ID
     * @param response 应答的具体数据
     * @param extraData 请求携带的携带对象
     * @throws GenericException
     */
    void onError(int requestId, Response response, Object extraData) throws GenericException;

    /**
     * 请求异常（网络故障、系统处理问题等）.
     * 
     * @param requestId 请求ID
     * @param extraData 请求携带的携带对象
     * @param exception 异常对象
     */
    void onException(int requestId, Object extraData, GenericException exception);

    /**
     * 请求已完成
     * 
     * @param requestId 请求ID
     * @param extraData 请求携带的携带对象
     * @throws GenericException
     */
    void onUITaskEnd(int requestId, Object extraData) throws GenericException;
}
