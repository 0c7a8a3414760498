// Stand-in for the sign-in SDK's com.ali.user.mobile.rpc.transport.http.HttpManager: posts each request's form on a
// worker thread; an answer other than 200 fails the future with an HttpException.
package com.ali.user.mobile.rpc.transport.http;

import com.ali.user.mobile.net.transport.Request;
import com.ali.user.mobile.net.transport.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

public class HttpManager {

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public Future<Response> execute(final Request request) {
        return mExecutor.submit(() -> post((HttpUrlRequest) request));
    }

    private static Response post(HttpUrlRequest request) throws HttpException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            for (Header header : request.getHeaders()) {
                connection.setRequestProperty(header.getName(), String.valueOf(header.getValue()));
            }
            StringBuilder form = new StringBuilder();
            if (request.getReqData() != null) {
                for (NameValuePair pair : request.getReqData()) {
                    form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(pair.getName(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != 200) {
                throw new HttpException(5, "http " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            Response response = new Response() {
            };
            response.setResData(body.toByteArray());
            response.setContentType(connection.getContentType());
            return response;
        } catch (java.net.SocketTimeoutException e) {
            throw new HttpException(2, e.toString());
        } catch (java.io.IOException e) {
            throw new HttpException(1, e.toString());
        }
    }
}
