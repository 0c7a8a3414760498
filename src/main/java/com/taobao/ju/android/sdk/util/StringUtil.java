/*
 * Null-tolerant string helpers: emptiness and equality tests, URL pattern checks, reading an asset
 * file, MD5 hex digests and adding a scheme to URLs. Number conversion is left to NumberParser,
 * and failures are logged through LogUtil instead of thrown.
 */
package com.taobao.ju.android.sdk.util;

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

	/**
	 * Accepts an optional http or https scheme and a host of word characters, hyphens and dots
	 * that ends in one of the listed suffixes, then anything; matches needs the whole string to
	 * fit, which the trailing .* allows.
	 */
	public static final String URL_MATCHER = "((http://)|(https://)){0,1}[\\w-\\.]+\\.(com|net|cn|gov\\.cn|org|name|com\\.cn|net\\.cn|org\\.cn|info|biz|cc|tv|hk|mobi)/{0,1}.*";
	/**
	 * Only http or https, an optional host prefix ending in a dot, one of a fixed set of domains,
	 * then the end of the string or a path or query starting with / or ?.
	 */
	public static final String URL_INNER_MATCHER = "^http(s{0,1})://((www|[^/?#\\\\]+)\\.){0,1}((taobao|tmall|alibaba|alipay|etao|juhuasuan)\\.(com|net)|tb.cn)($|((/|\\?).*))";

	private final static String TAG = "StringUtil";

	public static boolean isEmpty(String str){
		// Whitespace-only text counts as empty here but not in isNotEmpty, so "  " passes both
		// tests.
		if (str == null || str.trim().length()==0) {
			return true;
		}
		return false;
	}
	
	public static boolean isNotEmpty(String str) {
		if (str != null && str.length()>0) {
            return true;
        }
        return false;
	}

	public static boolean isAvailableString(Object param) {
		if (param != null && param instanceof String && ((String)param).length() > 0) {
			return true;
		}
		return false;
	}
	
	public static boolean isEqual(String str1,String str2){
		// Two nulls are not equal here.
		if(str1==null || str2==null)
			return false;
		return str1.equals(str2);
	}

	/**
	 * 判断给出的字符串的格式是否跟urls匹配
	 * @param url
	 * @return
	 */
	public static boolean isUrl(String url) {
		if (url == null) {
			return false;
		} else {
			return url.matches(URL_MATCHER);
		}
	}
	
	public static boolean isInnerUrl(String url) {
		if(url == null) {
			return false;
		} else {
			return url.matches(URL_INNER_MATCHER);
		}
	}

	/**
	 * @param context
	 * 				{@link Context}
	 * @param name
	 * 				asset文件名
	 * @return
	 * 				asset下指定的文件内容
	 */
	public static String readAssetFileToString(Context context, String name) {
		StringBuilder sb = new StringBuilder();
		if (context == null || context.getAssets() == null) {
			return null;
		}
		BufferedReader reader = null;
		try {
			// A missing asset or a read error is logged, and whatever text was read up to that
			// point is returned, possibly "". Each line gets "\n", so a last line without one
			// gains it. Bytes are decoded with the default charset.
			InputStream is = context.getAssets().open(name);
			reader = new BufferedReader(new InputStreamReader(is));
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
		} catch (IOException e) {
			LogUtil.e(TAG, e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					LogUtil.e(TAG, e);
				}
			}
		}

		return sb.toString();
	}


	public static String trim(String text) {
		return text == null ? null : text.trim();
	}
	
	public static long convertToLong(String str) {
		try {
			// Bad or blank text gives 0.
			return NumberParser.parseLong(str);
		} catch (NumberFormatException e) {
			LogUtil.e(TAG, e);
		}

		return 0;
	}

	public static String valueOf(String str) {
		return valueOf(str, null);
	}

	public static String valueOf(Object x, String defaultValue) {
		return x != null ? String.valueOf(x) : defaultValue;
	}

	public static String md5(String string) {
		if (string == null) {
			string = "";
		}
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("md5");
			digest.update(string.getBytes());
			byte[] bytes = digest.digest();
			// Null is hashed as "", and the bytes use the default charset. %032x pads with leading
			// zeros because BigInteger drops leading zero bytes. If MD5 is unavailable, the input
			// text itself is returned.
			return String.format("%1$032x", new BigInteger(1, bytes));
		} catch (NoSuchAlgorithmException e) {
			LogUtil.e(TAG, e);
		}
		return string;
	}

	public static String configHttpURL(String URL) {
        try {
            if(!TextUtils.isEmpty(URL)){
                Pattern pattern = Pattern.compile("^[-a-zA-Z0-9]*://");
                Matcher matcher = pattern.matcher(URL);
                if(!matcher.lookingAt()){
                    URL = "http://" + URL;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return URL;
    }

}
