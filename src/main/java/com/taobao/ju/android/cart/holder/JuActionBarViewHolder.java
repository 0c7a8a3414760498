package com.taobao.ju.android.cart.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.cart.kit.component.ActionBarComponent;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.taobao.ju.android.cart.R;

/**
 * The cart page's title bar: back, and the title with the cart's line count.
 */
public class JuActionBarViewHolder extends ViewHolder<View, ActionBarComponent> {

    public static final IViewHolderFactory<View, ActionBarComponent, JuActionBarViewHolder> FACTORY =
            new IViewHolderFactory<View, ActionBarComponent, JuActionBarViewHolder>() {
                @Override
                public JuActionBarViewHolder create(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
                    return new JuActionBarViewHolder(context, engine);
                }
            };

    private TextView mTitle;

    public JuActionBarViewHolder(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
        super(context, engine, ActionBarComponent.class);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.jhs_cart_actionbar, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        mTitle = (TextView) view.findViewById(R.id.tv_cart_title);
        view.findViewById(R.id.btn_edit).setVisibility(View.GONE);
        view.findViewById(R.id.ll_cart_back_to_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEngine.getContext().onBackPressed();
            }
        });
    }

    @Override
    protected void onBind(ActionBarComponent component) {
        if (component == null) {
            return;
        }
        String title = component.getTitle();
        mTitle.setText(component.getGoodsNum() > 0 ? title + "(" + component.getGoodsNum() + ")" : title);
    }
}
