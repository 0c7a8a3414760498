/*
 * Ties the popup grid to the more-tab icon. show and hide switch the popup through PopupScrollView
 * while rotating the icon 180 degrees and back, and they record the state that isShow reports. The
 * constructor finds both views under rootView, registers a background tap that hides the popup,
 * and then lets the popup build its adapter. Data and item click callbacks pass straight through
 * to the popup.
 */
package com.taobao.ju.android.category.widget.popup;

import com.taobao.ju.android.category.R;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.widget.JuImageView;

import java.util.ArrayList;

public class CategoryPopupManager {
  public CategoryMO mLastCategoryMO;
  private JuImageView moreTabIcon;
  private PopupScrollView popupView;
  private final int rotationAngle;
  private final RotateAnimation expandAnimation;
  private final RotateAnimation collapseAnimation;
  private boolean shown;
  CategorySelectListener selectListener;
  public void setCategorySelectListener(CategorySelectListener listener) {
    selectListener = listener;
  }

  public void setCategoryMenuData(ArrayList<CategoryMO> datas) {
    popupView.setCategoryMenuData(datas);
  }

  public CategoryPopupManager(Context context, final View rootView) {
    rotationAngle = 180;
    selectListener = null;
    moreTabIcon = (JuImageView) rootView.findViewById(R.id.jhs_category_select_more_tab);
    popupView = (PopupScrollView) rootView.findViewById(R.id.jhs_category_popup);
    // This must run before popupView.initCategoryPopup, which attaches the animation listener
    // registered here to its fade-out. In the other order that listener would not be attached.
    initCategoryPopupActions();
    popupView.initCategoryPopup();
    expandAnimation = new RotateAnimation(0f, rotationAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);;
    expandAnimation.setDuration(300);
    // fillAfter keeps the icon at 180 degrees after it expands, and the collapse animation starts
    // from there back to 0.
    expandAnimation.setFillAfter(true);
    collapseAnimation = new RotateAnimation(rotationAngle, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);;
    collapseAnimation.setDuration(300);
    collapseAnimation.setFillAfter(true);
  }

  public void show() {
    shown = true;
    popupView.showCategoryPopup();
    // Clearing first restarts the rotation cleanly when the popup is toggled again before the 300
    // ms animation ends.
    moreTabIcon.clearAnimation();
    moreTabIcon.startAnimation(expandAnimation);}

  public void hide() {
    shown = false;
    moreTabIcon.clearAnimation();
    moreTabIcon.startAnimation(collapseAnimation);
    popupView.hideCategoryPopup();
  }

  public boolean isShow() {
    return shown;
  }

  public void setItemClickListener(
      CategoryMenuAdapter.IMenuClick menuClick,
      CategoryMenuAdapter.ILinkClick linkClick) {
    if (popupView != null) {
      popupView.setItemClickListener(menuClick, linkClick);
    }
  }

  public void initCategoryPopupActions() {
    // 为半透明背景设置点击监听
    popupView.setCategoryPopupClickListener(new HideClickListener(this));

    // 为半透明背景身姿出现消失动画监听
    popupView.setCategoryPopupAnimationListener(new PopupAnimationListener(this));
  }

  public interface CategorySelectListener {
    public void onSelect(CategoryMO category);
  }
}
