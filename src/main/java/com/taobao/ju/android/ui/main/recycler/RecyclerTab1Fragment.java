/*
 * Hosts the main tab of item lists: one pager page per category, a scrolling tab indicator, a
 * category popup menu, a new-item notice bar and a themed action bar. onCreate reads the default
 * tab index and starts an asynchronous category load whose result goes to a CategoryLoadCallback.
 * onActivityCreated checks the network and binds whatever categories are marked loaded. The root
 * view is cached across view recreations, and isFromCache makes view setup run only for a freshly
 * inflated layout. Broadcast receivers live between onStart and onStop, and a feature-tip runnable
 * that arrives while the fragment is not resumed is kept until the next onResume.
 */
package com.taobao.ju.android.ui.main.recycler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.factory.FragmentFactory;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.extras.ExtrasConverter;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.h5.props.DefaultWebViewState;
import com.taobao.ju.android.miscdata.style.StyleConfig;
import com.taobao.ju.android.newitemnotice.ui.NewItemNoticeHelper;
import com.taobao.ju.android.newitemnotice.ui.NewItemNoticeView;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.tree.TreeNode;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.common.OnPopHiddenListener;
import com.taobao.ju.android.ui.item.BaseJuItemListFragment;
import com.taobao.ju.android.ui.item.ItemListType;
import com.taobao.ju.android.ui.item.recycler.BaseRecyclerItemListFragment;
import com.taobao.ju.android.ui.item.recycler.TodayRecyclerItemListFragment;
import com.taobao.ju.android.ui.main.HomeTabPageIndicator;
import com.taobao.ju.android.ui.main.PopupScrollView;
import com.taobao.ju.android.ui.main.RecyclerCategoryLoadFragment;
import com.taobao.ju.android.ui.main.adapter.FixedFragmentStatePagerAdapter;
import com.taobao.ju.android.ui.popmenu.PopMenuItem;
import com.taobao.ju.android.utils.CategoryLoader;
import com.taobao.ju.android.utils.IconFontManager;
import com.taobao.ju.android.utils.ScanResultHandler;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Opened for either of the two navigation URLs. As a RecycledViewPoolProvider it hands child list
 * fragments one shared RecyclerView pool through get().
 */
@UIUrl(urls = {"jhs://go/ju/today_home", "jhs://go/ju/home"})
public class RecyclerTab1Fragment extends JuFragment implements  BaseRecyclerItemListFragment.RecycledViewPoolProvider {
    private static final String TAG = RecyclerTab1Fragment.class.getSimpleName();
    // Root view inflated on the first onCreateView and returned again on later calls, so views and
    // their listeners outlive a destroyed view.
    private View mCachedLayout;
    HomeTabPageIndicator mIndicator;
    private ViewPager mViewPager;
    TabAdapter mTabAdapter;
    JuActionBar mJuActionBar;
    TextView mCoverMask;

    /** 新品通知条 */
    private NewItemNoticeView mNewItemNoticeView;

    TextView mTextMask;
    View mCateLeftMask;
    // 今天页面上面的分类选择按钮及弹出菜单
    private TextView mMoreCategory;
    private PopupScrollView mCategoryPopupView;

    // Flips the category arrow open; mCateResetRotateAni flips it back. Both are built in
    // initAnimations.
    private Animation mCateRotateAni;

    private Animation mCateResetRotateAni;

    // Drives the pager: its size is the page count and each entry's name is a tab title.
    // mOriginCategoryList fills the popup menu, and mCateIndexMap maps a category name to its tab
    // position for popup clicks.
    ArrayList<CategoryMO> mCategoryList;
    ArrayList<CategoryMO> mOriginCategoryList;
    HashMap<String, Integer> mCateIndexMap;

