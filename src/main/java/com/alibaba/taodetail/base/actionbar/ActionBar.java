/*
 * Abstract action bar laid out as a RelativeLayout, built from a left, center, right and custom
 * region plus the activity that hosts it. Subclasses supply showing, hiding, setup, refreshing,
 * the title and menu contents. Teardown is shared: destroy drops the activity reference, strips
 * click listeners from each region and removes every view. Transparency is simply the view's
 * alpha.
 */
package com.alibaba.taodetail.base.actionbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.verify.Verifier;

import java.util.ArrayList;

public abstract class ActionBar extends RelativeLayout
{
  protected Activity mActivity;
  protected View mCenter;
  protected ViewGroup mCustom;
  protected View mLeft;
  protected View mRight;

  public ActionBar(Context context)
  {
    super(context);
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  public ActionBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public ActionBar(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  /**
   * A null region is skipped. For a group, only direct children lose their click listeners, not
   * deeper descendants, before all children are removed; then the view's own listener is cleared
   * and the view is detached from this bar.
   */
  protected void destroyView(View view)
  {
    if (view != null)
    {
      if ((view instanceof ViewGroup))
      {
        ViewGroup group = (ViewGroup)view;
        for (int i = 0; i < group.getChildCount(); i++)
        {
          View child = group.getChildAt(i);
          if (child != null)
            child.setOnClickListener(null);
        }
        group.removeAllViews();
      }
      view.setOnClickListener(null);
      removeView(view);
    }
  }

  /**
   * Regions are torn down one by one before removeAllViews, which also clears any other child. The
   * region fields still point at the detached views afterwards.
   */
  public void destroy()
  {
    if (this.mActivity != null)
      this.mActivity = null;
    destroyView(this.mLeft);
    destroyView(this.mCenter);
    destroyView(this.mCustom);
    destroyView(this.mRight);
    removeAllViews();
  }

  /**
   * Reads the view alpha, so 1.0 is fully opaque and 0.0 fully transparent.
   */
  public float getTransparency()
  {
    return getAlpha();
  }

  public abstract void hide();

  public abstract void initialize(Activity activity);

  public abstract void refresh(Object data);

  public abstract void setCustomLayout(ArrayList<?> items);

  public abstract void setMoreMenu(ArrayList<?> items);

  public abstract void setTitle(CharSequence title);

  /**
   * Writes straight to alpha; for example, 0.5f draws the bar at half opacity.
   */
  public void setTransparency(float transparency)
  {
    setAlpha(transparency);
  }

  public abstract void show();

  public static enum ActionBarStyle
  {
    ACTION_BAR_STYLE_NONE, ACTION_BAR_STYLE_FIXED, ACTION_BAR_STYLE_FLOATING;

    ActionBarStyle()
    {
      if (Boolean.FALSE)
        String.valueOf(Verifier.class);
    }
  }
}
