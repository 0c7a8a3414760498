/*
 * When the price countdown timer finishes, redraws the countdown by calling the layout's
 * setupCountDown with its current detail info and false.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.detail.widget.chronometer.DetailTimerView;

class PriceCountDownCompleteListener implements DetailTimerView.OnCompleteListener {

    final PriceInfoLayout priceLayout;
    PriceCountDownCompleteListener(PriceInfoLayout priceLayout) {
        this.priceLayout = priceLayout;
    }

    @Override
    public void onComplete() {
        priceLayout.setupCountDown(priceLayout.mDetailInfo, false);
    }
}
