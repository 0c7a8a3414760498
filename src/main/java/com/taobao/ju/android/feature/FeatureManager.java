/*
 * Keeps the app's switchable features in a name-to-feature map and mirrors them in the SP_SETTING
 * preferences. On construction it enables the names saved under old_feature_set, then disables
 * those under disable_feature_set, so a user's opt-out wins. updateFromMiscData replaces the
 * description and the saved list from server data, while enableFeature and disableFeature change
 * one feature and the stored opt-out set. It also shows the feature tip dialog once, recording
 * that in a preference flag.
 */
package com.taobao.ju.android.feature;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeatureManager {
    public static final String PREVIEW_FEATURE = "feature_preview_pic";
    public static final String RECENT_FEATURE = "feature_detail_recent";
    public static final String SETTING_FEATURE = "feature_setting";
    public static final String WHEELMODE_FEATURE = "feature_wheel_mode";
    /**
     * Mirrors the feature_tip_showed preference: read at load, set true once the dialog is shown.
     */
    public boolean featureDialogShowd;

    /**
     * Keyed by feature name; a name that newFeature does not know maps to null.
     */
    private Map<String, Feature> features;
    private String desc;

    private FeatureManager() {
        features = new HashMap<String, Feature>(10);
        init();
    }

    /**
     * The holder class creates the single instance on first use of getInstance, so the
     * constructor's preference reads happen at that point.
     */
    public static class InstanceHolder {
        public static FeatureManager INSTANCE = new FeatureManager();
    }

    public static FeatureManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Maps a known name constant to a new feature object; any other name, or null, returns null.
     */
    public Feature newFeature(String name) {
        Feature f = null;
        if (SETTING_FEATURE.equals(name)) {
            f = new SettingFeature();
        } else if (PREVIEW_FEATURE.equals(name)) {
            f = new PreviewPicFeature();
        } else if (RECENT_FEATURE.equals(name)) {
            f = new RecentFeature();
        }
        else if (WHEELMODE_FEATURE.equals(name)) {
            f = new WheelModeFeature();
        }
        return f;
    }

    public void init() {
        loadEnabledFeatures();
    }

    public boolean featureEnabled(String featureName) {
        Feature f = features.get(featureName);
        return f != null ? f.enabled() : false;
    }

    @SuppressWarnings("unchecked")
    public <T extends Feature> T getFeature(String name, Class<T> cls) {
        return (T) features.get(name);
    }

    /**
     * Creates and caches the feature on first use. For an unknown name the map gets a null entry
     * and the flag update is skipped.
     */
    private void updateFeature(String name, boolean enabled) {
        Feature f = features.get(name);
        if (f == null) {
            f = newFeature(name);
            features.put(name, f);
        }
        if (f != null) {
            f.update(enabled);
        }
    }

    public String getDesc() {
        return desc;
    }

    @SuppressWarnings("unchecked")
    public void updateFromMiscData(Map<String, Object> miscData) {
        // Null or empty data leaves the description and features untouched.
        if (miscData == null || miscData.size() == 0) {
            return;
        }
        String s = (String) miscData.get("desc");
        desc = s;

        List<String> newFeatureNames = (List<String>) miscData.get("list");

        // No feature list means no features: the map and the saved list are both cleared.
        if (newFeatureNames == null || newFeatureNames.size() == 0){
            clearFeatures();
            return;
        }
        SharedPreferences sp = SharedPreferencesUtil.get(JuApp.getApp(), "SP_SETTING");
        Set<String> oldFeatureSet = sp.getStringSet("old_feature_set", new HashSet<String>());
        Set<String> disableFeautureSet = sp.getStringSet("disable_feature_set", new HashSet<String>());
        // Names the user turned off stay off; others are switched on. Example: list
        // [feature_preview_pic, feature_detail_recent] with feature_detail_recent in the opt-out
        // set enables only feature_preview_pic.
        for (String name : newFeatureNames) {
            if (!disableFeautureSet.contains(name)) {
                updateFeature(name, true);
            }
        }
        // The whole list is saved, opt-outs included, so the next launch rebuilds the same map and
        // then reapplies the opt-outs.
        Set<String> newFeatureNames2Store = new HashSet<String>();
        for (String name : newFeatureNames) {
            newFeatureNames2Store.add(name);
        }
        sp.edit().putStringSet("old_feature_set", newFeatureNames2Store).apply();
    }

    private void clearFeatures() {
        features.clear();
        SharedPreferences sp = SharedPreferencesUtil.get(JuApp.getApp(), "SP_SETTING");
        // Putting null removes the key, so the next launch enables nothing from the saved list.
        sp.edit().putStringSet("old_feature_set", null).apply();
    }

    public void showFeatureTipDialogIfNeeded(FragmentManager fm) {
        // Checks the stored flag rather than the field, so a tip shown on an earlier launch is not
        // shown again.
        if (!isFeatureTipShown()) {
            try {
                Bundle args = new Bundle();
                args.putString(FeatureTipFragment.BUNDLE_KEY_FEATURE_DESC, desc);
                FeatureTipFragment dialog = FeatureTipFragment.newInstance(args);
                dialog.show(fm, "feature_tip_fragment");
                // Marked only after show returns; if building or showing throws, the exception is
                // swallowed and a later call tries again.
                markFeatureTipShown();
            } catch (Exception e) {
            }
        }
    }
    
    private void loadEnabledFeatures() {
        SharedPreferences sp = SharedPreferencesUtil.get(JuApp.getApp(), "SP_SETTING");
        featureDialogShowd = isFeatureTipShown();
        Set<String> oldFeatureSet = sp.getStringSet("old_feature_set", null);
        if (oldFeatureSet != null && oldFeatureSet.size() > 0) {
            for (String fName : oldFeatureSet) {
                updateFeature(fName, true);
            }
        }
        // Must run after the enable pass so that opt-outs override names that are also in the
        // saved list.
        loadDisabledFeatures();
    }

    private void loadDisabledFeatures() {
        SharedPreferences sp = SharedPreferencesUtil.get(JuApp.getApp(), "SP_SETTING");
        Set<String> disableFeautureSet = sp.getStringSet("disable_feature_set", null);
        if (disableFeautureSet != null && disableFeautureSet.size() > 0) {
            for (String fName : disableFeautureSet) {
                updateFeature(fName, false);
            }
        }
    }

    /**
     * Turns the feature off now and adds its name to the stored opt-out set, which
     * updateFromMiscData and the next load both honour.
     */
    public void disableFeature(String fname) {
        updateFeature(fname, false);
        SharedPreferences sp = SharedPreferencesUtil.get(JuApp.getApp(), "SP_SETTING");
        // copy: the set returned by SharedPreferences must not be modified
        Set<String> disableFeatureSet = new HashSet<String>(sp.getStringSet("disable_feature_set", new HashSet<String>()));
        disableFeatureSet.add(fname);
        sp.edit().putStringSet("disable_feature_set", disableFeatureSet).apply();
    }

    /**
     * Turns the feature on and drops its name from the opt-out set, creating the feature if it was
     * not yet known.
     */
    public void enableFeature(String fname) {
        updateFeature(fname, true);
        SharedPreferences sp = SharedPreferencesUtil.get(JuApp.getApp(), "SP_SETTING");
        // copy: the set returned by SharedPreferences must not be modified
        Set<String> disableFeatureSet = new HashSet<String>(sp.getStringSet("disable_feature_set", new HashSet<String>()));
        disableFeatureSet.remove(fname);
        sp.edit().putStringSet("disable_feature_set", disableFeatureSet).apply();
    }

    private boolean isFeatureTipShown() {
        SharedPreferences sp = SharedPreferencesUtil.get(JuApp.getApp(), "SP_SETTING");
        return sp.getBoolean("feature_tip_showed", false);
    }

    private void markFeatureTipShown() {
    	featureDialogShowd = true;
    	SharedPreferences sp = SharedPreferencesUtil.get(JuApp.getApp(), "SP_SETTING");
        sp.edit().putBoolean("feature_tip_showed", true).apply();    	
    }
}
