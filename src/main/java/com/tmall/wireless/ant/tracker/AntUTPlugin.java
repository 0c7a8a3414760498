/*
 * Attaches A/B test parameters to selected analytics events by subscribing to four event IDs and,
 * on dispatch, asking the ExtParamsManager singleton for the map to return.
 */
package com.tmall.wireless.ant.tracker;

import android.text.TextUtils;

import com.tmall.wireless.ant.log.AntLogger;
import com.ut.mini.module.plugin.UTPlugin;

import java.util.HashMap;
import java.util.Map;

public class AntUTPlugin extends UTPlugin {

    @Override
    public int[] getAttentionEventIds() {
        return (new int[]{
                2001,
                2101,
                2201,
                19999});
    }

    @Override
    public Map<String, String> onEventDispatch(String pageName, int event, String originArg1, String originArg2, String originArg3) {
        Map<String, String> retParams = new HashMap<>();

        // Page events (2001) get the merged current, "_url" and "_pre" parameters, and then the
        // tables are rotated, so the next page event sees today's values with an "_url" suffix.
        // The other three events get only the last registered parameters.
        switch (event) {
            case 2001:  // 页面事件：取全部参数，并滚动参数表
                retParams = ExtParamsManager.getInstance().getAllExtArgs();
                ExtParamsManager.getInstance().updateArgsMap();
                break;
            case 2101:
            case 2201:
            case 19999:
                retParams = ExtParamsManager.getInstance().getExtArgs();
                break;
            default:
                break;
        }
        AntLogger.info("AntUTPlugin PageName: " + (TextUtils.isEmpty(pageName) ? "" : pageName)
                + " EventID: " + event
                + " ABTest: " + ((retParams != null && !retParams.isEmpty()) ? retParams.toString() : ""));
        // Any other event ID returns an empty map.
        return retParams;
    }
}
