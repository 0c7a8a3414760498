package com.tmall.wireless.module.search.searchResult;

import android.view.View;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.xutils.PriceFormatUtils;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class CartClickListener implements View.OnClickListener {
  final TMSearchResultActivity activity;

  CartClickListener(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The adapter is fetched on every click and used without a null check.
    NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
    // The search type decides both the cart and the event. Matching types open the market cart and
    // log "ChaoshiClickCart"; others open the normal cart and log "NavigateRightIcon" with
    // icon_name "cart".
    if (PriceFormatUtils.isChaoshiSearchType(activity.searchResultModel.getSearchType())) {
      TMSearchUtUtil.commitClickEvent("ChaoshiClickCart", activity.searchResultModel.getRn(), null);
      navigatorAdapter.gotoMarketCart(activity, "7757886", "cart");
    } else {
      UtParams utParams = UtParams.create();
      utParams.putUt("icon_name", "cart");
      TMSearchUtUtil.commitClickEvent("NavigateRightIcon", activity.searchResultModel.getRn(), utParams);
      navigatorAdapter.gotoCart(activity, "7757886", "cart");
    }
  }
}
