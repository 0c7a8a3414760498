// Stand-in for the checkout engine's linkage types (com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType).
package com.taobao.wireless.trade.mbuy.sdk.engine;

public enum LinkageType {
    REFRESH, REQUEST
}
