/*
 * Builds the list footer. It inflates jhs_item_recycler_footer without attaching it and returns a
 * FooterViewHolder holding the calling adapter.
 */
package com.taobao.ju.android.ui.item.recycler.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.ViewHolderFactory2;
import com.taobao.ju.android.ui.item.recycler.viewholder.FooterViewHolder;
import com.taobao.verify.Verifier;

/**
 * 底部Creator
 */
public class FooterCreator extends ViewHolderFactory2<FooterViewHolder> {

    public FooterCreator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public FooterViewHolder createViewHolder(BaseRecyclerAdapter adapter, ViewGroup parent) {
        // The parent is used only for layout params, and attaching is left to the recycler.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_item_recycler_footer, parent, false);
        return new FooterViewHolder(adapter, itemView);
    }
}
