/*
 * Requests product details for a search item and hands the reply to a DetailInfoCallback, which
 * uses this loader's handler, loading flag, favorite adapter and listener to show the result.
 * setAdapterListener has to be called before any request is sent, since the callback and the
 * delayed task call the listener directly.
 */
package com.tmall.wireless.module.search.searchResult;

import android.os.Bundle;
import android.os.Handler;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.FavoriteAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.searchResult.manager.SearchNavigator;
import com.tmall.wireless.module.search.xbiz.extra.service.SRPShowDetailService;
import com.tmall.wireless.module.search.xutils.LocationHelper;

/**
 * @Description 商品详情数据请求类
 */
public class ProductDetailLoader {

  FavoriteAdapter favoriteAdapter = AdapterProvider.getAdapter(FavoriteAdapter.class);
  /**
   * Created with no Looper argument, so it binds to the Looper of the thread that builds the
   * loader.
   */
  Handler handler = new Handler();

  TMSearchResultActivity activity;
  ITMUIEventListener adapterListener;
  /**
   * Shared with DetailInfoCallback and DelayedTriggerTask; true from request start until a reply
   * arrives.
   */
  volatile boolean loading;

  public ProductDetailLoader(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  protected void initAdapter(Bundle savedInstanceState) {
    favoriteAdapter.init();
  }

  protected void releaseAdapter() {
    favoriteAdapter.release();
  }

  public void setAdapterListener(ITMUIEventListener listener) {
    adapterListener = listener;
  }

  public void showDetailInfo(SearchItemDO item, boolean isOldAdapter, SearchNavigator manager) {
    // Only the old-adapter path sends a request; with isOldAdapter false nothing happens.
    if (isOldAdapter) {
      SRPShowDetailService detailService = new SRPShowDetailService();
      detailService.requestParam.itemId = item.itemId;
      detailService.requestParam.topCat = item.topCat;
      // A null area code is sent as an empty string.
      detailService.requestParam.areaCode = LocationHelper.areaCode != null ? LocationHelper.areaCode : "";
      detailService.setCallBack(new DetailInfoCallback(this, manager, item));
      detailService.send();
    }
  }

}
