/*
 * Request subclass that turns the desc response body into a DescStructure using the owning
 * DescRequestTask's engine. It stores the result on that task's shared task field, and
 * parseResponse returns the same object.
 */
package com.taobao.android.detail.sdk.request.desc;

import android.content.Context;
import android.util.Log;

import anetwork.channel.Request;

import com.taobao.android.detail.sdk.request.BaseRequest;
import com.taobao.android.detail.sdk.structure.desc.DescStructure;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

class DescBuildRequest extends BaseRequest {

    final DescRequestTask requestClient;

    DescBuildRequest(DescRequestTask requestClient, Context context, Request request, RequestListener requestListener) {
        super(context, request, requestListener);
        this.requestClient = requestClient;
    }

    @Override
    protected Object parseResponse(String body) {
        return buildStructure(body);
    }

    protected DescStructure buildStructure(String body) {
        try {
            // The structure is written to the task field rather than a local, so it stays on the
            // owning DescRequestTask after parsing.
            requestClient.task = requestClient.engine.build(body);
        } catch (Throwable t) {
            Log.e("DescRequestClient", "desc structure engine build error.");
        }
        // If build throws, the field keeps its previous value, either null or an earlier
        // structure, and that value is returned.
        return requestClient.task;
    }
}
