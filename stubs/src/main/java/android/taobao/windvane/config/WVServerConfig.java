// Stand-in for WindVane's server config: the hosts whose pages the app trusts. Its stand-in server is this
// machine, so that is the trusted host; no third-party hosts are configured.
package android.taobao.windvane.config;

import android.net.Uri;

public class WVServerConfig {

    public static boolean isTrustedUrl(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return "localhost".equals(host) || "127.0.0.1".equals(host);
    }

    public static boolean isThirdPartyUrl(String url) {
        return false;
    }
}
