package com.taobao.ju.android.detail.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * CPU facts for the SKU request. The values come from the default preferences, where
 * CpuCoreCountTask and CpuFrequencyTask store them; until a task has stored its value, the
 * task is started and an empty value (0 cores, "" frequency) is returned.
 */
public class DeviceUtils {

    public static int getNumCores(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (!prefs.contains("detail_CpuNumCores")) {
            new CpuCoreCountTask(context.getApplicationContext()).execute();
            return 0;
        }
        return prefs.getInt("detail_CpuNumCores", 0);
    }

    public static String getCpuFrequence(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (!prefs.contains("detail_CpuFrequence")) {
            new CpuFrequencyTask(context.getApplicationContext()).execute();
            return "";
        }
        return prefs.getString("detail_CpuFrequence", "");
    }
}
