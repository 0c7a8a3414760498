/*
 * Chooses GBK or UTF-8 for a URL-encoded string by decoding it with both charsets and testing each
 * result against a GBK encoder, then settling ties with a character-range pattern and a fixed set
 * of strings. All state is static, filled once in the static initializer, and only read by the
 * single method.
 */
package com.tmall.wireless.encoding;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EncodingDetector {
    /**
     * Matches only if every character lies in 0x00–0x7F, 0x80–0xBF or 0xE0–0xEF; the + rejects an
     * empty string.
     */
    private static final Pattern UTF8_PATTERN = Pattern.compile("^([\\x00-\\x7f]|[\\xe0-\\xef]|[\\x80-\\xbf])+$");

    private static HashSet<String> knownGbkNames = new HashSet();

    static {
        knownGbkNames.add("\u93c8\u689d");
        knownGbkNames.add("\u7477\u5a84");
        knownGbkNames.add("\u59a4\u5a9e");
        knownGbkNames.add("\u6d5c\u53c9\u9f0e");
        knownGbkNames.add("\u87f9");
    }


    /**
     * Guesses whether a URL-encoded src used GBK or UTF-8. Empty input, a malformed % escape and
     * an unsupported charset give "UTF-8".
     */
    public static String decGBKorUTF8(String src) {
        try {
            if (TextUtils.isEmpty(src)) return "UTF-8";
            String gbkdec = URLDecoder.decode(src, "GBK");
            String utf8dec = URLDecoder.decode(src, "UTF-8");
            //src是URLEncoder进行encode的字符串
            boolean isGbkCanDencode = Charset.forName("GBK").newEncoder().canEncode(gbkdec);
            // Both flags use a GBK encoder; only the decoded text they test differs.
            boolean isUtf8CanDencode = Charset.forName("GBK").newEncoder().canEncode(utf8dec);
            if (isGbkCanDencode && isUtf8CanDencode) {
                //UTF-8正则
                Matcher matcher = UTF8_PATTERN.matcher(src);
                boolean isUTF8Url = matcher.matches();
                if (isUTF8Url) {
                    // When both decodings pass and the pattern matches, GBK is chosen only if the
                    // GBK decoding is in the fixed set.
                    return knownGbkNames.contains(gbkdec) ? "GBK" : "UTF-8";
                }
                return "GBK";
            }
            if (isGbkCanDencode) return "GBK";
            if (isUtf8CanDencode) return "UTF-8";
            return "UTF-8";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return "UTF-8";
    }



}
