// Stand-in for the cart kit's invalid-lines title holder (com.alibaba.android.cart.kit.holder.i): a row with the count of
// lines that can no longer be bought; the page gives its view.
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.model.InvalidTipCell;

public class i extends ViewHolder<View, InvalidTipCell> {

    public i(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
        super(context, engine, InvalidTipCell.class, i.class);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        return new View(mContext);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
    }

    @Override
    protected void onBind(InvalidTipCell data) {
        mRootView.setVisibility(data != null && data.isHasInvalid() ? View.VISIBLE : View.GONE);
    }
}
