/*
 * Dismisses the float fragment when an animation ends. The start and repeat callbacks do nothing,
 * so dismissal waits for the animation to finish.
 */
package com.taobao.android.detail.kit.fragment;

import android.view.animation.Animation;

class FloatDismissListener implements Animation.AnimationListener {

    final FloatFragment fragment;

    FloatDismissListener(FloatFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationStart(Animation animation) {
        //do nothing
    }

    public void onAnimationEnd(Animation animation) {
        fragment.dismiss();
    }

    public void onAnimationRepeat(Animation animation) {
        //do nothing
    }
}
