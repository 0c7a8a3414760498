// Stand-in for the old SDK's API signer (android.taobao.util.TaoApiSign, in no part): the MD5, in upper-case hex,
// of the parameters' names and values in name order. Called members only.
package android.taobao.util;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class TaoApiSign {

    public static String getSign(HashMap<String, String> params) {
        if (params == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
