/*
 * Runs one network request off the main thread through DegradableNetwork, decodes the body as
 * UTF-8 and hands it to the owning AsyncHttpRequest for parsing, then reports back on the main
 * thread. The task and its AsyncHttpRequest share state: the raw response is stored on
 * client.response in the background, and the cancelled flag and listener reference are read
 * afterwards in onPostExecute.
 */
package com.taobao.tao.detail.request;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.degrade.DegradableNetwork;

import com.taobao.verify.Verifier;

class DegradableRequestTask<T> extends AsyncTask<Void, Void, T> {
    final Context context;
    final AsyncHttpRequest<T> client;
    final Request request;


    DegradableRequestTask(AsyncHttpRequest<T> client, Context context, Request request) {
        this.client = client;
        this.context = context;
        this.request = request;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }


    protected T doInBackground(Void... args) {
        return sendAndParse(args);
    }


    /**
     * Any exception while decoding or parsing leaves result null, which onPostExecute then reports
     * as a failure.
     */
    protected T sendAndParse(Void... args) {
        T result = null;
        DegradableNetwork degradableNetwork = new DegradableNetwork(context);
        // Stored on the client rather than returned, so onPostExecute can read its status code and
        // pass it to onFailure.
        client.response = degradableNetwork.syncSend(request, null);
        String json = null;
        if (client.response != null) {
            try {
                json = new String(client.response.getBytedata(), "utf-8");
                result = client.parseResult(json);
            } catch (Throwable e) {
            }
        }
        return result;
    }


    protected void onPostExecute(T result) {
        // A cancelled request reports nothing to the listener.
        if (client.cancelled) {
            return;
        }
        // If the reference no longer yields a listener, the result is dropped.
        HttpRequestListener<T> listener = client.listenerRef.get();
        if (listener != null) {
            // Success needs a response, status 200 and a non-null parsed result; for example a 200
            // whose body failed to parse still goes to onFailure.
            if (client.response != null && client.response.getStatusCode() == 200 && result != null) {
                listener.onSuccess(result);
            } else {
                listener.onFailure(client.response);
            }
        }
    }
}
