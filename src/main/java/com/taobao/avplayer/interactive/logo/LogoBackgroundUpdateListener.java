/*
 * Per-frame listener tied to one logo, watching flags shared on DWLogoInteractive; only when both
 * screenModeChanged and cancelRequested are true does it cut the LogoAnimation short.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.ValueAnimator;

class LogoBackgroundUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DWLogoInteractive interactive;
    final LogoAnimation logoAnimation;
    /**
     * Position into both logoViews and subLogoUrls, so the two must stay aligned.
     */
    final int index;
    final DWLogoInfo info;

    LogoBackgroundUpdateListener(DWLogoInteractive interactive, LogoAnimation logoAnimation, int index, DWLogoInfo info) {
        this.interactive = interactive;
        this.logoAnimation = logoAnimation;
        this.index = index;
        this.info = info;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // On a screen-mode change mid-animation, stops this logo and shows its final state at
        // once: background cleared, image from subLogoUrls[index], info removed.
        if (this.interactive.screenModeChanged && this.interactive.cancelRequested) {
            // Both flags are cleared first, so following frames skip this branch until the flags
            // are set again.
            this.interactive.screenModeChanged = false;
            this.interactive.cancelRequested = false;
            this.logoAnimation.cancel();
            this.interactive.logoViews.get(this.index).setBackgroundDrawable(null);
            this.interactive.loadLogoImage(this.interactive.logoViews.get(this.index), this.interactive.subLogoUrls[this.index]);
            this.interactive.removeLogoInfo(this.info);
        }
    }
}
