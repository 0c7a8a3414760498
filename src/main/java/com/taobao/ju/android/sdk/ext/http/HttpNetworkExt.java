/*
 * Sends one HTTP request to a fixed URL through an anetwork HttpNetwork and reports the outcome to
 * a registered IHttpNetworkListener, tagging every callback with requestCode and requestContext.
 * startRequest wraps a blocking syncSend in a ParallelTask. The task's UI-side steps notify the
 * listener before the send, hand the Response to handleResponse afterwards, and signal task end.
 * handleResponse sorts the status code into success or error and turns the body into a String or a
 * fastjson object. Call registeListener before startRequest, because every notification is skipped
 * while listener is null.
 */
package com.taobao.ju.android.sdk.ext.http;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;
import anetwork.channel.http.HttpNetwork;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.ParallelTask;

import java.net.HttpURLConnection;
import java.net.URI;

public class HttpNetworkExt {

    public static interface IMtopResultChecker {

        /**
         * 用于处理一些业务错误
         * 
         * @param response
         * @throws GenericException
         */
        public void checkMTopResult(Response response) throws GenericException;

    }

    private IHttpNetworkListener listener;

    private Request request;

    private Network network;

    /**
     * Caller-set object passed to syncSend and echoed back in each listener callback; it is read
     * when used, so changing it mid-request changes what later callbacks see.
     */
    public Object requestContext;

    private boolean canceled = false;

    /**
     * Counts retryRequest restarts: the first three calls restart the request and raise it to 3,
     * and the fourth resets it and reports an error.
     */
    private int retryCount = 0;

    private int requestCode = 0;

    /**
     * Holds only the most recent task; starting again replaces it, so cancelRequest reaches just
     * the latest one.
     */
    private AsyncTask task;

    private Class<?> responseClass;

    public static HttpNetworkExt build(Context context, String url) {
        return new HttpNetworkExt(context, url);
    }

    protected HttpNetworkExt(Context context, String url) {
        // URI.create throws IllegalArgumentException for a malformed url, so build fails before
        // any network object exists.
        request = new RequestImpl(URI.create(url));
        network = new HttpNetwork(context);
    }

    public HttpNetworkExt registeListener(IHttpNetworkListener listener) {
        this.listener = listener;
        return this;
    }

    public void startRequest() {
        startRequest(0, null);
    }

    public void startRequest(Class<?> responseClass) {
        startRequest(0, responseClass);
    }

    public void startRequest(int requestCode, Class<?> responseClass) {
        this.responseClass = responseClass;
        // Cleared so that a request restarted after cancelRequest delivers its result again.
        canceled = false;
        this.requestCode = requestCode;
        task = new ParallelTask() {

            @Override
            protected Object onDoAsync() throws GenericException {
                return doRequest();
            }

            @Override
            protected void onUIAfter(Object result) throws GenericException {
                handleResponse((Response) result);
            }

            @Override
            protected void onUIBefore() throws GenericException {
                notifyUIBefore();
            }

            protected Response doRequest() throws GenericException {
                // Blocks until the response arrives; the result then passes through onUIAfter to
                // handleResponse.
                return network.syncSend(request, requestContext);
            }

            protected void handleResponse(Response result) throws GenericException {
                HttpNetworkExt.this.handleResponse(result);
            }

            @Override
            protected void onHandleGenericException(GenericException e) {
                // A GenericException raised from the task's steps ends up here and is forwarded to
                // listener.onException.
                notifyException(e);
            }

            @Override
            protected void onUITaskEnd() throws GenericException {
                notifyUITaskEnd();
            }

        }.fireOnParallel();
    }

    public boolean isTaskCanceled() {
        return canceled;
    }

    public void cancelRequest() {
        // The flag is set first so that a response reaching handleResponse afterwards is dropped
        // even if task.cancel cannot stop it.
        canceled = true;
        if (task != null) {
            task.cancel(true);
        }
    }

    public void retryRequest() throws GenericException {
        // Example: with retryCount at 0, 1 or 2 the request starts again and the count goes up; at
        // 3 the count goes back to 0 and handleResponse(null) makes the listener receive onError
        // with a null response.
        if (retryCount > 2) {
            retryCount = 0;
            handleResponse(null);
        } else {
            startRequest(requestCode, responseClass);
            retryCount++;
        }
    }

    private void notifyUIBefore() throws GenericException {
        if (listener != null) {
            listener.onUIBefore(requestCode, requestContext);
        }
    }

    private void notifyException(GenericException e) {
        if (listener != null) {
            listener.onException(requestCode, requestContext, e);
        }
    }

    private void handleResponse(Response result) throws GenericException {
        // After cancelRequest, or with no listener, nothing is reported, not even errors.
        if (canceled || listener == null) {
            return;
        }

        if (result == null) {
            listener.onError(requestCode, null, requestContext);
        } else {
            int statusCode = result.getStatusCode();
            // Only 200, 201 and 202 count as success; codes such as 204, 404 or 500 go straight to
            // onError with the response.
            if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED
                    || statusCode == HttpURLConnection.HTTP_ACCEPTED) {
                byte[] bytedata = result.getBytedata();
                String respnseStr = new String(bytedata);

                Object response = null;

                try {
                    // String.class, or no class, yields the raw body decoded with the platform
                    // default charset. Any other class is parsed by fastjson.
                    if (responseClass == null || responseClass.equals(String.class)) {
                        response = new String(bytedata);
                    } else {
                        // A parse failure is reported through onError with the raw response, and
                        // onSuccess is skipped.
                        response = JSON.parseObject(bytedata, responseClass);
                    }
                } catch (Exception e) {
                    listener.onError(requestCode, result, requestContext);
                    return;
                }

                // onSuccess receives both the raw Response and the converted body.
                listener.onSuccess(requestCode, result, response, requestContext);
            } else {
                listener.onError(requestCode, result, requestContext);
            }
        }
    }

    private void notifyUITaskEnd() throws GenericException {
        if (listener != null) {
            listener.onUITaskEnd(requestCode, requestContext);
        }
    }

}
