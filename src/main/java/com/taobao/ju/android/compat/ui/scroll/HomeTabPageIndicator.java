/*
 * A horizontally scrolling row of text tabs kept in step with a ViewPager, with a coloured line
 * under the current tab that slides and stretches as pages scroll. setViewPager registers this
 * view as the pager's page-change listener and builds one TabView per adapter page. Pager
 * callbacks update mCurrentPage and mPositionOffset, which onDraw uses to place the line, and are
 * then forwarded to an optional outside listener. setCurrentItem moves the pager, marks the
 * selected tab and posts a runnable that scrolls that tab into view.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.common.jui.page.IcsLinearLayout;
import com.taobao.ju.android.compat.ui.jutou.PageIndicator;

/**
 * 带底部指示线条的 Tab 页指示器<br>
 */
public class HomeTabPageIndicator extends HorizontalScrollView implements PageIndicator {
    /**
     * Title text used when no title is provided by the adapter.
     */
    private final static CharSequence EMPTY_TITLE = "";

    /**
     * Interface for a callback when the selected tab has been reselected.
     */
    public interface OnTabReselectedListener {
        /**
         * Callback when the selected tab has been reselected.
         * 
         * @param position Position of the current center item.
         */
        void onTabReselected(int position);
    }

    /**
     * Pending scroll-to-tab runnable. It is kept so a newer request or detaching from the window
     * can cancel it, and reattaching can post it again.
     */
    Runnable mTabSelector;

    /**
     * One click listener is shared by all tabs; each TabView carries its own index.
     */
    private final View.OnClickListener mTabClickListener = new TabClickListener(this);

    /**
     * Width cap applied in TabView.onMeasure; a value of -1 means no cap.
     */
    private int mMaxTabWidth;
    private int mSelectedTabIndex;

    ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    OnCustomTabClickListener mOnCustomTabClickListener;

    private int mScrollState;

    OnTabReselectedListener mTabReselectedListener;

    private final IcsLinearLayout mTabLayout;

    /**
     * Set after the first drawn line so that onDrawChanged fires only once.
     */
    private boolean mGetTabWidth = false;

    private OnScrollChangedListener mOnScrollChangedListener;
    private OnDrawChangedListener mOnDrawChangedListener;

    /**
     * Page index and scroll fraction (0 to 1) from the last onPageScrolled, read by onDraw to
     * position the line.
     */
    private int mCurrentPage;
    private float mPositionOffset;

    public HomeTabPageIndicator(Context context) {
        this(context, null);
    }

    public void setLineColor(int color) {
        this.mPaint.setColor(color);
    }

    public void setLineHeight(int height) {
        this.mLineHeight = height;
    }

    /**
     * 底部动画线条位置变化监听器
     */
    public interface OnDrawChangedListener {

        /**
         * 底部动画线条位置变化监听器
         * 
         * @param tabWidth 单个tab宽度
         * @param startX 线条绘制起点位置
         * @param stopX 线条绘制结束位置
         */
        public void onDrawChanged(int tabWidth, int startX, int stopX);
    }

    /**
     * 滚动监听器
     */
    public interface OnScrollChangedListener {

        public void onScrollChanged(HorizontalScrollView view, int l, int t, int oldl, int oldt);
    }

    /**
     * 自定义Tab点击事件监听
     */
    public interface OnCustomTabClickListener {

        public void onClick(View v);
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        mTabReselectedListener = listener;
    }

