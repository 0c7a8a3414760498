/*
 * Extends the anchor component so that each click on its host view runs a ComponentTracer over
 * this anchor, built from the instance's root component, and then leaves host setup to the base
 * anchor.
 */
package com.alibaba.aliweex.adapter.component;

import com.alibaba.aliweex.plugin.ComponentTracer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXA;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.view.WXFrameLayout;

/**
 * Anchor component that traces clicks on its host view.
 */

public class AliWXAnchorComponent extends WXA {

  public AliWXAnchorComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
    super(instance, parent, basicComponentData);
  }

  @Override
  protected void onHostViewInitialized(WXFrameLayout host) {
    //open click monitor
    addClickListener(new WXComponent.OnClickListener() {
      // The root component is read when the click happens, not at setup, so the tracer starts from
      // the tree as it stands at click time.
      @Override
      public void onHostViewClick() {
        //trace the clicked component
        new ComponentTracer(getInstance().getRootComponent())
            .doTrace(AliWXAnchorComponent.this);
      }
    });
    // The tracing listener is registered first; the remaining host-view setup is left to the base
    // anchor.
    super.onHostViewInitialized(host);

  }
}
