/*
 * Shows the selling-point buy button: createView inflates a ButtonBuyLayout, and bindModel hands
 * it a SellingPointViewModel to render or hides it when the model is null.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.vmodel.SellingPointViewModel;
import com.taobao.ju.android.detail.widget.ButtonBuyLayout;
import com.taobao.android.detail.kit.view.holder.BaseItemHolder;

/**
 * Description:卖点holder
 */
public class ButtonBuyHolder extends BaseItemHolder<SellingPointViewModel> {

    private ButtonBuyLayout buyLayout;

    public ButtonBuyHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        buyLayout = (ButtonBuyLayout) View.inflate(this.context,
                DetailResources.LayoutResource.jhs_detail_button_buy_layout, null);
        return buyLayout;
    }

    @Override
    protected void bindModel(SellingPointViewModel model) {

        // Returns early so renderBuyInfo never receives a null model.
        if (null == model) {
            buyLayout.setVisibility(View.GONE);
            return;
        }
        buyLayout.renderBuyInfo(model);
    }
}
