/*
 * A RecyclerView that accepts only a SectionAdapter and configures itself in init. It uses a
 * two-column GridLayoutManager whose span for each position comes from the adapter's getItemSpan.
 * An optional listener is called after each real layout pass. An item decoration lets view holders
 * set their own offsets, and the recycled-view pool limits are raised.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SectionRecyclerView extends RecyclerView {
    /**
     * Called after each layout pass that is not a pre-layout; null means no callback.
     */
    OnLayoutListener mOnLyaoutListener;

    public SectionRecyclerView(Context context) {
        super(context);
        init();
    }

    public SectionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SectionRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Rejects any other adapter before it is installed, which lets the span lookup rely on a
        // SectionAdapter; null also fails the instanceof check and throws.
        if (!(adapter instanceof SectionAdapter)) {
            throw new IllegalArgumentException("you must use SectionAdapter");
        }
        super.setAdapter(adapter);

    }


    private void init() {
        setHasFixedSize(true);
        // A null animator turns off add, remove and change animations.
        setItemAnimator(null);

        // Two columns: a span of 2 fills the row and a span of 1 takes half.
        GridLayoutManager mManager = new GridLayoutManager(getContext(), 2) {

            @Override
            public void onScrollStateChanged(int state) {
                super.onScrollStateChanged(state);
                SectionRecyclerView.this.getAdapter();
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                // Pre-layout passes exist for predictive animations; skipping them means the
                // listener runs once per real layout.
                if (!state.isPreLayout() && mOnLyaoutListener != null) {
                    mOnLyaoutListener.onLayout();
                }
            }
        };
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Before any adapter is set, every item spans both columns.
                Adapter adapter = getAdapter();
                if (adapter != null && adapter instanceof SectionAdapter) {
                    return ((SectionAdapter) adapter).getItemSpan(position);
                }
                return 2;
            }
        });
        mManager.setItemPrefetchEnabled(true);
        // The initial prefetch count is used when this grid is nested inside another scrolling
        // RecyclerView.
        mManager.setInitialPrefetchItemCount(4);


        setLayoutManager(mManager);


        ItemDecoration decoration = new ItemDecoration() {


            @Override
            public void onDraw(Canvas c, RecyclerView parent, State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {

                // Only holders implementing ItemDecorationViewHolder that have grid layout params
                // get to set offsets; for other items outRect is left untouched.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewHolder holder = parent.findContainingViewHolder(view);
                if (holder != null && holder instanceof ItemDecorationViewHolder) {
                    if (layoutParams != null && layoutParams instanceof GridLayoutManager.LayoutParams) {
                        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) layoutParams;
                        ((ItemDecorationViewHolder) holder).onItemOffsets(outRect, view, params.getSpanSize(), params.getSpanIndex());
                    }

                }
            }
        };
        addItemDecoration(decoration);

        RecycledViewPool pool = getRecycledViewPool();
        if (pool != null) {
            // Raises the cap to 10 recycled views each for view types 0 through 39; other view
            // types keep the pool's default cap.
            for (int i = 0; i < 40; i++) {
                pool.setMaxRecycledViews(i, 10);
            }
        }
    }

    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.mOnLyaoutListener = onLayoutListener;
    }

    public static interface RefreshCallback {
        void refresh(boolean isRefresh, boolean isLoadmore);
    }

    public interface OnLayoutListener {
        void onLayout();
    }

    /**
     * Implemented by view holders that set their own item spacing from their span size and column
     * index.
     */
    public interface ItemDecorationViewHolder {
        void onItemOffsets(Rect outRect, View view, int spanSize, int spanIndex);
    }
}
