/*
 * Callbacks for loading a description: the static request reports either a parsed structure or the
 * raw failed Response, while the dynamic request reports success only.
 */
package com.taobao.android.detail.sdk.request.desc;

import anetwork.channel.Response;

import com.taobao.android.detail.sdk.structure.desc.DescStructure;

/**
 * 详描请求监听
 */
public interface DescRequestListener {
    void onStaticRequestSuccess(DescStructure descStructure);

    void onStaticRequestFailure(Response response);

    void onDynamicRequestSuccess(DescStructure descStructure);
}
