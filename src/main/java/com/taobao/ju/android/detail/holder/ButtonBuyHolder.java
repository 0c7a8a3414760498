/*
 * Holder for the buy button. a(Context) inflates a ButtonBuyLayout and keeps it. a(data) hides it
 * for a null model, or otherwise hands the model to renderBuyInfo, which does all of the drawing.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.BuyButtonViewModel;
import com.taobao.ju.android.detail.widget.ButtonBuyLayout;

public class ButtonBuyHolder extends com.taobao.android.detail.kit.view.holder.d<BuyButtonViewModel>{

    public ButtonBuyHolder(Context context) {
        super(context);
    }

    private ButtonBuyLayout buyLayout;

    @Override
    protected View a(Context context) {
        buyLayout = (ButtonBuyLayout) View.inflate(a_3, R.layout.jhs_detail_button_buy_layout, null);
        return buyLayout;
    }

    @Override
    protected void a(BuyButtonViewModel data) {
        // With no model the button is set to GONE rather than drawn empty.
        if (data == null) {
            buyLayout.setVisibility(View.GONE);
            return;
        }
        buyLayout.renderBuyInfo(data);
    }
}
