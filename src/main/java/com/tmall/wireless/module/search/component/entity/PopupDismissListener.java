/*
 * On click, closes the category component's drop-down window, and does nothing when no window has
 * been created.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
  final TMSearchCategoryComponent category;

  PopupDismissListener(TMSearchCategoryComponent category) {
    this.category = category;
  }

  @Override
  public void onClick(View v) {
    if (category.dropWindow != null) {
      category.dropWindow.dismiss();
    }
  }
}
