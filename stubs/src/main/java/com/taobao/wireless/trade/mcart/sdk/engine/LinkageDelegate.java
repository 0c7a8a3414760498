// Stand-in for the newer cart SDK's linkage delegate (com.taobao.wireless.trade.mcart.sdk.engine.LinkageDelegate): the
// page's answer to a component change that needs the server.
package com.taobao.wireless.trade.mcart.sdk.engine;

public interface LinkageDelegate {
    void respondToLinkage(LinkageConfig config);
}
