/*
 * Decides whether a config item may appear for an event in an activity, and adjusts the web view
 * container once an item is shown. isValidConfigItem runs four checks in a fixed order, stops at
 * the first failure, and logs which check failed under the item's UUID.
 * onCustomizePopLayerByConfig then applies the item's close-button and hardware-acceleration
 * settings. The constructor hands DefaultPoplayerConfigItem to the base class as the item type.
 */
package com.alibaba.poplayer.impl;

import android.app.Activity;
import android.taobao.windvane.packageapp.WVPackageAppRuntime;

import com.alibaba.poplayer.AConfigManager;
import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.alibaba.poplayer.utils.WebViewCompat;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;

import java.net.URLDecoder;

public class DefaultConfigManager extends AConfigManager<DefaultPoplayerConfigItem> {

    public DefaultConfigManager() {
        super(DefaultPoplayerConfigItem.class);
    }

    @Override
    protected void onCustomizePopLayerByConfig(Activity activity, IConfigItem rawConfigItem, PenetrateWebViewContainer wvContainer) {
        // Items of any other type are left untouched, because only this class's fields are read.
        if (rawConfigItem instanceof DefaultPoplayerConfigItem) {
            DefaultPoplayerConfigItem configItem = (DefaultPoplayerConfigItem) rawConfigItem;

            wvContainer.showCloseButton(configItem.showCloseBtn);

            // When acceleration is enabled the view's layer type is left as it is; only the
            // disabled case changes it.
            if (!configItem.enableHardwareAcceleration) {
                // 1 = software layer
                WebViewCompat.setLayerType(wvContainer.getWebView(), 1, null);
            }
        }
    }

    @Override
    protected boolean isValidConfigItem(PopLayer.Event event, DefaultPoplayerConfigItem configItem, Activity activity, PopLayer instance) {
        boolean validConfigItem = false;

        // The package-app check runs only when mustPackageApp is set; each later branch runs only
        // if every earlier check passed, so the log names just the first failing check.
        if (configItem.mustPackageApp && !WVPackageAppRuntime.canSupportPackageApp(configItem.getUrl())) {
            PopLayerLog.Logi("DefaultConfigManager.isValidConfigItem.UUID{%s}.checkMustPackageApp.fail", configItem.getUuid());
        } else if (!checkMustAppearIn(configItem, activity)) {
            PopLayerLog.Logi("DefaultConfigManager.isValidConfigItem.UUID{%s}.checkMustAppearIn.fail", configItem.getUuid());
        } else if (!checkParamContains(configItem, event, instance)) {
            PopLayerLog.Logi("DefaultConfigManager.isValidConfigItem.UUID{%s}.checkParamContains.fail", configItem.getUuid());
        } else if (upToLimitPopupCount(configItem, instance)) {
            PopLayerLog.Logi("DefaultConfigManager.isValidConfigItem.UUID{%s}.checkPopupLimit.fail", configItem.getUuid());
        } else {
            validConfigItem = true;
            PopLayerLog.Logi("DefaultConfigManager.isValidConfigItem.UUID{%s}.defaultCheck.success", configItem.getUuid());
        }

        return validConfigItem;
    }

    private boolean checkMustAppearIn(DefaultPoplayerConfigItem configItem, Activity activity) {
        // A null or empty mustAppearIn lets every activity pass; otherwise the activity's fully
        // qualified class name must match exactly, so a subclass of the named activity fails.
        if (configItem.mustAppearIn != null && !"".equals(configItem.mustAppearIn)) {
            return configItem.mustAppearIn.equals(activity.getClass().getName());
        }

        return true;
    }

    private boolean checkParamContains(DefaultPoplayerConfigItem configItem, PopLayer.Event event, PopLayer instance) {
        String paramContainsString = configItem.paramContains;
        if (paramContainsString != null && !"".equals(paramContainsString)) {

            // A URL-encoded filter such as "id%3D5" is decoded to "id=5" before matching; if
            // decoding throws, the raw string is kept and matching still goes ahead with it.
            try {
                paramContainsString = URLDecoder.decode(configItem.paramContains, "utf-8");
            } catch (Throwable throwable) {
                PopLayerLog.Logi("DefaultConfigManager.checkUrlContains.paramContains:{%s} decode failed", paramContainsString);
            }

            String currentParam = event.param;

            // Plain substring match: with a filter set, a null event param always fails, and param
            // "a=1&id=5" passes filter "id=5".
            if (currentParam == null || !currentParam.contains(paramContainsString)) {
                PopLayerLog.Logi("DefaultConfigManager.checkUrlContains.miss.currentParam{%s}.notContains.paramContain{%s}", currentParam, paramContainsString);
                return false;
            }
        }

        return true;
    }

    private boolean upToLimitPopupCount(DefaultPoplayerConfigItem configItem, PopLayer instance) {
        boolean upToLimit = false;

        // A times value of 0 means no limit, so the stored count is not read; with times 3 and a
        // count of 3, the limit is reached and the item is rejected.
        if (configItem.times != 0) {
            int localCount = instance.getPopCountsOfUuid(configItem.uuid, 0);
            PopLayerLog.Logi("DefaultConfigManager.upToLimitPopupCount?localCount=%s&configTimes=%s", localCount, configItem.times);
            if (localCount >= configItem.times) {
                upToLimit = true;
            }
        }

        return upToLimit;
    }
}
