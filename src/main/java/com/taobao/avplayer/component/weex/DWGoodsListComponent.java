/*
 * Hosts a Weex-rendered goods list in a FrameLayout container and sizes and places it against the
 * screen. initComView picks the starting height, attachToParent applies it to the layout params
 * before handing off to the parent class, and onViewCreated puts the rendered view into the
 * container. onRenderSuccess and onException both report a render to the goods-list controller
 * held by the DWInstance. Show and hide switch the container's visibility, and the controller is
 * told when the list is hidden or when a show finds nothing rendered.
 */
package com.taobao.avplayer.component.weex;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.constants.StatusBarUtils;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.weex.WXSDKInstance;

public class DWGoodsListComponent extends DWWXComponent {
  /**
   * Height in pixels for the list. initComView sets it from the screen size, onRenderSuccess
   * replaces it with the rendered height, and getLayoutHeight returns it.
   */
  private int goodsListHeight;

  public DWGoodsListComponent(DWInstance dwInstance, Context context,
                              DWInteractiveObject dWInteractiveObject, boolean fullScreen) {
    super(dwInstance, context, dWInteractiveObject, fullScreen);
  }

  @Override
  protected void initComView() {
    // When from is "WEITAO" in any case and the instance has a view, the full portrait screen
    // height is used; otherwise the status bar is subtracted, e.g. 1920 - 60 = 1860.
    if ("WEITAO".equalsIgnoreCase((mDWInstance.getFrom())) && mDWInstance.getView() != null) {
      goodsListHeight = StatusBarUtils.getPortraitScreenHeight();
    } else {
      goodsListHeight = StatusBarUtils.getPortraitScreenHeight() - StatusBarUtils.getStatusBarHeight(mContext);
    }
    mComView = new FrameLayout(mContext);
  }

  @Override
  public void initEndAnimation(View anchorView) {
    // With the animator cleared, this component sets up no end animation.
    mEndAnimator = null;
  }

  @Override
  protected int getLayoutHeight() {
    return goodsListHeight;
  }

  @Override
  public void attachToParent(ViewGroup containView, ViewGroup.LayoutParams layoutParams) {
    // Same condition as in initComView: the container is swapped for the instance's own view and
    // the top margin is zeroed.
    if ("WEITAO".equalsIgnoreCase(mDWInstance.getFrom()) && mDWInstance.getView() != null) {
      containView = mDWInstance.getView();
      if (layoutParams instanceof FrameLayout.LayoutParams) {
        ((FrameLayout.LayoutParams) layoutParams).topMargin = 0;
      }
    }
    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.RIGHT | Gravity.TOP;
    // Portrait gives full portrait screen width by goodsListHeight; landscape gives width -2
    // (WRAP_CONTENT) and a height equal to the portrait screen width.
    if (mPortrait) {
      ((FrameLayout.LayoutParams) layoutParams).width = StatusBarUtils.getPortraitScreenWidth();
      ((FrameLayout.LayoutParams) layoutParams).height = goodsListHeight;
    } else {
      ((FrameLayout.LayoutParams) layoutParams).width = -2;
      ((FrameLayout.LayoutParams) layoutParams).height = StatusBarUtils.getPortraitScreenWidth();
    }
    super.attachToParent(containView, layoutParams);
  }

  /**
   * 隐藏互动组件
   */
  @Override
  public void hideComponentView() {
    // The early return keeps the controller from being told again about a list that is already
    // hidden.
    if (mComView.getVisibility() == View.GONE) {
      return;
    }
    mComView.setVisibility(View.GONE);
    if (mDWInstance.getDWGoodsListController() != null) {
      mDWInstance.getDWGoodsListController().hideInteractiveComponent();
    }
  }

  @Override
  public void showComponentView(boolean isForce) {
    // The list is shown exactly when mPortrait differs from isForce: portrait with isForce false
    // shows it, and portrait with isForce true hides it.
    if (mPortrait && !isForce || !mPortrait && isForce) {
      // No child means nothing was rendered, so the controller gets an error message and the view
      // is neither shown nor brought to front.
      if (mComView.getChildCount() == 0) {
        if (null != mDWInstance.getDWGoodsListController()) {
          mDWInstance.getDWGoodsListController().processError("抱歉,当前服务器开小差,请稍后再试!!");
        }
        return;
      }
      mComView.setVisibility(View.VISIBLE);
    } else {
      mComView.setVisibility(View.GONE);
    }
    // Raised above its siblings whether it was just shown or hidden.
    mComView.bringToFront();
  }

  @Override
  public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
    if (view != null) {
      // A view can have only one parent, and addView throws IllegalStateException otherwise, so it
      // is detached first.
      ViewParent parent = view.getParent();
      if (parent != null) {
        ViewGroup parentView = (ViewGroup) parent;
        parentView.removeView(view);
      }
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      mComView.addView(view, layoutParams);
    }
  }

  @Override
  public void onRenderSuccess(WXSDKInstance weexSDKInstance, int w, int h) {
    // From here on getLayoutHeight returns the rendered h instead of the screen-based height.
    mWidth = w;
    goodsListHeight = h;
    // A render only counts as finished when onViewCreated has added a child.
    if (mComView.getChildAt(0) != null) {
      mRenderFinished = true;
      if (mDWInstance.getDWGoodsListController() != null) {
        mDWInstance.getDWGoodsListController().setComponentRenderCount();
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed only when it is enabled and the list is visible.
    return keyCode == KeyEvent.KEYCODE_BACK && mBackKeyEnabled && mComView.getVisibility() == View.VISIBLE;
  }

  @Override
  public void onException(WXSDKInstance instance, String errCode, String msg) {
    // Failures also bump the controller's render count, just as successful renders do.
    super.onException(instance, errCode, msg);
    if (mDWInstance.getDWGoodsListController() != null) {
      mDWInstance.getDWGoodsListController().setComponentRenderCount();
    }
  }

  @Override
  public boolean isHandleForceShowOrHideForView() {
    // Always reports that this component does not handle forced show or hide itself.
    return false;
  }
}
