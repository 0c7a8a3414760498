/*
 * Listens to one logo's animation on a DWLogoInteractive. While it runs, the shared
 * cancelRequested flag is raised and screenModeChanged is cleared. When it ends, the view at the
 * stored index is switched back to the image from subLogoUrls at the same index, and the
 * DWLogoInfo is dropped.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.Animator;

class LogoAnimationEndListener implements Animator.AnimatorListener {
    final DWLogoInteractive interactive;
    final int index;
    final DWLogoInfo info;

    LogoAnimationEndListener(DWLogoInteractive interactive, int index, DWLogoInfo info) {
        this.interactive = interactive;
        this.index = index;
        this.info = info;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.interactive.cancelRequested = true;
        this.interactive.screenModeChanged = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.interactive.cancelRequested = false;
        // The background drawable is cleared before loading, so only the loaded image is left on
        // that view.
        this.interactive.logoViews.get(this.index).setBackgroundDrawable(null);
        this.interactive.loadLogoImage(this.interactive.logoViews.get(this.index), this.interactive.subLogoUrls[this.index]);
        this.interactive.removeLogoInfo(this.info);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
