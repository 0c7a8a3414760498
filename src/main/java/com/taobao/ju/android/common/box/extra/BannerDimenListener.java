/*
 * Resizes a banner's container whenever the image view inside it reports new dimensions, passing
 * that view's parent and the new width and height to BannerPagerAdapter.reSizeBanner.
 */
package com.taobao.ju.android.common.box.extra;

import android.view.ViewGroup;

import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.widget.JuImageView;

/*package*/
class BannerDimenListener implements JuBaseImageView.OnDimenChangeListener {
    final BannerPagerAdapter adapter;
    final JuImageView imageView;

    BannerDimenListener(BannerPagerAdapter adapter, final JuImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onDimenChange(int width, int height) {
        // The change is dropped while the image view has no parent, for example before it is
        // attached; the parent is cast to ViewGroup, so it must be one.
        if (imageView.getParent() != null) {
            adapter.reSizeBanner((ViewGroup) imageView.getParent(), width, height);
        }
    }
}
