/*
 * Picks "GBK" or "UTF-8" as the likely charset of a percent-encoded string by decoding it both
 * ways and checking which decoding GBK can represent. When both can, a character-range pattern on
 * the raw input and a fixed set of known GBK decodings break the tie. Empty input, a failed decode
 * and the case where neither decoding is encodable all yield "UTF-8".
 */
package com.tmall.wireless.charset;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.regex.Pattern;

public class TextEncodingDetector {
    /**
     * Matches only when every character lies in 0x00–0x7f, 0x80–0xbf or 0xe0–0xef; it is tested on
     * the raw input, not on a decoded form.
     */
    private static final Pattern utf8Pattern = Pattern.compile("^([\\x00-\\x7f]|[\\xe0-\\xef]|[\\x80-\\xbf])+$");
    /**
     * Looked up with the GBK decoding of the input; a hit returns "GBK" where the pattern test
     * alone would return "UTF-8".
     */
    private static HashSet<String> knownGbkNames = new HashSet<String>();

    static {
        knownGbkNames.add("\u93c8\u689d");
        knownGbkNames.add("\u7477\u5a84");
        knownGbkNames.add("\u59a4\u5a9e");
        knownGbkNames.add("\u6d5c\u53c9\u9f0e");
        knownGbkNames.add("\u87f9");
    }

	public static String decGBKorUTF8(String name) {
        try {
            if (TextUtils.isEmpty(name)) {
                return "UTF-8";
            } else {
                // A malformed % escape makes URLDecoder throw IllegalArgumentException, which falls
                // through to the "UTF-8" default.
                String gbk_name = URLDecoder.decode(name, "GBK");
                String tmp_name = URLDecoder.decode(name, "UTF-8");
                // gbk is true when the GBK decoding can be encoded in GBK, and utf8 when the UTF-8
                // decoding can; both checks use the GBK encoder.
                boolean gbk = Charset.forName("GBK").newEncoder().canEncode(gbk_name);
                boolean utf8 = Charset.forName("GBK").newEncoder().canEncode(tmp_name);
                if (gbk && utf8) {
                    if (utf8Pattern.matcher(name).matches()){
                        if (knownGbkNames.contains(gbk_name)) {
                            return "GBK";
                        } else {
                            return "UTF-8";
                        }

                    } else {
                        return "GBK";
                    }
                } else if (gbk) {
                    return "GBK";
                } else if (utf8) {
                    return "UTF-8";
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Reached when neither decoding is encodable or when a decode threw.
        return "UTF-8";
    }
}
