/*
 * Builds the anonymity info request and passes it to the network adapter, which reports the
 * outcome to the caller's listener. The one-argument overload delegates with
 * needRefreshAccountCache set to false.
 */
package com.taobao.ugc.component.model;

import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnonymousInfoLoader {

    public static void getAnonymousInfo(IRemoteListener listener) {
        getAnonymousInfo(false, listener);
    }

    public static void getAnonymousInfo(boolean needRefreshAccountCache, IRemoteListener listener) {
        NetworkRequest mtopRequest = new NetworkRequest("mtop.taobao.ocean.anonymous", "1.0");
        // Both session and ecode are required on this request, and they are set before it is sent.
        mtopRequest.setNeedSession(true);
        mtopRequest.setNeedEcode(true);

        Map<String, Serializable> parameters = new HashMap<>();
        // The flag is sent as a request parameter under the same name, so the caller chooses
        // whether the server refreshes its account cache.
        parameters.put("needRefreshAccountCache", needRefreshAccountCache);
        mtopRequest.setParameters(parameters);

        // Nothing is returned here; the result reaches the caller only through the listener passed
        // in.
        AdapterProvider.getNetAdapter().sendRequest(mtopRequest, listener);
    }
}
