/*
 * Orange listener that reloads DetailConfig whenever the "android_detail" group reports an update;
 * updates to any other group are ignored.
 */
package com.taobao.android.detail.kit.utils;

import com.taobao.orange.OrangeConfigListener;

final class DetailConfigListener implements OrangeConfigListener {
    public void onConfigUpdate(String group) {
        if ("android_detail".equals(group)) {
            DetailConfig.loadConfigs();
            String message = "[SwitcherUtils onConfigUpdate] group update: " + group;
        }

    }
}
