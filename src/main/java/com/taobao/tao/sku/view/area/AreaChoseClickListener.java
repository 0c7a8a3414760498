/*
 * Forwards a click on the area row to the view's presenter, and does nothing while no presenter
 * has been set.
 */
package com.taobao.tao.sku.view.area;

import android.view.View;

import com.taobao.verify.Verifier;

class AreaChoseClickListener implements View.OnClickListener {
    final AreaSkuView areaView;

    AreaChoseClickListener(AreaSkuView view) {
        this.areaView = view;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        if(areaView.presenter != null) {
            areaView.presenter.onChoseAreaBtnClicked();
        }
    }
}
