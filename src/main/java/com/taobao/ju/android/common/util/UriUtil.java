package com.taobao.ju.android.common.util;

import android.net.Uri;

import com.taobao.ju.android.sdk.util.LogUtil;

import java.net.URLDecoder;

// 解析URL查询参数的工具类，按原始key查找参数值。

public class UriUtil {

    /**
     * Searches the query string for the first value with the given key
     * and decodes it with the given charset.
     *
     * @param key The key to search for.
     * @return The first value for the given key, or null if no value found,
     *         the uri is null or opaque, the key is null or decoding fails.
     */
    public static String getQueryParameter(Uri uri, String key, String charset) {
        // Null uri, opaque uri or null key all return null here, before any parsing.
        if (uri == null || uri.isOpaque() || key == null) {
            return null;
        }
        String result = null;
        // The raw query keeps its percent escapes, so the key is matched on encoded text and only
        // the matching value gets decoded.
        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }
        String encodedKey;
        encodedKey = Uri.encode(key, null);

        String encodedValue = getQueryParameter(query, encodedKey);
        if (null != encodedValue) {
            try {
                // URLDecoder also turns '+' into a space; a bad escape or unknown charset throws,
                // is logged, and leaves the result null.
                result = URLDecoder.decode(encodedValue, charset);
            } catch (Exception e) {
                LogUtil.error("UriUtil", e);
            }
        }
        return result;
    }

    /**
     * 在查询串中查找key对应的第一个值，返回的值不做解码。
     * @param query 已编码的查询串
     * @param name 参数名，查找前会再编码一次
     * @return 未解码的值，没有该参数时返回null
     */
    public static String getQueryParameter(String query, String name) {
        String encodedKey = Uri.encode(name, null);
        int length = query.length();
        int start = 0;
        do {
            // Pairs are scanned from left to right, and the first matching name wins.
            int nextAmpersand = query.indexOf('&', start);
            int end = nextAmpersand != -1 ? nextAmpersand : length;

            int separator = query.indexOf('=', start);

            // first check the param key
            if (separator > end || separator == -1) {
                // An '=' past the next '&' belongs to a later pair, so this name runs to the '&';
                // "a&b=1" gives name "a" with value "".
                separator = end;
            }

            int nameLength = separator - start;
            // The equal-length check stops prefix hits: key "id" does not match "idx=3", since 3
            // != 2.
            if ( nameLength == encodedKey.length() &&
                    query.regionMatches(start, encodedKey, 0, nameLength)) {
                String value = separator == end ? "" : query.substring(separator+1, end);
                return value;
            }

            if (nextAmpersand == -1) {
                return null;
            }

            start = nextAmpersand + 1;
        } while (true);
    }

}
