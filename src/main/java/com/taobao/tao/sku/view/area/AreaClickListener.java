/*
 * Forwards taps on the area title row to the view's presenter via onChoseAreaBtnClicked.
 */
package com.taobao.tao.sku.view.area;

import android.view.View;


class AreaClickListener implements View.OnClickListener {

    /**
     * The presenter is read here on each click, so one attached after construction still receives
     * taps.
     */
    final AreaSkuView areaView;

    AreaClickListener(AreaSkuView areaView) {
        this.areaView = areaView;
    }

    public void onClick(View view) {
        // Clicks before a presenter is attached are ignored.
        if (this.areaView.presenter != null) {
            this.areaView.presenter.onChoseAreaBtnClicked();
        }
    }
}
