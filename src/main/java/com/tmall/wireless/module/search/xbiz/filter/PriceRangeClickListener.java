/*
 * Applies a tapped preset price range. It copies the range's start and end into the view model's
 * price bean and writes both, formatted, into the two price fields. It then logs the range with a
 * true flag and fires event 8 with no payload.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;

import com.tmall.wireless.module.search.xbase.beans.PriceBean;
import com.tmall.wireless.module.search.xbase.beans.PriceRangeBean;

class PriceRangeClickListener implements View.OnClickListener {

    final FilterListAdapter adapter;

    PriceRangeClickListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public void onClick(View view) {
        PriceRangeBean priceRangeBean = (PriceRangeBean) view.getTag();
        PriceBean priceBean = this.adapter.mFilterVMModel.getPriceBean();
        priceBean.startPrice = priceRangeBean.startPrice;
        this.adapter.mViewPriceFromEdit.setText(this.adapter.getUtilStringForDouble(priceBean.startPrice));
        priceBean.endPrice = priceRangeBean.endPrice;
        this.adapter.mViewPriceToEdit.setText(this.adapter.getUtilStringForDouble(priceBean.endPrice));
        // The label depends on which bound is set. An end of 0 or below gives "> start"; otherwise
        // a start of 0 or below gives "< end"; otherwise it is "start-end". For example, start 100
        // and end 0 logs "> " plus the formatted 100.
        this.adapter.utCommitCtrl("Price", true, priceRangeBean.endPrice <= 0.0d ? "> " + this.adapter.getUtilStringForDouble(priceRangeBean.startPrice) : priceRangeBean.startPrice <= 0.0d ? "< " + this.adapter.getUtilStringForDouble(priceRangeBean.endPrice) : this.adapter.getUtilStringForDouble(priceRangeBean.startPrice) + "-" + this.adapter.getUtilStringForDouble(priceRangeBean.endPrice));
        this.adapter.trigger.onTrigger(8, null);
    }
}
