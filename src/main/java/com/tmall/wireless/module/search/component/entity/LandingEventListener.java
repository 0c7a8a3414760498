/*
 * Gives a landing page activity an event listener that keeps the activity from construction and
 * produces no result for any trigger.
 */
package com.tmall.wireless.module.search.component.entity;

import com.tmall.wireless.common.datatype.TriggerResult;
import com.tmall.wireless.common.ui.ITMUIEventListener;

/**
 * Accepts every trigger and ignores it; onTrigger always returns null.
 */
class LandingEventListener implements ITMUIEventListener {
    final TMSearchLandingPageActivity activity;

    LandingEventListener(TMSearchLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public TriggerResult onTrigger(int triggerCodeId, Object param) {

        // Null comes back for every trigger code and parameter.
        return null;
    }
}
