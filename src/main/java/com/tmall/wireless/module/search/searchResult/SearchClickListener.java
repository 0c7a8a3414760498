package com.tmall.wireless.module.search.searchResult;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
  final TMSearchResultActivity activity;

  SearchClickListener(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The search runs first; the views then switch to the searching state.
    activity.doSearch();
    activity.updateViewsWhenSearching();     
  }
}
