/*
 * Sets the fragment's color-series filter container to GONE only when the animation it listens to
 * ends. The container stays laid out and visible while the animation runs. The start and repeat
 * callbacks do nothing.
 */
package com.taobao.tao.sku.view.maccolor;

import android.view.View;
import android.view.animation.Animation;

class FilterHideAnimationListener2 implements Animation.AnimationListener {
    final MacColorSelectFragment fragment;

    FilterHideAnimationListener2(MacColorSelectFragment macColorSelectFragment) {
        fragment = macColorSelectFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.colorSeriesFilterContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
