/*
 * Lays out children as a plain FrameLayout while logging each touch event it dispatches or
 * considers intercepting, then leaves routing to FrameLayout's own handling.
 */
package com.taobao.jusdk.usertrack.tracker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.taobao.jusdk.usertrack.tracker.log.TouchEventLogger;

@Deprecated
public class UTFrameLayout extends FrameLayout {

  public UTFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public UTFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Logged before dispatching, so every incoming event is recorded whether or not a child
    // consumes it.
    TouchEventLogger.log("dispatchTouchEvent====================", ev);
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Logging only; whether children lose the gesture is still FrameLayout's default decision.
    TouchEventLogger.log("onInterceptTouchEvent====================", ev);
    return super.onInterceptTouchEvent(ev);
  }

}
