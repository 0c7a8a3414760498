/*
 * Removes a toast view from the controller's video container when run, posted by showToast with a
 * 3-second delay, and does nothing if the instance or container is gone.
 */
package com.taobao.avplayer.interactive.logo;

import android.view.View;

class ToastRemover implements Runnable {
    final PuzzleLogoController controller;
    final View view;

    ToastRemover(PuzzleLogoController puzzleLogoController, View view) {
        this.controller = puzzleLogoController;
        this.view = view;
    }

    @Override
    public void run() {
        if (this.controller.mDWInstance != null && this.controller.mDWInstance.getVideoContainer() != null) {
            this.controller.mDWInstance.getVideoContainer().removeView(this.view);
        }
    }
}
