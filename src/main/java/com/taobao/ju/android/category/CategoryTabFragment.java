/*
 * Hosts the category tabs: a search bar, a tab indicator and a ViewPager filled by
 * CategoryTabAdapter. Category loading starts in onCreate, before the view exists, so the load
 * result and view creation both pass through checkBindData, which binds only once both have
 * happened. The created layout is cached and reused when the view is created again. Theme data
 * from MiscDataUtil recolors the search bar, the status bar and the tabs. Web or Lua tabs that
 * fail can ask, through degradeToNative, to be replaced by native lists.
 */
package com.taobao.ju.android.category;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bridge.WeitaoFollowFacade;
import com.taobao.ju.android.providers.PopLayerService;
import com.taobao.ju.android.category.util.CategoryLoadTask.CategoryResult;
import com.taobao.ju.android.category.widget.indicator.BaseIndicatorManager;
import com.taobao.ju.android.category.widget.indicator.NormalIndicatorManager;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.util.PageUtil;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

import java.util.ArrayList;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

@UIUrl(urls = "jhs://go/ju/category")
public class CategoryTabFragment extends JuFragment implements JuFragment.DegradeContainer {

	@ExternalInject
	public Lazy<IActionBarProvider> mActionBarProvider;

	private static final String TAG = "HomeFragment";
	/**
	 * Event codes for checkBindData, telling it whether the view or the data has just arrived.
	 */
	private static final int MSG_VIEW_CREATED = 0x1;
	static final int MSG_DATA_LOADED = 0x2;

	// 如果缓存视图布局不为null，则直接使用当前缓存视图，在onDestroyView中不能清除该引用！！！
	private View mCachedLayout;

	private ViewPager mViewPager;
	private CategoryTabAdapter mTabAdapter;

	private View mSearchBtn;

	private JuImageView mSearchIv;

	private JuImageView mSearchIcon;

	private TextView mSearchTitle;

	/**
	 * Last non-empty category list bound; an empty later result does not clear it.
	 */
	ArrayList<CategoryMO> mCategoryList;

	/**
	 * Both flags stay set once raised, even after onDestroyView.
	 */
	private boolean flagViewCreated = false;
	private boolean flagDataLoaded = false;

	private BaseIndicatorManager mIndicatorManager;

	/**
	 * 互动sdk使用的key
	 */
	private IInteractSDKProvider.InteractKey mHudongKey;

	private CategoryLoader mCategoryLoader;

	/**
	 * Result kept for binding when the view is created after the data or is created again.
	 */
	private CategoryResult mLoadedResult;

	public CategoryTabFragment() {
		InjectEngine.inject(this);
	}

