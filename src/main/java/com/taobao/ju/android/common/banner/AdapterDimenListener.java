/*
 * Forwards image size changes from a banner image view to the pager adapter, which resizes the
 * view's parent container to the new width and height.
 */
package com.taobao.ju.android.common.banner;

import android.view.ViewGroup;

import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.verify.Verifier;

class AdapterDimenListener implements JuBaseImageView.OnDimenChangeListener {
    final BannerPagerAdapter adapter;
    final JuImageView view;

    AdapterDimenListener(BannerPagerAdapter a, JuImageView v) {
        adapter = a;
        view = v;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onDimenChange(int width, int height) {
        // A view that is not attached yet has no parent, so the resize is skipped for it.
        if (view.getParent() != null) {
            adapter.reSizeBanner(((ViewGroup) view.getParent()), width, height);
        }
    }

}
