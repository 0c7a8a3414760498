/*
 * Static string helpers for display and request building. They cover pinyin conversion, currency
 * prefixing, trade-number cleanup, password normalisation, key=value joining and a logical length
 * in which printable ASCII counts as half a unit. getTextLogicalLength and getEndIndex share that
 * weighting, so a maintainer can measure text with one and cut it with the other. Most helpers
 * turn null into "" rather than throwing.
 */
package com.tmall.wireless.common.util.string;

import android.text.TextUtils;

import java.lang.Character.UnicodeBlock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * 本类封装字符串以及文本处理相关的工具方法
 * 
 */
public final class TMTextUtil {

    /**
     * Public and not final, so reassigning it changes every later result of
     * getChineseCurrencyString.
     */
    public static String STRING_RMB_SIGN = "￥";

    /**
     * 中文转拼音
     * 
     * @param hanzhis
     * @return
     */
    public static String toPinYin(String hanzhis) {
        // Null or empty input returns "" without touching the shared TMHanziToPingyin instance.
        return TextUtils.isEmpty(hanzhis) ? "" : TMHanziToPingyin.instance.getSelling(hanzhis);
    }

    /**
     * 中文的货币转换
     * 
     * @param value
     * @return
     */
    public static String getChineseCurrencyString(String value) {
        return !TextUtils.isEmpty(value) ? (STRING_RMB_SIGN + value) : "";
    }

    /**
     * 根据规范修改带统计的URL的交易号参数值
     * 
     * @param valueString
     * @return
     */
    public static String getLegalStatisticTradeNo(String valueString) {
        if (valueString == null) {
            return "";
        }
        // Only one trailing comma is removed, and only when something precedes it. "a,b," becomes
        // "a;b", while a lone "," becomes ";".
        if (valueString.length() > 1 && valueString.endsWith(",")) {
            valueString = valueString.substring(0, valueString.length() - 1);
        }
        return valueString.replace(",", ";");
    }

    /**
     * 全角转半角，一定程度上兼容某些手机无法输入半角字符导致的密码问题
     * 
     * @param chinese
     * @return
     */
    public static String getCompatiblePassword(String chinese) {
        if (chinese == null) {
            return null;
        }
        // Full-width ASCII forms are mapped first. The replacements below then handle punctuation
        // such as the ideographic full stop and curly quotes, which lie outside that range.
        chinese = halfWidthToFullWidth(chinese);
        // ？
        chinese = chinese.replace('？', '?');
        // ！
        chinese = chinese.replace('！', '!');
        // ：
        chinese = chinese.replace('：', ':');
        // ”
        chinese = chinese.replace('”', '\'');
        // “
        chinese = chinese.replace('“', '\'');
        // 。
        chinese = chinese.replace('。', '.');
        return chinese;
    }

    /**
     * 全角字符转半角字符
     * 
     * @param input
     * @return
     */
    private static String halfWidthToFullWidth(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000, the ideographic space, becomes an ordinary space.
            if (c[i] == 12288) // 全角空格
            {
                c[i] = (char) 32;
                continue;
            }
            // U+FF01 to U+FF5E shift down by 65248 onto ASCII 33 to 126. For example, full-width
            // 'Ａ' (65313) becomes 'A' (65).
            if (c[i] > 65280 && c[i] < 65375) // 其他符号都转换为半角
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * Returns null for a null map. Each entry becomes "key=value", with null values giving "key=".
     * Order follows HashMap iteration, so it is unspecified.
     */
    public static String[] getKeyValuePairs(HashMap<String, Object> data) {
        String[] pairs = null;
        if (data != null) {
            ArrayList<String> tmpArray = new ArrayList<String>();
            Iterator<String> iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = data.get(key);
                String pair = getKeyValuePair(key, value);
                tmpArray.add(pair);
            }
            pairs = new String[tmpArray.size()];
            pairs = tmpArray.toArray(pairs);
        }
        return pairs;
    }

