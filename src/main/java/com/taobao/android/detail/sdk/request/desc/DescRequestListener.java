/*
 * Callback contract for desc loading: the static request reports success or failure, the dynamic
 * request only success.
 */
package com.taobao.android.detail.sdk.request.desc;

import anetwork.channel.Response;

import com.taobao.android.detail.sdk.structure.desc.DescContainer;

public interface DescRequestListener {

    void onStaticRequestSuccess(DescContainer descStructure);
    void onStaticRequestFailure(Response response);
    void onDynamicRequestSuccess(DescContainer descStructure);
}
