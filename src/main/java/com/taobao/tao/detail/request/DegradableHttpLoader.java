/*
 * Fetches a URL's bytes for the template manager with one synchronous send through
 * DegradableNetwork. The calling thread blocks until the response arrives.
 */
package com.taobao.tao.detail.request;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.trade.template.manager.TemplateManager;

public class DegradableHttpLoader implements TemplateManager.HttpLoader {

    @Override
    public byte[] loadUrl(String url) {
        RequestImpl request = new RequestImpl(url);
        DegradableNetwork network = new DegradableNetwork(null);
        Response response = network.syncSend(request, null);
        // If there is no response, the result is null rather than an exception.
        byte[] data = response != null?response.getBytedata():null;
        return data;
    }
}
