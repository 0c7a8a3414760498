/*
 * Fetches a URL synchronously on the calling thread with HttpURLConnection, using the timeouts set
 * beforehand, and reports through the callback. It always returns null instead of a Future.
 */
package com.taobao.phenix.loader.network;

import com.taobao.phenix.entity.ResponseData;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Future;

public class DefaultHttpLoader implements HttpLoader {
    /**
     * Stays zero until set, and HttpURLConnection treats zero as no timeout.
     */
    private int connectTimeout;
    private int readTimeout;

    @Override
    public void connectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    @Override
    public void readTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    @Override
    public Future<?> load(String url, Map<String, String> extras, FinishCallback callback) {
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);
            // getResponseCode performs the request. Only 200 counts as success; any other code,
            // including other 2xx codes, goes to onError as an HttpCodeResponseException.
            int status = urlConnection.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                // getContentLength is -1 when the server sends no length.
                ResponseData responseData = new ResponseData(urlConnection.getInputStream(), urlConnection.getContentLength());
                callback.onFinished(responseData);
            } else {
                callback.onError(new HttpCodeResponseException(status));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
        return null;
    }
}
