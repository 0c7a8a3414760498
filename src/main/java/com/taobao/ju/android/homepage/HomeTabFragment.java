/*
 * Hosts the home screen: a horizontal tab indicator bound to a ViewPager whose pages come from
 * HomeTabAdapter and are filled with categories fetched by CategoryLoader, all under a collapsing
 * AppBarLayout with pull-to-refresh. onCreate starts the category fetch and onActivityCreated
 * checks the network, showing loading or a no-network page. When the fetch succeeds, the list goes
 * to the adapter and initOrRefreshCategoryData redraws the indicator, selects mLastItemIndex and
 * refreshes the current page. mLastItemIndex, mTabChangeInfo and isCategoryLoaded are shared by
 * the click, page-change and loader callbacks, which also toggle the mask, line and cover views
 * over the indicator's left edge. A receiver registered from onStart to onStop drives the new-item
 * notice and a feature tip, and app bar offsets fade the action bar background.
 */
package com.taobao.ju.android.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.base.uitl.DateUtil;
import com.taobao.ju.android.common.config.SwitchHolder;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.util.PageUtil;
import com.taobao.ju.android.common.shake.ShakeStateView;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.HandleMaScanResultUtil;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

import java.util.Map;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshListener;
import com.taobao.ju.android.homepage.injectproviders.IHomeTabFragmentProvider;
import com.taobao.ju.android.homepage.support.newitem.NewItemNoticeHelper;
import com.taobao.ju.android.homepage.support.newitem.NewItemNoticeView;
import com.taobao.ju.android.homepage.support.shake.ShakeHelper;
import com.taobao.ju.android.homepage.util.Home;
import com.taobao.ju.android.homepage.widget.HomeTabPageIndicator;
import com.taobao.ju.android.homepage.widget.interact.InteractLayout;
import com.taobao.ju.android.homepage.widget.interact.InteractManager;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.injectproviders.OnActionBarBackgroundChangedListener;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 首页Fragment，容纳了分类选择器和分类listview
 */
@UIUrl(urls = {"jhs://go/ju/today_home", "jhs://go/ju/home"})
public class HomeTabFragment extends JuFragment implements JuFragment.DegradeContainer {

    // Log tag used when URL tracking in onActivityResult throws.
    private static final String TAG = "HomeFragment";

    HomeTabAdapter mTabAdapter;
    HomeTabPageIndicator mIndicator;
    // Index of the selected tab. It is seeded from SwitchHolder in initDataForCreate and
    // refreshData, and is updated by tab clicks, page selection and clicks on the text mask. Each
    // change is published through Home.setHomePageIndex.
    int mLastItemIndex = 0;
    // True only while the ViewPager reports scroll state 1 (dragging); while it is set, indicator
    // scrolls do not bring back the line and cover masks.
    boolean mPagerScrolled = false;
    // Line drawn under the first tab; its width and left margin follow the indicator through
    // mOnDrawChangedListener.
    View mLineView;
    // Both masks sit over the indicator's left part and are resized to the same maskWidth;
    // mTextMask shows the first category's name, is selected only while index 0 is current, and
    // jumps to tab 0 when clicked.
    TextView mCoverMask;
    TextView mTextMask;
    // Categories from the loader; index 0 is treated as the fixed first tab by the text mask, its
    // click handler and onPageSelected.
    ArrayList<CategoryMO> mCategoryList;
    CategoryLoader mCategoryLoader;
    AppBarLayout mAppBarLayout;
    // Inflated once and returned again on later onCreateView calls, so the fragment keeps one view
    // tree across view recreations.
    private View mCachedLayout;
    // Copied from the loader on each successful load.
    HashMap<String, Integer> mCateIndexMap;
    ArrayList<CategoryMO> mOriginCategoryList;
    private ViewPager mViewPager;
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    View mCateLeftMask;
    private NewItemNoticeView mNewItemNoticeView;
    // Created lazily in registerReceiver and reused on every onStart.
    private NewItemNoticeReceiver mNewItemNoticeReceiver;

    // Guard for refreshData; it is set at entry and cleared before that call returns, so it only
    // blocks calls made while one refresh is still running.
    private boolean isRefreshing = false;
    // Set when the loader succeeds and cleared by refreshData(true); loadPreCheck uses it to
    // decide whether to show loading, and initOrRefreshCategoryData uses it to decide whether to
    // refresh pages.
    AtomicBoolean isCategoryLoaded = new AtomicBoolean(false);
    // Animation parameters for a pending tab switch, written by tab or text mask clicks and
    // consumed by onPageSelected when the target page arrives within 300 ms of startTime.
    TabChangeInfo mTabChangeInfo = null;
    // Filled by InjectEngine.inject in the constructor; callers check both the holder and get()
    // for null before use.
    @ExternalInject
    public Lazy<IActionBarProvider> mActionBarProvider;
    @ExternalInject
    public Lazy<IHomeTabFragmentProvider> mHomeTabFragmentProvider;
    // 新消息提示功能
    NewItemNoticeHelper mNewItemNoticeHelper;
    // Feature-tip action saved when the broadcast arrives while the fragment is not resumed;
    // onResume runs and clears it, and onDestroy drops it.
    private Runnable mPeddingRunnable;
    PullRefreshLayout mPullRefreshLayout;
    InteractLayout mInteractLayout;
    // Created only when the interact layout is found in initInteract, so every lifecycle forward
    // null-checks it.
    InteractManager mInteractManager;
    private ShakeStateView mShakeStateView;

