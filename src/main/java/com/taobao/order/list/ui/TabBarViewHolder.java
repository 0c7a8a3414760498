/*
 * Runs the horizontal tab bar found in the activity layout, with one HorizontalTextView per
 * BasicInfo. Binding rebuilds the children when the tab count changes and otherwise restyles them
 * in place, matching the selected tab by code. Selecting a tab by click or setSelectTab restyles
 * all tabs, may notify the listener, and scrolls so the selection stays in view. The scroll uses
 * measured tab widths and the screen width captured in makeView. mPreSelectItemPosition remembers
 * the last selected index for the scroll direction and to skip repeat selections.
 */
package com.taobao.order.list.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.ju.android.order.R;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.list.listener.OnChangeSelectStatusListener;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.order.list.widget.HorizontalTextView;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.utils.OrderProfiler;

import java.util.ArrayList;
import java.util.List;

public class TabBarViewHolder extends AbsHolder<List<BasicInfo>>  implements View.OnClickListener{
	private List<BasicInfo> mTabs;
	private AbsActivity mAbsAct;
	public HorizontalScrollView mHorizontalScrollView;
	private LinearLayout mLinearLayout;
	private BasicInfo mCurrentTab;
	private List<HorizontalTextView> mChildViews;
	/**
	 * -1 means nothing has been selected yet, so a first selection of index 0 still goes through.
	 */
	private int mPreSelectItemPosition = -1;
	/**
	 * Display width in pixels, read in makeView and treated as the visible width of the bar.
	 */
	private int mScreenWidth;
	public TabBarViewHolder(AbsActivity act) {
		super(act);
		mAbsAct = act;
	}
	public void setVisibility(int isVisibility){
		
		if(mHorizontalScrollView != null){
			mHorizontalScrollView.setVisibility(isVisibility);
		}
	}
	
