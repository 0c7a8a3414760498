/*
 * Change listener that passes the wheel's new index to the board's updateMinute and then calls
 * notifyDateChanged.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelChangedListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class MinuteWheelListener implements OnWheelChangedListener {
    final DatePickerBoard board;
    MinuteWheelListener(DatePickerBoard board){
        this.board=board;
    }
    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {
        board.updateMinute(newValue);
        // The minute is stored first, so the notification sees the new value.
        board.notifyDateChanged();
    }

}
