/*
 * Reacts to updates of the tmall_ui_abtest Orange group. It reloads the trigger mode and, when
 * that mode allows Orange triggers, schedules a release check after a random delay.
 */
package com.tmall.abtest.config;

import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.abtest.util.AbLog;

class OrangeUpdateListener implements OrangeConfigListenerV1 {

    final ConfigManager2 owner;

    OrangeUpdateListener(ConfigManager2 mgr) {
        owner = mgr;
    }

    @Override
    public void onConfigUpdate(String groupName, boolean isFromCache) {
        AbLog.info(ConfigManager2.TAG, "Received orange update notice, groupName=" + groupName);
        if ("tmall_ui_abtest".equals(groupName)) {
            owner.loadTriggerMode();
            if(owner.triggerMode == ConfigManager2.TRIGGER_BY_ANY
                    || owner.triggerMode == ConfigManager2.TRIGGER_BY_ORANGE) {
                // delaySeconds defaults to 30, and an unparsable value keeps 30.
                long delay = 30;
                String delayStr = OrangeConfig.getInstance().getConfig("tmall_ui_abtest", "delaySeconds", "30");
                try {
                    if (!TextUtils.isEmpty(delayStr)) {
                        delay = Long.parseLong(delayStr);
                    }
                } catch (Exception e) {
                    AbLog.error(ConfigManager2.TAG, "Orange configs wrong delay " + delayStr + " seconds.");
                }
                // Jitter spreads the fetches: a setting of 30 gives a random 0 to 30000 ms. A
                // result of 0, or a negative setting, makes fetchConfig fetch at once without the
                // release check.
                delay = (long) (delay * 1000L * Math.random());
                owner.fetchConfig(delay);
            } else {
                AbLog.info(ConfigManager2.TAG, "Trigger mode of fetch has changed to " + owner.triggerMode + ". Discard!!");
            }
        }
    }
}
