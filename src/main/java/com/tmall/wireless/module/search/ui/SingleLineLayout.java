/*
 * Lays children out in one horizontal row, optionally with a divider rectangle before each child
 * after the first, and hides children that don't fit. onMeasure adds up child widths, margins,
 * divider gaps and padding. onLayout then places children left to right, stores divider rectangles
 * in mDividerLayouts, and onDraw paints them with mDividerPaint. Children can be added directly or
 * come from an Adapter: setAdapter registers an observer whose onChanged adds, rebinds or hides
 * child views. The nested adapter base classes keep one observer and call it from
 * notifyDataSetChanged.
 */
package com.tmall.wireless.module.search.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import com.tmall.wireless.search.R;

import java.util.ArrayList;
import java.util.List;

public class SingleLineLayout extends ViewGroup {

    /**
     * Fallback passed to getColor when the divider color attribute is read.
     */
    private static final int DEFAULT_COLOR = 0xD4D4D4;
    private Paint mDividerPaint;
    private boolean mEnableDivider = false;

    /**
     * Horizontal size of each divider in pixels; the gap added before a child is this plus twice
     * mDividerPadding.
     */
    private int mDividerWidth = 1;

    /**
     * -1 makes dividers span the full content height, a positive value centers a divider of that
     * height, and any other value gives zero-height rectangles.
     */
    private int mDividerHeight = -1;

    private static final String TAG = "SingleLineLayout";

    /**
     * Space in pixels on each side of a divider; it stays 0 unless setDividerPadding is called.
     */
    private int mDividerPadding;


    /**
     * Width found by the last onMeasure, padding included; reset at the start of each pass.
     */
    private int mTotalWidth;


    private Adapter mAdapter;

    private static final int DEFAULT_DIVIDER_WIDTH = 1;

    private static final int DEFAULT_DIVIDER_HEIGHT = -1;

    /**
     * Divider rectangles in this view's coordinates, rebuilt by each onLayout and read by onDraw.
     */
    private List<Rect> mDividerLayouts = new ArrayList<>();

    private DataSetObserver mDataSetObserver = new AdapterDataObserver();
    /**
     * The horizontal part is always LEFT; getChildTopWithGravity reads only the vertical bits.
     */
    private int mGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;


    public SingleLineLayout(Context context) {
        this(context, null);
    }