    CategoryLoader mCategoryLoader;
    // Set and cleared inside one refreshData call, so it only stops a nested refreshData from
    // starting while another is running.
    private boolean isRefreshing = false;
    // True when onCreateView reused mCachedLayout. initViews, bindActions and
    // initOrRefreshCategoryData then skip their work because the fields already point into that
    // layout; refreshData sets it back to false.
    private boolean isFromCache = false;
    // Gates binding in initOrRefreshCategoryData. refreshData(true) clears it before reloading
    // categories.
    AtomicBoolean isCategoryLoaded = new AtomicBoolean(false);
    // Tab to show. It starts from the configured default, follows every page selection, and is
    // reset to the configured default by each refresh.
    int mLastItemIndex = 0;
    // True only while the pager is being dragged; every other scroll state clears it.
    boolean mPagerScrolled = false;
    // -1 until a category is picked in the popup, then the tab position of that category.
    int mCateIndex = -1;
    // Mirrors whether the category popup is open; showCategoryPopup and hideCategoryPopup keep it
    // in step and isPopVisibled reports it.
    boolean mCatePopShow = false;
    private View mMoreCateLayout;
    // Work deferred until the fragment is resumed; onResume runs it once and clears it.
    private Runnable mPeddingRunnable;
    View mLineView;

    // Run by hiddenPopView so outside callers can close the popup.
    private OnPopHiddenListener mOnPopHiddenListener = new CategoryPopHiddenListener(this);
    // Child fragments registered through addLoadedChild and removeLoadedChild; as a set, adding
    // the same fragment twice keeps one entry.
    Set<JuFragment> loadedChild = new HashSet<JuFragment>();

    NewItemNoticeHelper mNewItemNoticeHelper;
    private BroadcastReceiver mRedBroadcastReceiver;

    public RecyclerTab1Fragment() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void addLoadedChild(JuFragment fragment) {
        loadedChild.add(fragment);
    }

    public void removeLoadedChild(JuFragment fragment) {
        loadedChild.remove(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category load starts here, before any view exists, so its result can arrive before
        // or after onCreateView.
        initFromBundle();
        initDataForCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop, so broadcasts only reach this fragment while
        // it is started.
        registerReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNewItemNoticeHelper != null)
            mNewItemNoticeHelper.onResume();

        // A feature tip that arrived while the fragment was not resumed runs now; clearing the
        // field keeps it from running again on a later resume.
        if (mPeddingRunnable != null) {
            mPeddingRunnable.run();
            mPeddingRunnable = null;
        }
    }
    @Override
    public void onStop() {
        super.onStop();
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
        mNewItemNoticeView = null;
        mPeddingRunnable = null;
        // All child lists share this pool, so clearing it here drops their recycled views together
        // with the fragment.
        if (mRecycledViewPool != null)
            mRecycledViewPool.clear();
        super.onDestroy();
    }

    private void initFromBundle() {

    }


    // ----- Category ----->

    private void initDataForCreate() {
        // Read before the load starts so the tab selected after binding is the configured default.
        mLastItemIndex = loadLastItemIndex();
        mCategoryLoader = new CategoryLoader(getActivity(), CategoryLoader.Type.TODAY);
        loadCategory();
    }

    private void loadCategory() {
        loadOrRefreshCategory(false);
    }

    private void refreshCategory() {
        loadOrRefreshCategory(true);
    }

    private void loadOrRefreshCategory(boolean refresh) {
        // The refresh flag travels with the callback, letting the load result tell a first load
        // from a reload.
        mCategoryLoader.loadCategory(new CategoryLoadCallback(this, refresh));
    }
    // <----- Category -----


