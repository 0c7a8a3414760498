/*
 * Keeps a per-id "last shown" time in the "bulldozerView" preferences under "toast_" plus the id.
 * shouldShow is true when that time, read as 0 when missing, is more than 24 hours away from now,
 * and show records the current time.
 */
package com.taobao.ju.android.bulldozer.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.ju.android.sdk.util.PrefsUtil;

import java.util.Date;

public class ToastUtils {
    public static boolean shouldShow(Context context, String id) {
        SharedPreferences sp = PrefsUtil.get(context, "bulldozerView");
        long last = 0;
        if (sp != null) {
            last = sp.getLong("toast_" + id, 0);
        }
        long now = new Date().getTime();
        //超过1天，展示
        return Math.abs(now - last) > 24 * 60 * 60 * 1000;
    }

    public static void show(Context context, String id) {
        SharedPreferences sp = PrefsUtil.get(context, "bulldozerView");
        if (sp != null) {
            sp.edit().putLong("toast_" + id, new Date().getTime()).apply();
        }
    }
}
