// Stand-in for the mtop SDK's string helpers mtopsdk.common.util.StringUtils (called members only).
package mtopsdk.common.util;

import java.util.Locale;

public class StringUtils {

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /** "API" and "1.0" give "api$1.0"; a blank part gives null. */
    public static String concatStr2LowerCase(String a, String b) {
        if (isBlank(a) || isBlank(b)) {
            return null;
        }
        return (a + "$" + b).toLowerCase(Locale.US);
    }
}
