/*
 * Handles one product-detail request for ProductDetailLoader: on start it marks the loader as
 * loading and schedules a DelayedTriggerTask; on success or failure it clears the flag, shows the
 * detail popup or a toast, and sends trigger 4103 to the listener. The loading flag lets the
 * delayed task tell whether the reply arrived before the 500 ms delay.
 */
package com.tmall.wireless.module.search.searchResult;

import android.widget.Toast;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.srpshowDetail.SRPShowDetail;
import com.tmall.wireless.module.search.searchResult.manager.SearchNavigator;
import com.tmall.wireless.module.search.xbiz.extra.TMSearchShowKeyInfo;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.ui.widget.ToastBuilder;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;

class DetailInfoCallback implements DataCallBack {
  final ProductDetailLoader outer;
  final SearchNavigator manager;
  final SearchItemDO goods;

  DetailInfoCallback(ProductDetailLoader outer, SearchNavigator manager, SearchItemDO goods) {
    this.outer = outer;
    this.manager = manager;
    this.goods = goods;
  }

  @Override
  public void onSuccess(Object data) {
    showDetail((SRPShowDetail)data);
  }

  @Override
  public void onLoadDataStart() {
    outer.loading = true;
    outer.handler.postDelayed(new DelayedTriggerTask(this), 500);
  }

  public void showDetail(SRPShowDetail srpShowDetail) {
    // Clearing loading first means a DelayedTriggerTask that is still pending finds it false and
    // does not send 4102.
    outer.loading = false;
    HashMap<String, String> params = new HashMap<String, String>();
    manager.detailPictureParameterBuilder(goods, params);
    TMSearchShowKeyInfo info = new TMSearchShowKeyInfo(outer.activity, srpShowDetail, goods, params,
        outer.favoriteAdapter);
    info.setGoodsDataObject(goods);
    info.setListener(outer.adapterListener);
    info.setIsSPU(false);
    info.show();
    outer.adapterListener.onTrigger(4103, null);
  }

  @Override
  public void onFailed(MtopResponse response, int errorCode, String index) {
    outer.loading = false;
    // The index argument is shown as the toast text.
    ToastBuilder.makeText(outer.activity, index, Toast.LENGTH_SHORT).show();
    outer.adapterListener.onTrigger(4103, null);
  }
}
