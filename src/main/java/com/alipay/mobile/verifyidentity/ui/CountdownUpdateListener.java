/*
 * Maps each countdown frame onto the box's countdownView: the animator's integer value is
 * subtracted from countdownSeconds and formatted with countdownFormat. The view's tag holds the
 * last written remainder and is checked before each rewrite.
 */
package com.alipay.mobile.verifyidentity.ui;

import android.animation.ValueAnimator;

import com.alipay.android.hackbyte.ClassVerifier;

class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final VISmsCheckCodeInputBox box;

    CountdownUpdateListener(VISmsCheckCodeInputBox box) {
        this.box = box;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Requires an animator producing Integer values, such as ValueAnimator.ofInt; otherwise
        // the cast throws ClassCastException.
        Integer animatedValue = (Integer) animator.getAnimatedValue();
        Integer tag = (Integer) this.box.countdownView.getTag();
        // Only refresh the text when the remaining count has changed
        if ((tag == null) || (!tag.equals(animatedValue))) {
            // With countdownSeconds 60 and animated value 15, the label shows 45.
            int i = this.box.countdownSeconds - animatedValue.intValue();
            // The tag stores the remaining count that the check above reads next tick.
            this.box.countdownView.setTag(Integer.valueOf(i));
            this.box.countdownView.setText(String.format(this.box.countdownFormat, new Object[]{Integer.valueOf(i)}));
        }
    }
}
