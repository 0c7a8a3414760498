/*
 * Horizontally scrolling tab strip bound to a ViewPager, where a CategoryTabAdapter supplies one
 * tab per category, each with a title and a selected/normal icon pair. setViewPager registers the
 * strip as the pager's page-change listener and rebuilds the tabs through notifyDataSetChanged.
 * Pager scroll callbacks store the current page and offset, and onDraw turns them into an
 * underline that slides and stretches between tabs. setCurrentItem keeps the pager, each tab's
 * selected state and the strip's scroll position in step, scrolling through a posted runnable that
 * is cancelled on detach and posted again on attach.
 */
package com.taobao.ju.android.category.widget.indicator;

import com.taobao.ju.android.category.R;

import android.content.Context;
import android.content.res.ColorStateList;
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
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.category.CategoryTabAdapter;
import com.taobao.ju.android.category.widget.PageIndicator;
import com.taobao.ju.android.common.jui.page.IcsLinearLayout;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 *指示条
 */
public class CategoryTabPageIndicator extends HorizontalScrollView implements PageIndicator {

    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * 空的title
     */
    private static final CharSequence EMPTY_TITLE = "";
    
    /**
     * Pending scroll-to-tab task, kept so that a newer request or a detach can cancel it and an
     * attach can post it again.
     */
    Runnable mTabSelector;
    
    private final View.OnClickListener mTabClickListener = new TabClickListener(this);
    
    /**
     * tab内容控件
     */
    private final IcsLinearLayout mTabLayout;

    ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    /**
     * xml 控制
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLineHeight = 0; 
	/**
	 * 判断子view是否已经获取到矩形，开始划线
	 */
    private boolean mGetTabWidth = false;
    /**
     * 滑动监听
     */
    private OnScrollChangedListener mOnScrollChangedListener;

	/**
	 * 划线监听
	 */
    private OnDrawChangedListener mOnDrawChangedListener;

	private ColorStateList mTextColorStateList;

    /**
     * Width cap for each tab, set in onMeasure and read by TabView.onMeasure; -1 turns the cap
     * off.
     */
    private int mMaxTabWidth;

    /**
     * Index last passed to setCurrentItem; notifyDataSetChanged clamps it into the new tab range
     * and onMeasure re-applies it.
     */
    private int mSelectedTabIndex;
	
	/**
	 * 滑动状态
	 */
	private int mScrollState;
	/**
	 * Theme resource from the tab_style attribute, wrapped around each new tab's context in
	 * addTab.
	 */
	private int mTabStyle = 0;
	  /**
     * 单位（屏幕宽度/375）**/
    private float mUnitSize;
	public CategoryTabPageIndicator(Context context) {
		this(context, null);
	}

