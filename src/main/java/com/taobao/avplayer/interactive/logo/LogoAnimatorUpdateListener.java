/*
 * On each frame of a fly animation, cancels that animation's AnimatorSet once both the owner's
 * screenModeChanged and cancelRequested flags are set. It clears both flags first, so the cancel
 * fires only once.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

class LogoAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final DWLogoInteractive owner;
    final AnimatorSet animatorSet;

    LogoAnimatorUpdateListener(DWLogoInteractive owner,AnimatorSet set){
        this.owner=owner;
        this.animatorSet=set;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (owner.screenModeChanged) {
            if (owner.cancelRequested) {
                owner.screenModeChanged = false;
                owner.cancelRequested= false;
                animatorSet.cancel();
            }
        }

    }
}
