/*
 * Runs one HTTP request on a background thread, decodes its body as UTF-8, lets the subclass's
 * processResponse turn it into T, and then reports the parsed value or the raw response to a
 * weakly held listener on the main thread. The constructor only builds the task, execute starts
 * it, and cancel stops the callback. The response field is written in doInBackground and read
 * later in onPostExecute.
 */
package com.taobao.android.detail.sdk.request;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;

import com.taobao.android.trade.boost.request.mtop.RequestListener;

import java.lang.ref.WeakReference;

/**
 * Like HttpDownloadClient, except that the body is decoded as UTF-8 and turned into T by the
 * subclass.
 */
public abstract class HttpRequestClient<T> {
    protected AsyncTask<Void, Void, T> asyncTask;
    protected WeakReference<RequestListener<T, Response>> listenerRef;
    protected Request request;
    protected Response response;
    /**
     * Set by cancel() and checked in onPostExecute; once it is true, no callback is delivered.
     */
    protected boolean stopped;

    public HttpRequestClient(final Context context, final Request request, RequestListener<T, Response> listener) {
        this.request = request;
        // Held weakly, so the listener gets a callback only while something else still references
        // it.
        this.listenerRef = new WeakReference(listener);
        this.asyncTask = new AsyncTask<Void, Void, T>() {
            protected T doInBackground(Void... params) {
                Object result = null;
                DegradableNetwork degradableNetwork = new DegradableNetwork(context);
                HttpRequestClient.this.response = degradableNetwork.syncSend(request, null);
                // If there is no response, the result stays null.
                if(HttpRequestClient.this.response != null){
                    try {
                        // If getBytedata returns null, the String constructor throws, and the
                        // catch below leaves result null.
                        String responseString = new String(HttpRequestClient.this.response.getBytedata(), "utf-8");
                        // processResponse runs on the background thread. If it throws or returns
                        // null, the listener gets onFailure.
                        result = HttpRequestClient.this.processResponse(responseString);
                    } catch (Throwable e) {
                        // ignore
                    }
                }
                // Unchecked cast: processResponse already returned T, so nothing is converted
                // here.
                return (T)result;
            }

            protected void onPostExecute(T result) {
                if (!stopped) {
                    RequestListener<T, Response> listener = HttpRequestClient.this.listenerRef.get();
                    if (listener != null) {
                        // Success requires status 200 and a non-null parsed result.
                        if (response != null && (response.getStatusCode() == 200) && (result != null)) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailure(response);
                        }
                    }
                }
            }
        };
    }

    public void cancel() {
        this.stopped = true;
        // Passing false lets an in-flight request finish; the stopped flag alone blocks the
        // callback.
        this.asyncTask.cancel(false);
    }

    public void execute() {
        // An AsyncTask can run only once, so a second call on the same instance throws
        // IllegalStateException.
        this.asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Receives the decoded text; an empty body arrives as an empty string, not null.
     */
    protected abstract T processResponse(String responseString);
}
