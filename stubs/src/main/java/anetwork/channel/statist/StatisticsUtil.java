// Stand-in for anetwork's statistics helper (anetwork.channel.statist): the arguments of an error report.
package anetwork.channel.statist;

import java.util.HashMap;
import java.util.Map;

public class StatisticsUtil {
    public static Map<String, String> getArgsMap(String message, Throwable error) {
        Map<String, String> args = new HashMap<String, String>();
        args.put("message", message);
        if (error != null) {
            args.put("exception", String.valueOf(error));
        }
        return args;
    }
}
