// Stand-in for the Weex SDK's anchor component (com.taobao.weex.ui.component): a frame that a renderer would make for
// an <a> tag. No Weex renderer creates components here.
package com.taobao.weex.ui.component;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.view.WXFrameLayout;

public class WXA extends WXVContainer {
    public WXA(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, null, parent);
    }

    protected void onHostViewInitialized(WXFrameLayout host) {
        mHost = host;
    }
}
