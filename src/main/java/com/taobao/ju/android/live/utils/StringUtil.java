/*
 * Lenient parsers that return a default instead of throwing, plus helpers for emptiness checks,
 * hh:mm:ss formatting and joining strings with a separator.
 */
package com.taobao.ju.android.live.utils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class StringUtil {
    public static int parserTypeInt(String typeString) {
        // Null or non-numeric input gives -1, unlike the other parsers, which default to 0 or
        // false.
        int type = -1;
        try {
            if (typeString != null) {
                type = Integer.parseInt(typeString);
            }
        } catch (NumberFormatException e) {

        }
        return type;

    }

    public static long parseLong(String typeString) {
        // Null or unparsable input gives 0, which cannot be told apart from a real "0".
        long type = 0;
        try {
            if (typeString != null) {
                type = Long.parseLong(typeString);
            }
        } catch (NumberFormatException e) {

        }
        return type;

    }

    public static float parseFloat(String typeString) {
        float type = 0;
        try {
            if (typeString != null) {
                type = Float.parseFloat(typeString);
            }
        } catch (NumberFormatException e) {

        }
        return type;

    }

    public static boolean parseBoolean(String typeString) {
        boolean type = false;
        try {
            if (typeString != null) {
                // Boolean.parseBoolean is true only for "true" in any letter case and false for
                // anything else.
                type = Boolean.parseBoolean(typeString);
            }
        } catch (NumberFormatException e) {

        }
        return type;

    }

    /**
     * 判断字符串是否为null或空字符串
     * 
     * @return 如果是空串返回为true
     */
    public static boolean isEmpty(String str) {
        // A string of only whitespace counts as not empty.
        if (str == null || "".equals(str)) { return true; }
        return false;
    }

    public static String parseTime(long millis){
        // Hours are not capped at 24. Minutes and seconds are the remainders, so 3723000 ms gives
        // "01:02:03".
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }


    public static String arrayToString(String[] array,String str) {
        String result = "";
        if(array==null||array.length==0){
            return result;
        }
        // A separator is appended after every element and the last one is trimmed: {"a","b"} with
        // "," builds "a,b," and returns "a,b". A null separator becomes "", so nothing is trimmed.
        // Null elements appear as "null".
        StringBuffer sb = new StringBuffer();
        if (str==null) {
            str = "";
        }
        for (int i = 0; i < array.length; i++) {
            sb.append(array[i] + str);
        }
        result = sb.toString().substring(0,sb.length()-str.length());
        return result;
    }


    /**
     * Same join as the array version, applied to a List.
     */
    public static String arrayToString(List<String> list,String str){
        String result = "";
        if(list==null||list.size()==0){
            return result;
        }
        StringBuffer sb = new StringBuffer();
        if (str==null) {
            str = "";
        }
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i) + str);
        }
        result = sb.toString().substring(0,sb.length()-str.length());
        return result;
    }
}
