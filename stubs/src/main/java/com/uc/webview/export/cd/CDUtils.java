// Stand-in for the UC core's config-delivery helpers (com.uc.webview.export.cd): delivered texts and condition values
// come URL-encoded in UTF-8; an undecodable one gives null.
package com.uc.webview.export.cd;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class CDUtils {
    private CDUtils() {
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return null;
        }
    }

    public static String decodeValue(String value) {
        return decode(value);
    }
}
