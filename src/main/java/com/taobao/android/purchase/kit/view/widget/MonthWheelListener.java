/*
 * Change listener that ignores the old and new indexes. On each change it calls the board's
 * linkDays and then notifyDateChanged.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelChangedListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class MonthWheelListener implements OnWheelChangedListener {
    final DatePickerBoard board;
    MonthWheelListener(DatePickerBoard board){
        this.board=board;
    }
    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {

        board.linkDays();
        // linkDays runs before the notification, so the change is reported after the day data has
        // been relinked.
        board.notifyDateChanged();
    }

}
