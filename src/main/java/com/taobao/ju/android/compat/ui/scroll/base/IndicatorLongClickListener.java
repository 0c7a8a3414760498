/*
 * Long-click listener for ScrollIndicator tabs. It forwards the tab's index and view to the
 * indicator's long-click listener, whose return value decides whether the event is consumed; with
 * no listener it returns false.
 */
package com.taobao.ju.android.compat.ui.scroll.base;

import android.view.View;

class IndicatorLongClickListener implements View.OnLongClickListener {
    final ScrollIndicator indicator;

    IndicatorLongClickListener(ScrollIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public boolean onLongClick(View v) {
        IndicatorItemView view = (IndicatorItemView) v;
        if (indicator.mTabLongClickListener != null) {
            return indicator.mTabLongClickListener.onTabLongClicked(view.getIndex(), v);
        }

        return false;
    }
}
