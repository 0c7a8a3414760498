/*
 * Downloads a request's body on a background thread and reports either the bytes or the response
 * to a weakly held listener. The constructor only builds the task; execute() starts it on the
 * shared thread pool, and cancel() sets a flag that onPostExecute checks before any callback.
 */
package com.taobao.android.detail.sdk.request;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;

import com.taobao.android.trade.boost.request.mtop.RequestListener;

import java.lang.ref.WeakReference;

public class HttpDownloadClient {
    protected AsyncTask<Void, Void, byte[]> asyncTask;
    /**
     * Weak, so this client does not keep the listener alive; once it is collected, the result is
     * silently dropped.
     */
    protected WeakReference<RequestListener<byte[], Response>> listenerRef;
    protected Request request;
    protected Response response;
    protected boolean stopped;

    public HttpDownloadClient(final Context context, final Request request, RequestListener<byte[], Response> listener) {
        this.request = request;
        this.listenerRef = new WeakReference(listener);
        this.asyncTask = new AsyncTask<Void, Void, byte[]>() {
            protected byte[] doInBackground(Void... params) {
                byte[] bytes = null;
                DegradableNetwork degradableNetwork = new DegradableNetwork(context);
                HttpDownloadClient.this.response = degradableNetwork.syncSend(request, null);
                try {
                    // Any failure here leaves bytes null, which onPostExecute treats as failure.
                    bytes = HttpDownloadClient.this.response.getBytedata();
                } catch (Throwable e) {
                    // ignore
                }
                return bytes;
            }

            protected void onPostExecute(byte[] result) {
                if (!HttpDownloadClient.this.stopped) {
                    RequestListener<byte[], Response> listener = HttpDownloadClient.this.listenerRef.get();
                    if (listener != null) {
                        // Success needs status 200 and non-null bytes; otherwise onFailure gets
                        // the response, which may be null.
                        if (HttpDownloadClient.this.response != null && (HttpDownloadClient.this.response.getStatusCode() == 200) && (result != null)) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailure(HttpDownloadClient.this.response);
                        }
                    }
                }
            }
        };
    }

    public void cancel() {
        this.stopped = true;
        this.asyncTask.cancel(false);
    }

    public void execute() {
        this.asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
