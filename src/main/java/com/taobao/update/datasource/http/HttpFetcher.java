/*
 * Fetches a URL with a plain GET and returns the whole body decoded as UTF-8. There are three
 * outcomes: the body on status 200, an empty string on any other status, and null when anything
 * throws. An opened connection is disconnected in finally.
 */
package com.taobao.update.datasource.http;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {
    public String getResponse(String urlString) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            // Only the connect step is limited to 5 seconds; no read timeout is set.
            connection.setConnectTimeout(5000);
            connection.connect();
            if (connection.getResponseCode() == 200) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int readLength = 0;
                byte[] buffer = new byte[1024];
                while ((readLength = connection.getInputStream().read(buffer)) != -1) {
                    baos.write(buffer, 0, readLength);
                }
                byte[] content = baos.toByteArray();
                return new String(content, "UTF-8");
            }
            // 非200响应返回空串
            return "";
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }
        return null;
    }
}
