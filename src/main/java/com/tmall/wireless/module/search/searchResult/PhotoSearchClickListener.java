/*
 * Click listener for the photo search entry on the result page. When both the config and navigator
 * adapters exist, it opens the camera jump URL taken from the config adapter. It then always
 * commits a click event, named GlobalPhotoItem for global search types and
 * SearchResultPhotoSearchItem otherwise, including when the model is null.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;

import com.tmall.wireless.module.search.xutils.SearchHelper;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;

class PhotoSearchClickListener implements View.OnClickListener {

    final TMSearchResultActivity activity;

    PhotoSearchClickListener(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mConfigAdapter != null && activity.mNavigatorAdapter != null) {
            activity.mNavigatorAdapter.toUri(activity, activity.mConfigAdapter.getSearchCameraJumpUrl());
        }
        if (activity.searchResultModel != null && SearchHelper.isGuojiSearchType(activity.searchResultModel.getSearchType())) {
            SearchUserTrack.commitClickEvent("GlobalPhotoItem", null, null);
        } else {
            SearchUserTrack.commitClickEvent("SearchResultPhotoSearchItem", null, null);
        }
    }
}
