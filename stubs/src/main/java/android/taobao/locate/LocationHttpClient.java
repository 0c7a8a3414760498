// Stand-in for the locate SDK's LocationHttpClient (android.taobao.locate): posts a cell/wifi request to the location server set by changeLocationServerUrlIfNeed; with none set there is no answer.
package android.taobao.locate;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

class LocationHttpClient {
    static final LocationHttpClient instance = new LocationHttpClient();

    private String serverUrl;

    void init(Context context) {
    }

    void setServerUrl(String url) {
        serverUrl = url;
    }

    String requestLocation(Map params) {
        if (serverUrl == null || serverUrl.length() == 0) {
            return null;
        }
        try {
            StringBuilder body = new StringBuilder();
            for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry e = (Map.Entry) it.next();
                if (body.length() > 0) body.append('&');
                body.append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            in.close();
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            Logger.log("location request failed: " + e.getMessage());
            return null;
        }
    }
}
