/*
 * Routes view holder recycling by view type. Holders of the one configured type are stored in and
 * fetched from this pool's own superclass storage. Every other type goes to the delegate pool.
 */
package com.taobao.ju.android.ui.item.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * 代理itemType的缓存池，可指定itemType不使用代理
 */
public class DelegateRecycledViewPool extends RecyclerView.RecycledViewPool {
    private final RecyclerView.RecycledViewPool mDelegate;
    private final int mIgnoreDelegateViewType;

    public DelegateRecycledViewPool(RecyclerView.RecycledViewPool delegating, int ignoreType) {
        mDelegate = delegating;
        mIgnoreDelegateViewType = ignoreType;
    }

    @Override
    public RecyclerView.ViewHolder getRecycledView(int viewType) {
        final RecyclerView.ViewHolder recycled;
        if (mIgnoreDelegateViewType == viewType) {
            //特例的列表View不使用代理，使用本身缓存来回收item view
            recycled = super.getRecycledView(viewType);
        } else {
            recycled = mDelegate.getRecycledView(viewType);
        }
        return recycled;
    }

    @Override
    public void putRecycledView(RecyclerView.ViewHolder scrap) {
        // Both put and get compare against the same type, so a holder of the ignored type is
        // always fetched back from the same pool it was put into.
        if (scrap.getItemViewType() == mIgnoreDelegateViewType) {
            super.putRecycledView(scrap);
        } else {
            mDelegate.putRecycledView(scrap);
        }
    }

}
