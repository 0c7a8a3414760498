/*
 * Receives the result of a PicDescViewHolder image load and, in the Taobao app only, passes the
 * drawable's intrinsic width and height to the owner's adjustHeight so the view can follow the
 * real aspect ratio.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

class ImageLoadCallback implements ImageLoadListener {
    final PicDescViewHolder owner;

    ImageLoadCallback(PicDescViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ImageResult result) {
        if (result != null && result.drawable != null) {
            double imageHeight = result.drawable.getIntrinsicHeight();
            double imageWidth = result.drawable.getIntrinsicWidth();
            if (AppUtils.isTaobaoApp()) {
                owner.adjustHeight(imageWidth, imageHeight);
            }


        }
    }

    /**
     * A failed load changes nothing, so the height computed from the model stays.
     */
    public void onFailure(ImageResult result) {

    }
}
