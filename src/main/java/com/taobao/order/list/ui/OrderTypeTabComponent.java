/*
 * Drives a horizontally scrolling row of order-type tabs that lives in the activity layout.
 * bindData stores the TemplateItem list. It then builds one HorizontalTextView per item, or only
 * restyles the tabs when the view count already matches; tabs are matched by their code. A click
 * or setSelectTab calls selectTab, which records the choice, restyles the tabs, tells the listener
 * the old and new indexes, and posts a scroll toward the chosen tab. selectedItem and
 * selectedIndex are shared by binding and selection, and makeView must run before either.
 */
package com.taobao.order.list.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.ju.android.order.R;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.track.OrderLog;
import com.taobao.order.list.listener.OnChangeSelectStatusListener;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.order.list.widget.HorizontalTextView;
import com.taobao.order.template.TemplateItem;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeTabComponent  extends AbsHolder implements View.OnClickListener{

    /**
     * Package-visible so TabScrollRunnable can scroll it.
     */
    HorizontalScrollView scrollView;
	private LinearLayout typeLayout;
	private OnChangeSelectStatusListener selectStatusListener;
	private List<TemplateItem> tabItems;
	private List<HorizontalTextView> tabViews;
	/**
	 * -1 means no tab is selected yet, so the first selection always passes selectTab's
	 * unchanged-index check.
	 */
	private int selectedIndex = -1;
	private TemplateItem selectedItem;
	/**
	 * Window width in pixels, read once in makeViewInternal and used as the visible width when
	 * deciding whether to scroll.
	 */
	private int screenWidth;
    private AbsActivity activity;

	public OrderTypeTabComponent(AbsActivity context) {
        super(context);
        this.activity = context;
    }

    public void setVisibility(int visibility){
		if(scrollView != null){
			this.scrollView.setVisibility(visibility);
		}
	}
	
	/***********************************************************************************
	 * 
	 * @方法名称:refreshTabs
	 * @方法功能:更新tab显示
	 * @param
	 * @return void
	 * @异常
	 * *********************************************************************************
	 */
	private void refreshTabs() {
		// When nothing is selected yet, the first item is used; an empty tabItems leaves it null.
		TemplateItem selected;
		if (selectedItem != null) {
			selected = selectedItem;
		} else {
			selected = tabItems.isEmpty() ? null : tabItems.get(0);
		}
		// A size mismatch means the item list changed shape, so the views are rebuilt; equal sizes
		// reuse the views and only restyle them.
		if (tabViews == null || tabItems == null || tabViews.size() != tabItems.size()) {
			rebuildTabs(selected);
	    } else {
	    	highlightTab(selected);
	    }
	}
	
	/***********************************************************************************
	 * 
	 * @方法名称:highlightTab
	 * @方法功能:选中某个tab
	 * @param @param selected
	 * @return void
	 * @异常
	 * *********************************************************************************
	 */
	private void highlightTab(TemplateItem selected) {
		 // update tab title
        for (int i = 0; i < tabItems.size(); i++) {
        	TemplateItem tab = tabItems.get(i);
			HorizontalTextView view = tabViews.get(i);
        	// Tabs are compared by code, so selected must be non-null and every item needs a
        	// non-null code.
        	if (tab.code.equals(selected.code)) {
        		bindTab(view, tab, true);
        	} else {
        		bindTab(view, tab, false);
        	}
        }
	}
	
	/***********************************************************************************
	 * 
	 * @方法名称:bindTab
	 * @方法功能:绑定tab的布局和不同样式
	 * @param @param tabView
	 * @param @param tab
	 * @param @param selected
	 * @return void
	 * @异常
	 * *********************************************************************************
	 */
	private void bindTab(HorizontalTextView tabView, TemplateItem tab,
			boolean selected) {
		tabView.setText(tab.text);
		tabView.setContentDescription(tab.text);
		tabView.setTag(tab);
		if (selected) {
			// highlight selected tab
			tabView.setIsHorizontalLine(true);
			tabView.setTextColor(activity.getResources().getColor(
					R.color.order_list_tab_select_tv));
		} else {
			tabView.setIsHorizontalLine(false);
			tabView.setTextColor(activity.getResources().getColor(
					R.color.order_list_tab_normal_tv));
		}
	}

	/***********************************************************************************
	 * 
	 * @方法名称:rebuildTabs
	 * @方法功能:重新建立tab布局
	 * @param @param selected
	 * @return void
	 * @异常
	 * *********************************************************************************
	 */
	private void rebuildTabs(TemplateItem selected) {
		// Each rebuild replaces the view list, so indexes in tabViews line up with tabItems again.
		tabViews = new ArrayList<HorizontalTextView>();
		typeLayout.removeAllViews(); // clear tabs
		for (int i = 0; i < tabItems.size(); i++) {
			TemplateItem tab = tabItems.get(i);
			HorizontalTextView textView = new HorizontalTextView(activity);
			textView.setIsVerticalLine(false);
			// Weight 1 lets the tabs share any spare width when together they are narrower than
			// the row.
			textView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
			textView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.order_btn_padding),
					0,mContext.getResources().getDimensionPixelSize(R.dimen.order_btn_padding) , 0);
			textView.setOnClickListener(this);
			textView.setHorizontalLineColor(activity.getResources().getColor(
					R.color.order_list_tab_select_tv));
			textView.setIsHorizontalLine(false);
			if (tab.code.equals(selected.code)) {
				// highlight selected tab
				bindTab(textView, tab, true);
			} else {
				bindTab(textView, tab, false);
			}
			typeLayout.addView(textView);
			tabViews.add(textView);
		}
	}

	private void scrollTabsBy(int x) {
		// new Handler() binds to the calling thread's looper, so this must run on a thread that
		// has one, normally the UI thread.
		new Handler().post(new TabScrollRunnable(this, x));
	}

	@Override
	public void onClick(View v) {
		// Each tab's tag is its TemplateItem, set in bindTab.
		TemplateItem tab = (TemplateItem) v.getTag();
		selectTab(tab, true);
	}
	
	private void selectTab(TemplateItem selected, boolean fireListener) {
		// The click is logged before any check, so picking the current tab again is still logged.
		OrderLog.onClick(new String[]{selected.code});
		// selectedItem is updated even when the index is unknown or unchanged, and refreshTabs
		// uses it on the next bind.
		this.selectedItem = selected;
		int nextSelectedIndex = OrderListUtils.getPositionByBasicInfo(tabItems,selected);
		if (nextSelectedIndex == -1 ||
				nextSelectedIndex == this.selectedIndex) { 
			return;
		}
		int contentWidth = 0;
		int prevWidth = 0;
		int scrollX = 0;
		// One pass sums the widths of the tabs left of the target (scrollX) and of all tabs
		// (contentWidth), and restyles each tab. The widths come from the last measure, so they
		// are 0 before the row has been measured.
		for (int i = 0; i < tabItems.size(); i++) {
			HorizontalTextView tabV = tabViews.get(i);
			int width = tabV.getMeasuredWidth();
			if (i < nextSelectedIndex) {
				scrollX += width;
			}
			contentWidth += width;
			if (nextSelectedIndex == i) {
				tabV.setIsHorizontalLine(true);
				tabV.setTextColor(activity.getResources().getColor(
						R.color.order_list_tab_select_tv));
				// fireListener is false when setSelectTab replaces an existing selection.
				if (selectStatusListener != null && fireListener) {
					selectStatusListener.onChangeSelectStatus(this.selectedIndex,
							i);
				}
			} else {
				tabV.setIsHorizontalLine(false);
				tabV.setTextColor(activity.getResources().getColor(
						R.color.order_list_tab_normal_tv));
			}
		}
		int selectedWidth = tabViews.get(nextSelectedIndex).getMeasuredWidth();
		// prevWidth is the left neighbour's width, counted only when the target is neither the
		// first nor the last tab.
		if (nextSelectedIndex > 0 && nextSelectedIndex != tabViews.size() - 1) {
			prevWidth = tabViews.get(nextSelectedIndex - 1).getMeasuredWidth();
		} 
		
		// Example: screen 1080, tabs before the target 900 wide, target 200 wide, gives delta =
		// 900 - (1080 - 200) = 20.
		int scrollDelta = scrollX - (screenWidth - selectedWidth);

		// 选中的订单类型有可能没有在当前显示区域，就需要滚动一段距离
		if (selectedIndex < nextSelectedIndex) {// 往右边找
			// Moving right scrolls only when the target, its left offset and its neighbour reach
			// past the screen; in the example 900 + 200 is already ≥ 1080. A first selection from
			// -1 always takes this branch.
			if (scrollX + selectedWidth + prevWidth >= screenWidth) {
				scrollTabsBy(scrollDelta);
			}
		} else {// 往左边找
			// Moving left scrolls when the content from the target's left edge onward is at least
			// a screen wide.
			if (contentWidth - scrollX >= screenWidth) {
				scrollTabsBy(scrollDelta);
			}
		}

		// The index is committed last, so the direction test above compares against the previous
		// index.
		selectedIndex = nextSelectedIndex;
	}

	public void setOnChangeSelectTypeListener(
			OnChangeSelectStatusListener selectStatusListener) {
		this.selectStatusListener = selectStatusListener;
	}

	public void setSelectTab(TemplateItem selected) {
		// A tab is selected when nothing is selected yet and the argument is non-null, or when a
		// non-empty code differs from the current one. Only that very first selection fires the
		// listener.
		if((selectedItem == null&&selected!=null)||(selected!=null&&!TextUtils.isEmpty(selected.code)&&(selectedItem != null
                &&!selected.code .equals(selectedItem.code )))){
			if(selectedItem ==null){
				selectTab(selected, true);
			}else{
				selectTab(selected, false);
			}
		}
	}

	@Override
	protected View makeViewInternal(ViewGroup parents) {
		// Display.getWidth gives the whole display width, not the scroll view's width.
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		scrollView = (HorizontalScrollView) activity.findViewById(R.id.order_type_scrollview);
		typeLayout = (LinearLayout) scrollView.findViewById(R.id.order_type_layout);
		return scrollView;
	}

    @Override
    protected boolean bindDataInternal(Object data) {
        // The cast is unchecked: anything other than a List or null throws ClassCastException
        // here.
        return bindTabs((List<TemplateItem>) data);
    }
    
    protected boolean bindTabs(List<TemplateItem> watchTypes) {
        // Null leaves the tabs and visibility as they were and returns false; an empty list is
        // accepted.
        if (watchTypes != null) {
            this.tabItems = watchTypes;
            refreshTabs();
            mView.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }
}
