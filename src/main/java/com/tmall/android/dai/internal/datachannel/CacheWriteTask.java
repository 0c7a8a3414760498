/*
 * Turns a successful remote read response into a local cache row on a background thread. The body
 * is decoded as UTF-8 text and stored under the response's api and version plus the service's
 * digest of the request, so queryCache can find it again.
 */
package com.tmall.android.dai.internal.datachannel;

import android.text.TextUtils;

import com.tmall.android.dai.internal.util.LogUtils;

import mtopsdk.mtop.domain.MtopResponse;

class CacheWriteTask implements Runnable {

    final DataChannelService service;
    final DataChannelRequest request;

    final long expireIn;
    final MtopResponse response;

    CacheWriteTask(DataChannelService service, DataChannelRequest request, MtopResponse response, long expireIn) {
        this.service = service;
        this.request = request;
        this.response = response;
        this.expireIn = expireIn;
    }

    @Override
    public void run() {
        try {
            DataChannelCache cache = new DataChannelCache();
            cache.setData(new String(response.getBytedata(), 0, response.getBytedata().length, "UTF-8"));
            // An empty body means there is nothing to cache; any failure, such as a missing byte
            // body, is logged and the write dropped.
            if (!TextUtils.isEmpty(cache.getData())) {
                cache.setApi(response.getApi() + ":" + response.getV());
                cache.setParam(service.paramKey(request));
                cache.setExpireIn(expireIn);
                service.saveCache(cache);
            }
        } catch (Exception e) {
            LogUtils.logW("DataChannelService", e.getMessage(), e);
        }
    }
}
