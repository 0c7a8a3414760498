// Stand-in for the checkout engine's linkage actions (com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction): what a
// change asks the page for: redraw, ask the server to adjust the order, or submit it.
package com.taobao.wireless.trade.mbuy.sdk.engine;

public enum LinkageAction {
    REFRESH, REQUEST, ORDER
}
