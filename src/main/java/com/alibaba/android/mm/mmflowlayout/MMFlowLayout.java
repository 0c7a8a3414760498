/*
 * Concrete flow layout. onMeasure fixes the container size, then measureChildren walks the visible
 * children in order and places each after the previous one. A row breaks when the next child would
 * reach the right padding or when the child asks for a new line. Each finished row is passed to
 * adjustVertical, which shifts its children's stored bounds for vertical alignment. onLayout then
 * puts every child at its stored bounds, either at once or animated from its current frame through
 * BoundsEvaluator. Per-child margins, alignment and the new-line flag come from the nested
 * LayoutParams.
 */
package com.alibaba.android.mm.mmflowlayout;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.mm.mmflowlayout.R;

import java.util.ArrayList;

/**
 * FlowLayout for android.
 */
public final class MMFlowLayout extends MMAbstractFlowLayout {

    public static final int ALIGN_NOT_SET  = -1;             // 在行中不对齐（默认单一对齐）
    public static final int ALIGN_TOP      = 0;              // 每行的自子view向上对齐或者整行向上对齐
    public static final int ALIGN_CENTER   = 1;              // 每行的自子view向中线对齐或者整行向中线对齐
    public static final int ALIGN_BOTTOM   = 2;              // 每行的自子view向下对齐或者整行向下对齐
    /**
     * Used for a child whose alignment is ALIGN_NOT_SET or whose params are not this class's
     * LayoutParams.
     */
    private             int mLineAlignTypeOverall = ALIGN_TOP;

    /**
     * Shared by every animator; it keeps no state and returns a fresh ChildBounds on each call.
     */
    private BoundsEvaluator mBoundEvaluator = new BoundsEvaluator();

    public MMFlowLayout(final Context context) {
        super(context);
    }

