// Stand-in for the checkout engine's SplitJoinRule (com.taobao.wireless.trade.mbuy.sdk.engine.SplitJoinRule): rewrites the
// components of one block of the answer (the block's own component first, then its children's), e.g. joins an item's
// parts into one.
package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.List;

public interface SplitJoinRule {
    List<Component> execute(List<Component> components);
}
