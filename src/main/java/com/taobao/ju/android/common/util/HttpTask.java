/*
 * Runs one GET request in the background through the AsyncTaskExt hooks and reports the outcome as
 * a status code plus response body. onDoAsync does all the work, and both UI hooks are empty. A
 * non-200 response keeps its HTTP code with no body, and failures are mapped to negative codes.
 */
package com.taobao.ju.android.common.util;

import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpTask extends AsyncTaskExt<HttpTask.HttpTaskResult> {

    private String mUrl;

    public HttpTask(String url) {
        mUrl = url;
    }

    @Override
    protected void onUIBefore() throws GenericException {

    }

    @Override
    protected HttpTaskResult onDoAsync() throws GenericException {
        HttpURLConnection urlConnection = null;
        HttpTaskResult result = new HttpTaskResult();
        try {
            URL url = new URL(mUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setAllowUserInteraction(false);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("GET");
            // Gzip is only requested here; the body is unwrapped below only when the server
            // actually answers with a gzip Content-Encoding.
            urlConnection.setRequestProperty("Accept-Encoding", "gzip");
            urlConnection.connect();
            int code = urlConnection.getResponseCode();
            result.code = code;
            // Only a 200 response reads the body; any other code, such as 404, leaves out as null.
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = urlConnection.getInputStream();
                String encoding = urlConnection.getContentEncoding();
                boolean isGZip = encoding != null && "gzip".equalsIgnoreCase(encoding);
                if (isGZip) {
                    in = new GZIPInputStream(in);
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buff = new byte[2048];
                int len;
                // Copies the stream in 2048-byte chunks until read returns -1, so the whole body
                // ends up buffered in memory.
                while ((len = in.read(buff, 0, buff.length)) != -1) {
                    bos.write(buff, 0, len);
                }
                result.out = bos.toByteArray();
            }
        } catch (SocketTimeoutException e) {
            result.code = -103;
        } catch (ConnectTimeoutException e) {
            result.code = -108;
        } catch (Exception e) {
            result.code = -101;
        } finally {
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {

                }
            }
        }
        return result;
    }

    @Override
    protected void onUIAfter(HttpTaskResult httpTaskResult) throws GenericException {

    }

    public class HttpTaskResult {
        public int code = -1;
        public byte[] out = null;
    }
}
