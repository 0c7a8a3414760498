/*
 * Reloads the suggest configuration through the shared manager on each config update callback,
 * ignoring both arguments it receives.
 */
package com.tmall.wireless.module.search.xbiz.input;

import com.taobao.orange.OrangeConfigListenerV1;

final class OrangeConfigUpdateListener implements OrangeConfigListenerV1 {

    final SuggestConfigManager manager;

    OrangeConfigUpdateListener(SuggestConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConfigUpdate(String s, boolean b) {
        this.manager.loadConfig();
    }
}
