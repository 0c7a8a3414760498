/*
 * Adds each successfully built component view to the below-segment module container, after
 * applying layout params through the activity.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;

import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

import java.util.Map;

class BelowSegmentCallback implements XOreoCallback {
  final TMSearchResultActivity activity;

  BelowSegmentCallback(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(View v, OreoDataModel model, Map<String, Object> exposeParams) {
    if (v != null && model != null) {
      // Unlike the other placement callbacks, this passes 0 rather than model.height, so the
      // model's height is not used for this container.
      activity.applyLayoutParams(v, 0);
      activity.addOreo2Container(v, model, activity.cmBelowSegmentModuleContainer);
    }
  }

  @Override
  public void onException(String errorCode, Exception e, Map<String, Object> exposeParams) {
    String message = "Below segment " + errorCode + e;
  }
}
