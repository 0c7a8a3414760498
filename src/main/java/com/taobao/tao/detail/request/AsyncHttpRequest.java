/*
 * Base for an HTTP call that runs off the main thread. The constructor wraps the request in a
 * DegradableRequestTask, execute starts it on AsyncTask's shared thread pool, and a subclass turns
 * the result into T through parseResult.
 */
package com.taobao.tao.detail.request;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.Response;

import java.lang.ref.WeakReference;

public abstract class AsyncHttpRequest<T>{

    protected Request request;
    protected Response response;
    protected AsyncTask<Void, Void, T> task;
    /**
     * Held weakly, so get() can return null once the listener has been collected.
     */
    protected WeakReference<HttpRequestListener<T>> listenerRef;
    protected boolean cancelled;







    public AsyncHttpRequest(Context context, Request request, HttpRequestListener<T> listener) {
        this.request = request;
        this.listenerRef = new WeakReference<HttpRequestListener<T>>(listener);
        task = new DegradableRequestTask(this, context, request);
    }

    public void execute(){
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
    public void cancel(){
        // cancel(false) does not interrupt a task that is already running, so the flag records the
        // cancel separately.
        cancelled = true;
        task.cancel(false);
    }
    protected abstract T parseResult(String url);


}
