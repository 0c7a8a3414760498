/*
 * On every layout pass, measures how much of the root view lies below the visible window frame,
 * for example space covered by the soft keyboard. When that height changes, it moves the voice bar
 * up by that amount and offsets the dialog by half of it.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.view.ViewTreeObserver;

final class SearchLayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final TMSearchHintBaseActivity hostActivity;

    SearchLayoutChangeListener(TMSearchHintBaseActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onGlobalLayout() {
        hostActivity.voiceSearchBar.getWindowVisibleDisplayFrame(hostActivity.visibleFrame);
        // For example, a root height of 1920 with a visible bottom of 1200 gives 720. The voice
        // bar margin then becomes 720 and dialogYPosition becomes -360, with integer division
        // rounding 721 down to -360 as well.
        final int heightDiff = hostActivity.voiceSearchBar.getRootView().getHeight() - hostActivity.visibleFrame.bottom;
        hostActivity.heightDifference = heightDiff;
        if (hostActivity.preHeightDifference != hostActivity.heightDifference) {
            hostActivity.setVoiceBarMarginBottom(hostActivity.heightDifference);
            if (hostActivity.heightDifference == 0) {
                hostActivity.dialogYPosition = 0;
            } else {
                hostActivity.dialogYPosition = -(hostActivity.heightDifference/2);
            }
        }
        // Stored every pass so the next pass compares against the latest measurement.
        hostActivity.preHeightDifference = hostActivity.heightDifference;
    }
}
