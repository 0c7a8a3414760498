/*
 * Gives each adapter position a span width. It asks the adapter for that row's item type and
 * scales the type's fraction against the grid's maximum span count.
 */
package com.taobao.ju.android.ui.item.recycler;

import android.support.v7.widget.GridLayoutManager;

import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;

public class RecyclerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private BaseRecyclerAdapter mAdapter;
    private int mMaxSpan;
    public RecyclerSpanSizeLookup(BaseRecyclerAdapter adapter, int maxSpan){
        mAdapter = adapter;
        mMaxSpan = maxSpan;
    }

    @Override
    public int getSpanSize(int position) {
        return mAdapter.getRecyclerItemType(position).getSpanSize(mMaxSpan);
    }

}
