/*
 * Lays out one child per adapter position and keeps the children in step with the adapter through
 * a data-set observer. setAdapter detaches the old observer, clears all children, then registers
 * on the new adapter and fills the bar. Each later change notification re-runs the same fill.
 */
package com.tmall.wireless.module.search.components.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class TMSearchTabBar extends LinearLayout {

    private BaseAdapter mAdapter = null;

    private DataSetObserver mDataSetObserver = null;

    public TMSearchTabBar(Context context) {
        super(context);
    }

    public TMSearchTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSearchTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 
     * 设置BaseAdapter
     * 
     * @param adapter
     */
    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }

        resetTabGroup();

        mAdapter = adapter;

        if (mAdapter != null) {
            mDataSetObserver = new TabDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
            updateTabItemsToTabHolder();
        }

        requestLayout();

    }

    private void resetTabGroup() {
        removeAllViews();
    }

    private void updateTabItemsToTabHolder() {
        if (mAdapter != null) {
            // Each position's old child is removed and the adapter's view is inserted at the same
            // index. A null view leaves that slot out, so later views shift down.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View oldView = getChildAt(i);
                if (oldView != null) {
                    removeViewAt(i);
                }
                View mediaView = mAdapter.getView(i, oldView, this);
                if (mediaView != null) {
                    addView(mediaView, i);
                }
            }
            // Drops leftover children past the adapter count; for example, 5 children and 3 tabs
            // removes 2 starting at index 3.
            removeViews(mAdapter.getCount(), getChildCount() - mAdapter.getCount());
        } else {
            resetTabGroup();
        }

    }

    class TabDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            updateTabItemsToTabHolder();
        }

        @Override
        public void onInvalidated() {
            // Invalidation leaves the current children as they are.
            super.onInvalidated();
        }

    }

}
