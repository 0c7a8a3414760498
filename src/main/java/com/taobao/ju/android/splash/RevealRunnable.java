/*
 * Wraps the static SplashManager.revealSplashView call for one ImageView as a Runnable, so the
 * reveal can be posted or scheduled.
 */
package com.taobao.ju.android.splash;

import android.widget.ImageView;

class RevealRunnable implements Runnable {

    final SplashManager manager;
    final ImageView view;

    RevealRunnable(SplashManager manager, ImageView view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void run() {
        SplashManager.revealSplashView(view);
    }
}
