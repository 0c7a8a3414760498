/*
 * Helpers for search navigation and for reading intent query parameters. Each goto method fetches
 * the NavigatorAdapter from AdapterProvider and does nothing when none is registered.
 * getQueryParameter reads one raw value from the intent's data Uri through getRawQueryParameter,
 * then decodes it through rewriteUriDecode.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;
import com.tmall.wireless.module.search.xconstants.TMSearchSpm;
import com.tmall.wireless.module.search.xutils.userTrack.StrParams;

public class TMSearchNavigatorUtil {

    /**
     * 跳转到UT足迹页面
     */
    @SuppressWarnings("deprecation")
    public static void gotoFootprint(Context context, String spm){
        Uri uri = null;
        StrParams params = StrParams.create().putParam(TMSearchSpm.SPM_KEY, spm);
        NavigatorAdapter navigatorAdapter = null;
        navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null) {
            uri = navigatorAdapter.createUri(context, "footprint", params);
        }
        // uri is only assigned inside the adapter branch above, so a non-null uri also means
        // navigatorAdapter is non-null.
        if (uri != null) {
            navigatorAdapter.toUri(context, uri.toString());
        }
    }
    
    public static void gotoDetailFromFunny(final Context context, final String itemId, final String pic, final String rn, final TMSearchFunnyUT ut) {
        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (navigatorAdapter != null) {
            navigatorAdapter.gotoDetailFromFunny(context, itemId, pic, rn, ut);
        }
        
    }

    public static void gotoDetailFromChaoshiConvegerItem(final Context context, final GoodsSearchDataObject item, final String taokeUnid, final String q,
                                                         final String catId, final boolean isCspu, final String spmStr, final String rn) {
        // A null item skips navigation entirely.
        if (item != null) {
            NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
            if (navigatorAdapter != null) {
                navigatorAdapter.gotoDetailFromChaoshiConvegerItem(context, item, taokeUnid, q, catId, isCspu, spmStr, rn);
            }
        }
    }
    
    /**
     * Returns the first matching value still percent-encoded: "" for a key with no '=', and null
     * when the intent or name is missing, the intent has no data or query, or the key is absent.
     */
    public static final String getRawQueryParameter(Intent intent, String queryParameterName) {
       String result = null;
       if (intent == null || TextUtils.isEmpty(queryParameterName)) {
           return result;
       }

       Uri uri = intent.getData();
       if (uri != null) {
           String query = uri.getEncodedQuery();
           if (query == null) {
               return result;
           }

           // The name is encoded so that it can be compared directly against the still-encoded
           // query text.
           String encodedKey = Uri.encode(queryParameterName, null);
           int length = query.length();
           int start = 0;

           while (true) {
               int nextAmpersand = query.indexOf('&', start);
               int end = nextAmpersand != -1 ? nextAmpersand : length;

               int separator = query.indexOf('=', start);
               // An '=' past this pair's '&' belongs to a later pair, so the separator is clamped
               // to end and the pair counts as key-only.
               if (separator > end || separator == -1) {
                   separator = end;
               }

               // The length check and regionMatches make this an exact key match, not a prefix
               // match; in "q=a%20b&flag&x=1", "q" yields "a%20b", and "flag" has its separator
               // clamped to 12 and yields "".
               if (separator - start == encodedKey.length()
                       && query.regionMatches(start, encodedKey, 0,
                       encodedKey.length())) {
                   if (separator == end) {
                       result = "";
                       break;
                   } else {
                       result = query.substring(separator + 1, end);
                       break;
                   }
               }

               // Advances past the '&' to the next pair; with no further '&', the last pair has
               // been checked and the loop ends with result still null.
               if (nextAmpersand != -1) {
                   start = nextAmpersand + 1;
               } else {
                   break;
               }
           }
       }
       return result;
    }

    public static final String getQueryParameter(Intent intent, String queryParameterName) {
        String result = getRawQueryParameter(intent, queryParameterName);
        // Both null and "" are returned without decoding.
        if (!TextUtils.isEmpty(result)) {
            result = rewriteUriDecode(result);
        }

        return result;
    }

    public static String rewriteUriDecode(String v) {
        if (!TextUtils.isEmpty(v)) {
            // '+' is turned into %2B first, so it decodes back to a literal '+'; for example
            // "a%20b+c" becomes "a b+c".
            v = Uri.decode(v.replace("+", "%2B"));
        }
        return v;
    }
    
}
