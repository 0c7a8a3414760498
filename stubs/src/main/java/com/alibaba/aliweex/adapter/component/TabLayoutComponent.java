// Stand-in for AliWeex's tab bar component (com.alibaba.aliweex.adapter.component): a container whose tab bar tells it
// the selected tab. No Weex renderer creates components here.
package com.alibaba.aliweex.adapter.component;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

public class TabLayoutComponent extends WXVContainer {
    public TabLayoutComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, null, parent);
    }

    public void onTabSelected(TabLayout.Tab tab) {
    }
}
