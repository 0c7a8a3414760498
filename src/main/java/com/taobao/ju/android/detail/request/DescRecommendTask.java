/*
 * Turns an MTOP response into a DescContainer off the main thread, then passes it to the owning
 * client's listener. doInBackground expects the MtopResponse as its first argument and builds from
 * it; onPostExecute passes the result, possibly null, to the listener.
 */
package com.taobao.ju.android.detail.request;

import android.os.AsyncTask;
import android.util.Log;

import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.structure.desc.DescContainer;

import mtopsdk.mtop.domain.MtopResponse;

class DescRecommendTask extends AsyncTask<Object, Object, Object> {
    final DescRecommendRequestClient client;

    DescRecommendTask(DescRecommendRequestClient c) {
        this.client = c;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return parseResponse((MtopResponse) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((DescContainer) result);
    }

    protected DescContainer parseResponse(MtopResponse... mtopResult) {
        DescContainer result = null;
        // Bytes are decoded with the platform default charset; missing bytes leave the string
        // null, and the build step receives null.
        String dataStr = (mtopResult[0].getBytedata() != null) ? new String(mtopResult[0].getBytedata()) : null;
        // Every occurrence of this key is rewritten to components before building.
        if (dataStr != null && dataStr.contains("desc_recommend_seemore_linjia")) {
            dataStr = dataStr.replace("desc_recommend_seemore_linjia", "components");
        }

        try {
            result = client.mEngine.build(dataStr);
        } catch (Throwable t) {
            Log.e(DescRecommendRequestClient.TAG, "Desc structure building error", t);
        }
        return result;
    }

    protected void deliverResult(DescContainer desc) {
        MtopRequestListener<DescContainer> listener = client.mRequestListenerRef.get();
        if (listener != null) {
            listener.onSuccess(desc);
        }
    }
}
