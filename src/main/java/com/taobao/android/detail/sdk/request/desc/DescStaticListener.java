/*
 * Handles the static desc request result for DescRequestTask. On success it issues dynamic
 * requests when the structure needs data, then reports the structure; on failure it passes the raw
 * Response through unchanged.
 */
package com.taobao.android.detail.sdk.request.desc;

import anetwork.channel.Response;

import com.taobao.android.detail.sdk.structure.desc.DescStructure;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

class DescStaticListener implements RequestListener {

    final DescRequestTask requestClient;

    DescStaticListener(DescRequestTask requestClient) {
        this.requestClient = requestClient;
    }

    @Override
    public void onFailure(Object arg) {
        handleFailure((Response) arg);
    }

    @Override
    public void onSuccess(Object arg) {
        handleStructure((DescStructure) arg);
    }

    /**
     * Unlike DescMtopListener, this does not assign requestClient.task; it only reads the
     * structure it receives.
     */
    public void handleStructure(DescStructure descStructure) {
        if (descStructure.needRequestData()) {
            requestClient.requestDynamic(descStructure.requestApis);
        }
        // Static success is reported whether or not dynamic requests were issued.
        requestClient.response.onStaticRequestSuccess(descStructure);
    }

    public void handleFailure(Response response) {
        requestClient.response.onStaticRequestFailure(response);
    }
}
