/*
 * Weex component that adds itself to its DWWXSDKInstance's lifecycle listeners on creation and
 * removes itself on destroy; when the instance calls prepare, it sends a "prepare" event to the
 * script only if one is bound.
 */
package com.taobao.avplayer.component.weex;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

public class DWInteractiveComponent extends WXComponent implements IDWWXLifecycle {
  /**
   * Set by addEvent and cleared by removeEventFromView, so prepare only fires while a listener
   * exists.
   */
  private boolean mHasPrepareEvent;
  public static final String sPrepare = "prepare";

  /**
   * The instance must be a DWWXSDKInstance, or the cast throws ClassCastException.
   */
  public DWInteractiveComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, boolean isLazy) {
    super(instance, dom, parent, isLazy);
    ((DWWXSDKInstance)mInstance).addWXLifecycle(this);
  }

  @Override
  public void addEvent(String event) {
    super.addEvent(event);
    if (event.equals(sPrepare)) {
      mHasPrepareEvent = true;
    }
  }

  @Override
  protected void removeEventFromView(String event) {
    super.removeEventFromView(event);
    if (event.equals(sPrepare)) {
      mHasPrepareEvent = false;
    }
  }

  @Override
  public void prepare() {
    if (mHasPrepareEvent) {
      WXSDKManager.getInstance().fireEvent(mInstanceId, getRef(), sPrepare);
    }
  }

  @Override
  public void destroy() {
    super.destroy();
    ((DWWXSDKInstance)mInstance).removeWXLifecycle(this);
  }
}
