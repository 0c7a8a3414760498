/*
 * Records a click on the pk icon, then opens the search-contrast page through the navigator
 * adapter.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;

import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class ContrastClickListener implements View.OnClickListener {
  final TMSearchResultActivity activity;

  ContrastClickListener(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    UtParams utParams = UtParams.create();
    utParams.putUt("icon_name", "pk");
    TMSearchUtUtil.commitClickEvent("NavigateRightIcon", activity.searchResultModel.getRn(), utParams);
    // The event is committed even when there is no navigator adapter; only the navigation is
    // skipped.
    if (activity.mNavigatorAdapter != null) {
      activity.mNavigatorAdapter.toUri(activity, "tmall://page.tm/searchcontrast", 119);
    }
  }
}
