/*
 * Forwards a parameter map to the UT analytics tracker, found at runtime by reflection: static
 * getInstance, then getDefaultTracker on that instance, then send with the map passed as a Map
 * argument.
 */
package com.alibaba.mtl.log.utils;

import com.taobao.verify.Verifier;

import java.util.Map;

public class UTAdapter {

    public UTAdapter() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void send(Map<String, String> params) {

        // 先获取UTAnalytics.getInstance()
        try {
            Object instance = ReflectUtils.invokeStaticMethod("com.ut.mini.UTAnalytics", "getInstance");

            // Either lookup returning null ends the call quietly, and any exception from the
            // reflective calls is swallowed, so callers never see a failure.
            if (instance == null) {
                return;
            }

            // 然后后取UTTracker getDefaultTracker();
            Object tracker = ReflectUtils.invokeMethod(instance, "getDefaultTracker");

            if (tracker == null) {
                return;
            }

            // 最后调用send
           ReflectUtils.invokeMethod(tracker, "send", new Object[]{params}, Map.class);
        } catch (Exception e) {}
    }
}
