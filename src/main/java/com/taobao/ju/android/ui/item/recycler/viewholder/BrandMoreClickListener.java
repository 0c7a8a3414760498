/*
 * Handles a click on the "more brands" cell. It hides the cell's content, shows its progress bar,
 * passes the click to the item's own callback and then records a click event.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.view.View;

import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.model.BrandMoreItem;
import com.taobao.verify.Verifier;

class BrandMoreClickListener implements View.OnClickListener {
    final BrandMoreViewHolder holder;
    final BrandMoreItem item;
    final BaseRecyclerAdapter outerHandler;

    BrandMoreClickListener(BrandMoreViewHolder holder, BrandMoreItem item, BaseRecyclerAdapter outerHandler) {
        this.holder = holder;
        this.item = item;
        this.outerHandler = outerHandler;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        // The switch to the loading state happens before the callback and is not undone in this
        // listener.
        holder.mItemView.setVisibility(View.GONE);
        holder.mProgressBar.setVisibility(View.VISIBLE);
        // With no callback set, the click still shows the progress bar and is tracked.
        if (item.onBrandMoreClickListener != null)
            item.onBrandMoreClickListener.onBrandMoreClick(holder, item, view);
        holder.addUTClickPoint(view, outerHandler, item);
    }
}
