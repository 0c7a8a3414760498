/*
 * Wraps HttpURLConnection behind the DLConnection interface the downloader uses. openConnection
 * must run first, because it creates the connection that every other method here uses. On an http
 * URL that is not the last connect attempt, the host is replaced by an address chosen from the
 * attempt count, while the Host header still names the original host. Timeouts and redirect
 * following come from the Config passed in, and getErrorMsg builds a short diagnostic from
 * whatever response is available.
 */
package com.taobao.downloader.download.huc;

import com.taobao.downloader.download.protocol.Config;
import com.taobao.downloader.download.protocol.DLConnection;
import com.taobao.downloader.download.protocol.DLInputStream;
import com.taobao.downloader.util.Log;
import com.taobao.downloader.util.Utils;
import com.taobao.verify.Verifier;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HUCConnection implements DLConnection {

    protected HttpURLConnection connection;

    public HUCConnection() {
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void openConnection(URL url, Config config) throws IOException {
        URL connectUrl = url;
        // Only plain http is rewritten; https URLs and the final attempt (isLastConnect) always go
        // to the original host, so the last try does not depend on the address list.
        if (url.getProtocol().equals("http") && !config.isLastConnect()){
            String httpUrl = Utils.replaceUrlByIp(url.toString(), config.connectTime);
            connectUrl = new URL(httpUrl);
        }
        connection = (HttpURLConnection) connectUrl.openConnection();
        // the Host header keeps the original host even when connecting by ip
        connection.addRequestProperty("Host", url.getHost());
        // Both timeouts are in milliseconds, as HttpURLConnection expects; the Config defaults are
        // 3000 and 10000.
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        connection.setInstanceFollowRedirects(config.canRedirect);
    }

    @Override
    public void connect() throws IOException {
        connection.connect();
    }

    @Override
    public int getStatusCode() throws Exception {
        return connection.getResponseCode();
    }

    @Override
    public String getHeaderField(String key) {
        return connection.getHeaderField(key);
    }

    @Override
    public DLInputStream getInputStream() throws IOException {
        return new HUCInputStream(connection.getInputStream());
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        connection.addRequestProperty(field, newValue);
    }

    @Override
    public long getDownloadLength() {
        // getContentLength returns an int, and -1 when the server sends no length, so callers must
        // handle -1.
        return connection.getContentLength();
    }

    @Override
    public void disConnect() {
        connection.disconnect();
    }

    @Override
    public String getErrorMsg() {
        if (connection == null) {
            return "HttpResponse is empty!";
        }
        StringBuilder msg = new StringBuilder();
        // Stays 0 when the response code cannot be read, so the redirect check below then never
        // matches.
        int statusCode = 0;
        try {
            statusCode = connection.getResponseCode();
            msg.append(" statusCode-->" + statusCode);
        } catch (IOException e) {
            Log.error("","get response code",e);
        }

        msg.append(" Via-->");
        msg.append(connection.getHeaderField("Via"));

        // Location is added only for 301 and 302 answers; the Via value is appended even when
        // absent, showing as "null".
        if (HttpURLConnection.HTTP_MOVED_PERM == statusCode || HttpURLConnection.HTTP_MOVED_TEMP == statusCode) {
            msg.append(" Location-->").append(connection.getHeaderField("Location"));
        }

        return msg.toString();
    }
}
