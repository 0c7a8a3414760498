/*
 * A RecyclerView set up as a two-column grid whose span sizes, scroll notifications and column
 * gaps come from the attached adapter when it is a BaseRecyclerAdapter. All three constructors run
 * the same setup. The adapter is looked up on each call, so it may be set or swapped after
 * construction.
 */
package com.taobao.ju.android.common.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.sdk.util.DisplayUtils;

public class BaseRecycler extends RecyclerView {
	

    public BaseRecycler(Context context) {
        super(context);
        init();
    }

    public BaseRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

	private void init(){

        // The layout manager relays every scroll-state change to the adapter, which stores it and
        // forwards it to its bound holders.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public void onScrollStateChanged(int state) {
                super.onScrollStateChanged(state);
                RecyclerView.Adapter adapter = getAdapter();
                if (adapter instanceof BaseRecyclerAdapter) {
                    ((BaseRecyclerAdapter) adapter).onScrollStateChanged(state);
                }
            }
        };
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter adapter = getAdapter();
                if (adapter instanceof BaseRecyclerAdapter) {
                    return ((BaseRecyclerAdapter) adapter).getItemSpan(position);
                }
                // Adapters of other types get one column per item.
                return 1;
            }
        });
        setLayoutManager(layoutManager);
        addItemDecoration(new RecyclerView.ItemDecoration() {

            // Half of the gap between columns; each single-span item gets it on its inner side, so
            // neighbouring items end up two of these apart.
            private final int DECORATION_SPACE = DisplayUtils.dip2px(getContext(), 2.5f);

			
			@Override
			public void onDraw(Canvas c, RecyclerView parent, State state) {
				super.onDraw(c, parent, state);

			}

			@Override
			public void getItemOffsets(Rect outRect, View view,
					RecyclerView parent, State state) {
				ViewGroup.LayoutParams params = view.getLayoutParams();
                // Views not laid out by a GridLayoutManager get no offset.
                if (params == null || (!(params instanceof GridLayoutManager.LayoutParams))) {
                    return;
                }
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) params;
                // Only single-span items are offset: the left column (span index 0) gets space on
                // its right and the right column on its left; full-width items get no gap.
                if (layoutParams.getSpanSize() == 1) {
                    if (layoutParams.getSpanIndex() == 0) {
                        outRect.set(0, 0, DECORATION_SPACE, 0);
                    } else {
                        outRect.set(DECORATION_SPACE, 0, 0, 0);
                    }
                }
			}
		});

        // Raises the recycled-view limit to 10 for view types 0 to 39; types outside that range
        // keep the pool's default.
        RecycledViewPool pool = getRecycledViewPool();
        if (pool != null) {
            for (int i = 0; i < 40; i++) {
                pool.setMaxRecycledViews(i, 10);
            }
        }
	}
}
