/*
 * Touch handler that dismisses the ShareView when a finger lifts above the top of its content
 * area.
 */
package com.taobao.ju.android.common.jui.share.view;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchListener implements View.OnTouchListener {

  final ShareView shareView;

  ShareTouchListener(ShareView shareView){
    this.shareView = shareView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (!shareView.dismissing) {
      int overTopY = this.shareView.contentRootView.getTop();

      int y = (int) event.getY();
      if (event.getAction() == MotionEvent.ACTION_UP) {
        // Example: with the content top at 400, a release at y 250 starts the dismiss, while a
        // release at 500 does nothing.
        if (y < overTopY) {
          shareView.dismissing = true;

          shareView.startAnimations(shareView.dismissAnimation, shareView.alphaOutAnimation);
        }
      }
    }
    // Consumes every event, including the ones ignored while dismissing.
    return true;
  }
}
