/*
 * Animation callback that copies each animated integer value into the switch button's current
 * color field, so the running animator sets that color on every update.
 */
package com.taobao.ju.android.ui.setting;

import android.animation.ValueAnimator;

class SwitchColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final JuSwitchButton button;

    SwitchColorUpdateListener(JuSwitchButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the animator to produce Integer values, such as from an int or ARGB
        // evaluator; any other type throws ClassCastException.
        button.mCurrentColor = (Integer) valueAnimator.getAnimatedValue();
    }
}
