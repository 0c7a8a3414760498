/*
 * Hosts the home tab: a pager of category list fragments, a scrolling tab indicator, a popup menu
 * of extra categories and a new-item notice bar. Categories are requested in onCreate through a
 * CategoryLoader; its completion callback fills the adapter, indicator and menu and reloads the
 * current page, while failures show a no-network or traffic-limit page. The selected tab index
 * lives in mLastItemIndex and is copied to LoaderFlags.requestCount on every selection path.
 * Broadcasts handled between onStart and onStop drive the notice bar and a feature tip, which is
 * held until onResume when the fragment is not resumed.
 */
package com.taobao.ju.android.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.homepage.support.newitem.NewItemNoticeView;
import com.taobao.ju.android.homepage.widget.HomeTabPageIndicator;
import com.taobao.ju.android.homepage.widget.shake.ShakeStateView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.JuSdkManager;
import unnamed.TabClickListener;
import unnamed.JuActionBar;
import unnamed.TimeFormatter;
import unnamed.SwitchConfig;
import unnamed.MiscDataCallback;
import unnamed.MiscDataUtils;
import unnamed.FragmentNavigator;
import unnamed.TrackHelper;
import unnamed.ScanResultHandler2;
import unnamed.ServerTimeSynchronizer;
import unnamed.CategoryMenuController;
import unnamed.ViewStateStore;
import unnamed.AppResourceIds2;
import unnamed.HomeCallback;
import unnamed.NewItemNoticeHelper;
import unnamed.ShakeHelper;
import unnamed.LoaderFlags;
import unnamed.StringReceiver;
import unnamed.LogUtil3;
import unnamed.TrackBuilder;
import unnamed.EventRegistry;
import unnamed.ServiceProvider;

/**
 * "今日"Fragment
 * 
 * 
 */