    // ----- Layouts ----->

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        // A view can have only one parent, so the reused layout is detached from its old container
        // first; otherwise adding it again would throw IllegalStateException.
        if(mCachedLayout == null){
            isFromCache = false;
            rootView = mCachedLayout = inflater.inflate(R.layout.jhs_frag_recycler_tab1_today_category, container,
                    false);
        }else {
            isFromCache = true;
            rootView = mCachedLayout;
            if (mCachedLayout != null && mCachedLayout.getParent() != null) {
                ((ViewGroup) mCachedLayout.getParent()).removeView(mCachedLayout);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindActions uses views found by initViews, so this order must hold.
        initViews(view);
        initAnimations(view);
        bindActions();
    }

    private void initViews(View view) {
        // With a cached layout every field already refers to a view inside it, so nothing is
        // looked up or rebuilt.
        if(!isFromCache) {
            mIndicator = (HomeTabPageIndicator) view.findViewById(R.id.jhs_scrollIndicator);
            mIndicator.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mViewPager = (ViewPager) view.findViewById(R.id.jhs_vpContent);
            // Built on the child fragment manager, so page fragments belong to this fragment and
            // getItemAtPos can find them there by tag.
            mTabAdapter = new TabAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mTabAdapter);
            mIndicator.setViewPager(mViewPager);
            // Page changes, tab drawing and tab scrolling are all wired through the indicator,
            // which was given the pager on the previous line.
            mIndicator.setOnPageChangeListener(mOnPageChangeListener);
            mIndicator.setOnDrawChangedListener(mOnDrawChangedListener);
            mIndicator.setOnScrollChangedListener(mIndicatorScrollListener);
            mTextMask = (TextView) view.findViewById(R.id.jhs_text_mask);
            mLineView = view.findViewById(R.id.jhs_line_mask);
            mCoverMask = (TextView) view.findViewById(R.id.jhs_cover_mask);
            mCateLeftMask = view.findViewById(R.id.jhs_category_left_shadow);
            initCategoryPopup(view);
            setErrorPageContainerId(R.id.jhs_fl_no_network);



            mNewItemNoticeView = (NewItemNoticeView) view.findViewById(R.id.jhs_new_item_notice);
            // 新品通知
            mNewItemNoticeHelper = new NewItemNoticeHelper(mNewItemNoticeView);
        }
    }

    private void bindActions() {
        if(!isFromCache) {
            // 新品通知：点击
            mNewItemNoticeView.bindActions(new RefreshClickListener(this), new EmptyClickListener(this));

            // Tab clicks go to TabClickListener, and the fixed mask over the first tab gets its
            // own listener.
            mIndicator.setOnCustomTabClickListener(new TabClickListener(this));
            mTextMask.setOnClickListener(new AllTabClickListener(this));
        }
    }

    // 分类加载以及更新
    private void initCategoryData() {
        // 分类加载成功后显示出来
        initOrRefreshCategoryData(false);
    }

    // When categories are loaded, this hides the no-data tip, notifies the adapter and then the
    // indicator so pages and tabs match mCategoryList, fills the popup, selects mLastItemIndex,
    // marks the mask selected only for the first tab, and refreshes the shown page. When they are
    // not loaded but the pager has its adapter, it only notifies both, so the tabs reflect
    // whatever list is present, possibly an empty one with zero pages.
    final void initOrRefreshCategoryData(boolean refresh) {
        if(!isFromCache) {
            if (isCategoryLoaded.get()) {

                dismissNoDataTip();

                mTabAdapter.notifyDataSetChanged();
                mIndicator.notifyDataSetChanged();
                if (mOriginCategoryList != null) {
                    mCategoryPopupView.setCategoryMenuData(mOriginCategoryList);
                }
                mIndicator.setCurrentItem(mLastItemIndex);

                // Same rule as onPageSelected: the mask is selected only while the first tab is
                // current, for example index 0 selects it and index 3 clears it.
                if (mLastItemIndex == 0) {
                    mTextMask.setSelected(true);
                } else {
                    mTextMask.setSelected(false);
                }
                refreshData(false);
            } else if (mViewPager != null && mViewPager.getAdapter() != null) {
                mTabAdapter.notifyDataSetChanged();
                mIndicator.notifyDataSetChanged();
            }
        }
    }

