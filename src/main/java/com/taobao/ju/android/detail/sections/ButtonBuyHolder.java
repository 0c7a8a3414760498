/*
 * Holds the buy button of the bottom bar. makeView inflates a ButtonBuyLayout and keeps it, and
 * fillData passes a non-null ButtonBuyViewModel to that layout's renderBuyInfo, which does the
 * drawing.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.ju.android.detail.vmodel.ButtonBuyViewModel;
import com.taobao.ju.android.detail.widget.ButtonBuyLayout;

public class ButtonBuyHolder extends WidgetViewHolder<ButtonBuyViewModel> {

    private ButtonBuyLayout buyLayout;

    public ButtonBuyHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView(Context context) {
        buyLayout = (ButtonBuyLayout) View.inflate(mContext, R.layout.jhs_detail_button_buy_layout, null);
        return buyLayout;
    }

    @Override
    protected void fillData(ButtonBuyViewModel viewModel) {
        // A null model hides the layout instead of rendering it, so makeView must have run first.
        if (viewModel == null) {
            buyLayout.setVisibility(View.GONE);
        } else {
            buyLayout.renderBuyInfo(viewModel);
        }
    }
}
