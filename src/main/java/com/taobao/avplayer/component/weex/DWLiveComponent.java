/*
 * Weex component that passes render results to mRenderListener. After a successful render with a
 * child view and a listener, a positive mAutoDestroyDelay schedules a DWLiveDestroyTask on the
 * container to tear it down after that many milliseconds.
 */
package com.taobao.avplayer.component.weex;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.weex.WXSDKInstance;

public class DWLiveComponent extends DWWXComponent {

  public DWLiveComponent(DWInstance dwInstance, Context context, DWInteractiveObject dWInteractiveObject, boolean fullScreen) {
    super(dwInstance, context, dWInteractiveObject, fullScreen);
  }

  @Override
  public void onException(WXSDKInstance instance, String errCode, String msg) {
    super.onException(instance, errCode, msg);
    if (mRenderListener != null) {
      // Example: errCode "E1", msg "fail" and msgId "7" give "msgId:7, E1_fail".
      String message = errCode + "_" + msg;
      if (!TextUtils.isEmpty(msgId)) {
        message = "msgId:" + msgId + ", " + message;
      }
      mRenderListener.onRenderError(message);
    }
  }

  @Override
  public void onRenderSuccess(WXSDKInstance weexSDKInstance, int w, int h) {
    mWidth = w;
    mHeight = h;
    if (mComView.getChildAt(0) != null) {
      if (mRenderListener != null) {
        mRenderListener.onRenderSuccess(this);
        // Auto-destroy is only scheduled when a listener is set.
        if (mAutoDestroyDelay > 0) {
          mComView.postDelayed(new DWLiveDestroyTask(this), mAutoDestroyDelay);
        }
      }
      // Marked finished whenever a child exists, even when no listener is set.
      mRenderFinished = true;
    }
  }
}
