/*
 * Maps a page code to a native URL using a rule list stored under a fixed key in the H5-to-native
 * map. It gives null when there is no map, no list, no code or no matching rule.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class NativeUrlMapper {
    public static String resolveNativeUrl(String code) {
        Map<String, Object> allH5Code = MiscDataUtils.getH5CodeToNativeMap();
        if (allH5Code == null) {
            return null;
        }
        String splitVersion = "4.7.0";
        Object nativeUrlObj = allH5Code.get(splitVersion);
        if (nativeUrlObj instanceof JSONArray) {
            if (code != null) {
                try {
                    JSONArray nativeUrlArray = (JSONArray) nativeUrlObj;
                    for (Object object : nativeUrlArray) {
                        // Entries that are not JSON objects, or that have an empty h5_code, are
                        // skipped.
                        if ( object==null || !(object instanceof JSONObject) ) continue;
                        JSONObject jsonObject = (JSONObject) object;
                        String h5Code = jsonObject.getString("h5_code");
                        if (TextUtils.isEmpty(h5Code)) continue;
                        // Each h5_code is tried first as a regular expression over the whole code,
                        // then as a prefix, and the first match in list order wins. Any exception,
                        // such as an h5_code that is not a valid pattern, ends the scan and gives
                        // null.
                        if (code.matches(h5Code) || code.startsWith(h5Code)) {
                            return jsonObject.getString("native_url");
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }
}
