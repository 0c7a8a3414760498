/*
 * Empties both price fields, logs the tapped range with a false flag and fires event 8 with no
 * payload.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;

import com.tmall.wireless.module.search.xbase.beans.PriceRangeBean;

class PriceRangeResetListener implements View.OnClickListener {

    final FilterListAdapter adapter;

    PriceRangeResetListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public void onClick(View view) {
        PriceRangeBean priceRangeBean = (PriceRangeBean) view.getTag();
        this.adapter.mViewPriceFromEdit.setText("");
        this.adapter.mViewPriceToEdit.setText("");
        // The price bean is not written here, unlike the apply path. The label uses the same rule,
        // e.g. start 0 and end 50 logs "< " plus the formatted 50.
        this.adapter.utCommitCtrl("Price", false, priceRangeBean.endPrice <= 0.0d ? "> " + this.adapter.getUtilStringForDouble(priceRangeBean.startPrice) : priceRangeBean.startPrice <= 0.0d ? "< " + this.adapter.getUtilStringForDouble(priceRangeBean.endPrice) : this.adapter.getUtilStringForDouble(priceRangeBean.startPrice) + "-" + this.adapter.getUtilStringForDouble(priceRangeBean.endPrice));
        this.adapter.trigger.onTrigger(8, null);
    }
}
