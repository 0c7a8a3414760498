/*
 * Shows a paged, pull-to-refresh list of items for one brand, with a banner header that holds the
 * brand's image, logo, description and lowest discount. onCreate reads the brand code from the
 * activity intent, onCreateView builds the list and its banner header, and onActivityCreated wires
 * scroll, click and refresh handling, then requests page 1 if the network is up. Requests go
 * through OptionItemBusiness with this fragment as listener. Results of request type 901 arrive in
 * onSuccess_, which appends items, advances mCurrentPage and marks the last page once fewer than
 * sPageSize items come back. mIsLoading is set before each request and cleared in onUITaskEnd_, so
 * the scroll listener never starts a second page load while one is pending.
 */
package com.taobao.ju.android.compat.fragment;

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
import android.widget.TextView;

import api.mtop.ju.model.collection.MtopJuUserCollectionAllResponseData;
import api.mtop.ju.model.ju.item.search.ItemSearchResult;
import api.mtop.ju.model.option.get.Request;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;

import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.alibaba.akita.util.ToastUtils;
import com.taobao.aliadapter.actionbar.ActionBarAdapter;
import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.interfaces.ItemDetailActivity;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemBaseAdapter;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.ui.listview.NumberTipListView;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.common.jui.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.config.EnvConfig;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.jusdk.model.CountList;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.tao.util.DensityUtil;

import java.io.Serializable;

import com.taobao.ju.android.common.business.JuItemBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 品牌团专场活动列表页
 */
public class BrandDetailFragment extends JuFragment implements  NoDataTipFragment.OnRefreshListener{
	
	public static final String TAG = "BrandDetailFragment";

	
	/**
	 * Hosts the list. Its refresh spinner is stopped in onUITaskEnd_ after every request.
	 */
	PullRefreshLayout mPullRefreshLayout;
	/**
	 * Shows the banner header, the items and an optional load-more footer, plus a position tip
	 * that is updated while scrolling.
	 */
	NumberTipListView mListView;
	
	/**
	 * Inflated once, on first need, and reused on later loads.
	 */
	private View mLoadMoreFooter;
	
	private JuImageView mBrandIcon;
	private JuImageView mBannerImg;

	private TextView mBrandBannerDesc;
	private TextView mBrandOff;
	/**
	 * Hidden while a 901 request is pending or when there is no network; shown again once a page
	 * with data arrives.
	 */
	private View mBrandBanner;
	
	/**
	 * Created lazily by initBusiness, so loadData and asyncGetAddItems work whichever of them runs
	 * first.
	 */
	private OptionItemBusiness optionItemBusiness;


	private int itemCount = 0;
	/** 当前page index */
	int mCurrentPage = 1;
	/** 打开页面时，品牌名称 */
	String mBrandName;
	/** 打开页面时，品牌Id */
	String mBrandCode;
	/** 每页请求多少条数据 */
	static int sPageSize = 20;
	/**
	 * Set once a page returns fewer than sPageSize items or none. From then on, reaching the end
	 * shows a toast instead of loading more.
	 */
	boolean mIsLastItem;
	/** 列表是否正在加载数据 */
	boolean mIsLoading;
	/** 当加载到最后一条后，是否提示过“后面没有内容” */
	boolean mNoMoreDataTipShowed = false;
	
	private int mListScrollPosition;
	
	/**
	 * Created in onActivityCreated and null before that, which is why the scroll and exception
	 * handlers check it.
	 */
	ItemBaseAdapter mAdapter;

	ItemAdapterFactory.AdapterType mAdapterType ;
	ActionBarAdapter mActionBarAdapter;

	

	private void initBusiness(){
		if (optionItemBusiness == null){
            optionItemBusiness = new OptionItemBusiness(getActivity(), this);
        }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The brand code comes from the hosting activity's intent, not from fragment arguments.
		Intent intent = getActivity().getIntent();
		Serializable brandCode = intent.getSerializableExtra("brandcode");
		if(brandCode==null){
			getActivity().finish();
		}else{
			// brandCode 必须传值， brandName可以不传
			mBrandName = intent.getStringExtra(ParamType.PARAM_BRAND_NAME.getName());
			// The extra must be a String; any other Serializable type makes this cast throw
			// ClassCastException.
			mBrandCode = (String) brandCode;
			// 详细版
			mAdapterType = ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG;
		}
		
	}

