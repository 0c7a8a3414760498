/*
 * Hides an image view with GONE whenever its image fails to load, whatever the URL or fail count.
 * GONE means the view no longer takes up layout space.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.view.View;
import android.widget.ImageView;

import com.tmall.wireless.ui.widget.TMImageView;

class ImageLoadFailListener implements TMImageView.LoadFailListener {
    final SearchBubbleManager bubbleManager;

    ImageLoadFailListener(SearchBubbleManager bubbleManager) {
        this.bubbleManager = bubbleManager;
    }

    @Override
    public void onFail(ImageView imageView, String url, int failCount) {
        imageView.setVisibility(View.GONE);
    }
}
