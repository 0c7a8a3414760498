/*
 * Converts a SKU MtopResponse into a NodeBundle wrapped in NodeBundleHelper in the background,
 * then hands it to the SkuRequestClient's listener on the main thread. Unlike the main-structure
 * task it has no failure path: whatever the builder returns is wrapped and passed to onSuccess.
 */
package com.taobao.tao.detail.request;

import android.os.AsyncTask;

import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.NodeBundleHelper;
import com.taobao.tao.detail.structure.LayoutPageBuilder;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.MtopResponse;

class SkuResponseParseTask extends AsyncTask<MtopResponse, Void, Object> {
    final SkuRequestClient client;


    SkuResponseParseTask(SkuRequestClient client) {
        this.client = client;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }


    protected Object doInBackground(MtopResponse... args) {
        return parseSku(args);
    }


    protected void onPostExecute(Object consume) {
        notifyListener((NodeBundleHelper) consume);
    }


    protected NodeBundleHelper parseSku(MtopResponse... responses) {
        String json = (responses[0].getBytedata() != null ? new String(responses[0].getBytedata()) : null);

        // A null default layout is passed since only convertResponseToNodeBundle is called, not
        // build.
        LayoutPageBuilder builder = new LayoutPageBuilder(null);
        NodeBundle nodeBundle = builder.convertResponseToNodeBundle(json);
        NodeBundleHelper nodeBundleWrapper = new NodeBundleHelper(nodeBundle);
        return nodeBundleWrapper;
    }


    protected void notifyListener(NodeBundleHelper wrapper) {
        // If the reference no longer yields a listener, the parsed result is dropped.
        MtopRequestListener<NodeBundleHelper> listener = client.mRequestListenerRef.get();
        if (listener != null) {
            listener.onSuccess(wrapper);
        }
    }
}
