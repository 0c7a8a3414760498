/*
 * Requests the user's anonymous identity info through the shared network adapter. The reply goes
 * straight to the caller's IRemoteListener.
 */
package com.taobao.ugc.component.model;

import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *  获取匿名信息
 * </pre>
 */
public class AnonymousInfo {

    /**
     * 获取匿名信息
     */
    public static void getAnonymousInfo(IRemoteListener listener) {
        // The one-argument form never asks for an account cache refresh.
        getAnonymousInfo(false, listener);
    }

    /**
     * 获取匿名信息
     * @param refresh 是否需要刷新
     */
    public static void getAnonymousInfo(boolean refresh, IRemoteListener listener) {
        // Builds a request to mtop.taobao.ocean.anonymous version 1.0 with the session and ecode
        // flags set. The refresh flag is sent as needRefreshAccountCache; its autoboxed Boolean is
        // Serializable, so it fits the parameter map.
        NetworkRequest request = new NetworkRequest("mtop.taobao.ocean.anonymous",
                "1.0");
        request.setNeedSession(true);
        request.setNeedEcode(true);
        Map<String, Serializable> parameters = new HashMap<String, Serializable>();
        parameters.put("needRefreshAccountCache", refresh);
        request.setParameters(parameters);
        AdapterProvider.getNetAdapter().sendRequest(request, listener);
    }
}
