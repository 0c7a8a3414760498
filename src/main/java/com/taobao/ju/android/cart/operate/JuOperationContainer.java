package com.taobao.ju.android.cart.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.cart.R;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

/**
 * The operation notice above the cart's lines: the text that the cart answer's control data gives ("operateTip");
 * no row without one.
 */
public class JuOperationContainer extends com.alibaba.android.cart.kit.core.container.a {

    private String tip() {
        CartEngine engine = mEngine == null ? null : CartEngine.getInstance(mEngine.getCartFrom());
        return engine == null || engine.getContext() == null || engine.getContext().getControlParas() == null ? null
                : engine.getContext().getControlParas().getString("operateTip");
    }

    @Override
    public int getItemCount() {
        return tip() == null ? 0 : 1;
    }

    @Override
    public View onCreateView(ViewGroup parent, int position) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_cart_operate_tip, parent, false);
    }

    @Override
    public void onBindView(View view, int position) {
        ((TextView) view.findViewById(R.id.jhs_cart_operate_tip)).setText(tip());
    }
}
