/*
 * Downloads the body at one URL with a plain HTTP GET inside the AsyncTaskExt async step and
 * reports the outcome as a FetchResult. The result holds the HTTP status code and the body bytes,
 * or a negative code when the request fails.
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

/**
 * 简单的URL抓取器
 */
public class UrlFetcher extends AsyncTaskExt<UrlFetcher.FetchResult> {

    private String mUrl = null;

    public UrlFetcher(String url) {
        this.mUrl = url;
    }

    @Override
    protected void onUIBefore() throws GenericException {

    }

    @Override
    protected FetchResult onDoAsync() throws GenericException {
        FetchResult result = new FetchResult();
        HttpURLConnection conn = null;

        try {

            conn = (HttpURLConnection) (new URL(mUrl)).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setAllowUserInteraction(false);
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            // Gzip is only requested here. The body is unwrapped below only when the server's
            // Content-Encoding header says gzip, compared case-insensitively.
            conn.setRequestProperty("Accept-Encoding", "gzip");
            conn.connect();

            result.code = conn.getResponseCode();

            // For any status other than 200, code keeps that status and out stays null. A 200 body
            // is buffered entirely in memory through 2 KB reads.
            if (result.code == HttpURLConnection.HTTP_OK) {

                InputStream ins = conn.getInputStream();

                String encoding = conn.getContentEncoding();
                boolean isGzip = encoding != null && "gzip".equalsIgnoreCase(encoding) ? true
                        : false;

                if (isGzip) {
                    ins = new GZIPInputStream(ins);
                }

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[2 * 1024]; // 2K buf
                int len = -1;

                while ((len = ins.read(buffer, 0, buffer.length)) != -1) {
                    baos.write(buffer, 0, len);
                }

                result.out = baos.toByteArray();

            }
        }
        catch (SocketTimeoutException e) {
            // A failure replaces the status with a negative code: -103 for a socket timeout, -108
            // for ConnectTimeoutException, and -101 for anything else, such as a malformed URL or
            // a broken gzip stream. out stays null unless the whole body was read.
            result.code = -103; // 读取超时
        }
        catch (ConnectTimeoutException e) {
            result.code = -108; // 连接超时
        }
        catch (Exception e) {
            result.code = -101; // 其他异常
        }
        finally {
            if (conn != null) {
                try {
                    // Disconnect runs on every path and its exceptions are ignored, so the result
                    // is still returned.
                    conn.disconnect();
                }
                catch (Exception e) {
                }
            }
        }

        return result;
    }

    @Override
    protected void onUIAfter(FetchResult result) throws GenericException {

    }

    /**
     * Inner class. code starts at -1, but onDoAsync overwrites it with either a status or an error
     * code.
     */
    public class FetchResult {
        public int code = -1;
        public byte[] out = null;
    }

}