	public CategoryTabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		
		setHorizontalScrollBarEnabled(false);
        // Scale factor against a 375-wide design: on a 750 px wide screen it is 2.0, so each tab
        // is 132 px wide and its title 29 px.
        mUnitSize = DisplayUtils.getScreenWidth(context) / 375f;
		mTabLayout = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
		addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JhsExtendedTabIndicator , 0 , 0);
		mPaint.setColor(typedArray.getColor(R.styleable.JhsExtendedTabIndicator_lineColor, Color.parseColor("#FFFFFF")));
		mLineHeight = typedArray.getDimensionPixelSize(R.styleable.JhsExtendedTabIndicator_lineHeight, 5);
        mTabStyle = typedArray.getResourceId(R.styleable.JhsExtendedTabIndicator_tab_style, 0);


		typedArray.recycle();
	}

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwards every scroll of the strip, with the same arguments, to the optional listener.
        if (mOnScrollChangedListener !=null) {
            mOnScrollChangedListener.onScrollChanged(this , l , t, oldl ,oldt);
        }
    }
    
    public void setOnScrollChangedListener(OnScrollChangedListener l){
    	mOnScrollChangedListener = l;
    }
    
    public void setOnDrawChangedListener(OnDrawChangedListener l) {
    	mOnDrawChangedListener = l;
    }
    
    OnCustomTabClickListener mOnCustomTabClickListener;
	OnTabReselectedListener mTabReselectedListener;
    
    public interface OnScrollChangedListener{
    	void onScrollChanged(HorizontalScrollView view, int l, int t, int oldl, int oldt);
    }
    
    public interface OnDrawChangedListener {
    	void onDrawChanged(int width, int left, int right);
    }
    
    public interface OnTabReselectedListener {
    	void onTabReselected(int position);
    }
    
    public void setOnCustomTabClickListener(OnCustomTabClickListener listener) {
        mOnCustomTabClickListener = listener;
    }
    
    public interface OnCustomTabClickListener {
        void onClickBeforeScrolled(View tabView, int tabIndex);
        void onClick(View tabView);
    }

    public void setLineColor(int color){
    	mPaint.setColor(color);
    }

    public void setLineHeight(int height){
    	mLineHeight = height;
    }
    
    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
    	mTabReselectedListener = listener;
    }
    
    /**
     * Page and scroll fraction written by onPageScrolled, or reset by onPageSelected when idle;
     * onDraw places the underline from them.
     */
    private int mCurrentPage;
    private float mPositionOffset;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // No underline is drawn until setViewPager has bound a pager and its adapter has pages.
        if(mViewPager == null){
            return;
        }
        final int tabCount = mViewPager.getAdapter().getCount();
        if (tabCount == 0) {
            return;
        }

        // When pages have shrunk so the stored page is past the end, the last page is selected
        // instead and this frame draws nothing.
        if (mCurrentPage >= tabCount) {
            setCurrentItem(tabCount - 1);
            return;
        }

        int paddingLeft = getPaddingLeft();

        // Tabs exist only when the adapter is a CategoryTabAdapter, so without children there is
        // nothing to measure the line against.
        if (mTabLayout.getChildCount() == 0) {
        	return;
        }
        
        TabView currentTab = (TabView) mTabLayout.getChildAt(mCurrentPage);
        final float currentPageWidth;
        // On the last page the underline spans the tab's content width, which is its width minus
        // left and right padding.
        if (mCurrentPage == tabCount -1) {
		    currentPageWidth = currentTab.getWidth() - currentTab.getPaddingLeft() - currentTab.getPaddingRight();
		} else {
		    TabView nextTab = (TabView) mTabLayout.getChildAt(mCurrentPage + 1);
		    // Between pages the two content widths are blended by the offset, and the padding gap
		    // between the tabs is added, scaled by a tent that peaks at offset 0.5: with 66-wide
		    // tabs and 1 px padding, offset 0.5 gives 32 + 32 + 2 = 66.
		    currentPageWidth = (nextTab.getWidth() - nextTab.getPaddingLeft() - nextTab.getPaddingRight()) * mPositionOffset +
		                (currentTab.getWidth() - currentTab.getPaddingLeft() - currentTab.getPaddingRight()) * (1.f - mPositionOffset) +
		                ((currentTab.getPaddingRight() + nextTab.getPaddingLeft()) * 2.0F * (0.5F - Math.abs(mPositionOffset -0.5f)));
		}

        // The left edge is the strip padding plus the widths of all earlier tabs, shifted by
        // offset times the current tab width plus its left padding: page 2 at offset 0.5 with
        // 66-wide tabs gives 132 + 33 + 1 = 166.
        float currentPageLeftPadding = paddingLeft;
		for(int i = 0 ; i <= mCurrentPage - 1; i++) {
		    TabView tabView = (TabView) mTabLayout.getChildAt(i);
			currentPageLeftPadding += tabView.getWidth();
		}
		
		float currentPageLeft = currentPageLeftPadding + (mPositionOffset * currentTab.getWidth() 
		            + currentTab.getPaddingLeft());
		float currentPageRight = currentPageLeft + currentPageWidth;
		// The line rests on the bottom edge, above any bottom padding, and is mLineHeight pixels
		// tall.
		float tabHeight = getHeight() - getPaddingBottom();
		canvas.drawRect(currentPageLeft, tabHeight - mLineHeight, currentPageRight, tabHeight, mPaint);
		
		// The draw listener hears only the first drawn underline, getting the tab width and the
		// line's left and right edges truncated to ints; the flag is never reset here.
		if (!mGetTabWidth) {
			int tabWidth = currentTab.getWidth();
			if (mOnDrawChangedListener != null) {
				mOnDrawChangedListener.onDrawChanged(tabWidth, (int)currentPageLeft, (int)currentPageRight);
			}
			mGetTabWidth = true;
		}
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact width makes the scroll view stretch its child to fill the viewport.
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int childCount = mTabLayout.getChildCount();
        // With more than one tab and a bounded width, the cap is 45% of that width for three or
        // more tabs and half of it for two; a 400 px width gives 180 or 200.
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                mMaxTabWidth = (int)(MeasureSpec.getSize(widthMeasureSpec) * 0.45f);
            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            mMaxTabWidth = -1;
        }

        // The widths are compared around the super call, so a resize in exact mode selects the
        // current tab again and posts a new scroll to it.
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (lockedExpanded && oldWidth != newWidth && mViewPager != null) {
            // Re-apply the selection when the measured width has changed.
            setCurrentItem(mSelectedTabIndex);
        }
    }
    
    /**
     * 滑动到start
     */
    public void animateToStart() {
    	smoothScrollTo(0, 0);
    }
    
    public void animateToTab(int position) {
    	animateToTab(position, false);
    }
    
    public void animateToTab(int position, boolean instant) {
        final View tabView = mTabLayout.getChildAt(position);
        // Any earlier pending scroll is cancelled so only the newest request runs; the runnable
        // gets the target view, which is null for an index outside the tabs, and the instant flag.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new ScrollToTabRunnable(this, tabView, instant);
        post(mTabSelector);
    }
    
    public int getScrollState () {
    	return mScrollState;
    }

    /**
     * 是否可以向左滑动
     */
    public boolean canScrollLeft() {
		// True while the last tab's right edge lies past scrollX plus width: at scrollX 0, width
		// 375 and a last-tab right of 700 it is true; false with no tabs.
		if (mTabLayout != null && mTabLayout.getChildAt(mTabLayout.getChildCount() - 1) != null) {
			return getScrollX() + getWidth() < mTabLayout.getChildAt(mTabLayout.getChildCount() - 1).getRight();
		}
		return false;
    }


    /**
     * 获得tab总的右边值-滑动控件的宽度
     */
    public int getScrollRightEdge(){
        // In the same case this gives 700 - 375 = 325; it gives 0 with no tabs and a negative
        // value when every tab fits.
        if(mTabLayout != null && mTabLayout.getChildAt(mTabLayout.getChildCount() - 1) != null){
            return  mTabLayout.getChildAt(mTabLayout.getChildCount() - 1).getRight() - getWidth();
        }
        return 0;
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
		// The field stays set after the callbacks are removed, so onAttachedToWindow can post the
		// same task again.
		if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
	}
    
    private void addTab(int index, CharSequence title, CategoryMO mo, int iconResId, boolean isLast) {
    	// Each tab is built on its own themed context from tab_style, so the TabView children pick
    	// up that theme.
    	Context context = new ContextThemeWrapper(getContext(), mTabStyle);
        TabView tabView = new TabView(context);
        tabView.mIndex = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(mTabClickListener);
        tabView.setTitleText(title);
        // Sizes scale with mUnitSize: one unit of side padding, 14.5 units of text, a fixed
        // 66-unit width, and a 40-unit right margin on the last tab only.
        tabView.setPadding((int)mUnitSize, 0, (int)mUnitSize, 0);
        tabView.setTitleTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(14.5 * mUnitSize));

        // The background removal and the title color apply only from Lollipop on; the color comes
        // from setTabTextColor when one is set, otherwise from the default selector resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabView.setBackgroundDrawable(null);
            tabView.setClickable(true);

            if (mTextColorStateList != null){
                tabView.setTitleColor(mTextColorStateList);
            } else {
                tabView.setTitleColor(context.getResources().getColorStateList(R.color.jhs_category_indicator_text_color));
            }
        }

        if (iconResId != 0) {
        	tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
        
        // Icon URLs are set only for categories that carry extend data.
        if(mo != null && mo.extend != null){
        	tabView.setIcomUrl(mo.extend.selectIconUrl, mo.extend.unSelectIconUrl);
        }
        
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(66f * mUnitSize),
                LinearLayout.LayoutParams.MATCH_PARENT);
        if (isLast) {
            params.rightMargin = (int)(40f * mUnitSize);
        }
        mTabLayout.addView(tabView, params);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The stored state lets onPageSelected tell a jump made while idle from one made during a
        // drag.
        mScrollState = state;
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        // Each scroll step records page and offset and redraws, which animates the underline.
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
    	// During a drag or settle, onPageScrolled already moves the underline, so only when idle
    	// is it snapped to the page here with zero offset.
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
        // Binding the same pager again is ignored; a different pager first detaches this strip
        // from the old pager, and a pager without an adapter then throws IllegalStateException.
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
        // The pager holds a single listener, so outside code that wants page events registers
        // through this class's setOnPageChangeListener, which forwards each event.
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Requires a bound pager. All tabs are rebuilt from scratch, and only a CategoryTabAdapter
        // produces tabs, each with its title, its category and a last-tab flag.
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        
        if (adapter != null && adapter instanceof CategoryTabAdapter) {
            CategoryTabAdapter categoryAdapter = (CategoryTabAdapter)adapter;
            int count = categoryAdapter.getCount();
            for (int i = 0; i < count; i++) {
                CharSequence title = categoryAdapter.getPageTitle(i);
                if (title == null) {
                    title = EMPTY_TITLE;
                }
                addTab(i, title,categoryAdapter.getCategoryByIndex(i), 0, i == count - 1);
            }
            // The kept selection is clamped into range: with 3 tabs, index 5 becomes 2; with none
            // it goes to -1 and then to 0.
            if (mSelectedTabIndex >= count) {
                mSelectedTabIndex = count -1;
            }

            if(mSelectedTabIndex < 0) {
            	mSelectedTabIndex = 0;
            }
        }
        // This runs for any adapter type, so the pager is moved to the kept index even when no
        // tabs were built.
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
    
    public IcsLinearLayout getTabLayout() {
		return mTabLayout;
	}

    public void setCurrentItem(int item, boolean instant) {
        // Throws until setViewPager has run. The pager moves first, then only the matching tab is
        // marked selected and scrolled to; an index outside the tabs leaves none selected and
        // starts no scroll.
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);

        final int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildAt(i);
            final boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (isSelected) {
                animateToTab(item, instant);
            }
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }
    
    /**
     * The list is stored for tabs built later and applied to the existing ones; null clears it for
     * future tabs but leaves current titles unchanged.
     */
    public void setTabTextColor(ColorStateList colorStateList) {
    	mTextColorStateList = colorStateList;

        if (mTextColorStateList == null || mTabLayout == null){
            return;
        }

    	int tabCount = mTabLayout.getChildCount();
    	for(int i = 0 ; i < tabCount ; i++){
    		View view = mTabLayout.getChildAt(i);
            if(view != null && view instanceof TabView){
                ((TabView) view).setTitleColor(mTextColorStateList);
            }
    		
    	}
    }
    
    /**
     * Reads the pager's page, not mSelectedTabIndex, and returns 0 when no pager is bound.
     */
    public int getCurrentTabIndex() {
    	int currentIndex = 0;
    	if (mViewPager != null) {
    		currentIndex = mViewPager.getCurrentItem();
    	}
    	
    	return currentIndex;
    }

    /**
     * A tab cell: two 24-unit icons, selected and normal, stacked at the same spot near the top,
     * with the title in a 20-unit row 34 units down; selection swaps which icon shows.
     */
    public class TabView extends FrameLayout {
        private int mIndex;

        public JuImageView mSelectIcon;
        public JuImageView mNormalIcon;
        public TextView mTitle;
        public String mSelectUrl;
        public String mNormalUrl;

        public TabView(Context context) {
            super(context, null, R.attr.vpiTabPageIndicatorStyle);
            initView(context, R.attr.vpiTabPageIndicatorStyle);
        }

        public void initView(Context context, int baseTabStyle) {

            mSelectIcon = new JuImageView(context);
            LayoutParams iconParams= new LayoutParams((int) (24f * mUnitSize),
                    (int)(24f * mUnitSize));
            iconParams.gravity = Gravity.CENTER_HORIZONTAL;
            iconParams.topMargin = (int)(5f * mUnitSize);
            addView(mSelectIcon, iconParams);
            mSelectIcon.setVisibility(View.INVISIBLE);

            mNormalIcon = new JuImageView(context);
            LayoutParams normalIconParams= new LayoutParams((int) (24f * mUnitSize),
                    (int)(24f * mUnitSize));
            normalIconParams.gravity = Gravity.CENTER_HORIZONTAL;
            normalIconParams.topMargin = (int)(5f * mUnitSize);
            addView(mNormalIcon, normalIconParams);

            mTitle = new TextView(context, null, baseTabStyle);
            mTitle.setGravity(Gravity.CENTER);
            mTitle.setPadding(0, 0, 0, 0);
            LayoutParams titleParams= new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)(20f * mUnitSize));
            titleParams.topMargin = (int)(34f * mUnitSize);

            addView(mTitle, titleParams);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The tab is measured normally first, and if the result exceeds the strip's cap it is
            // measured again at exactly the cap: a 200-wide tab under a 180 cap ends at 180.
            if (mMaxTabWidth > 0 && getMeasuredWidth() > mMaxTabWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(
                        mMaxTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        }

        @Override
        public void dispatchSetSelected(boolean selected) {
            // Selection reaches the title through its own setSelected so its color list can switch
            // state, and the two icons swap visibility.
            super.dispatchSetSelected(selected);
            
            if(mTitle != null){
            	mTitle.setSelected(selected);
        	}
            if(mSelectIcon != null && mNormalIcon != null){
            	if(selected){
            		mSelectIcon.setVisibility(View.VISIBLE);
            		mNormalIcon.setVisibility(View.INVISIBLE);
            	} else {
            		mSelectIcon.setVisibility(View.INVISIBLE);
            		mNormalIcon.setVisibility(View.VISIBLE);
            	}
            }
        }

        public int getIndex() {
            return mIndex;
        }

        public JuImageView getSelectIcon() {
			return mSelectIcon;
		}
		
		public JuImageView getNormalIcon() {
			return mNormalIcon;
		}


		public TextView getTitle() {
			return mTitle;
		}
		
		public void setTitleColor(ColorStateList colorStateList) {
			if(mTitle != null){
				mTitle.setTextColor(colorStateList);
			}
		}

        public void setTitleText(CharSequence text) {
            if (mTitle != null) {
                mTitle.setText(text);
            }
        }
        
        public void setIcomUrl(String selectUrl, String normalUrl) {
        	mSelectUrl = selectUrl;
        	mNormalUrl = normalUrl;
        	
        	if (mNormalIcon != null) {
        		mNormalIcon.setImageUrl(mNormalUrl);
        	}
        	if (mSelectIcon != null) {
        		mSelectIcon.setImageUrl(mSelectUrl);
        	}
        }

        public void setTitleTextSize(int unit, float size){
        	if(mTitle != null){
        		mTitle.setTextSize(unit, size);
        	}
        }

        public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom){
            if (mTitle != null){
                mTitle.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            }
        }
    }
}
