/*
 * Abstract base for a ViewGroup that places its children in wrapping rows. It holds the
 * measurement state that subclasses share: container size, children extent, line limit, spacing,
 * click listener and animation flag. It also holds a map of per-child bounds that is filled while
 * measuring and read while laying out. A subclass calls specWidth and specHeight to fix the
 * container size from the incoming specs, then measures its children into mMap, and only then
 * calls reSpecHeight, which depends on mHeightChildren.
 */
package com.alibaba.android.mm.mmflowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.mm.mmflowlayout.R;

import java.util.Hashtable;
import java.util.Map;

/**
 * FlowLayout for android.
 */
public abstract class MMAbstractFlowLayout extends ViewGroup {

    public static final int MAX_LINES_INFINITE = -1;                     // 无限
    /**
     * Filled while measuring and read while laying out; a child with no entry is not laid out.
     */
    protected final Map<View, ChildBounds> mMap = new Hashtable<>();     // 保存子view的bounds
    protected int                          mWidth               = 0;     // 该流式布局的宽度
    protected int                          mHeight              = 0;     // 该流式布局的高度
    /**
     * Widest row's right edge, counted from the left padding and including each child's right
     * margin.
     */
    protected int                          mWidthChildren       = 0;     // 该流式布局所有子View的宽度
    /**
     * Bottom of the lowest row, counted from the top padding; each row's height includes the Y
     * spacing.
     */
    protected int                          mHeightChildren      = 0;     // 该流式布局所有子View的高度
    protected int                          mMaxLines            = MAX_LINES_INFINITE;
    protected int                          mChildrenSpaceingX   = 0;     // X轴方向(水平)子view间距
    protected int                          mChildrenSpaceingY   = 0;     // Y轴方向(垂直)子view间距
    protected View.OnClickListener         mListener;
    protected boolean                      mIsAnimationSpaceing;

    public MMAbstractFlowLayout(final Context context) {
        super(context);
    }

    public MMAbstractFlowLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Leaves both spacings unchanged when attrs is null.
     */
    protected void init(final AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.flowLayout);
            mChildrenSpaceingX = typedArray.getDimensionPixelSize(R.styleable.flowLayout_childrenSpaceX, 0);
            mChildrenSpaceingY = typedArray.getDimensionPixelSize(R.styleable.flowLayout_childrenSpaceY, 0);
            typedArray.recycle();
        }
    }

    /**
     * WRAP_CONTENT becomes the children extent plus bottom padding; for example, mHeightChildren
     * 120 and bottom padding 8 give 128. MATCH_PARENT only grows, and only up to the extent
     * without the padding. A fixed height is left as specHeight set it.
     */
    protected void reSpecHeight(final ViewGroup.LayoutParams params) {
        if (params.height == LayoutParams.WRAP_CONTENT) {
            mHeight = mHeightChildren + getPaddingBottom();
        } else if (params.height == LayoutParams.MATCH_PARENT && mHeight < mHeightChildren) {
            mHeight = mHeightChildren;
        }
    }

    /**
     * MATCH_PARENT and WRAP_CONTENT both take the spec size whatever its mode. A fixed height
     * becomes that height, since a size round-trips through makeMeasureSpec unchanged.
     */
    protected void specHeight(final int heightMeasureSpec, final ViewGroup.LayoutParams params) {
        if (params.height == LayoutParams.MATCH_PARENT) {
            mHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else if (params.height == LayoutParams.WRAP_CONTENT) {
            mHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            mHeight = MeasureSpec.getSize(MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
        }
    }

    protected void specWidth(final int widthMeasureSpec, final ViewGroup.LayoutParams params) {
        if (params.width == LayoutParams.MATCH_PARENT) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else if (params.width == LayoutParams.WRAP_CONTENT) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            mWidth = MeasureSpec.getSize(MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY));
        }
    }

    protected abstract int getMaxLines();

    protected abstract void setMaxLines(final int maxLines);

    /**
     * Does nothing while no shared listener is set.
     */
    protected void checkListener(View child) {
        if (mListener != null) {
            child.setOnClickListener(mListener);
        }
    }

    protected abstract int getChildrenSpaceingX();

    protected abstract int getChildrenSpaceingY();

    protected abstract void setChildrenSpaceing(int spaceingX, int spaceingY);

    /**
     * Writes left, top, right and bottom into indices 0 to 3. For params without margins the array
     * is left as passed, so the caller must hand in zeros.
     */
    protected void getMargin(final View child, int[] margins) {
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
            margins[0] = mlp.leftMargin;
            margins[1] = mlp.topMargin;
            margins[2] = mlp.rightMargin;
            margins[3] = mlp.bottomMargin;
        }
    }

    /**
     * Mutable rectangle in the container's own coordinates; the flow code shifts it in place
     * during row alignment.
     */
    protected static final class ChildBounds {
        int left;
        int top;
        int right;
        int bottom;
    }
}
