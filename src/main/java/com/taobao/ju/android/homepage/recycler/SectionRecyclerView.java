/*
 * RecyclerView that accepts only a SectionAdapter and sets itself up as a two-column grid. Each
 * item's column span is asked of the adapter, scroll-state changes are forwarded to the adapter's
 * holders, and an optional listener is told after each final layout pass. Side-by-side
 * single-column items get a small gap between them, and the recycled-view pool is enlarged for low
 * view-type codes.
 */
package com.taobao.ju.android.homepage.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.sdk.utils.HardwareUtil;

/**
 * SectionRecyclerView.
 *
 */
public class SectionRecyclerView extends RecyclerView {
    /**
     * The interface On layout listener
     */
    public interface OnLayoutListener {
        /**
         * On layout
         */
        void onLayout();
    }

    /**
     * 构造方法
     *
     * @param context context
     */
    public SectionRecyclerView(Context context) {
        super(context);
        // Every constructor ends in init, so the grid, decoration and pool setup apply however the
        // view is created.
        init();
    }

    /**
     * 构造方法
     *
     * @param context context
     * @param attrs attrs
     */
    public SectionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 构造方法
     *
     * @param context context
     * @param attrs attrs
     * @param defStyle defStyle
     */
    public SectionRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter is refused too, since null is never an instance of SectionAdapter.
        if(!(adapter instanceof SectionAdapter)){
            throw new IllegalArgumentException("you must use SectionAdapter");
        }
        super.setAdapter(adapter);
    }

    private void init(){
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2){
            @Override
            public void onScrollStateChanged(int state) {
                super.onScrollStateChanged(state);
                Adapter adapter = getAdapter();
                if(adapter != null && adapter instanceof SectionAdapter){
                    ((SectionAdapter)adapter).onScrollStateChanged(state);
                }
            }

            @Override
            public void onLayoutChildren(Recycler recycler, State state) {
                super.onLayoutChildren(recycler, state);
                // Pre-layout passes, run for predictive animations, are skipped so the listener
                // fires only for final layouts.
                if(!state.isPreLayout()){
                    if(mOnLyaoutListener != null){
                        mOnLyaoutListener.onLayout();
                    }
                }
            }
        };
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Falls back to a full-width span of 2 when no SectionAdapter is attached.
                int spanCount = 2;
                Adapter adapter = getAdapter();
                if(adapter != null && adapter instanceof SectionAdapter){
                    spanCount = ((SectionAdapter)adapter).getItemSpan(position);
                }
                return spanCount;
            }
        });
        setLayoutManager(layoutManager);
        ItemDecoration itemDecoration = new ItemDecoration() {

            // 2.5 dp converted to pixels for the current screen density.
            private final int DECORATION_SPACE = HardwareUtil.dip2px(getContext(),2.5f);

            @Override
            public void onDraw(Canvas c, RecyclerView parent, State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if(lp != null && lp instanceof GridLayoutManager.LayoutParams){
                    GridLayoutManager.LayoutParams glp = (GridLayoutManager.LayoutParams) lp;
                    // Only single-span items get gaps; full-width items keep zero offsets.
                    if(glp.getSpanSize() == 1){
                        // In this two-column grid span index 0 is the left column, so the left
                        // item gets space on its right and the right item on its left, giving 5 dp
                        // between them and none at the outer edges.
                        boolean isLeft = (glp.getSpanIndex() == 0);
                        if(isLeft){
                            outRect.set(0,0,DECORATION_SPACE,0);
                        }else{
                            outRect.set(DECORATION_SPACE,0,0,0);
                        }
                    }
                }
            }
        };
        addItemDecoration(itemDecoration);

        // viewpool 优化：前40种viewType各最多缓存10个view
        RecycledViewPool recycledViewPool = getRecycledViewPool();
        if ( recycledViewPool != null ) {
            // View types with codes outside 0 to 39 keep the pool's default limit.
            for (int i=0; i<40; i++ ) {
                recycledViewPool.setMaxRecycledViews(i,10);
            }
        }
    }

    /**
     *  存储OnLyaoutListener
     */
    public OnLayoutListener mOnLyaoutListener;

    /**
     * 设置监听
     *
     * @param onLayoutListener onLayoutListener
     */
    public void setOnLayoutListener(OnLayoutListener onLayoutListener){
        // Replaces any earlier listener; passing null stops layout callbacks.
        mOnLyaoutListener = onLayoutListener;
    }
}
