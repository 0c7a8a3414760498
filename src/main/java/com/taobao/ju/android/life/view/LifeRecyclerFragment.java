/*
 * Shows a paged list of life-service items in a RecyclerView, with pull-to-refresh and a
 * sort/filter tab block above it. Every load goes through loadList, which sets isLoading and asks
 * BusinessManager for a page; the answer comes back through onUIBefore_, then onSuccess_, onError_
 * or onException_, then onUITaskEnd_. The LoadRequest passed as request context tells those
 * callbacks whether the list is being replaced or extended. The shared paging state is isLoading,
 * isFinished and the current page held by BusinessManager: a replacing load resets the next page
 * to 2, and each append moves it on by one.
 */
package com.taobao.ju.android.life.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.android.common.widget.recycler.BaseRecycler;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.ui.item.SortTabBlock;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.BaseLifeAdapter;
import unnamed.BusinessManager;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import unnamed.LifeAdapter;
import unnamed.LifeDataHelper;
import unnamed.LifeDataSource;
import com.taobao.ju.android.common.usertrack.UserTrackUtils;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.android.common.usertrack.JUT;

public class LifeRecyclerFragment extends JuFragment {
	private BaseLifeAdapter mAdapter;
	private LifeDataHelper mDataHelper = null;

	private BusinessManager mBusinessManager = null;

	private PullRefreshLayout mRefreshLayout;

	private BaseRecycler mList;
	protected String mOptString;
	protected Long mAreaId;
	protected Integer mDistance;
	protected String mSortName;
	protected String mReverses;
	protected String mCity;
	protected String mCategoryId;
	private OnCategoryChangeListener mCategoryChangeListener;
	protected String mCategoryName;
	protected String mAreaName;
	private int mListScrollPosition;

	/**
	 * isDestroyed guards every callback, so a late response does not touch the views or the data
	 * helper; isLoading blocks overlapping appends until onUITaskEnd_ clears it, and isFinished
	 * stops paging once the last page has arrived.
	 */
	public boolean isDestroyed = false;
	private boolean isLoading = false;

	private boolean isFinished = false;

	public static LifeRecyclerFragment createNewInstance(Bundle args) {
		LifeRecyclerFragment lifeRecyclerFragment = new LifeRecyclerFragment();
		lifeRecyclerFragment.setArguments(args);
		return lifeRecyclerFragment;
	}
	
	public void setCategoryChangeListener(OnCategoryChangeListener categoryChangeListener) {
		this.mCategoryChangeListener = categoryChangeListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();
		if (b != null) {
			// Bundle.getLong and getInt return 0 for missing keys, so mAreaId and mDistance end up
			// as 0, never null, when the arguments exist; getLifeItems treats an area id of 0 as
			// "no region".
			mOptString = b.getString("optString");
			mCity = b.getString("city");
			mAreaId = b.getLong("areaId");
			mDistance = b.getInt("distance");
			mSortName = b.getString("sortName");
			mReverses = b.getString("reverses");
			mCategoryId = b.getString("categoryId");
			mCategoryName = b.getString("categoryName");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.jhs_life_recycler_fragment_withheader, container, false);
		initViews(view);
		// initData must follow initViews because loadList and notifyDataSetChanged use the adapter
		// and data helper created there.
		initData();
		return view;
	}

	@Override
	protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {

	}

