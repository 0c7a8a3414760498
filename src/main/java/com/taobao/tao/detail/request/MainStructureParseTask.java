/*
 * Turns a main detail MtopResponse into a DetailStructure2 on a background thread and reports the
 * outcome to the MainRequestClient's listener on the main thread. Parsing reads the client's TTID,
 * default layout and context; notification hides the client's mask view first, then calls
 * onSuccess with the structure or onFailure with the stored response.
 */
package com.taobao.tao.detail.request;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.taobao.tao.detail.node.DetailNodeConfig;
import com.taobao.tao.detail.structure.DetailStructure2;
import com.taobao.tao.detail.structure.LayoutPageBuilder;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.MtopResponse;

class MainStructureParseTask extends AsyncTask<MtopResponse, Void, Object> {
    final MainRequestClient client;
    final MtopResponse response;


    MainStructureParseTask(MainRequestClient client, MtopResponse response) {
        this.client = client;
        this.response = response;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }


    protected Object doInBackground(MtopResponse... args) {
        return parseStructure(args);
    }


    protected void onPostExecute(Object result) {
        notifyListener((DetailStructure2) result);
    }


    protected DetailStructure2 parseStructure(MtopResponse... responses) {
        DetailStructure2 structure = null;
        // The first execute argument is what gets parsed, decoded with the platform default
        // charset, while the constructor's response is the one attached to the structure and
        // passed to onFailure; a null body hands null to the builder.
        String json = (responses[0].getBytedata() != null ? new String(responses[0].getBytedata()) : null);

        try {
            // Sets a static field read through DetailNodeConfig before building, so the build sees
            // this client's TTID.
            DetailNodeConfig.ttid = client.mTTID;
            LayoutPageBuilder builder = new LayoutPageBuilder(client.mDefaultLayout).initTemplateManager(client.mContext);
            structure = builder.build(json);
        } catch (Throwable t) {
            // Any build error is logged and leaves structure null, which notifyListener reports as
            // a failure.
            Log.e(MainRequestClient.TAG, "Main structure building error", t);
        }

        if (structure != null) {
            structure.mtopResponse = response;
        }

        return structure;
    }


    protected void notifyListener(DetailStructure2 structure) {
        // The mask is hidden on both success and failure, before the listener runs.
        if (client.mMask != null) {
            client.mMask.setVisibility(View.GONE);
        }
        MtopRequestListener<DetailStructure2> listener = client.mRequestListenerRef.get();
        if (listener != null) {
            if (structure == null) {
                listener.onFailure(response);
            } else {
                listener.onSuccess(structure);
            }
        }
    }
}
