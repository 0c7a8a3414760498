/*
 * Turns an mtop SKU response into a NodeBundleWrapper off the main thread and hands it to the
 * owning client's listener. doInBackground converts the response bytes to a NodeBundle through
 * DetailFeatures. onPostExecute then delivers the wrapped result on the UI thread.
 */
package com.taobao.android.detail.sdk.request.sku;

import android.os.AsyncTask;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.structure.DetailFeatures;

import mtopsdk.mtop.domain.MtopResponse;

class SkuResponseTask extends AsyncTask<MtopResponse, Void, NodeBundleWrapper> {

    final SkuRequestClient client;

    /* package */ SkuResponseTask(SkuRequestClient client) {
        this.client = client;
    }

    @Override
    protected NodeBundleWrapper doInBackground(MtopResponse... params) {
        return parseResponse(params);
    }

    @Override
    protected void onPostExecute(NodeBundleWrapper result) {
        notifySuccess(result);
    }

    /* 在后台线程中把响应解析为NodeBundle */
    protected NodeBundleWrapper parseResponse(MtopResponse... params) {
        // 第零步：取byte[]
        String jsonOriginalString = null;
        // Only the first response is read. When it carries no byte data, the converter receives
        // null instead of a string.
        if (params[0].getBytedata() != null) {
            jsonOriginalString = new String(params[0].getBytedata());
        }
        DetailFeatures features = new DetailFeatures();
        NodeBundle nodeBundleOrigin = features.convertResponseToNodeBundle(jsonOriginalString);
        return new NodeBundleWrapper(nodeBundleOrigin);
    }

    protected void notifySuccess(NodeBundleWrapper result) {
        // If the listener is no longer there, the parsed result is thrown away.
        MtopRequestListener<NodeBundleWrapper> listener = client.mRequestListenerRef.get();
        if (listener != null) {
            listener.onSuccess(result);
        }
    }
}
