/*
 * On click, opens the category component's drop-down window, marks it as opened through
 * markDropOpened and logs a click event tagged with the component's requestRn.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;

import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;

class CategoryDropClickListener implements View.OnClickListener {
  final TMSearchCategoryComponent category;

  CategoryDropClickListener(TMSearchCategoryComponent category) {
    this.category = category;
  }

  @Override
  public void onClick(View v) {
    category.showDropWindow();
    category.markDropOpened();
    SearchUserTrack.commitClickEvent("CouponCatDrop", category.requestRn, null);
  }
}
