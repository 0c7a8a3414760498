/*
 * Handles a click on the delete control by deleting the fragment's mDeleteItem and then marking
 * the data as changed through mOnChangedListener.
 */
package com.taobao.ju.android.jushoucang;

import android.view.View;

import com.taobao.verify.Verifier;

class StickyListDeleteClickListener implements View.OnClickListener {


    final StickyLongClickListener outer;

    StickyListDeleteClickListener(StickyLongClickListener outer) {
        this.outer = outer;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        // 点击提交
        outer.fragment.deleteShouCangItem(outer.fragment.mDeleteItem);
        // The change is flagged only after the delete call returns.
        outer.fragment.mOnChangedListener.setChanged(true);
    }
}
