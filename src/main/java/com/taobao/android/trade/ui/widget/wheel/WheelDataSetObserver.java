/*
 * Relays adapter data notifications to the wheel: a change invalidates it with false, and an
 * invalidation with true.
 */
package com.taobao.android.trade.ui.widget.wheel;

import android.database.DataSetObserver;

class WheelDataSetObserver extends DataSetObserver{
    final WheelView wheelView;

    WheelDataSetObserver(WheelView wheelView2){
        wheelView = wheelView2;
    }

    @Override
    public void onChanged() {
        wheelView.invalidateWheel(false);
    }

    @Override
    public void onInvalidated() {
        wheelView.invalidateWheel(true);
    }
}
