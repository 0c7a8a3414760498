/*
 * Turns an MTOP response into a NodeBundleInfo off the main thread and passes it to the requesting
 * client's listener. doInBackground decodes the body bytes and converts them into a ComponentNode.
 * onPostExecute then delivers the wrapped result on the UI thread.
 */
package com.taobao.android.detail.sdk.request.sku;

import android.os.AsyncTask;

import com.taobao.android.detail.sdk.model.node.ComponentNode;
import com.taobao.android.detail.sdk.model.node.NodeBundleInfo;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.structure.NodeBundleConverter;

import mtopsdk.mtop.domain.MtopResponse;

class SkuParseTask extends AsyncTask<MtopResponse, Void, NodeBundleInfo> {

    final SkuRequestClient client;

    SkuParseTask(SkuRequestClient client) {
        this.client = client;
    }

    @Override
    protected NodeBundleInfo doInBackground(MtopResponse... params) {
        return parseResponse(params);
    }

    @Override
    protected void onPostExecute(NodeBundleInfo nodeBundleInfo) {
        deliverResult(nodeBundleInfo);
    }

    protected NodeBundleInfo parseResponse(MtopResponse... params) {
        String jsonString = null;
        // Only the first response is read, and any others are ignored. An empty argument array
        // throws here.
        MtopResponse mtopResponse = params[0];
        // A response with no body leaves jsonString null, and that null goes to the converter
        // unchanged.
        if (mtopResponse.bytedata != null) {
            jsonString = new String(mtopResponse.bytedata);
        }
        NodeBundleConverter converter = new NodeBundleConverter();
        ComponentNode componentNode = converter.convertResponseToNodeBundle(jsonString);
        return new NodeBundleInfo(componentNode);
    }

    protected void deliverResult(NodeBundleInfo nodeBundleInfo) {
        // The listener is looked up only at delivery time, not when the task starts.
        MtopRequestListener<NodeBundleInfo> listener = client.mRequestListenerRef.get();
        // With no listener left, the parsed result is dropped without a callback.
        if (null != listener) {
            listener.onSuccess(nodeBundleInfo);
        }
    }
}
