/*
 * Sets itself up the same way from every constructor: a one-column grid layout, plus a divider
 * decoration.
 */
package com.taobao.ju.android.search.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;

public class SearchRecycler extends RecyclerView {

    public SearchRecycler(Context context) {
        super(context);
        init();
    }

    public SearchRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Each scroll-state change is forwarded to the adapter when it is a BaseRecyclerAdapter,
        // so the adapter can react to scrolling.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1) {
            @Override
            public void onScrollStateChanged(int state) {
                super.onScrollStateChanged(state);
                Adapter adapter = getAdapter();
                if (adapter != null && adapter instanceof BaseRecyclerAdapter) {
                    ((BaseRecyclerAdapter) adapter).onScrollStateChanged(state);
                }
            }
        };
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter is looked up on each call, so it may be attached after init.
                // GridLayoutManager rejects a span size larger than its span count, so with one
                // column getItemSpan must return 1. Any other adapter gets 1.
                Adapter adapter = getAdapter();
                if (adapter != null && adapter instanceof BaseRecyclerAdapter) {
                    return ((BaseRecyclerAdapter) adapter).getItemSpan(position);
                }
                return 1;
            }
        });
        setLayoutManager(layoutManager);
        addItemDecoration(new DividerItemDecoration(getContext(), 1));
    }

}
