/*
 * Opens a cart when the cart icon is clicked, choosing between the market cart and the general
 * cart by the search type, and records a click event carrying the result model's rn before
 * navigating.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xutils.SearchHelper;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class CartClickListener implements View.OnClickListener {
  final TMSearchResultActivity activity;

  CartClickListener(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    NavigatorAdapter navigatorAdapter = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
    // Searches that SearchHelper.isChaoshiSearchType accepts go to the market cart, with their own
    // event name and no extra params.
    if (SearchHelper.isChaoshiSearchType(activity.searchResultModel.getSearchType())) {
      SearchUserTrack.commitClickEvent("ChaoshiClickCart", activity.searchResultModel.getRn(), null);
      navigatorAdapter.gotoMarketCart(activity, "7757886", "cart");
    } else {
      // Other searches tag the event with icon_name=cart.
      UtParams utParams = UtParams.create();
      utParams.putUt("icon_name", "cart");
      SearchUserTrack.commitClickEvent("NavigateRightIcon", activity.searchResultModel.getRn(), utParams);
      navigatorAdapter.gotoCart(activity, "7757886", "cart");
    }
  }
}
