/*
 * Keeps a static map from room key to DWLiveInstance and routes incoming interactive messages to
 * the matching instance. Callers add instances with register and drop them with unregister. notify
 * parses a JSON script, takes its room key from the "topic" field or else from "videoUrl", wraps
 * the parsed object and the error code in a DWResponse, and asks the registered instance to render
 * it.
 */
package com.taobao.avplayer.interactive2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.avplayer.util.DWLogUtils;

import java.util.HashMap;

public class DWInteractiveCenter {

    private static HashMap<String, DWLiveInstance> instances = new HashMap<String, DWLiveInstance>();

    public static void register(String roomId, DWLiveInstance instance) {
        // An empty room key or a null instance is rejected with a log line, and a second register
        // under the same room replaces the earlier instance.
        if (TextUtils.isEmpty(roomId) || instance == null) {
            DWLogUtils.e("TBDWInteractiveCenter", "enterLiveInteractiveRoom >>> roomId||instance can not be null, enter interactive room failed.");
            return;
        }

        instances.put(roomId, instance);
    }

    public static void unregister(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        instances.remove(roomId);
    }

    public static DWLiveInstance getDWLiveInstance(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return null;
        }
        return instances.get(roomId);
    }

    /**
     * Returns true whenever the try block completes, even when no room key is found or no instance
     * is registered for it. It returns false only when something inside the try throws, for
     * example during parsing.
     */
    public static boolean notify(String messageType, String errorCode, String script) {
        boolean processed = false;
        try {
            JSONObject params = JSONObject.parseObject(script);
            String room = params.getString("topic");
            // "topic" takes precedence, and "videoUrl" is read only when topic is missing or
            // empty.
            if (TextUtils.isEmpty(room)) {
                room = params.getString("videoUrl");
            }

            if (!TextUtils.isEmpty(room)) {
                DWLiveInstance instance = getDWLiveInstance(room);
                DWResponse response = new DWResponse();
                response.data = params;
                response.errorCode = errorCode;
                if (instance != null) {
                    instance.render(messageType, response);
                }
            }
            processed = true;
        } catch (Exception e) {
            DWLogUtils.e("TBDWInteractiveCenter", "notify >>> " + e.getMessage());
        }

        return processed;
    }


}
