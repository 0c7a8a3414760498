/*
 * Shows a pull-to-refresh list of item summaries, fetched page by page from a remote API that is
 * set up through the data map, with sub boxes placed in a header above the items. load calls
 * initData to read the API settings and flags, then generateView to build and wire the views,
 * which starts the first request, and then fills the header. loadData and requestItems send a page
 * request with this box as listener. The code-1251 callbacks append or replace adapter data, retry
 * one empty page and clear the loading flag. The paging fields are shared between the scroll
 * listener and those callbacks.
 */
package com.taobao.ju.android.compat.ui.boxsys.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.akita.util.AkitaLog;
import com.alibaba.akita.util.AnimUtil;
import com.alibaba.akita.util.NetworkChecker;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.interfaces.ItemDetailActivity;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory.AdapterType;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemBaseAdapter;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.boxsys.engine.Box;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxModel;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSys;
import com.taobao.ju.android.compat.ui.boxsys.engine.CompositeBox;
import com.taobao.ju.android.compat.ui.boxsys.engine.CompositeBoxModel;
import com.taobao.ju.android.compat.ui.boxsys.engine.IBoxSysHandler;
import com.taobao.ju.android.compat.ui.boxsys.extension.listener.IBannerBoxListener;
import com.taobao.ju.android.compat.ui.boxsys.extension.listener.IBoxListener;
import com.taobao.ju.android.compat.ui.boxsys.extra.listener.IBoxPageListener;
import com.taobao.ju.android.compat.ui.listview.NumberTipListView;
import com.taobao.ju.android.compat.util.intent.IntentBuilder;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.ju.android.common.jui.pulltorefresh.PullRefreshLayout;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.CountList;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.UTTrackParams;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import api.mtop.ju.model.configuable.ConfigurableData;
import api.mtop.ju.service.ConfigurableBusiness;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class ItemListBox extends CompositeBox implements INetListener{
	
	Context context;
	
	/**
	 * Registered with the handler in initData.
	 */
	private IBoxListener boxListener = new ItemListCallbackAdapter(this);
	
	public static final int DEF_PAGE_SIZE = 20;
	
	protected PullRefreshLayout pullRefreshLayout;

	protected NumberTipListView listView;

	protected ItemBaseAdapter adapter;
	
	protected ItemAdapterFactory.AdapterType adapterType;

	protected boolean disableRefreshFlag = false;
	
	protected boolean disablePull = false;
	
	private boolean disableTips = false;
	
	protected boolean unusedFlag = false;
	
	/**
	 * Set by loadData and cleared by onUITaskEnd or by the empty-page retry; while it is true, new
	 * loadData calls return at once.
	 */
	protected boolean loading;

	/**
	 * One-based page number sent as the currentPage parameter. It is reset to 1 on refresh and
	 * incremented after each non-empty page.
	 */
	protected int currentPage = 1;

	protected int pageSize = DEF_PAGE_SIZE;

	/**
	 * Counts empty responses in a row. The first one triggers a retry and the second stops
	 * loading.
	 */
	protected int emptyCount = 0;

	protected int totalCount;

	protected boolean refreshing = false;

	/**
	 * Set when an empty page arrives while items are already shown, which stops scroll paging;
	 * onUIBefore clears it on refresh.
	 */
	protected boolean noMoreData = false;

	private boolean titleAdded = false;
	
	IBannerBoxListener mBannerBoxListener;
	
	private Map boxParams;
	private DataBoxModel boxModel;
	protected LinearLayout headerContainer;
	protected String title;
	protected int listType;
	private ConfigurableBusiness itemApi;
	
	private IBoxSysHandler handler2;
	
	protected OnDataLoadEndListener dataLoadEndListener;
	
	private View footerView;
	
	private IBoxPageListener pageListener;
	
	private String apiName;
	private String apiVersion;
	private Boolean needEcode;
	private Boolean needSession;
	private Map<String, String> parameters;
	/**
	 * Stored from the response's mdNext.
	 */
	private String nextMd;
	
	@Override
	public boolean load(Map map, double left, double top, double width, double height, IBoxSysHandler handler2, BoxModel boxModel) {
		if (!super.load(map, left, top, width, height, handler2, boxModel)) {
			return false;
		}
		
		// Must run before generateView, which reads context, disableTips, disablePull and
		// listType, all set here.
		initData(map, handler2, boxModel);
		
        if(context == null){
        	return false;
        }
        
        CompositeBoxModel cModel = (CompositeBoxModel)boxModel;
        
		//to override
		View childView = generateView(context, handler2.getLayout());
		if(childView == null){
			return false;
		}
		this.view = childView;
		
		Iterator<CompositeBoxModel.BlockModel> it = cModel.subBoxModelList.iterator();
		while(it.hasNext()){
			DataBoxModel.DataSubBoxEntry entry = (DataBoxModel.DataSubBoxEntry)it.next();
			if(entry.boxModel != null){
				Map tMap;
				if (entry.mapKey != null) {
					// boxParams is the map passed to load, stored by initData.
					tMap = BoxSys.getMapFromMap(this.boxParams,
							entry.mapKey);
				} else {
					tMap = map;
				}
				if (tMap != null) {
					Box view = BoxSys.generateBox(entry.boxModel.type,
							this);
					if (view != null
							&& view.load(tMap, 0, 0, width,
									height, handler2, entry.boxModel)) {
						AkitaLog.w("ItemListBox", "itemBoxName:itemBox:" + view.toString() + ", father:" + (this.view));
						// Header sub boxes go into headerContainer, which is the list's header
						// view. Unlike update, this loop does not add to height.
						view.showOn(headerContainer);
						this.subBoxList.add(view);
					}
				}
			}
		}
		// Runs after the sub-box loop, so it sees any listeners registered by then.
		initBannerListener();
		return true;
	}

	@Override
	public void update(boolean callSuper){
		if(this.view == null){
			return;
		}
		if(!callSuper)
			super.update(false);
		else{
			// Re-adds the header sub boxes in list order and sums their heights, as ArrayBox does
			// for its own view.
			headerContainer.removeAllViewsInLayout();
			this.height = 0;
			Iterator<Box> it = this.subBoxList.iterator();
			while(it.hasNext()){
				Box box = it.next();
				box.showOn(headerContainer);
				this.height += box.height;
			}
			if(this.height == 0){
				super.update(true);
			}else{
				super.update(false);
			}
		}
	}
	
	public void initData(Map map, IBoxSysHandler handler2, BoxModel boxModel) {
		this.boxParams = map;
		this.boxModel = (DataBoxModel) boxModel;
		this.handler2 = handler2;
		context = handler2.getContext();
		this.pageListener = handler2.getBoxPageListener();
		handler2.registerBoxListener(boxListener);
		if(map != null){
			// If this nested map is missing, apiName and apiVersion stay null, and requestItems
			// then ends at once without a request.
			Map extParams = BoxSys.getMapFromMap(map, ((DataBoxModel)boxModel).dataMapKey);
			if(extParams != null){
				apiName = BoxSys.getStringFromMap(extParams, "API_NAME");
				apiVersion = BoxSys.getStringFromMap(extParams, "VERSION");
				needEcode = BoxSys.getBooleanFromMap(extParams, "NEED_ECODE", false);
				needSession = BoxSys.getBooleanFromMap(extParams, "NEED_SESSION", false);
				parameters = (Map<String, String>) extParams.get("parameters");
				title = BoxSys.getStringFromMap(extParams, "title");
				// The default is the ordinal of ONE_COLUMN_BIG; generateView turns it back into a
				// type with valueOfInt.
				listType = BoxSys.getIntFromMap(extParams, "listType", ItemAdapterFactory.AdapterType.ONE_COLUMN_BIG.ordinal());
				disablePull = BoxSys.getBooleanFromMap(extParams, "disablePull", false);
				disableTips = BoxSys.getBooleanFromMap(extParams, "disableTips", false);
			}
		}
	}
	
	public void initBannerListener() {
		if (handler2 != null) {
			Set<IBoxListener> listeners = handler2.getBoxListeners();
			if (listeners != null && listeners.size() > 0) {
				// Keeps the first IBannerBoxListener that the set's iterator returns. If there is
				// none, the field is left unchanged.
				for (IBoxListener listener : listeners) {
					if (listener != null) {
						if (listener instanceof IBannerBoxListener) {
							this.mBannerBoxListener = (IBannerBoxListener) listener;
							AkitaLog.w("ItemListBox", "write mBannerBoxListener :"
									+ this.mBannerBoxListener);
							return;
						}
					}
				}
			}
		}
	}
	
	public View generateView(Context context, ViewGroup layout) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView = inflater.inflate(R.layout.jhs_box_item_list, layout, false);
		// id && listener;
		pullRefreshLayout = (PullRefreshLayout)rootView.findViewById(R.id.jhs_pulltorefresh_lv);
		listView = (NumberTipListView)rootView.findViewById(R.id.jhs_listview);
		listView.disableTips(disableTips);
		headerContainer = new LinearLayout(context);
		// 1 is LinearLayout.VERTICAL.
		headerContainer.setOrientation(1);
		headerContainer.setId(R.id.jhs_ll_header_container);
		if(headerContainer != null){
			// The header is added before any adapter is set, which ListView requires on older
			// platform versions.
			listView.addHeaderView(headerContainer);
		}
		if(disablePull){
			pullRefreshLayout.disablePull(true);
		}
		//listview scroll listen
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				//分页逻辑
				if ((firstVisibleItem + visibleItemCount + 2) >= totalItemCount
						&& !loading && !noMoreData && totalItemCount >= pageSize) {
					AkitaLog.w("ItemListBox", "loadData called");
					loadData(false);
				}
				//banner 显示逻辑
				if(visibleItemCount > 0 && firstVisibleItem == 0 && mBannerBoxListener != null){
					mBannerBoxListener.pauseTimer();
				} else if(mBannerBoxListener != null) {
					mBannerBoxListener.resumeTimer();
				}
			}
		});
		
		pullRefreshLayout.setOnRefreshListener(new ItemListRefreshListener(this));
		
		listView.setOnItemClickListener(itemClickListener);
		
		// The adapter is created only once, with its type taken from listType.
		if(adapter == null) {
			adapterType = ItemAdapterFactory.AdapterType.valueOfInt(listType);
			adapter = ItemAdapterFactory.createItemAdapter((Activity)this.context, adapterType, itemClickListener);
			listView.setAdapter(adapter);
		}

		// Reattaches an adapter that already has data; an empty or new adapter instead triggers
		// loadData(true).
		initListView();
		
		return rootView;
	}
	
	public void initListView(){
		if(adapter != null && !adapter.isEmpty()){
			listView.setAdapter(adapter);
		}else{
			loadData(true);
		}
	}
	
	public void loadData(boolean refresh){
		if(loading){
			return;
		}
		// Kept so the callbacks know whether to replace the data or append to it.
		this.refreshing = refresh;
		if (!NetworkChecker.networkStatusOK(JuApp.getApp()
				.getApplicationContext())) {
			// The no-network state is shown only on refresh or before an adapter exists; a failed
			// page load stays silent apart from stopping the refresh spinner.
			if(adapter == null || refresh){
				showNoNetwork();
			}
			pullRefreshLayout.setRefreshing(false);
			return;
		}
		loading = true;
		// The loading state is shown only while the list has nothing to display.
		if(adapter == null || adapter.isEmpty())
			showLoading();
		if(refresh){
			currentPage = 1;
		}else{
			// Tracked before requestItems writes the new page into parameters.
			trackPager();
		}
		requestItems();
	}
	
	private ConfigurableBusiness getItemApi(){
		if(itemApi == null){
			itemApi = new ConfigurableBusiness(context, null);
		}
		return itemApi;
	}
	
	protected void requestItems(){
		// With no API name or version, no request is sent; calling onUITaskEnd directly still
		// clears loading and the spinner.
		if(StringUtils2.isEmpty(apiName) || StringUtils2.isEmpty(apiVersion)){
			try{
				onUITaskEnd(1251, null);
			}catch(GenericException ge){
				AkitaLog.e("ItemListBox", ge.toString());
			}
			return;
		}
		if(parameters == null){
			parameters = new HashMap<String, String>();
		}
		// Writes into the same map object read from the data map, overwriting any configured keys
		// with these names.
		parameters.put("currentPage", String.valueOf(currentPage));
		parameters.put("pageSize", String.valueOf(pageSize));
		// Passing this routes the result to the INetListener callbacks below.
		getItemApi().getItems(apiName, apiVersion, needEcode, needSession, parameters, null, this);
	}
	
	final void showLoadMoreFooter() {
		// The footer is inflated once and added only when the list has no footer.
		if (footerView == null) {
			footerView = View.inflate(context, R.layout.jhs_list_loadmore_footer, null);
			footerView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, (int)context.getResources().getDimension(R.dimen.jhs_life_footer_height)));
		}

		if (listView.getFooterViewsCount() == 0) {
			listView.addFooterView(footerView);
		}
	}
	
	@Override
	public void onUIBefore(int requestCode, Object arg1) throws GenericException {
		if (requestCode == 1251) {
			 // On refresh, paging restarts from page 1 and the end-of-data flag is cleared before
			 // the result is handled.
			 if(refreshing) {
					currentPage = 1;
					noMoreData = false; // 恢复pageswitch状态
				}
		}
	}
	
	@Override
	public void onSuccess(int requestCode, MtopResponse mtopResponse, BaseOutDo mtopReturnObject, Object arg1) throws GenericException {
		// Results are ignored once onDestroy has nulled the adapter and list.
		if (requestCode == 1251 && context != null && adapter != null && listView != null) {
			ConfigurableData dataWrapper = (ConfigurableData)mtopReturnObject.getData();
			List<JuItemSummary> items = null;
			if(dataWrapper != null){
				items = (List<JuItemSummary>)dataWrapper.model;
				nextMd = dataWrapper.mdNext;
			}
			if (items == null || items.size() == 0) {
				// retry
				emptyCount++;
				// Example: emptyCount 0 becomes 1, so loading is cleared and the same kind of load
				// is repeated. On the next empty page it becomes 2, is reset to 0, and the code
				// gives up.
				if (emptyCount <= 1) {
					loading = false; // retry
					loadData(refreshing);
				} else {
					emptyCount = 0;
					// An empty refresh clears old items first, so the count check below then sees
					// 0 and shows no-data rather than end-of-list.
					if(refreshing && adapter != null){
						adapter.clear();
					}
					if(adapter != null && adapter.getCount() > 0){
						noMoreData = true;
						removeFooter();
						AnimUtil.showShortToast(context, "已经加载完毕");
					}else if(!hasSubBoxes()){
						showNoData();
					}
				}
				return;
			}
			// The title is added to the header once, on the first page that has items.
			if (adapter != null && currentPage == 1 && !titleAdded) {
				addTitle(headerContainer);
				titleAdded = true;
			}
			// Moves the counter to the next page to request.
			++currentPage;
			emptyCount = 0;
			if(items instanceof CountList){
				totalCount = ((CountList)items).itemCount;
			}
			// On refresh the adapter is detached, refilled and reattached, which also returns the
			// list to the top. A page load appends and notifies instead.
			if(refreshing){
				adapter.clear();
				listView.setAdapter(null);
				adapter.getData().addAll(items);
				listView.setAdapter(adapter);
			}else{
				adapter.getData().addAll(items);
				adapter.notifyDataSetChanged();
			}
			// Rebuilt over all loaded items each time, so the indices match the adapter's data.
			recordWlIconPositions(adapter.getData());
		}
	}

	/**
	 * mtop异常
	 */
	@Override
	public void onException(int requestCode, Object arg1, GenericException ge) {
		// Error states are shown only when the list is empty and no header sub boxes are
		// configured; otherwise the failure stays silent.
		if (requestCode == 1251 && (adapter == null || adapter.isEmpty())
				&& !hasSubBoxes()) {
			if (!NetworkUtil.isNetWorkAvailable()) {
				showNoNetwork();
			} else {
				showNoData();
			}
		}
	}
	
	/**
	 * mtop返回错误
	 */
	@Override
	public void onError(int requestCode, MtopResponse mtopResponse, Object arg1)
			throws GenericException {
		// Unlike onException, this does not check for header sub boxes.
		if (requestCode == 1251 && mtopResponse != null
				&& (adapter == null || adapter.isEmpty())) {
			
			if (mtopResponse.isNetworkError()) {
				showNoNetwork();
			} else {
				showNoData();
			}
		}
	}

	@Override
	public void onUITaskEnd(int requestCode, Object realReturnObject)
			throws GenericException {
		if (requestCode == 1251) {
			// Besides the empty-page retry, this is the only place that clears loading, so a
			// request that never ends blocks all later loads.
			loading = false;
			pullRefreshLayout.setRefreshing(false);
			if (dataLoadEndListener != null) {
				dataLoadEndListener.onDataLoadEnd();
			}
			
			//如果成功，dismissNoDataTip
			if((adapter != null && adapter.getCount() > 0) || hasSubBoxes()){
				dismissNoDataTip();
			}
		}
	}
	
	protected void trackItemClick(View v, JuItemSummary item, int position){
		UserTrackFacade.click(v, 
				createTrackBuilder()
					.add(ParamType.PARAM_POS.getName(), UserTrackFacade.getPos(Integer.valueOf(position)))
					.add(ParamType.PARAM_ITEM_ID.getName(),item == null ? null : item.itemId )
					.add(ParamType.PARAM_JU_ID.getName(), item != null ? item.juId : null)
					.add(ParamType.PARAM_BOX_PAGE_KEY.getName(), boxModel == null ? "default_box_page_key" : boxModel.name)
				);
	}
	
	private TrackParams createTrackBuilder() {
		return TrackParams.make(UTCtrlParam.BOX_PAGE_LIST);
	}
	
	public void retry(){
		loadData(true);
	}
	
	protected void showNoData(){
		if(pageListener != null){
			pageListener.onNoData();
		}
	}
	protected void showNoNetwork(){
		if(pageListener != null){
			pageListener.onNoNetwork();
		}
	}
	protected void showLoading(){
		if(pageListener != null){
			pageListener.onLoading();
		}
	}
	protected void dismissNoDataTip(){
		if(pageListener != null){
			pageListener.onDismissNoDataTip();
		}
	}
	
	protected boolean hasSubBoxes(){
		// Counts the entries configured in the model, not the boxes that loaded.
		return boxModel != null && boxModel.subBoxModelList != null && boxModel.subBoxModelList.size() > 0;
	}
	
	/**
	 * 上报page切换
	 */
	protected void trackPager() {
		String pager = UserTrackFacade.getPager(currentPage, pageSize);
		TrackParams tracker = createTrackBuilder()
				.add(ParamType.PARAM_BOX_PAGE_API.getName(), apiName)
				.add(ParamType.PARAM_BOX_PAGE_VERSION.getName(), apiVersion)
				.add(ParamType.PARAM_PAGER.getName(), pager)
				.add(ParamType.PARAM_BOX_PAGE_KEY.getName(), boxModel == null ? "default_box_page_key" : boxModel.name);
		if(parameters != null && parameters.size() > 0){
			// These values include currentPage and pageSize from the previous request, since
			// requestItems updates them only after tracking.
			for(Entry<String, String> entry : parameters.entrySet()){
				tracker.forceAdd(entry.getKey(), entry.getValue());
			}
		}
		UserTrackFacade.click(listView, tracker);
	}
	
	protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			JuItemSummary item = null;
			// getItemAtPosition works in list positions, including headers. The fallback indexes
			// the adapter data directly.
			if(parent != null){
				Object object = parent.getItemAtPosition(position);
				item = (JuItemSummary)object;
			}else{
				item = adapter.getData().get(position);
			}
			if(item == null){
				return;
			}
			trackItemClick(view, item, position);
			Map<String, Object> params = new HashMap<String, Object>();
			// Ids are sent as decimal strings, or null when absent.
			params.put("JU_ID", item.juId != null ? String.valueOf(item.juId.longValue()) : null);
			params.put("ITEM_ID", item.itemId != null ? String.valueOf(item.itemId.longValue()) : null);
			params.put(ParamType.PARAM_MD.getName(), item.mdNext);
			params.put(ParamType.PARAM_TRACK_PARAMS.getName(), UTTrackParams.getSerializableDetailExposeParams(item.trackParams));
			Intent intent = IntentBuilder.newIntentWithParams(context, ItemDetailActivity.class, params);
			PageUtil.startByIntent(context, intent);
		}
	};
	
	private void removeFooter() {
		if (listView.getFooterViewsCount() > 0 && footerView != null)
			listView.removeFooterView(footerView);
	}
	
	public interface OnDataLoadEndListener{
		public void onDataLoadEnd();
	}
	
	public void addTitle(ViewGroup container) {
		if (StringUtils2.isNotEmpty(title)) {
			LayoutInflater inflater = LayoutInflater.from(context);
			RelativeLayout mTitle = (RelativeLayout) inflater.inflate(
					R.layout.jhs_box_list_title, null);
			mTitle.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					(int) context.getResources().getDimension(
							R.dimen.jhs_box_list_title_height)));
			TextView desc = (TextView) mTitle.findViewById(R.id.jhs_box_list_desc);
			desc.setText(title);
			container.addView(mTitle);
		}
	}
	
	final void toggleAdapterType() {
		// Cycles ONE_COLUMN_SMALL, ONE_COLUMN_BIG, TWO_COLUMN_BIG; any other type goes to
		// ONE_COLUMN_SMALL.
		AdapterType newAdapterType = adapterType == AdapterType.ONE_COLUMN_SMALL ? 
				AdapterType.ONE_COLUMN_BIG : adapterType == AdapterType.ONE_COLUMN_BIG ? 
						AdapterType.TWO_COLUMN_BIG : AdapterType.ONE_COLUMN_SMALL;
		
		switchAdapterType(newAdapterType);
		// Tracking after the switch reports the new adapterType.
		trackSwitchType();
	}
	
	protected void trackSwitchType() {
		if (handler2.getLayout() != null)
			UserTrackFacade.click(
					handler2.getLayout(),
					TrackParams.make(UTCtrlParam.BOX_PAGE_LIST_TYPE_SWITCH)
							.add(ParamType.PARAM_LIST_TYPE.getName(), adapterType)
							.add(ParamType.PARAM_BOX_PAGE_KEY.getName(), boxModel == null ? "default_box_page_key" : boxModel.name));
	}
	
	public void switchAdapterType(AdapterType type) {
		if (type == adapterType)
			return;
		listView.setAdapter(null);
		// The loaded items are copied into the new adapter so switching layout keeps the data.
		List<JuItemSummary> currentSummarys = adapter != null ? adapter.getData() : null;
		adapter = ItemAdapterFactory.createItemAdapter((Activity)context, type, itemClickListener);
		if (currentSummarys != null && currentSummarys.size() > 0)
			adapter.getData().addAll(currentSummarys);
		listView.setAdapter(adapter);
		adapterType = type;
	}
	
	private int savedPosition = 0;
	public void backPolicy() {
		if (listView == null)
			return;
		// Toggles position. Example: at first visible 15, it jumps to the top and saves 15; the
		// next call at the top returns to 15. savedPosition is never cleared.
		int current = listView.getFirstVisiblePosition();
		if (current != 0) {
			backTop();
			this.savedPosition = current;
		} else {
			if (savedPosition >= 2)
				scrollToPosition(savedPosition);
		}
	}
	
	public void backTop() {
		if (listView != null)
			listView.setSelection(0);
	}
	
	private void scrollToPosition(int position) {
		if (listView != null)
			listView.setSelection(position);
	}
	
	private ArrayList<Integer> wlIconPositions = new ArrayList<Integer>();
	private int selectedIndex = -1;
	/**
	 * Records the data indices of items with a non-empty wlIcon, in ascending order.
	 */
	protected void recordWlIconPositions(List<JuItemSummary> items) {
		clearWlIconPositions();
		if (items == null || items.size() == 0)
			return;
		for (int i=0; i<items.size(); i++) {
			JuItemSummary item = items.get(i);
			if (TextUtils.isEmpty(item.wlIcon))
				continue;
			wlIconPositions.add(i);
		}
	}
	protected void clearWlIconPositions() {
		wlIconPositions.clear();
		selectedIndex = -1;
	}
	
	public void doubleClickPolicy() {
		if (wlIconPositions.size() > 0)
			scrollToPosition(computeDoubleClickPosition());
	}
	
	private int computeDoubleClickPosition() {
		int headerCount = listView.getHeaderViewsCount();
		int firstVisible = listView.getFirstVisiblePosition();
		// offset is one past the last visible list position, and subtracting the headers compares
		// what has been scrolled through with the adapter count.
		int offset = firstVisible + listView.getChildCount();
		int listContentCount = offset - headerCount;
		if (listContentCount < adapter.getCount()) {
			// have next icon position, jump to next
			for (int i=0; i<wlIconPositions.size(); i++) {
				// Converts a data index to a list position. Example: 2 columns, 1 header, index 5
				// gives 5/2+1=3; the first such position below the top wins.
				int nextTarget = wlIconPositions.get(i) / adapter.getCloumnCount() + headerCount;
				if (nextTarget > firstVisible)
					return nextTarget;
			}
		}
		// When no later position qualifies, it wraps to the first recorded index plus the header
		// count.
		return wlIconPositions.get(0) + headerCount; // jump to first
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the header and references. The null checks in onSuccess then skip late results.
		if (listView != null && headerContainer != null)
			listView.removeHeaderView(headerContainer);
		headerContainer = null;
		listView = null;
		itemApi = null;
		dataLoadEndListener = null;
		itemClickListener = null;
		adapter = null;
	}
}
