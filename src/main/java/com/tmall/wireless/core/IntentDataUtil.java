package com.tmall.wireless.core;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.common.core.ProxyRegistry;
import com.tmall.wireless.datatype.TMStaRecord;

import java.util.HashMap;

public class IntentDataUtil {
	// 自增的数据传输id
	private static long                                       lastTransferId = 0;
    /**
     * 将数据存储到Intent的Extra中
     * @param intent Intent
     * @param object 需要先处理的对象
     */
    public static void putData(Intent intent, Object object) {
        putData(intent, ITMConstants.KEY_INTENT_DATA, object);
    }

    /**
     * 从Intent的Extra里取出对象
     * @param intent intent
     * @return  Object
     */
    public static Object getData(Intent intent) {
        return getData(intent, ITMConstants.KEY_INTENT_DATA);
    }

    /**
     * Synchronized on the class so concurrent callers never share an id. A null key or object
     * writes nothing and leaves any earlier extra under that key in place.
     */
    public static synchronized void putData(Intent intent, String dataKey, Object object) {
        if (dataKey != null && object != null) {
            ++lastTransferId;
            intent.putExtra(dataKey, lastTransferId);
            ProxyRegistry.getProxy().getTransferCache().putTransferData(lastTransferId, object);
        }
    }

    public static Object getData(Intent intent, String dataKey) {
        if (dataKey != null) {
            long dataId = intent.getLongExtra(dataKey, -1);
            // -1 means the key is absent. Real ids start at 1, so no stored id is mistaken for it.
            if (dataId == -1) {
                return null;
            }
            return ProxyRegistry.getProxy().getTransferCache().getTransferData(dataId);
        }
        return null;
    }
    
    /**
     * 传递Extra中加入HashMap
     * @param intent Intent
     * @param params HashMap<String, Object>
     */
    public static void putModelData(Intent intent, HashMap<String, Object> params) {
        if (params != null) {
            intent.putExtra(ITMConstants.KEY_MODEL_DATA, params);
        }
    }

    /**
     * 数据打点数据到Intent UI打点方式
     * @param intent Intent
     * @param params HashMap<String, Object>
     */
    public static void putStatisticData(Intent intent, HashMap<String, Object> params) {
        // Removes "step" from the caller's own map before attaching it.
        if (params != null) {
            params.remove("step");
            intent.putExtra(ITMConstants.KEY_STA_DATA, params);
        }
    }

    /**
     * 数据打点数据到Intent UI打点方式
     * @param intent intent
     * @param staRecord staRecord
     */
    public static void putStaData(Intent intent, TMStaRecord staRecord) {
        if (staRecord != null) {
            intent.putExtra(ITMConstants.KEY_STA_DATA_V2, staRecord);
        }
    }

    /**
     * Returns the query parameter associated with <code>key</code>. If the
     * <code>key</code> is present but there is no <code>=value</code> section,
     * return an empty string (""). If
     * the <code>key</code> is not found, return <code>null</code>.
     *
     * @param intent The Intent
     * @param key Which key should be extracted? if empty, simply return null.
     * @return The (first) query parameter for this key.
     */
    public static final String getRawQueryParameter(Intent intent, String key) {
        // Works like Uri.getQueryParameter but returns the value still percent-encoded. A null
        // intent, empty key, missing URI or missing query returns null.
        if (intent != null && !TextUtils.isEmpty(key)) {
            final Uri uri = intent.getData();
            if (uri != null) {
                String encodedQuery = uri.getEncodedQuery();
                if (encodedQuery == null) {
                    return null;
                }
                // The key is encoded so it compares against the encoded query. Example: key "a b"
                // matches "a%20b=1".
                key = Uri.encode(key, null);
                final int encodedQueryLength = encodedQuery.length();
                int start = 0;
                do {
                    int nextAmpersand = encodedQuery.indexOf('&', start);
                    int end = nextAmpersand != -1 ? nextAmpersand : encodedQueryLength;

                    // An '=' beyond the next '&' belongs to a later pair, so the name runs to end.
                    // Example: in "x&y=2", key "x" returns "".
                    int separator = encodedQuery.indexOf('=', start);
                    if (separator > end || separator == -1) {
                        separator = end;
                    }
                    if ((separator - start) == key.length()
                            && encodedQuery.regionMatches(start, key, 0, key.length())) {
                        // A name without "=" yields "", which is distinct from the null returned
                        // when the key is absent.
                        if (separator == end) {
                            return "";
                        } else {
                            return encodedQuery.substring(separator + 1, end);
                        }
                    }
                    // Move start to end of name.
                    if (nextAmpersand != -1) {
                        start = nextAmpersand + 1;
                    } else {
                        break;
                    }
                } while (true);
            }
        }
        return null;
    }

    /**
     * Searches the query string for a parameter with the given key and
     * decodes it with rewriteUriDecode(String).
     * If the key is not present, this method returns null.
     * If the parameter exists but does not have an associated value,
     * then an empty string is returned.
     *
     * @param intent The Intent
     * @param key which parameter to select
     * @return the decoded parameter
     */
    public static final String getQueryParameter(Intent intent, String key) {
        String raw = getRawQueryParameter(intent, key);
        // Null and "" pass through undecoded so that absent and valueless keys stay
        // distinguishable.
        if (!TextUtils.isEmpty(raw)) {
            return rewriteUriDecode(raw);
        } else {
            return raw;
        }
    }

    public static String rewriteUriDecode(String decodeStr) {
        if (!TextUtils.isEmpty(decodeStr)) {
            // A '+' comes out as a literal '+', never a space. Example: "a+b%20c" gives "a+b c".
            return Uri.decode(decodeStr.replace("+", "%2B"));
        } else {
            return decodeStr;
        }
    }
}
