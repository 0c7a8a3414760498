/*
 * Handles the extra button of an IndicatorBar and is ignored during a scroll or when the button is
 * already selected. The selection is flipped first, so the bar's listener receives the new state
 * before the bar's callback gets the clicked view.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.view.View;

class IndicatorExtraButtonClickListener implements View.OnClickListener {
    final IndicatorBar bar;

    IndicatorExtraButtonClickListener(IndicatorBar bar) {
        this.bar = bar;
    }

    public void onClick(View view) {
        if ((!this.bar.isScrolling) && (!this.bar.mIsExtraButtonSelected)) {
            this.bar.reverseExtraButtonSelected();
            if (this.bar.mIndicatorBarClickListener != null) {
                this.bar.mIndicatorBarClickListener.onExtraButtonClick(this.bar.mExtraButton, this.bar.mIsExtraButtonSelected);
            }
            this.bar.extraButtonClickCallBack(view);
        }
    }
}
