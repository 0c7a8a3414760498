/*
 * Resizes the header image once it has loaded, tying its size to the title text's current height.
 */
package com.taobao.android.detail.kit.extract.gallery;

import android.widget.LinearLayout;

import com.taobao.android.detail.kit.utils.DensityUtils;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

class HeadImageLoadListener implements ImageLoadListener {

    final GalleryActivity activity;
    HeadImageLoadListener(
            GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ImageResult loadResult) {
        // The cast assumes the header image sits in a LinearLayout and throws for any other parent
        // type. For a title 60px tall at density 2, 7dp is 14px, which gives height 46 and width
        // 230, a fixed 5:1 box.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.headImage.getLayoutParams();
        lp.height = activity.titleText.getHeight() - DensityUtils.dip2px(activity, 7.0f);
        lp.width = lp.height * 5;
        activity.headImage.setLayoutParams(lp);
    }

    @Override
    public void onFailure(ImageResult loadResult) {
    }
}
