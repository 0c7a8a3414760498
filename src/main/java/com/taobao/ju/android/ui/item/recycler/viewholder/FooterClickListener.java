/*
 * Forwards a click on the list footer to the footer item's own callback, passing the holder, item,
 * clicked view and bound position. Nothing happens when no callback is set.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.view.View;

import com.taobao.ju.android.ui.item.recycler.model.FooterItem;
import com.taobao.verify.Verifier;

class FooterClickListener implements View.OnClickListener {
    final FooterViewHolder holder;
    final FooterItem item;
    /**
     * Position captured at bind time and passed unchanged to the callback.
     */
    final int position;

    FooterClickListener(FooterViewHolder holder, FooterItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        if(item.onFooterClickListener != null)
            item.onFooterClickListener.onFooterClick(holder, item, view, position);
    }
}