	@SuppressLint("InlinedApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FrameLayout ret = (FrameLayout) inflater.inflate(
				R.layout.jhs_item_list_fragment, null);
		mPullRefreshLayout = (PullRefreshLayout) ret
				.findViewById(R.id.jhs_pulltorefresh_lv);
		mListView = (NumberTipListView) ret.findViewById(R.id.jhs_listview);
		

		mBrandBanner = inflater.inflate(R.layout.jhs_item_brand_detail_banner, null);
		mBrandBannerDesc = (TextView) mBrandBanner.findViewById(R.id.jhs_brand_img_desc);
		mBannerImg = (JuImageView) mBrandBanner.findViewById(R.id.jhs_brand_banner_img); 

        mBrandIcon = (JuImageView) mBrandBanner.findViewById(R.id.jhs_brand_icon_img);
        mBrandIcon.setScaleType(ImageView.ScaleType.FIT_XY);
		mBrandOff = (TextView) mBrandBanner.findViewById(R.id.jhs_brand_off);
		// The banner is added as a header here, before onActivityCreated calls setAdapter. Older
		// ListView versions require headers to be added before the adapter is set.
		mListView.addHeaderView(mBrandBanner);
		
		return ret;
	}

	

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mPullRefreshLayout
				.setOnRefreshListener(new BrandRefreshListener(this));

		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				mListView.onScrollStateChangedForNumTip(view, scrollState);
				
				if (mAdapter != null) {
					mAdapter.onScrollStateChanged((NumberTipListView)mListView, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// firstVisibleItem counts the banner header row as well as the items.
				if (mAdapter != null) {
					mListView.updateNumTip(
							firstVisibleItem , 
							mAdapter.getCount(), 
							false);
				}
				if (mIsLastItem){	// 最后一条已加载过，显示“后面没内容了”
					if (!mNoMoreDataTipShowed){
						// Fires once the end of the list is visible. For example, first 15 plus 6
						// visible reaches a total of 21.
						if (firstVisibleItem + visibleItemCount >= totalItemCount){
							ToastUtils.showShortToast(getActivity(), "后面没内容了，亲.");
							mNoMoreDataTipShowed = true;
						}
					}
				}else if (!mIsLoading){
					// totalItemCount includes header and footer rows. The visibleItemCount !=
					// totalItemCount check stops a list that fits entirely on screen from loading
					// its next page by itself.
					if (totalItemCount != 0 &&
							!mIsLastItem &&
							firstVisibleItem + visibleItemCount >= totalItemCount &&
							visibleItemCount != totalItemCount){
						// Without network nothing happens here; a later scroll callback checks
						// again.
						if (AndroidUtil.networkStatusOK(JuApp.getApp().getApplicationContext())){
							addLoadMoreFooter();
							loadData();
						}
					}
				}
			}
		});
		
		mListView.setOnItemClickListener(mOnItemClickListener);

		// The same click listener is handed to the adapter, which may invoke it with a null
		// parent.
		mAdapter = ItemAdapterFactory.createItemAdapter(getActivity(), mAdapterType, mOnItemClickListener);
		mListView.setAdapter(mAdapter);
		
		if (AndroidUtil.networkStatusOK(getActivity())){// 有网络
			dismissNoDataTip();
			mBrandBanner.setVisibility(View.VISIBLE);		
			// The first load asks for page 1 with clear true and shows the loading state.
			asyncGetAddItems(mBrandCode,mCurrentPage, sPageSize,true);
		}else{
			showNoNetwork();
			mBrandBanner.setVisibility(View.GONE);		
			if (mActionBarAdapter != null) {
				mActionBarAdapter.setItemText(IAliActionBar.ActionBarPosition.MIDDLE, "没有网络");
			}
		}
		
	}


	private void showBannerTitleData(BrandInfo brandInfo) {

		if (mActionBarAdapter != null){
			mActionBarAdapter.setItemText(
					IAliActionBar.ActionBarPosition.MIDDLE, brandInfo.displayName);
		}
		
		// The banner box gets the screen width in pixels and a height of 0, while the logo below
		// gets the reverse pairing: width 0 and a fixed 40dp height.
		mBannerImg.setBoxDimen(getActivity().getResources().getDisplayMetrics().widthPixels, 0);
		
		String desc = brandInfo.brandDesc;
		// A missing description is shown as empty text.
		if (desc == null)desc = "";
		mBrandBannerDesc.setText(desc);

		getJuImageLoader(true).setImageDrawable(
				ImageUrlHelper.processUrl(brandInfo.bannerUrl, ImageUrlHelper.Type.BRAND_DETAIL_BANNER), mBannerImg);

		// 默认显示高度40dp
		mBrandIcon.setBoxDimen(0, DensityUtil.dip2px(getActivity(), 40));

		getJuImageLoader(true).setImageDrawable(
				ImageUrlHelper.processUrl(brandInfo.logoUrl, ImageUrlHelper.Type.BRAND_DETAIL_LOGO), mBrandIcon);


		// Float concatenation prints the discount with a decimal. For example, lowestDiscount 850
		// gives 8.5 and "8.5折起", and 800 gives "8.0折起".
		mBrandOff.setText(brandInfo.discount + "折起");
	}
	
	@Override
	protected void onJuActionBarUpdate(JuActionBar juActionBar) {
		
	}
	
	/**
	 * 加载UI数据
	 */
	public void loadData(){
		initBusiness();
		mIsLoading = true;
		// Asks for mCurrentPage with clear false, so results are appended. Unlike
		// asyncGetAddItems, it shows no loading state and does not reset the end-of-list toast
		// flag.
		optionItemBusiness.queryOptionItems(Request.OptionType.Brand.getplatformId(),mBrandCode,mCurrentPage,sPageSize, false, this);

	}
	
	/**
	 * 获取列表数据
	 * @param currentPage 当前页面
     * @param clear 是否清空已有数据
	 */
	final void asyncGetAddItems(String brandcode,int currentPage,int rowSize,boolean clear) {
		initBusiness();
		showLoading();
		mIsLoading = true;
		if (clear == true){
			// Lets the end-of-list toast appear again after a fresh reload.
			mNoMoreDataTipShowed = false;
		}
		optionItemBusiness.queryOptionItems(Request.OptionType.Brand.getplatformId(),brandcode,currentPage,rowSize, clear, this);
	}
	
	
	/**
	 * Filled only by getBrandDetail from the response's extend info.
	 */
	public class BrandInfo{
		
		public String brandDesc;
		public String bannerUrl; // 背景图片地址
		public String displayName; 
		public String optStr; 
		public String logoUrl;   // 品牌头像地址
		
		public float discount;
		 
		
	}

	@Override
	protected void onUIBefore_(int rpcRequestType, Object requestContext) throws GenericException {
		super.onUIBefore_(rpcRequestType, requestContext);
		
		switch (rpcRequestType) {
		// 901 is the only request type this fragment reacts to here: the banner is hidden and the
		// activity's progress bar shown, if the activity has one.
		case 901:
			mBrandBanner.setVisibility(View.GONE);
			
			if(getActivity() != null){
				View view = getActivity().findViewById(R.id.jhs_progress_bar);
				if(view != null){
					view.setVisibility(View.VISIBLE);
				}
			}
			break;

		default:
			break;
		}
		
	}
	@Override
	protected void onSuccess_(int rpcRequestType, MtopResponse response,
			BaseOutDo responseData, Object requestContext) throws GenericException {
		super.onSuccess_(rpcRequestType, response, responseData, requestContext);
		// A success without data changes nothing, so the page number is not advanced either.
		if (responseData != null && responseData.getData() != null){
			// Tracking runs before mCurrentPage is incremented, so the pager reports the page that
			// was just requested.
			addUTListLoadPoint(rpcRequestType, responseData);
			switch (rpcRequestType) {
			case 901:
				boolean noData = false;
				ModelResponse result = (ModelResponse)responseData.getData();
				CountList<JuItemSummary> datas = null;
				if (result != null) {
				    datas = result.model;
				    // The empty-data view appears only when nothing is listed yet. An empty later
				    // page falls through to the else branch and marks the last page instead.
				    if ((datas == null || datas.size() == 0) && (mAdapter != null && mAdapter.getCount() == 0)) {
				        noData = true;
				    }
				} else {
				    noData = true;
				}
				if (result != null) {
				    // Copies the response's track params onto the items; runs even when datas is
				    // null.
				    JuItemSummary.setAllTrackParams(datas, result.trackParams);
				}
				if (noData){
					// 初始化 数据为空 or 翻页 没数据
					if (mActionBarAdapter != null) {
						mActionBarAdapter.setItemText(
								IAliActionBar.ActionBarPosition.MIDDLE, "没有数据");
					}
					showNoData();
				} else {
					mBrandBanner.setVisibility(View.VISIBLE);
					dismissNoDataTip();
					
					// 设置box
					BrandInfo brand = getBrandDetail(((ModelResponse)responseData.getData()).extendInfo);
					if (brand != null) {
						showBannerTitleData(brand);
					}
					// Advanced on every success that is not the empty case, even when this page
					// had no items. Page 1 succeeding moves to 2.
					mCurrentPage++;
					// The adapter is emptied only after a successful response whose requestContext
					// equals Boolean.TRUE, so a failed reload keeps the old items on screen.
					if(Boolean.TRUE.equals(requestContext)){
						mAdapter.clear();
					}
					
					if (datas != null && datas.size() > 0){
						itemCount = datas.itemCount;
						for (JuItemSummary item : datas) {
							mAdapter.getData().add(item);
						}
						mAdapter.notifyDataSetChanged();
						// With sPageSize 20, a page of 13 ends paging. A full page of 20 allows
						// one more load, which comes back empty and hits the else branch.
						if (datas.size() < sPageSize){
							mIsLastItem = true;
							removeLoadMoreFooter();
						}
					}else{
						mIsLastItem = true;
						removeLoadMoreFooter();
					}
				}
				
				break;

			default:
				break;
			}
		}
		
	
	}

	@Override
	protected void onError_(int rpcRequestType, MtopResponse response, Object requestContext) throws GenericException {
		
		// Only network errors switch to the no-network view; other errors leave the screen as it
		// is.
		if (response.isNetworkError()){
			showNoNetwork();
		}
	}
	
	@Override
	protected void onException_(int rpcRequestType,
			Object requestContext, GenericException exception) {
		// Shows no-network only when nothing is listed, so a failed later page keeps the items
		// already shown.
		if (mAdapter == null || mAdapter.getCount() <= 0){
			showNoNetwork();
		}
	}
	
	
	@Override
	public void onUITaskEnd_(int rpcRequestType, Object requestContext)
			throws GenericException {
		super.onUITaskEnd_(rpcRequestType,requestContext);
		// Clearing the flag here re-enables scroll-triggered loading whether the request succeeded
		// or failed.
		mIsLoading = false;
		try {
			mPullRefreshLayout.setRefreshing(false);
		} catch (Exception e) {			
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void onRetry() {
		
		// A retry restarts from page 1 with clear true, the same as the first load.
		initCurrentPage();
		asyncGetAddItems(mBrandCode, mCurrentPage, sPageSize, true);
	}
	
	final void initCurrentPage(){
		mCurrentPage = 1;
	}
	
	
	/**
	 * 转化为BrandInfo数据
	 * @param result 品牌扩展信息
	 * @return 品牌信息，result为null时返回null
	 */
	public BrandInfo getBrandDetail(ModelResponse.ExtendInfo result){
		// Returns null for a null result. If extend is null, the URLs and description stay null
		// and the discount stays 0.
		BrandInfo brandInfo=null;
		if(result !=null){
			brandInfo= new BrandInfo();
			brandInfo.displayName = result.displayName;
			brandInfo.optStr = result.optStr;
			if (result.extend != null) {
				// lowestDiscount is divided by 100; 850 becomes 8.5.
				brandInfo.discount = (float) result.extend.lowestDiscount / 100f;
				brandInfo.bannerUrl = EnvConfig.getBrandImageFullPath(result.extend.wlBannerImgUrl);

				brandInfo.logoUrl = EnvConfig.getBrandImageFullPath(result.extend.brandLogoUrl);
				brandInfo.brandDesc = result.extend.wlBrandDesc;
			}
		}
		
		return brandInfo;
	}
	protected void addLoadMoreFooter() {
		if (mLoadMoreFooter == null) {
			mLoadMoreFooter = View.inflate(getActivity(),
					R.layout.jhs_list_loadmore_footer, null);
			mLoadMoreFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,(int)getActivity().getResources().getDimension(R.dimen.jhs_life_footer_height)));
		}
		// Checking the footer count keeps at most one footer in the list.
		if (mListView.getFooterViewsCount() == 0){
			mListView.addFooterView(mLoadMoreFooter);
		}
		
	}

	protected void removeLoadMoreFooter(){
		if (mListView.getFooterViewsCount() > 0 && mLoadMoreFooter != null){
			mListView.removeFooterView(mLoadMoreFooter);
		}
	}


	
	
	private void addUTListLoadPoint(int requestType, BaseOutDo resultData){
		JTrackParams trackParams = null;
		// The cast of the response data depends on the request type. Any other type leaves
		// trackParams null before it goes to getExposeParams.
		if (JuItemBusiness.isValideRequestType(requestType)) {
			trackParams = ((ItemSearchResult)resultData.getData()).trackParams;
		} else if (requestType == 901) {
			trackParams = ((ModelResponse)resultData.getData()).trackParams;
		} else if (requestType == 902) {
			trackParams = ((MtopJuUserCollectionAllResponseData)resultData.getData()).trackParams;
		}
		String pager = UTExtSender.getPager(mCurrentPage, sPageSize);
		// The load event is sent with the pull-refresh layout as its view and carries brand id,
		// brand name and pager.
		UTExtSender.click(mPullRefreshLayout, 
				JParamBuilder.make(UTCtrlParam.PPT_DETAIL_LIST_LOAD)
					.add(ParamType.PARAM_BRAND_ID.getName(), mBrandCode)
					.add(ParamType.PARAM_BRAND_NAME.getName(), mBrandName)
					.add(ParamType.PARAM_PAGER.getName(), pager)
					.addAll(JTrackParams.getExposeParams(trackParams))
				);
	}
	
	protected String getListType(){
		// Null until onCreate has set an adapter type.
		return mAdapterType != null ? mAdapterType.getUTListType() : null;
	}
	
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View arg1, int position,
				long ids) {
			// In TWO_COLUMN_BIG mode, the mode onCreate sets, clicks reported by the ListView
			// itself are ignored. Only calls with a null parent proceed, and their position
			// indexes the adapter data directly.
			if (mAdapterType == ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG && parent!=null) return;
			
			JuItemSummary item = null;
			if(parent!=null){
				JuItemSummary  itemBaseInfos = (JuItemSummary) parent.getItemAtPosition(position);
				item = itemBaseInfos;
			}else{
				item = mAdapter.getData().get(position);
			}
		
			// Items without an itemId open nothing and send no click event.
			if (item == null || item.itemId == null) return;
			
			Intent intent = new Intent(getActivity(), ItemDetailActivity.class);
			
			// Ids are passed as strings; a null juId becomes a null extra.
			intent.putExtra("JU_ID", item.juId != null ? String.valueOf(item.juId) : null);
			intent.putExtra("ITEM_ID", item.itemId != null ? String.valueOf(item.itemId) : null);
			
			intent.putExtra(ParamType.PARAM_TRACK_PARAMS.getName(), (Serializable) JTrackParams.getSerializableDetailExposeParams(item.trackParams));
			
			
			UTExtSender.click(arg1,
					JParamBuilder.make(UTCtrlParam.PPT_DETAIL_LIST)
							.add(ParamType.PARAM_POS.getName(), position - (mListView == null ? 0 : mListView.getHeaderViewsCount()))
							.add(ParamType.PARAM_BRAND_ID.getName(),
									mBrandCode)
							.add(ParamType.PARAM_BRAND_NAME.getName(),
									mBrandName)
							.add(ParamType.PARAM_JU_ID.getName(), (item.juId))
							.add(ParamType.PARAM_ITEM_ID.getName(),(item.itemId))
							.addAll(JTrackParams.getClickParams(item.trackParams))
							.build()
					);

			getActivity().startActivity(intent);
			
			
		}
	};

	@Override
	public void updateActionBar() {
		// Builds a new ActionBarAdapter each time the condition holds. mActionBarAdapter stays
		// null until this runs, which is why the other methods check it before setting the title.
		if (!isDetached() || isVisible()){
			mActionBarAdapter = new ActionBarAdapter(getActivity());
			mActionBarAdapter.setItemText(IAliActionBar.ActionBarPosition.LEFT, "品牌团");
			mActionBarAdapter.setBackgroundResource(R.drawable.jhs_main_topbar_title);
	
		}
	}

	
	
	
}
