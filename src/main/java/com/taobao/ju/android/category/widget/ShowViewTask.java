/*
 * Runs as the show animation's start action and makes the button VISIBLE before it fades in.
 */
package com.taobao.ju.android.category.widget;

import android.view.View;

class ShowViewTask implements Runnable {
    final BackToTopImageView view;

    ShowViewTask(BackToTopImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }

}
