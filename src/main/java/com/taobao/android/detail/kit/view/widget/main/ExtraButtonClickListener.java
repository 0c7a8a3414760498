/*
 * Handles the extra button of a BlackLightIndicatorBar. It acts only when no scroll animation is
 * running and the button is not already selected. It first notifies the bar's click listener with
 * mPicTitleText and the current selection state, then runs extraButtonClickCallBack.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.view.View;

class ExtraButtonClickListener implements View.OnClickListener {
    final BlackLightIndicatorBar bar;

    ExtraButtonClickListener(BlackLightIndicatorBar bar) {
        this.bar = bar;
    }

    public void onClick(View view) {
        if ((!this.bar.isScrolling) && (!this.bar.mIsExtraButtonSelected)) {
            if (this.bar.mIndicatorBarClickListener != null) {
                this.bar.mIndicatorBarClickListener.onExtraButtonClick(this.bar.mPicTitleText, this.bar.mIsExtraButtonSelected);
            }
            this.bar.extraButtonClickCallBack();
        }
    }
}
