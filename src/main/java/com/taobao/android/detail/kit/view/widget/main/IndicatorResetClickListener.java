/*
 * Handles a reset click. It reports a change from index 1 to index 0 to the bar's click listener,
 * then restores the unselected extra button style and turns the video title white (-1 is
 * 0xFFFFFFFF).
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.view.View;

class IndicatorResetClickListener implements View.OnClickListener {
    final BlackLightIndicatorBar bar;

    IndicatorResetClickListener(BlackLightIndicatorBar bar) {
        this.bar = bar;
    }

    public void onClick(View view) {
        this.bar.mIndicatorBarClickListener.onIndicatorIndexChange(1, 0);
        this.bar.changeExtraButtonStyle(false);
        if (this.bar.mVideoTitleText != null) {
            this.bar.mVideoTitleText.setTextColor(-1);
        }
    }
}