    public SingleLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public SingleLineLayout(Context context, AttributeSet attrs, int defStyle,
                            int defStyleRes) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.SingleLineLayout, defStyle,
                0);
        // The default paint is opaque gray (212,212,212) until a color attribute or
        // setDividerColor replaces it.
        mDividerPaint = new Paint();
        mDividerPaint.setARGB(255, 212, 212, 212);
        initFromAttrs(array);
        // ViewGroup skips onDraw while willNotDraw is set, so dividers are painted only when
        // enabled.
        setWillNotDraw(!mEnableDivider);
    }

    private void initFromAttrs(TypedArray array) {
        if (array != null) {
            // Loops only over attributes actually present, so unset ones keep their field
            // defaults.
            final int n = array.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = array.getIndex(i);
                if (attr == R.styleable.SingleLineLayout_enableDivider) {
                    mEnableDivider = array.getBoolean(attr, false);
                } else if (attr == R.styleable.SingleLineLayout_searchDividerColor) {
                    int color = array.getColor(attr, DEFAULT_COLOR);
                    mDividerPaint.setColor(color);
                } else if (attr == R.styleable.SingleLineLayout_dividerHeight) {
                    // getLayoutDimension maps match_parent to -1, which onLayout treats as full
                    // content height.
                    mDividerHeight = array.getLayoutDimension(attr, DEFAULT_DIVIDER_HEIGHT);
                } else if (attr == R.styleable.SingleLineLayout_dividerWidth) {
                    mDividerWidth = array.getLayoutDimension(attr, DEFAULT_DIVIDER_WIDTH);
                }
            }
            // The array goes back to the pool here and must not be read afterwards.
            array.recycle();
        }
    }

    public void setDividerEnable(boolean enable) {
        mEnableDivider = enable;
        setWillNotDraw(!mEnableDivider);
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
    }

    /**
     * Like the other divider setters, this only stores the value and requests no layout, so it
     * applies on the next measure and layout pass.
     */
    public void setDividerHeight(int dividerHeight) {
        this.mDividerHeight = dividerHeight;
    }

    public void setDividerWidth(int dividerWidth) {
        this.mDividerWidth = dividerWidth;
    }

    public void setDividerPadding(int dividerPadding) {
        this.mDividerPadding = dividerPadding;
    }

    /**
     * Children are built only when the adapter later notifies the registered observer, not during
     * this call.
     */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataSetObserver);
    }

    /**
     * set view vertical gravity
     */
    public void setVerticalGravity(int gravity) {
        // Compared before LEFT and the vertical default are added, so passing CENTER_VERTICAL
        // alone still differs from the stored LEFT|CENTER_VERTICAL and triggers a relayout.
        if (mGravity != gravity) {
            // the left gravity bits are always added
            gravity |= Gravity.LEFT;

            // With no vertical bits, for example a plain LEFT, centering is used.
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.CENTER_VERTICAL;
            }

            mGravity = gravity;

            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset because the loop below accumulates into it.
        mTotalWidth = 0;
        int count = getChildCount();
        // Children are measured with this view's own specs; margins are not subtracted and are
        // only added to the total afterwards.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = 0;
        int childState = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mLp = (ViewGroup.MarginLayoutParams) lp;
                    childWidth += mLp.leftMargin + mLp.rightMargin;
                    // Child measured states, such as too-small, are combined only for children
                    // whose params carry margins.
                    childState = combineMeasuredStates(childState, child.getMeasuredState());
                }
                mTotalWidth += childWidth;
                // needDivider uses the raw child index. Example: widths 50 and 40, divider 1,
                // padding 4, no margins and no view padding give 50 + 9 + 40 = 99.
                if (needDivider(i, count)) {
                    mTotalWidth += mDividerWidth + mDividerPadding * 2;
                }
                // Height is the tallest measured child height; vertical margins are not counted.
                maxHeight = Math.max(maxHeight, childHeight);
            }
        }

        mTotalWidth += getPaddingLeft() + getPaddingRight();
        Log.d(TAG, "total width : " + mTotalWidth);
        maxHeight += getPaddingBottom() + getPaddingTop();
        // resolveSizeAndState clamps to the spec and sets MEASURED_STATE_TOO_SMALL when the wanted
        // size exceeds an AT_MOST limit.
        setMeasuredDimension(resolveSizeAndState(mTotalWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
    }

    /**
     * Places visible children left to right inside the padding, each after the first index
     * preceded by a divider gap. The first child that would cross the inner right edge, and every
     * visible child after it, is set GONE. With the onMeasure example and paddingLeft 0, child 0
     * spans 0..50, child 1 gets divider rect 54..55 and spans 59..99.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int leftPosition = getPaddingLeft();
        int contentHeight = b - t - getPaddingTop() - getPaddingBottom();
        int dividRight = 0;
        int dividTop = 0;
        int dividLeft = 0;
        int dividBottom = 0;
        boolean outofRange = false;
        // Cleared on each pass so onDraw never paints rectangles left over from an earlier layout.
        mDividerLayouts.clear();
        if (mDividerHeight == -1) {
            dividTop = getPaddingTop();
            dividBottom = dividTop + contentHeight;
        } else if (mDividerHeight > 0) {
            dividTop = getPaddingTop() + (contentHeight - mDividerHeight) / 2;
            dividBottom = dividTop + mDividerHeight;
        }

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }

            // Once one child overflows, later children are hidden even if they would fit, so the
            // visible children stay contiguous.
            if (outofRange) {
                child.setVisibility(View.GONE);
                continue;
            }

            int marginLeft = 0;
            int marginRight = 0;
            int marginTop = 0;
            int marginBottom = 0;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                MarginLayoutParams mlp = (MarginLayoutParams) lp;
                marginTop = mlp.topMargin;
                marginLeft = mlp.leftMargin;
                marginRight = mlp.rightMargin;
                marginBottom = mlp.bottomMargin;
            }
            // leftPosition is now past this child's left margin; the divider is placed before it,
            // measured back from the previous child's right margin.
            leftPosition += marginLeft;
            final int childHeight = child.getMeasuredHeight();
            final int childWidth = child.getMeasuredWidth();

            int topPosition = getChildTopWithGravity(getPaddingTop(), b - t - getPaddingBottom(), contentHeight,
                    childHeight, marginTop, marginBottom);

            // Children hidden here stay GONE; only the adapter observer's setVisibility(VISIBLE)
            // brings reused children back.
            if (isOutOfBound(i, childCount, leftPosition, childWidth, contentWidth)) {
                Log.w(TAG, "out of bound");
                outofRange = true;
                child.setVisibility(View.GONE);
                continue;
            }

            if (needDivider(i, childCount)) {
                // Order along the row: previous right margin, padding, divider, padding, this
                // child's left margin, child.
                dividLeft = leftPosition - marginLeft + mDividerPadding;
                dividRight = dividLeft + mDividerWidth;
                Rect rect = new Rect(dividLeft, dividTop, dividRight, dividBottom);
                mDividerLayouts.add(rect);
                leftPosition += mDividerWidth + mDividerPadding * 2;
            }
            child.layout(leftPosition, topPosition, leftPosition + childWidth,
                    topPosition + childHeight);
            leftPosition += childWidth + marginRight;
        }

    }

    /**
     * Computes the right edge the child would reach, its divider gap included, and compares it
     * with the inner right edge (paddingLeft + contentWidth). The child's right margin is not
     * counted.
     */
    private boolean isOutOfBound(int i, int childCount, int leftPosition, int childWidth, int contentWidth) {
        int right = leftPosition;
        if (needDivider(i, childCount)) {
            right += mDividerWidth + mDividerPadding * 2;
        }
        right += childWidth;
        return right > contentWidth + getPaddingLeft();
    }

    /**
     * When centered, the top margin pushes the child down and the bottom margin pulls it up.
     * Example: top 10, contentHeight 40, child 20, no margins gives 10 + 10 = 20. BOTTOM lines up
     * the child's bottom plus its bottom margin with the given bottom edge. Any other vertical
     * value falls back to centering.
     */
    private int getChildTopWithGravity(int top, int bottom, int contentHeight, int childHeight, int topMargin, int bottomMargin) {
        int childTop = 0;
        switch (mGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                childTop = top + topMargin;
                break;
            case Gravity.CENTER_VERTICAL:
                childTop = top + topMargin +
                        (contentHeight - childHeight) / 2 - bottomMargin;
                break;
            case Gravity.BOTTOM:
                childTop = bottom - childHeight - bottomMargin;
                break;
            default:
                childTop = top + topMargin +
                        (contentHeight - childHeight) / 2 - bottomMargin;
        }
        return childTop;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint may be transparent, in which case dividers only leave spacing.
        for (Rect rect : mDividerLayouts) {
            canvas.drawRect(rect, mDividerPaint);
        }

    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Always uses the plain-LayoutParams constructor, which keeps width and height.
        return new LayoutParams(p);
    }

    private boolean needDivider(int position, int count) {
        // True for each index after the first while dividers are enabled; callers pass loop
        // indices below count.
        return mEnableDivider && position > 0 && position < count;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Used for children added without params: wrap_content both ways, zero margins.
        return new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads layout size and margin attributes from XML, so inflated children carry margins.
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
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

    }

    /**
     * Rebuilds children from mAdapter whenever the adapter notifies. Existing children are reused
     * by index as convertView, and a different returned view replaces the child at that index.
     * Extra adapter items are appended. Children beyond the adapter count are set GONE rather than
     * removed, so they stay available for reuse.
     */
    private class AdapterDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            int childCount = getChildCount();
            int count = mAdapter.getCount();
            if (childCount == 0) {
                for (int i = 0; i < count; i++) {
                    View child = mAdapter.getView(i, null, SingleLineLayout.this);
                    addView(child);
                }
            } else {
                for (int i = 0; i < count; i++) {
                    if (i < childCount) {
                        View child = getChildAt(i);
                        // Reset first because onLayout or an earlier notify may have set this
                        // child GONE.
                        child.setVisibility(View.VISIBLE);
                        View nView = mAdapter.getView(i, child, SingleLineLayout.this);
                        if (child != nView) {
                            replaceView(i, nView);
                        }
                    } else {
                        View child = mAdapter.getView(i, null, SingleLineLayout.this);
                        addView(child);
                    }
                }

                if (count < childCount) {
                    for (int i = count; i < childCount; i++) {
                        getChildAt(i).setVisibility(GONE);
                    }
                }
            }
        }


        private void replaceView(int index, View newView) {
            // Removing and then inserting at the same index keeps later children in order.
            removeViewAt(index);
            addView(newView, index);

        }

    }

    /**
     * Adapter base that holds at most one observer: registering replaces the previous one, and
     * unregistering clears it whatever observer is passed. Subclasses supply getCount, getItem,
     * getView and isEmpty.
     */
    public abstract static class SingleLineLayoutAdapter implements Adapter {

        private DataSetObserver mDataSetObserver;

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mDataSetObserver = observer;
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mDataSetObserver = null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 0;
        }

        /**
         * Calls the single registered observer directly on the calling thread; does nothing if
         * none is registered.
         */
        public void notifyDataSetChanged() {
            if (mDataSetObserver != null) {
                mDataSetObserver.onChanged();
            }
        }
    }

    /**
     * Backs the adapter with a list reference; subclasses only implement getView.
     */
    public static abstract class SimpleSingleLineLayoutAdapter<T> extends SingleLineLayoutAdapter {

        private List<T> mDatas;

        /**
         * Keeps the caller's list reference and notifies at once, so a registered layout rebuilds
         * right away.
         */
        public void setList(List<T> datas) {
            mDatas = datas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list and an empty list both count as zero items.
            return mDatas == null || mDatas.isEmpty() ? 0 : mDatas.size();
        }

        @Override
        public T getItem(int position) {
            // A null or empty list gives null; positions outside a non-empty list throw from
            // List.get.
            return mDatas == null || mDatas.isEmpty() ? null : mDatas.get(position);
        }

        @Override
        public boolean isEmpty() {
            return mDatas == null || mDatas.isEmpty();
        }
    }

}
