package com.taobao.ju.android.cart.holder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.cart.kit.component.BottomChargeComponent;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.taobao.ju.android.cart.R;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CheckAllComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.RealQuantityComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.List;

/**
 * The cart page's bottom bar: check-all, the checked lines' sum and the checkout button, which hands the checked
 * lines' cart ids to the order page (jhs://go/ju/purchase).
 */
public class JuBottomChargeViewHolder extends ViewHolder<View, BottomChargeComponent> implements View.OnClickListener {

    public static final IViewHolderFactory<View, BottomChargeComponent, JuBottomChargeViewHolder> FACTORY =
            new IViewHolderFactory<View, BottomChargeComponent, JuBottomChargeViewHolder>() {
                @Override
                public JuBottomChargeViewHolder create(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
                    return new JuBottomChargeViewHolder(context, engine);
                }
            };

    private CheckBox mCheckAll;
    private TextView mTotal;
    private TextView mSubmit;

    public JuBottomChargeViewHolder(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
        super(context, engine, BottomChargeComponent.class);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.jhs_cart_bottom_charge, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        mCheckAll = (CheckBox) view.findViewById(R.id.jhs_cart_check_all);
        mTotal = (TextView) view.findViewById(R.id.jhs_cart_total_price);
        mSubmit = (TextView) view.findViewById(R.id.jhs_cart_submit);
        mCheckAll.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    private CartEngine cartEngine() {
        return CartEngine.getInstance(mEngine.getCartFrom());
    }

    @Override
    protected void onBind(BottomChargeComponent component) {
        String price = null;
        int count = 0;
        boolean all = false;
        if (cartEngine().getContext() != null) {
            for (Component c : cartEngine().getContext().getIndex().values()) {
                if (c instanceof RealPayComponent) {
                    price = ((RealPayComponent) c).getPriceTitle();
                } else if (c instanceof RealQuantityComponent) {
                    count = ((RealQuantityComponent) c).getValue();
                } else if (c instanceof CheckAllComponent) {
                    all = ((CheckAllComponent) c).isChecked();
                }
            }
        }
        mCheckAll.setChecked(all);
        mTotal.setText(mContext.getString(R.string.jhs_cart_total, price == null ? "\uffe50.00" : price));
        mSubmit.setText(mContext.getString(R.string.jhs_cart_submit, count));
    }

    @Override
    public void onClick(View v) {
        if (v == mCheckAll) {
            boolean checked = mCheckAll.isChecked();
            if (cartEngine().getContext() != null) {
                for (Component c : cartEngine().getContext().getIndex().values()) {
                    if (c instanceof CheckAllComponent) {
                        ((CheckAllComponent) c).setChecked(checked, null);
                    }
                }
            }
            mEngine.refresh(BaseCartCore.BODY | BaseCartCore.FOOTER);
        } else if (v == mSubmit) {
            List<ItemComponent> checked = cartEngine().getAllCheckedValidItemComponents();
            if (checked.isEmpty()) {
                Toast.makeText(mContext, R.string.jhs_cart_select_none, Toast.LENGTH_SHORT).show();
                return;
            }
            StringBuilder cartIds = new StringBuilder();
            for (CartItem item : checked) {
                cartIds.append(cartIds.length() == 0 ? "" : ",").append(item.getCartId());
            }
            Bundle bundle = new Bundle();
            bundle.putString("from", "cart");
            bundle.putString("cartIds", cartIds.toString());
            bundle.putString("buyNow", "false");
            bundle.putInt("purchase_from", 1);
            JuNavigator.from(mContext).withExtras(bundle).toUri("jhs://go/ju/purchase");
        }
    }
}
