/*
 * Compares dotted version strings for the mtop.appVersion rules in CriteriaEvaluator. greaterThan
 * walks the segments from left to right, and equals compares the trimmed text. Both return false
 * when either argument is not a String.
 */
package com.tmall.wireless.ant.rule;

import android.text.TextUtils;

import com.tmall.wireless.ant.utils.AntLogger;
import com.tmall.wireless.ant.utils.AntReporter;

public class VersionComparator {
    /**
     * @param value      device value
     * @param fieldValue rule value
     * @return value greater then fieldValue
     */
    public static boolean greaterThan(Object value, Object fieldValue) {
        try {
            if (value instanceof String && fieldValue instanceof String) {
                String value1 = (String) value;
                String value2 = (String) fieldValue;
                value1 = value1.trim();
                value2 = value2.trim();
                AntLogger.info("version value compare: " + value1 + "  " + value2);

                String[] value1Array = value1.split("\\.");
                String[] value2Array = value2.split("\\.");
                int index = 0;
                // Equal segments are skipped, and the first differing pair decides by integer
                // value, so "1.10" beats "1.9". If every shared segment matches, the value wins
                // only when it has extra segments: "1.2.1" beats "1.2", but "1.2" against "1.2.1",
                // or "1.2" against itself, is false.
                for (; index < value1Array.length; ) {
                    if (index >= value2Array.length) {
                        return true;
                    }
                    if (value1Array[index].equals(value2Array[index])) {
                        index++;
                    } else {
                        // A segment that is not an integer throws NumberFormatException, which is
                        // reported through AntReporter, and the method returns false.
                        return Integer.parseInt(value1Array[index]) > Integer.parseInt(value2Array[index]) ? true : false;
                    }
                }
            }
        } catch (Throwable throwable) {
            AntReporter.commitAntProtectPoint("VersionUtils", throwable);
        }

        return false;
    }

    /**
     * 判断版本相等
     */
    public static boolean equals(Object value, Object fieldValue){
        boolean result = false;
        if (value instanceof String && fieldValue instanceof String) {
            String value1 = (String) value;
            String value2 = (String) fieldValue;
            value1 = value1.trim();
            value2 = value2.trim();
            AntLogger.info("version equal compare: " + value1 + "  " + value2);
            // Equality is textual, so "01" and "1" are not equal, and greaterThan orders them
            // neither way.
            result = TextUtils.equals(value1, value2);
        }

        return result;
    }
}
