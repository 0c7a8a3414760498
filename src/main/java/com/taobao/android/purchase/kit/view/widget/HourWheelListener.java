/*
 * Change listener that passes the wheel's new index to the board's updateHour and then calls
 * notifyDateChanged.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelChangedListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class HourWheelListener implements OnWheelChangedListener {
    final DatePickerBoard board;
    HourWheelListener(DatePickerBoard board){
        this.board=board;
    }
    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {

        board.updateHour(newValue);
        // The hour is stored first, so the notification sees the new value.
        board.notifyDateChanged();
    }

}