    /**
     * init then reads the same two spacing attributes again.
     */
    public MMFlowLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.flowLayout);
            mLineAlignTypeOverall = typedArray.getInt(R.styleable.flowLayout_childrenAlignType, ALIGN_TOP);
            mChildrenSpaceingX = typedArray.getDimensionPixelSize(R.styleable.flowLayout_childrenSpaceX, 0);
            mChildrenSpaceingY = typedArray.getDimensionPixelSize(R.styleable.flowLayout_childrenSpaceY, 0);
            typedArray.recycle();
        }
        init(attrs);
    }

    /**
     * Shifts each child's bounds in place within a row of height lineHeight; that height already
     * includes margins and Y spacing. Centering moves the child by half the spare height: a 60 row
     * and a 30 child give a shift of 15. Bottom alignment puts the child's bottom edge
     * bottomMargin above the row's bottom. Top alignment and unknown values leave the bounds as
     * they are.
     */
    private void adjustVertical(final ArrayList<View> singleBoundsLayout, final int lineHeight) {
        int alignType;
        int bottomMargin = 0;
        int topMargin = 0;
        for (View child : singleBoundsLayout) {
            ChildBounds bounds = mMap.get(child);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                alignType = lp.mLineAlign;
                bottomMargin = lp.bottomMargin;
                topMargin = lp.topMargin;
            } else {
                topMargin = 0;
                bottomMargin = 0;
                alignType = ALIGN_NOT_SET;
            }
            alignType = (alignType == ALIGN_NOT_SET) ? mLineAlignTypeOverall : alignType;
            switch (alignType) {
                case ALIGN_TOP:
                    break;
                case ALIGN_CENTER:
                    int shift = (lineHeight - (bounds.bottom - bounds.top)) / 2;
                    bounds.bottom += shift;
                    bounds.top += shift;
                    break;
                case ALIGN_BOTTOM:
                    shift = lineHeight - (bounds.bottom - bounds.top) - topMargin - bottomMargin;
                    bounds.bottom += shift;
                    bounds.top += shift;
                    break;
                default:
            }
        }
    }

    /**
     * onMeasure passes plain pixel sizes here, not specs. A WRAP_CONTENT child therefore gets that
     * size with zero mode bits, which is an UNSPECIFIED spec.
     */
    @Override
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        final int childCount = getChildCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        View child;
        // Never changes, so every row restarts at the left padding.
        int lastLevelLeftStartAt = left;
        boolean isFirstInline = true;
        int currentLineCount = 0;
        // Clearing first means children cut off by the line limit keep no bounds and are skipped
        // in onLayout.
        mMap.clear();
        mWidthChildren = 0;
        mHeightChildren = 0;

        ArrayList<View> singleBoundsLayout = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            // GONE children take no space and get no bounds.
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }

            boolean newLineSign = false; // 标志是否另起一行
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Only this class's LayoutParams can force a break.
            if (params instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) params;
                newLineSign = lp.newLine;
            }

            child.measure(
                    (params.width == LayoutParams.WRAP_CONTENT) ?
                            widthMeasureSpec :
                            MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY),
                    (params.height == LayoutParams.WRAP_CONTENT) ?
                            heightMeasureSpec :
                            MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            // A fresh array starts at zero, so children without margin params get no margins.
            int[] margins = new int[4];
            getMargin(child, margins);
            //是{超越当前行能够显示的像素范围} 或者 {有确定需要另起一行的信号} -> 进行折行操作
            if (widthMeasureSpec >
                    0 && (newLineSign || (lineHeight != 0 && (left + childWidth + margins[0] + mChildrenSpaceingX >= mWidth - getPaddingRight())))) {
                // Wrapping needs a positive width, and lineHeight != 0 keeps a line's first child
                // on it even when too wide. The test counts left margin and X spacing but not the
                // right margin; exactly touching the right padding also wraps. Every wrap, forced or
                // width-driven, aligns the finished line here.
                adjustVertical(singleBoundsLayout, lineHeight); // 调整本行子view的垂直对齐
                // The next row starts one full line height lower, which already includes the Y
                // spacing.
                top += lineHeight;
                lineHeight = 0;
                left = lastLevelLeftStartAt;

                // 如果进行折行操作，则折行数自增
                currentLineCount += 1;
                singleBoundsLayout = new ArrayList<>();
                isFirstInline = true;

                // 超过最大行数，退出循环
                if ((mMaxLines != MAX_LINES_INFINITE) && (mMaxLines <= currentLineCount)) {
                    // With a limit of 2, the second wrap makes the count 2 and the loop stops
                    // before placing the first child of row 3. Limits of 0 and 1 both keep one
                    // row. Rows before the break were already aligned.
                    break;
                }
            }

            // 不管是否换行，都加上垂直方向上间距
            int measuredHeight = childHeight + margins[1] + margins[3] + mChildrenSpaceingY;
            // A row's height is its tallest child plus that child's vertical margins plus the Y
            // spacing.
            if (measuredHeight > lineHeight) {
                lineHeight = measuredHeight;
            }

            // The first child of a row gets no X spacing. For example, with left 10, margins 4 and
            // 6, width 50 and spacing 8: the first child spans 14 to 64, left moves to 70, and the
            // next child starts at 82.
            int horizontalOffset = (isFirstInline) ? 0 : mChildrenSpaceingX;
            int realLeft = margins[0] + horizontalOffset + left;
            int right = realLeft + childWidth;

            ChildBounds bounds = new ChildBounds();
            bounds.left = realLeft;
            bounds.top = margins[1] + top;
            bounds.right = realLeft + childWidth;
            bounds.bottom = top + childHeight + margins[1];
            left = right + margins[2];

            // 纪录当前子view、所有子view的宽度及高度
            mWidthChildren = (left > mWidthChildren) ? left : mWidthChildren;
            // Includes the last row's Y spacing; onMeasure takes one spacing back off.
            int heightAll = top + lineHeight;
            mHeightChildren = (heightAll > mHeightChildren) ? heightAll : mHeightChildren;
            mMap.put(child, bounds);

            singleBoundsLayout.add(child);
            isFirstInline = false;
        }

        // 处理本行子view节点Bounds
        adjustVertical(singleBoundsLayout, lineHeight);
    }

    /**
     * The order matters: the width must be known before children are measured because wrapping
     * compares against mWidth, and reSpecHeight needs mHeightChildren. A WRAP_CONTENT width takes
     * the whole spec size, not the children's width.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // 初始化 测量维度
        ViewGroup.LayoutParams params = getLayoutParams();
        mWidth = mHeight = 0;
        // Without params the view reports zero by zero and measures no children.
        if (params == null) {
            setMeasuredDimension(0, 0);
            return;
        }

        //保存当前容器的测量值
        specWidth(widthMeasureSpec, params);
        specHeight(heightMeasureSpec, params);

        // 子view测量
        measureChildren(mWidth, mHeight);

        // 重新调整Height测量值
        reSpecHeight(params);

        // With two rows of 40-pixel children, spacing 10, no padding and WRAP_CONTENT, the extent
        // is 100 and the reported height is 90.
        setMeasuredDimension(mWidth, mHeight - mChildrenSpaceingY);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // The passed edges are unused; the stored bounds are already relative to this container.
        final int childCount = getChildCount();
        View child;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            final ChildBounds bounds = mMap.get(child);
            if (bounds != null) {
                // Each layout pass starts a new 500 ms animator per child, moving from its current
                // frame to the target. A child never laid out starts from a zero frame.
                if (mIsAnimationSpaceing) {
                    ChildBounds startBounds = new ChildBounds();
                    startBounds.left = child.getLeft();
                    startBounds.right = child.getRight();
                    startBounds.top = child.getTop();
                    startBounds.bottom = child.getBottom();
                    ValueAnimator animator = ValueAnimator.ofObject(mBoundEvaluator, startBounds, bounds);
                    final View final_child = child;
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            ChildBounds bounds = (ChildBounds) animation.getAnimatedValue();
                            final_child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                        }
                    });
                    animator.setDuration(500);
                    animator.start();
                } else {
                    child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                }
            }
        }
    }

    @Override
    public void setMaxLines(int lines) {
        // Negatives clamp to 0, so MAX_LINES_INFINITE cannot be set through here. No layout is
        // requested.
        mMaxLines = (lines < 0) ? 0 : lines;
    }

    @Override
    public int getMaxLines() {
        return mMaxLines;
    }

    /**
     * Both of these overloads attach the shared listener after adding the child.
     */
    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        checkListener(child);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        checkListener(child);
    }

    @Override
    public int getChildrenSpaceingX() {
        return mChildrenSpaceingX;
    }

    @Override
    public int getChildrenSpaceingY() {
        return mChildrenSpaceingY;
    }

    @Override
    public void setChildrenSpaceing(int spaceingX, int spaceingY) {
        // Only positive values are applied, so an axis cannot be reset to 0 here. For example, (0,
        // 12) sets Y to 12 and keeps X. Two negatives return without requesting a layout.
        if (spaceingX < 0 && spaceingY < 0) {
            return;
        }
        if (spaceingX > 0) {
            mChildrenSpaceingX = spaceingX;
        }
        if (spaceingY > 0) {
            mChildrenSpaceingY = spaceingY;
        }
        requestLayout();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other param types makes ViewGroup convert them through
        // generateLayoutParams(p); the result has zero margins and alignment 0, which is
        // ALIGN_TOP.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }


    /**
     * Takes effect at the next layout pass; it does not request one.
     */
    public void setBuiltInAnimationEnabled(boolean enabled) {
        this.mIsAnimationSpaceing = enabled;
    }

    /**
     * Per-child layout information associated with MMFlowLayout.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * From XML this defaults to ALIGN_TOP, and the other constructors leave 0, which is also
         * ALIGN_TOP. Only ALIGN_NOT_SET defers to the container's alignment.
         */
        public int mLineAlign;
        /**
         * Forces a break whenever the width is positive. This holds even for a row's first child,
         * which then counts as a wrap without moving down.
         */
        private boolean newLine;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.flowLayout);
            newLine = typedArray.getBoolean(R.styleable.flowLayout_newLine, false);
            mLineAlign = typedArray.getInt(R.styleable.flowLayout_childrenAlignType, ALIGN_TOP);
            typedArray.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setNewLine(boolean newLine) {
            this.newLine = newLine;
        }

        public boolean isNewLine() {
            return this.newLine;
        }

    }

    /**
     * Interpolates each edge linearly and truncates toward zero; for example, left going from 0 to
     * 100 at fraction 0.255 gives 25.
     */
    public static class BoundsEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            ChildBounds startBounds = (ChildBounds) startValue;
            ChildBounds endBounds = (ChildBounds) endValue;
            ChildBounds bounds = new ChildBounds();
            bounds.left = (int) (startBounds.left + (endBounds.left - startBounds.left) * fraction);
            bounds.right = (int) (startBounds.right + (endBounds.right - startBounds.right) * fraction);
            bounds.top = (int) (startBounds.top + (endBounds.top - startBounds.top) * fraction);
            bounds.bottom = (int) (startBounds.bottom + (endBounds.bottom - startBounds.bottom) * fraction);
            return bounds;
        }
    }
}
