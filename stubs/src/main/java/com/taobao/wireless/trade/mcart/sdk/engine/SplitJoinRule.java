// Stand-in for the newer cart SDK's split/join rule (com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule): rewrites
// the components of one tag as the page lays them out.
package com.taobao.wireless.trade.mcart.sdk.engine;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import java.util.List;

public interface SplitJoinRule {
    List<CartComponent> execute(List<CartComponent> input);
}
