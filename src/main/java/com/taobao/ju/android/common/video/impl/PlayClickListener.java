package com.taobao.ju.android.common.video.impl;

import android.view.View;

/**
 * A play/pause click toggles playback, which also reschedules auto-hide.
 */
class PlayClickListener implements View.OnClickListener {
    final DefaultUIController controller;

    PlayClickListener(DefaultUIController uiController) {
        controller = uiController;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        controller.onPlayPauseClick();
    }
}
