// Stand-in for the purchase kit's bottom-bar base of another generation (com.taobao.tao.purchase.ui.bar.PurchaseBottomBar):
// a page view holder that inflates the total and the confirm button into the page's container; the confirm tap
// creates the order (PurchaseCoreActivity's page builder).
package com.taobao.tao.purchase.ui.bar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.resources.R;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public abstract class PurchaseBottomBar extends PurchaseViewHolder {

    public PurchaseCoreActivity activity;

    public ViewGroup container;

    public TextView submitButton;

    public TextView priceLabel;

    public PurchaseBottomBar(Context context) {
        super(context);
        activity = (PurchaseCoreActivity) context;
    }

    protected abstract View inflateView();

    protected abstract void updateSubmitButton(Component component);

    @Override
    protected View makeView() {
        return inflateView();
    }

    /** Finds the bar's total and confirm button in the inflated layout. */
    protected void bindViews(View view) {
        priceLabel = (TextView) view.findViewById(R.id.tv_total_price);
        submitButton = (TextView) view.findViewById(R.id.btn_confirm);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.viewBuilder.executeCreateOrder();
            }
        });
    }
}
