package com.taobao.ju.android.compat.ui.scroll.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taobao.ju.android.compat.ui.scroll.TabLayout;
import com.taobao.ju.android.compat.ui.scroll.pager.PageIndicator;
import com.taobao.ju.android.compat.ui.scroll.pager.TabWidthProvider;
import com.taobao.ju.android.compat.ui.scroll.util.ScrollUtils;

/**
 * Horizontally scrolling strip of tabs kept in step with a ViewPager. Subclasses create the tab
 * views and supply the scroll range that is compared with a ScrollContainer parent.
 */
public abstract  class ScrollIndicator <T extends ScrollIndicatorItem> extends HorizontalScrollView implements PageIndicator {
	/**
	 * ViewPager handle the view paging.
	 */
    ViewPager viewPager;
    /**
     * Runnable be posted stand for scrolling.
     */
    Runnable pendingScroll;
    /**
     * OnTabClickListener
     */
    OnTabClickListener tabClickListener;
    /**
     * TabLongClickListener
     */
    OnTabLongClickListener tabLongClickListener;
    /**
     * OnTabReselectedListener
     */
    OnTabReselectedListener tabReselectedListener;
    /**
     * Layout of scroll tab.
     */
    private final LinearLayout tabLayout;
    /**
     * A listener for page changing.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    
    /**
     * selectedIndex
     */
    private int selectedIndex;
    /**
     * Animate.
     */
    private boolean animateOnEnter = true;
	/**
     * Value handed to the tab layout when it is created.
     */
    private float tabWidthUnits = 5.5f;
    
    private static final CharSequence EMPTY_TITLE = "";
    
