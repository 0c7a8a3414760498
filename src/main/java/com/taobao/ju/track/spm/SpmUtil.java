package com.taobao.ju.track.spm;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * An spm is "a.b.c.d": page (a.b) and control (c.d). "0.0.0.0" stands for none. The pre spm is the
 * spm of the control that led to the coming page; once enabled it is used for pages opened
 * without an spm of their own.
 */
public class SpmUtil {

    public static final String KEY_SPM = "spm";
    public static final String DEFAULT_SPM = "0.0.0.0";

    private static String sPreSpm;
    private static boolean sUsePreSpm;

    public static boolean isSpmValid(String spm) {
        if (TextUtils.isEmpty(spm) || DEFAULT_SPM.equals(spm)) {
            return false;
        }
        String[] parts = spm.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.trim().length() == 0) {
                return false;
            }
        }
        return true;
    }

    public static void setPreSpm(String spm) {
        sPreSpm = spm;
    }

    public static String getPreSpm() {
        return isSpmValid(sPreSpm) ? sPreSpm : DEFAULT_SPM;
    }

    public static void setUsePreSpm() {
        sUsePreSpm = true;
    }

    public static void enablePreSpm() {
        setUsePreSpm();
    }

    public static void clearPreSpm() {
        sPreSpm = null;
        sUsePreSpm = false;
    }

    public static String getSpmFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            return uri.isHierarchical() ? uri.getQueryParameter(KEY_SPM) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets the url's "spm" query parameter to spm; an invalid spm leaves the url as it is.
     */
    public static String addSpm(String url, String spm) {
        if (TextUtils.isEmpty(url) || !isSpmValid(spm)) {
            return url;
        }
        try {
            Uri uri = Uri.parse(url);
            if (!uri.isHierarchical()) {
                return url;
            }
            Uri.Builder builder = uri.buildUpon().clearQuery();
            for (String name : uri.getQueryParameterNames()) {
                if (!KEY_SPM.equals(name)) {
                    for (String value : uri.getQueryParameters(name)) {
                        builder.appendQueryParameter(name, value);
                    }
                }
            }
            return builder.appendQueryParameter(KEY_SPM, spm).build().toString();
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Adds the spm that the intent carries, or else the pre spm when it is in use.
     */
    public static String addSpm(String url, Intent intent) {
        String spm = intent == null ? null : intent.getStringExtra(KEY_SPM);
        if (!isSpmValid(spm) && sUsePreSpm) {
            spm = sPreSpm;
        }
        return addSpm(url, spm);
    }

    public static void addSpm(Intent intent, TrackBuilder2 builder) {
        if (intent != null && builder != null && isSpmValid(builder.getSpm())) {
            intent.putExtra(KEY_SPM, builder.getSpm());
        }
    }
}
