/*
 * Receives UI events for the recent-buy component and maps their integer ids onto
 * TMSearchCmMessage values; every path returns null, so no event produces a trigger result.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import com.tmall.wireless.common.datatype.TriggerResult;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.entity.TMSearchCmMessage;

class RecentBuyEventListener implements ITMUIEventListener {
    final TMRecentBuyComponent component;

    RecentBuyEventListener(TMRecentBuyComponent recentBuyComponent) {
        this.component = recentBuyComponent;
    }

    @Override // com.tmall.wireless.common.ui.ITMUIEventListener
    public TriggerResult onTrigger(int event, Object param) {
        // Ids at or past the enum's size return early, before the values array is indexed.
        if (event >= TMSearchCmMessage.values().length) {
            return null;
        }
        switch (TMSearchCmMessage.values()[event]) {
            default:
                break;
        }
        return null;
    }
}
