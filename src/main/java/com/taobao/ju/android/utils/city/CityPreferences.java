/*
 * Reads and writes the user's selected city, area, area id and distance in the default
 * SharedPreferences, and starts a GPS city check. checkGPSCity passes the current city to a
 * GpsCityResultListener, which may show a confirm dialog. Confirming that dialog calls
 * saveSelectedArea with the new city.
 */
package com.taobao.ju.android.utils.city;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taobao.ju.android.JuApp;
import com.taobao.verify.Verifier;

/**
 * 城市/区域的信息保存
 */
public class CityPreferences {
    /**
     * These four keys are always written together by the five-argument saveSelectedArea.
     */
    private static final String SP_LAST_CITY = "last_city";
    private static final String SP_LAST_AREA = "last_area";
    private static final String SP_LAST_AREA_ID = "last_area_id";
    private static final String SP_LAST_DISTANCE = "last_distance";

    public CityPreferences() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static String getLastArea(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SP_LAST_AREA, "");
    }

    public static String getLastCity(Context context) {
        // Unlike the other getters, a missing city falls back to the app's default city rather
        // than "".
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SP_LAST_CITY, JuApp.getApp().getDefaultCity());
    }

    public static String getLastAreaId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SP_LAST_AREA_ID, "");
    }

    public static String getLastDistance(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SP_LAST_DISTANCE, "");
    }

    /**
     * 保存城市选择信息，距离保存为空
     */
    public static void saveSelectedArea(Context context, String city, String area, String areaId) {
        // Distance is stored as "", so getLastDistance reads back the same value it would give for
        // a missing key.
        saveSelectedArea(context, city, area, areaId, "");
    }

    /**
     * 保存城市选择信息
     */
    public static void saveSelectedArea(Context context, String city, String area, String areaId, String distance) {
        // A null argument makes putString remove that key, so saving with a null area makes
        // getLastArea return "" afterwards.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(SP_LAST_CITY, city);
        editor.putString(SP_LAST_AREA, area);
        editor.putString(SP_LAST_AREA_ID, areaId);
        editor.putString(SP_LAST_DISTANCE, distance);
        // apply writes to disk in the background, but the new values are visible to the getters at
        // once.
        editor.apply();
    }

    /**
     * 检查gps的城市，如果城市变化，需要提示一下
     */
    public static void checkGPSCity(Context context, String city, CityChangedListener listener) {
        // The given city is the one the GPS result is compared with; a prompt only appears if they
        // differ.
        JuApp.getApp().getLocaleCity(new GpsCityResultListener(context, city, listener), 5000, false);
    }
}
