/*
 * Lays out children left to right in wrapped rows, like a flow layout. onMeasure first fixes the
 * panel's own width and height from its layout params. measureChildren then measures every visible
 * child, starts a new row when the next child would reach the panel width, and stores each child's
 * rectangle in map; reSpecHeight then grows the height to fit the rows. onLayout only replays
 * those stored rectangles, so it relies on a measure pass having filled map first. setMaxLines
 * caps the number of rows, with -1 meaning no cap.
 */
package com.tmall.wireless.module.search.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Hashtable;

/**
 * function: 流图布局
 */
public class TMSearchPannelLayout extends LinearLayout {
    /**
     * Panel size chosen by specWidth/specHeight before the children are measured; mWidth is also
     * the row-break limit.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * Furthest right edge and lowest row bottom reached by placed children, counting left/top
     * padding and margins; reset on each measure pass.
     */
    private int mWidthChildren = 0;
    private int mHeightChildren = 0;
    /**
     * Row cap; -1 means unlimited.
     */
    private int mMaxLines = -1;

    /**
     * Rectangle for each placed child, rebuilt by measureChildren and read by onLayout; GONE
     * children and children cut off by the row cap get no entry.
     */
    Hashtable<View,ChildBounds> map = new Hashtable<View,ChildBounds>();
    /**
     * Child rectangle in this panel's coordinates, with margins excluded.
     */
    private class ChildBounds{
        int left;
        int top;
        int right;
        int bottom;
    }

    public TMSearchPannelLayout(Context context) {
        super(context);
    }

    public TMSearchPannelLayout(Context context, int width, int height) {
        super(context);
    }

    public TMSearchPannelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void measureChildren(int widthMeasureSpec,int heightMeasureSpec) {
        int count = getChildCount();
        // The cursor starts inside the left and top padding; the row-break test compares against
        // mWidth without taking off right padding.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // line counts finished rows, and lineHeight is the tallest child-plus-vertical-margins in
        // the current row.
        int line = 0;
        int lineHeight = 0;
        map.clear();
        mWidthChildren = 0;
        mHeightChildren = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            // 测量child
            child.measure(widthMeasureSpec, heightMeasureSpec);
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();

            //假如当child本身就比Panel宽的情况：需要调整child为100%的宽度（需考虑child是否带有边距）
            int margin[] = new int[4];
            getMargin(child, margin);
            // Only the width used for placement is clamped; the child's own measured width stays
            // as measured. Example: mWidth 300, margins 10 and 10, child 320 → childWidth 280.
            if(margin[0] + childWidth + margin[2] > mWidth) {
                childWidth = mWidth - margin[0] - margin[2];
            }

            // With a zero width nothing wraps, so every child lands on one row.
            if (widthMeasureSpec > 0) {
                // A row only breaks if it already holds a child (lineHeight non-zero), so an
                // oversized child never leaves an empty row behind. The test adds the left margin
                // but not the right one. Example: mWidth 300, left 200, margin 10: a child of 85
                // gives 295 and stays; a child of 90 gives 300 and wraps.
                if (lineHeight != 0 && left + childWidth + margin[0] >= mWidth) {
                    left = getPaddingLeft();
                    top += lineHeight;
                    lineHeight = 0;
                    if(mMaxLines != -1 && mMaxLines <= ++line) { //忽略>=等号会引起bug(mMaxLines==1)
                        return;
                    }
                }
            }

            int heightWithMargin = childHeight + margin[1] + margin[3];
            if(heightWithMargin > lineHeight) {
                lineHeight = heightWithMargin;
            }

            // Bounds exclude margins; the cursor then moves past the right margin, so the next
            // child's left margin adds to it.
            int leftWithMargin = left + margin[0];
            ChildBounds bounds = new ChildBounds();
            bounds.left = leftWithMargin;
            bounds.top = top;
            bounds.right = leftWithMargin + childWidth;
            bounds.bottom = top + childHeight;
            left = leftWithMargin + childWidth + margin[2];

            mWidthChildren = (left > mWidthChildren) ? left : mWidthChildren;
            // The height covers the current row's full height, vertical margins included; bottom
            // padding is not added.
            mHeightChildren = ((top + lineHeight) > mHeightChildren) ? (top + lineHeight) : mHeightChildren;

            map.put(child, bounds);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        mWidth = 0;
        mHeight = 0;

        // Without layout params, setMeasuredDimension is never called here.
        if (null != lp) {
            specWidth(widthMeasureSpec, lp);
            specHeight(heightMeasureSpec, lp);

            //直接measureChild, 把childrens全部的size加起来确定实际的mWidthChildren,mHeightChildren,然后确定right,bottom
            measureChildren(mWidth, mHeight);
            // Must run after measureChildren, which sets mHeightChildren; the width is kept as
            // specified.
            reSpecHeight(lp);
            setMeasuredDimension(mWidth, mHeight);
        }
    }

