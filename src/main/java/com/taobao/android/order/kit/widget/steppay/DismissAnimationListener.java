/*
 * Finishes the step-pay popup's fade-out by closing its window once the animation ends. It reads
 * the owner's package-visible window field and skips the close when that field is null.
 */
package com.taobao.android.order.kit.widget.steppay;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final StepPayV2PopWindow popWindow;

    DismissAnimationListener(StepPayV2PopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (popWindow.popupWindow != null) {
            popWindow.popupWindow.dismiss();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
