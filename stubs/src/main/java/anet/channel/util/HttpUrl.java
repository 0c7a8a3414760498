// Stand-in for anet's HttpUrl: parses an http(s) url; anything else gives null.
package anet.channel.util;

public class HttpUrl {

    private final String host;

    private HttpUrl(String host) {
        this.host = host;
    }

    public static HttpUrl parse(String url) {
        if (url == null) {
            return null;
        }
        String s = url.trim();
        int i = s.indexOf("://");
        String scheme = i < 0 ? "" : s.substring(0, i).toLowerCase();
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return null;
        }
        String authority = s.substring(i + 3).split("[/?#]", 2)[0];
        String host = authority.substring(authority.lastIndexOf('@') + 1);
        int port = host.lastIndexOf(':');
        return new HttpUrl(port < 0 ? host : host.substring(0, port));
    }

    public String host() {
        return host;
    }
}
