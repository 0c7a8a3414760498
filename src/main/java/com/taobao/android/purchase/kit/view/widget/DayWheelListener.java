/*
 * Change listener that passes the wheel's new index to the board's updateDay and then calls
 * notifyDateChanged.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelChangedListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class DayWheelListener implements OnWheelChangedListener {
    final DatePickerBoard board;
    DayWheelListener(DatePickerBoard board){
        this.board=board;
    }
    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {

        board.updateDay(newValue);
        // The day is stored first, so the notification sees the new value.
        board.notifyDateChanged();
    }

}
