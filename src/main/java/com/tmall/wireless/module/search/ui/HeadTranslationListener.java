/*
 * Moves the list's real head view vertically on every frame of an int-valued animation, with no
 * end action.
 */
package com.tmall.wireless.module.search.ui;

import android.animation.ValueAnimator;

class HeadTranslationListener implements ValueAnimator.AnimatorUpdateListener {
    final TMSearchResultQuickReturnList quickReturnList;

    HeadTranslationListener(TMSearchResultQuickReturnList target) {
        this.quickReturnList = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an int animator, such as one built with ValueAnimator.ofInt.
        quickReturnList.realHeadView.setTranslationY((Integer) animation.getAnimatedValue());
    }
}
