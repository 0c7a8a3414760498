/*
 * Builds and drives the order list screen. onCreate takes tab data from the injected tab manager,
 * or from the "tabs" template when that yields nothing. It then adds a loading frame and creates
 * the tab bar (skipped in search mode), the float tip, the batch bar and the view pager holders.
 * Two listeners link tab bar clicks and pager swipes so each keeps the other in step.
 * onRequestData shows the page for the current or default tab with a search key, and onDestroy
 * tears the pager and holders down.
 */
package com.taobao.order.list;

import android.os.Handler;
import android.text.TextUtils;

import com.taobao.ju.android.order.R;
import com.taobao.order.OrderEngine;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.FrameHolder;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.ITabManager;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.FrameViewType;
import com.taobao.order.common.helper.OrderUtils;
import com.taobao.order.list.listener.OnChangeSelectStatusListener;
import com.taobao.order.list.listener.OnViewPageChangeListener;
import com.taobao.order.list.ui.BatchViewHolder;
import com.taobao.order.list.ui.FloatTipViewHolder;
import com.taobao.order.list.ui.TabBarViewHolder;
import com.taobao.order.list.ui.ViewPagerViewHolder;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.order.list.utils.TabType;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

import java.util.ArrayList;
import java.util.List;

public class OrderListManager {
	public AbsActivity mAct;
	
	public TabBarViewHolder mTabBarHd;
	public OrderListManager(){
		// Fills the @ExternalInject fields such as mTabManager. If injection leaves it null,
		// onCreate falls back to template tabs.
		InjectEngine.inject(this);
	}
	
	/**
	 * Last key given to onRequestData. It is reused when a tab bar click switches pages.
	 */
	public  String mSearchKey = null;
	
	@ExternalInject
	public Lazy<ITabManager> mTabManager;
	public List<BasicInfo> mTabData;
	public BasicInfo mDefaultTab;
	/**
	 * In search mode no tab bar is built, the requested page is always 0, and OrderEngine is not
	 * freed on destroy.
	 */
	private boolean isSearch;

	
	private ArrayList<FrameHolder> mHolderLists = new ArrayList<FrameHolder>();
	
	public ViewPagerViewHolder mViewPagerHd;
	private FloatTipViewHolder mFloatTipHd;
	private BatchViewHolder mBatchHd;
	private IActivityHelper mActHelper;

	public void onCreate(String tabType,AbsActivity act,IActivityHelper activityHelper,boolean isSearch) {
		this.isSearch = isSearch;
		mAct= act;
		mActHelper = activityHelper;
		if(mTabManager != null){
			ITabManager iTabManager = mTabManager.get();
			if(iTabManager != null){
				mTabData = OrderUtils.filterTabData(iTabManager.getTabData());
			}
		}
		// Reached when there is no tab manager, it returned nothing, or filtering gave null.
		if(mTabData == null){
			mTabData = new ArrayList<BasicInfo>(TemplateManager.getTemplateManager().getViewTemplate("tabs"));
		}
		// With a null activity no holders are built. mViewPagerHd then stays null, so
		// onRequestData does nothing and getCurrentTab returns null.
		if(act != null && mTabData!=null){

			initFrameHolder();
			initPageViewHolder(tabType);
		}
	}

	
	private void initFrameHolder() {
		FrameHolder holder = FrameHolderIndexImp.INSTANCE.create(FrameViewType.LOADING_VIEW.desc,mAct);
		if(holder !=null){
			holder.setParentContainer(R.id.mask_layout).makeView();
		}
		// onDestroy hands this list to OrderUtils.onDestroyHolder for cleanup.
		mHolderLists.add(holder);
	}


	private void initPageViewHolder(String tabType) {
		// An empty tab type selects the ALL tab as the default.
		if(TextUtils.isEmpty(tabType)){
			tabType = TabType.ALL.value;
		}
		mDefaultTab = OrderListUtils.getBasicInfoByString(mTabData, tabType);
		if(!isSearch){
			// The tab bar is built in a later message on this thread's looper, so mTabBarHd is
			// still null right after onCreate. mViewPagerListener checks for that.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					mTabBarHd = new TabBarViewHolder(mAct);
					mTabBarHd.makeView(null);
					mTabBarHd.onChangeSelectTypeListener = mChangeStatusListener;
					mTabBarHd.setSelectTab(mDefaultTab);
					mTabBarHd.bindData(mTabData);
				}
			});
		}


		mFloatTipHd = new FloatTipViewHolder(mAct);
		mFloatTipHd.makeView(null);

		mBatchHd = new BatchViewHolder(mAct);
		mBatchHd.makeView(null);
		
		mViewPagerHd = new ViewPagerViewHolder(mAct, mActHelper,mTabData);
		mViewPagerHd.makeView(null);
		mViewPagerHd.setOnViewPageChangeListener(mViewPagerListener);
		mViewPagerHd.bindData(isSearch);
		
		// The pager is given the float tip and batch holders after its own setup.
		mViewPagerHd.setFloatTipViewHolder(mFloatTipHd);
		mViewPagerHd.setBatchViewHolder(mBatchHd);
		
	}

	/**
	 * 请求数据
	 */
	public void onRequestData(boolean isLimitRetry, String searchKey) {

		if(mViewPagerHd !=null){
			mSearchKey = searchKey;
			// A limited retry is delegated wholly to the pager, with no tab lookup.
			if(isLimitRetry){
				mViewPagerHd.onLimitRetry();
				return;
			}

			BasicInfo mSearchTab;
			if(mViewPagerHd.getCurrentTab() == null){
				mSearchTab = mDefaultTab;
			}else{
				mSearchTab = mViewPagerHd.getCurrentTab();
			}

			// Search mode always shows page 0. Otherwise the page is the index of the current tab,
			// or the default tab, within mTabData.
			int position = 0;
			if(!isSearch){
				position = OrderListUtils.getPositionByBasicInfo(mTabData, mSearchTab);
			}
			mViewPagerHd.showItemView(position, searchKey);
			
		}
	}

	/**
	 * Tab bar to pager: a tab click shows the page at the new index, using the stored search key.
	 */
	public OnChangeSelectStatusListener mChangeStatusListener = 
			new OnChangeSelectStatusListener(){
		@Override
		public void onChangeSelectStatus(int currentPosition,
				int newPosition) {
			if(mViewPagerHd !=null){
				mViewPagerHd.showItemView(newPosition, mSearchKey);
			}
		}
		
	};
	/**
	 * Pager to tab bar: newPage is used as an index into mTabData. setSelectTab with a different
	 * code selects without notifying, so this does not call back into the pager.
	 */
	private OnViewPageChangeListener mViewPagerListener  = new OnViewPageChangeListener() {
		@Override
		public void onChangeSelectStatus(int oldPage, int newPage) {

			if(mTabBarHd !=null){
				mTabBarHd.setSelectTab(mTabData.get(newPage));
			}
			
		}
	};
	
	/**
	 * 当前tab 类型
	 */
	public BasicInfo getCurrentTab(){
		// Null until onCreate has built the pager.
		return mViewPagerHd!=null?mViewPagerHd.getCurrentTab():null;
	}

	
	/**
	 * 销毁
	 */
	public void onDestroy() {
		
		if(mViewPagerHd != null){
			mViewPagerHd.onDestroy();
		}
		OrderUtils.onDestroyHolder(mHolderLists);
		if(!isSearch){
			OrderEngine.free();
		}
	}
}
