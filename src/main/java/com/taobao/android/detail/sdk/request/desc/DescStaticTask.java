/*
 * Parses the main desc MTOP response into a DescStructure on a background thread and passes it to
 * the client's listener on the main thread. Unlike the dynamic task it calls build rather than
 * rebuild and keeps the result local instead of storing it on the client.
 */
package com.taobao.android.detail.sdk.request.desc;

import android.os.AsyncTask;
import android.util.Log;

import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.structure.desc.DescStructure;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 主接口异步解析:AsyncTask
 */
class DescStaticTask extends AsyncTask<MtopResponse, Void, DescStructure> {

    final DescMtopStaticRequestClient client;
    final MtopResponse response;

    DescStaticTask(DescMtopStaticRequestClient client, MtopResponse response) {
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
        // Only the first response is read; null bytedata passes a null string to build.
        if (mtopResponses[0].bytedata != null) {
            s = new String(mtopResponses[0].bytedata);
        }
        DescStructure descStructure = null;
        try {
            descStructure = client.mEngine.build(s);
        } catch (Throwable t) {
            // Any build error leaves descStructure null, which deliverResult then reports as a
            // failure.
            Log.e("MtopDescLayoutClient", "Desc structure building error", t);
        }
        return descStructure;
    }

    protected void deliverResult(DescStructure s) {
        // When the reference yields null, the parsed result is dropped and no callback runs.
        final MtopRequestListener<DescStructure> requestListener = client.mRequestListenerRef.get();
        if (requestListener != null) {
            if (s == null) {
                // Failure carries the MtopResponse held by this task, not the argument given to
                // execute.
                requestListener.onFailure(response);
            } else {
                requestListener.onSuccess(s);
            }
        }
    }
}
