/*
 * Keeps intent extras small: arbitrary objects are parked in a shared transfer cache and only a
 * numeric id is put in the Intent, while serializable maps and statistic records go straight into
 * extras. The same intent key must be used to put and later get a value. The query helpers scan
 * the intent's data URI by hand to return one parameter's still-encoded value, which
 * getQueryParameter then decodes.
 */
package com.tmall.wireless.core;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.common.core.TMParametersProxyFactory;
import com.tmall.wireless.datatype.TMStaRecord;

import java.util.HashMap;

public class TMIntentUtil {

    /**
     * Shared id counter for the transfer cache, changed only inside the synchronized putData, so
     * ids start at 1 and each call gets a new one.
     */
    private static long keyID = 0;

    /**
     * intent传递功能方法
     */

    public static void putData(Intent intent, Object data) {
        // Both one-argument forms share the fixed key "key_intent_data", so a second putData on
        // the same intent replaces the id of the first.
        putData(intent, "key_intent_data", data);
    }

    public static Object getData(Intent intent) {
        return getData(intent, "key_intent_data");
    }

    public static synchronized void putData(Intent intent, String key, Object data) {
        if ((key != null) && (data != null)) {
            // Only the id travels in the intent; the object stays in the process-wide transfer
            // cache under the same id. A null key or data stores nothing.
            intent.putExtra(key, ++keyID);
            TMParametersProxyFactory.getProxy().getTransferCache().putTransferData(keyID, data);
        }
    }

    public static Object getData(Intent intent, String key) {
        if (key != null) {
            // -1 marks a missing extra; real ids start at 1, so it never matches a stored entry.
            long dtId = intent.getLongExtra(key, -1);
            if(dtId != -1) {
                return TMParametersProxyFactory.getProxy().getTransferCache().getTransferData(dtId);
            }
        }
        return null;
    }

    /**
     * 模型传递方法
     */
    public static void putModelData(Intent intent, HashMap<String, Object> data) {
        if (data != null) {
            intent.putExtra("key_model_data", data);
        }
    }

    /**
     * 统计数据传递方法
     */
    public static void putStatisticData(Intent intent, HashMap<String, Object> data) {
        if (data != null) {
            // Removes "step" from the caller's own map before it is copied into the intent.
            data.remove("step");
            intent.putExtra("key_intent_sta_data", data);
        }
    }

    /**
     * 统计数据传递方法
     */
    public static void putStaData(Intent intent, TMStaRecord data) {
        if (data != null) {
            intent.putExtra("key_intent_sta_data_v2", data);
        }
    }


    // Reads a query parameter from the intent's data URI without decoding it.
    public static final String getRawQueryParameter(Intent intent, String queryParameterName) {
        if(intent != null && !TextUtils.isEmpty(queryParameterName)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String query = uri.getEncodedQuery();
                if (query == null) {
                    return null;
                }

                // The name is encoded so it can be compared with the encoded query text.
                String encodedName = Uri.encode(queryParameterName, null);
                int start = 0;
                int length = query.length();
                while (true) {
                    int nextAmpersand = query.indexOf('&', start);
                    int end = nextAmpersand != -1 ? nextAmpersand : length;

                    int separator = query.indexOf('=', start);
                    // A '=' found after the current '&', or none at all, means this pair has no
                    // value, so the name runs to the end of the pair.
                    if (separator > end || separator == -1) {
                        separator = end;
                    }

                    // Example with query "a=1&b&c=x%20y": for "b", start=4, end=5 and the next '='
                    // is at 9, so separator=5, the name matches and "" is returned; for "c",
                    // start=6, separator=7, end=13, giving "x%20y".
                    if (separator - start == encodedName.length()
                            && query.regionMatches(start, encodedName, 0, encodedName.length())) {
                        if (separator == end) {
                            return "";
                        } else {
                            String encodedValue = query.substring(separator + 1, end);
                            return encodedValue;
                        }
                    }

                    if (nextAmpersand != -1) {
                        start = nextAmpersand + 1;
                    } else {
                        break;
                    }
                }
            }
        }
        return null;
    }

    public static final String getQueryParameter(Intent intent, String queryParameterName) {
        String rawValue = getRawQueryParameter(intent, queryParameterName);
        // Null and "" are returned as they are; only non-empty values are decoded.
        return TextUtils.isEmpty(rawValue) ? rawValue : rewriteUriDecode(rawValue);
    }

    public static String rewriteUriDecode(String value) {
        // A literal '+' is escaped first so it comes out of decoding as '+', never as a space.
        return TextUtils.isEmpty(value) ? value : Uri.decode(value.replace("+", "%2B"));
    }
}
