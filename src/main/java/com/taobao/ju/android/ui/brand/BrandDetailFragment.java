/*
 * Shows one brand's detail page: a header with banner image, slogan, logo and discount above a
 * pull-to-refresh list of the brand's items. onCreate reads the brand code from the hosting
 * activity's intent, and onCreateView builds the list and header. onActivityCreated wires them to
 * listeners and an ItemListAdapter, then issues the first request if the network is up. Items are
 * requested through BrandItemsLoadTask in pages of sPageSize, tracked by mCurrentPage. Pulling
 * down or refreshing from the no-data tip resets to page 1 with the clear flag set, while pulling
 * up requests without it. loadBannerData fills the header from a Response$BrandDetailModel.
 */
package com.taobao.ju.android.ui.brand;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import api.mtop.juwliserver.branditem.get.bycode.Response$BrandDetailModel;

import com.alibaba.akita.util.AndroidUtil;
import com.alibaba.akita.util.Log;
import com.alibaba.akita.widget.RemoteImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase$Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase$OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.ActionBarMode;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.item.ItemListAdapter;
import com.taobao.ju.android.ui.tips.ListTipsHelper;
import com.taobao.ju.android.ui.tips.RefreshListener;
import com.taobao.ju.android.utils.DimenUtil;

/**
 *
 * 品牌详情Fragment
 *
 */
