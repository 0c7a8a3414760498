/*
 * View holder for the price section. createView inflates a layout whose root is a PriceInfoLayout
 * and keeps it in a field. bindData hands each DetailInfo to that layout's setupPriceInfo, so
 * createView has to run before bindData.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.ju.android.detail.vmodel.DetailInfo;
import com.taobao.ju.android.detail.widget.PriceInfoLayout;

public class PriceInfoHolder extends BaseViewHolder2<DetailInfo> {

    private PriceInfoLayout priceInfoLayout;

    public PriceInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // The cast assumes the root element of this layout is a PriceInfoLayout.
        priceInfoLayout = (PriceInfoLayout) View.inflate(mContext, R.layout.jhs_detail_priceinfo_layout, null);

        return priceInfoLayout;
    }

    @Override
    protected void bindData(DetailInfo currentInfo) {
        priceInfoLayout.setupPriceInfo(currentInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
