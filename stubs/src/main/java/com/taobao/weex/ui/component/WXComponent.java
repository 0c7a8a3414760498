// Stand-in for the Weex SDK's component base (com.taobao.weex.ui.component): no Weex renderer creates components here.
package com.taobao.weex.ui.component;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;

public class WXComponent {
    protected final WXSDKInstance instance;
    protected final WXDomObject node;
    protected final WXVContainer parent;

    public WXComponent(WXSDKInstance instance, WXDomObject node, WXVContainer parent) {
        this.instance = instance;
        this.node = node;
        this.parent = parent;
    }
}
