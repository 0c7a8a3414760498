/*
 * Keeps an in-memory table of feature flags backed by the SP_SETTING preferences. Server data
 * passed to updateFromMiscData turns on the listed features and saves the list as the old feature
 * set. disableFeature and enableFeature keep a separate persisted set of features the user
 * switched off. On first use the singleton rebuilds the table from both sets, disabled ones last
 * so they win, and the update description is shown once in a tip dialog.
 */
package com.taobao.ju.android.common.feature;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.PrefsUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 目前支持的特性：
 <pre>
 1. 设置功能: feature_setting，始终开启。
 2. 图片预览: feature_preview_pic
 3. 最近活动: feature_detail_recent
 4. 滚轮: feature_wheel_mode
 </pre>

 这里读取和控制这些特性。
 */
public class FeatureManager {

    public static final String SETTING_FEATURE = "feature_setting";
    public static final String PREVIEW_FEATURE = "feature_preview_pic";
    public static final String WHEELMODE_FEATURE = "feature_wheel_mode";
    //最近活动
    public static final String RECENT_FEATURE = "feature_detail_recent";

    /** 已加载的特性 */
    private Map<String, Feature> features = new HashMap<>(10);
    /**
     * Mirrors the persisted feature_tip_showed flag: it is read at load time and set again when
     * the tip is marked shown.
     */
    public boolean featureDialogShowd;

    private FeatureManager() {
        init();
    }

    /**
     * The singleton, and with it the preference reads in init, is created the first time INSTANCE
     * is read, as getInstance does.
     */
    public static class InstanceHolder {

        public static FeatureManager INSTANCE = new FeatureManager();

    }

    public static FeatureManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns null for any name outside the four known constants.
     */
    public Feature newFeature(String name) {
        if(SETTING_FEATURE.equals(name)) {
            return  new SettingFeature();
        } else if(PREVIEW_FEATURE.equals(name)) {
            return new PreviewPicFeature();
        } else if(RECENT_FEATURE.equals(name)) {
            return new RecentFeature();
        } else if(WHEELMODE_FEATURE.equals(name)) {
            return new WheelModeFeature();
        }
        return null;
    }

    public void init() {
            loadFeatures();// 加载旧的特性。
    }

    public boolean featureEnabled(String featureName) {
        Feature feature = features.get(featureName);
        return feature != null ? feature.enabled() : false;
    }

    /**
     * The cast is unchecked: type only fixes T, so a mismatch surfaces as a ClassCastException
     * where the result is assigned.
     */
    public  <T extends Feature> T getFeature(String featureName, Class<T> type) {
        return (T)features.get(featureName);
    }

    /**
     * An unknown name still gets a map entry holding null, which featureEnabled then reports as
     * disabled and getFeature returns as null.
     */
    private void updateFeature(String featureName, boolean enable) {
        Feature feature = features.get(featureName);
        if(feature == null) {
            feature = newFeature(featureName);
            features.put(featureName, feature);
        }
        if(feature != null) {
            feature.update(enable);
        }
    }

    /*
{
"list":[
        "feature_detail_recent"
        ],
"desc":"更新以下功能：\n最近浏览列表"
}
     */

    private String desc;
    public String getDesc() {
        return desc;
    }
    /**
     * For example, list [a, b] with b in disable_feature_set enables only a, yet saves {a, b} as
     * the old set. That way b stays known for later loads while the disabled set keeps it off. A
     * missing or empty list clears everything.
     */
    public void updateFromMiscData(Map<String, Object> opt) {
        if(opt == null || opt.size() == 0) {
            return;
        }
        desc = (String)opt.get("desc");
        List<String> list = (List<String>)opt.get("list");
        if(list != null && list.size() != 0) {
            SharedPreferences sp = PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING");
            // 老的特性
            Set<String> oldFeatures = sp.getStringSet("old_feature_set", new HashSet<String>());
            // 关闭的特性重新下发要过滤掉。
            Set<String> disabledFeatures = sp.getStringSet("disable_feature_set", new HashSet<String>());
            for(String s : list) {
                if(!disabledFeatures.contains(s)) {
                    updateFeature(s, true);
                }
            }
            Set<String> newFeatureList = new HashSet<>();
            for(String s: list) {
                newFeatureList.add(s);
            }
            sp.edit().putStringSet("old_feature_set", newFeatureList).apply();
        } else {
            // 下发的数据为空，则做删除特性处理。
            clearFeatures();
        }
    }

