// Stand-in for the garnevio utilities' string helper.
package org.garnevio.android.utils;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