	private void updateView(){
		BasicInfo code;
		if(mCurrentTab != null){
			code = mCurrentTab;
		}else{
			// With no current tab the first tab is highlighted, which requires mTabs to be
			// non-empty.
			code = mTabs.get(0);
		}
		// Views are rebuilt only when the counts differ. With the same count, view i is updated
		// for tab i in place.
		if(mChildViews == null || mTabs == null || mChildViews.size() != mTabs.size()) {
			addChildView(code);
		}else {
			updateChildView(code);
		}
	}
	private void updateChildView(BasicInfo mCode){
		for (int i = 0; i < mTabs.size(); i++) {
			BasicInfo basicInfo = mTabs.get(i);
			HorizontalTextView title = mChildViews.get(i);
			// Codes are compared with equals, so each tab's code must be non-null.
			if (basicInfo.code.equals(mCode.code)) {
				updateChildText(title,basicInfo ,true);
			}else{
				updateChildText(title,basicInfo,false);
			}
		}
	}
	private void updateChildText(HorizontalTextView tabView,BasicInfo basicInfo,boolean isSelect){
		tabView.setText(basicInfo.text);
		tabView.setContentDescription(basicInfo.text);
		tabView.setTag(basicInfo);
		if (isSelect) {
			tabView.setIsHorizontalLine(true);
			tabView.setTextColor(mAbsAct.getResources().getColor(R.color.order_list_tab_select_tv));
		}else {
			tabView.setIsHorizontalLine(false);
			tabView.setTextColor(mAbsAct.getResources().getColor(R.color.order_list_tab_normal_tv));
		}
	}
	private void addChildView(BasicInfo mCode) {
		mChildViews = new ArrayList<HorizontalTextView> ();
		mLinearLayout.removeAllViews();
		for (int i = 0; i < mTabs.size(); i++) {
			BasicInfo basicInfo = mTabs.get(i);
			HorizontalTextView tabView = new HorizontalTextView(mAbsAct);
			tabView.setIsVerticalLine(false);
			tabView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			tabView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.order_btn_padding), 0, mContext.getResources().getDimensionPixelSize(R.dimen.order_btn_padding), 0);
			tabView.setOnClickListener(this);
			tabView.setHorizontalLineColor(mAbsAct.getResources().getColor(R.color.order_list_tab_select_tv));
			tabView.setIsHorizontalLine(false);
			if (basicInfo.code.equals(mCode.code)) {
				updateChildText(tabView ,basicInfo,true);
			}else {
				updateChildText(tabView ,basicInfo,false);
			}
			mLinearLayout.addView(tabView);
			mChildViews.add(tabView);
		}
	}
	
	private void setHorizontalScrollViewMove(final int move) {
		
		// The scroll is deferred to a later message on the current thread's looper instead of
		// running inside this call.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				mHorizontalScrollView.scrollTo(move, 0);
			}
		});
	}
	
	public OnChangeSelectStatusListener onChangeSelectTypeListener;
	@Override
	public void onClick(View v) {
		// The tag is the BasicInfo set in updateChildText.
		BasicInfo data = (BasicInfo) v.getTag();
		changeSelectType(data,true);
	}
	
	private void changeSelectType(BasicInfo basicInfo, boolean isNotifyListener) {
		// Logged on every call, even when the selection ends up unchanged.
		OrderProfiler.onClick(new String[]{basicInfo.code});
		// Set before the early return, so it changes even when the tab is not found or is already
		// selected.
		mCurrentTab = basicInfo;
		int currentPosition = OrderListUtils.getPositionByBasicInfo(mTabs, basicInfo);
		// Returning here skips both the listener and the scroll.
		if (currentPosition == -1 || currentPosition == mPreSelectItemPosition){return;}
		int everageWidth = 0;  //当前项左侧各项的总宽度
		int allWidth = 0; //所有项的总宽度
		for (int i = 0; i < mTabs.size(); i++) {
			HorizontalTextView title = mChildViews.get(i);
			int viewWidth = title.getMeasuredWidth();
			if (i < currentPosition) {
				everageWidth += viewWidth;
			}
			allWidth += viewWidth;
			if (currentPosition == i) {//处理当前view选中
				title.setIsHorizontalLine(true);
				title.setTextColor(mAbsAct.getResources().getColor(R.color.order_list_tab_select_tv));
				// Passes the previous index, which is -1 on the very first selection.
				if (onChangeSelectTypeListener != null && isNotifyListener) {
					onChangeSelectTypeListener.onChangeSelectStatus(mPreSelectItemPosition,i);
				}
			}else {
				title.setIsHorizontalLine(false);
				title.setTextColor(mAbsAct.getResources().getColor(R.color.order_list_tab_normal_tv));
			}
		}
		//现在选中的
		int selectViewWidth = mChildViews.get(currentPosition).getMeasuredWidth();
		//相邻未选中项的宽度
		int nextViewWidth;
		// The width of the left neighbour. It is 0 when the selected tab is first or last.
		if (currentPosition > 0) {
			if (currentPosition == mChildViews.size()-1) {
				nextViewWidth = 0;
			}else {
				nextViewWidth  = mChildViews.get(currentPosition-1).getMeasuredWidth();
			}
		}else {
			nextViewWidth = 0;
		}
		//滚动偏移量
		int defaultMove = (everageWidth - (mScreenWidth-selectViewWidth));
		//向右切换
		if (mPreSelectItemPosition < currentPosition) {
			//需要移动
			if (everageWidth+selectViewWidth+nextViewWidth >= mScreenWidth) {
				// Example: screen 1000, tabs to the left 900, selected 200 gives 900 - (1000 -
				// 200) = 100. scrollTo uses this as the absolute scroll position.
				setHorizontalScrollViewMove(defaultMove);
			}
		}else {//向左切换
			// Moving left, the bar scrolls only if the tabs from the selected one to the end fill
			// the screen. Example: total 1500 and 900 to the left gives 600, under a 1000 screen,
			// so there is no scroll.
			if (allWidth-everageWidth >= mScreenWidth) {
				setHorizontalScrollViewMove(defaultMove);
			}
		}
		// Stored only after a real change. It drives the direction test and the repeat check next
		// time.
		mPreSelectItemPosition = currentPosition;
	}
	public void setSelectTab(BasicInfo mSelectTab){
		
		// Acts when no tab is current yet or the new code differs from the current one. The first
		// selection notifies the listener; later ones do not, so a call made from a pager change
		// is not sent back to the pager.
		if((mCurrentTab == null && mSelectTab != null)
				||(mSelectTab != null && !TextUtils.isEmpty(mSelectTab.code) && mCurrentTab!=null
				&& !mSelectTab.code.equals(mCurrentTab.code))){
			if(mCurrentTab == null){
				changeSelectType(mSelectTab,true);
			}else{
				changeSelectType(mSelectTab,false);
			}
		}
	}
	
	@Override
	protected View makeViewInternal(ViewGroup root) {
		mScreenWidth = mAbsAct.getWindowManager().getDefaultDisplay().getWidth();
		mHorizontalScrollView = (HorizontalScrollView) mAbsAct.findViewById(R.id.order_type_scrollview);
		// The tab views are added to this inner layout, not directly to the scroll view.
		mLinearLayout = (LinearLayout) mHorizontalScrollView.findViewById(R.id.order_type_layout);
		return mHorizontalScrollView;
	}

	@Override
	protected boolean bindDataInternal(List<BasicInfo> content) {
		if(content != null){
			mTabs = content;
			updateView();
			// The bar becomes visible only once tabs have been bound.
			mView.setVisibility(View.VISIBLE);
			return true;
		}
		return false;
	}
	
	

}
