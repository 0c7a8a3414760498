/*
 * Pairs one Request with a NetworkTask that fetches raw bytes off the main thread and reports them
 * to a weakly held listener. NetworkTask reads and writes this object's response, cancelled and
 * listenerRef fields, so those fields are the state the two share.
 */
package com.taobao.android.detail.sdk.request;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.Response;

import com.taobao.android.trade.boost.request.mtop.RequestListener;

import java.lang.ref.WeakReference;

public class RequestWrapper {

    protected Response response;
    protected Request request;
    protected WeakReference<RequestListener<byte[], Response>> listenerRef;
    protected boolean cancelled;
    protected AsyncTask<Void, Void, byte[]> task;

    public RequestWrapper(Context context, Request request, RequestListener<byte[], Response> requestListener) {
        this.request = request;
        listenerRef = new WeakReference<RequestListener<byte[], Response>>(requestListener);
        task = new NetworkTask(this, context, request);
    }

    public void execute() {
        // Each wrapper can run only once, because an AsyncTask cannot be executed twice.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancel() {
        // Setting the flag makes delivery a no-op even after the fetch has finished; cancel(false)
        // lets a send that is already running complete.
        cancelled = true;
        task.cancel(false);
    }
}