    // With reloadCategory true, this clears the loaded flag, starts a reload, and resets the
    // index; views are rebound when the load result arrives. With false and an adapter present, it
    // goes back to the configured tab, shows the line view on the first tab, and asks that page to
    // refresh. Only a TodayRecyclerItemListFragment is refreshed, so a web page tab is left as it
    // is.
    public void refreshData(boolean reloadCategory) {
        if(!isRefreshing) {
            isRefreshing = true;
            isFromCache = false;
            if (reloadCategory) {
                isCategoryLoaded.set(false);
                refreshCategory();
                mLastItemIndex = loadLastItemIndex();
            } else if (mTabAdapter != null) {
                mLastItemIndex = loadLastItemIndex();
                mIndicator.setCurrentItem(mLastItemIndex);
                if (mLastItemIndex == 0) {
                    if (mLineView != null) {
                        mLineView.setVisibility(View.VISIBLE);
                    }
                }
                // Looked up by tag, so a page that has not been created yet gives null and nothing
                // is refreshed.
                Fragment fragment = mTabAdapter.getItemAtPos(mLastItemIndex);
                if (fragment instanceof TodayRecyclerItemListFragment) {
                    ((TodayRecyclerItemListFragment) fragment).refreshData();
                }
            }
            isRefreshing = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the views used by the network check and by binding already
        // exist.
        loadPreCheck();
    }

    /**
     *  进行网络的预验证
     */
    private boolean loadPreCheck () {
        boolean isNetwordConnected = false;
        if (!NetworkUtil.isNetWorkConnected()) {
            showNoNetwork();
        } else {
            isNetwordConnected = true;
            if (!isCategoryLoaded.get()) {
                showLoading();
            }
            initCategoryData();
        }

        return isNetwordConnected;
    }

    @Override
    public void onRetry() {
        if (loadPreCheck()) {
            refreshData(true);
        }
    }

    /**
     * 处理back事件的内容
     *
     */
    public void backPolicy(){
        if (mTabAdapter != null && mTabAdapter != null) {
            Fragment fragment = mTabAdapter.getItemAtPos(mViewPager.getCurrentItem());
            if (fragment != null && fragment instanceof BaseJuItemListFragment) {
                ((BaseJuItemListFragment) fragment).backPolicy();
            }
        }
    }

    /**
     * 处理双击事件的内容
     *
     */
    public void doubleClickPolicy(){
        if (mTabAdapter != null && mTabAdapter != null) {
            Fragment fragment = mTabAdapter.getItemAtPos(mViewPager.getCurrentItem());
            if (fragment != null && fragment instanceof BaseJuItemListFragment) {
                ((BaseJuItemListFragment) fragment).doubleClickPolicy();
            }
        }
    }






    // override actionbar
    @Override
    protected void onJuActionBarUpdate(JuActionBar juActionBar) {
        // The bar is kept so the red-dot receiver can later swap the right icon.
        mJuActionBar = juActionBar;
        setActionBarBackground();
        mJuActionBar.setBottomDividerVisible(View.GONE);
        mJuActionBar.getCenter().showImageResource(R.drawable.jhs_logo_topbar);
        // 扫一扫
        mJuActionBar.getLeft().showIconFont("scan", new QrScanClickListener(this));
        mJuActionBar.getLeft().setTextColor(getResources().getColor(R.color.jhs_white));
        mJuActionBar.getRight().showImageResource(R.drawable.jhs_ic_personalcenter_news,
                new DrawerClickListener(this));
        // Passing null clears any long-click action a previous page left on the shared bar.
        mJuActionBar.setActionbarLongClickListener(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A tracking failure is caught and logged, so it never stops the scan result from being
        // handled below; both steps need non-null data.
        if (data != null) {
            try {
                FragmentFactory.urlTrack(data.getStringExtra("content"));
            } catch (Exception e) {
                Logger2.e(TAG, e);
            }
        }
        if (data != null)
            ScanResultHandler.handlerScanResult(data, getActivity(), false);
    }

    // Applies the main color first so a missing or broken theme leaves that color. The theme's
    // "jrt" entry is parsed twice, as a raw map that serves only as a found check and as a
    // PageStyle that supplies the values. A background image URL is loaded asynchronously and its
    // callback receives the tab color; with no URL, the tab color is applied at once.
    private void setActionBarBackground() {

        Map<String, Object> themeData;
        Map themeMap = null;
        StyleConfig.PageStyle pageStyle = null;
        mJuActionBar.setBackgroundResource(R.color.jhs_c_main);

        try {
            themeData = MiscDataUtils.getThemeData();
            if (themeData != null && themeData.containsKey("jrt")) {
                JSONObject jsonObject = (JSONObject) themeData.get("jrt");
                themeMap = JSON.parseObject(jsonObject.toJSONString(), Map.class);
                pageStyle = JSON.parseObject(jsonObject.toJSONString(), StyleConfig.PageStyle.class);
            }
        } catch (Exception e) {
            Logger2.e(TAG, e);
        }
        if (themeMap != null) {

            String homeTopBgImgurl = pageStyle.homeTopBackground;
            final String homeScrollColor = pageStyle.tabPageBackgroundColor;
            if (!TextUtils.isEmpty(homeTopBgImgurl)) {
                JuImageView.loadDrawableByUrl(getActivity(), homeTopBgImgurl,
                        new ActionBarBackgroundCallback(this, homeScrollColor));
            }
            else {
                setCategoryBackColor(homeScrollColor);
            }
        }
    }

    // Parses a color string such as "#FF5000" and paints the indicator, both masks and the
    // more-category button with it. An empty string changes nothing, and a string Color.parseColor
    // rejects throws IllegalArgumentException, which is swallowed so the old colors stay. The
    // views must already exist, so this runs only after initViews.
    final void setCategoryBackColor(String homeScrollColor) {
        if(!TextUtils.isEmpty(homeScrollColor)) {
            try {
                int backColor = Color.parseColor(homeScrollColor);
                mIndicator.setBackgroundColor(backColor);
                mCoverMask.setBackgroundColor(backColor);
                mTextMask.setBackgroundColor(backColor);
                mMoreCateLayout.setBackgroundColor(backColor);

            } catch (Exception e) {
            }
        }
    }


    // 动画初始化
    private void initAnimations(View view) {
        // Turns the arrow 180 degrees around its own center in 300 ms. fillAfter keeps the end
        // angle, so the arrow stays flipped until the reset animation turns it back.
        mCateRotateAni = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mCateRotateAni.setDuration(300);
        mCateRotateAni.setFillAfter(true);

        mCateResetRotateAni = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mCateResetRotateAni.setDuration(300);
        mCateResetRotateAni.setFillAfter(true);
    }

    // 获取首页默认选中的分类id并返回对应的index
    private int loadLastItemIndex() {
        // Both creation and refresh read this, so each of them lands on the same configured tab.
        return SwitchConfig2.getInstance().getTodayOptionDefaultIndex(0);
    }

    //  ---------------------------- inner class ----------------------------

    class TabAdapter extends FixedFragmentStatePagerAdapter {
        private FragmentManager mFragmentManager;

        public TabAdapter(FragmentManager fm) {
            super(fm);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            CategoryMO cat = getCategoryMO(position);
            return createItemList(position, cat);
        }

        private CategoryMO getCategoryMO(int position) {
            // Returns null when the list is missing or the position is out of range, and
            // createItemList then returns null as well.
            return mCategoryList != null && position >= 0 && position < mCategoryList.size() ? mCategoryList
                    .get(position) : null;
        }

        public Fragment getItemAtPos(int position) {
            return mFragmentManager != null ? mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter"
                    + position) : null;
        }

        @Override
        public int getCount() {
            // Zero pages until a category list has been set.
            return mCategoryList != null ? mCategoryList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Unlike getCategoryMO there is no range check, so callers must pass a position below
            // getCount.
            return mCategoryList != null ? mCategoryList.get(position).name : "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = null;
            // A fragment already registered under the position tag is returned as is; only when
            // none exists does the base adapter create one through getItem.
            if (mFragmentManager != null) {
                fragment = mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position);
            }
            if (fragment == null) {
                fragment = (Fragment) super.instantiateItem(container, position);
            }
            return fragment;
        }

        private JuFragment createItemList(int position, CategoryMO cat) {
            if (cat == null) {
                return null;
            }
            // A category whose extend has a non-empty acturl becomes a web page for that URL;
            // every other category becomes a list page.
            if (cat.extend != null && !TextUtils.isEmpty(cat.extend.acturl)) {
                return newInstanceWebView(cat.extend.acturl);
            }

            return newInstanceRecyclerToday(position, cat);
        }

        // 创建H5的情况
        private JuTabWebViewFragment newInstanceWebView(String url) {
            DefaultWebViewState args = new DefaultWebViewState();
            args.url = url;
            args.disableActionBarAction = true;
            return JuTabWebViewFragment.newInstance(args);
        }

        /**
         * Packs the category and list settings into extras for a list page. The tracking location
         * comes from the category id: cid "123" gives "JU_MAIN_CAT_123", while null or "-1" gives
         * "JU_MAIN_ALL", and both use version "1.0". The pager position is stored under both
         * pageIndex and positionInViewPager.
         */
        private JuFragment newInstanceRecyclerToday(int position, CategoryMO cat) {
            Bundle extras = new Bundle();
            ItemListType listType = ItemListType.TODAY;
            String cid = cat.cid;
            String optString = cat.optStr;
            extras.putInt("extra_block_flags", 2);
            extras.putSerializable("BUNDLE_KEY_CATEGORY", cat);
            extras.putInt("listType", listType.ordinal());
            extras.putString("categoryId", cid);
            extras.putString("optString", optString);
            extras.putBoolean("isFromTodayActivity", false);
            extras.putBoolean("disablepull", false);
            extras.putBoolean("disableTips", true);
            extras.putString("categoryName", cat.name);
            extras.putBoolean("showjutoubtn", true); // 分类页的返回顶部按钮
            extras.putString("pageName", cat.name);
            extras.putString("pageKey", cat.name);
            boolean hasCid = cid != null && !"-1".equals(cid);
            if (hasCid) {
                extras.putString("location", "JU_MAIN_CAT_" + cid);
                extras.putString("version", "1.0");
            } else {
                extras.putString("location", "JU_MAIN_ALL");
                extras.putString("version", "1.0");
            }
            extras.putInt("pageIndex", position);
            extras.putInt("positionInViewPager", position);
            extras.putInt("decoration_space", getResources().getDimensionPixelSize(R.dimen.jhs_item_margin_goods));
            TodayRecyclerItemListFragment fragment = TodayRecyclerItemListFragment.createNewInstance(extras);
            // Every list page gets the same category-load fragment, looked up from the activity's
            // fragment manager.
            fragment.setCategoryLoadFragment(RecyclerCategoryLoadFragment.getInstance(getActivity(),
                    getActivity().getSupportFragmentManager()));
            return fragment;
        }
    }

