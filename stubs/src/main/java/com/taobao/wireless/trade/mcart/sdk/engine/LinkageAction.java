// Stand-in for the newer cart SDK's linkage action (com.taobao.wireless.trade.mcart.sdk.engine.LinkageAction): what a
// changed component asks of the page.
package com.taobao.wireless.trade.mcart.sdk.engine;

public enum LinkageAction {
    REFRESH,
    REQUEST
}
