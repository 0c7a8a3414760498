/*
 * Image-load callback for a comment avatar. When a load fails inside the Tmall app, it resets the
 * avatar view to the bundled Tmall user head drawable; other apps and successful loads get no
 * extra handling.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;
class RateImageLoadListener implements ImageLoadListener {
    final RateHolder rateHolder;
    final AliImageView avatarView;

    RateImageLoadListener(RateHolder rateHolder, AliImageView holder) {
        this.rateHolder = rateHolder;
        avatarView = holder;
    }

    @Override
    public void onFailure(ImageResult result) {
        if (AppUtils.isTmallApp()) {
            avatarView.setImageResource(R.drawable.jhs_tm_user_head);
        }
    }

    @Override
    public void onSuccess(ImageResult result) {
    }
}
