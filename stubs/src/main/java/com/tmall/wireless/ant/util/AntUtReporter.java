// Stand-in for the A/B test SDK's analytics helper com.tmall.wireless.ant.util.AntUtReporter.
package com.tmall.wireless.ant.util;

import com.tmall.wireless.ant.utils.UTUtils;

import java.util.Map;

public class AntUtReporter {

    public static void commitCustomUT(String eventName, Map<String, String> args) {
        UTUtils.commitCustomUT(eventName, args);
    }
}
