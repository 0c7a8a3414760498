// Stand-in for the SKU SDK's AutoWrapLineLayout (outside code): lays its children out left to right,
// wrapping to a new line when a row is full.
package com.taobao.tao.sku.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class AutoWrapLineLayout extends ViewGroup {
    protected int mItemSpacing;
    protected int mLineSpacing;
    private int mLineGravity = Gravity.TOP;

    public AutoWrapLineLayout(Context context) {
        super(context);
    }

    public AutoWrapLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemSpacing(int spacing) {
        mItemSpacing = spacing;
        requestLayout();
    }

    public void setLineSpacing(int spacing) {
        mLineSpacing = spacing;
        requestLayout();
    }

    public void setLineGravity(int gravity) {
        mLineGravity = gravity;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + mLineSpacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + mItemSpacing;
            width = Math.max(width, x - mItemSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int start = 0, x = 0, y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i <= getChildCount(); i++) {
            View child = i < getChildCount() ? getChildAt(i) : null;
            if (child != null && child.getVisibility() == GONE) {
                continue;
            }
            if (child == null || (x > 0 && x + child.getMeasuredWidth() > maxWidth)) {
                layoutLine(start, i, y, lineHeight);
                y += lineHeight + mLineSpacing;
                start = i;
                x = 0;
                lineHeight = 0;
            }
            if (child != null) {
                x += child.getMeasuredWidth() + mItemSpacing;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
    }

    private void layoutLine(int from, int to, int top, int lineHeight) {
        int x = getPaddingLeft();
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int h = child.getMeasuredHeight();
            int dy = (mLineGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? lineHeight - h
                    : (mLineGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL ? (lineHeight - h) / 2 : 0;
            child.layout(x, top + dy, x + child.getMeasuredWidth(), top + dy + h);
            x += child.getMeasuredWidth() + mItemSpacing;
        }
    }
}
