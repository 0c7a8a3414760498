/*
 * Deletes the item held in the owning fragment's mDeleteItem when clicked, then marks the
 * fragment's change listener as changed.
 */
package com.taobao.ju.android.jushoucang;

import android.view.View;

class AllDeleteClickListener implements View.OnClickListener {
    final AllFragmentListener owner;

    AllDeleteClickListener(AllFragmentListener outer) {
        owner = outer;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.deleteShouCangItem(owner.fragment.mDeleteItem);
        owner.fragment.mOnChangedListener.setChanged(true);
    }
}
