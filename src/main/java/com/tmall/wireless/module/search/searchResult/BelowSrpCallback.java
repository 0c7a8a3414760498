/*
 * Places a component view into the container below the search results, first sizing it with the
 * model's height; a null view or model leaves the container unchanged.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;

import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

import java.util.Map;

class BelowSrpCallback implements XOreoCallback {
  final TMSearchResultActivity activity;

  BelowSrpCallback(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(View v, OreoDataModel model, Map<String, Object> exposeParams) {
    if (v != null && model != null) {
      // Same order as the other placement callbacks: size first, then add.
      activity.applyLayoutParams(v, model.height);
      activity.addOreo2Container(v, model, activity.cmSrpBelowResultContainer);
    }
  }

  @Override
  public void onException(String errorCode, Exception e, Map<String, Object> exposeParams) {
    String message = "below srp " + errorCode + e;
  }
}
