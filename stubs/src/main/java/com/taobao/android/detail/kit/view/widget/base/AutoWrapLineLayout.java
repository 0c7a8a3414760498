// Stand-in for the detail kit's AutoWrapLineLayout (outside code that nobody holds): lays its children out in lines that wrap,
// as the SKU panel's layout does; a view added with addNewLineView starts a new line, and in simplified mode only the first
// lines show.
package com.taobao.android.detail.kit.view.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class AutoWrapLineLayout extends com.taobao.tao.sku.widget.AutoWrapLineLayout {
    private final Set<View> mNewLineViews = new HashSet<>();
    private boolean mSimplifiedMode;
    private int mSimplifiedModeLines = 2;
    private int[] mLineOf = new int[0];
    private int mLines;

    public AutoWrapLineLayout(Context context) {
        super(context);
    }

    public AutoWrapLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addNewLineView(View child, ViewGroup.LayoutParams params) {
        mNewLineViews.add(child);
        addView(child, params);
    }

    public void setSimplifiedMode(boolean simplified) {
        mSimplifiedMode = simplified;
    }

    public void setSimplifiedMode(boolean simplified, int lines) {
        mSimplifiedMode = simplified;
        mSimplifiedModeLines = lines;
        requestLayout();
    }

    public boolean getSimplifiedMode() {
        return mSimplifiedMode;
    }

    public int getSimplifiedModeLines() {
        return mSimplifiedModeLines;
    }

    public int getLines() {
        return mLines;
    }

    public boolean isChildVisible(View child) {
        int i = indexOfChild(child);
        return i >= 0 && (!mSimplifiedMode || i >= mLineOf.length || mLineOf[i] < mSimplifiedModeLines);
    }

    public void destroy() {
        mNewLineViews.clear();
    }

    @Override
    public void removeAllViews() {
        mNewLineViews.clear();
        super.removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        mLineOf = new int[getChildCount()];
        int line = 0, x = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (x > 0 && (x + w > maxWidth || mNewLineViews.contains(child))) {
                if (!mSimplifiedMode || line < mSimplifiedModeLines) {
                    height += lineHeight + mLineSpacing;
                }
                line++;
                x = 0;
                lineHeight = 0;
            }
            mLineOf[i] = line;
            x += w + mItemSpacing;
            width = Math.max(width, x - mItemSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        mLines = getChildCount() == 0 ? 0 : line + 1;
        if (!mSimplifiedMode || line < mSimplifiedModeLines) {
            height += lineHeight;
        } else if (height > 0) {
            height -= mLineSpacing;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft(), y = getPaddingTop(), line = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount() && i < mLineOf.length; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mLineOf[i] != line) {
                y += lineHeight + mLineSpacing;
                x = getPaddingLeft();
                line = mLineOf[i];
                lineHeight = 0;
            }
            if (!isChildVisible(child)) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mItemSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
