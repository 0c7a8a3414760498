/*
 * The same lifecycle hooks as IMtopCacheListener, layered on the plain mtopsdk MtopListener
 * instead of the cache listener. Each hook gets an action type and request context, and onSuccess
 * adds the converted BaseOutDo.
 */
package com.taobao.ju.android.common.base.mtopExt;

import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public interface IMtopExtListener extends MtopListener {

    void onUIBefore(int actionType, Object requestContext) throws GenericException;

    /**
     * 异步请求抛出异常
     */
    void onException(int actionType, Object requestContext, GenericException throwable);


    void onUITaskEnd(int actionType, Object requestContext) throws GenericException;

    /**
     * 请求失败结果
     */
    void onError(int actionType, MtopResponse mtopResponse, Object requestContext) throws GenericException;

    /**
     * 成功后的回调
     */
    void onSuccess(int actionType, MtopResponse mtopResponse, BaseOutDo object, Object requestContext) throws GenericException;
}
