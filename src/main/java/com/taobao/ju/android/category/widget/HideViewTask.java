/*
 * Runs as the hide animation's end action and sets the button to GONE, so it stops taking touches
 * and space.
 */
package com.taobao.ju.android.category.widget;

import android.view.View;

class HideViewTask implements Runnable {
    final BackToTopImageView view;

    HideViewTask(BackToTopImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }

}
