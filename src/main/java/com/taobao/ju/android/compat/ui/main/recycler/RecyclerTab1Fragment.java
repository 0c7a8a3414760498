/*
 * Shows a home tab made of a category strip and a ViewPager with one page per category, and keeps
 * one inflated layout across view re-creation. onCreate starts an asynchronous category load
 * through CategoryLoader and registers a broadcast receiver for new-item notices. onCreateView
 * returns the cached layout, and onViewCreated wires views and listeners only when that layout is
 * freshly inflated. onActivityCreated checks the network and calls initOrRefreshCategoryData,
 * which rebuilds the pager once isCategoryLoaded is true. TabPagerAdapter reads mCategoryList
 * directly, so every list change needs notifyDataSetChanged on both the adapter and the indicator,
 * and all tab RecyclerViews share one view pool from get().
 */
package com.taobao.ju.android.compat.ui.main.recycler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.taobao.aliadapter.actionbar.ActionBarAdapter;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.pager.JuFragmentStatePagerAdapter;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.compat.fragment.base.BaseJuItemListFragment;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.ui.item.recycler.BaseRecyclerItemListFragment;
import com.taobao.ju.android.compat.ui.item.recycler.TodayRecyclerItemListFragment;
import com.taobao.ju.android.homepage.support.newitem.NewItemNoticeHelper;
import com.taobao.ju.android.compat.ui.main.NewItemNoticeView;
import com.taobao.ju.android.compat.ui.main.PopupScrollView;
import com.taobao.ju.android.compat.ui.main.RecyclerCategoryLoadFragment;
import com.taobao.ju.android.common.box.extra.EachIcon;
import com.taobao.ju.android.compat.ui.scroll.HomeTabPageIndicator;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.compat.util.category.CategoryLoader;
import com.taobao.ju.android.compat.util.config.ConfigManager;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.model.CategoryMO;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.UTPerformance;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class RecyclerTab1Fragment extends JuFragment implements BaseRecyclerItemListFragment.RecycledViewPoolProvider {
    private static final String TAG = RecyclerTab1Fragment.class.getSimpleName();

    /**
     * Inflated once and returned by every onCreateView call, so the view hierarchy and its
     * listeners outlive the fragment's view lifecycle.
     */
    private View mCachedLayout;
    
    //参数
    private boolean isRefreshing = false;
    /**
     * True when onCreateView returned the existing layout. initViews, bindActions and
     * initOrRefreshCategoryData then skip their work because the views are already wired;
     * refreshData sets it back to false.
     */
    private boolean isFromCache = false;//标志是否有缓存
    /**
     * Tells initOrRefreshCategoryData and loadPreCheck whether category data is ready;
     * refreshData(true) clears it before asking the loader again.
     */
    AtomicBoolean isCategoryLoaded = new AtomicBoolean(false);
    /**
     * Tab index read from ConfigManager, defaulting to 0. Index 0 marks mTextMask selected and may
     * show mLineView, and any other index unselects the mask.
     */
    int mLastItemIndex = 0;
    @SuppressWarnings("unused")
	boolean mPagerScrolled = false;
    /**
     * Set by a category click in the popup to the tab position found in mCateIndexMap; -1 means no
     * category has been chosen there.
     */
    int mCateIndex = -1;
    boolean mCatePopShow = false;
    /**
     * Child fragments add and remove themselves through addLoadedChild and removeLoadedChild;
     * being a Set, adding the same child twice keeps one entry.
     */
    Set<JuFragment> loadedChild = new HashSet<JuFragment>();
    
    TextView mCoverMask;
    HomeTabPageIndicator mIndicator;
    TextView mTextMask;
    View mLineView;
    View mCateLeftMask;
    /**
     * Maps a category name to its tab position; getPosByCatName reads it for popup clicks.
     */
    HashMap<String, Integer> mCateIndexMap;

    private ViewPager mViewPager;
    
    private JuActionBar mJuActionBar;
    //数据
    ArrayList<CategoryMO> mCategoryList;
    /**
     * Full category list given to the popup menu, kept apart from mCategoryList, which decides the
     * pager's tabs.
     */
    ArrayList<CategoryMO> mOriginCategoryList;
    TabPagerAdapter mTabAdapter;
    
    /**
     * 新品通知helper
     */
    NewItemNoticeHelper mNewItemNoticeHelper;
    /**
     * Deferred work that runs at the next onResume and is then cleared, so it runs at most once.
     */
    private Runnable mPeddingRunnable;
    
    /**
     * 菜单图标
     */
    private TextView mMoreCategory; //已选更多
    private Animation mCateRotateAni;
    private Animation mCateResetRotateAni; 
    private View mMoreCateLayout;   //已选更多栏目容器
    private PopupScrollView mCategoryPopupView; //下拉列表
    CategoryLoader mCategoryLoader;

    /**
     * 新品通知view
     */
    private NewItemNoticeView mNewItemNoticeView;

    /**
     * Created lazily in get() and shared by the RecyclerViews of all tabs; cleared in onDestroy.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    /**
     * 新品通知接收者
     */
    private NewItemNoticeReceiver mNewItemNoticeReceiver;

    private void initFromBundle() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Category loading starts here, before any view exists, so data can arrive before
        // onViewCreated; the receiver is registered on the host activity.
        initFromBundle();
        initDataForCreate();
        //注册新品通知接收者
        registerReceiver();
    }



    @Override
    public void onResume() {
        super.onResume();
        //新品通知
        if (mNewItemNoticeHelper != null) {
            mNewItemNoticeHelper.onResume();
        }

        //        如果传递了pending的数据操作，则执行。只用执行一次。
        if (mPeddingRunnable != null) {
            // Cleared right after running so a later onResume does not repeat the work.
            mPeddingRunnable.run();
            mPeddingRunnable = null;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mNewItemNoticeHelper != null) {
            mNewItemNoticeHelper.onStop();
        }
    }

    @Override
    public void onDestroy() {
        //注销新品通知广播接收者
        unregisterReceiver();

        if (mNewItemNoticeHelper != null) {
            mNewItemNoticeHelper.onDestroy();
        }
        mNewItemNoticeView = null;
        mPeddingRunnable = null;
        if (mRecycledViewPool != null) {
            // Empties the shared pool so the view holders it keeps are released with this
            // fragment.
            mRecycledViewPool.clear();
        }

        super.onDestroy();
    }

    /* (non-Javadoc)
     * @see com.taobao.ju.android.compat.fragment.base.JuFragment#onJuActionBarUpdate(com.taobao.ju.android.compat.ui.actionbar.JuActionBar)
     */
    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
    }

    private void initDataForCreate() {
        mLastItemIndex = loadLastItemIndex();
        //加载分类数据
        mCategoryLoader = new CategoryLoader(getActivity(), CategoryLoader.Type.TODAY);
        // Caching is turned off for this loader, and both performance timers start at creation so
        // they measure from the moment the fragment is created.
        mCategoryLoader.setCacheEnabled(false);
        UTPerformance.start(UTPerformance.EventId.JHSHomeUserTrack, getActivity(),
                "load");
        UTPerformance.start(UTPerformance.EventId.JHSHomeUserTrack, getActivity(),
                "dataRequest");
        loadCategory();
    }
       

    private void loadCategory() {
        loadOrRefreshCategory(false);
    }
    private void refreshCategory() {
       loadOrRefreshCategory(true);
        
    }
 
    /**
     * Each load makes a new CategoryLoadCallback that carries this fragment and whether the load
     * counts as a refresh.
     */
    private void loadOrRefreshCategory(boolean isRefresh) {
        mCategoryLoader.load(new CategoryLoadCallback(this, isRefresh));
    }
    



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if(mCachedLayout == null){
            isFromCache = false;
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mCachedLayout = inflater.inflate(R.layout.jhs_frag_recycler_tab1_today_category, container, false);
        }else{
            //有缓存，先从原来的父容器中移除
            isFromCache = true;

            // A View can have only one parent, and adding one that still has a parent throws
            // IllegalStateException, so the cached layout is detached from its old container
            // first.
            if (mCachedLayout != null && mCachedLayout.getParent() != null) {
                ((ViewGroup) mCachedLayout.getParent()).removeView(mCachedLayout);
            }
        }
        return mCachedLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        initAnimations(view);
        bindActions();
    }

    private void initViews(View view) {
        if(!isFromCache){
            // TabAdapter & ViewPager & Indicator; actions
            mIndicator = (HomeTabPageIndicator)view.findViewById(R.id.jhs_scrollIndicator);
            mIndicator.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mViewPager = (ViewPager)view.findViewById(R.id.jhs_vpContent);
            // The child fragment manager nests the tab fragments inside this fragment, and
            // getFragmentAt searches the same manager.
            mTabAdapter = new TabPagerAdapter(this.getChildFragmentManager());
            mViewPager.setAdapter(mTabAdapter);
            mIndicator.setViewPager(mViewPager);
            // Listeners go on the indicator rather than the pager; the listener fields are set at
            // construction, so they are non-null here.
            mIndicator.setOnPageChangeListener(this.mOnPageChangeListener);
            mIndicator.setOnDrawChangedListener(this.mOnDrawChangedListener);
            mIndicator.setOnScrollChangedListener(this.mIndicatorScrollListener);
            
            // other views; text mask; clicklistener; onDraw listener; scroll listener
            mTextMask = (TextView)view.findViewById(R.id.jhs_text_mask);
            mLineView = view.findViewById(R.id.jhs_line_mask);
            mCoverMask = (TextView)view.findViewById(R.id.jhs_cover_mask);
            mCateLeftMask = view.findViewById(R.id.jhs_category_left_shadow);
            this.initCategoryPopup(view);
            
            // network error
            this.setNoDataTipContainerId(R.id.jhs_fl_no_network);
            
            // newitem
            mNewItemNoticeView = (NewItemNoticeView) view.findViewById(R.id.jhs_new_item_notice);
            // The helper wraps the notice view found above; onResume, onStop and onDestroy forward
            // to it only when it was created.
            mNewItemNoticeHelper = new NewItemNoticeHelper(mNewItemNoticeView);
        }
    }
    
    private void bindActions() {
        if(!isFromCache){
            // Must run after initViews, which assigns mNewItemNoticeView, mIndicator and
            // mTextMask; on a reused layout the listeners from the first binding stay in place.
            mNewItemNoticeView.bindActions(new NoticeShowListener(this), new NoticeCloseListener(this));
            mIndicator.setOnCustomTabClickListener(new CustomTabClickListener(this));
            mTextMask.setOnClickListener(new TextMaskClickListener(this));
            
        }
    }


    private void initCategoryData() {
        this.initOrRefreshCategoryData(false);
    }

    /**
     * The isRefresh argument is not read here. On a reused layout nothing happens. Once categories
     * are loaded, it redraws the adapter and indicator, fills the popup, selects mLastItemIndex
     * and calls refreshData(false). For example, with index 2 the indicator moves to tab 2, the
     * text mask is unselected, and refreshData refreshes tab 2's list fragment if one exists.
     */
    final void initOrRefreshCategoryData(boolean isRefresh) {
        if(this.isFromCache){
            return;
        }

        if(this.isCategoryLoaded.get() == true) {
            dismissNoDataTip();

            //分类数据已经加载
            if(mTabAdapter != null && mIndicator != null) {
                mTabAdapter.notifyDataSetChanged();
                mIndicator.notifyDataSetChanged();

                if(mOriginCategoryList != null){
                    mCategoryPopupView.setCategoryMenuData(mOriginCategoryList);//设置全部栏目数据
                }

                //设置当前的ViewPager Index
                mIndicator.setCurrentItem(mLastItemIndex);
                if(mLastItemIndex == 0 ){
                    mTextMask.setSelected(true);
                }else {
                    mTextMask.setSelected(false);
                }
                this.refreshData(false);
            }
        } else {
            //分类数据还不存在
            if(mViewPager != null && mViewPager.getAdapter() != null){
                // Before the data arrives this redraws the pager from the current mCategoryList,
                // which gives zero pages while the list is null.
                mTabAdapter.notifyDataSetChanged();
                mIndicator.notifyDataSetChanged();
            }
        }
    }

    public void refreshData(boolean categoryDataExpired) {
        // The flag is set and cleared within this one call, so it blocks only a nested call made
        // while this body runs.
        if(this.isRefreshing) {
            return;
        }

        isRefreshing = true;

        // Cleared so that later calls to initOrRefreshCategoryData stop treating the layout as
        // already set up.
        this.isFromCache = false;

        if(categoryDataExpired) {
            //分类数据有变化
            //刷新分类数据
            this.isCategoryLoaded.set(false);
            this.refreshCategory();
            
            mLastItemIndex = loadLastItemIndex();
        } else {
            //分类数据没变化
            if(mTabAdapter != null){
                mLastItemIndex = loadLastItemIndex();
                //切换当前的ViewPager item

                mIndicator.setCurrentItem(mLastItemIndex);

                if(mLastItemIndex == 0 && this.mLineView != null) {
                    mLineView.setVisibility(View.VISIBLE);
                }
                // The lookup is by tag and returns null for a tab whose fragment was never added;
                // instanceof filters out both null and web-view tabs.
                Fragment subFragment = ((TabPagerAdapter)mTabAdapter).getFragmentAt(mLastItemIndex);
                if(subFragment instanceof TodayRecyclerItemListFragment) {
                    ((TodayRecyclerItemListFragment) subFragment).refreshData();
                }
            } 
        }

        isRefreshing = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so initCategoryData can find the views that initViews
        // assigned.
        this.loadPreCheck();
    }

    /**
     * Returns false only when there is no network, after showing the no-network tip and without
     * touching the pager. Otherwise it shows loading if categories are not ready yet and always
     * goes on to initCategoryData.
     */
    private boolean loadPreCheck() {
        if(!NetworkUtil.isNetWorkConnected()){
            showNoNetwork();
            return false;
        }else if(!isCategoryLoaded.get()){
            showLoading();
        }
        initCategoryData();

        return true;
    }

    @Override
    public void onRetry() {
        // With a network connection, a retry forces a full category reload instead of only
        // refreshing the current tab.
        if(loadPreCheck()) {
            refreshData(true);
        }
    }

    public void backPolicy() {
        if(this.mTabAdapter == null || this.mTabAdapter == null) {
            return;
        }
        
        // Forwards the back action to the fragment of the visible page, and only when that
        // fragment is a BaseJuItemListFragment.
        Fragment fragment = this.mTabAdapter.getFragmentAt(mViewPager.getCurrentItem());
        if(fragment != null && fragment instanceof BaseJuItemListFragment) {
            ((BaseJuItemListFragment)fragment).backPolicy();
        }
    }
    public void doubleClickPolicy() {
        if(this.mTabAdapter == null || this.mTabAdapter == null) {
            return;
        }
        
        // Same routing as backPolicy, but for a double click on the tab.
        Fragment fragment = this.mTabAdapter.getFragmentAt(mViewPager.getCurrentItem());
        if(fragment != null && fragment instanceof BaseJuItemListFragment) {
            ((BaseJuItemListFragment)fragment).doubleClickPolicy();
        }
    }
    
    /**
     * Builds one page per entry of the outer mCategoryList. The list is read live and not copied,
     * so the outer code must call notifyDataSetChanged after it changes.
     */
    class TabPagerAdapter extends JuFragmentStatePagerAdapter {
        private FragmentManager fragmentManager;
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

         //创建tabFragment
        @Override
        public Fragment getItem(int position) {
            // Returns null when the list is null or the position is out of range, because
            // createFragment returns null for a null category.
            CategoryMO category = getCategory(position);
            Fragment fragment = createFragment(position, category);
            return fragment;
        }

        private CategoryMO getCategory(int position) {
            
            CategoryMO category;
            if(mCategoryList != null && position >= 0 && position < mCategoryList.size()){
                category = mCategoryList.get(position);
            } else {
                return null;
            }
            return category;
        }
        
        public Fragment getFragmentAt(int i) {
            // The same tag form is used in instantiateItem, so a fragment is found only if it was
            // added under "FragmentStatePagerAdapter" followed by the position.
            String tag = "FragmentStatePagerAdapter" + i;
            Fragment fragment = null;
            if(fragmentManager != null) {
                fragment = fragmentManager.findFragmentByTag(tag);
            }
            return fragment;
        }

        //指定默认分类fragment的数量
        @Override
        public int getCount() {
            // Gives zero pages while categories are not loaded, which leaves the pager empty.
            return mCategoryList != null ? mCategoryList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Title stays empty while the list is null.
            String tabTitle = "";
            if(mCategoryList != null){
                tabTitle = mCategoryList.get(position).name;
            }
            return tabTitle;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
           Fragment fragment = null;
           // Reuses a fragment already in the manager under this position's tag before falling
           // back to the superclass, so an existing page is not created twice.
           if (fragmentManager != null) {
               fragment  = (Fragment)fragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position);
           }
           if (fragment == null) {
              fragment = (Fragment) super.instantiateItem(container,position);
           }

          return fragment;
        }

        private JuFragment createFragment(int position, CategoryMO category) {
            if(category == null) {
                return null;
            }
            // A category with a non-empty extend.acturl becomes a web-view tab; every other
            // category becomes an item list.
            if(category.extend != null && !TextUtils.isEmpty(category.extend.acturl)){
                return JuTabWebViewFragment.newInstance(category.extend.acturl, true);
            } else{
                return createListFragment(position, category);
            }
        }

        private JuFragment createListFragment(int position, final CategoryMO category) {
            //创建tabFragment BaseFragment
            final Bundle bundle = new Bundle();
            ItemListType type = ItemListType.TODAY;
            final String categoryId = category.cid;
            String optStr = category.optStr;
            // Arguments read by TodayRecyclerItemListFragment; the list type is always TODAY and
            // is stored by ordinal.
            bundle.putInt("extra_block_flags", 2);
            bundle.putSerializable("BUNDLE_KEY_CATEGORY",category);
            bundle.putInt("listType", type.ordinal());
            bundle.putString("categoryId", categoryId);
            bundle.putString("optString", optStr);
            bundle.putBoolean("isFromTodayActivity", false);
            bundle.putBoolean("disablepull", false);
            bundle.putBoolean("disableTips", true);
            bundle.putString("categoryName", category.name);
            bundle.putBoolean("showjutoubtn", true);
            //UT日志打点标识begin
            bundle.putString("pageName", category.name);
            bundle.putString("pageKey", category.name);
            // A null or "-1" cid counts as the all-items tab; for example, cid "12" gives location
            // "TAOBAO_MAIN_CAT_12", while "-1" gives "TAOBAO_MAIN_ALL".
            if(categoryId != null && !"-1".equals(categoryId)){
                bundle.putString("location", "TAOBAO_MAIN_CAT_" + categoryId);
                bundle.putString("version", "1.0");
            }else{
                bundle.putString("location", "TAOBAO_MAIN_ALL");
                bundle.putString("version", "1.0");
            }
            // Both indices equal the pager position the fragment was created for.
            bundle.putInt("pageIndex", position);
            bundle.putInt("positionInViewPager", position);
            //end

            TodayRecyclerItemListFragment fragment = TodayRecyclerItemListFragment.createNewInstance(bundle);

            // Each list fragment is given the RecyclerCategoryLoadFragment that getInstance
            // returns for this activity and its support fragment manager.
            fragment.setCategoryLoadFragment(RecyclerCategoryLoadFragment.getInstance(RecyclerTab1Fragment.this.getActivity(),
                    RecyclerTab1Fragment.this.getActivity().getSupportFragmentManager()));
            return fragment;
        }
    }


    public void showCategoryPopup(View view) {
        mCatePopShow = true;
        mCategoryPopupView.showCategoryPopup();
        // clearAnimation stops any rotation still running so the 0-to-180 turn starts cleanly, and
        // the click is then tracked with action "show".
        mMoreCategory.clearAnimation();
        mMoreCategory.startAnimation(this.mCateRotateAni);
        UTExtSender.click(view, JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK)
                .put(ParamType.PARAM_ACTION.getName(), "show"));
    }
    public void hideCategoryPopup() {
        mCatePopShow = false;
        // Turns the icon back from 180 to 0 degrees; unlike showing, hiding is not tracked.
        mMoreCategory.clearAnimation();
        mMoreCategory.startAnimation(this.mCateResetRotateAni);
        mCategoryPopupView.hideCategoryPopup();
    }

    /**
     * 初始化分类下拉列表
     */
    public void initCategoryPopup(View view) {
        this.mMoreCategory = (TextView) view.findViewById(R.id.jhs_select_more_tab);
        this.mMoreCategory.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        // The icon is a glyph from the icon font, so the typeface must be set before the "unfold"
        // text is applied.
        this.mMoreCategory.setText(IconFontManager.getInstance().get(getActivity(), "unfold"));
        
        this.mMoreCateLayout = view.findViewById(R.id.jhs_select_more_layout);
        this.mCategoryPopupView = (PopupScrollView) view.findViewById(R.id.jhs_category_pop_container);
        // Click and animation listeners are attached before the popup is set up with an image
        // loader.
        initCategoryPopupActions();
        this.mCategoryPopupView.initCategoryPopup(getJuImageLoader(true));
    }

    private void initCategoryPopupActions() {
        this.mMoreCateLayout.setOnClickListener(new MoreCategoryClickListener(this));
        
        // 设置顶部搜索点击事件
        this.mCategoryPopupView.setCategoryPopSearchClickListener(new CategoryPopSearchClickListener(this));

        
        // 设置栏目点击的回调函数
        this.mCategoryPopupView.setCategoryItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Acts only when the clicked name is a key in mCateIndexMap: it records
                        // the position, hides the popup, stores the name as the app's current
                        // category and tracks the click. The pager's page is not changed in this
                        // handler.
                        CategoryMO item = (CategoryMO) parent.getItemAtPosition(position);
                        Integer pos = getPosByCatName(item.name);
                        if (pos != null) {//如果有
                            mCateIndex = pos;
                            hideCategoryPopup();
                            JuApp.getApp().getCachedVariables().setCurrentCategory(item.name);

                            UTExtSender.initClickStatusAndClick(null, view, JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK_CATEGORY)
                                    .put(ParamType.PARAM_POS.getName(), pos)
                                    .put(ParamType.PARAM_TITLE.getName(), item.name)
                                    .putAll(JTrackParams.getClickParams(item.trackParams)));
                            
                           
                        }
                    }
                });
        this.mCategoryPopupView.setLinkMenuItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        EachIcon item = (EachIcon) parent.getItemAtPosition(position);
                        // The tracking parameters are built first so that the same builder's SPM
                        // URL is passed in the params map of the page opened by
                        // PageUtil.startByUrl.
                        JParamBuilder  builder = JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK_LINK)
                                .put(ParamType.PARAM_POS.getName(), position)
                                .put(ParamType.PARAM_URL.getName(), item.getAction())
                                .putAll(JTrackParams.getClickParams(item.getTrackParams()))
                                .build();
                        UTExtSender.click(view, builder);

                        if (item != null) {
                            hideCategoryPopup();
                            Map<ParamType, Object> params = new HashMap<ParamType, Object>();
                            //传入spm url
                            params.put(ParamType.PARAM_SPM_URL, builder.getSpmUrl());
                            PageUtil.startByUrl(getActivity(), item.getAction(), params);
                        }
                    }
                });
        
        
        this.mCategoryPopupView.setCategoryPopupClickListener(new CategoryPopupClickListener(this));
        
        this.mCategoryPopupView.setCategoryPopupAnimationListener(new CategoryPopupAnimationListener(this));
    }
    
    /**
     * Returns null both when the map is not set and when the name is absent, which is why the
     * result is an Integer and not an int.
     */
    final Integer getPosByCatName(String name){
        return this.mCateIndexMap != null ? this.mCateIndexMap.get(name) : null;
    }

    private void initAnimations(View view) {
        // Both rotations turn about the view's centre in 300 ms, and fillAfter keeps the end angle
        // so the icon stays flipped until the reverse animation runs.
        mCateRotateAni = new RotateAnimation(0, 180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mCateRotateAni.setDuration(300);
        mCateRotateAni.setFillAfter(true);
        mCateResetRotateAni = new RotateAnimation(180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mCateResetRotateAni.setDuration(300);
        mCateResetRotateAni.setFillAfter(true);
    }

    /**
     * Field initializers run when the fragment is constructed, so these listeners exist before
     * initViews attaches them.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new PageChangeListener(this);
    private HomeTabPageIndicator.OnDrawChangedListener mOnDrawChangedListener = new DrawChangedListener(this);
    private HomeTabPageIndicator.OnScrollChangedListener mIndicatorScrollListener = new ScrollChangedListener(this);

    /**
     * SharedPreference处理。
     *
     */
    private int loadLastItemIndex() {
        // Falls back to the first tab, index 0, when no index is stored.
        return ConfigManager.getInstance().getLastItemIndex(0);
    }

     /**
      * Returns -1 while the pager has not been set up.
      */
     public int getCurrentItem(){
         if(mViewPager !=null){
             return mViewPager.getCurrentItem();
         }else{
             return -1;
         }
     }

    @Override
    public RecyclerView.RecycledViewPool get() {
        // Only one pool instance exists per fragment; onDestroy clears it but does not null it.
        if (mRecycledViewPool == null) {
            mRecycledViewPool = new RecyclerView.RecycledViewPool();
        }
        return mRecycledViewPool;
    }

    /**
     * 添加已经加载的childFragment
     * @param child
     */
    public void addLoadedChild(JuFragment child) {
        this.loadedChild.add(child);
    }
    /**
     * 删除已经加载的childFragment
     */
    public void removeLoadedChild(JuFragment child) {
        this.loadedChild.remove(child);
    }

    /**
     * 注册新品通知接收者
     */
    private void registerReceiver(){
        // The receiver object is reused if one already exists; a new IntentFilter is built on each
        // call.
        if(mNewItemNoticeReceiver == null){
            mNewItemNoticeReceiver = new NewItemNoticeReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("new_item_notice");
        filter.addAction("today_list_refresh");
        filter.addAction("feature_tip");
        // From API 33, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this
        // receiver; lower API levels use the two-argument overload, which has no such flag.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(mNewItemNoticeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mNewItemNoticeReceiver, filter);
        }
    }

    private void unregisterReceiver(){
        getActivity().unregisterReceiver(mNewItemNoticeReceiver);
    }

    class NewItemNoticeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A new-item broadcast shows its text in the notice view unless a notice is already
            // shown, and asks the helper to show the notice only while the fragment is resumed.
            if("new_item_notice".equals(intent.getAction())){
                if(mNewItemNoticeView != null &&!mNewItemNoticeView.isShow()){
                    mNewItemNoticeView.show(intent.getStringExtra("new_item_notice_text"));
                }
                if(isResumed()){
                    mNewItemNoticeHelper.showNotice();
                }
            } else if("today_list_refresh".equals(intent.getAction())){
                // A list-refresh broadcast only refreshes the helper and skips the call if the
                // helper has not been created yet.
                if(mNewItemNoticeHelper != null){
                    mNewItemNoticeHelper.refresh();
                }
            }
        }
    }


    ActionBarAdapter mActionBarAdapter;

    @Override
    public void updateActionBar() {
        try {
            // Builds a fresh ActionBarAdapter with the title image on each call when the fragment
            // is not detached or is visible; any exception is printed and swallowed.
            if(!isDetached() || this.isVisible()) {
                mActionBarAdapter = new ActionBarAdapter(getActivity());
                mActionBarAdapter.setTitleImage(R.drawable.jhs_main_topbar_title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the fragment is shown again through show or hide, so the title image comes
        // back when this tab returns.
        if(!hidden) {
            updateActionBar();
        }
    }
}