    /**
     * WRAP_CONTENT takes the rows' height outright, even when it is smaller than the spec size,
     * while MATCH_PARENT only grows to fit. Example: spec 500 and rows 300 → 300 for wrap, 500 for
     * match; rows 620 → 620 for both.
     */
    private void reSpecHeight(ViewGroup.LayoutParams lp) {
        //根据childrens的mWidthChildren,mHeightChildren相加来决定当前Panel的实际size
        if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mHeight = mHeightChildren;
        }
        else if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (mHeight < mHeightChildren) {
                mHeight = mHeightChildren;
            }
        }
    }

    /**
     * MATCH_PARENT and WRAP_CONTENT both start from the spec's size whatever its mode; a fixed
     * size takes lp.height, which the makeMeasureSpec/getSize round trip returns unchanged for
     * ordinary sizes.
     */
    private void specHeight(int heightMeasureSpec, ViewGroup.LayoutParams lp) {
        //当前Panel根据自己的参数确定大小(不是根据childrens,只有为WRAP的时候，才由childrens决定)
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            mHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
        else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
        else {
            mHeight = MeasureSpec.getSize(MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Same rules as specHeight, applied to the width; the result becomes the row-break limit in
     * measureChildren.
     */
    private void specWidth(int widthMeasureSpec, ViewGroup.LayoutParams lp) {
        //当前Panel根据自己的参数确定大小(不是根据childrens,只有为WRAP的时候，才由childrens决定)
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        else {
            mWidth = MeasureSpec.getSize(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get a 1×1 pixel LinearLayout.LayoutParams, which carries
        // zero margins.
        return new LayoutParams(1, 1);
    }

    @Override
    protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            ChildBounds bounds = map.get(childView);
            if (bounds != null) {
                childView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
        }
    }

    /**
     * Writes left, top, right and bottom into margin; when the child's params carry no margins the
     * array is left as passed, and the caller passes zeros.
     */
    private void getMargin(View child, int margin[]) {
        if (!(child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        //ViewGroup.MarginLayoutParams是围绕着该child所留出的边缘是多少
        ViewGroup.MarginLayoutParams lp =  (ViewGroup.MarginLayoutParams)child.getLayoutParams();
        margin[0] = lp.leftMargin;
        margin[1] = lp.topMargin;
        margin[2] = lp.rightMargin;
        margin[3] = lp.bottomMargin;
    }

    /**
     * Converts dp to pixels as densityDpi / 160 × dp, rounded by adding 0.5 before truncation.
     * Example: 480 dpi and 2 dp → 3 × 2 + 0.5 = 6.5 → 6.
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().densityDpi;
        return (int) (scale / DisplayMetrics.DENSITY_DEFAULT * dpValue + 0.5f);
    }

    /**
     * Takes effect on the next measure pass, which this setter does not request.
     */
    public void setMaxLines(int lines) {
        mMaxLines = lines;
    }

    public int getMaxLines() {
        return mMaxLines;
    }

}
