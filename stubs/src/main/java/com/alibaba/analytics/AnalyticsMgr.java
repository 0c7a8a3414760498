// Stand-in for the analytics SDK's manager com.alibaba.analytics.AnalyticsMgr: no remote settings,
// so every key answers null.
package com.alibaba.analytics;

public class AnalyticsMgr {

    public static String getValue(String key) {
        return null;
    }
}
