/*
 * Static navigation helpers that pass each jump to the NavigatorAdapter from AdapterProvider and
 * do nothing when none is registered. The same class reads query parameters from an Intent's data
 * URI: getRawQueryParameter finds the still-encoded value, and getQueryParameter decodes it with
 * rewriteUriDecode, which keeps a literal '+' as '+' instead of turning it into a space.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;
import com.tmall.wireless.module.search.xconstants.SpmConstants;
import com.tmall.wireless.module.search.xutils.userTrack.StrParams;

public class SearchNavigator {
    /**
     * The anchor is sent as the SPM parameter. If there is no adapter, or the adapter returns no
     * URI, no navigation happens.
     */
    public static void gotoFootprint(Context context, String anchor) {
        StrParams param = StrParams.create().putParam(SpmConstants.SPM_KEY, anchor);
        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        Uri uri = null;
        if (navigatorAdapter != null) {
            uri = navigatorAdapter.createUri(context, "footprint", param);
        }

        if (uri != null) {
            navigatorAdapter.toUri(context, uri.toString());
        }
    }

    //跳转到详情页
    public static void gotoDetailFromFunny(Context context, String itemId, String sellerId, String anchor, TrackInfo info) {

        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null)
            navigatorAdapter.gotoDetailFromFunny(context, itemId, sellerId, anchor, info);
    }

    public static void gotoDetailFromChaoshiConvegerItem(Context context, SearchItemDO data, String itemId,
        String sellerId, String anchor, boolean isShowArrow, String marketType, String trackInfo) {
        //data为null时直接返回
        if (data == null) {
            return;
        }
        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null)
            navigatorAdapter.gotoDetailFromChaoshiConvegerItem(context, data, itemId, sellerId, anchor, isShowArrow, marketType, trackInfo);

    }

    /**
     * Scans the encoded query pair by pair and returns the raw value of the first pair whose name
     * equals the encoded key. It returns "" when that pair has no '=', and null when the intent,
     * key, data or query is missing or the key is not present. For example, with query
     * "a=1&b&c=x%20y", key "b" gives "" and key "c" gives "x%20y".
     */
    public static final String getRawQueryParameter(Intent intent, String key) {
        if (intent == null || TextUtils.isEmpty(key)) {
            return null;
        }

        Uri uri = intent.getData();

        if (null == uri)
            return null;

        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }

        // The key is encoded so that it can be compared directly with the still-encoded query
        // text.
        String encodedKey = Uri.encode(key, null);

        int length = query.length();
        int start = 0;
        do {
            int amp = query.indexOf('&', start);
            int end = amp != -1 ? amp : length;

            // An '=' found after the next '&' belongs to a later pair, so the separator is moved
            // to the end of this pair, which means the pair has no value.
            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }

            // The length test comes before regionMatches, so key "a" does not match a pair named
            // "ab".
            if (separator - start == encodedKey.length() && query.regionMatches(start, encodedKey, 0, encodedKey.length())) {
                if (separator == end) {
                    return "";
                } else {
                    return query.substring(separator + 1, end);
                }
            }

            // Stops after the last pair. Otherwise it continues just past the '&'.
            if (amp == -1) {
                break;
            } else {
                start = amp + 1;
            }
        } while (true);
        return null;
    }

    public static final String getQueryParameter(Intent intent, String key) {
        // Null and empty results are returned undecoded.
        String str = getRawQueryParameter(intent, key);
        if (!TextUtils.isEmpty(str))
            str = rewriteUriDecode(str);
        return str;
    }

    /**
     * uri的decode，decode前先将‘+’替换为%2B，使‘+’保持原样。
     */
    public static String rewriteUriDecode(String value) {
        if (!TextUtils.isEmpty(value)) {
            // For example, "a+b%20c" becomes "a%2Bb%20c" and decodes to "a+b c".
            value = value.replace("+", "%2B");
            return Uri.decode(value);
        }
        return value;
    }
}
