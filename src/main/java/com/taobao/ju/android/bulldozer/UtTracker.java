/*
 * Sends page, click and exposure data to the UTAnalytics default tracker. Each method starts a
 * property map with the spm. The JSON variants then copy the non-empty values of the keys listed,
 * comma-separated, under a control key of the JSON: _next for page and click data, _pitExpose for
 * exposure. Exceptions are caught and logged with the spm rather than thrown.
 */
package com.taobao.ju.android.bulldozer;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * 描   述：UT相关的设置都集中在这个类。
 * </pre>
 */

public class UtTracker {

    /**
     * UT页面PV
     */
    public static Map<String, String> ut2001(JSONObject utJson, String spm) {
        // Sets properties for the next page view instead of sending a hit, and returns the map
        // even when the tracker call failed.
        Map<String, String> tempMap = new HashMap<>();

        tempMap.put("spm", spm);
        try {
            if (utJson != null) {
                String next = utJson.getString("_next");
                if (next != null) {
                    // For example, _next "a,b" with a set to 1 and b empty adds only a=1 next to
                    // spm.
                    String[] keys = next.split(",");
                    if (keys.length > 0) {
                        for (String key : keys) {
                            String value = utJson.getString(key);
                            if (!TextUtils.isEmpty(value)) {
                                tempMap.put(key, value);
                            }
                        }
                    }
                }
            }
            UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(tempMap);
        } catch (Exception e) {
            Log.e(UtTracker.class.getSimpleName(), "ut2001埋点失败 spm=" + spm);
        }
        return tempMap;
    }

    public static void ut2101(JSONObject utJson, String spm, String pageName) {
        Map<String, String> tempMap = new HashMap<>();
        tempMap.put("spm", spm); //必须，控件位 spm ID

        try {
            if (utJson != null) {
                String next = utJson.getString("_next");
                if (!TextUtils.isEmpty(next)) {
                    String[] keys = next.split(",");
                    if (keys.length > 0) {
                        for (String key : keys) {
                            String value = utJson.getString(key);
                            if (!TextUtils.isEmpty(value)) {
                                tempMap.put(key, value);
                            }
                        }
                    }
                }
            }

            // Sent as a control hit named _ItemClick on the given page.
            UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(pageName, "_ItemClick");
            builder.setProperties(tempMap);
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());

        } catch (Exception e) {
            Log.e(UtTracker.class.getSimpleName(), "ut2101埋点失败 spm=" + spm);
        }
    }

    /**
     * Writes spm and spm-cnt into the caller's own map, replacing any values already there, before
     * sending it as an _ItemClick hit.
     */
    public static void ut2101(Map<String, String> tempMap, String spm, String pageName) {

        tempMap.put("spm", spm); //必须，控件位 spm ID
        tempMap.put("spm-cnt", spm);
        try {
            UTHitBuilders.UTControlHitBuilder controlHitBuilder = new UTHitBuilders.UTControlHitBuilder(pageName, "_ItemClick");
            controlHitBuilder.setProperties(tempMap);
            Map<String, String> fields = controlHitBuilder.build();
            UTAnalytics.getInstance().getDefaultTracker().send(fields);
        } catch (Exception e) {
            Log.e(UtTracker.class.getSimpleName(), "ut2101埋点失败 spm=" + spm);
        }
    }

    /**
     * 精准曝光
     *
     * @param spm ：SPM位
     * @param obj ：页面view
     */
    public static void preciseExpose(String spm, View obj, String block, String viewId, JSONObject utJson) {
        //obj : 入参，表示要曝光的控件的容器
        Map<String, String> tempMap = new HashMap<>();
        tempMap.put("spm", spm); //必须，控件位 spm ID
        try {
            if (utJson != null) {
                // Exposure properties come from the keys listed under _pitExpose rather than
                // _next.
                String utExposes = utJson.getString("_pitExpose");
                if (!TextUtils.isEmpty(utExposes)) {
                    String[] keys = utExposes.split(",");
                    if (keys.length > 0) {
                        for (String key : keys) {
                            String value = utJson.getString(key);
                            if (!TextUtils.isEmpty(value)) {
                                tempMap.put(key, value);
                            }
                        }
                    }
                }
            }
            // Tags the view for exposure under the block and view id, then asks for that block's
            // exposures to be committed immediately.
            UTAnalytics.getInstance().getDefaultTracker().setExposureTag(obj, block, viewId, tempMap);
            UTAnalytics.getInstance().getDefaultTracker().setCommitImmediatelyExposureBlock(block);
        } catch (Exception e) {
            Log.e(UtTracker.class.getSimpleName(), "精准曝光埋点失败 spm=" + spm);
        }
    }
}
