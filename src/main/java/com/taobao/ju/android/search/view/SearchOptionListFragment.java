/*
 * Shows keyword search results as a paged, single-column list whose sort can be changed, and loads
 * each page through SearchBusinessManager. Results come back through the JuFragment callbacks
 * onUIBefore_, onSuccess_, onError_, onException_ and onUITaskEnd_, which handle request type 901.
 * These callbacks share state with the scroll listener: isLoading, isFinished, the manager's
 * current page, and the rows held by mDataHelper. onCreate reads the arguments, then onCreateView
 * builds the views before initData creates the manager and starts the first load. Scrolling near
 * the end appends later pages, while updateListData and refreshData restart from page 1.
 */
package com.taobao.ju.android.search.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.BaseRecycler;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.MessageUtil;
import com.taobao.ju.android.search.adapter.SearchOptionListAdaper;
import com.taobao.ju.android.search.business.SearchBusinessManager;
import com.taobao.ju.android.search.recycler.BackToTopImageView;
import com.taobao.ju.android.search.recycler.SearchListDataHelper;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class SearchOptionListFragment extends JuFragment {
	/**
	 * Search keyword; while it is null, initData sends no request, and a value set by searchItem
	 * before onCreate is kept over the argument.
	 */
	private String mWord;
	protected String mOptString;
	protected String mCity;
	/**
	 * Bundle.getLong and getInt return 0 for a missing key, so this field and mDistance are never
	 * null after onCreate runs with arguments; of these option fields only mCity is sent with the
	 * request in this file.
	 */
	protected Long mAreaId;
	protected Integer mDistance;
	protected String mSortName;
	protected String mReverses;
	protected String mCategoryId;
	protected String mCategoryName;
	
	private BackToTopImageView mBackToTop;
	private BaseRecycler mList;
	private BaseRecyclerAdapter mAdapter;
	private ProgressDialog mProgressDialog;
	public boolean isDestroyed = false;
	private SearchListDataHelper mDataHelper = null; // 接管列表中的Loading Header和Footer
	private SearchBusinessManager mBusinessManager = null;

	/**
	 * Set true by loadList when a request starts and cleared only in onUITaskEnd_ for type 901, so
	 * the scroll listener starts at most one append at a time.
	 */
	public boolean isLoading = false;
	/**
	 * Derived from totalPage in onSuccess_; while true, scrolling no longer asks for more pages.
	 */
	public boolean isFinished = false; // 列表是否已经加载完毕
	/**
	 * Once set, the "finished" toast is not shown again.
	 */
	public boolean mNoMoreDataTipShowed = false;

	public ImageView sortActivityPriceIv;
	public TextView sortDefaultTv;
	public TextView sortSoldCountTv;
	public TextView sortActivityPriceTv;

	/**
	 * The strings in this field and the next are passed as-is to getSearchOptionItems as sort type
	 * and price direction.
	 */
	public String currentSortType = DEFAULT; // 这个是排序方式：默认/销量/价格
	public String currentPriceType = DOWN; // 这个是价格排序的上升和下降，只在点击价格类型之后才有意义

	private static final String DEFAULT = "default";
	private static final String SOLD_COUNT = "soldCount";
	private static final String ACTIVITY_PRICE = "activityPrice";
	private static final String UP = "up";
	private static final String DOWN = "down";

	public static SearchOptionListFragment createNewInstance(Bundle args) {
		SearchOptionListFragment searchRecyclerFragment = new SearchOptionListFragment();
		searchRecyclerFragment.setArguments(args);
		return searchRecyclerFragment;
	}
	
	/**
	 * Only stores the keyword and clears rows; clearing runs only once initViews has created
	 * mDataHelper, and no request is sent here.
	 */
	public void searchItem(String keywords){
		this.mWord = keywords;
		this.clearData();
	}
	
	public void clearData(){
		if(mDataHelper != null){
			mDataHelper.cleanDatas();
			if(mAdapter != null){
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			if(mWord == null){
				this.mWord = bundle.getString("search_word");
			}
			this.mOptString = bundle.getString("optString");
			this.mCity = bundle.getString("city");
			// Absent keys yield 0 here rather than null.
			this.mAreaId = bundle.getLong("areaId");
			this.mDistance = bundle.getInt("distance");
			this.mSortName = bundle.getString("sortName");
			this.mReverses = bundle.getString("reverses");
			this.mCategoryId = bundle.getString("categoryId");
			this.mCategoryName = bundle.getString("categoryName");
		}
		// After 500 ms the soft keyboard is hidden if the host is still alive; a host that is not
		// a SearchActivity throws ClassCastException, which is caught.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// 延迟半秒钟后隐藏软键盘
				if (getActivity() != null
						&& !getActivity().isFinishing())
					try {
						((SearchActivity) getActivity()).hideSoftInput();
					}catch(ClassCastException e){
						e.printStackTrace();
					}
			}
		}, 500);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.jhs_item_list_fragment_search,
				container, false);
		// initViews must run first: initData calls mAdapter, and the callbacks of the first load
		// use mDataHelper.
		initViews(view);
		initData();

		return view;

	}

	private void initViews(View view) {
		Context context = getActivity();
		this.mBackToTop = (BackToTopImageView) view
				.findViewById(R.id.jhs_search_back_img);
		this.mBackToTop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backToTop();

			}

		});
		this.mBackToTop.setVisibility(View.GONE);

		this.mList = (BaseRecycler) view
				.findViewById(R.id.jhs_search_listview);
		this.mList.setHasFixedSize(true);
		// The layout manager comes from the layout file; span 1 makes the grid a plain list, and
		// GridLayoutManager extends LinearLayoutManager, so the casts in onScrolled and backToTop
		// hold.
		GridLayoutManager gridLayoutManager = (GridLayoutManager)this.mList.getLayoutManager();
		gridLayoutManager.setSpanCount(1);

		mAdapter = new SearchOptionListAdaper(context, getArguments());
		this.mList.setAdapter(mAdapter);
		// The same RecyclerDataMap is given to the adapter and to mDataHelper, so changes made by
		// the helper show up in the adapter after a notify.
		RecyclerDataMap data = new RecyclerDataMap();
		mAdapter.setDataMap(data);

		this.mDataHelper = new SearchListDataHelper(mAdapter, data);

		mList.setOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

				super.onScrolled(recyclerView, dx, dy);
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
				int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
				int lastVisibleItemPos  = linearLayoutManager.findLastVisibleItemPosition();
				int totalItemCount = linearLayoutManager.getItemCount();
				if (!isLoading && !isFinished) {
					// Prefetch before the real end: with 20 items and last visible position 15, 15
					// + 5 >= 20 triggers the next page.
					if ((lastVisibleItemPos + 5) >= totalItemCount
							&& lastVisibleItemPos - firstVisibleItemPos != totalItemCount) {
						// Append without a dialog; onUIBefore_ adds a loading-more footer for this
						// flag pair when rows already exist.
						loadList(new ReqContext(false, false));
					}
				}
				if (!isLoading && !mNoMoreDataTipShowed && isFinished) {
					if ((lastVisibleItemPos == totalItemCount - 1)
							&& lastVisibleItemPos - firstVisibleItemPos != totalItemCount) {
						mNoMoreDataTipShowed = true;
						MessageUtil.showShortToast(getActivity(), "已经加载完毕");
					}
				}
				if (!isLoading) {
					// The back-to-top button appears once the last visible position passes 10
					// (position 11, for example) and hides again near the top; the button is left
					// unchanged while a load runs.
					if (lastVisibleItemPos > 10
							&& lastVisibleItemPos - firstVisibleItemPos != totalItemCount) {
						showOrGoneBackToTop(true);
					} else {
						showOrGoneBackToTop(false);
					}
				}

			}
		});

		sortDefaultTv = (TextView) view.findViewById(R.id.jhs_search_sort_default_text);
		sortSoldCountTv = (TextView) view.findViewById(R.id.jhs_search_sort_soldcount_text);
		sortActivityPriceTv = (TextView) view.findViewById(R.id.jhs_search_sort_activityprice_text);
		sortActivityPriceIv = (ImageView) view.findViewById(R.id.jhs_search_sort_activityprice_img);
		view.findViewById(R.id.jhs_search_sort_default_layout).setOnClickListener(new SortDefaultClickListener(this));
		view.findViewById(R.id.jhs_search_sort_soldcount_layout).setOnClickListener(new SoldCountSortListener(this));
		view.findViewById(R.id.jhs_search_sort_activityprice_layout).setOnClickListener(new ActivityPriceSortListener(this));
	}

	/**
	 * Restarts the list, for example after a sort change: shows a dialog, empties rows, resets the
	 * page to 1 and requests with clearData. mBusinessManager exists only after initData, so this
	 * must come after onCreateView.
	 */
	public void updateListData() {
		if (this.mProgressDialog == null) {
			this.mProgressDialog = new ProgressDialog(getActivity());
			this.mProgressDialog.setMessage("请稍候……");
		}
		this.mProgressDialog.show();
		this.mDataHelper.cleanDatas();
		this.mBusinessManager.setCurrPage(1);
		loadList(new ReqContext(true, true));
		mAdapter.notifyDataSetChanged();
	}

	public void showOrGoneBackToTop(boolean show) {
		if (this.mBackToTop != null) {
			if (show) {
				if (mBackToTop.getVisibility() != View.VISIBLE) {
					mBackToTop.setVisibility(View.VISIBLE);
				}
			} else {
				if (mBackToTop.getVisibility() != View.GONE) {
					mBackToTop.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Resets the flags and creates the manager with this fragment as callback owner, then loads
	 * page 1 if a keyword is already known.
	 */
	private void initData() {
		this.isDestroyed = false;
		this.isLoading = false;
		this.isFinished = false;
		mBusinessManager = new SearchBusinessManager(getActivity(),this);
		if(mWord != null){
			loadList();
			mAdapter.notifyDataSetChanged();
		}
		
	}

	/**
	 * Travels with each request and comes back as reqContext in the callbacks. clearData means
	 * replace the rows from page 1; clearData with needProgress also shows the full loading view.
	 */
	public static class ReqContext {
		public boolean clearData = false;
		public boolean needProgress = false;

		public ReqContext(boolean cleaData, boolean needProgress) {
			this.clearData = cleaData;
			this.needProgress = needProgress;
		}
	}

	public boolean loadList() {
		return loadList(new ReqContext(true, true));
	}

	/**
	 * Replace requests always start, even while another load is running, and ask for page 1.
	 * Append requests start only when idle and not finished, using the manager's current page.
	 * Returns whether a request was sent.
	 */
	public boolean loadList(ReqContext context) {
		boolean started = false;
		if (!isDestroyed) {
			if (context.clearData) {
				isLoading = true;
				getSearchItems(1, context);
				started = true;
			} else {
				// 只有列表滑动的时候才触发
				if (!isLoading && !isFinished) {
					isLoading = true;
					getSearchItems(mBusinessManager.getCurrPage(), context);
					
					started = true;
				}
			}
			
			
		}
		return started;
	}

	private void getSearchItems(int nextPage, ReqContext context) {
		mBusinessManager.getSearchOptionItems(mWord,currentSortType, currentPriceType,nextPage, mCity, context, this);

	}

	/**
	 * When far down, jumps to position 4 first so the smooth scroll covers only a few rows: with
	 * first visible 30, it jumps to 4 and then smooth-scrolls to 0. Any exception is recorded as a
	 * tracking event instead of being thrown.
	 */
	public void backToTop() {
		try {
			int itemCount = 0;
			if (mAdapter != null) {
				itemCount = mAdapter.getItemCount();
			}
			LinearLayoutManager layoutManager = (LinearLayoutManager)mList.getLayoutManager();
			int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
			if (itemCount > 4 && firstVisibleItemPos > 4) {
				mList.scrollToPosition(4);
			}
			mList.smoothScrollToPosition(0);
		} catch (Exception e) {
			JUT.ext(JExtParamBuilder.make(UTCtrlParam.EXT_BACK_TO_TOP));
		}
	}

	/**
	 * Reloads from page 1 without the full loading view: onUIBefore_ shows neither loading view
	 * nor footer for (true, false).
	 */
	public boolean refreshData() {
		return loadList(new ReqContext(true, false));
	}

	@Override
	protected void onSuccess_(int requestType, MtopResponse response,
						  BaseOutDo responseData,
						  Object reqContext) throws GenericException {
		
		final Activity context = getActivity();
		// The dialog is dismissed before the liveness check so it is closed even when the result
		// is then ignored.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		if (context == null || context.isFinishing() || isDestroyed) {
			return;
		}
		switch (requestType) {
		
		case 901: // 搜索商品列表请求
		
			int totalPage = 0;
			List<MixType> ret = null;
			JTrackParams trackParams = null;
			@SuppressWarnings("unchecked")
			ModelResponse modelResponse = (ModelResponse) responseData.getData();
			if (modelResponse != null) {
				ret = modelResponse.getMixTypeList();
				totalPage = modelResponse.totalPage;
				trackParams = modelResponse.trackParams;
				trackParams.put("search_word", mWord);
			}
			if(ret != null && !ret.isEmpty()){
                // Per-page params: the pager value from the current page and page size, and the
                // keyword; putAll runs last, so server params win on any shared key.
                JTrackParams transientTrackParams = new JTrackParams();
                transientTrackParams.put(ParamType.PARAM_PAGER.name, JUT.getPager(modelResponse.currentPage, modelResponse.pageSize));
                transientTrackParams.put("search_word", mWord);
                transientTrackParams.putAll(trackParams);
                for(MixType item : ret){
                    // Every JuItemSummary on the page is given the same transientTrackParams
                    // object, and its own params are merged with the page's server params.
                    if(item instanceof JuItemSummary){
                        ((JuItemSummary) item).transientTrackParams = transientTrackParams;
                        ((JuItemSummary) item).trackParams = JTrackParams.addAll(trackParams, ((JuItemSummary) item).trackParams);
                    }
                }

				if (reqContext != null && reqContext instanceof ReqContext
						&& ((ReqContext) reqContext).clearData) {
					// The first page replaces the rows; a single-page result marks the list
					// finished at once, and the next append asks for page 2.
					mDataHelper.addItemList(ret, true, totalPage == 1);
					isFinished = totalPage == 1;
					mBusinessManager.setCurrPage(2);

				} else {

					// Example: with totalPage 3 and current page 3, the list is finished.
					// totalPage 0 never finishes here. The page counter is increased either way.
					if (mBusinessManager.getCurrPage() >= totalPage && totalPage > 0) {
						isFinished = true;

					} else {
						isFinished = false;
						
					}
					mDataHelper.addItemList(ret, false, isFinished);
					mBusinessManager.increaseCurrPage();

				}

			}else{
				// An empty page after earlier rows means the end was reached; an empty first
				// result shows the no-data view and leaves isFinished false.
				if (!mDataHelper.isItemListEmpty()) {
					isFinished = true;
				} else {
					isFinished = false;
					showNoData();
				}
			}
			// Recorded on every 901 success, including empty results.
			JUTPerformance.commitSuccess(JUTPermanceParam.JU_SEARCH.getValue(),
					JUTPermanceParam.ADD_SHOPING_CARD.getValue());
			break;
		}
		
	}

	@Override
	protected void onError_(int requestType, MtopResponse response,
			Object reqContext) throws GenericException {
		
		final Activity context = getActivity();
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		if (context == null || context.isFinishing() || isDestroyed || isDestroyed ) {
			return;
		}
		switch (requestType) {
		
		
		case 901:
      	
			JUTPerformance.commitFail(JUTPermanceParam.JU_SEARCH.getValue(), JUTPermanceParam.ADD_SHOPING_CARD.getValue(), 
					JUTPermanceParam.ERROR_30025.getValue(), JUTPermanceParam.ERROR_30025_MSG.getValue());
			
			
			
			// A traffic limit is shown even over existing rows; other errors show a full-page view
			// only when no rows exist, so a failed append keeps the current list.
			if (response!=null && response.isApiLockedResult()) {
				showTrafficLimit();
            }else{
            	if (mAdapter == null || mDataHelper.isItemListEmpty()) {
            		if(response != null && response.isNetworkError()){
            			showNoNetwork();
            		}else{
            			showLoadingTimeout();
            		}
            	}
            }
			
			break;
			
		}
		
	}

	@Override
	protected void onException_(int requestType, Object object,
			GenericException exception) {
		final Activity context = getActivity();
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		if (context == null || context.isFinishing() || isDestroyed ) {
			return;
		}
		
		switch (requestType) {
		
		
		case 901:
      	
			// As in onError_, the no-network view is shown only when no rows exist yet.
			if (mAdapter == null || mDataHelper.isItemListEmpty()) {
				showNoNetwork();
			}
			
			break;
			
		}
		
	}

	@Override
	protected void onUIBefore_(int requestType, Object reqContext)
			throws GenericException {
		Activity context = getActivity();
		if (context == null || context.isFinishing() || isDestroyed) {
			return;
		}
		
		boolean clearData = false;
		boolean needProgress = false;
		if (reqContext != null && reqContext instanceof ReqContext) {
			clearData = ((ReqContext) reqContext).clearData;
			needProgress = ((ReqContext) reqContext).needProgress;
		}
		// A full loading view is shown for a replace with progress; a footer is shown only for a
		// plain append over existing rows.
		if (clearData && needProgress) {
			showLoading();
		} else {
			if (!this.mDataHelper.isItemListEmpty()
					&& requestType == 901
					&& !clearData && !needProgress) {
				this.mDataHelper.addLoadingMore();
			}
		}
		
	}

	@Override
	public void onUITaskEnd_(int requestType, Object reqContext)
			throws GenericException {
		Activity context = getActivity();
		if (context == null || context.isFinishing() || isDestroyed) {
			return;
		}
		
		// Removing the footer and clearing isLoading here lets the next scroll start another page,
		// whether the request succeeded or failed.
		if (requestType == 901) {
			mDataHelper.removeLoadingMore();
			isLoading = false;
		}
		// With rows present, any no-data tip is hidden and the "JuSearch" performance timer is
		// ended.
		if (!(mAdapter == null || mDataHelper.isItemListEmpty())){
			dismissNoDataTip();
			JUTPerformance.utPerfEnd("JuSearch");
			
		}
	}
	
}
