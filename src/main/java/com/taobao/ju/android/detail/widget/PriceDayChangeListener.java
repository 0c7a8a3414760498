/*
 * Each time the price timer reports a day change, rebuilds the countdown through setupCountDown
 * with the layout's current detail info and false.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.detail.widget.chronometer.DetailTimerView;

class PriceDayChangeListener implements DetailTimerView.OnTimeChangeListener {

    final PriceInfoLayout priceLayout;
    PriceDayChangeListener(PriceInfoLayout priceLayout) {
        this.priceLayout = priceLayout;
    }


    @Override
    public void onDayChanged() {
        priceLayout.setupCountDown(priceLayout.mDetailInfo, false);
    }
}
