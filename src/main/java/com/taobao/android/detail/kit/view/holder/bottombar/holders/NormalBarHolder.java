/*
 * Bottom bar with buy and cart buttons, built once in the constructor. It inflates the layout,
 * labels and enables each button from the view model, and wires BuyClickListener and
 * CartClickListener, which read this holder's context when clicked.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.sdk.vmodel.widget.HotActivityViewModel;

public class NormalBarHolder extends BottomBarHolder {

    private View bottomView;
    private TextView buyButton;
    private TextView cartButton;

    public NormalBarHolder(Context context, HotActivityViewModel itemModel) {
        super(context, itemModel);
        bottomView = inflater.inflate(com.taobao.android.detail.kit.R.layout.detail_bottombar_hotspot_normal, null);
        buyButton = (TextView) this.bottomView.findViewById(com.taobao.android.detail.kit.R.id.buy);
        buyButton.setText(this.itemModel.buyText);
        // A disabled button still has its listener, but Android does not deliver clicks to a
        // disabled view, so a false buyEnable keeps BuyClickListener from running.
        buyButton.setEnabled(this.itemModel.buyEnable);
        buyButton.setOnClickListener(new BuyClickListener(this));
        cartButton = (TextView) this.bottomView.findViewById(com.taobao.android.detail.kit.R.id.cart);
        cartButton.setText(this.itemModel.cartText);
        cartButton.setEnabled(this.itemModel.cartEnable);
        cartButton.setOnClickListener(new CartClickListener(this));
    }

    @Override
    public View getBottomView() {
        return this.bottomView;
    }
}
