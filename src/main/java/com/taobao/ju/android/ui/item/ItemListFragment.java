/*
 * Shows a pull-to-refresh list of deal items whose data source depends on ItemListType, which a
 * static factory sets before the fragment is attached. onActivityCreated wires up the list and
 * adds a banner header and, for LIFE lists, a sort-tab header. It then either reattaches a kept
 * adapter or calls loadItems. loadItems ignores overlapping calls through isInLoading and starts
 * LoadItemsTask, while getItemSummaries fetches one page chosen by currPage and pageSize. Pulling
 * down reloads from the start or asks the category listener for the previous category; pulling up
 * loads the next page or, once isLastItem is set, asks for the next one. The static mCurrentTab is
 * shared by every instance and sets the starting tab of both the header tabs and the floating
 * popup copy.
 */
package com.taobao.ju.android.ui.item;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.akita.util.AndroidUtil;
import com.alibaba.akita.util.Log;
import com.alibaba.akita.widget.FloatTabWidget;
import com.handmark.pulltorefresh.extras.listfragment.PullToRefreshListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.locate.LocationUtil;
import com.taobao.ju.android.ui.banner.BannerFrame;
import com.taobao.ju.android.ui.banner.BannerListener;
import com.taobao.ju.android.ui.common.CommonDialogs;
import com.taobao.ju.android.ui.tips.ListTipsHelper;
import com.taobao.ju.android.ui.tips.OnNoDatasListener;
import com.taobao.ju.android.utils.JuConstants;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.model.LifeItemSort;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class ItemListFragment extends PullToRefreshListFragment
		implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final static String TAG = ItemListFragment.class.getSimpleName();

	int hasMoreTest = 0;
	int itemCount = 0;
	/**
	 * Page passed to every query in getItemSummaries; it starts at 1, not 0.
	 */
	int currPage = 1;
	public final static int DEF_PAGE_SIZE = 20;
	/**
	 * Rows requested per page by each query in getItemSummaries; DEF_PAGE_SIZE gives 20.
	 */
	private int pageSize = DEF_PAGE_SIZE;

	ItemListAdapter mAdapter;
	BannerFrame mBannerFrame;
	FloatTabWidget mFloatTabWidget;

	// 标志是否到达底部
	boolean isLastItem = false;
	// 下拉刷新状态文字
	private String pullReleaseHeaderText = "松开刷新数据";
	private String pullHeaderText = "下拉刷新";
	// 上拉刷新状态文字
	String pullReleaseFooterText = "松开刷新数据";
	String pullFooterText = "上拉刷新";
	boolean firstInit = true;
	/**
	 * When true, LIFE queries look up and send coordinates even if distance is null.
	 */
	boolean mNeedPos = false;
	boolean mStopIfScroll = false;
	/**
	 * Set when a load starts so loadItems ignores further calls; onDestroyView clears it so a
	 * recreated view can load again.
	 */
	boolean isInLoading = false;
	/**
	 * When set and a category listener exists, pulling up at the end of the list asks for the next
	 * category instead of just closing the footer.
	 */
	public boolean pullUpToChangeCategory = false;
	/**
	 * When set and a category listener exists, pulling down asks for the previous category instead
	 * of reloading.
	 */
	public boolean pullDownToChangeCategory = false;
	/**
	 * Sort options for the LIFE list; each entry with a non-empty order list gets one tab,
	 * labelled with its first order's show text.
	 */
	ArrayList<LifeItemSort.Sort> mSortArray;
	String text;

	PullToRefreshListView mPullRefreshListView;
	/**
	 * Sort value sent with LIFE queries.
	 */
	String mSortParam;
	private PopupWindow mPopWindow;

	/** 数据加载辅助类 */
	ListTipsHelper mtips;

	/**
	 * Selects the query branch in getItemSummaries and which banner and tab headers get added.
	 */
	private ItemListType mListType;
	private Long categoryId;

	private String brandCode;

	private String tag;

	private String city;

	private Long areaId;

	private ItemListFragment$OnChangeCategoryListener onChangeCategoryListener;

	public OnNoDatasListener mOnNoDatasListener;

	ItemListFragment$OnTabChangeListener mOnTabChangeListener;

	private String mQueryType;

	private Integer distance;

	private AdapterView.OnItemClickListener onItemClickListener = new ItemClickHandler(this);

	private FloatTabWidget.TabSelectionListener mTabSelectionListener = new TabSelectionHandler(this);
	/**
	 * Static, so every fragment instance shares it; newInstanceLife overwrites it, and both tab
	 * widgets start on it.
	 */
	static int mCurrentTab;

	/**
	 * Sets every filter field used by the TODAY and LIFE queries and by the BRAND and TAG lookups.
	 */
	public static ItemListFragment newInstance(ItemListType listType, Long categoryId, String city, Long areaId,
			String tag, String brandCode) {
		ItemListFragment fragment = new ItemListFragment();
		fragment.mListType = listType;
		fragment.categoryId = categoryId;
		fragment.city = city;
		fragment.areaId = areaId;
		fragment.tag = tag;
		fragment.brandCode = brandCode;
		return fragment;
	}

	public static ItemListFragment newInstance(ItemListType listType) {
		ItemListFragment fragment = new ItemListFragment();
		fragment.mListType = listType;
		return fragment;
	}

	/**
	 * 通用的实现方式
	 * 
	 * @param listType
	 * @param queryType
	 * @param tag
	 * @return
	 */
	public static ItemListFragment newInstance(ItemListType listType, String queryType, String tag) {
		// COMMON lists pass queryType and tag straight to getCommonItems.
		ItemListFragment fragment = new ItemListFragment();
		fragment.mListType = listType;
		fragment.mQueryType = queryType;
		fragment.tag = tag;
		return fragment;
	}

	public static ItemListFragment newInstance(ItemListType listType, String brandCode) {
		// The string goes to brandCode for BRAND and to tag for TAG, and is dropped for any other
		// type.
		ItemListFragment fragment = newInstance(listType);
		if (listType == ItemListType.BRAND) {
			fragment.brandCode = brandCode;
		} else if (listType == ItemListType.TAG) {
			fragment.tag = brandCode;
		}
		fragment.mListType = listType;
		return fragment;
	}

	/**
	 * @param categoryId
	 * @return
	 */
	public static ItemListFragment newInstanceToday(Long categoryId, String pullUpText, String pullDownText) {
		ItemListFragment fragment = newInstance(ItemListType.TODAY);
		fragment.categoryId = categoryId;
		fragment.setPullText(pullUpText, pullDownText);
		return fragment;
	}

	/**
	 * 生活页面的实现
	 * 
	 * @param categoryId
	 * @param city
	 * @param areaId
	 * @param distance
	 * @param pullDownText
	 * @param footerText
	 * @param curTab
	 * @return
	 */
	public static ItemListFragment newInstanceLife(Long categoryId, String city, Long areaId, Integer distance,
			String pullDownText, String footerText, int curTab) {
		// Writes the shared static tab index before the instance exists, so the most recently
		// created LIFE fragment decides the starting tab for all instances.
		mCurrentTab = curTab;
		ItemListFragment fragment = newInstance(ItemListType.LIFE);
		fragment.categoryId = categoryId;
		fragment.city = city;
		fragment.areaId = areaId;
		fragment.distance = distance;
		fragment.setPullText(pullDownText, footerText);
		return fragment;
	}

	@Override
	protected PullToRefreshListView onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState) {
		PullToRefreshListView listView = super.onCreatePullToRefreshListView(inflater, savedInstanceState);

		return listView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onStop() {
		super.onStop();
		// The popup lives in its own window outside the fragment view, so it must be closed here
		// rather than going away with the view.
		dismissFloatTabWindow();
	}

	@Override
	@SuppressLint({ })
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Reset because a kept fragment gets a fresh view here after onDestroyView had set this
		// flag.
		isViewDestroyed = false;
		mPullRefreshListView = getPullToRefreshListView();
		// 设置下拉刷新监听器
		mPullRefreshListView.setOnRefreshListener(this);

		mPullRefreshListView.setOnItemClickListener(onItemClickListener);
		// Turns off over-scroll effects on SDK levels above 9.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			Log.i(TAG, "SDK_INT: " + Build.VERSION.SDK_INT + "  设置overscroll");
			mPullRefreshListView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		mPullRefreshListView.getRefreshableView()
				.setCacheColorHint(getActivity().getResources().getColor(R.color.transparent));
		mPullRefreshListView.getRefreshableView().setDividerHeight(0);
		mPullRefreshListView.getLoadingLayoutProxy().b(pullReleaseHeaderText);
		mPullRefreshListView.getLoadingLayoutProxy().a(pullHeaderText);

		mtips = ListTipsHelper.attach(mPullRefreshListView.getRefreshableView());

		if (mListType == ItemListType.LIFE) {
			// getDimension returns pixels, and values under 45 are raised to 45, so a 40 px
			// dimension gives a 45 px top offset that keeps the tips below the sort tabs.
			int TabHeight = (int) getActivity().getResources().getDimension(R.dimen.float_tab_height);
			if (TabHeight < 45) {// 保底45
				TabHeight = 45;
			}
			mtips.setTopOffset(TabHeight);
		}

		mPullRefreshListView.getRefreshableView().setOnScrollListener(new ListScrollHandler(this));
		// Starts with pull-down only, so onPullUpToRefresh fires only after the mode is switched.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// Headers are added before any adapter is set, which ListView requires on older Android
		// versions.
		checkAndAddBanners();
		checkAndAddSortHeader();
		// A null adapter means nothing has been loaded yet, so the first page is fetched with
		// clearing; otherwise the kept adapter and its rows are reattached without a network call.
		if (mAdapter == null) {
			loadItems(true);
		} else {
			mPullRefreshListView.setAdapter(mAdapter);
			if (!isViewDestroyed) {
				setListShown(true);
			}
		}
	}

	public void stopScroll(boolean isStop) {
		mStopIfScroll = isStop;
	}

	public void dismissFloatTabWindow() {
		if (mPopWindow != null && mPopWindow.isShowing()) {
			mPopWindow.dismiss();
		}
	}

	final void showFloatTabWindow() {
		// Builds a popup only when none is showing, so repeated calls while it is up do nothing;
		// mSortArray must already be filled by checkAndAddSortHeader.
		if (mPopWindow == null || !mPopWindow.isShowing()) {
			FloatTabWidget floatTab = new FloatTabWidget(getActivity());
			floatTab.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					getActivity().getResources().getDimensionPixelSize(R.dimen.float_tab_height)));
			// Sorts with a null or empty order list get no tab, so tab positions match mSortArray
			// indices only when none are skipped.
			for (int i = 0; i < mSortArray.size(); i++) {
				ArrayList<LifeItemSort.Order> order = mSortArray.get(i).order;
				if (order != null && order.size() > 0) {
					if (i == 0) {
						floatTab.addTab(order.get(0).show, false);
					} else {
						floatTab.addTab(order.get(0).show, true);
					}
					floatTab.setTabSelectionListener(new FloatTabSelectHandler(this));
				}
			}
			floatTab.setCurrentTab(mCurrentTab);
			mPopWindow = new PopupWindow(floatTab, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			// The popup is placed at the top of the list's on-screen rectangle in global
			// coordinates, so it covers the list's top edge like a pinned copy of the header tabs.
			Rect outerBounds = new Rect();
			mPopWindow.setBackgroundDrawable(null);
			ListView list = mPullRefreshListView.getRefreshableView();
			list.getGlobalVisibleRect(outerBounds);
			mPopWindow.showAtLocation(getView(), Gravity.TOP, 0, outerBounds.top);

		}
	}

	/**
	 * Does nothing unless a layout was requested. Otherwise it measures the header to the list's
	 * exact width, uses the exact height when the layout params give a positive one and an
	 * unconstrained height if not, and lays the header out at the origin.
	 */
	private void ensurePinnedHeaderLayout(FloatTabWidget header) {
		if (header.isLayoutRequested()) {
			int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mPullRefreshListView.getMeasuredWidth(),
					View.MeasureSpec.EXACTLY);
			int heightMeasureSpec;
			ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
			if (layoutParams != null && layoutParams.height > 0) {
				heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
			} else {
				heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			}
			header.measure(widthMeasureSpec, heightMeasureSpec);
			header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
		}
	}

	/**
	 * Stores the new city and area first so the TODAY, LIFE and default queries in
	 * getItemSummaries use them.
	 */
	public void asyncGetAddItems(String city, Long areaId, boolean clearData) {
		this.city = city;
		this.areaId = areaId;
		loadItems(clearData);
	}

	/**
	 * 
	 * @param clearData
	 *            清除当前显示内容，从第一页开始加载
	 */
	public void loadItems(boolean clearData) {
		// 判断网络是否挂了，如果是，则返回
		if (!isInLoading) {// 防止重复加载
			// Offline: no task starts and isInLoading stays false, so a later pull can retry.
			if (!AndroidUtil.networkStatusOK(JuApp.getInstance().getApplicationContext())) {
				// 延迟50ms关闭下拉刷新
				delayCompleteRefresh();
				if (!isViewDestroyed) {
					setListShown(true);
				}
				// The no-data callback fires only when nothing has ever been shown, so a failed
				// refresh keeps the existing rows without the empty prompt.
				if (mAdapter == null && mOnNoDatasListener != null) {
					mOnNoDatasListener.noDatas();
				}
			} else {
				// Set before the task starts so calls that arrive while it runs are ignored.
				isInLoading = true;
				new LoadItemsTask(this, clearData).fireOnParallel();
			}
		}
	}

	// 按列表类型获取当前页商品，出错时返回 null
	final List<JuItemSummary> getItemSummaries() {
		// Any exception from the data layer is printed and turned into null, so callers must treat
		// null as a failed load, which differs from an empty list.
		try {
			switch (mListType) {
			case TODAY:
				// TODAY and the default case send the same query with no sort, coordinates or
				// distance.
				return JuApp.getDataManager().queryItems(0, categoryId, city, areaId, currPage, pageSize, null, null,
						null, null);
			case LIFE:
				// With no need for position and no distance filter, the LIFE query skips the
				// location lookup entirely.
				if (!mNeedPos && distance == null) {
					return JuApp.getDataManager().queryItems(1, categoryId, city, areaId, currPage, pageSize,
							mSortParam, null, null, distance);
				}
				// 需要位置时带上经纬度，取不到则不传
				Double longitude = null;
				Double latitude = null;
				// If either read throws, for example because getLocation returns null, the catch
				// clears longitude and latitude is never assigned, so the query goes out with both
				// null.
				try {
					longitude = Double.valueOf(JuApp.getDataManager().getLocation().longitude);
					latitude = Double.valueOf(JuApp.getDataManager().getLocation().latitude);
				} catch (Exception e) {
					longitude = null;
				}
				return JuApp.getDataManager().queryItems(1, categoryId, city, areaId, currPage, pageSize, mSortParam,
						longitude, latitude, distance);
			case JUTOU:
				return JuApp.getDataManager().getJutouItems(currPage, pageSize);
			case BRAND:
				return JuApp.getDataManager().getBrandItems(brandCode, currPage, pageSize);
			case FAMOUS:
				return JuApp.getDataManager().getFamousItems(currPage, pageSize);
			case TAG:
				return JuApp.getDataManager().getTagItems(tag, currPage, pageSize);
			case JUJIAZHUANG:
				return JuApp.getDataManager().getJujiazhuangItems(currPage, pageSize);
			case COMMON:
				return JuApp.getDataManager().getCommonItems(currPage, pageSize, mQueryType, tag);
			default:
				return JuApp.getDataManager().queryItems(0, categoryId, city, areaId, currPage, pageSize, null, null,
						null, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private void checkAndAddSortHeader() {
		if (mListType == ItemListType.LIFE) {
			// Sort options come from the data manager; if there are none, the LIFE list gets no
			// tab header and mFloatTabWidget stays null.
			mSortArray = JuApp.getDataManager().getLifeItemSorts();
			if (mSortArray != null && mSortArray.size() > 0) {
				mFloatTabWidget = new FloatTabWidget(getActivity());
				mFloatTabWidget.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						getActivity().getResources().getDimensionPixelSize(R.dimen.float_tab_height)));
				for (int i = 0; i < mSortArray.size(); i++) {
					ArrayList<LifeItemSort.Order> order = mSortArray.get(i).order;
					if (order != null && order.size() > 0) {
						if (i == 0) {
							mFloatTabWidget.addTab(order.get(0).show, false);
						} else {
							mFloatTabWidget.addTab(order.get(0).show, true);
						}
						mFloatTabWidget.setTabSelectionListener(mTabSelectionListener);
					}
				}
				mPullRefreshListView.a(mFloatTabWidget);
				mPullRefreshListView.a(mTabSelectionListener);
				// Added after any banner header, so the tabs sit below the banner.
				getPullToRefreshListView().getRefreshableView().addHeaderView(mFloatTabWidget);
				// Starts on the shared static tab index.
				mFloatTabWidget.setCurrentTab(mCurrentTab);
			}
		}
	}

	final void ShowGetLocationFailAlert() {
		// The message and buttons depend on whether location services are on. If they are on, the
		// user is told to pick a city and that distance sorting is unavailable; if they are off,
		// an extra button opens the settings.
		boolean canGets = LocationUtil.isLocationServiceEnabled(getActivity().getApplicationContext());
		String reasion = canGets ? "无法定位您的信息，请手动选择自己城市和区域；在定位信息恢复前，无法使用距离排序"
				: "请在系统设置中打开\"定位服务\"并勾选GPS卫星定位或移动网络位置信息 ";

		AlertDialog.Builder builder = CommonDialogs.createAlertBuilder(getActivity(), "定位失败",
				reasion);
		if (!canGets){
			builder.setNegativeButton("去设置", new OpenSettingsClickListener(this));
		} 
		builder.setPositiveButton("知道了", null);
		builder.show();
		// Resets the header tabs to mCurrentTab, so a tab picked just before the failure does not
		// stay selected.
		mFloatTabWidget.setCurrentTab(mCurrentTab);
	}

	// 添加顶部的广告表
	private void checkAndAddBanners() {
		// 顶级类目 == 全部，加载顶部广告条
		if ((categoryId == null || categoryId == JuConstants.ALL_CATEGORY_ID) && null != mListType) {
			switch (mListType) {
			case TODAY:
				mBannerFrame = BannerFrame.create(getActivity(), BannerListener.TOADY);
				break;
			case LIFE:
				mBannerFrame = BannerFrame.create(getActivity(), BannerListener.LIFE);
				break;
			case BRAND:
				mBannerFrame = BannerFrame.create(getActivity(), BannerListener.BRAND);
				break;
			default:
				return;
			}
			if (mBannerFrame != null) {
				Log.i(TAG, "添加广告banner");
				getPullToRefreshListView().getRefreshableView().addHeaderView(mBannerFrame);
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Switches to the previous category only when both the flag and a listener are set;
		// otherwise it reloads from the first page and clears the current rows.
		if (pullDownToChangeCategory && onChangeCategoryListener != null) {
			onChangeCategoryListener.onChangeCategory(CategoryDirection.PREVIOUS);
		} else {
			loadItems(true);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// isLastItem is read here, not set. At the end of the list the pull either asks for the
		// next category or just closes the footer after 50 ms; before the end it appends the next
		// page.
		if (isLastItem) {
			if (pullUpToChangeCategory && onChangeCategoryListener != null) {
				Log.i(TAG, "两次没有数据，切换类目！");
				onChangeCategoryListener.onChangeCategory(CategoryDirection.NEXT);
			} else {
				delayCompleteRefresh();
			}
		} else {
			loadItems(false);
		}
	}

	private void delayCompleteRefresh() {
		// The Handler binds to the calling thread's looper, so this must run on a thread that has
		// one, such as the UI thread; CompleteRefreshTask runs 50 ms later.
		new Handler().postDelayed(new CompleteRefreshTask(this), 50);
	}

	public void setonChangeCategoryListener(ItemListFragment$OnChangeCategoryListener changeCategoryListener) {
		this.onChangeCategoryListener = changeCategoryListener;
	}

	public void setOnTabChangeListener(ItemListFragment$OnTabChangeListener onTabChangeListener) {
		this.mOnTabChangeListener = onTabChangeListener;
	}

	public void setOnNoDatasListener(OnNoDatasListener onNoDatasListener) {
		this.mOnNoDatasListener = onNoDatasListener;
	}

	boolean isViewDestroyed = false;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Marks the view as gone so loadItems and onActivityCreated skip setListShown, and clears
		// isInLoading so the next onActivityCreated can load; the banner's auto-advance stops
		// along with the view.
		isViewDestroyed = true;
		isInLoading = false;
		if (mBannerFrame != null) {
			mBannerFrame.stopAutoNext();
		}
	}

	public void backTop2() {
		specificBackTop();
	}

	private void specificBackTop() {
		if (mPullRefreshListView != null && mPullRefreshListView.getRefreshableView() != null) {
			// Position 0 is the first header when a banner or tab header exists, so this jumps to
			// the very top rather than to the first item.
			mPullRefreshListView.getRefreshableView().setSelection(0);
		}
	}

	private void setPullText(String pullDownText, String footerText) {
		// Always resets to the default texts first; the switch-to texts replace them only if the
		// matching change-category flag is already true when this runs and a target name is given.
		pullHeaderText = "下拉以刷新";
		pullReleaseHeaderText = "松开刷新数据";
		if (pullDownToChangeCategory && pullDownText != null) {
			pullHeaderText = "下拉切换到：" + pullDownText;
			pullReleaseHeaderText = "松开切换到：" + pullDownText;

		}

		pullFooterText = "没有更多数据";
		pullReleaseFooterText = "没有更多数据";
		if (pullUpToChangeCategory && footerText != null) {
			pullFooterText = "上拉切换到 ：" + footerText;
			pullReleaseFooterText = "松开切换到 ：" + footerText;
		}
	}
}
