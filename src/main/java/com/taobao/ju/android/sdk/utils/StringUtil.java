/*
 * String helpers: null-aware emptiness and equality checks, regex URL classification, reading an
 * asset file into text, MD5 hex digests and adding a default scheme to URLs. isEmpty is the blank
 * test that NumberUtil, PriceFormaterUtil and SharedPreferencesUtil rely on.
 */
package com.taobao.ju.android.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    public static final String URL_MATCHER = "((http://)|(https://)){0,1}[\\w-\\.]+\\.(com|net|cn|gov\\.cn|org|name|com\\.cn|net\\.cn|org\\.cn|info|biz|cc|tv|hk|mobi)/{0,1}.*";
    /**
     * Requires an http or https scheme, an optional prefix ending in a dot, then one of a fixed
     * set of hosts. After the host there must be the end of the text, or a '/' or '?' followed by
     * anything.
     */
    public static final String URL_INNER_MATCHER =
            "^http(s{0,1})://((www|[^/?#\\\\]+)\\.){0,1}((taobao|tmall|alibaba|alipay|etao|juhuasuan)\\.(com|net)|tb.cn)($|((/|\\?).*))";

    /**
     * isEmpty trims, but isNotEmpty below does not, so "  " counts as both empty and not empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    public static boolean isAvailableString(Object obj) {
        if (obj != null && obj instanceof String && ((String) obj).length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Two nulls are reported as unequal.
     */
    public static boolean isEqual(String s1, String s2) {
        if (s1 == null || s2 == null) {
            return false;
        }
        return s1.equals(s2);
    }

    public static boolean isUrl(String s) {
        if (s == null) {
            return false;
        } else {
            return s.matches(URL_MATCHER);
        }
    }

    public static boolean isInnerUrl(String s) {
        if (null == s) {
            return false;
        }
        return s.matches(URL_INNER_MATCHER);
    }

    /**
     * Returns null when there is no context. If the file cannot be opened, the result is "". Each
     * line read is followed by "\n", so line endings are normalised and a final newline is always
     * added.
     */
    public static String readAssetFileToString(Context context, String fileName) {
        String text = null;
        StringBuilder buf = new StringBuilder();
        if (null != context && null != context.getAssets()) {
            InputStream input;
            BufferedReader in = null;
            try {
                input = context.getAssets().open(fileName);
                in = new BufferedReader(new InputStreamReader(input));
                String str;
                while ((str = in.readLine()) != null) {
                    buf.append(str).append("\n");
                }
            } catch (IOException e) {
                JuLog.e("StringUtil", e);
            } finally {
                // Closing the BufferedReader also closes the wrapped asset stream.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        JuLog.e("StringUtil", e);
                    }
                }
            }
            text = buf.toString();
        }

        return text;
    }

    public static String trim(String paramString) {
        if (paramString == null) {
            return null;
        } else {
            return paramString.trim();
        }
    }

    /**
     * Gives 0 for null, blank or unparseable text through NumberUtil.parseLong's default.
     */
    public static long convertToLong(String paramString) {
        long l = 0L;
        try {
            l = NumberUtil.parseLong(paramString);
        } catch (NumberFormatException localNumberFormatException) {
            JuLog.e("StringUtil", localNumberFormatException );
        }
        return l;
    }

    public static String valueOf(String val) {
        // Passing a null default keeps null as null instead of the "null" text String.valueOf
        // would give.
        return valueOf(val, null);
    }

    public static String valueOf(Object obj, String defaultVal) {
        return (obj != null) ? String.valueOf(obj) : defaultVal;
    }
    
    /**
     * Null is hashed as "". getBytes uses the platform default charset. If the digest algorithm is
     * unavailable, the input is returned unchanged.
     */
    public static String md5(String thesis) {
        if (thesis == null)
            return md5("");
        else {
            try {
                MessageDigest md = MessageDigest.getInstance("md5");
                md.update(thesis.getBytes());
                byte[] result = md.digest();
                BigInteger i = new BigInteger(1, result);
                // %032x zero-pads the hex to 32 digits, because BigInteger drops leading zero
                // bytes of the digest.
                thesis = String.format("%1$032x", i);
            } catch (NoSuchAlgorithmException e) {
                JuLog.e("StringUtil", e);
            }
            return thesis;
        }
    }

    public static String configHttpURL(String url){
        String rel = url;
        try {
            if (!TextUtils.isEmpty(rel)) {
                Pattern p = Pattern.compile("^[-a-zA-Z0-9]*://");
                Matcher matcher = p.matcher(rel);
                if (!matcher.lookingAt()) {
                    rel = "http://" + rel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rel;
    }

}
