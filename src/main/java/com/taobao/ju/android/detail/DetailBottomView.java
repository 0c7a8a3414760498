/*
 * Builds the lower part of an item detail page: a tab strip over a ViewPager with one page per
 * DetailType (description, comments, specs), each built from a DetailData's node bundle. The
 * constructor inflates the layout and wires listeners; setDetailViewPagerAdapter must then receive
 * data with a nodeBundle before any page exists, and invalidateAdapter detaches them. Page swipes
 * and tab selections each send a tracking event carrying the item and ju ids. goToCommentTab
 * switches to the comment page and can hand it a string.
 */
package com.taobao.ju.android.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.fragment.DetailSpecFragment;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.h5.props.WebLaunchProps;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.ui.jutou.UnderLineTabPageIndicator;
import com.taobao.ju.android.ui.main.adapter.FixedFragmentStatePagerAdapter;
import com.taobao.ju.track.param.TrackParamBuilder;
import com.taobao.tao.detail.activity.detail.ui.rpr.DetailCommentFragment;
import com.taobao.tao.detail.node.ItemNode;
import com.taobao.tao.detail.node.RateNode;
import com.taobao.tao.detail.node.SellerNode;

/**
 * 详情页底部试图
 */
public class DetailBottomView extends LinearLayout {

	/**
	 * Used both as the tag on the inflated description view and as the log tag.
	 */
	public static final String TAG = "ITEM_DETAIL_DESC";
	/**
	 * intValue equals the pager position, because the adapter indexes values() by position and
	 * goToCommentTab passes COMMENT.intValue as a position.
	 */
	public enum DetailType{
		DETAIL(0, "详情"),
		COMMENT(1, "评价"),
		SPEC(2, "参数");

		public int intValue;
		public String displayName;

		DetailType(int value, String displayName){
			this.intValue = value;
			this.displayName = displayName;
		}
	}

	LinearLayout mDescView;
	private LayoutInflater mInflater;
	private Context mContext;

	UnderLineTabPageIndicator mTabIndicator;
	ViewPager mViewPager;

	/**
	 * Set by initDescView or setDetailViewPagerAdapter; the page factories and both tracking
	 * listeners read it, so it must be non-null before pages are created or selected.
	 */
	DetailData mDetailStateInfo;
	TabAdapter mTabAdapter;

	private FragmentManager mFragmentManager;

	public DetailBottomView(Context context, FragmentManager fm) {
		super(context);
		mContext = context;
		mFragmentManager = fm;
		mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mDescView = (LinearLayout)mInflater.inflate(R.layout.jhs_ll_item_desc, null);
		mDescView.setTag(TAG);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(mDescView, param);
		// initLayout finds views with findViewById, so it must run after the inflated layout has
		// been added.
		initLayout();
	}

	/**
	 * Pager adapter over all DetailType values; a page is reused from the fragment manager by tag
	 * when one exists, otherwise built by createItem.
	 */
	class TabAdapter extends FixedFragmentStatePagerAdapter {

		private DetailType[] detailTabs; 
		public TabAdapter(Context context) {
			super(mFragmentManager);
			detailTabs = DetailType.values();
		}
		@Override
		public Fragment getItem(int position) {
			return createItem(position);
		}
		@Override
		public int getCount() {
			return detailTabs.length;
		}
		@Override
		public Object instantiateItem (ViewGroup container, int position){
			Fragment item = null;
			if (mFragmentManager != null){
				item = (Fragment) mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position);
			}
			if (item == null){
				return (Fragment) super.instantiateItem(container, position);
			}
			return item;
		}

		private Fragment createItem(int position){
			Fragment fragment = null;
			DetailType type = detailTabs[position];
			if (type == DetailType.DETAIL){
				fragment = createDetailFragment();
			}else if (type == DetailType.COMMENT){
				fragment = createCommentFragment(null);
			}else if (type == DetailType.SPEC){
				fragment = createSpecFragment();
			}
			return fragment;
		}