    // 显示分类弹出菜单
    public void showCategoryPopup(View anchor) {
        // The flag is set before showing. clearAnimation stops a running reset animation so the
        // open rotation starts from a clean state, and the click is tracked with the action
        // "show".
        mCatePopShow = true;
        mCategoryPopupView.showCategoryPopup();
        mMoreCategory.clearAnimation();
        mMoreCategory.startAnimation(mCateRotateAni);
        TrackFacade.click(anchor, JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK).add(
                ParamType.PARAM_ACTION.getName(), "show"));
    }

    // 隐藏分类弹出菜单
    public void hideCategoryPopup() {
        // Mirrors showCategoryPopup in reverse: the flag is cleared, the arrow turns back, then
        // the popup hides.
        mCatePopShow = false;
        mMoreCategory.clearAnimation();
        mMoreCategory.startAnimation(mCateResetRotateAni);
        mCategoryPopupView.hideCategoryPopup();
    }

    // 弹出分类菜单初始化
    public void initCategoryPopup(View parent) {
        // The button text is an icon-font glyph, so the icon-font typeface must be set for the
        // glyph to render.
        mMoreCategory = (TextView) parent.findViewById(R.id.jhs_select_more_tab);
        mMoreCategory.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        mMoreCategory.setText(IconFontManager.getInstance().get(getActivity(), "unfold"));
        mMoreCateLayout = parent.findViewById(R.id.jhs_select_more_layout);
        mCategoryPopupView = (PopupScrollView) parent.findViewById(R.id.jhs_category_pop_container);
        // Listeners are attached before the popup's own initialization runs.
        initCategoryPopupActions();
        mCategoryPopupView.initCategoryPopup();
    }

    private void initCategoryPopupActions() {

        // 分类按钮点击事件
        mMoreCateLayout.setOnClickListener(new CategoryButtonClickListener(this));

        // 分类按钮弹出菜单中的搜索点击事件
        mCategoryPopupView.setCategoryPopSearchClickListener(new QuickSearchClickListener(this));

        mCategoryPopupView.setCategoryItemClickListener(new AdapterView.OnItemClickListener() {
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked category is matched to a tab by name; a name missing from
                // mCateIndexMap is ignored, with no hide and no tracking. A match stores the tab
                // position in mCateIndex, closes the popup, raises that category's score and
                // tracks the click with its position and title.
                CategoryMO cat = (CategoryMO) parent.getItemAtPosition(position);
                Integer pos = getPosByCatName(cat.name);
                if (pos != null) {
                    mCateIndex = pos.intValue();
                    hideCategoryPopup();

                    JuApp.getApp().getCachedVariables().updateCategoryScore(cat.name);
                    TrackFacade.initClickStatusAndClick(
                            null,
                            view,
                            JParamBuilder
                                    .make(UTCtrlParam.JRT_BTN_QUICK_CATEGORY)
                                    .add(ParamType.PARAM_POS.getName(), pos)
                                    .add(ParamType.PARAM_TITLE.getName(), cat.name)
                                    .add(TrackFacade.updateNextAndGetClickParams(cat.trackParams)));
                }
            }
        });

        mCategoryPopupView.setLinkMenuItemClickListener(new AdapterView.OnItemClickListener() {
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the link has no track params, an empty set is used, and an empty link title
                // falls back to the "box_name" track value. The click is tracked, then the popup
                // closes and navigation to the link action carries the click's spm value as an
                // extra.
                PopMenuItem link = (PopMenuItem) parent.getItemAtPosition(position);
                JTrackParams trackParams = link.getTrackParams();
                if (trackParams == null) {
                    trackParams = new JTrackParams();
                }
                JParamBuilder clickParams = JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK_LINK)
                        .add(ParamType.PARAM_POS.getName(), position)
                        .add(ParamType.PARAM_URL.getName(), link.getAction())
                        .add(ParamType.PARAM_TITLE.getName(), !StringUtils2.isEmpty(link.getTitle()) ?
                                link.getTitle() : (String)trackParams.get("box_name"))
                        .add(TrackFacade.updateNextAndGetClickParams(trackParams)).setAsPreSpm();
                TrackFacade.click(view, clickParams);
                if (link != null) {
                    hideCategoryPopup();
                    Map<String, String> extras = new HashMap<String, String>();
                    extras.put(ParamType.PARAM_SPM_URL.getName(), clickParams.getSpm());
                    JuNavigator.from(getActivity()).withExtras(ExtrasConverter.convert(extras)).toUri(link.getAction());
                }
            }
        });

        // 分类标签右侧收起按钮点击
        mCategoryPopupView.setCategoryPopupClickListener(new QuickHideClickListener(this));
        // The popup reports its animations to TabAnimationListener.
        mCategoryPopupView.setCategoryPopupAnimationListener(new TabAnimationListener(this));
    }

    final Integer getPosByCatName(String name) {
        // Null when the map is not built yet or the name is not in it.
        return mCateIndexMap != null ? mCateIndexMap.get(name) : null;
    }

    public int getCurrentItem() {
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        // -1 means there is no pager yet.
        return -1;
    }

    // 传递至ItemListFragment使用，扩展用途
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    @Override
    public RecyclerView.RecycledViewPool get() {
        // Created on first request, and the same pool is returned to every child after that.
        if (mRecycledViewPool == null) {
            mRecycledViewPool = new RecyclerView.RecycledViewPool();
        }
        return mRecycledViewPool;
    }

    private LocalBroadcastManager mLocalBroadcastManager;

    private void registerReceiver () {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // 新品接口
        if (mNewItemNoticeReceiver == null) {
            // One receiver object is kept and registered again on each start.
            mNewItemNoticeReceiver = new NewItemNoticeReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("new_item_notice");
        intentFilter.addAction("today_list_refresh");
        intentFilter.addAction("feature_tip");
        // From API 33 the register call accepts an export flag; RECEIVER_NOT_EXPORTED stops other
        // apps from sending these actions to it.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(mNewItemNoticeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mNewItemNoticeReceiver, intentFilter);
        }

        // A new red-dot receiver is built on each start and listens for "message" through the
        // local broadcast manager only.
        mRedBroadcastReceiver = new BroadcastReceiver() {
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                if (mJuActionBar != null) {
                    TreeNode rootNode = JuApp.getApp().getCachedVariables().getRedNodeBuilder().getRootNode();
                    // The marked icon shows only when the user is logged in and the red-dot tree
                    // root exists and is visible; otherwise the plain icon is restored.
                    if (LoginHelper.hasLogin() && rootNode != null && rootNode.isShow()) {
                        mJuActionBar.getRight().setImageResource(R.drawable.jhs_ic_personalcenter_newsmark);
                    }else {
                        mJuActionBar.getRight().setImageResource(R.drawable.jhs_ic_personalcenter_news);
                    }
                }
            }
        };
        mLocalBroadcastManager.registerReceiver(mRedBroadcastReceiver, new IntentFilter("message"));

    }

    private void unregisterReceiver () {
        // Relies on registerReceiver having run, since that is where mLocalBroadcastManager and
        // both receivers are set.
        getActivity().unregisterReceiver(mNewItemNoticeReceiver);
        mLocalBroadcastManager.unregisterReceiver(mRedBroadcastReceiver);
    }

    private NewItemNoticeReceiver mNewItemNoticeReceiver;

    // Handles three actions: show the new-item notice, react to a list refresh, and show the
    // feature tip.
    class NewItemNoticeReceiver extends BroadcastReceiver {
        NewItemNoticeReceiver() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("new_item_notice".equals(intent.getAction())) {
                // 新品更新通知
                if (mNewItemNoticeView != null && !mNewItemNoticeView.isShow())
                    mNewItemNoticeView.show(intent.getStringExtra("new_item_notice_text"));
                // 如果是前台状态则创建定时器和关闭新品通知时长定时器
                if (isResumed()) {
                    // The timer that closes the notice starts only while the fragment is resumed.
                    mNewItemNoticeHelper.createAndStartTimeCounter();
                }
            } else if ("today_list_refresh".equals(intent.getAction())) {
                // 如果刷新了数据则取消新品更新通知
                if (mNewItemNoticeHelper != null) {
                    mNewItemNoticeHelper.processNewItemNotice();
                }
            } else if ("feature_tip".equals(intent.getAction())) {
                // 今天频道首页的引导，用于提示Actionbar上面的内容
                if (isResumed() && getView() != null) {
                    // Posting to the view runs the tip after the current frame. When the fragment
                    // is not resumed, a different runnable is stored and runs at the next
                    // onResume.
                    getView().post(new ShowFeatureTipRunnable(this));
                } else {
                    mPeddingRunnable = new ShowFeatureTipDialogRunnable(this);
                }
            }
        }
    }

    // Only sets the arguments; every field starts at its default.
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new RecyclerTab1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isPopVisibled() {
        return mCatePopShow;
    }

    public void hiddenPopView() {
        // Goes through the same hidden listener used elsewhere, so the popup state and arrow are
        // reset there.
        mOnPopHiddenListener.onHidden();
    }

    // Records the new tab, selects the mask only for the first tab, and tracks a tab scroll. The
    // title is a fixed string for position 0 and the tab's text otherwise. No tracking happens
    // when the indicator is missing or the position falls outside its tab children.
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mLastItemIndex = position;
            if (position == 0) {
                mTextMask.setSelected(true);
            } else {
                mTextMask.setSelected(false);
            }

            if (mIndicator == null ||
                    mIndicator.getTabLayout() == null ||
                    position < 0 || position >= mIndicator.getTabLayout().getChildCount()) {
                // position越界时不埋点
            } else {
                String title = null;
                if (position == 0) {
                    title = "全部";
                } else {
                    TextView tabView = ((TextView)(mIndicator.getTabLayout().getChildAt(position)));
                    if (tabView != null && tabView.getText() != null) {
                        title = tabView.getText().toString();
                    }
                }
                TrackFacade.hasNoClickStatusThenClick(mIndicator,
                        JParamBuilder.make(UTCtrlParam.JRT_TAB)
                                .add(ParamType.PARAM_TITLE.getName(), title)
                                .add(ParamType.PARAM_ACTION.getName(), "scroll")
                                .add(ParamType.PARAM_POS.getName(), position));
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When a drag starts and the current tab's left edge is left of the mask's right edge,
            // the tab is selected again through the indicator. For example, a 120-pixel mask and a
            // tab at x = 40 trigger it. The line and cover masks are hidden for any drag.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                mPagerScrolled = true;
                if (mIndicator != null) {
                    TextView tab = (TextView) mIndicator.getTabLayout().getChildAt(mLastItemIndex);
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

    // Both listeners are attached to the indicator in initViews and receive this fragment.
    private HomeTabPageIndicator.OnDrawChangedListener mOnDrawChangedListener = new IndicatorDrawChangedListener(this);
    private HomeTabPageIndicator.OnScrollChangedListener mIndicatorScrollListener = new IndicatorScrollListener(
            this);
}
