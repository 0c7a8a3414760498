/*
 * Holds the pintuan buy bar. makeView inflates a PintuanBuyLayout and keeps it, and fillData
 * passes a non-null PintuanBuyViewModel to that layout's renderBuyInfo for drawing.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.ju.android.detail.vmodel.PintuanBuyViewModel;
import com.taobao.ju.android.detail.widget.PintuanBuyLayout;

public class PintuanBuyHolder extends WidgetViewHolder<PintuanBuyViewModel> {

    private PintuanBuyLayout buyLayout;

    public PintuanBuyHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView(Context context) {
        buyLayout = (PintuanBuyLayout) View.inflate(mContext, R.layout.jhs_detail_pintuan_buy_layout, null);
        return buyLayout;
    }

    @Override
    protected void fillData(PintuanBuyViewModel viewModel) {
        // A null model hides the layout instead of rendering it, so makeView must have run first.
        if (viewModel == null) {
            buyLayout.setVisibility(View.GONE);
        } else {
            buyLayout.renderBuyInfo(viewModel);
        }
    }
}
