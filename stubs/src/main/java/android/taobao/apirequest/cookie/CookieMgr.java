// Stand-in for the old network SDK's cookie store (android.taobao.apirequest.cookie.CookieMgr, in no part): keeps
// cookies by host in memory, sends them with each connection to that host and stores those it answers.
package android.taobao.apirequest.cookie;

import android.net.Uri;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CookieMgr {

    private static final Map<String, Map<String, String>> cookies = new HashMap<String, Map<String, String>>();

    public static synchronized void setCookie(HttpURLConnection connection, String url) {
        Map<String, String> jar = cookies.get(Uri.parse(url).getHost());
        if (jar == null || jar.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : jar.entrySet()) {
            if (sb.length() > 0) sb.append("; ");
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        connection.setRequestProperty("Cookie", sb.toString());
    }

    public static synchronized void storeCookies(String url, Map<String, List<String>> headers) {
        if (headers == null) {
            return;
        }
        String host = Uri.parse(url).getHost();
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            if (h.getKey() == null || !"set-cookie".equalsIgnoreCase(h.getKey()) || h.getValue() == null) {
                continue;
            }
            for (String c : h.getValue()) {
                String pair = c.split(";", 2)[0];
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    Map<String, String> jar = cookies.get(host);
                    if (jar == null) {
                        jar = new LinkedHashMap<String, String>();
                        cookies.put(host, jar);
                    }
                    jar.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }
}