@UIUrl(urls = { "tmall://go/ju/today_home", "tmall://go/ju/home" })
public class HomeTabFragment extends JuFragment implements JuFragment.NativeDegrader,
        TabClickListener {
    // Log tag used when forwarding a view event in onActivityResult throws.
    private static final String TAG = "HomeFragment";
    /**
     * 顶部
     */
    public HomeTabPageIndicator mIndicator;
    /**
     * 分类列表
     */
    public ArrayList<CategoryMO> mCategoryList;
    /**
     * 分类索引，可以根据名字定位位置
     */
    public HashMap<String, Integer> mCateIndexMap;
    /**
     * 最近被点击的索引
     */
    public int mLastItemIndex = 0;
    /**
     * viewpager是否被用户拖动了
     */
    public boolean mPagerScrolled = false;
    // Supplies the callback that shows the feature tip; both it and its get() result are
    // null-checked before each use.
    @ExternalInject
    public ServiceProvider<HomeCallback> mHomeTabFragmentProvider;

    // Provider for theming and setting up the action bar; both of its uses pass
    // setCategoryBackColor as the receiver for the resulting color string.
    @ExternalInject
    public ServiceProvider<IActionBarProvider> mActionBarProvider;

    // Set only while refreshData runs, so if category loading completes inside that call and
    // reaches refreshData(false) through initOrRefreshCategoryData, the nested call returns
    // without doing anything.
    private boolean isRefreshing = false;

    // Overlay above the first tab; it is selected exactly when index 0 is the current tab, and
    // clicking it jumps to index 0.
    public TextView mTextMask;
    // Underline whose left margin and width follow the indicator's drawn line through onLineDrawn;
    // it is shown only while the first tab is current.
    public View mLineView;
    // Cover overlay sized like mTextMask; it is shown by indicator scrolls and hidden when the
    // pager is dragged or another tab is chosen.
    public TextView mCoverMask;
    // Layout inflated once and returned again on every later onCreateView, so the same view tree
    // survives view destruction.
    private View mCachedLayout;
    // Feature-tip action saved when the broadcast arrives while the fragment is not resumed;
    // onResume runs it once and clears it, and a newer deferral replaces an older one.
    public Runnable mPeddingRunnable;
    // Created on the first onStart and reused for every later registration.
    private NewItemNoticeReceiver mNewItemNoticeReceiver;

    /** 分类数据是否已加载 */
    public AtomicBoolean isCategoryLoaded = new AtomicBoolean(false);

    // Registered for APPTHEME in onCreate and removed in onDestroy; on a theme change it reapplies
    // the theme to the action bar and recolors the category bar with the color string it receives.
    MiscDataCallback mMiscDataChangedListener = new MiscDataCallback() {

        @Override
        public void onMiscData(MiscType type, MiscData data) {
            // Any other misc data type is ignored.
            if (type == MiscType.APPTHEME) {
                if (mActionBarProvider != null && mActionBarProvider.get() != null) {
                    mActionBarProvider.get().applyTheme(getActivity(),
                            getJuActionBar(),
                            new StringReceiver() {
                                @Override
                                public void receive(String str) {
                                    setCategoryBackColor(str);
                                }

                            });
                }
            }
        }
    };

    public HomeTabFragment() {
        super();
        // Runs at construction, before any of the lifecycle methods below.
        EventRegistry.inject(this);
    }

    // Created in initDataForCreate with the TODAY type; after a load it provides the category
    // list, the name-to-position map and the sorted list for the menu.
    public CategoryLoader mCategoryLoader;

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First call inflates without attaching to the container, because the fragment framework
        // attaches the returned view itself.
        if (mCachedLayout == null) {

            mCachedLayout = inflater
                    .inflate(
                            AppResourceIds2.layout.jhs_home_fragment,
                            container,
                            false);
        } else {
            // On later calls the cached view may still belong to the old container; a view that
            // already has a parent cannot be added to another one, so it is detached first.
            if (mCachedLayout.getParent() != null) {
                ((ViewGroup) mCachedLayout.getParent()).removeView(mCachedLayout);
            }
        }
        return mCachedLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews must come before bindActions, which sets listeners on the views and indicator
        // that initViews looks up.
        initViews(view);
        initAnimations(view);
        bindActions();
        // The shake view is handed to ShakeHelper here and replaced with null in onDestroyView, so
        // the helper drops the view when it is torn down.
        ShakeHelper
                .setShakeView((ShakeStateView) view.findViewById(
                        AppResourceIds2.id.jhs_home_shake_state_view));
    }

    @Override
    public void onDestroyView() {
        ShakeHelper.setShakeView((ShakeStateView) null);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the saved tab index and starts the category request before any view exists.
        initDataForCreate();
        MiscDataUtils.addListener(MiscType.APPTHEME, mMiscDataChangedListener);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the views used by the loading, no-network and category
        // refresh paths are already in place.
        loadPreCheck();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop, so broadcasts are handled only while the
        // fragment is started.
        registerReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notice helper's timing resumes with the fragment, and a feature tip deferred while
        // paused is shown now.
        if (mNewItemNoticeHelper != null) {
            mNewItemNoticeHelper.resume();
        }
        if (mPeddingRunnable != null) {
            mPeddingRunnable.run();
            mPeddingRunnable = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the receiver and pauses the notice helper, undoing onStart and onResume.
        unregisterReceiver();
        if (mNewItemNoticeHelper != null) {
            mNewItemNoticeHelper.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the notice helper, drops any pending feature tip, clears saved list view states
        // and removes the theme listener before the base class finishes destruction.
        if (mNewItemNoticeHelper != null) {
            mNewItemNoticeHelper.release();
        }
        mNewItemNoticeView = null;
        mPeddingRunnable = null;

        if (mRecycledViewPool != null) {
            mRecycledViewPool.clear();
        }
        ViewStateStore.clearStates();
        MiscDataUtils.removeListener(MiscType.APPTHEME, mMiscDataChangedListener);

        super.onDestroy();
    }

    // Reports whether the given fragment can be replaced by a native page: true when its arguments
    // hold a non-empty "degrade_key", which is also recorded with the adapter if one exists.
    // Example: arguments with degrade_key "x" call addDegradeUrl("x") and return true; no
    // arguments or an empty key return false.
    @Override
    public boolean degradeToNative(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            String key = arguments.getString("degrade_key", "");
            if (!TextUtils.isEmpty(key)) {
                if (mTabAdapter != null) {
                    mTabAdapter.addDegradeUrl(key);
                }
                return true;
            }

        }
        return false;
    }

    private void registerReceiver() {
        if (mNewItemNoticeReceiver == null) {
            mNewItemNoticeReceiver = new NewItemNoticeReceiver();
        }
        // Each of these three actions has its own branch in NewItemNoticeReceiver.onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("new_item_notice");
        intentFilter.addAction("today_list_refresh");
        intentFilter.addAction("feature_tip");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED so other apps'
        // broadcasts do not reach it; older versions use the overload that has no flags.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(mNewItemNoticeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mNewItemNoticeReceiver, intentFilter);
        }
    }


    private void unregisterReceiver() {
        getActivity().unregisterReceiver(mNewItemNoticeReceiver);
    }

    // Returns true only when the network is available; the loading view is shown only if
    // categories have not arrived yet, and initCategoryData redraws only when they have.
    // onActivityCreated ignores the result, while onRetry uses it to decide whether to reload.
    private boolean loadPreCheck() {
        boolean result = false;
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetwork();
        } else {
            // 如果分类还没加载进来，那么就刷一下
            if (!isCategoryLoaded.get()) {
                showLoading();
            }
            initCategoryData();
            result = true;
        }
        return result;

    }

    private void initDataForCreate() {
        // The saved index is read before loading starts, so the first completed load selects the
        // tab the user last had.
        mLastItemIndex = loadLastItemIndex();
        mCategoryLoader = new CategoryLoader(getActivity(), CategoryLoader.Type.TODAY);
        loadCategory();
        LoaderFlags.requestCount = mLastItemIndex;
    }

    // Retrying after an error reloads the categories from scratch, but only once the network check
    // passes.
    @Override
    public void onRetry() {
        if (loadPreCheck()) {
            refreshData(true);
        }
    }

    // refreshCategory and loadCategory both start a loader request and differ only in the flag
    // handed to initOrRefreshCategoryData on completion; initCategoryData runs that finishing step
    // directly with false.
    private void refreshCategory() {
        loadOrRefreshCategory(true);
    }

    private void initCategoryData() {
        initOrRefreshCategoryData(false);
    }

    private void loadCategory() {
        loadOrRefreshCategory(false);
    }

    /**
     * 加载或者刷新分类数据
     * 
     * @param refresh true刷新false加载
     */
    private void loadOrRefreshCategory(final boolean refresh) {
        // On success the loaded flag is set first, even for an empty result, then the categories
        // and name map are copied into the fragment and passed to the adapter; only a non-empty
        // list goes on to the menu and finishing step, while null or empty shows the
        // loading-timeout page.
        mCategoryLoader.load(new CategoryLoader.OnCategoryLoadListener() {
            @Override
            public void onFinished() {
                isCategoryLoaded.set(true);
                mCategoryList = mCategoryLoader.getCategories();
                mCateIndexMap = mCategoryLoader.getCategoryIndexMap();
                mTabAdapter.setCategories(mCategoryList);
                if (mCategoryList != null && mCategoryList.size() != 0) {
                    mOriginCategoryList = mCategoryLoader.getSortedCategories();
                    initOrRefreshCategoryData(refresh);
                } else {
                    showLoadingTimeout();
                }
            }

            @Override
            public void onException2(int requestType, Object reqContext,
                    GenericException exception) {
                showNoNetwork();
            }

            @Override
            public void onError2(int requestType, MtopResponse response,
                    Object reqContext) {

                // An API-locked response shows the traffic-limit page; a null response or any
                // other error shows the no-network page.
                if (response != null && response.isApiLockedResult()) {
                    showTrafficLimit();
                } else {
                    showNoNetwork();
                }

            }
        });
    }

    /**
     * 刷新分类后要做的初始化或者更新动作，俗称收尾动作
     * 
     * @param refresh true 刷新,false first load
     */
    public void initOrRefreshCategoryData(boolean refresh) {

        // When categories are loaded: hide the error tip, redraw adapter and indicator, give the
        // menu the sorted list, select mLastItemIndex and sync the first-tab mask, then
        // refreshData(false) reloads the current page. Before loading, the adapter and indicator
        // are redrawn only if the pager already has an adapter.
        if (isCategoryLoaded.get()) {
            // update ui
            dismissNoDataTip();

            // 收尾动作
            mTabAdapter.notifyDataSetChanged();

            mIndicator.notifyDataSetChanged();
            if (mOriginCategoryList != null) {
                mCategoryPopup.setCategoryMenuData(mOriginCategoryList);
            }
            mIndicator.setCurrentItem(mLastItemIndex);

            if (this.mLastItemIndex == 0) {
                this.mTextMask.setSelected(true);
            } else {
                this.mTextMask.setSelected(false);
            }

            refreshData(false);
        } else {
            // adapter can be refreshed
            if (mViewPager != null && mViewPager.getAdapter() != null) {
                mTabAdapter.notifyDataSetChanged();
                mIndicator.notifyDataSetChanged();
            }
        }
    }

    private void initViews(View view) {
        // The adapter uses the child fragment manager, so page fragments are nested in this
        // fragment, and the indicator is bound to the pager only after the pager has its adapter.
        mIndicator = (HomeTabPageIndicator) view
                .findViewById(AppResourceIds2.id.jhs_home_scrollIndicator);
        mIndicator.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager = (ViewPager) view.findViewById(AppResourceIds2.id.jhs_home_vpContent);
        mTabAdapter = new HomeTabAdapter(getChildFragmentManager(),
                getActivity());

        mViewPager.setAdapter(mTabAdapter);
        mIndicator.setViewPager(mViewPager);
        mMoreCateLayout = view.findViewById(AppResourceIds2.id.jhs_home_select_more_layout);
        // Page, line-draw and scroll listeners all go through the indicator; the underline, masks
        // and left shadow are driven only by these callbacks and by selection code.
        mIndicator.setOnPageChangeListener(mOnPageChangeListener);
        mIndicator.setOnDrawChangedListener(mOnDrawChangedListener);
        mIndicator.setOnScrollChangedListener(mIndicatorScrollListener);
        mTextMask = (TextView) view.findViewById(AppResourceIds2.id.jhs_home_text_mask);
        mLineView = view.findViewById(AppResourceIds2.id.jhs_home_line_mask);
        mCoverMask = (TextView) view.findViewById(AppResourceIds2.id.jhs_home_cover_mask);
        mCateLeftMask = view.findViewById(AppResourceIds2.id.jhs_home_category_left_shadow);
        initCategoryPopup(view);

        setErrorPageContainerId(AppResourceIds2.id.jhs_home_fl_no_network);
        mNewItemNoticeView = (NewItemNoticeView) view
                .findViewById(AppResourceIds2.id.jhs_home_new_item_notice);
        // The helper drives the notice view and follows the fragment lifecycle through resume,
        // pause and release.
        mNewItemNoticeHelper = new NewItemNoticeHelper(mNewItemNoticeView);
    }

    private void bindActions() {
        // The "more" button toggles the category menu; a tracking event is sent only when it
        // opens, not when it closes.
        mMoreCateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCategoryPopup != null) {
                    if (mCategoryPopup.expanded) {
                        mCategoryPopup.collapse();
                    } else {
                        mCategoryPopup.expand();
                        TrackHelper.trackViewClick(view,
                                TrackBuilder.create(UTCtrlParam.JRT_BTN_QUICK)
                                        .add(ParamType.PARAM_ACTION.name,
                                                "show"), true);
                    }
                }

            }
        });
        // First listener: a notice tap acts only when the current tab item is a HomeListFragment.
        // It clears saved view states, auto-refreshes every list fragment in the child manager,
        // ends the notice through onTimeout and tracks the tap with the server time. The second
        // listener does nothing.
        mNewItemNoticeView.bindActions(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTabAdapter == null || mIndicator == null) {
                    return;
                }
                Fragment item = mTabAdapter.getItem(mIndicator
                        .getCurrentTabIndex());
                if (item != null && item instanceof HomeListFragment) {
                    ViewStateStore.clearStates();
                    List<Fragment> fragments = getChildFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if ((fragment instanceof HomeListFragment)) {

                            ((HomeListFragment) fragment).autoRefresh();
                        }
                    }
                    mNewItemNoticeHelper.onTimeout();
                    TrackHelper.trackViewClick(
                            view,
                            TrackBuilder
                                    .create(UTCtrlParam.JRT_BTN_REFRESH)
                                    .add(ParamType.PARAM_ACTION.name, "click")
                                    .add(ParamType.PARAM_TIME.name,
                                            TimeFormatter.toTrackTime(ServerTimeSynchronizer.currentServerTime())),
                            true);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // onTabClickedAt only tracks the tab's title and position; onTabClicked updates the
        // selection state.
        mIndicator
                .setOnCustomTabClickListener(new HomeTabPageIndicator.OnCustomTabClickListener() {
                    @Override
                    public void onTabClickedAt(View view, int index) {
                        if (view instanceof TextView) {
                            String name = ((TextView) view).getText()
                                    .toString();
                            TrackHelper
                                    .trackClickWithStatus(
                                            view,
                                            TrackBuilder
                                                    .create(UTCtrlParam.JRT_TAB)
                                                    .add(ParamType.PARAM_TITLE.name, name)
                                                    .add(ParamType.PARAM_ACTION.name, "click")
                                                    .add(ParamType.PARAM_POS.name, index));
                        }
                    }

                    @Override
                    public void onTabClicked(View view) {
                        if (view instanceof TextView) {
                            TextView v = (TextView) view;
                            String name = v.getText().toString();
                            // The index is read back from the indicator instead of from the
                            // clicked view.
                            mLastItemIndex = mIndicator.getCurrentTabIndex();

                            // 点击了全部标签
                            if (TextUtils.equals(
                                    name,
                                    getResources()
                                            .getString(
                                                    AppResourceIds2.string.jhs_home_category_label_all))) {
                                mTextMask.setSelected(true);
                            } else {
                                mTextMask.setSelected(false);
                                mLineView.setVisibility(View.GONE);
                                mCoverMask.setVisibility(View.GONE);
                            }
                            // Choosing a tab closes the category menu if it is open.
                            if (mCategoryPopup != null
                                    && mCategoryPopup.expanded) {
                                mCategoryPopup.collapse();
                            }
                            // The click is recorded by the tab's displayed name.
                            JuSdkManager.getInstance().recordCategoryClick(
                                    name);
                            LoaderFlags.requestCount = mLastItemIndex;
                        }
                    }
                });
        // The mask covers the first tab, so a click on it is tracked and handled as a click on
        // position 0 under the literal name "全部".
        mTextMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper
                        .trackClickWithStatus(
                                v,
                                TrackBuilder
                                        .create(UTCtrlParam.JRT_TAB)
                                        .add(ParamType.PARAM_TITLE.name, "全部")
                                        .add(ParamType.PARAM_ACTION.name, "click")
                                        .add(ParamType.PARAM_POS.name, 0));
                if (mIndicator != null) {
                    mCoverMask.setVisibility(View.GONE);
                    mLineView.setVisibility(View.GONE);
                    // 点击了全部标签
                    mIndicator.setCurrentItem(0);
                    mLastItemIndex = 0;
                    LoaderFlags.requestCount = mLastItemIndex;
                }

            }
        });
    }

    private void initAnimations(View view) {
    }

    // Handles the three registered actions. new_item_notice shows the notice with its text extra
    // unless it is already showing, and starts the helper only while resumed. today_list_refresh
    // ends the notice through onTimeout. feature_tip shows the tip now if the fragment is resumed
    // and has a view, otherwise saves it for onResume.
    class NewItemNoticeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("new_item_notice".equals(intent.getAction())) {
                if (mNewItemNoticeView != null
                        && !mNewItemNoticeView.isShow()) {
                    mNewItemNoticeView.show(intent
                            .getStringExtra("new_item_notice_text"));
                }
                if (isResumed()) {
                    mNewItemNoticeHelper.start();
                }
            } else if ("today_list_refresh".equals(intent
                    .getAction())) {
                if (mNewItemNoticeHelper != null) {
                    mNewItemNoticeHelper.onTimeout();
                }
            } else if ("feature_tip".equals(intent
                    .getAction())) {
                if (isResumed() && getView() != null) {
                    // Posting places the tip on the view's message queue, so it runs after the
                    // broadcast handling returns.
                    getView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mHomeTabFragmentProvider != null
                                    && mHomeTabFragmentProvider.get() != null) {
                                mHomeTabFragmentProvider.get().showFeatureTip(
                                                getActivity()
                                                        .getSupportFragmentManager());
                            }
                        }
                    });
                } else {
                    mPeddingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (mHomeTabFragmentProvider != null
                                    && mHomeTabFragmentProvider.get() != null) {
                                mHomeTabFragmentProvider.get().showFeatureTip(
                                                getActivity()
                                                        .getSupportFragmentManager());
                            }
                        }
                    };
                }
            }
        }
    }

    // Only the first call creates the controller and sets its select listener; later calls keep
    // it, matching the layout that onCreateView reuses.
    public void initCategoryPopup(View view) {
        if (this.mCategoryPopup == null) {
            this.mCategoryPopup = new CategoryMenuController(getActivity(),
                    view);
            this.mCategoryPopup.setCategorySelectListener(mCategorySelect);
        }
    }

    /**
     * HomeTabAdapter
     */
    public HomeTabAdapter mTabAdapter;
    // Pager holding one page per category; bound to the indicator in initViews and read in
    // onTabClick.
    private ViewPager mViewPager;
    /**
     * 多余的分类CategoryChooser
     */
    public CategoryMenuController mCategoryPopup;

    private RecyclerView.RecycledViewPool mRecycledViewPool;

    /**
     * "多"按钮
     */
    private View mMoreCateLayout;
    /**
     * 分类栏左侧阴影
     */
    public View mCateLeftMask;
    /**
     * Pendding New Item Notice
     */
    public NewItemNoticeView mNewItemNoticeView;
    // Created in initViews around mNewItemNoticeView; null-checked in the lifecycle methods, since
    // those can run before a view exists.
    public NewItemNoticeHelper mNewItemNoticeHelper;

    /**
     * 原始分类数据
     */
    public ArrayList<CategoryMO> mOriginCategoryList;
    /**
     * 分类点击或选择回调
     */
    private CategoryMenuController.CategorySelectListener mCategorySelect = new CategoryMenuController.CategorySelectListener() {
        // Maps a menu choice to a tab through mCateIndexMap by category name; with no map or a
        // null category the position stays 0, the first tab. Example: map {"全部":0, "X":3} and X
        // chosen: tab 3 is selected, mLastItemIndex becomes 3, the first-tab mask is unselected
        // and the underline hidden.
        @Override
        public void onCategorySelected(CategoryMO cat) {
            Integer position = 0;
            if (mCateIndexMap != null && cat != null) {
                position = mCateIndexMap.get(cat.name);
            }
            // A negative position changes nothing on screen, but requestCount is still reset to
            // the current index below.
            if (mIndicator != null && position >= 0) {
                mIndicator.setCurrentItem(position);
                mLastItemIndex = position;
                if (position == 0) {
                    mTextMask.setSelected(true);
                    mLineView.setVisibility(View.VISIBLE);
                } else {
                    mTextMask.setSelected(false);
                    mLineView.setVisibility(View.GONE);
                }
            }
            LoaderFlags.requestCount = mLastItemIndex;
        }
    };

    // While the pager is not being dragged, any indicator scroll shows the cover mask and shows
    // the underline only if the first tab is current. The left shadow tracks the scroll offset l:
    // for example l = 40 shows it and l = 0 hides it; the visibility checks avoid setting a
    // visibility the view already has.
    private HomeTabPageIndicator.OnScrollChangedListener mIndicatorScrollListener = new HomeTabPageIndicator.OnScrollChangedListener() {

        @Override
        public void onScrollChanged2(HorizontalScrollView view, int l, int t, int oldl, int oldt) {
            if (mPagerScrolled == false) {
                if (HomeTabFragment.this.mLastItemIndex == 0) {
                    HomeTabFragment.this.mLineView.setVisibility(View.VISIBLE);
                } else {
                    HomeTabFragment.this.mLineView.setVisibility(View.GONE);
                }
                HomeTabFragment.this.mCoverMask.setVisibility(View.VISIBLE);
            }

            if (l > 0) {
                if (mCateLeftMask.getVisibility() == View.GONE) {
                    mCateLeftMask.setVisibility(View.VISIBLE);
                }
            } else {
                if (mCateLeftMask.getVisibility() == View.VISIBLE) {
                    mCateLeftMask.setVisibility(View.GONE);
                }
            }
        }
    };

    private HomeTabPageIndicator.OnDrawChangedListener mOnDrawChangedListener = new HomeTabPageIndicator.OnDrawChangedListener() {

        @Override
        public void onLineDrawn(int width, int left, int right) {
            // Places the underline at the drawn line and sizes the masks to width. Example: left
            // 20 and right 80 give a 60-pixel line with a 20-pixel left margin.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLineView
                    .getLayoutParams();
            params.width = right - left;
            params.leftMargin = left;
            mLineView.setLayoutParams(params);
            mTextMask.setWidth(width);
            mCoverMask.setWidth(width);
        }
    };

    // Swiping to a page goes through onPageSelected; dragging state goes through
    // onPageScrollStateChanged.
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int index) {
            // The swiped-to page becomes the selected index, and the first-tab mask is selected
            // only for index 0.
            mLastItemIndex = index;
            if (index == 0) {
                mTextMask.setSelected(true);
            } else {
                mTextMask.setSelected(false);
            }
            // Tracking runs only for an index inside the tab layout's children; index 0 is tracked
            // under the literal name "全部", any other under its tab text, and a missing text gives
            // a null title.
            if (mIndicator != null && mIndicator.getTabLayout() != null
                    && index >= 0
                    && index < mIndicator.getTabLayout()
                            .getChildCount()) {
                String name = null;
                if (index == 0) {
                    name = "全部";
                } else {
                    TextView child = (TextView) mIndicator.getTabLayout()
                            .getChildAt(index);
                    if (child != null && child.getText() != null) {
                        name = child.getText().toString();
                    }
                }
                TrackHelper.trackClickOnce(
                        mIndicator,
                        TrackBuilder.create(UTCtrlParam.JRT_TAB)
                                .add(ParamType.PARAM_TITLE.name, name)
                                .add(ParamType.PARAM_ACTION.name, "scroll")
                                .add(ParamType.PARAM_POS.name, index));
            }
            LoaderFlags.requestCount = mLastItemIndex;
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // 开始拖动时让当前标签可见，并隐藏遮罩
            if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                mPagerScrolled = true;
                if (mIndicator != null) {
                    TextView child = (TextView) mIndicator.getTabLayout()
                            .getChildAt(mLastItemIndex);
                    if (child != null && mTextMask != null) {
                        int[] location = new int[2];
                        child.getLocationInWindow(location);
                        if (location[0] < mTextMask.getWidth()) {
                            mIndicator.setCurrentItem(mLastItemIndex);
                        }
                    }

                    mLineView.setVisibility(View.GONE);
                    mCoverMask.setVisibility(View.GONE);
                }
            } else {
                mPagerScrolled = false;
            }
        }
    };

    // When tab-click refresh is enabled, a repeated tap on this tab refreshes the current page
    // only if it is a HomeListFragment whose category name is "全部".
    @Override
    public void onTabClick() {
        if (JuSdkManager.getInstance().tabClickRefreshEnabled) {
            mViewPager.getCurrentItem();
            Fragment fragment = mTabAdapter.getCurrentFragment();
            if (fragment != null
                    && fragment instanceof HomeListFragment) {
                if ("全部".equals(((HomeListFragment) fragment).mCategoryName)) {
                    ((HomeListFragment) fragment)
                            .doubleTab2RefreshData();
                }
            }
        }
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar juActionBar) {

        // The Today style is used, and the color string the provider returns is applied to the
        // category bar.
        if (mActionBarProvider != null && mActionBarProvider.get() != null) {
            mActionBarProvider.get().setupActionBar(
                    getActivity(),
                    juActionBar,
                    IActionBarProvider.ActionBarStyle.Today,
                    this,
                    new StringReceiver() {
                        @Override
                        public void receive(String str) {
                            setCategoryBackColor(str);
                        }

                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the "content" extra as a view event is wrapped so a failure is logged and
        // does not stop the scan handling below.
        try {
            if (data != null) {
                String content = data.getStringExtra("content");
                FragmentNavigator.sendViewEvent(content);
            }
        } catch (Exception e) {
            LogUtil3.logError(TAG, e);
        }

        // Any non-null result intent is also passed to the scan handler, whatever the request or
        // result code.
        if (data != null) {
            ScanResultHandler2.handleScanResult(data,
                    getActivity(),
                    false);
        }
    }

    // Applies a theme color to the indicator, both masks and the "more" button. Color.parseColor
    // accepts forms such as "#FF0000" or "#80FF0000"; an empty string does nothing, and an
    // unparsable string throws inside the try, so the colors stay unchanged.
    public void setCategoryBackColor(String colorStr) {
        // 根据主题背景设置导航背景
        if (!TextUtils.isEmpty(colorStr)) {

            try {
                int color = Color.parseColor(colorStr);

                mIndicator.setBackgroundColor(color);

                mCoverMask.setBackgroundColor(color);

                mTextMask.setBackgroundColor(color);

                mMoreCateLayout.setBackgroundColor(color);

            } catch (Exception e) {
            }
        }
    }

    // With true, the loaded flag is cleared, categories are requested again and the saved index
    // restored; the finishing step then runs from the loader's completion callback. With false and
    // an adapter, the saved index is reselected, the underline shown for index 0 and the current
    // list fragment refreshed. Both paths sync requestCount.
    public void refreshData(boolean refreshCategory) {
        if (!isRefreshing) {
            isRefreshing = true;
            if (refreshCategory) {
                isCategoryLoaded.set(false);
                refreshCategory();
                mLastItemIndex = loadLastItemIndex();
            } else if (mTabAdapter != null) {
                // just refresh the current item of pager
                mLastItemIndex = loadLastItemIndex();
                mIndicator.setCurrentItem(mLastItemIndex);
                if (this.mLastItemIndex == 0 && mLineView != null) {
                    mLineView.setVisibility(View.VISIBLE);
                }

                Fragment fragment = mTabAdapter.getCurrentFragment();
                if (fragment != null
                        && fragment instanceof HomeListFragment) {
                    ((HomeListFragment) fragment).refreshData();
                }

            }
            LoaderFlags.requestCount = mLastItemIndex;
            isRefreshing = false;
        }
    }

    /**
     * 获取主会场上一次选中的次级tab的index
     */
    private int loadLastItemIndex() {
        // The restored index comes from SwitchConfig, so a refresh puts the selection back on the
        // saved tab, not the one last clicked.
        return SwitchConfig.getInstance().getTodayOptionIndex(0);
    }

    @Override
    public boolean onBackPressed() {
        boolean result;
        if (mCategoryPopup != null && mCategoryPopup.expanded) {
            mCategoryPopup.collapse();
            result = true;
        } else {
            result = super.onBackPressed();
        }

        return result;
    }

}
