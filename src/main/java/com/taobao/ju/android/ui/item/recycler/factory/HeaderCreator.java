/*
 * Builds the list header by inflating jhs_item_recycler_header and wrapping it in a
 * HeaderViewHolder that keeps the adapter passed in.
 */
package com.taobao.ju.android.ui.item.recycler.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.ViewHolderFactory2;
import com.taobao.ju.android.ui.item.recycler.viewholder.HeaderViewHolder;
import com.taobao.verify.Verifier;

/**
 * 头部Creator
 */
public class HeaderCreator extends ViewHolderFactory2<HeaderViewHolder> {

    public HeaderCreator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public HeaderViewHolder createViewHolder(BaseRecyclerAdapter adapter, ViewGroup parent) {
        // The parent's layout params are applied, and attaching is left to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_item_recycler_header, parent, false);
        return new HeaderViewHolder(adapter, itemView);
    }
}
