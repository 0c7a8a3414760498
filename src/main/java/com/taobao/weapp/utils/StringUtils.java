/*
 * String helpers: null-safe equality, compact count formatting in Chinese units, JSON conversion,
 * joining, appending query parameters to a URL, hashing a request into an int key, and substring
 * with an open end.
 */
package com.taobao.weapp.utils;

import android.text.TextUtils;

import com.taobao.weapp.data.network.WeAppRequest;

import java.io.Serializable;
import java.net.URI;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 比较参数的两个字符串是否相同
     *
     * @param str1 参数1
     * @param str2 参数2
     * @return 两个参数字符串都为null时返回为true 两个字符串相同的时候返回true 其他返回false
     */
    public static boolean equals(String str1, String str2) {
        if (str1 == null && str2 == null) {
            return true;
        } else if (str1 != null && str2 != null) {
            return str1.equals(str2);
        }
        return false;
    }

    /**
     * Zero or less gives "0" or "" depending on `forZero`, and 1 to 9999 print as is. Up to
     * 9999999, counts show in 万 (ten thousands), with one truncated decimal when the remainder is
     * 1000 or more: 12345 gives "1.2万", 10500 gives "1万". Up to 99999999 they show whole 万, so
     * 12345678 gives "1234万". From 100000000 up they show whole 亿, so 250000000 gives "2亿".
     */
    public static String number2String(long count, boolean forZero){
        String text = "";
        if (count <= 0){
            if (forZero){
                text = "0";
            }else{
                text = "";
            }
            return text;
        }

        if(count >= 1 && count <= 9999){
            text = count + "";
        }else if (count >= 10000 && count <= 9999999){
            long yushu = count % 10000;
            if (yushu >= 1000){
              text =  count / 10000 + "" + "." + yushu / 1000 + "万" ;
            }else{
              text =  count / 10000 + "" + "万" ;
            }
        }else if (count >= 10000000 && count <= 99999999){
            text = count / 10000 + "" + "万";
        }else if (count >= 100000000){
            text = count / 100000000 + "" + "亿";
        }
        return text;
    }

    public static String numberToStringMax99(long count){
        // 100 gives "99+", 99 gives "99"; zero and negatives print unchanged.
        if (count > 99){
            return "99+";
        }else{
            return "" + count;
        }
    }

    public static String objectToJsonString(Object pOjbect) {
		String jsonStr = "";
		try {
			// A null object or a conversion error yields "".
			jsonStr = pOjbect == null ? "" : JsonUtils.JsonObjToJsonStr(pOjbect);
		} catch (Exception e) {
		}
		return jsonStr;
	}

	/**
	 * 
	 * @param pColl
	 *            需要连接的对象集合
	 * @param separator
	 *            分隔符
	 * @return 连接后的字符串
	 */
	public static String join(Collection<?> pColl, String separator) {

		// A null separator joins with nothing. A null collection returns null and an empty one
		// returns "". Each element is rendered with `toString`, so a null element throws
		// NullPointerException.
		if (separator == null) {
			separator = "";
		}
		if (pColl == null) {
			return null;
		}

		Iterator<?> iter = pColl.iterator();
		if (!iter.hasNext()) {
			return "";
		}
		StringBuffer buf = new StringBuffer();
		boolean isHead = true;

		while (iter.hasNext()) {
			if (!isHead) {
				buf.append(separator);
			}
			isHead = false;
			buf.append(iter.next().toString());

		}
		return buf.toString();
	}

	/**
	 * 获取在现有的url上加上参数得到新的URL
	 */
	public static String genURL(String url, Map<String, Serializable> params) {
		// An empty URL returns null; with no parameters the URL is returned unchanged.
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		if (params == null || params.isEmpty()) {
			return url;
		}

		StringBuilder sb = new StringBuilder(1000);
		String query = null;
		String fragment = null;
		String splitUrl = null;

		try {
			URI uri = new URI(url);
			fragment = uri.getRawFragment();
			query = uri.getQuery();
			if (fragment != null) {
				// The fragment is cut off here, so parameters land before it; it is appended again
				// at the end.
				splitUrl = url.substring(0, url.indexOf('#' + fragment));
			} else {
				splitUrl = url;
			}
			for (String key : params.keySet()) {
				Object value = params.get(key);
				// Null values are skipped. Other values only have "#" escaped to "%23"; keys and
				// values are otherwise not encoded.
				if (value != null) {
					String transValue = value.toString();
					sb.append("&");
					sb.append(key).append("=").append(escapeHash(transValue));
				}
			}
		} catch (Exception e) {

		}
		// If the URI cannot be parsed, nothing was appended and `query` stays null, so the method
		// returns null.
		String toAdd = sb.toString();

		StringBuffer sBuffer = new StringBuffer(200);
		if (query == null) {
			if (!StringUtils.isEmpty(toAdd) && toAdd.length() > 0) {
				sBuffer.append(splitUrl).append("?").append(toAdd.substring(1));
			} else {
				sBuffer = null;
			}
		} else {
			sBuffer.append(splitUrl).append(toAdd);
		}

		if (sBuffer == null) {
			return null;
		}
		if (fragment != null) {
			sBuffer.append("#").append(fragment);
		}

		String finalUrl = sBuffer.toString();
		return finalUrl;
	}

	private static String escapeHash(String content) {
		try {
			return content.replace("#", "%23");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * apiName, apiAlias, apiVersion and the param map's `toString` are joined with "_", with null
	 * fields left empty, then hashed. Equal fields give equal ints, but different requests can
	 * still collide.
	 */
	public static int genRequestType(WeAppRequest request) {
		StringBuilder sb = new StringBuilder(1000);
		if (request.apiName != null) {
			sb.append(request.apiName);
		}
		sb.append("_");
		if (request.apiAlias != null) {
			sb.append(request.apiAlias);
		}
		sb.append("_");
		if (request.apiVersion != null) {
			sb.append(request.apiVersion);
		}
		sb.append("_");
		if (request.paramMap != null) {
			sb.append(request.paramMap);
		}
		return sb.toString().hashCode();
	}

	public static String substring(String source, int start, int end) {
		// An end of 0 or less means "to the end of the string", so ("abcdef", 2, 0) gives "cdef".
		return end > 0 ? source.substring(start, end) : source.substring(start);
	}
}
