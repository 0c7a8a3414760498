/*
 * Renders the detail page's price block. createView must run before bindData, because bindData
 * forwards each model to the layout that createView stored.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.PriceViewModel;
import com.taobao.ju.android.detail.widget.PriceInfoLayout;

/**
 * Inflates a PriceInfoLayout and passes the whole PriceViewModel to it. All price binding happens in
 * that layout.
 */
public class PriceInfoViewHolder extends BaseViewHolder2<PriceViewModel>{

    private PriceInfoLayout priceInfoLayout;

    public PriceInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // The layout's root must be a PriceInfoLayout, since the inflated root is cast to that
        // type.
        priceInfoLayout = (PriceInfoLayout) View.inflate(this.context, R.layout.jhs_detail_priceinfo_layout, null);
        return priceInfoLayout;
    }

    @Override
    protected void bindData(PriceViewModel priceModel) {
        priceInfoLayout.setupPriceInfo(priceModel);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