    public ScrollIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The layout is built once, with the value tabWidthUnits has at this point, so changing
        // that field later does not affect this layout.
        tabLayout = new TabLayout(context, tabWidthUnits);
        addView(tabLayout, new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// The viewport is filled only when the width is exact. Tabs then stretch across a
    	// fixed-width host but keep their own width under wrap_content.
    	final boolean lockedExpanded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);
    	
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        // A new exact width moves the tabs, so the selected tab is scrolled back into view.
        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrolled) position
            setCurrentItem(selectedIndex);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A scroll queued before attach, or removed on detach, is posted again so the selected tab
        // still scrolls into view once the view is live.
        if (pendingScroll != null) {
            post(pendingScroll);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The queued scroll is removed so it cannot run while detached. The runnable is kept so it
        // can be posted again on reattach.
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
    } 

    /**
     * At most one scroll is queued at a time; any earlier one is removed before this one is
     * posted. The tab view is null when the index has no child.
     */
    private void scrollToTab(int tabIndex) {
        final View tabView = tabLayout.getChildAt(tabIndex);

        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }

        pendingScroll = new ScrollToTabRunnable(this, tabView);

        post(pendingScroll);
    }
    
    /**
     * Add a single tab to layout.
     * @param index a tab page be added to.
     * @param text a title be set on a tab page.
     * @param iconResId a drawable resource id be used while setting up a drawable of a tab.
     */
    private void addTab(int index, CharSequence text, int iconResId) {
        final T tabView = createTab(getContext(), index);
        tabView.setIndex(index);
        tabView.setFocusable(true);
        tabView.setOnClickListener(tabClickHandler);
        tabView.setOnLongClickListener(tabLongClickHandler);
        tabView.setTitle(text, iconResId);
        // Zero width with weight 1 makes the tabs share spare width equally when the viewport is
        // filled.
        tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    	if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    	if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * The order matters. The old tab hears the new position before selectedIndex changes, then the
     * pager and tab states update, then the new tab is told, and the outside listener is called
     * last.
     */
    @Override
    public void onPageSelected(int position) {
    	notifyTabPageSelected(position);
    	setCurrentItem(position);
        notifyTabSelected(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    /**
     * This reads selectedIndex, so it must run before selectedIndex is overwritten.
     */
    private void notifyTabPageSelected(int position) {
		final T oldTab = getTab(selectedIndex);
		if (oldTab != null) {
			oldTab.onTabPageSelected(position);
		}
	}
    
	/**
	 * The new tab updates its selection look unless a ScrollContainer parent has pulled the
	 * indicator at least getScrollRange() from the top. Without such a parent it always updates.
	 */
	private void notifyTabSelected(int position) {
		final T tab = getCurrentTab();
        if (tab != null) {
            boolean isInFront = false;
            ViewGroup parent = (ViewGroup) getParent();
            if (parent instanceof ScrollContainer) {
            	ScrollContainer scrollContainer = (ScrollContainer) parent;
            	isInFront = scrollContainer.getIndicatorPullDistanceFromTop() >= getScrollRange();
            }
            
            if (!isInFront) {
            	tab.updateSelection();
			}
            tab.onTabPageSelected(position);
        }
	}

    /**
     * Establish a ViewPager that this ScrollIndicator should track.
     * @param view a ViewPager has constituted.
     */
    public void setViewPager(ViewPager view) {
    	// Passing the same pager again does nothing. A pager with no adapter is not adopted, but
    	// the previous pager has already lost its page-change listener by then.
    	if (viewPager != view) {
            if (viewPager != null) {
                viewPager.setOnPageChangeListener(null);
            }
            if (view.getAdapter() != null) {
                viewPager = view;
                view.setOnPageChangeListener(this);
                populateTabs();
            }
        }
    }
    
    /**
     * Create tabs belonging to layout.
     */
    public void populateTabs() {
    	// Every tab is rebuilt from the adapter, with old tabs removed first so repeated calls do
    	// not duplicate them. viewPager must already be set.
    	this.tabLayout.removeAllViews();
    	final PagerAdapter adapter = viewPager.getAdapter();
    	final TabWidthProvider widthProvider = adapter instanceof TabWidthProvider ? (TabWidthProvider) adapter : null;
    	final int adapterCount = adapter.getCount();

        for (int i = 0; i < adapterCount; i++) {
            // A null title becomes an empty one, so every tab gets a non-null title.
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
            	title = EMPTY_TITLE;
            }
            // getTabWidth(i) is passed in addTab's iconResId slot. Adapters that are not a
            // TabWidthProvider pass 0.
            addTab(i, title, widthProvider != null ? widthProvider.getTabWidth(i) : 0);
        }
        
        if (selectedIndex >= adapterCount) {
        	selectedIndex = adapterCount - 1;
        }
        
        setCurrentItem(selectedIndex);
    }
    
    /**
     * Set current item of view pager.
     */
    public void setCurrentItem(int pageIndex) {
    	// Without a pager nothing changes, and selectedIndex keeps its old value.
    	if (viewPager != null) {
    		notifyTabPageSelected(pageIndex);
			selectedIndex = pageIndex;
			viewPager.setCurrentItem(pageIndex);
		
	        // Exactly one tab is marked selected and only that tab gets a scroll queued. An index
	        // outside the tab range leaves every tab unselected and queues no scroll.
	        final int tabCount = this.tabLayout.getChildCount();
	        for (int i = 0; i < tabCount; i++) {
	            final View child = tabLayout.getChildAt(i);
	            child.setSelected(i == pageIndex);
	            if (i == pageIndex) {
	                scrollToTab(pageIndex);
	            }
	        }
    	}
    }
    
    /**
     * A listener for the page changes.
     * @param listener Implement an {@link ViewPager.OnPageChangeListener}
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    	this.pageChangeListener = listener;
    }
    
    /**
     * A listener for the tab click events.
     * @param listener Implement an {@link OnTabClickListener}
     */
    public void setOnTabClickListener(OnTabClickListener listener) {
    	this.tabClickListener = listener;
    }
    
	/**
	 * A listener for the tab longClick events.
	 * @param listener Implement an {@link OnTabLongClickListener}
	 */
	public void setOnTabLongClickListener(OnTabLongClickListener listener) {
		this.tabLongClickListener = listener;
	}
	
    /**
     * Sets the {@link OnTabReselectedListener}.
     * @param tabReselectedListener Implement an {@link OnTabReselectedListener}
     */
    public void setOnTabReselectedListener(OnTabReselectedListener tabReselectedListener) {
        this.tabReselectedListener = tabReselectedListener;
    }
    
    /**
     * 
     * @return the item has been chosen.
     */
    public T getCurrentTab() {
        // Uses the pager's current item, not selectedIndex. Returns null when no pager is set.
        if (viewPager != null) {
            return getTab(viewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * 
     * @return current index of tab.
     */
    public int getCurrentTabIndex() {
    	// Returns 0 when no pager is set, which looks the same as the first page.
    	return viewPager != null ? viewPager.getCurrentItem() : 0;
    }
    
    /**
     * The unchecked cast relies on the strip holding only T views added by addTab.
     */
    public T getTab(int index) {
        final ViewGroup tabStrip = this.getTabLayout();
        if (tabStrip == null) {
            return null;
        }

        if (index >= 0 && index <= tabStrip.getChildCount()) {
            return (T) tabStrip.getChildAt(index);
        }
        return null;
    }
    /**
     * @return number of tabs in this host
     */
    public int getTabSize() {
        final ViewGroup tabStrip = this.getTabLayout();
        return tabStrip != null ? tabStrip.getChildCount() : 0;
    }
    
    public int getPageCount() {
    	return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }
    
    public LinearLayout getTabLayout() {
    	return tabLayout;
    }

    /**
     * Sets whether tabs animate on enter.
     * The default is <code>true</code>.
     * @param animateOnEnter <code>true</code> to enable the animation, <code>false</code> to disable it.
     */
    public void setAnimateOnEnter(boolean animateOnEnter) {
        this.animateOnEnter = animateOnEnter;
    }

    /**
     * @return <code>true</code> if tabs will animate in, <code>false</code> if not
     * @see #setAnimateOnEnter(boolean)
     */
    public boolean isAnimateOnEnter() {
        return animateOnEnter;
    }

    /**
     * Returns a reference to the {@link ViewPager} this host is bound to.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }
	
	public int getCurrentPage(){
		return viewPager != null ? viewPager.getCurrentItem() : 0;
	}
    
    /**
     * Handles clicks on a tab.
     */
    private final View.OnClickListener tabClickHandler = new TabClickListener(this);

    /**
     * Handles long clicks on a tab.
     */
    private final View.OnLongClickListener tabLongClickHandler = new TabLongClickListener(this);
	
	/**
     * Interface definition for a callback to be invoked when a tab is long clicked.
     */
	public static interface OnTabLongClickListener {
		/**
         * Called when a tab has been long clicked.
         * @param position Position of the tab.
         * @param v View that was clicked.
         */
		public boolean onTabLongClick(int position, View v);
	}
    
    /**
     * Interface definition for a callback to be invoked when a tab is clicked.
     */
    public static interface OnTabClickListener {
        /**
         * Called when a tab has been clicked.
         * @param v View that was clicked.
         */
        public void onTabClick(View v);
    }

    /**
     * Interface definition for a callback to be invoked when the
     * currently selected item has been 'reselected'.
     */
    public interface OnTabReselectedListener {
        /**
         * Called when a reselection has occurred.
         * @param position Position of the re-selected item in the pager.
         */
        public void onTabReselected(int position);
    }
    
    /**
     * A set a {@link Drawable} to represent the divider between each tab. See LinearLayout#setDividerDrawable.
     * @param drawable Divider for tabs.
     */
    public void setDividerDrawable(Drawable drawable) {
    	if (tabLayout != null) {
    		tabLayout.setDividerDrawable(drawable);
		}
    }
    
    /**
     * Called once per page by populateTabs. The index, listeners and title are set on the returned
     * view afterwards.
     */
    public abstract T createTab(Context context, int index);

    /**
     * Compared with the pull distance of a {@link ScrollContainer} parent.
     *
     * @return The scroll range available to the host of indicators.
     */
    public abstract int getScrollRange();

    /**
     * Returns whether the host can handle the supplied view.
     *
     * @param scrollableView
     * @return Whether the scroller is able to respond to touch events for the supplied {@link View}.
     */
    public boolean canHandleChild(ViewGroup scrollableView) {
        // Check to see if the view is one of those we can handle scrolling
        return ScrollUtils.canHandle(this, scrollableView);
    }

    public int getModifiedMeasuredHeight() {
        return getMeasuredHeight();
    }
}
