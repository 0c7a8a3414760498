/*
 * Static helpers that join map entries or string lists into one string, or copy map contents into
 * a new list. joinStrings and the two-argument joinList pass through to the three-argument
 * joinList with default separator and tag.
 */
package com.taobao.android.detail.sdk.utils.sku;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Convert化工具类
 *
 */
public class ConvertUtils {

    /**
     * Join存value到List中
     *
     * @param map
     * @param split
     * @return
     */
    public static List<String> joinMap2List(Map<String, String> map, String split) {
        List<String> joinedList = new ArrayList<>();
        split = split == null ? "" : split;
        if (map == null || map.isEmpty()) {
            return joinedList;
        }

        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Order follows the map's entry iteration order; with split "=", the entry a to 1
            // gives "a=1", and a null value is written as "null".
            joinedList.add(entry.getKey() + split + entry.getValue());
        }

        return joinedList;
    }

    /**
     * Join字符串
     *
     * @param arr
     * @return
     */
    public static String joinStrings(String... arr) {
        return joinList(Arrays.asList(arr), ",");
    }

    /**
     * Join字符串
     *
     * @param list
     * @param split
     * @return
     */
    public static String joinList(List<String> list, String split) {
        return joinList(list, split, "");
    }


    /**
     * Join字符串
     *
     * @param list  预excute合并的数组
     * @param split 分隔符
     * @param tag   每item的引号，常用于拼系统label
     * @return 合并后的数据字符串
     */
    public static String joinList(List<String> list, String split, String tag) {
        String result = "";
        if (list == null || list.isEmpty()) {
            return result;
        }

        split = split == null ? "" : split;
        tag = tag == null ? "" : tag;

        StringBuilder sb = new StringBuilder();
        for (String ss : list) {
            if (!TextUtils.isEmpty(ss)) {
                // Every kept item gets split in front of it, and null or empty items are skipped,
                // so no double separators appear. Example: ["a", "", "b"] with "," and "'" builds
                // ",'a','b'".
                sb.append(split).append(tag).append(ss).append(tag);
            }
        }

        if (sb.length() > split.length()) {
            // Removing the leading split turns ",'a','b'" into "'a','b'"; if every item was empty
            // the builder stays empty and "" is returned.
            result = sb.substring(split.length());
        }

        return result;

    }

    /**
     * 把mapvalue抽取到list
     *
     * @param map
     * @return
     */
    public static List<String> extractMapValue2List(Map<String, String> map) {
        List<String> result;
        if (!CheckUtils.isEmpty(map)) {
            // Both branches return a new ArrayList, so a caller can change it without changing the
            // map.
            result = new ArrayList<String>(map.values());
        } else {
            result = new ArrayList<String>();
        }

        return result;
    }
}
