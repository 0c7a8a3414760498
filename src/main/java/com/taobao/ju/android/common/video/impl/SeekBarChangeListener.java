package com.taobao.ju.android.common.video.impl;

import android.widget.SeekBar;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final DefaultUIController controller;
    /**
     * 新的播放进度
     */
    private int newPosition;

    SeekBarChangeListener(DefaultUIController uiController) {
        controller = uiController;
        newPosition = 0;
    }
    /**
     * Notification that the user has started a touch gesture. Clients may want
     * to use this to disable advancing the seekbar.
     *
     * @param seekBar The SeekBar in which the touch gesture began
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A timeout of -1 keeps the controls visible with no auto-hide while dragging.
        controller.show(-1);
        newPosition = -1;
    }

    /**
     * Notification that the progress level has changed.
     *
     * @param seekBar  The SeekBar whose progress has changed
     * @param progress The current progress level.
     * @param fromUser True if the progress change was initiated by the user.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (controller.playerController != null) {
            if (fromUser) {
                // Progress runs 0–1000, so it scales the duration. For example, progress 250 of a
                // 60000 ms video gives 15000 ms. Only user drags change the target.
                newPosition = (int) ((controller.playerController.getDuration() * (progress / 1000f)));
                // 更新播放当前时间
                if (controller.currentTimeView != null) {
                    controller.currentTimeView.setText(controller.formatTime(newPosition));
                }
            }
        }
    }

    /**
     * Notification that the user has finished a touch gesture. Clients may want
     * to use this to re-enable advancing the seekbar.
     *
     * @param seekBar The SeekBar in which the touch gesture began
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (controller.playerController != null && newPosition >= 0) {
            // The seek happens once, on release, to the last dragged position. The controls then
            // hide after 5 s.
            controller.playerController.seekTo(newPosition);
        }
        controller.show(5000);
    }
}
