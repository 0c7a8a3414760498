/*
 * Lifecycle hooks for cache-aware requests, layered on the mtopsdk cache listener. Each hook gets
 * an action type and the caller's request context; onSuccess also receives the converted
 * BaseOutDo. onException is the only hook that declares no GenericException.
 */
package com.taobao.ju.android.common.base.mtopExt;

import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public interface IMtopCacheListener extends MtopCallback.MtopCacheListener {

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
