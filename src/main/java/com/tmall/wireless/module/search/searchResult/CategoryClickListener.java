/*
 * Builds a category-page URI from the current search and opens it through the activity's navigator
 * adapter.
 */
package com.tmall.wireless.module.search.searchResult;

import android.net.Uri;
import android.view.View;

import com.tmall.wireless.module.search.xconstants.SpmConstants;
import com.tmall.wireless.module.search.xutils.SearchLocation;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

class CategoryClickListener implements View.OnClickListener {
  final TMSearchResultActivity activity;

  CategoryClickListener(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    HashMap<String, String> params = new HashMap<String, String>();
    // rootName is cssx only when the result model's category id equals 52598012 exactly; any other
    // id, including null, gives chaoshi.
    params.put("rootName", "52598012".equals(activity.searchResultModel.getCategoryId())?"cssx":"chaoshi");
    // The area value comes from SearchLocation.areaCodeForSupermarket.
    params.put("area", SearchLocation.areaCodeForSupermarket);
    // The spm value comes from TMStaUtil.createSpmUrl with the fixed segments and index 0.
    params.put(SpmConstants.SPM_KEY, TMStaUtil.createSpmUrl("7757886", "category", 0));
    Uri cateUri = activity.mNavigatorAdapter.createUri(activity, "category", params);
    activity.mNavigatorAdapter.toUri(activity, cateUri.toString(), 120);
  }
}