		/**
		 * Returns only a fragment already registered under the adapter's tag; a page never
		 * instantiated yields null.
		 */
		public Fragment getItemAtPos(int position){
			if (mFragmentManager != null){
				return  mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position);
			}else{
				return null;
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return detailTabs[position].displayName;
		}
	}

	/**
	 * 初始化
	 */
	private void initLayout(){
		mViewPager = (ViewPager)findViewById(R.id.jhs_vp_desc_container);
		mTabIndicator = (UnderLineTabPageIndicator)findViewById(R.id.jhs_tabIndicator);
		// With three tabs the limit is 2, so every page stays alive once created, which also keeps
		// goToCommentTab's tag lookup working.
		mViewPager.setOffscreenPageLimit(DetailType.values().length - 1);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
			@Override
			public void onPageSelected(int arg0) {
				// Keeps the tab strip in step with swipes, then records a tracking event with
				// action "scroll" and the selected position.
				mTabIndicator.setCurrentItem(arg0);
				TrackFacade.hasNoClickStatusThenClick(mDescView, 
						TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_TAB).
						add(ParamType.PARAM_ACTION.getName(), "scroll").
						add(ParamType.PARAM_ITEM_ID.getName(), mDetailStateInfo.itemId).
						add(ParamType.PARAM_JU_ID.getName(), mDetailStateInfo.juId).
						add(ParamType.PARAM_TITLE.getName(), mTabAdapter.getPageTitle(mViewPager.getCurrentItem())).
						add(ParamType.PARAM_POS.getName(), Integer.valueOf(arg0)));
			}
		});

		mTabIndicator.setOnCustomTabClickListener(new DetailBottomTabClickListener(this));

		// tab页切换时记录点击统计
		mTabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
			@Override
			public void onPageSelected(int arg0) {
				// Unlike the pager listener, this call is guarded and any exception is only
				// logged; it reports action "click" with the pager's current item.
				try {
					TrackFacade.initClickStatusAndClick(mTabIndicator,
							TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_TAB).
							add(ParamType.PARAM_ACTION.getName(), "click").
							add(ParamType.PARAM_ITEM_ID.getName(), mDetailStateInfo.itemId).
							add(ParamType.PARAM_JU_ID.getName(), mDetailStateInfo.juId).
							add(ParamType.PARAM_TITLE.getName(), mTabAdapter.getPageTitle(mViewPager.getCurrentItem())).
							add(ParamType.PARAM_POS.getName(), Integer.valueOf(mViewPager.getCurrentItem())));
				} catch (Exception e) {
					Logger2.e(TAG, e.getMessage());
				}
			}
		});
	}

	/**
	 * 初始化详情底部数据
	 * @param stateInfo
	 */
	public void initDescView(DetailData stateInfo){
		// Only stores the data; no page exists until setDetailViewPagerAdapter runs.
		mDetailStateInfo = stateInfo;
	}

	/**
	 * 设置详情底部ViewPager适配器
	 */
	public void setDetailViewPagerAdapter(DetailData stateInfo){
		mDetailStateInfo = stateInfo;
		// Without a nodeBundle no adapter is attached, because every page factory reads from it;
		// an existing adapter instance is reused.
		if (mDetailStateInfo != null && mDetailStateInfo.nodeBundle != null){
			if (mTabAdapter == null){
				mTabAdapter = new TabAdapter(getContext());
			}
			mViewPager.setAdapter(mTabAdapter);
			mTabIndicator.setViewPager(mViewPager);
		}
	}

	/**
	 * 置空ViewPagerAdapter
	 */
	public void invalidateAdapter(){
		// Detaching and dropping the adapter makes the next setDetailViewPagerAdapter build a
		// fresh TabAdapter.
		mViewPager.setAdapter(null);
		mTabAdapter = null;
	}

	private Fragment createCommentFragment(Object obj){
		SellerNode sellerNode = mDetailStateInfo.nodeBundle.sellerNode;
		ItemNode itemNode = mDetailStateInfo.nodeBundle.itemNode;
		RateNode rateNode = mDetailStateInfo.nodeBundle.rateNode;
		Fragment commentFragment;
		Bundle mParams = new Bundle();
		mParams.putString("item", itemNode.itemId);
		// With no juId the comment page is a blank Fragment and the prepared bundle goes unused.
		if (mDetailStateInfo.juId == null){
			commentFragment = new Fragment();
		}else{
			// A shopType of 2 is passed as seller type "B", any other value as an empty string.
			mParams.putString("sellertype", sellerNode.shopType == 2 ? "B" : "");
			mParams.putString("totalcomment", checkCommentTitle(String.valueOf(rateNode.totalCount)));
			mParams.putString("shopid", sellerNode.shopId);
			commentFragment = new DetailCommentFragment();
			commentFragment.setArguments(mParams);
			((DetailCommentFragment)commentFragment).setRatetvo(rateNode);
			((DetailCommentFragment)commentFragment).setHandler(null);
			// Replaces the rate node stored under "detail_commentvo" in the app's global temp map,
			// so the latest comment page created wins.
			JuApp.getApp().getGlobalTempObjectMap().remove("detail_commentvo");
			JuApp.getApp().getGlobalTempObjectMap().put("detail_commentvo",rateNode );
		}
		return commentFragment;
	}

	private Fragment createSpecFragment(){
		DetailSpecFragment specFragment = new DetailSpecFragment();
		specFragment.setProps(mDetailStateInfo.nodeBundle.propsNode);
		return specFragment;
	}
	private Fragment createDetailFragment(){

		WebLaunchProps params = new WebLaunchProps();
		// A missing juItem gives an empty URL rather than null.
		params.url = mDetailStateInfo.juItem == null ? "" : mDetailStateInfo.juItem.descframeURL;

		params.fromDetail = false;
		params.needsUpdateActionBar = false;
		params.isUseWideViewPort = true;
		params.isLoadWithOverviewMode = true;

		return JuWindVaneFragment.newInstance(params);
	}

	/**
	 * 进入评论Tab
	 */
	public void goToCommentTab(Object obj){
		// Does nothing until the adapter exists and the comment fragment is registered under its
		// tag.
		if (mTabAdapter != null){
			Fragment commentFragment = mTabAdapter.getItemAtPos(DetailType.COMMENT.intValue);
			if (commentFragment != null){
				mViewPager.setCurrentItem(DetailType.COMMENT.intValue);	
				// A non-null obj must be a String because it is cast before resetData; it is
				// ignored when the page is a blank Fragment.
				if (obj != null && commentFragment instanceof DetailCommentFragment){
					((DetailCommentFragment) commentFragment).resetData((String)obj);
				}
			}
		}
	}

	/**
	 * Shortens a count for the comment tab: below 10000 it is kept, 123456 becomes "12.3万",
	 * 56789012 becomes "5678万", and 250000000 becomes "2.5亿". Zero or a negative count gives an
	 * empty string, and a NumberFormatException is logged and gives "21亿+".
	 */
	private String checkCommentTitle(String total){
		int totalObj = 0;
		String totalCount = "";
		try {
			totalObj = NumberUtil.parseInt(total);
			if (totalObj > 0){
				if (totalObj < 10000){
					totalCount = total;
				}else if (totalObj < 10000000) {
					totalCount = totalObj / 10000 + "." + totalObj % 10000 / 1000 + "万";
				}else if(totalObj < 100000000) {
					totalCount = totalObj / 10000 + "万";
				}else{
					totalCount = totalObj / 100000000 + "." + totalObj % 100000000 / 10000000 + "亿";
				}
			}
		} catch (NumberFormatException e) {
			Logger2.e(TAG, e.getMessage());
			totalCount = "21亿+";
		}
		return totalCount;
	}
}
