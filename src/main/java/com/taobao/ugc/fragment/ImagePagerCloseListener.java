/*
 * Closes the screen that hosts an image pager when its close view is clicked, by finishing the
 * pager adapter's context.
 */
package com.taobao.ugc.fragment;

import android.app.Activity;
import android.view.View;

class ImagePagerCloseListener implements View.OnClickListener {
    final ImagePreviewFragment.ImagePagerAdapter adapter;

    ImagePagerCloseListener(ImagePreviewFragment.ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Only an Activity context can be finished, so any other context type makes the click do
        // nothing.
        if (adapter.mContext instanceof Activity) {
            ((Activity)adapter.mContext).finish();
        }
    }
}
