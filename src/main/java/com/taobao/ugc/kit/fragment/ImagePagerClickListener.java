/*
 * Click handler for pager images that finishes the adapter's context only when it is an Activity;
 * with any other context, the click does nothing.
 */
package com.taobao.ugc.kit.fragment;

import android.app.Activity;
import android.view.View;

class ImagePagerClickListener implements View.OnClickListener {

    final ImagePreviewFragment.ImagePagerAdapter adapter;

    ImagePagerClickListener(ImagePreviewFragment.ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mContext instanceof Activity) {
            ((Activity) adapter.mContext).finish();
        }
    }
}
