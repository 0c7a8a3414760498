/*
 * Plays one audio URL at a time for WindVane plugin calls and routes the results back to Weex
 * through the bridge. execute dispatches "play" and "stop". play resets the single shared
 * MediaPlayer, installs listeners bound to the caller's callback and prepares asynchronously. The
 * listeners then start playback and report start, complete or error. Session holds the identifier
 * and callback of the current play; each play replaces it, and completion, error, stop and pause
 * clear it.
 */
package com.alibaba.aliweex.plugin;

import android.media.MediaPlayer;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.aliweex.adapter.module.WindVaneCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.utils.WXLogUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class SimpleAudioPlayer extends WVApiPlugin {
    public static final String TAG    = SimpleAudioPlayer.class.getSimpleName();
    /**
     * playId and url keep the values from the last play call. Only session is cleared when
     * playback ends.
     */
    String        playId;
    Session       session     = new Session();
    String        url;
    public MediaPlayer   mediaPlayer = new MediaPlayer();

    public void play(final WVCallBackContext callback, String params) {
        // The previous session is reported stopped before its identifier and callback are
        // overwritten.
        notifyCurrentStopImpl(session.playIdentifier, session.callContext);
        session.callContext = callback;

        playId = getPlayId(params);
        session.playIdentifier = playId;
        url = getUrl(params);
        try {
            if (mediaPlayer != null) {
                // reset returns the player to the idle state, which setDataSource requires whether
                // the previous track is still playing or has finished.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(mContext, Uri.parse(url));
                mediaPlayer.setOnCompletionListener(new CompletionListener(this, callback));
                mediaPlayer.setOnErrorListener(new ErrorListener(this, callback));
                // The new listeners replace the old ones, so the previous play's callback no
                // longer receives this player's events.
                mediaPlayer.setOnPreparedListener(new PreparedListener(this, callback));
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fireCallback(callback, genCallbackParam("exception"), false);
        }
        // Sent right after prepareAsync is queued, before onPrepared runs. Keepalive true lets the
        // same callback later receive start and the final result.
        fireCallback(callback, genCallbackParam("prepear"), true);
    }

    public Map<String, Object> genCallbackParam(String ret) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ret", ret);
        return map;
    }

    public void fireCallback(WVCallBackContext callback, Object s, boolean keepalive) {
        // Reads the weex instance id and callback id from the WindVane success callback via reflection
        try {
            Object o1 = fieldGet(WVCallBackContext.class, callback, "succeedCallBack");
            // If the success callback is not a WindVaneCallback, or either field cannot be read,
            // nothing is sent and no error reaches the caller.
            if (o1 != null && o1 instanceof WindVaneCallback) {
                Object instanceId = fieldGet(WindVaneCallback.class, o1, "InstanceId");
                Object callback1 = fieldGet(WindVaneCallback.class, o1, "callback");

                if (instanceId != null && callback1 != null) {
                    final String instanceIdString = instanceId.toString();
                    final String callbackId = callback1.toString();
                    WXBridgeManager.getInstance().callback(instanceIdString, callbackId, s, keepalive);
                    WXLogUtils.w("WXWindVaneModule", "callback fired s:" + s);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only fields declared on clazz itself, not inherited ones. On any failure it prints the
     * stack trace and returns null.
     */
    private static Object fieldGet(Class clazz, Object target, String name) {
        Object object = null;
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            object = field.get(target);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Returns false for any action other than play or stop, and true once either of them has run.
     */
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if ("play".equals(action)) {
            play(callback, params);
        } else if ("stop".equals(action)) {
            stop(callback, params);
        } else {
            return false;
        }

        return true;
    }

    private String getUrl(String params) {
        // Yields "" when params is not a JSON object, and null when it is one without voiceUrl.
        String result      = "";
        Object parseResult = JSON.parse(params);
        if (parseResult instanceof JSONObject) {
            result = ((JSONObject) parseResult).getString("voiceUrl");
        }
        return result;
    }

    private String getPlayId(String params) {
        // Yields "" for non-object JSON and null when playIdentifier is absent.
        String result      = "";
        Object parseResult = JSON.parse(params);
        if (parseResult instanceof JSONObject) {
            result = ((JSONObject) parseResult).getString("playIdentifier");
        }

        return result;
    }

    public void stop(WVCallBackContext callback, String params) {
        // The stop callback becomes the session callback, so onPause reports the stop against it
        // before clearing the session.
        session.callContext = callback;
        onPause();
        fireCallback(callback, genCallbackParam("stop"), false);
    }

    @Override
    public void onPause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyCurrentStopImpl(session.playIdentifier, session.callContext);
        session.clear();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            try {
                // After this, mediaPlayer is null, so a later play skips player setup.
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mediaPlayer = null;
            }
        }
    }

    public void notifyCurrentStop() {
        notifyCurrentStopImpl(session.playIdentifier, session.callContext);
    }

    public void notifyCurrentStopImpl(String id, WVCallBackContext callBackContext) {
        // A cleared session has both fields null, so a notify after completion, error or stop does
        // nothing.
        if (id == null || callBackContext == null) {
            return;
        }
        String json = getNotifyJsonStr(id);
    }

    private String getNotifyJsonStr(String id) {
        JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("playIdentifier", id);
        return json.toJSONString();
    }

    static class Session {
        public String playIdentifier;
        public WVCallBackContext     callContext;

        private Session() {
        }

        public void clear() {
            playIdentifier = null;
            callContext = null;
        }
    }

}