    // Injection runs at construction, so the provider holders are set before any lifecycle
    // callback reads them.
    public HomeTabFragment() {
        // 注入
        InjectEngine.inject(this);
    }

    /**
     * Called by reflection when the tab url is resolved to this fragment (PageUtil.buildFragment).
     */
    public static HomeTabFragment newInstance(Bundle bundle) {
        HomeTabFragment fragment = new HomeTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates without attaching. Later calls first detach the cached tree from
        // its old parent, because a view can have only one parent and returning an attached view
        // would fail when the framework adds it again.
        if (mCachedLayout == null) {
            mCachedLayout = inflater.inflate(R.layout.jhs_home_fragment, container, false);
        } else {
            if (mCachedLayout.getParent() != null) {
                ((ViewGroup) mCachedLayout.getParent()).removeView(mCachedLayout);
            }
        }
        return mCachedLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: initViews creates the indicator, notice view, app bar and pull-to-refresh
        // layout, and initInteract creates mInteractLayout, all of which bindActions then wires
        // up.
        initInteract(view);
        initViews(view);
        initAnimations(view);
        bindActions();

        // 全局摇一摇控件
        mShakeStateView = (ShakeStateView) view.findViewById(R.id.jhs_home_shake_state_view);
        // Places the shake view just below the action bar plus status bar, or at the top when no
        // JuActivity is attached.
        int topMargin;
        if (getJuActivity() != null) {
            topMargin = getJuActivity().getActionBarHeightWidthStatus();
        } else {
            topMargin = 0;
        }
        mShakeStateView.setY(topMargin);
        // Registers the view with the static ShakeHelper; onDestroyView clears it again.
        ShakeHelper.setShakeStateView(mShakeStateView);
    }

