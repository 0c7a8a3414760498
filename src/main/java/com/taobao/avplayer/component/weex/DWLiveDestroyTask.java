/*
 * Runnable posted by DWLiveComponent that hides its container, detaches it from any parent, then
 * destroys the component and, if present, its DWInstance.
 */
package com.taobao.avplayer.component.weex;

import android.view.View;
import android.view.ViewGroup;

class DWLiveDestroyTask implements Runnable {

  final DWLiveComponent liveComponent;

  DWLiveDestroyTask(DWLiveComponent liveComponent) {
    this.liveComponent = liveComponent;
  }

  @Override
  public void run() {
    DWLiveComponent component = this.liveComponent;
    component.mComView.setVisibility(View.GONE);
    // The parent is null if the container was never attached, so removal is skipped.
    ViewGroup parent = (ViewGroup) component.mComView.getParent();
    if (parent != null) {
      parent.removeView(component.mComView);
    }
    component.destroy();
    if (this.liveComponent.mDWInstance != null) {
      this.liveComponent.mDWInstance.destroy();
    }
  }
}
