package com.taobao.tao.sku.view.area;

import android.view.View;

import com.taobao.tao.sku.presenter.area.IAreaPresenter;

class AreaClickListener implements View.OnClickListener {

    final AreaSkuView areaView;

    AreaClickListener(AreaSkuView areaView) {
        this.areaView = areaView;
    }

    public void onClick(View view) {
        // Clicks before a presenter is attached are ignored.
        if (this.areaView.presenter != null) {
            ((IAreaPresenter) this.areaView.presenter).onChoseAreaBtnClicked();
        }
    }
}
