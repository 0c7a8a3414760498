/*
 * Full-size, focusable popup that showBelow places under an anchor view and stretches to the
 * bottom of the screen, opening with a grow-from-top animation. Content is given as a view or as a
 * layout resource inflated with the stored context.
 */
package com.tmall.wireless.module.search.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class TMSearchDropWindow extends PopupWindow {

  private Context mContext;

  public TMSearchDropWindow(Context context){
    this.mContext = context;
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    this.setTouchable(true);
    this.setFocusable(true);
    this.setOutsideTouchable(true);

    // Fully transparent, so only the content view shows.
    ColorDrawable dw = new ColorDrawable(0x00000000);

    this.setBackgroundDrawable(dw);
    this.setAnimationStyle(R.style.Animations_GrowFromTopShrinkFromBottom);
  }

  @Override
  public void setContentView(View contentView) {
    super.setContentView(contentView);
  }

  public void setContentView(int layoutResID) {
    LayoutInflater inflater = LayoutInflater.from(mContext);
    // Inflated with no parent, so the layout root's layout_ attributes are ignored.
    View v = inflater.inflate(layoutResID, null);
    super.setContentView(v);
  }

  public void showBelow(View anchor){
    int[] location = new int[2];
    anchor.getLocationOnScreen(location);

    // Height runs from the anchor's bottom to the screen bottom. Example: an anchor at y 200 with
    // height 100 on a 1920-pixel screen gives 1620, and the popup is shown at y 300.
    super.setHeight(ScreenUtil.getScreenHeight() - (location[1] + anchor.getHeight()));

    this.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
  }


}
