/*
 * Runnable that hides the back-to-top view it holds each time it runs.
 */
package com.taobao.ju.android.homepage.widget;

import android.view.View;

class BackToTopHideTask implements Runnable {

    final BackToTopImageView view;

    BackToTopHideTask(BackToTopImageView view) {
        this.view = view;

    }

    @Override
    public void run() {
        // GONE, unlike INVISIBLE, also gives up the view's layout space.
        view.setVisibility(View.GONE);
    }

}
