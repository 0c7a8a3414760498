/*
 * RecyclerView fixed to a two-column vertical staggered grid that accepts only a SectionAdapter.
 * Its layout manager saves the scroll state as the first child's position and top offset in a
 * Bundle and scrolls back to it on restore. It logs exceptions from child layout instead of
 * throwing them, and it notifies an OnLayoutListener after each real layout pass. After each child
 * is placed, CellFrameLayout children get their spacing applied through autoLayout. It also
 * declares the RefreshCallback interface that the adapter passes to holders and sections.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class SectionRecyclerView extends RecyclerView {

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
        // Any other adapter, including null, throws an IllegalArgumentException.
        if (adapter instanceof SectionAdapter) {    //仅支持这一种格式适配器
            super.setAdapter(adapter);
        } else {
            throw new IllegalArgumentException("you must use SectionAdapter");
        }
    }

    private void init() {
        // Every constructor runs init, so each instance gets its own manager with two vertical
        // spans.
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {   //瀑布流布局控件
            @Override
            public void onScrollStateChanged(int state) {
                super.onScrollStateChanged(state);
            }

            @Override
            public void onRestoreInstanceState(Parcelable state) {  //数据的恢复
                if(state instanceof Bundle) {
                    // The keys, including the spelling _offest, must match the ones
                    // onSaveInstanceState writes.
                    final int position = ((Bundle) state).getInt("_position", 0);
                    final int offset = ((Bundle) state).getInt("_offest", 0);
                    // The default 0/0 state skips scrolling; the superclass restore is not called,
                    // so only this Bundle is used.
                    if (position > 0 || offset != 0) {  //恢复到保存时的滚动位置
                        // The scroll is posted to the view's message queue, so it runs after this
                        // restore call returns.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                scrollToPositionWithOffset(position, offset);
                            }
                        });
                    }
                }
            }

            @Override
            public Parcelable onSaveInstanceState() {   //保存界面的情况
                Bundle bundle = new Bundle();
                // Uses the first attached child and its decorated top, which is negative when the
                // child is partly scrolled off; for example, position 5 with top -40 is restored
                // with scrollToPositionWithOffset(5, -40).
                if (getChildCount() > 0) {
                    View view = getChildAt(0);
                    if(view != null) {
                        int position = getPosition(view);
                        bundle.putInt("_position", position);
                        bundle.putInt("_offest",getDecoratedTop(view));
                    }
                } else {
                    bundle.putInt("_position", 0);
                    bundle.putInt("_offest", 0);
                }
                return bundle;
            }
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An exception from child layout is logged under the tag JU and swallowed, and the
                // layout listener below is still called.
                try {
                    super.onLayoutChildren(recycler, state);    //这里进行子项的布局
                } catch (Exception e) {
                    // 布局异常时只记录日志，不向外抛出
                    Log.e("JU", e.getMessage(), e);
                }

                // Pre-layout passes used for animations are skipped, so the listener sees only the
                // final layout.
                if(!state.isPreLayout()) {  //非预布局时回调布局监听
                    if(mOnLyaoutListener != null) {
                        mOnLyaoutListener.onLayout();
                    }
                }
            }

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
            }

            @Override
            public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
                super.layoutDecoratedWithMargins(child, left, top, right, bottom);
                // Runs after the child has its position; autoLayout may set new layout params on
                // the child, which requests another layout.
                if (child instanceof CellFrameLayout) { //子项布局后调整 Cell 的边距和高度
                    ((CellFrameLayout) child).autoLayout();
                }
            }
        };
        // With GAP_HANDLING_NONE, the manager does not move items around to close gaps between the
        // columns.
        lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        lm.setItemPrefetchEnabled(true);
        setLayoutManager(lm);
    }

    public void setOnLayoutListener(OnLayoutListener layoutListener) {
        mOnLyaoutListener = layoutListener;
    }

    private OnLayoutListener mOnLyaoutListener;


    /**
     * SectionAdapter reads the first argument as isHolder and the second as invalidate.
     */
    public static interface RefreshCallback {   //刷新回调的监听器
        void refresh(boolean invalidate, boolean onlyRefreshCell);
    }

    public static interface OnLayoutListener {
        void onLayout();
    }
}
