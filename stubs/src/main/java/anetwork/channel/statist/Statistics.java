// Stand-in for anetwork's statistics reporter (anetwork.channel.statist): no analytics service here, so a report
// only goes to the log.
package anetwork.channel.statist;

import android.util.Log;

import java.util.Map;

public class Statistics {
    public static void commitNetworkException(Map<String, String> args) {
        Log.w("ANet.Statistics", "network exception " + args);
    }
}
