/*
 * Listens for the end of a bar animation and then makes the bar's mContainerBg visible. Start,
 * cancel and repeat do nothing, so a cancelled animation still calls onAnimationEnd and shows the
 * background.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.animation.Animator;

class BarAnimationEndListener
        implements Animator.AnimatorListener {
    final BlackLightIndicatorBar bar;

    BarAnimationEndListener(BlackLightIndicatorBar bar) {
        this.bar = bar;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        if (this.bar.mContainerBg != null) {
            this.bar.mContainerBg.setVisibility(0);
        }
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
