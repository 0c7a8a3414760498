// Stand-in for the mtop cache network's url helper (mtopsdk.ncache.util): a url written with %-escapes is decoded
// once; one that doesn't decode is kept as it is.
package mtopsdk.ncache.util;

import android.net.Uri;

public class Escape {
    public static String tryDecodeUrl(String url) {
        if (url == null || url.indexOf('%') < 0) {
            return url;
        }
        try {
            return Uri.decode(url);
        } catch (RuntimeException e) {
            return url;
        }
    }
}
