/*
 * A HorizontalScrollView that builds one TextView tab per page title of a bound ViewPager and
 * draws an underline beneath the current tab. setViewPager registers this view as the pager's page
 * change listener, notifyDataSetChanged rebuilds the tabs, and setCurrentItem marks the selected
 * tab and posts a TabSelectTask that centers it. Page scroll callbacks store the current page and
 * offset, which onDraw uses to slide and resize the line between neighbouring tabs; each callback
 * is also forwarded to an optional listener. setCurrentItem throws if no pager is bound, and
 * notifyDataSetChanged reads the bound pager's adapter, so a pager must be bound first.
 */
package com.taobao.ju.android.common.jui.page;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;

/**
 * Horizontally scrolling tab indicator for a ViewPager that draws a line
 * under the current tab.
 */
public class UnderLineTabPageIndicator extends HorizontalScrollView implements PageIndicator {

    /**
     * Receives this view's horizontal scroll changes, which onScrollChanged forwards after the
     * superclass has handled them.
     */
    public interface OnScrollChangedListener {
        public void onScrollChanged(HorizontalScrollView view, int l, int t, int oldl, int oldt);
    }

    /**
     * Callback interface for clicks on the already selected tab.
     */
    public interface OnTabReselectedListener {

        /**
         * Callback when the selected tab has been reselected.
         *
         * @param position Index of the reselected tab.
         */
        public void onTabReselected(int position);
    }

    /**
     * Notified by TabClickListener only when the clicked tab differs from the pager's current
     * page.
     */
    public interface OnCustomTabClickListener {
        public void onClick(View tabView);
    }

    /**
     * Used in place of a null page title so every page still gets a tab and tab indices stay
     * aligned with page positions.
     */
    private static final CharSequence EMPTY_TITLE = "";

    private ViewPager.OnPageChangeListener mListener;
    private final View.OnClickListener mTabClickListener = new TabClickListener(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the tabs in page order, so child i is the tab for page i; onDraw and setCurrentItem
     * index children by page position.
     */
    private final IcsLinearLayout mTabLayout;
    private OnScrollChangedListener mOnScrollChangedListener;
    ViewPager mViewPager;
    /**
     * Pending centering task; TabSelectTask clears it when it runs, and otherwise it is kept
     * across a detach so onAttachedToWindow can post it again.
     */
    Runnable mTabSelector;
    private int mLineHeight = 0;
    /**
     * A value of zero or less lets the line span the tab's content width; a positive value caps
     * the line at that many pixels.
     */
    private int mLineWidth = 0;
    /**
     * Theme resource that addTab wraps around each tab's context; it is 0 when the attribute is
     * absent.
     */
    private int mTabStyle = 0;
    OnTabReselectedListener mTabReselectedListener;
    OnCustomTabClickListener mOnCustomTabClickListener;
    /**
     * Color state list resource applied to tab text only on Lollipop and later.
     */
    private int mIndicateTextColor = R.color.jhs_indicator_text_color;
    private int mCurrentPage;
    /**
     * Fraction of the way from mCurrentPage toward the next page, as last reported by
     * onPageScrolled.
     */
    private float mPositionOffset;
    /**
     * Latest pager scroll state; onPageSelected snaps the line to the new page only while this is
     * idle.
     */
    private int mScrollState;
    /**
     * Last index passed to setCurrentItem; notifyDataSetChanged clamps it to the page count, and
     * onMeasure applies it again after a width change.
     */
    private int mSelectedTabIndex;
    /**
     * Upper width bound that TabView.onMeasure enforces; -1 means no bound.
     */
    private int mMaxTabWidth;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.mOnScrollChangedListener = listener;
    }

    public void setOnCustomTabClickListener(OnCustomTabClickListener listener) {
        this.mOnCustomTabClickListener = listener;
    }

    public UnderLineTabPageIndicator(Context context) {
        this(context, null);
    }

    public UnderLineTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContext = context;
        mTabLayout = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        // The tab layout becomes this scroll view's single child, wrapping its content
        // horizontally and filling the height.
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        // Reads the line color, height and width and the tab style from XML; the TypedArray is
        // recycled once all four are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JhsExtendedTabIndicator, 0, 0);
        