	/**
	 * Called by reflection when the tab url is resolved to this fragment (PageUtil.buildFragment).
	 */
	public static CategoryTabFragment newInstance(Bundle bundle) {
		CategoryTabFragment fragment = new CategoryTabFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private MiscDataChangedListener appThemeChangedListener = new TabThemeChangeListener(this);

	/**
	 * A reused layout is first removed from its old parent, since a view can have only one parent.
	 * If inflation throws, the activity is finished and null is returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View result = null;
		if (mCachedLayout == null) {
			try {
				result = inflater.inflate(R.layout.jhs_category_fragment, container, false);
				mCachedLayout = result;
			} catch (Exception e) {
				if(getActivity() != null){
					getActivity().finish();
				}
				e.printStackTrace();
			}
		} else {
			if (mCachedLayout.getParent() != null) {
				((ViewGroup) mCachedLayout.getParent()).removeView(mCachedLayout);
			}
			result = mCachedLayout;
		}

		return result;
	}

	/**
	 * initViews must run first: bindActions, checkBindData and updateTheme use the views, the
	 * adapter and the indicator manager it creates.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		initViews(view);
		initAnimations(view);
		bindActions();
		WeitaoFollowFacade.initHomeWeitao(getActivity());
		checkBindData(MSG_VIEW_CREATED, null);

		// Registered here and removed in onDestroyView, so theme changes reach only a live view;
		// updateTheme then applies the theme that is already present.
		MiscDataUtil.registerMiscDataChangedListener(MiscType.APPTHEME, appThemeChangedListener);
		updateTheme();

	}

	/**
	 * The view and the category data can arrive in either order. Loading is shown until both are
	 * in. Data that comes after the view is bound as passed; a view that comes after the data, or
	 * is created again, is bound with the kept result: the latest one that has categories, else the
	 * latest. Calls made while the activity is missing or finishing are dropped and set no flag.
	 */
	final void checkBindData(int msg, CategoryResult result) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			switch (msg) {
			case MSG_VIEW_CREATED:
				flagViewCreated = true;
				break;
			case MSG_DATA_LOADED:
				flagDataLoaded = true;
				// A result without categories, such as the server's answer after the cached list
				// when nothing changed, does not replace a kept one that has them.
				if (mLoadedResult == null || mLoadedResult.categoryList == null || mLoadedResult.categoryList.isEmpty()
						|| (result != null && result.categoryList != null && !result.categoryList.isEmpty())) {
					mLoadedResult = result;
				}
				break;
			}

			if (flagViewCreated) {
				if (!flagDataLoaded) {
					showLoading();
				} else {
					bindData(msg == MSG_DATA_LOADED ? result : mLoadedResult);
				}
			}
		}
	}

	/**
	 * A result with a non-empty list replaces the tabs and selects the first category's title in
	 * the indicator. An empty or null result leaves any earlier list in place, and the error page
	 * appears only when no list was ever bound: a locked API response gives the traffic limit
	 * page, anything else, including a null result, gives the no-network page.
	 */
	private void bindData(CategoryResult result) {
		MtopResponse response = null;
		if (result != null) {
			ArrayList<CategoryMO> list = result.categoryList;
			response = result.response;
			if (list != null && !list.isEmpty()) {
				mCategoryList = list;

				mTabAdapter.setCategoryList(mCategoryList);
				if (mIndicatorManager != null) {
					mIndicatorManager.setCategoryList(mCategoryList);
				}
				dismissNoDataTip();
                mTabAdapter.notifyDataSetChanged();


				// 设置初始情况赋值
                CategoryMO category = mCategoryList.get(0);
				if (mIndicatorManager != null) {
					mIndicatorManager.onDataBind(category.name);
				}
			}
		}

		if (mCategoryList == null || mCategoryList.isEmpty()) {
			// 判断是否被限流
			if (response != null && response.isApiLockedResult()) {
				showTrafficLimit();
			} else {
				showNoNetwork();
			}
		}

	}

	@Override
	public void onDestroyView() {
		MiscDataUtil.unregisterMiscDataChangedListener(MiscType.APPTHEME, appThemeChangedListener);

		super.onDestroyView();
	}

	/**
	 * Loading starts here, before onCreateView, which is why checkBindData must handle the data
	 * arriving first.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadCategory();
	}

	@Override
	protected void onJuActionBarUpdate(ActionBarHelper config) {
	}

	@Override
	public void onStart() {
		super.onStart();
		registerReceiver();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (mIndicatorManager != null) {
			mIndicatorManager.onResume();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();

		unregisterReceiver();
	}

	/**
	 * The indicator is nulled so any later call that checks it does nothing; the saved list states
	 * are cleared with the fragment.
	 */
	@Override
	public void onDestroy() {
		WeitaoFollowFacade.onDestroy(getActivity());

		if (mIndicatorManager != null) {
			mIndicatorManager.onDestroy();
			mIndicatorManager = null;
		}

		CategoryListStateCache.clear();

		super.onDestroy();

	}

	/**
	 * Returns true for any fragment whose arguments carry a non-empty degrade_key, even when the
	 * adapter is not yet created; the adapter records the url and rebuilds the pages on the main
	 * thread.
	 */
	@Override
	public boolean degradeToNative(Fragment fragment) {
		boolean result = false;
		Bundle bundle = fragment.getArguments();
		if (bundle != null) {
			String degradeKey = bundle.getString("degrade_key", "");
			if (!TextUtils.isEmpty(degradeKey)) {

				if(mTabAdapter != null){
					mTabAdapter.addDegradeUrl(degradeKey);
				}
				result = true;
			}
		}
		return result;
	}

	private void registerReceiver() {

	}

	private void unregisterReceiver() {
	}

	/**
	 * The indicator manager gets the first chance to consume back presses.
	 */
	@Override
	public boolean onBackPressed() {
		if (mIndicatorManager != null && mIndicatorManager.onBackPressed()) {
			return true;
		}

		return super.onBackPressed();
	}

	/**
	 * Retrying from the error page repeats the whole category load.
	 */
	@Override
	public void onRetry() {
		loadCategory();
	}

	/**
	 * The loader is created once and reused; each call passes a fresh TabLoadListener bound to
	 * this fragment.
	 */
	private void loadCategory() {
		if(mCategoryLoader == null){
			mCategoryLoader = new CategoryLoader(getActivity());
		}
		mCategoryLoader.loadCategory(new TabLoadListener(this));
	}

	private void initViews(View rootView) {
		// 搜索按钮
		mSearchBtn = rootView.findViewById(R.id.jhs_category_top_search_btn);
		mSearchIv = (JuImageView) rootView.findViewById(R.id.jhs_category_top_search_btn_bg_image);
		mSearchIcon = (JuImageView) rootView.findViewById(R.id.jhs_category_top_search_icon);
		mSearchTitle = (TextView) rootView.findViewById(R.id.jhs_category_top_search_title);

		mViewPager = (ViewPager) rootView.findViewById(R.id.jhs_home_vpContent);

		// The child fragment manager makes the tab pages belong to this fragment.
		mTabAdapter = new CategoryTabAdapter(getChildFragmentManager(), getActivity());
		mViewPager.setAdapter(mTabAdapter);

		mIndicatorManager = new NormalIndicatorManager(new TabSpmInfo(this));
		mIndicatorManager.initView(rootView, mTabAdapter);

		setErrorPageContainerId(R.id.jhs_home_fl_no_network);

	}

	/**
	 * Returns early for an empty key or when no interact service is bound. Any earlier layer is
	 * destroyed before a new key is made, so only one layer is open at a time.
	 */
	private void pullWithInteract(String key) {
		if (StringUtils2.isEmpty(key)) {
			return;
		}

		if (PopLayerService.getBinder() == null) {
			return;
		}

		// 先取消之前的
		if (mHudongKey != null) {
			PopLayerService.getBinder().destroyInteractLayer(getJuActivity(), mHudongKey);
		}
		mHudongKey = PopLayerService.getBinder().makeInteractKey(IInteractSDKProvider.KeyMarket.HUDONG, null);
		if (mHudongKey != null) {
			mHudongKey.key = "16";
			mHudongKey.value = key;
		}
		PopLayerService.getBinder().createInteractLayer(getJuActivity(), mHudongKey, true);
	}

	private void bindActions() {
		if (mSearchBtn != null) {
			mSearchBtn.setOnClickListener(new SearchClickListener(this));
		}

		if (mIndicatorManager != null) {
			mIndicatorManager.bindActions();
		}

		getJuActivity().setActionBarNormal();
	}

	private void initAnimations(View rootView) {

	}

	/**
	 * Results carrying a "content" extra are sent for url tracking; failures are only logged.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			try {
				PageUtil.urlTrack(data.getStringExtra("content"));
			} catch (Exception e) {
				JuLog.e(TAG, e);
			}
		}
	}

	/**
	 * Refresh current fragment data
	 */
	public void refreshData(boolean popToRoot) {
		if (mTabAdapter != null) {
			Fragment fragment = mTabAdapter.getCurrentFragment();
			if (fragment != null && fragment instanceof CategoryListFragment) {
				((CategoryListFragment) fragment).refreshData();
			}
		}
	}

	/**
	 * Reads the "jfl" object from the theme data and applies it to the search bar and the tab
	 * colors; any failure is printed and ignored.
	 */
	final void updateTheme() {
		try {

			final Map<String, Object> theme = MiscDataUtil.getThemeData();
			if (theme != null && theme.containsKey("jfl")) {
				final Object jfl = theme.get("jfl");
				if (jfl instanceof JSONObject) {
					final JSONObject o = (JSONObject) jfl;
					configSearchTheme(o);

					if (mIndicatorManager != null && o != null) {
						mIndicatorManager.updateTabColor(o);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each section has its own try block, so an unparsable color in one, for example a bad
	 * searchTextColor, does not stop the background or the search box from being themed.
	 */
	private void configSearchTheme(JSONObject json){
		try {
			String backgroundColorStr = null;
			String imageBgUrlStr = null;
			String imageBgColorStr = null;
			String searchIconBgUrlStr = null;
			String searchTextColorStr = null;

			if (json != null) {
				if (json.containsKey("searchBackgroundColor")) {
					backgroundColorStr = json.getString("searchBackgroundColor");
				}
				if (json.containsKey("searchImageBgUrl")) {
					imageBgUrlStr = json.getString("searchImageBgUrl");
				}
				if (json.containsKey("searchImageBgColor")) {
					imageBgColorStr = json.getString("searchImageBgColor");
				}
				if (json.containsKey("searchIconBgUrl")) {
					searchIconBgUrlStr = json.getString("searchIconBgUrl");
				}
				if (json.containsKey("searchTextColor")) {
					searchTextColorStr = json.getString("searchTextColor");
				}
			}

			// 配置搜索框的文字和icon
			try {
				if (!TextUtils.isEmpty(searchIconBgUrlStr)) {
					mSearchIcon.setImageUrl(searchIconBgUrlStr);
					// setBackground exists from API 16 on; older versions get a transparent
					// background color instead.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						mSearchIcon.setBackground(null);
					} else {
						mSearchIcon.setBackgroundColor(getResources().getColor(R.color.jhs_transparent));
					}
				}
				if (!TextUtils.isEmpty(searchTextColorStr)) {
					int searchTextColor = Color.parseColor(searchTextColorStr);

					if (mSearchTitle != null) {
						mSearchTitle.setTextColor(searchTextColor);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 配置背景
			try {
				// For example "#FF0000" colors the search button and makes CategoryActivity use
				// red for the status bar. With no background color the activity is told to drop
				// any color set by the theme.
				if (!TextUtils.isEmpty(backgroundColorStr)) {
					int bgColor = Color.parseColor(backgroundColorStr);
					if (mSearchBtn != null) {
						mSearchBtn.setBackgroundColor(bgColor);
					}
					Activity act = getActivity();
					if (act instanceof CategoryActivity) {
						CategoryActivity home = (CategoryActivity) act;
						home.setUserSetStatusBar(true, bgColor);
						home.checkStatusBarAndConfig();
					}

				} else {
					Activity act = getActivity();
					if (act instanceof CategoryActivity) {
						CategoryActivity home = (CategoryActivity) act;
						home.setUserSetStatusBar(false, 0);

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 配置搜索框背景
				if (mSearchIv != null) {
					// An image url takes priority over a plain color; the color path draws a
					// rounded box with a 1dp border and a 4dp corner radius in the same color as
					// the fill.
					if (!TextUtils.isEmpty(imageBgUrlStr)) {
						mSearchIv.setImageUrl(imageBgUrlStr);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							mSearchIv.setBackground(null);
						} else {
							mSearchIv.setBackgroundColor(getResources().getColor(R.color.jhs_transparent));
						}
					} else if (!TextUtils.isEmpty(imageBgColorStr)) {
						int color = Color.parseColor(imageBgColorStr);
						int strokeWidth = DisplayUtils.dip2px(mSearchIv.getContext(), 1.0F);
						int roundRadius = DisplayUtils.dip2px(mSearchIv.getContext(), 4.0F);
						int strokeColor = color;
						int fillColor = color;
						GradientDrawable gd = new GradientDrawable();// 创建drawable
						gd.setColor(fillColor);
						gd.setCornerRadius(roundRadius);
						gd.setStroke(strokeWidth, strokeColor);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							mSearchIv.setBackground(gd);// 设置背景
						} else {
							mSearchIv.setBackgroundDrawable(gd);
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
		}
	}




}
