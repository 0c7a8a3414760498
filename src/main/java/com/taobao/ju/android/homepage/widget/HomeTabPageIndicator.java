/*
 * Draws a horizontally scrolling row of text tabs bound to a ViewPager, with a colored line under
 * the current tab that slides and stretches as pages are swiped. setViewPager installs this view
 * as the pager's page-change listener and rebuilds the tabs from the adapter titles. The pager
 * callbacks record the page, offset and scroll state that onDraw reads, and then pass the same
 * events to any listener given through setOnPageChangeListener. Tab clicks and setCurrentItem both
 * move the pager and scroll the strip to center the chosen tab; setCurrentItem and
 * notifyDataSetChanged need a bound pager first.
 */
package com.taobao.ju.android.homepage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.jui.page.IcsLinearLayout;

import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * A TabPageIndicator is a custom ViewGroup of TabViews in which each
 * ViewGroup represents a single page of the source ViewPager. A TabPageIndicator has no ViewPager
 * itself, and instead relies on being bound to one. The view presents
 * a horizontally scrollable series of elements which are a visual
 * representations of the pages within the ViewPager, with one of them
 * representing the currently displayed page, as well as anchoring the
 * current scrolling state. The selection may also be controlled by the
 * ViewPager itself, such as when a swipe gesture takes place.
 */
