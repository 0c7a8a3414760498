/*
 * Performs a blocking HTTP GET and returns the whole response body as a byte array, or null on any
 * failure. The String overload parses the URL and delegates to the URL overload. That overload
 * opens the connection and reads until end of stream. It closes the input and buffer streams in
 * finally.
 */
package com.taobao.android.detail.kit.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 简单的 HTTP GET 请求工具
 */
public class HttpUtils {

    public static byte[] httpRequest(String GET_URL) {
        try {
            URL url = new URL(GET_URL);

            return httpRequest(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static byte[] httpRequest(URL url) {
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        ByteArrayOutputStream bos = null;

        byte[] result = null;
        try {
            httpURLConnection = (HttpURLConnection) url.openConnection();

            // Each of the connect and read waits is capped at 60 seconds, so a call can block its
            // thread for up to that long per phase.
            httpURLConnection.setConnectTimeout(60 * 1000);
            httpURLConnection.setReadTimeout(60 * 1000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();

            // HttpURLConnection throws an IOException here for error statuses of 400 and above,
            // which the catch turns into null.
            inputStream = httpURLConnection.getInputStream();

            bos = new ByteArrayOutputStream();
            int byteRead = 0;

            byte[] buf = new byte[4 * 1024];
            // Each read asks for at most 100 bytes into the 4 KB buffer. The loop ends when read
            // returns -1 at end of stream.
            while ((byteRead = inputStream.read(buf, 0, 100)) > 0)
                bos.write(buf, 0, byteRead);

            result = bos.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();

            // The finally block still closes the streams before this null is returned.
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
