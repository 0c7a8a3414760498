/*
 * Downloads a URL's body into a byte array over HttpURLConnection for the template cache. It
 * returns the bytes only on an HTTP 200 response. Any other status code or any exception yields
 * null. The finally block closes the streams and disconnects whether the method returns normally
 * or not.
 */
package com.taobao.android.trade.template.manager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Description: Http Template Loader Impl.
 */

final class HttpTemplateLoader implements TemplateCache.HttpLoader {
    /**
     * @param url to load
     * @return byte array
     */
    @Override
    public byte[] loadUrl(String url) {
        HttpURLConnection conn = null;
        ByteArrayOutputStream out = null;
        InputStream in = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            // Connect waits up to 10000 ms and each read up to 12000 ms. A timeout throws, so the
            // catch below returns null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(12000);

            conn.connect();
            int code = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == code) {
                in = conn.getInputStream();
                out = new ByteArrayOutputStream(4096);
                byte[] buffer = new byte[4096];
                int length;
                // The loop reads up to 4096 bytes per pass until read returns -1 at end of stream,
                // so bodies of any size are gathered.
                while ((length = in.read(buffer)) != -1)
                    out.write(buffer, 0, length);
                return out.toByteArray();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
            if (conn != null)
                conn.disconnect();
        }
        // This is reached for any status other than 200, such as 404 or 304.
        return null;
    }
}