        mPaint.setColor(a.getColor(R.styleable.JhsExtendedTabIndicator_lineColor,
                Color.parseColor("#FF128757")));
        mLineHeight = a.getDimensionPixelSize(R.styleable.JhsExtendedTabIndicator_lineHeight, 5);
        mLineWidth = a.getDimensionPixelSize(R.styleable.JhsExtendedTabIndicator_tabLineWidth, -1);
        mTabStyle = a.getResourceId(R.styleable.JhsExtendedTabIndicator_tab_style, 0);
        a.recycle();
    }
    private Context mContext;
    public void setLineColor(int lineColor) {
        mPaint.setColor(lineColor);
    }
    
    public void setLineHeight(int lineHeight){
    	mLineHeight = lineHeight;
    }
    
    public void setIndicateTextColor(int textColor){
    	mIndicateTextColor = textColor;
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        mTabReselectedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn without a bound adapter or without pages.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }

        final int count = mViewPager.getAdapter().getCount();
        if (count==0) {
            return;
        }

        // A stale page index, for example after pages were removed, reselects the last page and
        // skips drawing in this pass.
        if (mCurrentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int paddingLeft = getPaddingLeft();
        float lineLeft, lineWidth, height, tabWidth;

        TabView currentTab = (TabView) mTabLayout.getChildAt(mCurrentPage);

        // tabWidth is the content width without padding. Between tabs it blends both widths and
        // adds the inner paddings, which weigh most at mid-scroll: widths 100 and 60, paddings 20
        // and 20, offset 0.5 give 50 + 30 + 40 = 120, while offset 0 gives 100.
        if (mCurrentPage == count - 1) {
            tabWidth = currentTab.getWidth() - currentTab.getPaddingLeft()
                    - currentTab.getPaddingRight();
        } else {
            // blend current and next tab content widths by the scroll offset
            TabView nextTab = (TabView) mTabLayout.getChildAt(mCurrentPage + 1);
            float currentWidth = currentTab.getWidth() - currentTab.getPaddingLeft()
                    - currentTab.getPaddingRight();
            float nextWidth = nextTab.getWidth() - nextTab.getPaddingLeft()
                    - nextTab.getPaddingRight();
            tabWidth = (currentWidth * (1.0f - mPositionOffset) + nextWidth * mPositionOffset
                    + (currentTab.getPaddingRight() + nextTab.getPaddingLeft())
                    * (0.5f - Math.abs(mPositionOffset - 0.5f)) * 2);
        }

        TabView tab;
        // The tab's left edge is the view's left padding plus the widths of all earlier tabs.
        for (int i = 0; i <= mCurrentPage - 1; i++) {
            tab = (TabView) mTabLayout.getChildAt(i);
            paddingLeft += tab.getWidth();
        }

        // The line moves across the current tab in proportion to the offset and is aligned to its
        // content by adding its left padding.
        lineLeft = paddingLeft + currentTab.getWidth() * mPositionOffset + currentTab.getPaddingLeft();
        // Example: mLineWidth 40 with tabWidth 120 gives a 40-pixel line shifted right by 40 so it
        // stays centered.
        lineWidth = Math.min(mLineWidth > 0 ? mLineWidth : tabWidth, tabWidth);
        // make `CENTER` equal to the central line
        lineLeft += (tabWidth - lineWidth) / 2;
        // The line's bottom sits at the bottom padding edge, and the line extends mLineHeight
        // pixels upward from there.
        height = getHeight() - getPaddingBottom();

        canvas.drawRect(lineLeft, height - mLineHeight, lineLeft + lineWidth, height, mPaint);

    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fill the viewport only when measured with an exact width.
        boolean lockedExpanded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int childCount = mTabLayout.getChildCount();
        // Tabs are capped when there is more than one tab and the width is bounded: with 1080
        // pixels the cap is 432 for three or more tabs and 540 for two.
        if (childCount > 1 && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ||
                               MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST)) {
            if (childCount > 2) { // maximum size
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            mMaxTabWidth = -1;
        }

        // The widths before and after measuring are compared so that a change under an exact width
        // can center the selected tab again.
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (lockedExpanded && oldWidth != newWidth && mViewPager != null) {
            // Recenter the tab display if we're at a new (scrollable) size.
            setCurrentItem(mSelectedTabIndex);
        }
    }

    public void animateToStart() {
        smoothScrollTo(0, 0);
    }

    public void animateToTab(int position) {
        animateToTab(position, false);
    }

    /**
     * Any pending centering task is cancelled so that only the latest one runs; posting it delays
     * the scroll until the tabs have positions.
     */
    public void animateToTab(int position, boolean move) {
        final View tabView = mTabLayout.getChildAt(position);
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new TabSelectTask(this, tabView, move);
        post(mTabSelector);
    }

    public int getScrollState() {
        return mScrollState;
    }

    /**
     * True while the last tab's right edge lies beyond the visible area's right edge; false when
     * there are no tabs.
     */
    public boolean canScrollLeft() {
        return mTabLayout != null && mTabLayout.getChildAt(mTabLayout.getChildCount() - 1) != null
                && (getScrollX() + getWidth()) < mTabLayout.getChildAt(mTabLayout.getChildCount() - 1).getRight();
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTabSelector != null) {
            // Re-post the selector we saved
            post(mTabSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    /**
     * Each tab is themed with mTabStyle; if constructing a tab throws, the exception is logged and
     * that tab is not added.
     */
    private void addTab(int index, CharSequence text, int iconResId) {
        final ContextThemeWrapper tabStyleWrapper = new ContextThemeWrapper(getContext(), mTabStyle);
        TabView tabView = null;
        try {
            tabView = new TabView(tabStyleWrapper);
        } catch (Exception e) {
            Log.e("UnderLineTabPageIndicator", e.toString());
        }
        
        if(tabView != null){
            tabView.mIndex = index;
            tabView.setFocusable(true);
            tabView.setOnClickListener(mTabClickListener);
            tabView.setText(text);
            // Density turns the 11dp side padding into pixels; a density of 3 gives 33 pixels.
            DisplayMetrics dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
            float density = dm.density;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // style the tab explicitly on Lollipop and later
                tabView.setBackgroundDrawable(null);
                tabView.setPadding((int) (11 * density), 0, (int) (11 * density), 0);
                tabView.setClickable(true);
                tabView.setGravity(Gravity.CENTER);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tabView.setTextColor(tabStyleWrapper.getResources().getColorStateList(
                        mIndicateTextColor));
            }
            if (iconResId != 0) {
                tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
            }
            // Zero width with weight 1 lets the tabs share extra space equally when fillViewport
            // stretches the layout.
            mTabLayout.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The state is recorded for onPageSelected before it is forwarded.
        mScrollState = state;
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The page and offset are stored for onDraw, and invalidate redraws the moving line.
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // When the pager is idle, as with a jump made in code, the line snaps directly to the new
        // page; setCurrentItem then syncs the tab selection.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mPositionOffset = 0;
            invalidate();
        }
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing; the previous pager loses its listener, and a
        // pager without an adapter throws before any state changes.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.setOnPageChangeListener(null);
        }
        final PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        // This replaces any page change listener already on the pager; callers receive the events
        // through setOnPageChangeListener instead.
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // All tabs are rebuilt from the adapter titles. With zero pages the selected index becomes
        // -1, and setCurrentItem then selects no tab.
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = EMPTY_TITLE;
            }
            addTab(i, title, 0);
        }
        if (mSelectedTabIndex >= count) {
            mSelectedTabIndex = count - 1;
        }
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    public void setCurrentItem(int item, boolean move) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // The pager is moved first, then only the tab whose index equals item is marked selected
        // and centered; an index outside the range selects no tab.
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);

        final int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildAt(i);
            final boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (isSelected) {
                animateToTab(item, move);
            }
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * Reads mMaxTabWidth from the enclosing indicator, which onMeasure sets before the children
     * are measured.
     */
    class TabView extends TextView {
        private int mIndex;

        public TabView(Context context) {
            super(context, null, R.attr.vpiTabPageIndicatorStyle);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Re-measure if we went beyond our maximum size.
            if (mMaxTabWidth > 0 && getMeasuredWidth() > mMaxTabWidth) {
                // Example: text that measures 500 pixels under a 432 cap is measured again at
                // exactly 432.
                super.onMeasure(MeasureSpec.makeMeasureSpec(mMaxTabWidth, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
            }
        }

        /**
         * Page position assigned in addTab, which TabClickListener passes to the pager.
         */
        public int getIndex() {
            return mIndex;
        }
    }

}
