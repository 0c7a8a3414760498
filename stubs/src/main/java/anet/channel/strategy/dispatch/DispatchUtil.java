// Stand-in for anet's dispatch helpers (anet.channel.strategy.dispatch.DispatchUtil, in no part).
package anet.channel.strategy.dispatch;

import java.util.regex.Pattern;

public class DispatchUtil {

    private static final Pattern IPV4 = Pattern.compile("^(25[0-5]|2[0-4]\\d|1?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|1?\\d?\\d)){3}$");

    /** Whether the text is a dotted IPv4 address. */
    public static boolean isIPAddress(String s) {
        return s != null && IPV4.matcher(s).matches();
    }
}
