/*
 * Turns a user's seek bar drag into a single player seek when the drag ends, and keeps the
 * controller shown while dragging.
 */
package com.taobao.ju.android.common.video.impl;

import android.widget.SeekBar;

class SeekBarDragListener implements SeekBar.OnSeekBarChangeListener {

	final DefaultUIController controller;

	private int newPosition = 0;

	SeekBarDragListener(DefaultUIController controller) {
		this.controller = controller;
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		controller.show(DefaultUIController.INFINITE_VISIBLE_TIME);
		// -1 marks that the user has not moved the bar yet, so a touch without dragging skips the
		// seek.
		newPosition = -1;
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
		if (controller.playerController == null || !fromuser) {
			// We're not interested in programmatically generated changes to
			// the progress bar's position.
			return;
		}
		int duration = controller.playerController.getDuration();
		// Progress is read as thousandths of the duration: a duration of 60000 at progress 250
		// gives 15000.
		newPosition = (int) (duration * (progress / 1000f));
		if (controller.currentTimeView != null) {
			controller.currentTimeView.setText(controller.formatTime(newPosition));
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		if (controller.playerController != null && newPosition >= 0) {
			controller.playerController.seekTo(newPosition);
		}
		// Visibility drops from unlimited back to 5000 once the drag ends.
		controller.show(5000);
	}
}
