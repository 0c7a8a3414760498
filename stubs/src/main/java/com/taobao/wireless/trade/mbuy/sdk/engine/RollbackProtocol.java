// Stand-in for the checkout engine's rollback (com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol): undoes a
// component's change when the server refuses it.
package com.taobao.wireless.trade.mbuy.sdk.engine;

public interface RollbackProtocol {
    void rollback();
}
