/*
 * Animator listener that brackets a countdown on a VISmsCheckCodeInputBox. On start it shows the
 * full count in grey and disables the label; on end it hands control to the box's
 * onCountdownFinished. It reads the box's package-visible fields directly.
 */
package com.alipay.mobile.verifyidentity.ui;

import android.animation.Animator;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.verifyidentity.R;

class CountdownAnimatorListener implements Animator.AnimatorListener {
    final VISmsCheckCodeInputBox box;

    CountdownAnimatorListener(VISmsCheckCodeInputBox box) {
        this.box = box;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled countdown still reaches
     * onCountdownFinished.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Shows the full count, e.g. 60 for countdownSeconds 60, before any update tick.
        this.box.countdownView.setText(String.format(this.box.countdownFormat, new Object[]{Integer.valueOf(this.box.countdownSeconds)}));
        this.box.countdownView.setTextColor(this.box.getResources().getColor(R.color.colorccc));
        // Disabled, the label ignores clicks while counting.
        this.box.countdownView.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.box.onCountdownFinished();
    }
}