public class HomeTabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private OnDrawChangedListener mOnDrawChangedListener;
    private OnScrollChangedListener mOnScrollChangedListener;

    // Limit on Tab Percentage.
    private static final float TAB_WIDTH_LIMIT = 0.45f;
    // Zero Tab Index
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Last index passed to setCurrentItem; notifyDataSetChanged clamps it and onMeasure reapplies
     * it.
     */
    private int mSelectedTabIndex;

    /**
     * Set once the first drawn line has been reported to mOnDrawChangedListener, so later frames
     * skip the report.
     */
    private boolean mGetTabWidth = false;

    /**
     * Per-tab width cap set in onMeasure and read by TabView; -1 means no cap.
     */
    public int mMaxTabWidth;
    /**
     * This and the next two fields are written by the pager callbacks and read by onDraw and
     * onPageSelected; mPositionOffset is the swiped fraction toward the following page.
     */
    private int mScrollState;
    private float mPositionOffset;
    private int mCurrentPage;

    private final IcsLinearLayout mTabLayout;

    /**
     * Pending scroll posted by animateToTab; it clears itself after running, and attach and detach
     * repost or remove it while it is still pending.
     */
    public Runnable mTabSelector;

    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
        public void onClick(final View view) {
            TabView tabView = (TabView)view;

            // Read before the switch, so onCustomTabClickListener.onClick fires only when the
            // click changes the page.
            final int oldSelected = mViewPager.getCurrentItem();
            final int newSelected = tabView.getIndex();
            // A listener that answers true (it collapses a header first) gets the page switch 200 ms later.
            boolean delayed = mOnCustomTabClickListener != null && mOnCustomTabClickListener.onClickBeforeScrolled(view, newSelected);
            // Even with zero delay the switch is posted, so it runs after this click handler
            // returns.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(newSelected);
                    if (oldSelected != newSelected && mOnCustomTabClickListener != null) {
                        mOnCustomTabClickListener.onClick(view);
                    }
                }
            }, delayed ? 200 : 0);
            if (oldSelected == newSelected && mTabReselectedListener != null) {
                OnTabReselectedListener reselectedListener = mTabReselectedListener;
            }
        }
    };

    public ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;


    private static final CharSequence EMPTY_TITLE = "";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mLineHeight = 0;

    private int mTabStyle = 0;

    public static interface OnScrollChangedListener{
        public void onScrollChanged(HorizontalScrollView scrollView, int l, int t, int ol, int ot);
    }

    public static interface OnDrawChangedListener{
        public void onDrawChanged(int tabWidth, int left, int right);
    }

    public static interface OnTabReselectedListener {
    }

    public OnCustomTabClickListener mOnCustomTabClickListener;

    public static interface OnCustomTabClickListener {

        public boolean onClickBeforeScrolled(View tabView, int index);

        public void onClick(View tabView);

    }

    public void setOnCustomTabClickListener(OnCustomTabClickListener onCustomTabClickListener) {
        this.mOnCustomTabClickListener = onCustomTabClickListener;
    }

    public HomeTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        setHorizontalScrollBarEnabled(false);

        mTabLayout = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Reads the line color (white by default), the line height (5 px by default) and the theme
        // applied to each tab (0 by default), then recycles the array.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.JhsExtendedTabIndicator, 0, 0);
        mPaint.setColor(typeArray.getColor(R.styleable.JhsExtendedTabIndicator_lineColor, Color.parseColor("#FFFFFF")));
        mLineHeight = typeArray.getDimensionPixelSize(R.styleable.JhsExtendedTabIndicator_lineHeight, 5);
        mTabStyle = typeArray.getResourceId(R.styleable.JhsExtendedTabIndicator_tab_style, 0);

        typeArray.recycle();
    }

    @Override
    protected void onScrollChanged(int l, int t, int pl, int pt) {
        super.onScrollChanged(l, t, pl, pt);
        // Passes every scroll of the strip, with its new and old offsets, to the registered
        // listener.
        if(mOnScrollChangedListener != null){
            mOnScrollChangedListener.onScrollChanged(this, l, t, pl, pt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener){
        mOnScrollChangedListener = listener;
    }

    public void setOnDrawChangedListener(OnDrawChangedListener listener){
        mOnDrawChangedListener = listener;
    }

    public HomeTabPageIndicator(Context context) {
        this(context, null);
    }

    public void setLineColor(int color) {
        mPaint.setColor(color);
    }

    public void setLineHeight(int height) {
        mLineHeight = height;
    }

    public OnTabReselectedListener mTabReselectedListener;

    public void setOnTabReselectedListener(final OnTabReselectedListener listener) {
        mTabReselectedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mViewPager == null) {
            return;
        }

        final int tabCount = mViewPager.getAdapter().getCount();

        if (tabCount == 0) {
            return;
        }

        // A page index past the end draws nothing this frame and reselects the last tab instead.
        if (mCurrentPage >= tabCount) {
            setCurrentItem(tabCount - 1);
            return ;
        }

        float left;
        float right;

        final int leftPadding = getPaddingLeft();
        if (mTabLayout.getChildCount() == 0) {
            return;
        }
        TabView currentTabView = (TabView) mTabLayout.getChildAt(mCurrentPage);

        float tabWidthLine;
        // On the last tab the line covers only the tab's content, between its paddings. Between
        // pages the width blends the two content widths and adds the padding gap between them,
        // weighted 0 at offsets 0 and 1 and fully at 0.5. For example, a current tab 100 px wide
        // and a next tab 120 px wide, each with 11 px padding per side, at offset 0.5 give 78 ×
        // 0.5 + 98 × 0.5 + 22 × 0.5 × 2 = 110.
        if (mCurrentPage == tabCount - 1) {
            tabWidthLine = (currentTabView.getWidth() - currentTabView.getPaddingLeft() - currentTabView.getPaddingRight());
        } else {
            TabView nextTabView = (TabView) mTabLayout.getChildAt(mCurrentPage + 1);
            tabWidthLine = (currentTabView.getWidth() - currentTabView.getPaddingLeft() - currentTabView.getPaddingRight()) * (1.0f - mPositionOffset) + 
                          (nextTabView.getWidth() - nextTabView.getPaddingLeft() - nextTabView.getPaddingRight()) * mPositionOffset +
                          (currentTabView.getPaddingRight() + nextTabView.getPaddingLeft()) * (0.5f - Math.abs(mPositionOffset - 0.5f)) * 2.0f;
        }

        // The start is the sum of the preceding tab widths, plus the swiped share of the current
        // tab, plus its left padding; this assumes the tabs sit side by side without margins. With
        // the example above and no view padding, left = 0.5 × 100 + 11 = 61 and right = 171; at
        // offset 0 the line spans 11 to 89, the first tab's content.
        left = leftPadding;
        for (int i = 0; i <= mCurrentPage - 1; ++i) {
            TabView tabView = (TabView)mTabLayout.getChildAt(i);;
            left += tabView.getWidth();
        }
        left += mPositionOffset * currentTabView.getWidth() + currentTabView.getPaddingLeft();

        right= left + tabWidthLine;

        // The line sits inside the bottom padding and is mLineHeight tall.
        final float bottom = getHeight() - getPaddingBottom();
        final float top = bottom - mLineHeight;
        canvas.drawRect(left, top, right, bottom, mPaint);

        //只在首次绘制时通知一次Tab宽度及线条位置
        if(!mGetTabWidth){
            // Reports the current tab's full width and the line ends cut to whole pixels.
            int tabWidth = currentTabView.getWidth();
            if(mOnDrawChangedListener != null){
                mOnDrawChangedListener.onDrawChanged(tabWidth, (int)(left), (int)(right));
            }
            mGetTabWidth = true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int specMode = MeasureSpec.getMode(widthMeasureSpec);
        // An exact width makes the scroll view stretch its tab row to fill the viewport.
        final boolean lockedExpanded = specMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int childCount = mTabLayout.getChildCount();
        // With more than two tabs each tab is capped at 45% of the width, and with two tabs at
        // half; e.g. 1080 px and five tabs give 486 px. A single tab or an unbounded width leaves
        // tabs uncapped.
        if (childCount > 1 && (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                mMaxTabWidth = (int)(MeasureSpec.getSize(widthMeasureSpec) * TAB_WIDTH_LIMIT);
            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            mMaxTabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        // When an exact width changes, the selected tab is applied again so the strip scrolls to
        // center it at the new size.
        if (lockedExpanded && oldWidth != newWidth && mViewPager != null) {
            // Fill view mode change.
            setCurrentItem(mSelectedTabIndex);
        }
    }

    public void animateToStart() {
        smoothScrollTo(0, 0);
    }

    public void animateToTab(final int position) {
        animateToTab(position, false);
    }
    
    public void animateToTab(final int position, final boolean scrollToCenterImmediately) {
        // position must name an existing tab; the view is looked up now, but its bounds are read
        // later when the posted runnable runs after layout.
        final View tabView = mTabLayout.getChildAt(position);
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }

        mTabSelector = new Runnable() {
            public void run() {
                // Centers the tab: tab left 500 px, tab width 200 px and strip width 1080 px give
                // 500 - (1080 - 200) / 2 = 60.
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                if (scrollToCenterImmediately) {
                    HomeTabPageIndicator.this.scrollTo(scrollPos, 0);
                } else {
                    HomeTabPageIndicator.this.smoothScrollTo(scrollPos, 0);
                }
                mTabSelector = null;
            }
        };
        post(mTabSelector);
    }

    public int getScrollState() {
        return mScrollState;
    }
    
    public boolean canScrollLeft() {
        if (mTabLayout == null) {
            return false;
        }
        View lastTabView = mTabLayout.getChildAt(mTabLayout.getChildCount() - 1);
        if(lastTabView == null){
            return false;
        }

        // True while part of the last tab lies past the right edge of the visible area: scroll 0,
        // width 1080 and last tab right 1500 give true.
        if (HomeTabPageIndicator.this.getScrollX() + HomeTabPageIndicator.this.getWidth() < lastTabView.getRight()) {
            return true;
        } else {
            return false;
        }
    }

    public int getScrollRightEdge() {
        if (mTabLayout == null || mTabLayout.getChildAt(mTabLayout.getChildCount() - 1) == null) {
            return 0;
        }
        // Scroll position at which the last tab's right edge meets the view's right edge, e.g.
        // 1500 - 1080 = 420; negative when all tabs fit.
        return mTabLayout.getChildAt(mTabLayout.getChildCount() - 1).getRight() - HomeTabPageIndicator.this.getWidth();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTabSelector != null) {
            post(mTabSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing the runnable keeps a pending scroll from running while detached; the field is
        // kept so onAttachedToWindow can post it again.
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    private void addTab(int index, CharSequence text, int iconResId) {
        // Wraps the context in mTabStyle, so the tab's style attributes resolve against that
        // theme.
        final Context context = new ContextThemeWrapper(getContext(), mTabStyle);
        TabView tabView = new TabView(context);
        // The click listener switches the pager to this index.
        tabView.mIndex = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(mTabClickListener);
        tabView.setText(text);
        // From API 21 the tab's look is set in code: no background, 11 dp padding on each side,
        // centered 14 dp text, and a color list that follows the selected state set by
        // setCurrentItem.
        if (Build.VERSION.SDK_INT >= 21){
            tabView.setBackgroundDrawable(null);
            tabView.setPadding((int) (11 * (DisplayUtils.getDensity(getContext()))), 0, (int) (11 * (DisplayUtils.getDensity(getContext()))),  0);
            tabView.setClickable( true);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tabView.setTextColor(context.getResources().getColorStateList(R.color.jhs_home_indicator_text_color));
        }

        if (iconResId != 0) {
            tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
        // Zero width with weight 1 shares the row's width evenly among tabs when the row is
        // stretched to fill.
        mTabLayout.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // Kept so onPageSelected can tell a settled switch from one made during a swipe.
        mScrollState = arg0;

        if (mListener != null) {
            mListener.onPageScrollStateChanged(arg0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each swipe step moves the line by redrawing with the new page and offset.
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        invalidate();

        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {

        // When the pager is idle, no onPageScrolled call follows to move the line, so it snaps to
        // the new page here; during a swipe onPageScrolled already tracks it.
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
        // Binding the same pager again does nothing; a previous pager has its page listener
        // cleared before the new one's adapter is checked.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.setOnPageChangeListener(null);
        }
        PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        mViewPager = view;
        // This replaces any listener already on the pager, so outside code must register through
        // setOnPageChangeListener to keep receiving page events.
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Rebuilds every tab from the adapter; a null title becomes an empty label.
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
        // Pulls a saved index past the end back to the last tab: index 7 with 5 pages becomes 4.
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

    public void setCurrentItem(int item, boolean scrollToCenterImmediately) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // Moves the pager too, then marks only the matching tab as selected and scrolls to it; an
        // index with no tab selects no tab and starts no strip scroll.
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);

        final int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildAt(i);
            final boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (isSelected) {
                animateToTab(item, scrollToCenterImmediately);
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    class TabView extends TextView {
        public int mIndex;

        public TabView(Context context) {
            super(context, null, R.attr.vpiTabPageIndicatorStyle);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // A tab measured wider than the cap is measured again at exactly the cap width.
            if (mMaxTabWidth > 0 && getMeasuredWidth() > mMaxTabWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(mMaxTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        }

        public int getIndex() {
            return mIndex;
        }
    }

    public int getCurrentTabIndex() {
        // Reads the pager's own page rather than mSelectedTabIndex, and gives 0 before a pager is
        // bound.
        return mViewPager != null ? mViewPager.getCurrentItem() : 0;
    }
}
