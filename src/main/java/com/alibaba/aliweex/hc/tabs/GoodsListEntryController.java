/*
 * A tab layout component that, after the base handling of a tab selection, tells the hc module of
 * the same instance which tab index is now selected.
 */
package com.alibaba.aliweex.hc.tabs;

import com.alibaba.aliweex.adapter.component.TabLayout;
import com.alibaba.aliweex.adapter.component.TabLayoutComponent;
import com.alibaba.fastjson.JSONArray;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

public class GoodsListEntryController extends TabLayoutComponent{

  public GoodsListEntryController(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
    super(instance, parent, basicComponentData);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    super.onTabSelected(tab);
    JSONArray array = new JSONArray();
    array.add(tab.getPosition());
    // The position goes as the only argument inside a JSON array, e.g. selecting the third tab
    // sends [2].
    WXBridgeManager.getInstance().callModuleMethod(getInstance().getInstanceId(),"hc", "setTabIndex", array);
  }
}
