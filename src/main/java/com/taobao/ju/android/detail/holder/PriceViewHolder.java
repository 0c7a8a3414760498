/*
 * Shows the price block of a detail page. getView inflates a PriceInfoLayout once and keeps it in
 * a field, and fillData hands each PriceViewModel to that layout to render. getView must therefore
 * run before fillData.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.PriceViewModel;
import com.taobao.ju.android.detail.widget.PriceInfoLayout;

public class PriceViewHolder extends DetailViewHolder<PriceViewModel> {

    private PriceInfoLayout priceInfoLayout;

    public PriceViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        priceInfoLayout = (PriceInfoLayout) View.inflate(mContext, R.layout.jhs_detail_priceinfo_layout, null);

        return priceInfoLayout;
    }

    @Override
    protected void fillData(PriceViewModel viewModel) {
        // This delegates all formatting to the layout; the holder itself keeps no price state
        // between fills.
        priceInfoLayout.setupPriceInfo(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
