/*
 * Fetches a URL synchronously for the template cache through a degradable network and returns the
 * raw response bytes.
 */
package com.taobao.android.detail.sdk.request.main;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.trade.template.manager.TemplateCache;

public class DegradableHttpLoader implements TemplateCache.HttpLoader {
    @Override
    public byte[] loadUrl(String url) {
        RequestImpl requestImpl = new RequestImpl(url);
        DegradableNetwork degradableNetwork = new DegradableNetwork(null);
        // The calling thread waits for the response, and a null response makes the method return
        // null instead of throwing.
        Response response = degradableNetwork.syncSend(requestImpl, null);
        if (response != null) {
            return response.getBytedata();
        } else {
            return null;
        }
    }

}
