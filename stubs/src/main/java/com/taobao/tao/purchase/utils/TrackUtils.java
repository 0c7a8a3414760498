// Stand-in for the checkout's TrackUtils (com.taobao.tao.purchase.utils.TrackUtils): analytics events, which go nowhere.
package com.taobao.tao.purchase.utils;

import java.util.Map;

public class TrackUtils {

    public static void commitExtendEvent(String page, int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
    }
}
