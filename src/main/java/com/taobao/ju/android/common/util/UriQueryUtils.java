/*
 * Reads one query parameter from a URI. It scans the encoded query for the first name=value pair
 * whose name matches, then URL-decodes the value with a charset the caller chooses. The Uri
 * overload checks its inputs and passes the raw encoded query to the String overload, which
 * returns the value still encoded.
 */
package com.taobao.ju.android.common.util;

import android.net.Uri;

import com.taobao.ju.android.sdk.util.Logger;

import java.net.URLDecoder;

public class UriQueryUtils {

    public static String getQueryParameter(Uri uri, String key,String charset)
    {
        // Opaque URIs, such as mailto ones, have no query to read, so they give null just like a
        // null URI or key.
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        if (key == null) {
            return null;
        }
        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }
        query = getQueryParameter(query, Uri.encode(key, null));
        if(query == null) {
            return null;
        }
        String ret = null;
        try {
            // An unsupported charset or a malformed escape is logged and yields null; a value
            // found as empty decodes to empty.
            ret = URLDecoder.decode(query, charset);
        } catch (Exception e) {
            Logger.e("UriUtil", e);
        }
        return ret;
    }

    public static String getQueryParameter(String query, String key)
    {
        String encodedKey = Uri.encode(key, null);
        int queryLength = query.length();
        int start = 0;
        while (true) // look for next occurance of key
        {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? queryLength : next;
            // A pair with no '=' before its '&' is treated as a bare name. In "a=1&b&c=3" the pair
            // "b" gets separator 5, equal to end, and a match returns the empty string.
            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }
            // Checking the length first keeps key "a" from matching a pair named "ab"; the first
            // matching pair wins.
            if (separator - start == encodedKey.length() &&
                query.regionMatches(start, encodedKey, 0, encodedKey.length())) {
                if (separator == end) {
                    return "";
                }
                else {
                    String encodedValue = query.substring(separator+1, end);
                    return encodedValue;
                }
            }
            // With no further '&', the last pair has been checked, so a missing key falls through
            // to null.
            if (next == -1) {
                break;
            }
            // get ready for next iteration
            start = next+1;
        }
        return null;
    }
}