    /**
     * Writing a null set removes the key, so the next loadFeatures finds no old features.
     */
    private void clearFeatures() {
        features.clear();

        SharedPreferences sp = PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING");
        sp.edit().putStringSet("old_feature_set", null).apply();
    }

    /**
     * 弹框提示特性更新。
     */
    public void showFeatureTipDialogIfNeeded(FragmentManager fm) {
            // The tip is marked shown only after show returns. If show throws, the error is
            // swallowed and the tip is tried again on the next call.
            if(!isTipShown()) {
                try {
                    Bundle args = new Bundle();
                    args.putString("bundle_key_feature_desc", desc);
                    FeatureTipFragment.newInstance(args).show(fm, "feature_tip_fragment");
                    markTipShown();
                } catch (Exception e) {}
            }
    }


    // ==================旧版特性

    private void loadFeatures() {
        // Old features are enabled first and disabled ones applied after, so a name in both sets
        // ends up off.
        SharedPreferences sp = PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING");
        featureDialogShowd = isTipShown();
        // 老的特性
        Set<String> oldFeatures = sp.getStringSet("old_feature_set", null);
        if(oldFeatures != null && oldFeatures.size() > 0) {
            for(String s: oldFeatures) {
                updateFeature(s, true);
            }
        }
        // 关闭的特性
        loadDisabledFeatures();
    }

    private void loadDisabledFeatures() {
        SharedPreferences sp = PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING");
        // 关闭的特性
        Set<String> disabledFeatures = sp.getStringSet("disable_feature_set", null);
        // A disabled name that is not among the old features still gets an entry, switched off.
        if(disabledFeatures != null && disabledFeatures.size() > 0) {
            for(String s: disabledFeatures) {
                updateFeature(s, false);
            }
        }
    }

    /**
     * Besides switching the feature off now, the persisted entry makes updateFromMiscData skip it
     * and makes loadFeatures turn it off on later starts.
     */
    public void disableFeature(String featureName) {
        updateFeature(featureName, false);
        // 加到关闭的特性中。
        SharedPreferences sp = PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING");
        // 复制一份，否则修改后的同一实例不会被写入
        Set<String> disabledFeatures = new HashSet<>(sp.getStringSet("disable_feature_set", new HashSet<String>()));
        disabledFeatures.add(featureName);
        sp.edit().putStringSet("disable_feature_set", disabledFeatures).apply();
    }

    /**
     * Only removes the name from the disabled set; it is not added to the old set. After a restart
     * it is on only if the last server list included it.
     */
    public void enableFeature(String featureName) {
        updateFeature(featureName, true);

        SharedPreferences sp = PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING");
        Set<String> disabledFeatures = new HashSet<>(sp.getStringSet("disable_feature_set", new HashSet<String>()));
        disabledFeatures.remove(featureName);
        sp.edit().putStringSet("disable_feature_set", disabledFeatures).apply();
    }

    private boolean isTipShown() {
        SharedPreferences sp = PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING");
        return sp.getBoolean("feature_tip_showed", false);
    }

    private void markTipShown() {
        this.featureDialogShowd = true;

        SharedPreferences sp = PrefsUtil.get(SdkContext.getApplication(), "SP_SETTING");
        sp.edit().putBoolean("feature_tip_showed", true).apply();
    }

}
