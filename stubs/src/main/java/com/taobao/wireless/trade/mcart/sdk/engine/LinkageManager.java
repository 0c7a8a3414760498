// Stand-in for the newer cart SDK's linkage manager (com.taobao.wireless.trade.mcart.sdk.engine.LinkageManager): one a
// cart source; a component change that needs the server goes to the page's delegate.
package com.taobao.wireless.trade.mcart.sdk.engine;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.EnumMap;
import java.util.Map;

public class LinkageManager {

    private static final Map<CartFrom, LinkageManager> MANAGERS = new EnumMap<CartFrom, LinkageManager>(CartFrom.class);
    private LinkageDelegate delegate;

    public static synchronized LinkageManager getInstance(CartFrom cartFrom) {
        LinkageManager manager = MANAGERS.get(cartFrom);
        if (manager == null) {
            manager = new LinkageManager();
            MANAGERS.put(cartFrom, manager);
        }
        return manager;
    }

    public void setLinkageDelegate(LinkageDelegate delegate) {
        this.delegate = delegate;
    }

    /** Hands the change to the page; false when no page listens. */
    public boolean respondToLinkage(CartComponent trigger) {
        if (delegate == null) {
            return false;
        }
        delegate.respondToLinkage(new LinkageConfig(LinkageAction.REQUEST, trigger));
        return true;
    }
}
