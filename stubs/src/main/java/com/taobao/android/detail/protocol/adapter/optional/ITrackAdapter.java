// Stand-in for the detail protocol SDK's user-track adapter (the host implements it).
package com.taobao.android.detail.protocol.adapter.optional;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.Map;
import java.util.Properties;

public interface ITrackAdapter {
    void pageEnter(Activity activity, String pageName, String activityName, String modelMap);

    void pageLeave(Activity activity, String pageName, String activityName);

    void pageDestroy(String pageName);

    void pageUpdate(Activity activity, String pageName, Properties properties);

    void pageUpdate(Activity activity, String spmB, Map<String, String> params);

    void newPageUpdate(Activity activity, String spmB, Map<String, String> extras);

    void ctrlClickedOnPage(Context context, String page, String controlName, Pair<String, String>... params);

    void ctrlClickedOnPage(Context context, TrackType trackType, String controlName, String... args);

    void commitEvent(String page, int eventId, Object arg1, Object arg2, Object arg3, String... args);

    void commitEvent(String page, String arg, Properties properties);
}
