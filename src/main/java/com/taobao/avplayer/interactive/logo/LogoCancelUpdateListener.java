/*
 * Cancels the given AnimatorSet on the first animation frame where both shared DWLogoInteractive
 * flags are set: cancelRequested, which the logo listeners raise while an animation runs, and
 * screenModeChanged.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

class LogoCancelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DWLogoInteractive interactive;
    final AnimatorSet animatorSet;

    LogoCancelUpdateListener(DWLogoInteractive interactive, AnimatorSet animatorSet) {
        this.interactive = interactive;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (this.interactive.screenModeChanged && this.interactive.cancelRequested) {
            // Both flags are reset before cancel(), so later frames cannot cancel again.
            this.interactive.screenModeChanged = false;
            this.interactive.cancelRequested = false;
            this.animatorSet.cancel();
        }
    }
}
