/*
 * User-track adapter that forwards tracking callbacks to TBS. clickEvent reports a control click
 * with its arguments flattened into one string. enterEvent copies the arguments into page
 * properties for the page named by key. performanceTrack commits a fixed-id event with its timing
 * fields, and appearEvent does nothing. The needEffectTrack key, recognized by isEffectTrackKey,
 * is kept out of the page properties.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.weapp.utils.ValueUtils;
import com.tmall.oreo.dysdk.weapp.CloneableUserTrackAdapter;
import com.tmall.wireless.module.TMActivity;

import java.io.Serializable;
import java.util.Map;
import java.util.Properties;

public class UserTrackAdapterImpl extends CloneableUserTrackAdapter {
    public UserTrackAdapterImpl() {
    }

    @Override
    public void clickEvent(Activity activity, String key, String controlName, Map<String, Serializable> args) {
        // key must be the name of a CT constant; an empty key, or one that valueOf rejects, ends
        // the call without tracking.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        CT ct;
        try {
            ct = CT.valueOf(key);
            if (ct == null) {
                return;
            }
        } catch (Exception ex) {
            return;
        }
        // Each pair is written as key=value using the value's string form, in the map's iteration
        // order.
        StringBuilder strBuilder = new StringBuilder();

        if (args != null && !args.isEmpty()) {
            for (String k : args.keySet()) {
                if (isEffectTrackKey(k)) {
                }
                strBuilder.append(k).append("=").append(args.get(k));

                // separator after each pair when there are several; the trailing one is cut below
                if (0 < args.size() - 1) {
                    strBuilder.append(",");
                }
            }
        }

        String keyValues = strBuilder.toString();
        // Example: {a=1, b=2} builds "a=1,b=2," and dropping the last comma gives "a=1,b=2"; a
        // single pair {a=1} never gets a comma.
        if (keyValues.endsWith(",")) {
            keyValues = keyValues.substring(0, keyValues.length() - 1);
        }
        TBS.Adv.ctrlClicked(ct, controlName, keyValues);
    }

    @Override
    public void enterEvent(Activity activity, String key, Map<String, Serializable> args) {
        // Nothing is recorded for a null activity or for null or empty args.
        if (args == null || args.isEmpty() || activity == null) {
            return;
        }

        // The activity must be a TMActivity; any other type makes this cast throw
        // ClassCastException.
        TMActivity tmActivity = (TMActivity) activity;

        Properties properties = new Properties();
        for (String k : args.keySet()) {
            if (isEffectTrackKey(k)) {
                if (!ValueUtils.getBoolean(k, args, false)) {

                }
                continue;
            }
            Object obj = args.get(k);
            // Null values are skipped and the rest are stored in their toString form;
            // updatePageProperties runs only when at least one property remains.
            if (obj != null) {
                properties.setProperty(k, obj.toString());
            }
        }
        if (!properties.isEmpty()) {
            TBS.Page.updatePageProperties(key, properties);
        }
    }

    @Override
    public void appearEvent(Activity activity, String key, String controlName, Map<String, Serializable> args) {
    }

    @Override
    public void performanceTrack(Activity activity, String page, String jsContainer, String jsLoadTiming,
            String path, String url) {
        // 性能埋点
        int eventId = 65001;
        // Sends the page and the four strings unchanged under a fixed event id.
        TBS.Ext.commitEvent(page, eventId, jsContainer, jsLoadTiming, path, url);
    }

    protected boolean isEffectTrackKey(String key) {
        return "needEffectTrack".equals(key);
    }

}
