/*
 * Base for a request that fetches in the background and hands a typed result to a listener. The
 * constructor builds a ParseTask over this object, execute runs it on the AsyncTask thread pool,
 * and subclasses turn the UTF-8 body into T in parseResponse. The listener is held weakly, so a
 * result is dropped once the listener has been collected.
 */
package com.taobao.android.detail.sdk.request;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.Response;

import com.taobao.android.trade.boost.request.mtop.RequestListener;

import java.lang.ref.WeakReference;

public abstract class BaseRequest<T>{

    protected Response response;
    protected Request request;
    protected WeakReference<RequestListener<T, Response>> listenerRef;
    protected boolean cancelled;
    protected AsyncTask<Void, Void, T> task;

    public BaseRequest(Context context, Request request, RequestListener<T, Response> requestListener) {
        this.request = request;
        listenerRef = new WeakReference<RequestListener<T, Response>>(requestListener);
        task = new ParseTask(this, context, request);
    }

    public void execute() {
        // Each instance can run only once, because an AsyncTask cannot be executed twice.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancel() {
        // The flag makes ParseTask skip delivery even after the fetch has finished; cancel(false)
        // does not interrupt a send that is already running.
        cancelled = true;
        task.cancel(false);
    }

    protected abstract T parseResponse(String reponse);
}
