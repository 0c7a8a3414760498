/*
 * Routes navigation requests to the registered NavigatorAdapter and reads parameters out of an
 * intent's data URI. The goto methods look up the adapter on each call and do nothing when it is
 * absent. gotoFootprint first asks the adapter to build a footprint URI carrying the spm value and
 * then opens it. getQueryParameter combines getRawQueryParameter, which finds the still-encoded
 * value, with rewriteUriDecode, which decodes it while keeping plus signs literal.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.xconstants.SpmConstants;
import com.tmall.wireless.module.search.xutils.userTrack.StrParams;

public class NavUtils {
    public static void gotoFootprint(Context context, String str) {
        StrParams create = StrParams.create().putParam(SpmConstants.SPM_KEY, str);
        NavigatorAdapter navigatorAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        Uri uri = null;
        if (navigatorAdapter != null) {
            uri = navigatorAdapter.createUri(context, "footprint", create);
        }
        // A null URI from the adapter also stops navigation. The uri can only be non-null when the
        // adapter exists, so navigatorAdapter is never null at toUri.
        if (uri != null) {
            navigatorAdapter.toUri(context, uri.toString());
        }
    }

    public static void gotoDetailFromFunny(Context context, String str, String str2, String str3, com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo clickTrackInfo) {
        NavigatorAdapter navigatorAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null) {
            navigatorAdapter.gotoDetailFromFunny(context, str, str2, str3, clickTrackInfo);
        }
    }

    public static void gotoDetailFromChaoshiConvegerItem(Context context, com.tmall.wireless.module.search.dataobject.SearchItemDO searchItemDO, String str, String str2, String str3, boolean z, String str4, String str5) {
        // A null item is ignored before the adapter is even looked up.
        if (searchItemDO != null) {
            NavigatorAdapter navigatorAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
            if (navigatorAdapter != null) {
                navigatorAdapter.gotoDetailFromChaoshiConvegerItem(context, searchItemDO, str, str2, str3, z, str4, str5);
            }
        }
    }

    // Looks up the still-encoded value of a query parameter in the intent's data URI.
    public static final String getRawQueryParameter(Intent intent, String str) {
        int length;
        String str2 = null;
        if (!(intent == null || TextUtils.isEmpty(str))) {
            Uri data = intent.getData();
            if (data != null) {
                String encodedQuery = data.getEncodedQuery();
                if (encodedQuery == null) {
                    return null;
                }
                // The name is percent-encoded so it can be compared directly against the encoded
                // query text.
                String encode = Uri.encode(str, null);
                int length2 = encodedQuery.length();
                int i = 0;
                do {
                    // 38 and 61 are the char codes of '&' and '='. length marks the end of the
                    // current name=value pair, or the end of the query for the last pair.
                    int indexOf = encodedQuery.indexOf(38, i);
                    if (indexOf != -1) {
                        length = indexOf;
                    } else {
                        length = length2;
                    }
                    indexOf = encodedQuery.indexOf(61, i);
                    // An '=' beyond this pair's end, or none at all, means the pair is a bare
                    // name, so the name runs to the pair's end.
                    if (indexOf > length || indexOf == -1) {
                        indexOf = length;
                    }
                    // A match needs both equal length and equal text; otherwise the scan jumps
                    // past the '&'. Example: for query q=red%20shoes&page=2 and name page, the
                    // name q fails, i becomes 14, the '=' is at 18, 18 minus 14 equals 4, and
                    // substring(19, 20) returns 2.
                    if (indexOf - i != encode.length() || !encodedQuery.regionMatches(i, encode, 0, encode.length())) {
                        i = length + 1;
                    } else if (indexOf == length) {
                        // A bare name with no '=' counts as present with an empty value.
                        return "";
                    } else {
                        return encodedQuery.substring(indexOf + 1, length);
                    }
                } while (length != length2);
                return str2;
            }
        }
        return str2;
    }

    public static final String getQueryParameter(Intent intent, String str) {
        // Null and empty raw values are passed through undecoded, so callers can still tell a
        // missing parameter (null) from a present but empty one.
        String rawQueryParameter = getRawQueryParameter(intent, str);
        if (TextUtils.isEmpty(rawQueryParameter)) {
            return rawQueryParameter;
        }
        return rewriteUriDecode(rawQueryParameter);
    }

    public static String rewriteUriDecode(String str) {
        // Pluses become %2B first so that decoding gives back a literal plus. For example, a+b%20c
        // becomes a+b c.
        return !TextUtils.isEmpty(str) ? Uri.decode(str.replace("+", "%2B")) : str;
    }
}
