/*
 * Drives the danmaku on/off icon inside the player controller's container and reports each switch
 * to a status listener. The constructor finds the icon, sizes it, opens danmaku when it is enabled
 * and sound is on, and registers for video lifecycle callbacks. A click flips the danmakuOpen flag
 * through closeDanmaku or openDanmaku, which swap the icon image and notify the listener. Screen
 * changes resize the icon and, in full screen, set its state from the context's shown flag.
 */
package com.taobao.avplayer.playercontrol.danmaku;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.IDWVideoLifecycleListener2;
import com.taobao.avplayer.playercontrol.hiv.HivUTTracker;
import com.taobao.avplayer.util.DWScreenUtils;
import com.taobao.media.player.res.ResDrawable;
import com.taobao.media.player.res.ResId;

import java.util.Map;

public class DanmakuSwitchController implements View.OnClickListener, IDWVideoLifecycleListener2 {
  protected DWContext context;
  /**
   * Starts true, so the first click closes danmaku even if openDanmaku was never called.
   */
  private boolean danmakuOpen = true;

  private FrameLayout container;
  private ImageView switchIcon;

  private IDWDanmakuSwitchStatusChangedListener statusListener;

  public DanmakuSwitchController(DWContext context, FrameLayout container) {
    this.context = context;
    this.container = container;
    initView();
    // Lifecycle callbacks are registered only when both the context and its video exist.
    if(null != this.context && null != this.context.getVideo()) {
      this.context.getVideo().registerIVideoLifecycleListener(this);
    }
  }
  public void setDanmakuSwitchStatusChangedListener(
      IDWDanmakuSwitchStatusChangedListener statusListener) {
    this.statusListener = statusListener;
  }

  private void initView() {
    // Returns early and leaves switchIcon null when the context, video or container is missing.
    if (null == this.context || null == this.context.getVideo() || null == container) {
      return;
    }

    switchIcon = (ImageView) container.findViewById(ResId.video_controller_danmaku_icon);
    if (switchIcon != null) {
      switchIcon.setOnClickListener(this);
      // The initial size uses the large layout only for landscape full screen.
      updateLayout(context.screenType() == DWVideoScreenType.LANDSCAPE_FULL_SCREEN);
    }
    //如果默认要打开弹幕
    if (context.getDanmaOpened() && !context.isMute()) {
      showDanmakuSwitchView();
      openDanmaku();
    }
  }

  public void showDanmakuSwitchView() {
    switchIcon.setVisibility(View.VISIBLE);
  }

  public void hideDanmakuSwitchView() {
    switchIcon.setVisibility(View.GONE);
  }

  /**
   * Landscape gets a 28 dp square icon. Otherwise the height is -1 (MATCH_PARENT) and the width 20
   * dp. Visibility follows getDanmaOpened, and requestLayout applies the changed params.
   */
  private void updateLayout(boolean isLandscape) {
    if (switchIcon != null) {
      if (isLandscape) {
        switchIcon.getLayoutParams().height = DWScreenUtils.dip2px(context.getActivity(), 28.0F);
        switchIcon.getLayoutParams().width = DWScreenUtils.dip2px(context.getActivity(), 28.0F);
      } else {
        switchIcon.getLayoutParams().height = -1;
        switchIcon.getLayoutParams().width = DWScreenUtils.dip2px(context.getActivity(), 20.0F);
      }
      if(context.getDanmaOpened()) {
        switchIcon.setVisibility(View.VISIBLE);
      } else {
        switchIcon.setVisibility(View.GONE);
      }
      switchIcon.requestLayout();
    }
  }

  @Override
  public void onClick(View v) {
    // Each click is logged as a barrageswitch event before the state flips.
    Map<String, String> ext = HivUTTracker.getExtraUTParams(context, null);
    HivUTTracker.commitButtonUT(context, "barrageswitch", ext);
    if (danmakuOpen) {
      closeDanmaku();
    } else {
      openDanmaku();
    }
  }

  /**
   * Shows the closed image, records the closed state and tells the listener false.
   */
  public void closeDanmaku() {
    Resources res = context.getActivity().getResources();
    switchIcon.setImageDrawable(res.getDrawable(ResDrawable.dw_danmaku_close_icon));
    danmakuOpen = false;
    if (statusListener != null) {
      statusListener.switchStatusChanged(false);
    }
  }

  /**
   * Shows the open image, records the open state and tells the listener true.
   */
  public void openDanmaku() {
    Resources res = context.getActivity().getResources();
    switchIcon.setImageDrawable(res.getDrawable(ResDrawable.dw_danmaku_open_icon));
    danmakuOpen = true;
    if (statusListener != null) {
      statusListener.switchStatusChanged(true);
    }
  }

  @Override  public void onVideoStart() {
  }

  @Override  public void onVideoPause(boolean b) {
  }

  @Override  public void onVideoPlay() {
  }

  @Override  public void onVideoSeekTo(int i) {
  }

  @Override  public void onVideoPrepared(Object o) {
  }

  @Override  public void onVideoError(Object o, int i, int i1) {
  }

  @Override  public void onVideoInfo(Object o, long l, long l1, long l2, Object o1) {
  }

  @Override  public void onVideoComplete() {
  }

  @Override  public void onVideoClose() {
  }

  @Override  public void onVideoScreenChanged(DWVideoScreenType dwVideoScreenType) {
    // Both full-screen types get the large size here, unlike initView, which uses it only for
    // landscape.
    updateLayout(dwVideoScreenType == DWVideoScreenType.LANDSCAPE_FULL_SCREEN
        || dwVideoScreenType == DWVideoScreenType.PORTRAIT_FULL_SCREEN);
    try {
      // In full screen with danmaku enabled, the icon and listener are set from getDanmaShown. Any
      // Throwable from this step is caught and ignored.
      if (context.getDanmaOpened() && (dwVideoScreenType == DWVideoScreenType.LANDSCAPE_FULL_SCREEN
          || dwVideoScreenType == DWVideoScreenType.PORTRAIT_FULL_SCREEN)) {
        if(context.getDanmaShown()) {
          openDanmaku();
        } else {
          closeDanmaku();
        }
      }
    }catch (Throwable e){}
  }

  @Override  public void onVideoProgressChanged(int i, int i1, int i2) {
  }
}
