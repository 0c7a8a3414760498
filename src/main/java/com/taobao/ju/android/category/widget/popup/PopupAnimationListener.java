package com.taobao.ju.android.category.widget.popup;

import android.view.animation.Animation;

/**
 * When the popup has faded out, the category chosen in the menu is handed to the select listener.
 */
class PopupAnimationListener implements Animation.AnimationListener {
  final CategoryPopupManager manager;

  PopupAnimationListener(CategoryPopupManager manager) {
    this.manager = manager;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    if (manager.selectListener != null && manager.mLastCategoryMO != null) {
      manager.selectListener.onSelect(manager.mLastCategoryMO);
      manager.mLastCategoryMO = null;
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