    /**
     * "a.b.Cls" gives "Cls". A name with no dot, or whose only dot is at index 0, is returned
     * whole, and null gives "".
     */
    public static String getSimpleClassName(String fullClassName) {
        if (fullClassName != null) {
            int pos = fullClassName.lastIndexOf(".");
            if (pos > 0) {
                return getNoneNullString(fullClassName.substring(pos + 1));
            }
        }
        return getNoneNullString(fullClassName);
    }

    public static String getKeyValuePair(Object key, Object value) {
        return String.format("%s=%s", getNoneNullString(key), getNoneNullString(value));
    }

    public static String getNoneNullString(Object value) {
        return getNoneNullString(value, "");
    }

    public static String getNoneNullString(Object value, Object defaultValue) {
        // Falls back to defaultValue's text, and to "" if that is also null.
        return value != null ? value.toString() : (defaultValue != null ? defaultValue.toString() : "");
    }

    public static String join(String... values) {
        // With no delimiter the values are simply concatenated, so join("a", "b") gives "ab".
        return join(values, null);
    }

    public static String join(String[] values, String delimiter) {
        String result = "";
        if (values != null && values.length > 0) {
            StringBuilder sb = new StringBuilder();
            // The delimiter goes only between elements, never after the last. Null elements are
            // appended as "null", and a null or empty array gives "".
            boolean hasDelimiter = !isEmpty(delimiter);
            for (int i = 0; i < values.length; i++) {
                sb.append(values[i]);
                if (hasDelimiter && i < values.length - 1) {
                    sb.append(delimiter);
                }
            }
            result = sb.toString();
        }
        return result;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }

    /**
     * 获得字符串的逻辑长度，理论规则是：一个英文一个半角字符计算为0.5个字符长度，一个中文一个全角计算为1个字符长度
     * 
     * @param value
     *            待计算的字符串结果
     * @return 返回类型为Int
     */
    public static int getTextLogicalLength(String value) {
        int result = 0;
        if (value != null) {
            double textLength = 0.0d;
            int len = value.length();
            int tmpChar;
            for (int i = 0; i < len; i++) {
                tmpChar = (int) value.charAt(i);
                // Only printable ASCII (0x21 to 0x7E) counts as half. Space, control characters
                // and CJK count as one. "abc" gives 1.5, rounded up to 2, and "ab中" gives 2.
                if (tmpChar > 0x20 && tmpChar < 0x7f) {
                    textLength += 0.5d;
                } else {
                    textLength += 1.0d;
                }
            }
            result = (int) Math.ceil(textLength);
        }
        return result;
    }

    /**
     * 是否以提供的字符串开始
     * 
     * @param str
     * @param match
     * @return
     */
    public static boolean startWith(String str, String match) {
        // An empty str gives false even when match is empty. A null match with non-empty str
        // throws NullPointerException.
        return !isEmpty(str) && str.startsWith(match);
    }

    /**
     * Returns the char index at which logicalLength runs out, using the same weights as
     * getTextLogicalLength. The character that crosses zero is kept. With a budget of 1, "abc"
     * gives 2 and "a中" gives 2, overshooting by half a unit. Null gives 0, and a budget of 0 or
     * less also gives 0 for non-empty text.
     */
    public static int getEndIndex(String value, int logicalLength) {
        if (value != null) {
            double leftTextLength = (double) logicalLength;
            int len = value.length();
            int tmpChar;
            for (int i = 0; i < len; i++) {
                if (leftTextLength > 0.0d) {
                    tmpChar = (int) value.charAt(i);
                    if (tmpChar > 0x20 && tmpChar < 0x7f) {
                        leftTextLength -= 0.5d;
                    } else {
                        leftTextLength -= 1.0d;
                    }
                } else {
                    return i;
                }
            }

            return len;
        }
        return 0;
    }

    /**
     * 是否是全角或者中文
     * 
     * @param ch
     * @return
     */
    public static boolean isChinese(char ch) {
        UnicodeBlock ub = UnicodeBlock.of(ch);
        // True for any character in these blocks, including general punctuation and both
        // half-width and full-width forms, not only ideographs.
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.GENERAL_PUNCTUATION
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
}
