/*
 * Builds goods rows. It inflates jhs_item_recycler_goods against the parent and wraps the view in
 * a GoodsViewHolder bound to the calling adapter.
 */
package com.taobao.ju.android.ui.item.recycler.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.ViewHolderFactory2;
import com.taobao.ju.android.ui.item.recycler.viewholder.GoodsViewHolder;
import com.taobao.verify.Verifier;

/**
 * 商品Creator
 */
public class GoodsCreator extends ViewHolderFactory2<GoodsViewHolder> {

    public GoodsCreator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public GoodsViewHolder createViewHolder(BaseRecyclerAdapter adapter, ViewGroup parent) {
        // The view is not attached here, because the recycler adds it when binding.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_item_recycler_goods, parent, false);
        return new GoodsViewHolder(adapter, itemView);
    }
}
