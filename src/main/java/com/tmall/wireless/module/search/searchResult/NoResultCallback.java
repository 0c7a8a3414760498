/*
 * Takes the component view built for a no-result state and, only when it wraps a
 * NoResultComponent, stores that component on the activity and mounts the view where its textType
 * says: the empty view, the top of the above-segment container, or the top of the below-results
 * container. textType 6 also locks the drawer and hides the filter button. Other component types
 * and errors are ignored.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.XOreoViewWrapper;
import com.tmall.wireless.module.search.component.entity.NoResultComponent;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

import java.util.Map;

class NoResultCallback implements XOreoCallback {
  final TMSearchResultActivity activity;

  NoResultCallback(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(View view, OreoDataModel model, Map<String, Object> exposeParams) {
    if (XOreoViewWrapper.class.isInstance(view)
        && NoResultComponent.class.isInstance(((XOreoViewWrapper) view).compShell)) {
      activity.noOrLessResultComponent = (NoResultComponent) ((XOreoViewWrapper) view).compShell;
      view.setVisibility(View.VISIBLE);
      activity.noOrLessResultComponent.setRn(activity.searchResultModel.getRn());
      // The waterfall footer is shown first; only textType 5 hides it again.
      activity.mSearchWaterfallManager.setFooterVisible(View.VISIBLE);
      int textType = activity.noOrLessResultComponent.textType;
      // Both param sets are built up front because the branches add to parents of different layout
      // types.
      LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      // 按 textType 放置组件
      switch (textType) {
        // Types 0 and 7 take the same path: prepare the empty view, then append the view with
        // relative params.
        case 0:
          activity.prepareShowEmptyView();
          activity.emptyView.addView(view, relativeParams);
          break;
        case 1:
        case 2:
        case 3:
          activity.cmAboveSegmentModuleContainer.addView(view, 0, linearParams);
          break;
        case 4:
          activity.cmAboveSegmentModuleContainer.addView(view, 0, linearParams);
          break;
        case 5:
          activity.cmSrpBelowResultContainer.addView(view, 0, linearParams);
          activity.mSearchWaterfallManager.hideFooter();
          break;
        case 6:
          activity.setDrawerEnable(false);
          activity.prepareShowEmptyView();
          activity.hideFilterBtn();
          activity.emptyView.addView(view, 0, linearParams);
          activity.emptyView.setClickable(false);
          break;
        case 7:
          activity.prepareShowEmptyView();
          activity.emptyView.addView(view, relativeParams);
          break;
      }
      // Runs for every wrapped NoResultComponent, including a textType outside 0 to 7 that matches
      // no case and leaves the view unmounted.
      activity.noOrLessResultComponent.resetNeedToHideView();
    }
  }

  @Override
  public void onException(String errorCode, Exception e, Map<String, Object> exposeParams) {
  }
}
