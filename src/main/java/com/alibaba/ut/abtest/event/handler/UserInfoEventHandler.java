/*
 * Applies a user-info event to the shared ABTestContext by copying the user id and nick, then asks
 * the decision service to sync experiments.
 */
package com.alibaba.ut.abtest.event.handler;

import com.alibaba.ut.abtest.event.EventListener;
import com.alibaba.ut.abtest.event.Event;
import com.alibaba.ut.abtest.event.UserInfo;
import com.alibaba.ut.abtest.internal.ABTestContext;

public class UserInfoEventHandler implements EventListener<UserInfo> {
    @Override
    public void onEvent(Event<UserInfo> event) {
        if (event.getEventValue() != null) {
            ABTestContext.getInstance().setUserId(event.getEventValue().getUserId());
            ABTestContext.getInstance().setUserNick(event.getEventValue().getUserNick());
        }
        // This runs even when the event value is null, so every event triggers a sync.
        ABTestContext.getInstance().getDecisionService().syncExperiments();
    }
}
