// Stand-in for the A/B test SDK's analytics helper com.tmall.wireless.ant.utils.UTUtils: sends the
// custom event through the analytics stand-in.
package com.tmall.wireless.ant.utils;

import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.Map;

public class UTUtils {

    public static void commitCustomUT(String eventName, Map<String, String> args) {
        UTOriginalCustomHitBuilder builder = new UTOriginalCustomHitBuilder("Page_Ant", 19999, eventName, null, null, args);
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }
}