	private void initViews(View view) {
		Context context = getActivity();
        mList = (BaseRecycler) view.findViewById(R.id.jhs_life_listview);
        mList.setHasFixedSize(true);
		mAdapter = new LifeAdapter(context,getArguments());
		mList.setAdapter(mAdapter);
		LifeDataSource data = new LifeDataSource();
		mAdapter.setDataSource(data);
		mDataHelper = new LifeDataHelper(mAdapter, data);
		mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.jhs_life_pulltorefresh_lv);
		mRefreshLayout.setHeaderSource(1);
		mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// refreshData returns false when no request was sent (the fragment is destroyed),
				// and the spinner is stopped here because onUITaskEnd_ will never run to stop it.
				if (refreshData() == false) {
					mRefreshLayout.setRefreshing(false);
				}
			}
		});

		mList.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
				int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
				int totalItemCount = linearLayoutManager.getItemCount();
				mListScrollPosition = firstVisibleItemPos;
				// Appending starts when the last visible item is within 5 of the end, e.g. 20
				// items with item 15 visible gives 15 + 5 >= 20; the isLoading and isFinished
				// checks keep scrolling from sending a second request.
				if (!isLoading && !isFinished && (lastVisibleItemPos + 5) >= totalItemCount) {
					if (lastVisibleItemPos - firstVisibleItemPos != totalItemCount) {
						// An append uses clearData=false and needProgress=false, so onUIBefore_
						// shows the list footer instead of the full-screen loading view.
						loadList(new LoadRequest(false, false));
					}
				}
			}
		});

		addSortBlock(view);

	}

	private void initData() {
		isDestroyed = false;
		isLoading = false;
		isFinished = false;
		mBusinessManager = new BusinessManager(getActivity(), this);
		loadList();
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Full reload from page 1 with the full-screen loading indicator, also used by initData.
	 */
	public boolean loadList() {
		return loadList(new LoadRequest(true, true));
	}

	/**
	 * Replacing loads skip the isLoading and isFinished guards and always ask for page 1, so they
	 * can start while an append is in flight; appends ask for BusinessManager's current page.
	 * Returns true only when a request was sent.
	 */
	private boolean loadList(LoadRequest context) {
		boolean z = false;
		if (!isDestroyed) {
			if (context.clearData) {
				isLoading = true;
				getLifeItems(1, context);
				z = true;
			} else if (!isLoading && !isFinished) {
				isLoading = true;
				getLifeItems(mBusinessManager.getCurrentPage(), context);
				z = true;
			}
		}

		return z;
	}

	private void getLifeItems(int page, LoadRequest context) {
		String r = "";
		// A null or zero area id leaves r empty, so no regionId clause is added.
		if (mAreaId != null && mAreaId != 0) {
			r = mAreaId + "";
		}
		if (TextUtils.isEmpty(mOptString)) {
			mOptString = "";
		}
		String finalOptStr;
		// The parts are joined with no separator before "itemType", so any separator must already
		// end mOptString; e.g. "a:1;" with area 12 gives "a:1;itemType:1;regionId:12".
		if (TextUtils.isEmpty(r)) {
			finalOptStr = mOptString + "itemType:1";
		} else {
			finalOptStr = mOptString + "itemType:1;"
					+ "regionId:" + r;
		}
		mBusinessManager.requestLifeItems(finalOptStr, page, mCity,
				mSortName + ",distance", mReverses, false, context, this);
	}

	public void backToTop() {
		int itemCount = 0;
		try {
			itemCount = mAdapter != null ? mAdapter.getItemCount() : 0;
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mList.getLayoutManager();
			int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
			// When the list is scrolled past item 4, it first jumps to item 4 so the smooth scroll
			// to the top covers at most four items.
			if (itemCount > 4 && firstVisibleItemPos > 4) {
				mList.scrollToPosition(4);
			}
			mList.smoothScrollToPosition(0);
		} catch (Exception e) {
			TrackFacade.click(TrackBuilder2.make(UTCtrlParam.EXT_BACK_TO_TOP));
		}
	}

	/**
	 * Reloads page 1 without the full-screen progress, because the pull-to-refresh spinner is
	 * already showing.
	 */
	public boolean refreshData() {
		return loadList(new LoadRequest(true, false));
	}

	@Override
	protected void onSuccess_(int requestType, MtopResponse response, BaseOutDo responseData, Object reqContext) throws GenericException {
		Activity context = getActivity();
		if (context != null && !context.isFinishing() && !isDestroyed) {
			// Only type 901 requests carry item pages, and the other types are ignored here.
			if (requestType == 901) {
				int totalPage = 0;
				List<JuItemSummary> ret = null;
				JTrackParams trackParams = null;
				ModelResponse modelResponse = (ModelResponse) responseData.getData();
				if (modelResponse != null) {
					ret = new ArrayList<JuItemSummary>();
					List<MixType> mixTypes = modelResponse.getMixTypeList();
					// The response holds mixed entry types, and only JuItemSummary entries are
					// kept.
					for (int i = 0; mixTypes != null && i < mixTypes.size(); i++) {
						if (mixTypes.get(i) instanceof JuItemSummary) {
							ret.add((JuItemSummary) mixTypes.get(i));
						}
					}
					totalPage = modelResponse.totalPage;
					trackParams = modelResponse.trackParams;
				}

				if (ret != null && !ret.isEmpty()) {
					// One params object holds the pager value plus the response's track params,
					// and it is shared by every item of this page.
					JTrackParams transientTrackParams = new JTrackParams();
					transientTrackParams.put(ParamType.PARAM_PAGER.getName(), JUT.getPager(modelResponse.currentPage, modelResponse.pageSize));
					transientTrackParams.putAll(trackParams);
					for (JuItemSummary item : ret) {
						item.transientTrackParams = transientTrackParams;
					}
					JuItemSummary.setAllTrackParams(ret, trackParams);
					// On a replacing load the list is replaced and the next page becomes 2; e.g.
					// totalPage 1 marks the list finished at once, and totalPage 5 lets appending
					// continue from page 2.
					if (reqContext instanceof LoadRequest && ((LoadRequest) reqContext).clearData) {
						mDataHelper.addItems(ret, true);
						isFinished = totalPage == 1;
						mBusinessManager.setCurrentPage(2);
					} else {
						// An append finishes the list when the page just requested reaches
						// totalPage, e.g. current 5 of 5; a totalPage of 0 never finishes it.
						if (mBusinessManager.getCurrentPage() >= totalPage && totalPage > 0) {
							isFinished = true;
						} else {
							isFinished = false;
						}
						mDataHelper.updateItems(ret, false, isFinished);
						mBusinessManager.nextPage();
					}
				} else {
					// An empty reply still clears the list on a replacing load, then isFinished
					// stays false while the list is empty (so a later load can retry) and becomes
					// true once it has items.
					if (reqContext instanceof LoadRequest && ((LoadRequest) reqContext).clearData) {
						mDataHelper.addItems(new ArrayList<JuItemSummary>(), true);
					}
					if (mDataHelper.isEmpty()) {
						isFinished = false;
					} else {
						isFinished = true;
					}
				}
				UserTrackUtils.commitSuccess(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.ITEMLIST_DATA.getValue());
			}
		}
	}

	@Override
	protected void onError_(int requestType, MtopResponse response, Object reqContext) throws GenericException {
		Activity context = getActivity();
		if (context != null && !context.isFinishing() && !isDestroyed) {
			if (!isDestroyed && requestType == 901) {
				UserTrackUtils.commitFail(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.ITEMLIST_DATA.getValue(), JUTPermanceParam.ERROR_30004.getValue(),
						JUTPermanceParam.ERROR_30004_MSG.getValue());
				// A rate-limited reply always shows the traffic-limit view; other failures show a
				// full-page error only when nothing is loaded, so an existing list stays visible.
				if (response != null && response.isApiLockedResult()) {// 限流
					showTrafficLimit();
				} else if (mAdapter == null || mDataHelper.isEmpty()) {
					if (response != null && response.isNetworkError()) {
						showNoNetwork();
					} else {
						showLoadingTimeout();
					}
				}
			}

			// Type 854 failures are only reported to tracking here.
			if (requestType == 854) {
				UserTrackUtils.commitFail(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BRANDLIST_DATA.getValue(),
						JUTPermanceParam.ERROR_30031.getValue(), JUTPermanceParam.ERROR_30031_MSG.getValue());
			}
		}
	}

	@Override
	protected void onException_(int requestType, Object object, GenericException exception) {
		Activity context = getActivity();
		if (context != null && !context.isFinishing() && !isDestroyed) {
			if (requestType == 901) {
				if (mAdapter == null || mDataHelper.isEmpty()) {
					showNoNetwork();
				}
			}
		}
	}

	@Override
	protected void onUIBefore_(int requestType, Object reqContext) throws GenericException {
		Activity context = getActivity();
		if (context != null && !context.isFinishing() && !isDestroyed) {
			boolean clearData = false;
			boolean needProgress = false;
			if (reqContext instanceof LoadRequest) {
				clearData = ((LoadRequest) reqContext).clearData;
				needProgress = ((LoadRequest) reqContext).needProgress;
			}
			// A full reload with progress shows the loading view, an append over existing data
			// shows the footer, and a pull refresh (clearData without progress) shows neither.
			if (clearData && needProgress) {
				showLoading();
			} else if (!mDataHelper.isEmpty() && requestType == 901 && !clearData && !needProgress) {
				mDataHelper.showFooter();
			}
			if (requestType == 901) {
				UserTrackUtils.utPerfBegin("JuCategoryTransfer", "loadTime-" + mCategoryName);
			}
		}
	}

	@Override
	public void onUITaskEnd_(int requestType, Object reqContext) throws GenericException {
		Activity context = getActivity();
		if (context != null && !context.isFinishing() && !isDestroyed) {
			// This is the only place isLoading is cleared and the refresh spinner stopped, so
			// appends stay blocked until it runs for a type 901 request.
			if (requestType == 901) {
				mDataHelper.hideFooter();
				isLoading = false;
				mRefreshLayout.setRefreshing(false);
			}

			if (null != mAdapter && !mDataHelper.isEmpty()) {
				dismissNoDataTip();
			}
		}
	}

	/**
	 * Applying a sort or filter tells the outer listener, replaces every filter field at once,
	 * then reloads from page 1 with progress.
	 */
	private void addSortBlock(View view) {
		final ViewGroup container = (ViewGroup) view.findViewById(R.id.jhs_root_container);
		SortTabBlock sortTabBlock = new SortTabBlock();
		sortTabBlock.addToPage(container, getArguments());
		sortTabBlock.setOnCategoryChangeListener(new SortTabBlock.OnCategoryChangeListener() {
            @Override
            public void onCategoryChange(String categoryName, String areaName, String optstr, Long areaId, String sortBy, String reverses) {
                if(mCategoryChangeListener != null){
                    mCategoryChangeListener.onCategoryChange(categoryName,areaName);
                }
                mCategoryName = categoryName;
                mAreaName = areaName;
                mOptString = optstr;
                mAreaId = areaId;
                mSortName = sortBy;
                mReverses = reverses;
                loadList(new LoadRequest(true, true));
            }
        });

	}

	/**
	 * Passed as the request context to BusinessManager and read back in the callbacks to tell a
	 * replacing load from an append.
	 */
	public static class LoadRequest {
		public boolean clearData = false;
		public boolean needProgress = false;

		public LoadRequest(boolean isRefresh, boolean needP) {
			clearData = isRefresh;
			needProgress = needP;
		}
	}
	public interface OnCategoryChangeListener {
		public void onCategoryChange(String categoryName,String areaName);
	}
}
