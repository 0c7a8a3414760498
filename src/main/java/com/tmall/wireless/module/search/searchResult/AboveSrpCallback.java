/*
 * Places a successfully built component view, sized by the model's height, into the container
 * above the search results; that container's height is what AboveContainerLayoutListener copies
 * onto the empty view's top margin.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;

import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

import java.util.Map;

 class AboveSrpCallback implements XOreoCallback {
   final TMSearchResultActivity activity;

   AboveSrpCallback(TMSearchResultActivity activity) {
     this.activity = activity;
   }

  @Override
  public void onSuccess(View v, OreoDataModel model, Map<String, Object> exposeParams) {
    // Skipped when either argument is null.
    if (v != null && model != null) {
      activity.applyLayoutParams(v, model.height);
      activity.addOreo2Container(v, model, activity.cmSrpAboveResultContainer);
    }
  }

  @Override
  public void onException(String errorCode, Exception e, Map<String, Object> exposeParams) {
    String message = "Above srp " + errorCode + e;
  }
}
