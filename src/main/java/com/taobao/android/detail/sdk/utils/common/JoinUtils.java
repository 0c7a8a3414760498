package com.taobao.android.detail.sdk.utils.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 联接工具类
 * <ul>
 * <li>将集合内的元素以指定的分隔符联接起来</li>
 * </ul>
 */
public class JoinUtils {

    /**
     * return a List of "key=value", from a Map&lt;String, String>.<br>
     * <p>every key=value will be an item in the returned List.</p>
     *
     * i.e. return value might be ["payId=1234", "promotionId=567"]
     *
     * <p>prefer to use {@link #extractMapValue2List}, when you want to join the item's value only.</p>
     *
     * @param params the map to join
     * @param keyValueSeperator separator between key and value. i.e. "="
     * @return a List&lt;String>, where the item is joined by &lt;key>&lt;keyValueSeperator>&lt;value>.
     *
     * @see #extractMapValue2List
     */
    public static List<String> joinMap2List(Map<String, String> params, String keyValueSeperator) {
        List<String> list = new ArrayList<String>();

        if (null == keyValueSeperator) {
            keyValueSeperator = "";
        }
        if (null == params || params.isEmpty()) {
            return list;
        }
        String temp;
        // Order follows the map's iteration order; a null key or value appears as the text "null".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            temp = entry.getKey() + keyValueSeperator + entry.getValue();
            list.add(temp);
        }

        return list;
    }

    /**
     * 利用逗号,联接一组字符串
     *
     * @param strings 将要联接的字符串数组
     * @return String 联接后的字符串
     */
    public static String joinStrings(String... strings) {
        // Joins with "," and drops empty or null items, as joinList does.
        List<String> list = Arrays.asList(strings);
        return joinList(list, ",");
    }

    /**
     * 利用指定的分隔符,联接一组字符串
     *
     * @param separator 分隔符
     * @param list 将要联接的字符串集合
     * @return String 联接后的字符串
     */
    public static String joinList(List<String> list, String separator) {
        return joinList(list, separator, "");
    }

    /**
     * 利用指定的分隔符,联接一组字符串，每一字符串辅以特定的引号
     *
     * @param list 将要联接的字符串集合
     * @param separator 分隔符
     * @param quota 引号
     * @return String 联接后的字符串
     */
    public static String joinList(List<String> list, String separator, String quota) {
        if (null == list || list.isEmpty()) {
            return "";
        }

        if (null == separator) {
            separator = "";
        }

        if (null == quota) {
            quota = "";
        }
        StringBuilder sb = new StringBuilder();
        // Each kept item is prefixed with the separator and the first one is cut off later: ["a",
        // "", "b"] with "," and "'" builds ",'a','b'" and returns "'a','b'".
        for (String item : list) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            sb.append(separator).append(quota).append(item).append(quota);
        }

        int len = sb.length();
        // Only true when nothing was appended, since every kept item is non-empty; all-empty input
        // gives "".
        if (len <= separator.length()) {
            return "";
        } else {
            return sb.substring(separator.length());
        }
    }


    /**
     * return a List of Map&lt;String, String>'s value.
     *
     * i.e. return value might be ["1234", "567"] where the keySet is ["payId", "promotionId].
     *
     * <p>prefer to use this, when you want to join the item's value only.</p>
     *
     * @see #joinList
     */
    public static List<String> extractMapValue2List(Map<String, String> map) {
        if (CollectionUtils.isEmpty(map)) {
            return new ArrayList<String>();
        }

        // A new list, so changing it does not touch the map.
        return new ArrayList<String>(map.values());
    }
}
