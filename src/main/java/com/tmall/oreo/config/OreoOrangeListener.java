/*
 * Reacts to Orange config pushes; only the oreo group triggers work, and it schedules a local
 * cache verify after a random delay.
 */
package com.tmall.oreo.config;

import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.oreo.util.OreoLog;

class OreoOrangeListener implements OrangeConfigListenerV1 {
    final OreoConfigCenter config;

    OreoOrangeListener(OreoConfigCenter in) {
        this.config = in;
    }

    @Override
    public void onConfigUpdate(String group, boolean isFromCache) {
        OreoLog.i("OreoConfigCenter","Orange received groupName=" + group);

        if (OreoConfigCenter.ORANGE_CENTER_OREO_GROUP.equals(group)) {
            // The delay falls in the range 0 to just under 10000 ms; for example, a random value
            // of 0.25 gives 2500 ms.
            long delayTime = (long) (10.0*(1000.0*Math.random()));
            config.runVerifyLocalCacheTaskDelay(delayTime);
        }
    }
}
