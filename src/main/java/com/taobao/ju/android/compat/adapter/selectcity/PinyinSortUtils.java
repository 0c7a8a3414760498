/*
 * Turns Chinese strings into uppercase, tone-less pinyin-initial keys with pinyin4j. getFirstChar
 * gives the initial of the first non-space character. buildSortKey interleaves each Han
 * character's initial with the character itself, and CityListHelper uses it for names that
 * CityPolyphoneMap does not cover.
 */
package com.taobao.ju.android.compat.adapter.selectcity;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 获取字符串拼音
 */
public class PinyinSortUtils {

    public static String getFirstChar(String inputString) {
        String retStr = null;
        // Null or blank input returns null before any pinyin lookup.
        if (inputString == null || inputString.trim().length() <= 0) {
            return retStr;
        }
        try {
            HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();

            defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            char firstChar = inputString.trim().charAt(0);

            // Only U+4E00 to U+9FA5 counts as Han here; any other character, including other CJK
            // ranges, is returned uppercased as it stands.
            if (!Character.toString(firstChar).matches("[\\u4E00-\\u9FA5]+")) {
                // 非汉字
                retStr = Character.toString(firstChar);
                if (retStr != null) {
                    retStr = retStr.toUpperCase();
                }
                return retStr;
            }

            // Index 0 below is the first of possibly several readings; the other readings are
            // ignored.
            String[] tmpCityItem = PinyinHelper.toHanyuPinyinStringArray(firstChar, defaultFormat);

            // Returns null when pinyin4j has no reading for the character.
            if (tmpCityItem == null || tmpCityItem[0] == null
                    || tmpCityItem[0].length() <= 0) {
                return retStr;
            }

            retStr = tmpCityItem[0].substring(0, 1);
            if (retStr != null) {
                retStr = retStr.toUpperCase();
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return retStr;
    }

    public static String buildSortKey(String cityItem) {
        String retStr = null;

        // Null is returned only for null input; an empty string yields an empty key.
        if (cityItem == null) {
            return retStr;
        }

        StringBuilder strBuilder = new StringBuilder();
        try {
            HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();

            defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            for (int i = 0; i < cityItem.length(); i++) {
                char curChar = cityItem.charAt(i);

                // Characters outside the Han range are appended with no surrounding spaces.
                if (!Character.toString(curChar).matches("[\\u4E00-\\u9FA5]+")) {
                    // 非汉字
                    strBuilder.append(curChar);
                    continue;
                }

                String[] tmpCityItem = PinyinHelper.toHanyuPinyinStringArray(curChar, defaultFormat);

                if (tmpCityItem != null) {
                    // For a Han character whose first reading starts with B, this appends " B "
                    // followed by the character and a space.
                    strBuilder.append(" ").append(tmpCityItem[0].charAt(0)).append(" ").append(curChar).append(" ");
                }
            }

        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        // Runs of spaces collapse to one, and the ends are trimmed. For example, two Han
        // characters with initials C and S become "C 长 S 沙". The final uppercase also affects the
        // Latin letters kept as they were.
        retStr = strBuilder.toString().replaceAll("[ ]+", " ").trim().toUpperCase();
        return retStr;
    }
}
