/*
 * Performs the same delete action as the all-items listener, but reaches the fragment through a
 * StickyLongClickListener owner. It deletes mDeleteItem, then flags the fragment as changed.
 */
package com.taobao.ju.android.jushoucang;

import android.view.View;

class StickyDeleteClickListener implements View.OnClickListener {
    final StickyLongClickListener owner;

    StickyDeleteClickListener(StickyLongClickListener outer) {
        owner = outer;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.deleteShouCangItem(owner.fragment.mDeleteItem);
        owner.fragment.mOnChangedListener.setChanged(true);
    }
}
