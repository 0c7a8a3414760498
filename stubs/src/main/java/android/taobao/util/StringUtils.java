// Stand-in for the old SDK's string helper (android.taobao.util, outside code that can't be had).
package android.taobao.util;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
