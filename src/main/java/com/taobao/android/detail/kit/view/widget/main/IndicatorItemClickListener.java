/*
 * Handles a click on one item of an IndicatorBar's adapter. Unless a scroll is running, it hides
 * the text below the pictures. It then lets the bar's click listener choose the final index and
 * scrolls the bar's DetailIndicator from its current position to that index. If the extra button
 * was selected, it clears that selection and restores the indicator's item highlight.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.view.View;

class IndicatorItemClickListener implements View.OnClickListener {
    final IndicatorBar.IndicatorAdapter outer;
    final int index;

    IndicatorItemClickListener(IndicatorBar.IndicatorAdapter outer, int index) {
        this.outer = outer;
        this.index = index;
    }

    public void onClick(View view) {
        if (!this.outer.indicatorBar.isScrolling) {
            if (this.outer.indicatorBar.mPicIndexTextBelow != null) {
                this.outer.indicatorBar.mPicIndexTextBelow.setVisibility(8);
            }
            int curPos = this.outer.indicatorBar.mDetailIndicator.getCurrentPosition();
            int newPos = this.index;
            if (this.outer.indicatorBar.mIndicatorBarClickListener != null) {
                // The listener's return value replaces the clicked index, so the scroll goes
                // wherever the listener says. Returning curPos, for example, scrolls nowhere.
                newPos = this.outer.indicatorBar.mIndicatorBarClickListener.onIndicatorIndexChange(curPos, newPos);
            }
            this.outer.indicatorBar.computeScroll(curPos, newPos, this.outer.indicatorBar.mDetailIndicator);
            if (this.outer.indicatorBar.mIsExtraButtonSelected) {
                this.outer.indicatorBar.mIsExtraButtonSelected = false;
                this.outer.indicatorBar.changeExtraButtonStyle(this.outer.indicatorBar.mIsExtraButtonSelected);
                // The same false flag drives both the button style and setNoItemSelected, so an
                // item shows as selected again.
                this.outer.indicatorBar.mDetailIndicator.setNoItemSelected(this.outer.indicatorBar.mIsExtraButtonSelected);
                if ((this.outer.indicatorBar.mIsPopupMode) && (this.outer.indicatorBar.mPicIndexTextBelow != null)) {
                    this.outer.indicatorBar.mPicIndexTextBelow.setVisibility(8);
                }
            }
        }
    }
}
