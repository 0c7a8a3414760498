// Stand-in for the image CDN's url strategy (com.taobao.tao.util): no CDN stands behind the server stand-in, so a url
// is loaded as it is given.
package com.taobao.tao.util;

public class TaobaoImageUrlStrategy {
    /** The CDN's image qualities. */
    public enum ImageQuality {
        non, q50, q75, q90
    }

    private static final TaobaoImageUrlStrategy INSTANCE = new TaobaoImageUrlStrategy();

    public static TaobaoImageUrlStrategy getInstance() {
        return INSTANCE;
    }

    public String convergenceUrl(String url) {
        return url;
    }
}
