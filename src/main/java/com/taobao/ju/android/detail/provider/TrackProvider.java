package com.taobao.ju.android.detail.provider;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.ju.android.common.usertrack.UserTrack;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Hands the detail SDK's tracking on to the app's UserTrack. Entering and leaving a page is tracked
 * by JuActivity itself, so only the page name and properties are updated here.
 */
public class TrackProvider implements ITrackAdapter {

    @Override
    public void pageEnter(Activity activity, String pageName, String activityName, String modelMap) {
        UserTrack.update(activity, pageName);
    }

    @Override
    public void pageLeave(Activity activity, String pageName, String activityName) {
    }

    @Override
    public void pageDestroy(String pageName) {
    }

    @Override
    public void pageUpdate(Activity activity, String pageName, Properties properties) {
        UserTrack.update(activity, pageName, toMap(properties));
    }

    @Override
    public void pageUpdate(Activity activity, String spmB, Map<String, String> params) {
        UserTrack.update(activity, spmB, params);
    }

    @Override
    public void newPageUpdate(Activity activity, String spmB, Map<String, String> extras) {
        UserTrack.update(activity, spmB, extras);
    }

    @Override
    public void ctrlClickedOnPage(Context context, String page, String controlName, Pair<String, String>... params) {
        Map<String, String> map = new HashMap<String, String>();
        if (params != null) {
            for (Pair<String, String> pair : params) {
                map.put(pair.first, pair.second);
            }
        }
        UserTrack.clickWithoutRule(page, controlName, map);
    }

    @Override
    public void ctrlClickedOnPage(Context context, TrackType trackType, String controlName, String... args) {
        UserTrack.clickWithoutRule(null, controlName, toMap(args));
    }

    @Override
    public void commitEvent(String page, int eventId, Object arg1, Object arg2, Object arg3, String... args) {
        Map<String, String> map = toMap(args);
        map.put("page", page);
        map.put("arg1", String.valueOf(arg1));
        map.put("arg2", String.valueOf(arg2));
        map.put("arg3", String.valueOf(arg3));
        UserTrack.extWithoutRule(String.valueOf(eventId), map);
    }

    @Override
    public void commitEvent(String page, String arg, Properties properties) {
        Map<String, String> map = toMap(properties);
        map.put("page", page);
        UserTrack.extWithoutRule(arg, map);
    }

    /** "key=value" arguments as a map; an argument without '=' is kept under its own name. */
    private static Map<String, String> toMap(String... args) {
        Map<String, String> map = new HashMap<String, String>();
        if (args != null) {
            for (String arg : args) {
                if (arg != null) {
                    int i = arg.indexOf('=');
                    map.put(i < 0 ? arg : arg.substring(0, i), i < 0 ? "" : arg.substring(i + 1));
                }
            }
        }
        return map;
    }

    private static Map<String, String> toMap(Properties properties) {
        Map<String, String> map = new HashMap<String, String>();
        if (properties != null) {
            for (String key : properties.stringPropertyNames()) {
                map.put(key, properties.getProperty(key));
            }
        }
        return map;
    }
}
