/*
 * Runnable that makes the back-to-top view it holds visible each time it runs.
 */
package com.taobao.ju.android.homepage.widget;

import android.view.View;

class BackToTopShowTask implements Runnable {

    final BackToTopImageView view;

    BackToTopShowTask(BackToTopImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Paired with the hide task, whichever of the two runs last decides visibility.
        view.setVisibility(View.VISIBLE);
    }

}