    // Reads the platform "status_bar_height" dimension by name; returns 0 when detached or when
    // getIdentifier yields 0 because the resource is not found.
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        if (getActivity() != null) {
            int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");

            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getActivity().getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    @Override
    public void onDestroyView() {
        // Releases the static reference set in onViewCreated before the view is torn down.
        ShakeHelper.clearShakeStateView();
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds mLastItemIndex, creates the loader and starts the first category fetch; results
        // are applied through the loader listener.
        initDataForCreate();
        // The theme listener lives for the whole fragment; its matching unregister is in
        // onDestroy.
        MiscDataUtil.registerMiscDataChangedListener(MiscType.APPTHEME, mMiscDataChangedListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The boolean result is ignored here; only onRetry acts on it.
        loadPreCheck();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregisterReceiver in onStop, so broadcasts are handled only while the
        // fragment is started.
        registerReceiver();
        if (mInteractManager != null) {
            mInteractManager.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInteractManager != null) {
            mInteractManager.onResume();
        }
        if (mNewItemNoticeHelper != null) {
            mNewItemNoticeHelper.onResume();
        }
        // Runs a feature-tip action that arrived while the fragment was not resumed, then clears
        // it so it fires only once.
        if (mPeddingRunnable != null) {
            mPeddingRunnable.run();
            mPeddingRunnable = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mInteractManager != null) {
            mInteractManager.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mInteractManager != null) {
            mInteractManager.onStop();
        }
        unregisterReceiver();
        if (mNewItemNoticeHelper != null) {
            mNewItemNoticeHelper.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (mNewItemNoticeHelper != null) {
            mNewItemNoticeHelper.onDestroy();
        }
        if (mInteractManager != null) {
            mInteractManager.onDestroy();
        }

        // Drops the notice view and any pending feature tip so neither is used after destroy.
        mNewItemNoticeView = null;
        mPeddingRunnable = null;

        if (mRecycledViewPool != null) {
            mRecycledViewPool.clear();
        }

        // Clears the static list state cache along with the fragment.
        HomeListStateCache.clear();
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.APPTHEME, mMiscDataChangedListener);
        super.onDestroy();
    }

    @Override
    public boolean degradeToNative(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args != null) {
            String url = args.getString("degrade_key", "");
            if (!TextUtils.isEmpty(url)) {
                // 添加降级的tab到adapter，内部自动识别
                if (mTabAdapter != null) {
                    mTabAdapter.addDegradeUrl(url);
                }
                return true;
            }
        }
        return false;
    }

    // One receiver handles three actions; it is created once and re-registered on each onStart.
    private void registerReceiver() {
        if (mNewItemNoticeReceiver == null) {
            mNewItemNoticeReceiver = new NewItemNoticeReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("new_item_notice");
        filter.addAction("today_list_refresh");
        filter.addAction("feature_tip");
        // From API 33 an export flag can be passed; RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering these actions.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(mNewItemNoticeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mNewItemNoticeReceiver, filter);
        }
    }

    private void unregisterReceiver() {
        // Pairs with registerReceiver in onStart.
        getActivity().unregisterReceiver(mNewItemNoticeReceiver);
    }

    // Dispatches by action: "new_item_notice" shows the notice text and starts the helper's
    // counter, "today_list_refresh" has the helper process the notice, and "feature_tip" shows the
    // provider's dialog now or defers it to onResume.
    class NewItemNoticeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("new_item_notice".equals(intent.getAction())) {
                // Shows only when the notice is not already visible, so a repeated broadcast keeps
                // the first text.
                if (mNewItemNoticeView != null && !mNewItemNoticeView.isShow()) {
                    mNewItemNoticeView.show(intent.getStringExtra("new_item_notice_text"));
                }
                // The counter starts only while the fragment is resumed; a notice that arrives in
                // the background is shown but not timed.
                if (isResumed()) {
                    mNewItemNoticeHelper.createAndStartTimeCounter();
                }
            } else if ("today_list_refresh".equals(intent.getAction())) {
                if (mNewItemNoticeHelper != null) {
                    mNewItemNoticeHelper.processNewItemNotice();
                }
            } else if ("feature_tip".equals(intent.getAction())) {
                // When the fragment is resumed and has a view, the dialog is posted to the view's
                // queue. Otherwise the action is stored in mPeddingRunnable, replacing any earlier
                // pending one, and onResume runs it.
                if (isResumed() && getView() != null) {
                    getView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mHomeTabFragmentProvider != null && mHomeTabFragmentProvider.get() != null) {
                                mHomeTabFragmentProvider.get().showFeatureTipDialogIfNeeded(HomeTabFragment.this.getActivity().getSupportFragmentManager());
                            }
                        }
                    });
                } else {
                    mPeddingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (mHomeTabFragmentProvider != null && mHomeTabFragmentProvider.get() != null) {
                                mHomeTabFragmentProvider.get().showFeatureTipDialogIfNeeded(HomeTabFragment.this.getActivity().getSupportFragmentManager());
                            }
                        }
                    };
                }
            }
        }
    }

    // Returns false and shows the no-network page when offline. Otherwise it shows loading only if
    // categories have not arrived yet, applies whatever category data is present, and returns
    // true. onRetry uses the result to decide whether to refresh.
    private boolean loadPreCheck() {
        if (!NetworkUtil.isNetWorkConnected()) {
            showNoNetwork();
            return false;
        } else {
            if (!isCategoryLoaded.get()) {
                showLoading();
            }
            initCategoryData();
            return true;
        }
    }

    private void initDataForCreate() {
        // Starts from the tab index configured in SwitchHolder.
        mLastItemIndex = loadLastItemIndex();

        //category
        mCategoryLoader = new CategoryLoader(getActivity(), CategoryLoader.Type.TODAY);
        loadCategory();
        Home.setHomePageIndex(mLastItemIndex);
    }

    @Override
    public void onRetry() {
        // 重试时重新检测网络
        if (loadPreCheck()) {
            refreshData(true);
        }
    }

    /**
     * 重新加载分类
     */
    private void refreshCategory() {
        // Passes forceRefresh true, which the loader listener forwards to
        // initOrRefreshCategoryData.
        loadOrRefreshCategory(true);
    }

    private void initCategoryData() {
        initOrRefreshCategoryData(false);
    }

    private void loadCategory() {
        loadOrRefreshCategory(false);
    }

    // Fetches categories and applies them in onSuccess. If the list is null or empty, the
    // load-timeout page is shown; otherwise the pull-to-refresh layout is revealed, category 0's
    // name goes on mTextMask and the tabs are redrawn. An exception shows the no-network page. An
    // error response shows the traffic-limit page when the API reports it is locked, and the
    // no-network page otherwise.
    private void loadOrRefreshCategory(final boolean forceRefresh) {
        mCategoryLoader.loadCategory(new CategoryLoader.OnCategoryLoadListener() {
            @Override
            public void onSuccess() {
                isCategoryLoaded.set(true);

                mCategoryList = mCategoryLoader.getCategoryList();
                mCateIndexMap = mCategoryLoader.getCateIndexMap();
                // The adapter receives the list even when it is empty, before the emptiness check.
                mTabAdapter.setCategoryList(mCategoryList);

                if (mCategoryList == null || mCategoryList.size() == 0) {
                    showLoadingTimeout();
                } else {
                    if (mPullRefreshLayout != null) {
                        mPullRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    {//分类标题
                        // The first category is the fixed tab whose name the text mask shows.
                        CategoryMO allCate = mCategoryList.get(0);
                        mTextMask.setText(allCate.name);
                    }
                    mOriginCategoryList = mCategoryLoader.getOriginCategoryList();
                    initOrRefreshCategoryData(forceRefresh);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onException(int i, Object o, GenericException e) {
                showNoNetwork();
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                if (mtopResponse != null && mtopResponse.isApiLockedResult()) {
                    showTrafficLimit();
                } else {
                    showNoNetwork();
                }
            }

            @Override
            public void onEnd(int i, Object o) {
            }
        });
    }

    // When categories are loaded, it removes the no-data tip, redraws the adapter and indicator,
    // reselects mLastItemIndex, marks the text mask selected only for index 0, and calls
    // refreshData(false) to refresh the current page. When they are not loaded, it only redraws,
    // and only if the pager already has an adapter.
    final void initOrRefreshCategoryData(boolean forceRefresh) {
        if (isCategoryLoaded.get()) {
            dismissNoDataTip();
            mTabAdapter.notifyDataSetChanged();
            mIndicator.notifyDataSetChanged();
            mIndicator.setCurrentItem(mLastItemIndex);
            if (mLastItemIndex == 0) {
                mTextMask.setSelected(true);
            } else {
                mTextMask.setSelected(false);
            }
            refreshData(false);
        } else {
            if (mViewPager != null && mViewPager.getAdapter() != null) {
                mTabAdapter.notifyDataSetChanged();
                mIndicator.notifyDataSetChanged();
            }
        }
    }


    // Creates the InteractManager over the layout and calls its onCreate; when the view or layout
    // is missing, the manager stays null.
    private void initInteract(View view) {
        if (view != null) {
            mInteractLayout = (InteractLayout) view.findViewById(R.id.jhs_home_interact_lay);
            if (mInteractLayout != null) {
                mInteractManager = new InteractManager(mInteractLayout, null);
                mInteractManager.onCreate();
            }
        }
    }

    // Turns the app bar's collapse into an action bar fade. The fraction p = -verticalOffset /
    // totalScrollRange, or 1 when the range is at most 1. The alpha is (0.98p - 0.08) / 0.9, so p
    // = 0.1 gives 0.02, p = 0.5 gives about 0.46 and p = 1 gives 1.
    AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        JuImageView mActionBarBg = null;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int totalScrollRange = mAppBarLayout.getTotalScrollRange();
            float scrollPercentage = 1f;
            if (totalScrollRange > 1) {
                scrollPercentage = (1f * -verticalOffset) / totalScrollRange;
            }
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof JuActivity) {
                ActionBarHelper juActionBar = ((JuActivity) activity).getJuActionBar();
                if (juActionBar != null) {
                    RelativeLayout actionBar = (RelativeLayout) juActionBar.getActionBarView();
                    if (actionBar != null) {
                        float alpha = (0.98f * scrollPercentage - 0.08f) / 0.9f;
                        // Below 10% collapse, a default background image is shown and the real
                        // backgrounds are made fully transparent; from 10% on, that image is
                        // hidden.
                        if (scrollPercentage < 0.1) {
                            // The lookup by tag, which is the action bar view itself, finds an
                            // image added earlier instead of adding a second one at index 0.
                            if (mActionBarBg == null) {
                                mActionBarBg = (JuImageView) actionBar.findViewWithTag(actionBar);
                            }
                            if (mActionBarBg == null) {
                                mActionBarBg = new JuImageView(getContext());
                                mActionBarBg.setTag(actionBar);
                                mActionBarBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.jhs_home_actionbar_default));
                                actionBar.addView(mActionBarBg, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            }
                            mActionBarBg.setVisibility(View.VISIBLE);
                            alpha = 0f;
                        } else {
                            if (mActionBarBg != null) {
                                mActionBarBg.setVisibility(View.GONE);
                            }
                        }
                        Drawable actionBarBg = actionBar.getBackground();
                        if (actionBarBg != null) {
                            // Drawable alpha takes an int from 0 to 255; for example, alpha 0.5
                            // gives 127.
                            actionBarBg.setAlpha((int) (255 * alpha));
                        }
                        JuImageView juActionBarRealBgImg = (JuImageView) actionBar.findViewById(com.taobao.ju.android.common.R.id.jhs_ll_ju_actionbar_real_bg_img);
                        if (juActionBarRealBgImg != null) {
                            juActionBarRealBgImg.setAlpha(alpha);
                        }
                    }
                }
            }

            // Pull-to-refresh is enabled only at offset 0, when the app bar is fully expanded; any
            // collapse disables it.
            mPullRefreshLayout.setEnabled(verticalOffset >= 0);
        }
    };

    // Looks up the views, puts the adapter into the pager, binds the indicator to the pager and
    // its listeners, creates the notice helper, and registers the error page container with the
    // base fragment.
    private void initViews(View mRootView) {
        mIndicator = (HomeTabPageIndicator) mRootView.findViewById(R.id.jhs_home_scrollIndicator);
        mIndicator.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mViewPager = (ViewPager) mRootView.findViewById(R.id.jhs_home_vpContent);
        // Pages are child fragments, so they follow this fragment's lifecycle.
        mTabAdapter = new HomeTabAdapter(getChildFragmentManager(), getActivity());
        mViewPager.setAdapter(mTabAdapter);

        // Page changes reach mOnPageChangeListener through the indicator after it is bound to the
        // pager.
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOnPageChangeListener(mOnPageChangeListener);
        mIndicator.setOnDrawChangedListener(mOnDrawChangedListener);
        mIndicator.setOnScrollChangedListener(mIndicatorScrollListener);


        mTextMask = (TextView) mRootView.findViewById(R.id.jhs_home_text_mask);
        mLineView = mRootView.findViewById(R.id.jhs_home_line_mask);
        mCoverMask = (TextView) mRootView.findViewById(R.id.jhs_home_cover_mask);
        mCateLeftMask = mRootView.findViewById(R.id.jhs_home_category_left_shadow);

        setErrorPageContainerId(R.id.jhs_home_fl_no_network);

        mNewItemNoticeView = (NewItemNoticeView) mRootView.findViewById(R.id.jhs_home_new_item_notice);
        mNewItemNoticeHelper = new NewItemNoticeHelper(mNewItemNoticeView);

        mAppBarLayout = (AppBarLayout) mRootView.findViewById(R.id.jhs_home_appbar);

        mPullRefreshLayout = (PullRefreshLayout) mRootView.findViewById(R.id.jhs_home_pulltorefresh_lv);
    }

    private void bindActions() {
        mNewItemNoticeView.bindActions(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the current tab's fragment is a HomeListFragment. It then clears
                // the list state cache, auto-refreshes every HomeListFragment among the child
                // fragments, has the helper process the notice, and logs a refresh click stamped
                // with server time in seconds.
                if (mTabAdapter != null && mIndicator != null) {
                    Fragment f = mTabAdapter.getItem(mIndicator.getCurrentTabIndex());
                    if (f != null && f instanceof HomeListFragment) {
                        HomeListStateCache.clear();
                        List<Fragment> fragments = getChildFragmentManager().getFragments();
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof HomeListFragment) {
                                ((HomeListFragment) fragment).autoRefresh();
                            }
                        }
                        mNewItemNoticeHelper.processNewItemNotice();
                        // JRT转换
                        JUT.click(v, JParamBuilder.make(UTCtrlParam.JRT_BTN_REFRESH)
                                .add(ParamType.PARAM_ACTION.getName(), "click")
                                .add(ParamType.PARAM_TIME.getName(), DateUtil.getTimeOfSecond(ServerTimeSynchronizer.getLocalServTime())), true);

                    }
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mIndicator.setOnCustomTabClickListener(new HomeTabPageIndicator.OnCustomTabClickListener() {
            @Override
            public boolean onClickBeforeScrolled(View v, int pos) {
                if (v instanceof TextView) {
                    String scm = null;
                    // When mCategoryList is non-null, pos must be a valid index into it, since
                    // get(pos) is called directly.
                    if (mCategoryList != null && mCategoryList.get(pos) != null && mCategoryList.get(pos).extend != null) {
                        scm = mCategoryList.get(pos).extend.scm;
                    }
                    String title = ((TextView) v).getText().toString();
                    // JRT转换
                    JUT.initClickStatusAndClick(v, JParamBuilder.make(UTCtrlParam.JRT_TAB)
                            .add(ParamType.PARAM_TITLE.getName(), title)
                            .add(ParamType.PARAM_ACTION.getName(), "click")
                            .add(ParamType.PARAM_POS.getName(), pos)
                            .add(ParamType.PARAM_SCM.getName(), scm)
                    );
                }

                //设置tab切换动画参数
                if (mAppBarLayout != null) {
                    int fromPosition = mTabAdapter.getCurrentPosition();
                    if (pos != fromPosition) {
                        mTabChangeInfo = new TabChangeInfo(fromPosition, pos, System.currentTimeMillis());
                    } else {
                        mTabChangeInfo = null;
                    }
                    boolean isDisplay = false;
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
                    // This checks whether the bar is still shown. With scroll range R and behavior
                    // offset o (0 when expanded, -R when collapsed), o + R > 1 means more than one
                    // pixel still shows; for example, R = 300 and o = -100 give 200, so the bar is
                    // collapsed first.
                    if (mAppBarLayout.getTotalScrollRange() > 1 && behavior != null && behavior.getTopAndBottomOffset() + mAppBarLayout.getTotalScrollRange() > 1) {
                        isDisplay = true;
                    }
                    //是否已经收起，没有收起，先收起
                    if (isDisplay) {
                        mAppBarLayout.setExpanded(false, true);
                        if (mTabChangeInfo != null) {
                            // Shifting startTime by the 200 ms collapse keeps onPageSelected's 300
                            // ms window open after the collapse finishes.
                            mTabChangeInfo.startTime += 200;
                        }
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onClick(View v) {
                if (v instanceof TextView) {
                    String title = ((TextView) v).getText().toString();
                    mLastItemIndex = mIndicator.getCurrentTabIndex();
                    if (TextUtils.equals(title, "全部")) {
                        mTextMask.setSelected(true);
                    } else {
                        mTextMask.setSelected(false);
                        mLineView.setVisibility(View.GONE);
                        mCoverMask.setVisibility(View.GONE);
                    }
                    Ju.getInstance(Global.getApplication()).updateCategoryScore(title);

                    Home.setHomePageIndex(mLastItemIndex);
                }
            }
        });

        // Acts as tab 0. It logs the click, records a TabChangeInfo from the current page to 0 and
        // collapses the app bar if it is shown. It then selects tab 0 after 200 ms when a collapse
        // started, or at once otherwise.
        mTextMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String scm = null;
                // A non-null list must have at least one element here, since get(0) is called
                // directly.
                if (mCategoryList != null && mCategoryList.get(0) != null && mCategoryList.get(0).extend != null) {
                    scm = mCategoryList.get(0).extend.scm;
                }
                // JRT转换
                JUT.initClickStatusAndClick(v, JParamBuilder.make(UTCtrlParam.JRT_TAB)
                        .add(ParamType.PARAM_TITLE.getName(), "全部")
                        .add(ParamType.PARAM_ACTION.getName(), "click")
                        .add(ParamType.PARAM_POS.getName(), 0)
                        .add(ParamType.PARAM_SCM.getName(), scm)
                );

                //设置tab切换动画参数
                boolean isDisplay = false;
                if (mAppBarLayout != null) {
                    int fromPosition = mTabAdapter.getCurrentPosition();
                    if (0 != fromPosition) {
                        mTabChangeInfo = new TabChangeInfo(fromPosition, 0, System.currentTimeMillis());
                    } else {
                        mTabChangeInfo = null;
                    }
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
                    if (mAppBarLayout.getTotalScrollRange() > 1 && behavior != null && behavior.getTopAndBottomOffset() + mAppBarLayout.getTotalScrollRange() > 1) {
                        isDisplay = true;
                    }
                    //是否已经收起，没有收起，先收起
                    if (isDisplay) {
                        mAppBarLayout.setExpanded(false, true);
                        if (mTabChangeInfo != null) {
                            mTabChangeInfo.startTime += 200;
                        }
                    }
                }
                // The delay matches the 200 ms added to startTime, so the page switch follows the
                // collapse.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mIndicator != null) {
                            mCoverMask.setVisibility(View.GONE);
                            mLineView.setVisibility(View.GONE);
                            mIndicator.setCurrentItem(0);
                            mLastItemIndex = 0;
                            Home.setHomePageIndex(mLastItemIndex);
                        }
                    }
                }, isDisplay ? 200 : 0);

            }
        });
        // When the interact layout is no taller than the action bar, it shrinks to 1 px with no
        // minimum height, the app bar collapses and the action bar goes back to normal. Otherwise
        // its minimum height is the action bar plus status bar, the app bar expands without
        // animation and the action bar overlays the content.
        mInteractLayout.setSizeChangedListener(new InteractLayout.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldW, int oldH) {
                if (h <= getJuActionBar().getHeight()) {
                    ViewGroup.LayoutParams layoutParams = mInteractLayout.getLayoutParams();
                    layoutParams.height = 1;
                    mInteractLayout.setLayoutParams(layoutParams);
                    mInteractLayout.setMinimumHeight(0);
                    mAppBarLayout.setExpanded(false);
                    getJuActivity().setActionBarNormal();
                } else {
                    int juActionBarHeight = getJuActivity().getActionBarHeightWidthStatus();
                    mInteractLayout.setMinimumHeight(juActionBarHeight);
                    mAppBarLayout.setExpanded(true, false);
                    getJuActivity().setActionBarOverlay();
                }
                // Redraws the app bar after its layout params and expansion state change.
                mAppBarLayout.invalidate();
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);

        // Has the interact manager refresh, then hands the current page a new callback if it
        // implements HomeRefreshListener. Only the latest callback may stop the spinner, so a late
        // reply from an older refresh is ignored. Pages without that interface stop the spinner
        // after 300 ms.
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            HomeRefreshCallBack callBack;

            @Override
            public void onRefresh() {
                mInteractManager.onPullDown();
                if (mTabAdapter != null && mIndicator != null) {
                    Fragment f = mTabAdapter.getCurrentFragment();
                    if (f != null && f instanceof HomeRefreshListener) {
                        callBack = new HomeRefreshCallBack() {
                            @Override
                            public void onHomeRefreshEnd() {
                                // Comparing with the stored callBack ensures only the most recent
                                // refresh request ends the spinner.
                                if (callBack != null && callBack == this) {
                                    mPullRefreshLayout.setRefreshing(false);
                                }
                            }
                        };
                        ((HomeRefreshListener) f).onHomeRefresh(callBack);
                    } else {
                        callBack = null;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPullRefreshLayout.setRefreshing(false);
                            }
                        }, 300);
                    }
                }
            }
        });
        // Hides the action bar while the state is pull-down, can-open or refreshing, but only when
        // the app bar can collapse (range greater than 1), and shows it for any other state, with
        // 150 ms fades. A repeated state or an unchanged hidden flag does nothing.
        mPullRefreshLayout.setOnStateChangeListener(new PullRefreshLayout.OnStateChangeListener() {
            PullRefreshLayout.RefreshState lastState = null;

            @Override
            public void onStateChange(PullRefreshLayout.RefreshState s) {
                if (s != lastState) {
                    lastState = s;
                    boolean stateHidden = false;
                    if (mAppBarLayout.getTotalScrollRange() > 1 && (s == PullRefreshLayout.RefreshState.STATE_PULL_DOWN ||
                            s == PullRefreshLayout.RefreshState.STATE_CAN_OPEN || s == PullRefreshLayout.RefreshState.STATE_REFRESHING)) {
                        stateHidden = true;
                    }
                    //如果起始状态和终止状态不一样就继续处理
                    if (actionBarHidden != stateHidden) {
                        actionBarHidden = stateHidden;
                        FragmentActivity activity = getActivity();
                        if (activity != null && activity instanceof JuActivity) {
                            final ActionBarHelper juActionBar = ((JuActivity) activity).getJuActionBar();
                            if (juActionBar != null) {
                                final View actionBarView = juActionBar.getActionBarView();
                                if (actionBarView != null) {
                                    // 如果之前有启动动画，取消上一次的动画
                                    actionBarView.animate().cancel();
                                    if (actionBarHidden) {
                                        actionBarView.setAlpha(1);
                                        actionBarView.animate().alpha(0).setDuration(150).start();
                                        // The view is set to GONE after the fade only if it is
                                        // still hidden at that point, so a show that arrives
                                        // within the 150 ms wins.
                                        actionBarView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (actionBarHidden) {
                                                    actionBarView.setVisibility(View.GONE);
                                                }
                                            }
                                        }, 150);
                                    } else {
                                        actionBarView.setVisibility(View.VISIBLE);
                                        actionBarView.setAlpha(0);
                                        actionBarView.animate().alpha(1).setDuration(150).start();
                                        actionBarView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionBarView.setVisibility(View.VISIBLE);
                                            }
                                        }, 150);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            /**
             * 记录上一次ActionBar隐藏的状态
             */
            boolean actionBarHidden = false;
        });
    }

    private void initAnimations(View mRootView) {
    }

    // Keeps the masks, selection index, analytics and app bar in step with the pager.
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Plays the pending tab animation only if the selected page equals toPosition within 300
        // ms of startTime; a click at time t followed by a 200 ms collapse allows selection until
        // t + 500. The info is cleared once played. The method then updates the index and text
        // mask, logs a scroll event when a tab exists at the position, publishes the index, stops
        // any refresh spinner and moves an app bar offset of 0 to -1.
        @Override
        public void onPageSelected(int position) {
            // 动画在page selected后，否则会被覆盖；只在300毫秒内播放动画
            if (mTabChangeInfo != null && mTabChangeInfo.toPosition == position && mTabAdapter != null
                    && System.currentTimeMillis() - mTabChangeInfo.startTime < 300) {
                Fragment f = mTabAdapter.getCurrentFragment();
                if (f != null && f instanceof HomeListFragment) {
                    ((HomeListFragment) f).startAnimation(mTabChangeInfo);
                }
                mTabChangeInfo = null;
            }

            mLastItemIndex = position;
            if (position == 0) {
                mTextMask.setSelected(true);
            } else {
                mTextMask.setSelected(false);
            }
            if (mIndicator != null && mIndicator.getTabLayout() != null && position >= 0 && position < mIndicator.getTabLayout().getChildCount()) {
                String title = null;
                // 第一个tab更名为全部
                if (position == 0) {
                    title = "全部";
                } else {
                    TextView tab = (TextView) mIndicator.getTabLayout().getChildAt(position);
                    if (tab != null && tab.getText() != null) {
                        title = tab.getText().toString();
                    }
                }
                // JRT转换
                JUT.hasNoClickStatusThenClick(mIndicator, JParamBuilder.make(UTCtrlParam.JRT_TAB)
                        .add(ParamType.PARAM_TITLE.getName(), title)
                        .add(ParamType.PARAM_ACTION.getName(), "scroll")
                        .add(ParamType.PARAM_POS.getName(), position)
                );
            }

            Home.setHomePageIndex(mLastItemIndex);
            // A refresh spinner started on the previous page is stopped when the page changes.
            if (mPullRefreshLayout != null && mPullRefreshLayout.isRefreshing()) {
                mPullRefreshLayout.setRefreshing(false);
            }
            if (mAppBarLayout != null) {
                // 偏移量为0时改为-1
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams)
                        mAppBarLayout.getLayoutParams()).getBehavior();
                if (behavior != null && behavior.getTopAndBottomOffset() == 0) {
                    behavior.setTopAndBottomOffset(-1);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // State 1 is ViewPager.SCROLL_STATE_DRAGGING. When a drag starts and the selected
            // tab's left edge in the window lies within the mask's width, the indicator is set to
            // that tab again. The line and cover stay hidden during the drag, and any other state
            // clears mPagerScrolled.
            if (state == 1) {
                mPagerScrolled = true;
                if (mIndicator != null) {
                    final TextView tab = (TextView) mIndicator.getTabLayout().getChildAt(mLastItemIndex);
                    if (tab != null && mTextMask != null) {
                        int location[] = new int[2];
                        tab.getLocationInWindow(location);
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

    // When the indicator scrolls with no pager drag in progress, it shows the cover and shows the
    // line only for tab 0. The left shadow shows whenever the strip is scrolled past its start (l
    // > 0) and hides at 0.
    private HomeTabPageIndicator.OnScrollChangedListener mIndicatorScrollListener = new HomeTabPageIndicator.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(HorizontalScrollView view, int l, int t, int oldl, int oldt) {
            if (!mPagerScrolled) {
                if (mLastItemIndex == 0) {
                    mLineView.setVisibility(View.VISIBLE);
                } else {
                    mLineView.setVisibility(View.GONE);
                }
                mCoverMask.setVisibility(View.VISIBLE);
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

    // Sizes the line to span from startPosition to endPosition; for example, 20 and 120 give width
    // 100 at left margin 20. Both masks are set to maskWidth, and the line's layout params must be
    // RelativeLayout params.
    private HomeTabPageIndicator.OnDrawChangedListener mOnDrawChangedListener = new HomeTabPageIndicator.OnDrawChangedListener() {
        @Override
        public void onDrawChanged(int maskWidth, int startPosition, int endPosition) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLineView.getLayoutParams();
            lp.width = endPosition - startPosition;
            lp.leftMargin = startPosition;
            mLineView.setLayoutParams(lp);
            mTextMask.setWidth(maskWidth);
            mCoverMask.setWidth(maskWidth);
        }
    };

    // Expands the app bar without animation; it is skipped when the scroll range is 1 or less.
    public void expandAppBarLayout() {
        if (mAppBarLayout != null &&
                mAppBarLayout.getTotalScrollRange() > 1) {
            mAppBarLayout.setExpanded(true, false);
        }
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {
        if (mActionBarProvider != null && mActionBarProvider.get() != null) {
            IActionBarProvider actionBarProvider = mActionBarProvider.get();
            // 设置actionbar
            actionBarProvider.processActionBarStyle(getActivity(), juActionBar,
                    IActionBarProvider.ActionBarStyle.Today, this, new OnActionBarBackgroundChangedListener() {
                        @Override
                        public void onActionBarBackgroundChangedListener(Map changedMap) {
                            setCategoryBackColor(changedMap == null ? null : (String) changedMap.get("tabPageBackgroundColor"));
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            try {
                PageUtil.urlTrack(data.getStringExtra("content"));
            } catch (Exception ex) {
                JuLog.e(TAG, ex);
            }
        }
        if (data != null) {
            HandleMaScanResultUtil.handlerScanResult(data, getActivity(), false);
        }
    }

    // Null or empty strings are ignored. A string that Color.parseColor rejects throws, the
    // exception is swallowed and the old colors stay; forms such as "#RRGGBB" are accepted.
    final void setCategoryBackColor(String colorJsonStr) {
        if (!TextUtils.isEmpty(colorJsonStr)) {
            try {
                int color = Color.parseColor(colorJsonStr);
                mIndicator.setBackgroundColor(color);
                mCoverMask.setBackgroundColor(color);
                mTextMask.setBackgroundColor(color);
            } catch (Exception e) {

            }
        }
    }

    // On an app theme change, re-applies the action bar background through the provider and
    // recolors the indicator and masks from the same map key.
    MiscDataChangedListener mMiscDataChangedListener = new MiscDataChangedListener() {

        @Override
        public void onMiscDataChanged(MiscType miscType, MiscData miscData) {
            if (miscType == MiscType.APPTHEME) {
                //需要设置分类栏背景颜色
                if (mActionBarProvider != null && mActionBarProvider.get() != null) {
                    mActionBarProvider.get().setActionBarBackground(getActivity(), getJuActionBar(), new OnActionBarBackgroundChangedListener() {
                        @Override
                        public void onActionBarBackgroundChangedListener(Map changedMap) {
                            setCategoryBackColor(changedMap == null ? null : (String) changedMap.get("tabPageBackgroundColor"));
                        }
                    });
                }
            }
        }
    };

    // With isList true, it clears isCategoryLoaded, fetches categories again (their success calls
    // initOrRefreshCategoryData(true)) and resets the index to the default. With false, it resets
    // and selects the index, shows the line for tab 0 and refreshes the current HomeListFragment.
    // Both paths then refresh the interact area and publish the index.
    public void refreshData(boolean isList) {
        //防多点刷新
        if (!isRefreshing) {
            isRefreshing = true;
            //分类若未及时加载更新，重新加载
            if (isList) {
                isCategoryLoaded.set(false);
                refreshCategory();
                mLastItemIndex = loadLastItemIndex();
            } else {
                if (mTabAdapter != null) {
                    //如果tab位置发生变化，刷新
                    mLastItemIndex = loadLastItemIndex();
                    mIndicator.setCurrentItem(mLastItemIndex);
                    if (mLastItemIndex == 0) {
                        if (mLineView != null) {
                            mLineView.setVisibility(View.VISIBLE);
                        }
                    }

                    Fragment f = mTabAdapter.getCurrentFragment();
                    if (f != null && f instanceof HomeListFragment) {
                        ((HomeListFragment) f).refreshData();
                    }
                }
            }
            if (mInteractManager != null) {
                mInteractManager.onPullDown();
            }
            Home.setHomePageIndex(mLastItemIndex);
            isRefreshing = false;

        }

    }

    private int loadLastItemIndex() {
        // Every refreshData call goes back to this configured index, so a refresh replaces the tab
        // the user last chose.
        return SwitchHolder.getInstance().getTodayOptionDefaultIndex(0);
    }

    // Carries the source and target page of a tab switch and the time in ms from which
    // onPageSelected's 300 ms window is measured; startTime is moved 200 ms later when the app bar
    // collapses first. HomeListFragment.startAnimation receives it.
    public static class TabChangeInfo {
        int fromPosition = 0;
        int toPosition = 0;
        long startTime = 0;

        public TabChangeInfo(int fromPosition, int toPosition, long startTime) {
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
            this.startTime = startTime;
        }
    }
}
