/*
 * Runs one network request for a RequestWrapper off the main thread and reports the raw bytes to
 * the wrapper's listener. doInBackground sends the request synchronously through DegradableNetwork
 * and stores the Response on the owner. onPostExecute then runs on the main thread and reads that
 * shared response to choose success or failure. The owner's cancelled flag and its weak listener
 * reference gate delivery.
 */
package com.taobao.android.detail.sdk.request;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;

import com.taobao.android.trade.boost.request.mtop.RequestListener;

import java.net.HttpURLConnection;

class NetworkTask extends AsyncTask<Void, Void, byte[]> {

    final RequestWrapper owner;
    final Context context;
    final Request request;

    NetworkTask(RequestWrapper owner, Context context, Request request) {
        this.owner = owner;
        this.context = context;
        this.request = request;
    }

    @Override
    protected byte[] doInBackground(Void... params) {
        return syncFetch(params);
    }

    protected byte[] syncFetch(Void... params) {
        byte[] data = null;

        DegradableNetwork degradableNetwork = new DegradableNetwork(context);
        // The response is written to the owner so that deliverResult can read its status code
        // later on the main thread.
        owner.response = degradableNetwork.syncSend(request, null);
        // Any Throwable raised while reading the body is swallowed and leaves data null.
        try {
            data = owner.response.getBytedata();
        } catch (Throwable throwable) {
        }
        return data;
    }

    @Override
    protected void onPostExecute(byte[] data) {
        deliverResult(data);
    }

    protected void deliverResult(byte[] data) {
        if (owner.cancelled) {
            return;
        }
        RequestListener<byte[], Response> requestListener = owner.listenerRef.get();
        if (requestListener == null) {
            return;
        }
        int statusCode = owner.response.getStatusCode();
        // Success needs both status 200 and a body. For example, a 200 whose body could not be
        // read, or any 404, goes to onFailure with the raw response.
        if (statusCode == HttpURLConnection.HTTP_OK && data != null) {
            requestListener.onSuccess(data);
        } else {
            requestListener.onFailure(owner.response);
        }
    }
}
