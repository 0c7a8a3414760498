/*
 * Component holder for a price view model: createRootView inflates the price layout and keeps it,
 * and bindView hands each PriceViewModel to that layout's setupPriceInfo.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.ju.android.detail.vmodel.PriceViewModel;
import com.taobao.ju.android.detail.widget.PriceInfoLayout;

public class PriceInfoHolder extends DetailViewHolder<PriceViewModel> {
	
    private PriceInfoLayout priceInfoLayout;

    public PriceInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        priceInfoLayout = (PriceInfoLayout) View.inflate(mContext, R.layout.jhs_detail_priceinfo_layout, null);
        return priceInfoLayout;
    }

    @Override
    protected void bindView(PriceViewModel viewItem) {
        // Relies on createRootView having run first, since priceInfoLayout is assigned only there.
        priceInfoLayout.setupPriceInfo(viewItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
