/*
 * Hosts a buy button area inflated from a layout whose root must be a PintuanBuyLayout. A null
 * model hides it; otherwise the model goes to the widget's renderBuyInfo.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.TypedDetailViewHolder;
import com.taobao.ju.android.detail.vmodel.PintuanButtonViewModel;
import com.taobao.ju.android.detail.widget.PintuanBuyLayout;

public class PintuanBuyHolder extends TypedDetailViewHolder<PintuanButtonViewModel> {

    private PintuanBuyLayout buyLayout;

    public PintuanBuyHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        // Inflated with the holder's inherited context; a root of any other type makes this cast
        // throw.
        buyLayout = (PintuanBuyLayout) View.inflate(this.context, R.layout.jhs_detail_pintuan_buy_layout, null);
        return buyLayout;
    }

    @Override
    protected void bindView(PintuanButtonViewModel data) {
        if (data == null) {
            buyLayout.setVisibility(View.GONE);
        } else {
            buyLayout.renderBuyInfo(data);
        }
    }
}
