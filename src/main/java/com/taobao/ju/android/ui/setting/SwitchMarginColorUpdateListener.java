/*
 * Animation callback that writes each animated integer value into the switch button's current
 * margin color field, in the same way as the main color listener.
 */
package com.taobao.ju.android.ui.setting;

import android.animation.ValueAnimator;

class SwitchMarginColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final JuSwitchButton button;

    SwitchMarginColorUpdateListener(JuSwitchButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Casting to Integer requires an animator that yields integer values; any other type fails
        // with ClassCastException.
        button.mCurrentMarginColor = (Integer) valueAnimator.getAnimatedValue();
    }
}
