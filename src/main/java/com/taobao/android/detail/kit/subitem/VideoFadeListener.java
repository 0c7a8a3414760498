/*
 * Sets the mask alpha from an Integer animator value: it fades in over 0 to 500, keeps the last
 * alpha until 1500, and fades out up to 2000. For example, 250 gives 0.5 and 1750 gives 0.5.
 */
package com.taobao.android.detail.kit.subitem;

import android.animation.ValueAnimator;

class VideoFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final VideoViewModel viewModel;

    VideoFadeListener(VideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int now = (Integer) animation.getAnimatedValue();
        if (now <= 500) {
            this.viewModel.maskView.setAlpha(now / 500f);
        } else if (now >= 1500) {
            this.viewModel.maskView.setAlpha((2000 - now) / 500f);
        }
    }
}
