/*
 * Scroll listener that does nothing when a scroll starts. When scrolling finishes it calls the
 * board's validateDays, so validation runs once per scroll rather than on every value change.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelScrollListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class DayScrollListener implements OnWheelScrollListener {

    final DatePickerBoard board;
    DayScrollListener(DatePickerBoard board){
        this.board=board;
    }

    @Override
    public final void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public final void onScrollingFinished(WheelView wheel) {

        board.validateDays();
    }

}
