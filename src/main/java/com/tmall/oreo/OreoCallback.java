package com.tmall.oreo;

import android.view.View;

import com.tmall.oreo.exception.OreoException;

/**
 * Result listener passed to OreoSdk.asyncCreateView and refreshView; params carries the request's
 * OreoParams back.
 */
public interface OreoCallback {
    /**
     * 可用的异步接口回调. 用于异步引擎创建View完成后的回调
     *
     * @param name Oreo名字
     * @param view 创建出来的View
     * @param params OreoParams透传过来的参数
     */
    void onSuccess(String name, View view, OreoParams params);

    /**
     * 可用的异步接口回调. 在引擎创建或实例化View的流程出现异常时进行总体的异常回调
     * @param name Oreo名字
     * @param error 异常
     * @param params OreoParams
     */
    void onException(String name, OreoException error, OreoParams params);
}
