/*
 * Listens to a logo animation on DWLogoInteractive. While it runs it marks cancelRequested. On a
 * normal end it clears ready, resets the logos and shows the Weex logo through weexHelper. On
 * cancel it sets ready.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.Animator;

class LogoEndListener implements Animator.AnimatorListener {
    final DWLogoInteractive interactive;

    LogoEndListener(DWLogoInteractive interactive) {
        this.interactive = interactive;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.interactive.cancelRequested = true;
        this.interactive.screenModeChanged = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.interactive.cancelRequested = false;
        this.interactive.ready = false;
        this.interactive.resetLogos();
        this.interactive.weexHelper.showWeex();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationCancel before onAnimationEnd, so after a cancel the end handler
        // still runs.
        this.interactive.ready = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
