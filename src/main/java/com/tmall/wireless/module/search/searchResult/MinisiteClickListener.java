/*
 * Opens the mini-site promoted in the search result, preferring the shop page over a web URL, and
 * logs the click with the seller id.
 */
package com.tmall.wireless.module.search.searchResult;

import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.module.search.xbase.beans.datatype.ShopInfo;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class MinisiteClickListener implements View.OnClickListener {

  final TMSearchResultActivity activity;

  MinisiteClickListener(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    ShopInfo item = activity.searchResultModel.getMinisiteItem();
    if (item != null) {
      // A positive shopId wins; the URL is used only when shopId is zero or negative and the URL
      // is non-empty.
      if (item.shopId > 0l) {
        if (activity.mJumpManager != null) {
          activity.mJumpManager.gotoShopActivity(String.valueOf(item.shopId), null,
              activity.searchResultModel.getRn(), "minisite");
        }
      } else if (!TextUtils.isEmpty(item.url) && activity.mJumpManager != null) {
        activity.mJumpManager.gotoWap(item.url, activity.searchResultModel.getRn());
      }
      // Logged whenever an item exists, even when nothing opened because mJumpManager was null.
      SearchUserTrack.commitClickEvent("MiniSite", activity.searchResultModel.getRn(), UtParams.create().putUt("click_id", item.sellerId));
    }
  }

}
