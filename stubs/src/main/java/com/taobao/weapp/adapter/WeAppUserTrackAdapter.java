package com.taobao.weapp.adapter;

import android.app.Activity;
import java.io.Serializable;
import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppUserTrackAdapter (not in the first commit): the host app's analytics. */
public interface WeAppUserTrackAdapter {
    void clickEvent(Activity activity, String page, String itemName, Map<String, Serializable> params);
    void appearEvent(Activity activity, String page, String itemName, Map<String, Serializable> params);
    void enterEvent(Activity activity, String page, Map<String, Serializable> params);
    void performanceTrack(Activity activity, String page, String arg1, String arg2, String arg3, String log);
}
