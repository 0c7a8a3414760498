/*
 * Fetches a request's body for a BaseRequest in the background, decodes it as UTF-8 and lets the
 * owner's parseResponse build the result, then delivers that result on the main thread. Like
 * NetworkTask, it stores the Response on the owner so delivery can read the status code. It skips
 * delivery when the owner was cancelled or the weakly held listener is gone.
 */
package com.taobao.android.detail.sdk.request;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.degrade.DegradableNetwork;

import com.taobao.android.trade.boost.request.mtop.RequestListener;

import java.net.HttpURLConnection;

class ParseTask extends AsyncTask {

    final BaseRequest owner;
    final Context context;
    final Request request;

    ParseTask(BaseRequest owner, Context context, Request request) {
        this.owner = owner;
        this.context = context;
        this.request = request;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchAndParse((Void[]) params);
    }

    protected Object fetchAndParse(Void... params) {
        Object data = null;

        DegradableNetwork degradableNetwork = new DegradableNetwork(context);
        owner.response = degradableNetwork.syncSend(request, null);
        // With no response nothing is parsed. Any decoding or parsing Throwable is swallowed and
        // leaves data null.
        if (owner.response != null) {
            try {
                String response = new String(owner.response.getBytedata(), "utf-8");
                data = owner.parseResponse(response);
            } catch (Throwable throwable) {
            }
        }
        return data;
    }

    @Override
    protected void onPostExecute(Object data) {
        if (owner.cancelled) {
            return;
        }
        RequestListener requestListener = (RequestListener) owner.listenerRef.get();
        if (requestListener == null) {
            return;
        }
        // A missing response counts as status 0, which leads to onFailure with a null response.
        int statusCode = owner.response != null ? owner.response.getStatusCode() : 0;
        // Success needs status 200 and a non-null parsed result, so a 200 whose body failed to
        // parse still reports failure.
        if (statusCode == HttpURLConnection.HTTP_OK && data != null) {
            requestListener.onSuccess(data);
        } else {
            requestListener.onFailure(owner.response);
        }
    }
}
