/*
 * Wraps a single inner view and, once the staggered grid has placed this cell, sets that view's
 * left margin and this layout's own height from a JSON spacing config. setJView adds the inner
 * view, setSpace stores the config, and autoLayout applies both; SectionRecyclerView's layout
 * manager calls autoLayout after positioning each CellFrameLayout child. Spacing values are
 * strings that DimensionUtil.pixels converts to pixels.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.core.DimensionUtil;

/**
 * Cell 的容器层，根据 space 配置调整内部视图的左边距以及自身的高度。
 */
public class CellFrameLayout extends FrameLayout {
    /**
     * The wrapped child added by setJView; autoLayout does nothing while this is null.
     */
    private View jView;
    /**
     * Spacing config read for the optional keys spaceItem, spaceEdge and spaceBottom; autoLayout
     * returns early while it is unset.
     */
    private JSONObject space;

    public CellFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CellFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CellFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CellFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Both this layout's params and the inner view's params must be MarginLayoutParams, or the
     * casts below throw; the early return covers inner params or space being missing.
     */
    public void autoLayout() {
        Context context = getContext();
        if (jView != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            ViewGroup.MarginLayoutParams innerLp = (ViewGroup.MarginLayoutParams) jView.getLayoutParams();
            if (innerLp == null || space == null) {
                return;
            }
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {   //瀑布流布局中按所在列设置内部视图的左边距
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
                // A full-span item gets factor 2, so it takes the edge branch even when its span
                // index is 1.
                int targetSpanWidthFactor = ((StaggeredGridLayoutManager.LayoutParams) lp).isFullSpan() ? 2 : 1;

                if (space != null) {    //设置左右两个item的间距
                    int range = 0;
                    // Only a non-full-span item in the right column uses half of spaceItem; for
                    // example, if spaceItem converts to 20 px, the inner view gets a 10 px left
                    // margin, while left-column and full-span items get the whole spaceEdge.
                    if (spanIndex == 1 && targetSpanWidthFactor == 1) {    //右侧一列，并且不跨列
                        if (space.containsKey("spaceItem")) {
                            range  = (int) DimensionUtil.pixels(context, space.getString("spaceItem")) / 2;
                        }
                    } else {
                        if (space.containsKey("spaceEdge")) {
                            range = (int) DimensionUtil.pixels(context, space.getString("spaceEdge"));
                        }
                    }
                    // range stays 0 when the chosen key is absent, so a recycled cell does not
                    // keep a margin from its previous binding.
                    innerLp.leftMargin = range;
                    jView.setLayoutParams(innerLp);
                }
            }

            int bottom = 0;
            if (space.containsKey("spaceBottom")) {
                bottom = (int) DimensionUtil.pixels(context, space.getString("spaceBottom"));
            }
            // Only a fixed positive inner height is used, so wrap/match-parent (negative) and zero
            // heights leave this layout's height alone; for example, inner height 300 with
            // spaceBottom 16 px gives 316.
            if (innerLp.height > 0) {
                lp.height = innerLp.height + bottom;
                setLayoutParams(lp);
            }
        }
    }

    /**
     * Each call adds another child, but only the latest view is remembered for autoLayout.
     */
    public void setJView(View jView) {
        this.jView = jView;
        addView(jView);
    }

    public void setSpace(JSONObject space) {
        this.space = space;
    }
}
