// Stand-in for the checkout engine's linkage delegate (com.taobao.wireless.trade.mbuy.sdk.engine.LinkageDelegate): the page
// that hears a component's change.
package com.taobao.wireless.trade.mbuy.sdk.engine;

public interface LinkageDelegate {
    void respondToLinkage(LinkageEvent linkageEvent);
}
