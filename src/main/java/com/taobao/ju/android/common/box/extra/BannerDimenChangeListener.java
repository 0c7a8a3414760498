/*
 * Forwards an image view's dimension changes to its BannerPagerAdapter by passing the image's
 * parent container, with the new width and height, to reSizeBanner.
 */
package com.taobao.ju.android.common.box.extra;

import android.view.ViewGroup;

import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.widget.JuImageView;

class BannerDimenChangeListener implements JuBaseImageView.OnDimenChangeListener {
    final BannerPagerAdapter adapter;
    final JuImageView imageView;

    BannerDimenChangeListener(BannerPagerAdapter adapter, JuImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onDimenChange(int width, int height) {
        // Skipped while the image has no parent, since there is then no container to pass.
        if (imageView.getParent() != null) {
            adapter.reSizeBanner((ViewGroup) imageView.getParent(), width, height);
        }
    }
}
