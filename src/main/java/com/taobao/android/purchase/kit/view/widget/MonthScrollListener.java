/*
 * Scroll listener that does nothing when a scroll starts. When scrolling finishes it calls the
 * board's validateMonths, so month validation runs only after the wheel has settled.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelScrollListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class MonthScrollListener implements OnWheelScrollListener {

    final DatePickerBoard board;
    MonthScrollListener(DatePickerBoard board){
        this.board=board;
    }

    @Override
    public final void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public final void onScrollingFinished(WheelView wheel) {

        board.validateMonths();
    }

}
