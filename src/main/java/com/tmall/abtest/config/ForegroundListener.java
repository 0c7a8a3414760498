/*
 * When the app returns to the foreground, requests an immediate config fetch if triggerMode is
 * TRIGGER_BY_ANY or TRIGGER_BY_SWITCH.
 */
package com.tmall.abtest.config;

import android.os.Bundle;

import com.tmall.abtest.util.AbLog;
import com.tmall.wireless.lifecycle.OnLifecycleListener;

class ForegroundListener implements OnLifecycleListener {

    final ConfigManager2 owner;

    ForegroundListener(ConfigManager2 mgr) {
        owner = mgr;
    }

    @Override
    public void onLifecycleChange(String lifecycleName, Bundle bundle) {
        // Skips foreground events within 3000 ms of init, which has just started its own fetch;
        // e.g. an event 2000 ms after init is ignored.
        if ("com.tmall.wireless.action.app_switch_to_foreground".equals(lifecycleName)
                    && System.currentTimeMillis() - owner.lastInitTimeMillis > 3 * 1000) {
            AbLog.info(ConfigManager2.TAG, "Application switched to foreground. Request remote A/B configs.");
            if(owner.triggerMode == ConfigManager2.TRIGGER_BY_ANY
                    || owner.triggerMode == ConfigManager2.TRIGGER_BY_SWITCH) {
                owner.fetchConfig(-1);
            } else {
                AbLog.info(ConfigManager2.TAG, "Trigger mode of fetch has changed to " + owner.triggerMode + ". Discard!!");
            }
        }
    }
}
