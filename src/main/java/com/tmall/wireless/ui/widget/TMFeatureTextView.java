/*
 * Icon-font text view that lets a pluggable feature object draw before and after its normal
 * content, follow attach and detach, and handle touch-up as a click. setFeature needs to be called
 * before the view is attached. The touch listener that forwards ACTION_UP is installed only in
 * onAttachedToWindow, and only if a feature is present at that moment.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tmall.wireless.mui.TMIconFontTextView;
import com.tmall.wireless.ui.widget.effect.ITMIconFontViewFeature;

public class TMFeatureTextView extends TMIconFontTextView {

  /**
   * Null means no feature; every hook checks it before calling through.
   */
  ITMIconFontViewFeature mFeature = null;

  public TMFeatureTextView(Context context) {
    this(context, null);
  }

  public TMFeatureTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TMFeatureTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (mFeature != null) {
      mFeature.onAttachedToWindow();
      // Replaces any touch listener set before attaching. The feature's click result decides
      // whether an up event is consumed, and other actions are never consumed here.
      setOnTouchListener(new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          boolean result = false;
          /** call effect click when touch up **/
          if (MotionEvent.ACTION_UP == event.getAction() && mFeature != null) {
            result = mFeature.onClick(TMFeatureTextView.this);
          }
          return result;
        }
      });
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (mFeature != null) {
      mFeature.onDetachedFromWindow();
    }
  }

  public void setFeature(ITMIconFontViewFeature feature) {
    mFeature = feature;
    if (mFeature != null) {
      // The feature gets a back reference to this view. Passing null clears the feature without
      // notifying the old one.
      mFeature.setHostView(this);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    /** draw something before draw normal content **/
    if (mFeature != null) {
      mFeature.onDrawBefore(canvas);
    }

    super.onDraw(canvas);

    // Subclass hook runs between the normal text drawing and the feature's after-drawing, so
    // feature overlays land on top of it.
    onDrawSelf(canvas);

    if (mFeature != null) {
      /** call feature interface to draw something after draw drawable **/
      mFeature.onDrawAfter(canvas);
    }
  }

  /**
   * this method will be called in onDraw after the normal content is drawn
   *
   * @param canvas
   */
  protected void onDrawSelf(Canvas canvas) {

  }
}