public class BrandDetailFragment extends JuFragment implements
		PullToRefreshBase$OnRefreshListener2<ListView>, RefreshListener {

	/** 品牌的编号 */
	private String mBrandCode;

	private TextView mBrandBannerDesc;

	private RemoteImageView mBannerImg;

	private RemoteImageView mBrandIcon;

	private TextView mBrandOff;
	
	/**
	 * Header view holding the banner widgets; it is hidden when there is no network.
	 */
	View mBrandBanner;
	
	PullToRefreshListView mPullRefreshListView;

	ItemListAdapter mAdapter;

	/* search page size */
	private static int sPageSize = 20;

	/* current page */
	int itemCount = 0;
	/**
	 * 1-based page number sent with the next request; pull-down and refresh reset it to 1, and
	 * because the field is package-visible it can also be changed outside this class.
	 */
	int mCurrentPage = 1;

	private AdapterView.OnItemClickListener mOnItemClickListener = new BrandItemClickListener(this);

	public BrandDetailFragment() {
		Log.v("fragment", "fragment");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mBrandCode stays null if there is no intent or the intent has no brand_code extra.
		final Intent intent = getActivity().getIntent();
		if(intent != null){
			mBrandCode = intent.getStringExtra("brand_code");
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		FrameLayout frameLayout = (FrameLayout) inflater.inflate(
				R.layout.frag_container, null);

		mPullRefreshListView = new PullToRefreshListView(getActivity());
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
		
		// Inflated without a parent and added to the list as a header before onActivityCreated
		// sets the adapter; older Android releases require headers to be added before setAdapter.
		mBrandBanner = inflater.inflate(R.layout.item_brand_detail_banner, null);
		
		mBrandBannerDesc = (TextView) mBrandBanner.findViewById(R.id.brand_img_desc);
		
		mBannerImg = (RemoteImageView) mBrandBanner.findViewById(R.id.brand_banner_img);
		
		mBrandIcon = (RemoteImageView) mBrandBanner.findViewById(R.id.brand_icon_img);
		mBrandIcon.getImageView().setScaleType(ImageView.ScaleType.FIT_CENTER);
		
		mBrandOff = (TextView) mBrandBanner.findViewById(R.id.brand_off);
		
		((ListView) mPullRefreshListView.getRefreshableView()).addHeaderView(mBrandBanner);

		// Inserting at index 0 makes the list draw beneath any other children of frag_container.
		frameLayout.addView(mPullRefreshListView, 0, lp);
		
		return frameLayout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// 为listView设置各种监听器
		ListTipsHelper helper = ListTipsHelper
				.create((AbsListView) mPullRefreshListView.getRefreshableView());
		
		// This is the same ListView handed to ListTipsHelper, so the scroll listener and the tips
		// both work on one list.
		ListView listView = (ListView) mPullRefreshListView.getRefreshableView();
		listView.setOnScrollListener(new BrandScrollListener(this, helper));
		
		mPullRefreshListView.setOnRefreshListener(this);
		// BOTH enables pull-down and pull-up, which are dispatched to onPullDownToRefresh and
		// onPullUpToRefresh.
		mPullRefreshListView.setMode(PullToRefreshBase$Mode.BOTH);
		mPullRefreshListView.setOnItemClickListener(mOnItemClickListener);
		mAdapter = new ItemListAdapter(getActivity());
		mPullRefreshListView.setAdapter(mAdapter);

		// Tapping the no-data tip calls refresh, which starts again from page 1.
		getNoDatasTip().setRefreshListener(this);
		// 判断网络，请求数据
		if (AndroidUtil.networkStatusOK(getActivity())) {
			getNoDatasTip().hide();
			mBrandBanner.setVisibility(View.VISIBLE);
			// 异步获取商品，这里开启异步请求商品
			asyncGetAddItems(mBrandCode, mCurrentPage, sPageSize, true);
		} else {
			// When offline, this shows tip type 1, hides the header and changes the title; no
			// request is made, so only the tip's refresh can load data.
			getNoDatasTip().show(1);
			mBrandBanner.setVisibility(View.GONE);
			getJuActivity().getJuActionBar().setTitle("没有网络");
		}
	}

	final void loadBannerData(Response$BrandDetailModel data) {
		// The banner image box is bound to the screen width with 0 for height, while the icon
		// below uses the opposite: 0 width and a fixed 40 dp height.
		mBannerImg.setImageBoxSize(
				getActivity().getResources().getDisplayMetrics().widthPixels, 0);
		// A null slogan is replaced by an empty string before display.
		String slogan = data.juSlogo == null ? "" : data.juSlogo;
		mBrandBannerDesc.setText(slogan);
		mBannerImg.setImageUrl(data.juBanner);
		mBannerImg.loadImage();
		
		mBrandIcon.setImageBoxSize(0, DimenUtil.dipToPx(getActivity(), 40.0f));
		mBrandIcon.setImageUrl(data.juLogo);
		mBrandIcon.loadImage();
		
		// String concatenation of the discount and the suffix: a discount of 5 gives "5折起".
		mBrandOff.setText("" + data.juDiscount + "折起");
	}

	@Override
	protected void onJuActionBarUpdate(JuActionBar mActionbar) {
		mActionbar.setMode(ActionBarMode.MODE_LEFT_TEXT_RIGHT);
		mActionbar.setListener(new BrandActionBarListener(this));
	}

	/**
	 * get brand goods items
	 */
	private void asyncGetAddItems(String brandCode, int page, int pageSize,
			boolean isClear) {
		// Each request carries the brand code, the 1-based page, the page size and the clear flag;
		// callers pass true for fresh loads and false only for pull-up.
		new BrandItemsLoadTask(this, brandCode, page,
				pageSize, isClear).fire(getActivity());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the banner image when the view is torn down; the header views are rebuilt on
		// the next onCreateView.
		if (mBannerImg != null) {
			mBannerImg.release();
		}
		if (mBrandIcon != null) {
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reset before the request so the fresh load starts at page 1.
		initCurrentPage();
		asyncGetAddItems(mBrandCode, mCurrentPage, sPageSize, true);
	}
	
	// 上拉加载更多
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up requests the page held in mCurrentPage with the clear flag false and leaves the
		// page counter unchanged.
		asyncGetAddItems(mBrandCode, mCurrentPage, sPageSize, false);
	}

	@Override
	public void refresh() {
		// Follows the same path as pull-down, triggered here from the no-data tip.
		initCurrentPage();
		asyncGetAddItems(mBrandCode, mCurrentPage, sPageSize, true);
	}

	private void initCurrentPage() {
		mCurrentPage = 1;
	}
}
