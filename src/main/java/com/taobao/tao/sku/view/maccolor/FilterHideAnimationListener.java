/*
 * Finishes hiding the filter panel: the container is removed from layout and the fragment's
 * dialogHasShow flag is cleared only once the hide animation has ended.
 */
package com.taobao.tao.sku.view.maccolor;

import android.view.View;
import android.view.animation.Animation;

class FilterHideAnimationListener implements Animation.AnimationListener{
    final MacColorFilterFragment fragment;

    FilterHideAnimationListener(MacColorFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the panel takes no space once hidden.
        this.fragment.llContainer.setVisibility(View.GONE);
        this.fragment.dialogHasShow = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
