/*
 * Hosts a buy button area inflated from a layout whose root must be a NotJhsButtonBuyLayout. A
 * null model hides it; otherwise the model goes to that widget's renderBuyInfo.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.TypedDetailViewHolder;
import com.taobao.ju.android.detail.vmodel.NotJhsBuyButtonViewModel;
import com.taobao.ju.android.detail.widget.NotJhsButtonBuyLayout;

public class NotJhsBuyHolder extends TypedDetailViewHolder<NotJhsBuyButtonViewModel> {

    private NotJhsButtonBuyLayout buyLayout;

    public NotJhsBuyHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        // The cast throws ClassCastException if the layout's root element is any other view type.
        buyLayout = (NotJhsButtonBuyLayout) View.inflate(this.context, R.layout.notjhs_detail_button_buy_layout, null);
        return buyLayout;
    }

    @Override
    protected void bindView(NotJhsBuyButtonViewModel data) {
        if (data == null) {
            buyLayout.setVisibility(View.GONE);
        } else {
            buyLayout.renderBuyInfo(data);
        }
    }
}