    public HomeTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);

        // The tab container is the scroll view's only child and wraps its width, so it can grow
        // wider than the screen and be scrolled.
        mTabLayout = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Index 0 gives the line height (default 5 px), 1 the line colour (default white) and 2
        // the theme for each tab (default 0). The array is recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ExtendedTabIndicator, 0, 0);
        mPaint.setColor(a.getColor(1,
                Color.parseColor("#FFFFFF")));
        mLineHeight = a.getDimensionPixelSize(
                0,
                5);
        mTabStyle = a.getResourceId(2,
                0);
        a.recycle();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    public void setOnDrawChangedListener(OnDrawChangedListener listener) {
        mOnDrawChangedListener = listener;
    }

    public void setOnCustomTabClickListener(OnCustomTabClickListener listener) {
        mOnCustomTabClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a pager is bound and its adapter has at least one page.
        if (mViewPager == null) {
            return;
        }
        final int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }

        // If the adapter now has fewer pages than the last scrolled index, the selection moves to
        // the last page and drawing waits for the next pass.
        if (mCurrentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        float xOffset = 0;

        // 起点位置
        xOffset += getPaddingLeft();
        final TabView tabAtCurrent = (TabView) mTabLayout.getChildAt(mCurrentPage);
        float rectWidth;
        // Line width blends the content widths (width minus horizontal padding) of the current and
        // next tab by the scroll fraction f. The padding term uses (0.5 - |f - 0.5|) * 2, which is
        // 0 at f=0 and f=1 and 1 at f=0.5, so mid-swipe the line also spans the gap between the
        // tabs. Example: content widths 100 and 60 with 10 px padding each side at f=0.5 give 50 +
        // 30 + 20 = 100.
        if (mCurrentPage == count - 1) {
            rectWidth = tabAtCurrent.getWidth() - tabAtCurrent.getPaddingLeft()
                    - tabAtCurrent.getPaddingRight();
        } else {
            final TabView tabAtNext = (TabView) mTabLayout.getChildAt(mCurrentPage + 1);
            float current = tabAtCurrent.getWidth() - tabAtCurrent.getPaddingLeft()
                    - tabAtCurrent.getPaddingRight();
            float next = tabAtNext.getWidth() - tabAtNext.getPaddingLeft()
                    - tabAtNext.getPaddingRight();
            rectWidth = (current * (1.0f - mPositionOffset) + next * mPositionOffset)
                    // 添加tab与tab之间线条距离
                    + (tabAtCurrent.getPaddingRight() + tabAtNext.getPaddingLeft())
                    * (0.5f - Math.abs(mPositionOffset - 0.5f)) * 2.0f;
        }
        final int offsetMin = 0;
        // The start x is the view's left padding, plus the full widths of all earlier tabs, plus f
        // times the current tab's width, plus its left padding. Example: tabs 120 wide, page 2,
        // f=0.25, tab padding 10 and view padding 0 give 240 + 30 + 10 = 280.
        for (int i = offsetMin; i <= mCurrentPage - 1; i++) {
            final TabView tab = (TabView) mTabLayout.getChildAt(i);
            xOffset += tab.getWidth();
        }
        xOffset += (tabAtCurrent.getWidth() * mPositionOffset + tabAtCurrent.getPaddingLeft());

        float startX = xOffset;
        // 终点位置
        xOffset += rectWidth;

        // The line sits mLineHeight tall on the bottom edge, above the bottom padding.
        float startY = getHeight() - getPaddingBottom();

        canvas.drawRect(startX, startY - mLineHeight, xOffset, startY, mPaint);

        // The first drawn geometry is reported once: the current tab's full width and the line's
        // start and end x, truncated to int.
        if (mGetTabWidth == false) {

            int tabWidth = tabAtCurrent.getWidth();

            if (mOnDrawChangedListener != null) {
                mOnDrawChangedListener.onDrawChanged(tabWidth, (int) startX, (int) xOffset);
            }

            mGetTabWidth = true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The scroll view fills its viewport only when the width is exact. With an exact or
        // at-most width, three or more tabs are each capped at 45% of it and two tabs at half; a
        // single tab or an unspecified width gets no cap. Example: exact 1080 with 5 tabs gives
        // 486.
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int childCount = mTabLayout.getChildCount();
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.45f);
            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            mMaxTabWidth = -1;
        }

        // When the exact width changes, the current tab is selected again so it scrolls back into
        // view at the new size.
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrolled) position.
            setCurrentItem(mSelectedTabIndex);
        }
    }

    public void animateToStart() {
        smoothScrollTo(0, 0);
    }

    public void animateToTab(int position) {
        animateToTab(position, false);
    }

    public void animateToTab(int position, boolean instant) {
        final View tabView = mTabLayout.getChildAt(position);
        // Any pending scroll is cancelled so only the latest request runs. The new one is posted
        // to the view's message queue rather than run at once.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new ScrollToTabRunnable(this, tabView, instant);
        post(mTabSelector);
    }

    public int getScrollState() {
        return mScrollState;
    }

    /**
     * True while the last tab's right edge lies beyond the visible right edge, meaning some tabs
     * are still hidden on the right.
     */
    public boolean canScrollLeft() {
        return mTabLayout != null
                && mTabLayout.getChildAt(mTabLayout.getChildCount() - 1) != null
                && getScrollX() + getWidth() < mTabLayout.getChildAt(mTabLayout.getChildCount() - 1)
                        .getRight();
    }

    /**
     * Scroll x at which the last tab's right edge meets the view's right edge; 0 when there are no
     * tabs.
     */
    public int getScrollRightEdge() {
        return (mTabLayout != null && mTabLayout.getChildAt(mTabLayout.getChildCount() - 1) != null) ? (mTabLayout
                .getChildAt(mTabLayout.getChildCount() - 1).getRight() - getWidth()) : 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Callbacks are removed on detach, so the saved selector is posted again when the view
        // returns.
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

    private void addTab(int index, CharSequence text, int iconResId) {
        // Each tab is themed with mTabStyle through a ContextThemeWrapper.
        Context context = new ContextThemeWrapper(getContext(), mTabStyle);

        final TabView tabView = new TabView(context);
        tabView.mIndex = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(mTabClickListener);

        tabView.setText(text);

        // On Lollipop and later, the tab's background is removed, its vertical padding is zeroed,
        // and its text colour comes from the indicator colour state list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabView.setBackgroundDrawable(null);
            tabView.setPadding(tabView.getPaddingLeft(), 0, tabView.getPaddingRight(), 0);
            tabView.setClickable(true);
            tabView.setTextColor(context.getResources().getColorStateList(
                    R.color.jhs_actionbar_indicator_text_color));
        }
        if (iconResId != 0) {
            tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
        // Width 0 with weight 1 makes tabs share the layout width equally when it fills the
        // viewport.
        mTabLayout.addView(tabView, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;

        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Stores the scroll position and fraction, then redraws so the line follows the swipe.
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        invalidate();

        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        // When the pager is idle, no scroll callbacks will move the line, so it is snapped to the
        // new page here. During a drag or settle, onPageScrolled keeps it moving instead.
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

    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing, and the previous pager's listener is cleared.
        // A pager without an adapter throws IllegalStateException before any state changes.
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
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch from the adapter's titles, with a null title becoming
        // empty text. The stored selection is then applied again and layout is requested.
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
        if (mSelectedTabIndex > count) {
            mSelectedTabIndex = count - 1;
        }
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    public IcsLinearLayout getTabLayout() {
        return mTabLayout;
    }

    public void setCurrentItem(int item, boolean instant) {
        // Requires a bound pager. Sets the pager's page, marks only the matching tab as selected
        // and scrolls it into view; an index with no matching tab only moves the pager.
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);

        final int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildAt(i);
            final boolean isSelected = i == item;
            child.setSelected(isSelected);
            if (isSelected) {
                animateToTab(item, instant);
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public int getCurrentTabIndex() {
        // Returns 0 when no pager is bound.
        return mViewPager != null ? mViewPager.getCurrentItem() : 0;
    }

    /**
     * A TextView tab that exposes its page index through getIndex.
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
                super.onMeasure(MeasureSpec.makeMeasureSpec(mMaxTabWidth, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
            }
        }

        public int getIndex() {
            return mIndex;
        }
    }

    /** 底边主线画笔 */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 底部线条高度（px） */
    private int mLineHeight = 0;

    private int mTabStyle = 0;

    /** 默认 tab 下标 */
    public final static int DEFAULT_TAB_INDEX = 0;

}
