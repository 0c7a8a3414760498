/*
 * On click, navigates to the camera-search URL from the ConfigAdapter when one is available, and
 * records the photo-search click event either way.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.view.View;

import com.tmall.wireless.module.search.adapter.ConfigAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

final class PhotoSearchClickListener implements View.OnClickListener {

    final TMSearchHintBaseActivity hostActivity;

    PhotoSearchClickListener(TMSearchHintBaseActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfigAdapter configAdapter = AdapterProvider.getAdapter(ConfigAdapter.class);
        if (configAdapter != null) {
            this.hostActivity.onGlobalNavigationAction(configAdapter.getSearchCameraJumpUrl());
        }
        // Logged even when no ConfigAdapter exists and no navigation happened.
        TMSearchUtUtil.commitClickEvent("SearchInputPhotoSearchItem", null, null);
    }
}
