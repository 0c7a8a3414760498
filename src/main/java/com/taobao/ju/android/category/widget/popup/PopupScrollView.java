/*
 * Lays out the category popup as a RelativeLayout holding a RecyclerView built in code, with a
 * three-column GridLayoutManager and a CategoryMenuAdapter. Construction builds only the views;
 * initCategoryPopup must run next to create the adapter and the fade animations, and any animation
 * listener must be registered before that call. showCategoryPopup and hideCategoryPopup switch
 * visibility and run 300 ms alpha fades, and the remaining methods forward data and click
 * callbacks to the adapter.
 */
package com.taobao.ju.android.category.widget.popup;

import com.taobao.ju.android.category.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.sdk.util.DisplayUtils;

import java.util.ArrayList;

public class PopupScrollView extends RelativeLayout {

  private GridLayoutManager mLayoutManager;
  private CategoryMenuAdapter mCategoryMenuAdapter;

  private RecyclerView mMenuRecylerView;  // 分类菜单列表
  private float mUnitSize;
  private Animation mAlphaAnim;
  private Animation mResetAlphaAnim;
  private Animation.AnimationListener mCatePopContainerAnimationListener;

  public PopupScrollView(Context context) {
    super(context);
    initView(context);
  }

  public PopupScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public PopupScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public PopupScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  private void initView(Context context) {
    float width = DisplayUtils.getScreenWidth(context);
    // This uses the adapter's 375-unit design scale, so a 720 px screen gives 1.92 and each
    // 10-unit margin becomes 19 px.
    mUnitSize = width / 375f;
    mMenuRecylerView = new RecyclerView(context);
    LayoutParams layoutParams;
    layoutParams = new LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    // Margins are set on the left, top and right only; the bottom gap comes from the padding set
    // below.
    layoutParams.setMargins((int)(10 * mUnitSize), (int)(10 * mUnitSize), (int)(10 * mUnitSize), 0);
    addView(mMenuRecylerView, layoutParams);
    setBackgroundResource(R.drawable.jhs_category_popup_window_bg);
    setPadding(0, 0, 0, (int)(10 * mUnitSize));
  }

  public void initCategoryPopup() {
    mCategoryMenuAdapter = new CategoryMenuAdapter(getContext());
    // The layout manager is set before the adapter so that the adapter's span lookup, installed on
    // attach, finds a GridLayoutManager.
    mLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
    mMenuRecylerView.setLayoutManager(mLayoutManager);
    mMenuRecylerView.setAdapter(mCategoryMenuAdapter);

    mAlphaAnim = new AlphaAnimation(0.1f, 1.0f);
    mAlphaAnim.setDuration(300);
    // fillAfter holds the view at full opacity once the fade-in ends.
    mAlphaAnim.setFillAfter(true);
    mResetAlphaAnim = new AlphaAnimation(1.0f, 0.1f);
    mResetAlphaAnim.setDuration(300);
    // The listener is read only here, so a later setCategoryPopupAnimationListener call does not
    // reach this animation.
    mResetAlphaAnim.setAnimationListener(mCatePopContainerAnimationListener);
  }

  public void showCategoryPopup() {
    setVisibility(View.VISIBLE);
    mMenuRecylerView.setVisibility(View.VISIBLE);

    this.clearAnimation();
    this.startAnimation(mAlphaAnim);
  }

  public void hideCategoryPopup() {
    mMenuRecylerView.setVisibility(View.GONE);
    this.clearAnimation();
    this.startAnimation(mResetAlphaAnim);
    setVisibility(View.GONE);
  }

  public void setItemClickListener(CategoryMenuAdapter.IMenuClick menuClick,
                                   CategoryMenuAdapter.ILinkClick linkClick) {
    // Callbacks set before initCategoryPopup are dropped, because no adapter exists yet.
    if (mCategoryMenuAdapter != null) {
      mCategoryMenuAdapter.setItemClick(menuClick, linkClick);
    }
  }

  public void setCategoryPopupClickListener(OnClickListener listener) {
    this.setOnClickListener(listener);
  }

  public void setCategoryMenuData(ArrayList<CategoryMO> datas) {
    // This requires initCategoryPopup to have run, since the adapter is created there.
    mCategoryMenuAdapter.setDatas(datas);
  }

  public void setCategoryPopupAnimationListener(Animation.AnimationListener listener) {
    mCatePopContainerAnimationListener = listener;
  }
}
