/*
 * Rebuilds the desc structure from a dynamic MTOP response on a background thread, then reports
 * the outcome to the client's listener on the main thread. doInBackground decodes the response
 * bytes and calls the engine's rebuild, storing the result in the client's shared mDescStructure.
 * onPostExecute uses this task's hashCode as the identifier for both callbacks.
 */
package com.taobao.android.detail.sdk.request.desc;

import android.os.AsyncTask;
import android.util.Log;

import com.taobao.android.detail.sdk.structure.desc.DescStructure;

import mtopsdk.mtop.domain.MtopResponse;

class DescDynamicTask extends AsyncTask<MtopResponse, Void, DescStructure> {

    final DescDynamicClient client;
    final MtopResponse response;

    DescDynamicTask(DescDynamicClient client, MtopResponse response) {
        this.client = client;
        this.response = response;
    }

    @Override
    protected DescStructure doInBackground(MtopResponse... mtopResponses) {
        return buildStructure(mtopResponses);
    }

    @Override
    protected void onPostExecute(DescStructure s) {
        deliverResult(s);
    }

    protected DescStructure buildStructure(MtopResponse... mtopResponses) {
        String s = null;
        // Only the first response is read; null bytedata is passed to rebuild as a null string
        // rather than skipped.
        if (mtopResponses[0].bytedata != null) {
            s = new String(mtopResponses[0].bytedata);
        }
        try {
            client.mDescStructure = client.mEngine.rebuild(s);
        } catch (Throwable t) {
            // When rebuild throws, the earlier mDescStructure is returned unchanged, so a failed
            // rebuild can still report success.
            Log.e(client.TAG, "Desc structure engine rebuild error: ", t);
        }
        return client.mDescStructure;
    }

    protected void deliverResult(DescStructure s) {
        // When the reference yields null, the result is dropped and neither callback runs.
        final DescMtopRequestListener listener = client.mRequestListenerRef.get();
        if (listener != null) {
            if (s == null) {
                listener.onFailure(hashCode(), response);
            } else {
                // The API that produced this response is removed from the pending requestApis map
                // before success is reported.
                if (client.mDescStructure.requestApis != null && client.mDescStructure.requestApis.containsKey(response.getApi())) {
                    client.mDescStructure.requestApis.remove(response.getApi());
                }
                listener.onSuccess(hashCode(), s);
            }

        }
    }
}
