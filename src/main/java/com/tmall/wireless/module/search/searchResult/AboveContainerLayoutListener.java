/*
 * Listens for global layout passes and pushes the empty view down by the current height of the
 * container above the search results.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class AboveContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final TMSearchResultActivity activity;

  AboveContainerLayoutListener(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    int height = activity.cmSrpAboveResultContainer.getHeight();
    // The cached height stops repeated setLayoutParams calls, each of which requests layout again
    // and would refire this listener.
    if (height != activity.cmSrpAboveResultContainerHeight) {
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)activity.emptyView
          .getLayoutParams();
      params.topMargin = height;
      activity.emptyView.setLayoutParams(params);
      activity.cmSrpAboveResultContainerHeight = height;
    }    
  }
}
