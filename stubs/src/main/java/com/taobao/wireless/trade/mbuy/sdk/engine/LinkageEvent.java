// Stand-in for the checkout engine's linkage event (com.taobao.wireless.trade.mbuy.sdk.engine.LinkageEvent).
package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class LinkageEvent {

    private final LinkageAction linkageAction;
    private final Component trigger;
    private final boolean refreshStructure;

    public LinkageEvent(LinkageAction linkageAction, Component trigger, boolean refreshStructure) {
        this.linkageAction = linkageAction;
        this.trigger = trigger;
        this.refreshStructure = refreshStructure;
    }

    public LinkageAction getLinkageAction() {
        return linkageAction;
    }

    public Component getTrigger() {
        return trigger;
    }

    public boolean isRefreshStructure() {
        return refreshStructure;
    }
}
