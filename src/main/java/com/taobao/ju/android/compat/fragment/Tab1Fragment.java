/*
 * Builds the "today" home tab: a ViewPager of per-category pages driven by a category list from
 * CategoryLoader, a scrolling tab indicator, a category popup and a tool popup that never stay
 * open together, and a new-item notice bar fed by broadcasts. onCreate starts the category load;
 * on success the loader data is copied into two lists, and initOrRefreshCategoryData notifies the
 * pager and indicator, selects the saved tab and refreshes that page. The root view is inflated
 * once and returned again on later view creation, and isFromCache then makes view setup skip work.
 * mToolPopShow and mCatePopShow record popup state, and animation-end listeners read them to hide
 * views only after a closing animation. The three click listener classes call back into this
 * fragment's hide methods, getPosByCatName and mCateIndex.
 */
package com.taobao.ju.android.compat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.aliadapter.actionbar.ActionBarAdapter;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.adapter.pager.BaseFragmentPagerAdapter;
import com.taobao.ju.android.compat.fragment.base.BaseJuItemListFragment;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.ui.main.CategoryLoadFragment;
import com.taobao.ju.android.homepage.support.newitem.NewItemNoticeHelper;
import com.taobao.ju.android.compat.ui.main.NewItemNoticeView;
import com.taobao.ju.android.compat.ui.main.PopupScrollView;
import com.taobao.ju.android.compat.ui.popup.ImageAdapter;
import com.taobao.ju.android.compat.ui.popup.PopupMenuData;
import com.taobao.ju.android.compat.ui.scroll.HomeTabPageIndicator;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.compat.util.category.CategoryLoader;
import com.taobao.ju.android.compat.util.config.ConfigManager;
import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.model.CategoryMO;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.UTPerformance;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Several fields and methods are package-private because the popup click listeners in this package
 * call hideCategoryPopup, hideToolPopup and getPosByCatName and write mCateIndex.
 */
public class Tab1Fragment extends JuFragment {

    private static final String TAG = Tab1Fragment.class.getSimpleName();

    ActionBarAdapter mActionBarAdapter;
    /**
     * Guards refreshData against re-entry. It is set and cleared inside a single call, so it only
     * blocks calls made while that call is still running.
     */
    private boolean isRefreshing = false;
    /**
     * True when onCreateView returned the already inflated layout. initViews, bindActions and
     * initOrRefreshCategoryData then skip their work, because the views and listeners are still in
     * place. refreshData clears it.
     */
    private boolean isFromCache = false;

    /**
     * Set when a category load succeeds and cleared when a full refresh starts. It decides whether
     * initOrRefreshCategoryData rebuilds the tabs and whether loadPreCheck shows the loading
     * state.
     */
    AtomicBoolean isCategoryLoaded = new AtomicBoolean(false);

    CategoryLoader mCategoryLoader;

    CategoryPagerAdapter mTabAdapter;
    private ViewPager mViewPager;

    HomeTabPageIndicator mIndicator;
    TextView mTextMask;
    TextView mCoverMask;
    View mLineView;

    /**
     * Backs the pager adapter's count, titles and page fragments. mOriginCategoryList feeds the
     * category popup. On each successful load, both are replaced by separate copies of the loader
     * data.
     */
    ArrayList<CategoryMO> mCategoryList;
    ArrayList<CategoryMO> mOriginCategoryList;

    HashMap<String, Integer> mCateIndexMap;

    /**
     * Index of the tab to select. It is read from ConfigManager at creation and on refresh, and is
     * overwritten on every page selection. Index 0 also marks the text mask selected.
     */
    int mLastItemIndex = 0;

    boolean mToolPopShow = false;
    public ImageView mIvRight;
    private Animation mRotateAnimation;
    private Animation mResetRotateAnimation;
    private Animation mCateRotateAni;
    private Animation mCateResetRotateAni;
    private Animation mTranslateAnim;
    private Animation mResetTranslateAnim;
    private Animation mAlphaAnim;
    private Animation mResetAlphaAnim;

    RelativeLayout mToolMenu;
    private GridView mToolPopmenu;
    private View mCachedLayout;

    /**
     * Candidate column counts for the tool popup grid; see initToolPopup for how one is chosen.
     */
    private int threeNumColumns = 3;
    private int fourNumColumns = 4;

    /**
     * True from a page selection until the pager goes idle. While it is true, the draw and scroll
     * listeners leave the cover mask alone.
     */
    boolean mPagerScrolled = false;

    NewItemNoticeHelper mNewItemNoticeHelper;
    private NewItemNoticeView mNewItemNoticeView;
    private NewItemNoticeReceiver mNewItemNoticeReceiver;

    View mToolBackground;
    private PopupScrollView mCategoryPopupView;
    private View mMoreCateLayout;
    private TextView mMoreCategory;

    /**
     * Written by CategoryItemClickListener with the tab position of the chosen category; -1 until
     * a category is picked.
     */
    int mCateIndex = -1;
    boolean mCatePopShow = false;

    /**
     * Child list fragments register and unregister themselves here. Because it is a set, repeated
     * adds of the same fragment keep one entry.
     */
    Set<JuTodayItemListFragment> loadedChild = new HashSet<JuTodayItemListFragment>();

    public void addLoadedChild(JuTodayItemListFragment f){
        loadedChild.add(f);
    }

    public void removeLoadedChild(JuTodayItemListFragment f){
        loadedChild.remove(f);
    }

    /**
     * Order matters: initDataForCreate reads the saved tab index before it starts the category
     * load, which the load callback later uses. The receiver registered here is unregistered in
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFromBundle();
        initDataForCreate();
        registerReceiver();
    }

    /**
     * The helper exists only after the first view creation, hence the null check; the timer runs
     * only between onResume and onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        //start timer task
        if(mNewItemNoticeHelper!=null)mNewItemNoticeHelper.startTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        //stop timer task
        if(mNewItemNoticeHelper!=null)mNewItemNoticeHelper.stopTimer();
    }

    /**
     * Unregisters the receiver from onCreate and releases the notice helper. The cached view
     * reference is dropped so the receiver no longer shows notices on it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();

        if(mNewItemNoticeHelper!=null)mNewItemNoticeHelper.release();
        mNewItemNoticeView = null;
    }

    private void initFromBundle() {
        Bundle bundle = getArguments();
    }

    /**
     * Two performance events are started here; "dataRequest" is finished in the load callback once
     * categories arrive.
     */
    private void initDataForCreate() {
        mLastItemIndex = loadLastItemIndex();
        mCategoryLoader = new CategoryLoader(getActivity(), CategoryLoader.Type.TODAY);
        mCategoryLoader.setLocalLoadEnabled(false);

        UTPerformance.start(UTPerformance.EventId.JHSHomeUserTrack, getActivity(), "load");
        UTPerformance.start(UTPerformance.EventId.JHSHomeUserTrack, getActivity(), "dataRequest");
        loadCategory();
    }


    private void loadCategory() {
        loadOrRefreshCategory(false);
    }

    private void refreshCategory() {
        loadOrRefreshCategory(true);
    }

    /**
     * Both the first load and a full refresh go through this callback. On failure nothing happens:
     * isCategoryLoaded keeps its value and the loading state stays visible. On refresh, both
     * popups are rebuilt against the current root view before the new data is applied, so their
     * listeners and animations are set up again.
     */
    private void loadOrRefreshCategory(final boolean refresh) {
        mCategoryLoader.load(new CategoryLoader.CategoryLoadListener() {

            @Override
            public void onCategoryLoadFinish(boolean success, boolean isFromLocal, String cachedTime) {
                if (success) {
                    isCategoryLoaded.set(true);
                    if(mCategoryLoader.getData()!=null){
                        // Each list is a separate copy, so the adapter and the popup do not share
                        // one list object with the loader or with each other.
                        mOriginCategoryList = new ArrayList<CategoryMO>(mCategoryLoader.getData());
                        mCategoryList = new ArrayList<CategoryMO>(mCategoryLoader.getData());
                        if(refresh){
                            initToolPopup(getView());
                            initCategoryPopup(getView());
                            initOrRefreshCategoryData(refresh);
                        }else{
                            initOrRefreshCategoryData(refresh);
                        }
                    }
                    // Runs on every successful load, even when the loader returned no data and the
                    // tabs were not updated.
                    hideLoading();
                    UTPerformance.finish(UTPerformance.EventId.JHSHomeUserTrack, getActivity(), "dataRequest");
                }
            }
        });
    }

    /**
     * First call: inflates the layout and clears isFromCache. Any later call returns the same view
     * after detaching it from its old parent. A view can have only one parent, and adding it again
     * while still attached would throw IllegalStateException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mCachedLayout == null) {
            isFromCache = false;
            mCachedLayout = inflater.inflate(R.layout.jhs_frag_tab1_today_category, container, false);
        } else {
            isFromCache = true;
            if (mCachedLayout != null && mCachedLayout.getParent() != null) {
                ((ViewGroup) mCachedLayout.getParent()).removeView(mCachedLayout);
            }
        }
        return mCachedLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        bindActions();
    }

    /**
     * Runs only for a fresh inflation. The page-change, draw and scroll listeners are set on the
     * indicator, which is bound to the pager just above.
     */
    private void initViews(View rootView) {
        if (!isFromCache) {
            mIndicator = (HomeTabPageIndicator) rootView.findViewById(R.id.jhs_scrollIndicator);
            mIndicator.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mViewPager = (ViewPager) rootView.findViewById(R.id.jhs_vpContent);
            mTabAdapter = new CategoryPagerAdapter(getActivity(), getChildFragmentManager());
            mViewPager.setAdapter(mTabAdapter);
            mIndicator.setViewPager(mViewPager);

            mIndicator.setOnPageChangeListener(mOnPageChangeListener);
            mIndicator.setOnDrawChangedListener(mOnDrawChangedListener);
            mIndicator.setOnScrollChangedListener(mIndicatorScrollListener);

            mTextMask = (TextView) rootView.findViewById(R.id.jhs_text_mask);
            mLineView = rootView.findViewById(R.id.jhs_line_mask);
            mCoverMask = (TextView) rootView.findViewById(R.id.jhs_cover_mask);

            // initCategoryPopup must come first: initToolPopup calls initPopupAnimations, which
            // sets a listener on mCategoryPopupView and needs that field already assigned.
            initCategoryPopup(rootView);
            initToolPopup(rootView);
            setNoDataTipContainerId(R.id.jhs_fl_no_network);
            mNewItemNoticeView = ((NewItemNoticeView) rootView.findViewById(R.id.jhs_new_item_notice));
            // The helper is created only here, which is why the lifecycle methods and the receiver
            // null-check it.
            mNewItemNoticeHelper = new NewItemNoticeHelper(mNewItemNoticeView);
        }

    }

    /**
     * Skipped for a reused layout, since its views already hold these listeners.
     */
    private void bindActions() {
        if (!isFromCache) {
            // The first notice action calls refreshData(true), which reloads the categories. The
            // second calls refreshData(false), which only refreshes the current page.
            mNewItemNoticeView.bindActions(new Runnable() {
                @Override
                public void run() {
                    refreshData(true);
                }
            },new Runnable() {
                @Override
                public void run() {
                    refreshData(false);
                }
            });

            mIndicator.setOnCustomTabClickListener(new HomeTabPageIndicator.OnCustomTabClickListener() {
                @Override
                public void onTabClick(int position) {

                    if (mCatePopShow) {
                        hideCategoryPopup();
                    }
                }
            });
            // The text mask acts as a shortcut to the first tab and also closes an open category
            // popup.
            mTextMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(0);

                    if (mCatePopShow) {
                        hideCategoryPopup();
                    }

                }
            });
        }
    }

    private void initCategoryData() {
        initOrRefreshCategoryData(false);
    }


    /**
     * Three cases. If categories are loaded, it updates the tabs, fills the popup, selects the
     * saved tab and refreshes that page. If they are not loaded and no pager or adapter exists
     * yet, it does nothing. Otherwise it only notifies the pager and indicator, for example while
     * a full refresh has cleared the loaded flag.
     */
    final void initOrRefreshCategoryData(boolean refresh) {
        if (!isFromCache) {
            if (isCategoryLoaded.get()) {
                dismissNoDataTip();
                mTabAdapter.notifyDataSetChanged();
                mIndicator.notifyDataSetChanged();
                if(mOriginCategoryList!=null)mCategoryPopupView.setCategoryMenuData(mOriginCategoryList);

                // For example, mLastItemIndex 2 selects the third tab and deselects the mask,
                // while 0 selects the first tab and marks the mask selected.
                mIndicator.setCurrentItem(mLastItemIndex);

                if (mLastItemIndex == 0) {
                    mTextMask.setSelected(true);
                } else {
                    mTextMask.setSelected(false);
                }
                refreshData(false);

            } else if (mViewPager == null || mViewPager.getAdapter() == null) {

            } else {
                mTabAdapter.notifyDataSetChanged();
                mIndicator.notifyDataSetChanged();
            }
        }
    }

    /**
     * With true, it clears the loaded flag and starts a category reload, and the load callback
     * applies the new tabs. With false, it re-reads the saved index, selects that tab and
     * refreshes the page fragment already created for it. If no fragment exists there yet, or it
     * is not a JuTodayItemListFragment (for example a web page), nothing is refreshed.
     */
    public void refreshData(boolean refreshTabData) {
        if (!isRefreshing) {
            isRefreshing = true;
            isFromCache = false;
            if (refreshTabData) {
                isCategoryLoaded.set(false);
                refreshCategory();
                mLastItemIndex = loadLastItemIndex();
            } else {
                if(mTabAdapter!=null){
                    mLastItemIndex = loadLastItemIndex();
                    mIndicator.setCurrentItem(mLastItemIndex);

                    if (mLastItemIndex == 0 && mLineView != null) {
                        mLineView.setVisibility(View.VISIBLE);
                    }
                    // Page fragments are found by their fragment manager tag, so only pages that
                    // have been instantiated can be refreshed.
                    Fragment cf = mTabAdapter.getCachedFragment(mLastItemIndex);
                    if (cf instanceof JuTodayItemListFragment) {
                        ((JuTodayItemListFragment) cf).refreshData();
                    }
                }
            }
            isRefreshing = false;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadPreCheck();
    }
    /**
     * Returns true only when the network is connected; otherwise it shows the no-network tip. The
     * loading state is shown only before the first successful load, and initCategoryData applies
     * the data only if categories are already loaded.
     */
    private boolean loadPreCheck(){
        if (!NetworkUtil.isNetWorkConnected()) {
            showNoNetwork();
        } else {

            if (!isCategoryLoaded.get()) showLoading();
            initCategoryData();
            return true;
        }
        return  false;
    }

    /**
     * With the network back, it runs the pre-check and then a full refresh that reloads the
     * categories.
     */
    @Override
    public void onRetry() {
        if(loadPreCheck()) refreshData(true);
    }

    /**
     * Forwards the back action to the current page when that page is a BaseJuItemListFragment.
     * mViewPager is assigned together with mTabAdapter in initViews, so a non-null adapter implies
     * a pager.
     */
    public void backPolicy() {
        if (mTabAdapter != null) {
            if (mTabAdapter != null) {
                Fragment cf = mTabAdapter.getCachedFragment(mViewPager.getCurrentItem());
                if (cf != null && cf instanceof BaseJuItemListFragment) {
                    ((BaseJuItemListFragment) cf).backPolicy();
                }
            }
        }
    }

    /**
     * Same dispatch as backPolicy, for a double click on the current page.
     */
    public void doubleClickPolicy() {
        if (mTabAdapter != null) {
            if (mTabAdapter != null) {
                Fragment cf = mTabAdapter.getCachedFragment(mViewPager.getCurrentItem());
                if (cf != null && cf instanceof BaseJuItemListFragment) {
                    ((BaseJuItemListFragment) cf).doubleClickPolicy();
                }
            }
        }
    }

    /**
     * Reads the outer fragment's mCategoryList for every query, so replacing that list and calling
     * notifyDataSetChanged is how the pages change.
     */
    class CategoryPagerAdapter extends BaseFragmentPagerAdapter {
        private Context context;
        private FragmentManager fragmentManager;

        public CategoryPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null when the position has no category in the current list.
            return createFragment(position, getCategoryAt(position));
        }

        private CategoryMO getCategoryAt(int position) {
            CategoryMO category = null;
            if (mCategoryList != null && position >= 0 && position < mCategoryList.size()) {
                category = mCategoryList.get(position);
            }
            return category;
        }

        /**
         * Looks the fragment up by the tag "FragmentStatePagerAdapter" plus the position; position
         * 3 gives "FragmentStatePagerAdapter3". It returns null without a manager or when no
         * fragment carries that tag.
         */
        public Fragment getCachedFragment(int position) {
            return fragmentManager != null ? fragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position) : null;
        }

        @Override
        public int getCount() {
            return mCategoryList != null ? mCategoryList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCategoryList != null ? mCategoryList.get(position).name : "";
        }

        /**
         * An existing fragment with the position's tag is reused. Only when there is none does the
         * base class create one, which ends in getItem.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment f = null;
            if (fragmentManager != null) {
                f = fragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position);
            }
            if (f == null) {
                f = (Fragment) super.instantiateItem(container, position);
            }
            return f;
        }

        /**
         * A category whose extend has a non-empty acturl becomes a web page for that URL. Any
         * other category becomes an item list page, and a null category gives no fragment.
         */
        private JuFragment createFragment(int position, CategoryMO category) {
            if(category == null){
                return null;
            }
            if(category.extend != null && !TextUtils.isEmpty(category.extend.acturl))
                return JuTabWebViewFragment.newInstance(category.extend.acturl,true);

            return createCategoryFragment(position, category);
        }


        /**
         * Packs the category and its list settings into the arguments of a new item list page.
         * pageIndex and positionInViewPager both hold the pager position.
         */
        private JuFragment createCategoryFragment(int position ,CategoryMO category) {
            final Bundle args = new Bundle();
            ItemListType listtype = ItemListType.TODAY;
            String categoryId = category.cid;
            String optString = category.optStr;
            args.putSerializable("BUNDLE_KEY_CATEGORY", category);
            args.putInt("listType", listtype.ordinal());
            args.putString("categoryId", categoryId);
            args.putString("optString", optString);
            args.putBoolean("isFromTodayActivity", false);
            args.putBoolean("disablepull", false);
            args.putBoolean("disableTips", true);
            args.putString("categoryName", category.name);
            args.putBoolean("showjutoubtn",true);
            args.putInt("extra_block_flags", 2);
            args.putString("pageName", category.name);
            args.putString("pageKey", category.name);
            // For example, cid "12" gives location "TAOBAO_MAIN_CAT_12". A null cid gives
            // "TAOBAO_MAIN_ALL".
            if (categoryId != null) {
                args.putString("location", "TAOBAO_MAIN_CAT_" + categoryId);
                args.putString("version", "1.0");
            } else {
                args.putString("location", "TAOBAO_MAIN_ALL");
                args.putString("version", "1.0");
            }
            args.putInt("pageIndex", position);
            args.putInt("positionInViewPager", position);
            JuTodayItemListFragment jf = JuTodayItemListFragment.createNewInstance(args);
            // Every list page is given the CategoryLoadFragment that
            // CategoryLoadFragment.getInstance returns for the host activity's support fragment
            // manager.
            jf.setCategoryLoadFragment(CategoryLoadFragment.getInstance(getActivity(), getActivity().getSupportFragmentManager()));

            return jf;
        }
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
        mJuActionBar = actionBar;
    }

    private JuActionBar mJuActionBar;

    // 设置标签背景颜色
    private void setCategoryBackColor(String colorStr) {
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                int color = Color.parseColor(colorStr);
                mIndicator.setBackgroundColor(color);
                mCoverMask.setBackgroundColor(color);
                mTextMask.setBackgroundColor(color);
                mMoreCateLayout.setBackgroundColor(color);
            } catch (Exception e) {
                Log.e(TAG, "error", e);
            }
        }
    }

    //可拖放的pageindicator开始滑动
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        // On a page selection it records the index, closes the category popup and hides the cover
        // mask. It then sets the text mask selection and the line visibility according to whether
        // the new page is the first one.
        @Override
        public void onPageSelected(final int page) {
            mIndicator.setTextMaskAni(true);
            mPagerScrolled = true;
            mLastItemIndex = page;
            if (mCatePopShow) {
                hideCategoryPopup();
            }

            if (mCoverMask != null) mCoverMask.setVisibility(View.GONE);
            if (page == 0) {
                if (mTextMask != null) {
                    mTextMask.setSelected(true);
                }
                if (mLineView != null) {
                    mLineView.setVisibility(View.VISIBLE);
                }
            } else {
                if (mTextMask != null) {
                    mTextMask.setSelected(false);
                }
                if (mLineView != null) {
                    mLineView.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            // Once the pager settles, the draw and scroll listeners may position the cover mask
            // again.
            if (ViewPager.SCROLL_STATE_IDLE == arg0)
                mPagerScrolled = false;
        }
    };


    /**
     * startpos is pagerFirstPostion clamped to at least 0. When the pager is not mid-change and
     * startpos lies past indicatorTabLastPos, the mask is laid over the indicator child at
     * startpos, inset 5px on each side and 11px shorter, then shown. For example, a child 120px
     * wide with left 300 gives a mask 110px wide at left margin 305.
     */
    private HomeTabPageIndicator.OnDrawChangedListener mOnDrawChangedListener = new HomeTabPageIndicator.OnDrawChangedListener() {

        @Override
        public void onDrawChanged(int pagerFirstPostion, int indicatorTabFirstPos, int indicatorTabLastPos) {
            int startpos = 0;

            if (pagerFirstPostion > 0) {
                startpos = pagerFirstPostion;
            }
            if (!mPagerScrolled && startpos > indicatorTabLastPos) {
                if (mCoverMask != null) {
                    View childs = mIndicator.getChildAt(startpos);
                    if (childs != null) {
                        Rect rect = new Rect();
                        int width = childs.getWidth() - 10;
                        int height = childs.getHeight() - 11;
                        childs.getDrawingRect(rect);
                        int left = childs.getLeft() + 5;

                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                        lp.width = width;
                        lp.height = height;
                        lp.leftMargin = left;
                        mCoverMask.setLayoutParams(lp);
                        mCoverMask.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };



    /**
     * Uses the same geometry as onDrawChanged, but both branches set the mask to GONE. Scrolling
     * the indicator therefore hides the mask, except when no child exists at startpos, in which
     * case its visibility is left unchanged.
     */
    private HomeTabPageIndicator.OnScrollChangedListener mIndicatorScrollListener = new HomeTabPageIndicator.OnScrollChangedListener() {
        @Override
        public void onScrollChanaged(int l, int t, int oldl, int oldt) {
            int startpos = 0;
            int pos = mIndicator.getFirstTabPosition();
            if (pos > 0) {
                startpos = pos;
            }
            if (!mPagerScrolled && startpos > mIndicator.getLastTabPos()) {
                if (mCoverMask != null && mIndicator != null) {
                    View childs = mIndicator.getChildAt(startpos);
                    if (childs != null) {
                        Rect rect = new Rect();
                        int width = childs.getWidth() - 10;
                        int height = childs.getHeight() - 11;
                        childs.getDrawingRect(rect);
                        int left = childs.getLeft() + 5;
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                        lp.width = width;
                        lp.height = height;
                        lp.leftMargin = left;
                        mCoverMask.setLayoutParams(lp);
                        mCoverMask.setVisibility(View.GONE);
                    }
                }
            } else {
                if (mCoverMask != null) {
                    mCoverMask.setVisibility(View.GONE);
                }
            }
        }
    };

    //展示工具栏弹出
    public void showToolPopup(View view) {
        //隐藏分类弹层  互斥功能
        if (mCatePopShow) {
            hideCategoryPopup();
        }
        // The flag is set before the animations start, so the end listener of an earlier closing
        // translation sees the popup as open and keeps mToolMenu visible.
        mToolPopShow = true;
        mToolMenu.setVisibility(View.VISIBLE);
        mToolPopmenu.clearAnimation();
        // The entering translation and the background fade-in both keep their end state through
        // fillAfter, and the arrow rotates to 135 degrees.
        mToolPopmenu.startAnimation(mTranslateAnim);
        mToolBackground.startAnimation(mAlphaAnim);//背景遮罩
        mIvRight.startAnimation(mRotateAnimation);//转向下按钮
        UTExtSender.click(view,JParamBuilder.make(UTCtrlParam.JRT_BTN_TOPBAR_RIGHT).add(ParamType.PARAM_ACTION.getName(), "show"));
    }
    //关闭工具栏弹出
    public void hideToolPopup() {
        // mToolMenu is set to GONE only when the exit translation ends while the flag is still
        // false, so reopening during the animation keeps the menu.
        mToolPopShow = false;
        mToolPopmenu.clearAnimation();
        mToolPopmenu.startAnimation(mResetTranslateAnim);
        mToolBackground.startAnimation(mResetAlphaAnim);
        mIvRight.startAnimation(mResetRotateAnimation);
    }

    //展示分类弹出
    public void showCategoryPopup(View view) {
        //隐藏工具栏弹层  互斥功能
        if (mToolPopShow) {
            hideToolPopup();
        }
        // showCategoryPopup is public and also called from the more-category toggle. The flag
        // makes the tool popup close itself if it is opened next.
        mCatePopShow = true;
        mCategoryPopupView.showCategoryPopup();
        mMoreCategory.clearAnimation();
        mMoreCategory.startAnimation(mCateRotateAni);//转向下按钮
        UTExtSender.click(view,JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK).add(ParamType.PARAM_ACTION.getName(), "show"));
    }
    //关闭分类弹出
    public void hideCategoryPopup() {
        // The popup view itself is set to GONE by its animation-end listener, and only if the flag
        // is still false by then.
        mCatePopShow = false;
        mMoreCategory.clearAnimation();
        mMoreCategory.startAnimation(mCateResetRotateAni);
        mCategoryPopupView.hideCategoryPopup();
    }

    /**
     * Columns: a positive item count divisible by 4 gets 4, else one divisible by 3 gets 3, else
     * counts below 4 get that count and larger ones get 4. Examples: 8 gives 4, 6 gives 3, 2 gives
     * 2, 5 gives 4, and 0 gives 0.
     */
    public void initToolPopup(View root) {
        mToolPopmenu = (GridView) root.findViewById(R.id.jhs_tool_popmenu);
        mToolMenu = (RelativeLayout) root.findViewById(R.id.jhs_tool_menu);
        mToolBackground = root.findViewById(R.id.jhs_tool_background);
        ImageAdapter imageAdapter = new ImageAdapter(root.getContext(), getJuImageLoader(true));
        imageAdapter.setData(PopupMenuData.getTodayData());
        if (imageAdapter != null) {
            if (imageAdapter.getCount() > 0 && imageAdapter.getCount() % fourNumColumns == 0) {
                mToolPopmenu.setNumColumns(fourNumColumns);
            } else if (imageAdapter.getCount() > 0 && imageAdapter.getCount() % threeNumColumns == 0) {
                mToolPopmenu.setNumColumns(threeNumColumns);
            } else {
                if (imageAdapter.getCount() < fourNumColumns) {
                    mToolPopmenu.setNumColumns(imageAdapter.getCount());
                } else {
                    mToolPopmenu.setNumColumns(fourNumColumns);
                }
            }
        } else {
            mToolPopmenu.setNumColumns(0);
        }
        mToolPopmenu.setAdapter(imageAdapter);
        // All popup animations are created here, so both show and hide methods require
        // initToolPopup to have run at least once.
        initPopupAnimations(root);
        initToolPopupActions();
        // When the popup is rebuilt, an open tool popup's state is dropped: the flag is cleared
        // and the arrow's kept rotation is removed.
        if (mIvRight != null && mToolPopShow) {
            mToolPopShow = false;
            mIvRight.clearAnimation();
        }
    }

    public void initCategoryPopup(View root){

        // The arrow is an icon-font glyph looked up by name, so the icon font typeface must be set
        // for the text to render.
        mMoreCategory = (TextView) root.findViewById(R.id.jhs_select_more_tab);
        mMoreCategory.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        mMoreCategory.setText(IconFontManager.getInstance().get(getActivity(), "unfold"));

        mMoreCateLayout = root.findViewById(R.id.jhs_select_more_layout);
        mCategoryPopupView = (PopupScrollView) root.findViewById(R.id.jhs_category_pop_container);

        initCategoryPopupActions();
        mCategoryPopupView.initCategoryPopup(getJuImageLoader(true));
    }

    private void initToolPopupActions() {
        mToolPopmenu.setOnItemClickListener(new ToolItemClickListener(this));
        // Any touch on the background closes the tool popup. Returning false leaves the touch
        // unconsumed.
        mToolBackground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideToolPopup();
                return false;
            }
        });

    }

    private void initCategoryPopupActions(){
        // The more-category layout toggles the category popup according to mCatePopShow.
        mMoreCateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCatePopShow) {
                    showCategoryPopup(v);
                } else {
                    hideCategoryPopup();
                }
            }
        });
        mCategoryPopupView.setCategoryItemClickListener(new CategoryItemClickListener(this));
        mCategoryPopupView.setLinkMenuItemClickListener(new QuickLinkItemClickListener(this));
        // A click reported by the popup view through this listener closes the popup.
        mCategoryPopupView.setCategoryPopupClickListener(new PopupScrollView.CategoryPopupClickListener() {
            @Override
            public void onCategoryPopupClick(View view, int viewId) {
                hideCategoryPopup();
            }
        });

        mCategoryPopupView.setCategoryPopupAnimationListener(new PopupScrollView.CategoryPopupAnimationListener() {
            @Override
            public void onCategoryPopupAnimationEnd() {
                if (!mCatePopShow)
                    mCategoryPopupView.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Returns null when the map is null or the name is absent, so callers must check the result,
     * as CategoryItemClickListener does.
     */
    final Integer getPosByCatName(final String catname){
        return mCateIndexMap!=null?mCateIndexMap.get(catname):null;
    }



    /**
     * Every animation lasts 300ms. The tool arrow turns 0 to 135 degrees and the category arrow 0
     * to 180, both around their centers; fillAfter keeps the arrow turned while its popup is open.
     * The background fade-out has no fillAfter, so the view does not stay at 0.1 alpha after it
     * ends.
     */
    private void initPopupAnimations(View rootView) {
        mAlphaAnim = new AlphaAnimation(0.1f, 1f);
        mAlphaAnim.setDuration(300);
        mAlphaAnim.setFillAfter(true);

        mResetAlphaAnim = new AlphaAnimation(1f, 0.1f);
        mResetAlphaAnim.setDuration(300);

        mTranslateAnim = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.jhs_pop_menu_input);
        mTranslateAnim.setFillAfter(true);

        mResetTranslateAnim = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.jhs_pop_menu_out);
        mResetTranslateAnim.setFillAfter(true);

        // This is where mToolMenu is finally hidden after the exit translation, unless the popup
        // was reopened meanwhile.
        mResetTranslateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                if (!mToolPopShow)
                    mToolMenu.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Sets the same hide-on-end behavior that initCategoryPopupActions installs, using the
        // popup flag.
        mCategoryPopupView.setCategoryPopupAnimationListener(new PopupScrollView.CategoryPopupAnimationListener(){

            @Override
            public void onCategoryPopupAnimationEnd() {
                if (!mCatePopShow)
                    mCategoryPopupView.setVisibility(View.GONE);
            }
        });

        mRotateAnimation = new RotateAnimation(0f, 135f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(300);
        mRotateAnimation.setFillAfter(true);
        mResetRotateAnimation = new RotateAnimation(135f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mResetRotateAnimation.setDuration(300);
        mResetRotateAnimation.setFillAfter(true);

        mCateRotateAni = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mCateRotateAni.setDuration(300);
        mCateRotateAni.setFillAfter(true);

        mCateResetRotateAni = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mCateResetRotateAni.setDuration(300);
        mCateResetRotateAni.setFillAfter(true);
    }

    /**
     * Reads the saved tab index from ConfigManager, passing 0. The result drives tab selection
     * after a load and in refreshData.
     */
    private int loadLastItemIndex() {
        return ConfigManager.getInstance().getLastItemIndex(0);
    }

    /**
     * Returns -1 before the pager exists.
     */
    public int getCurrentItem() {
        return mViewPager != null ? mViewPager.getCurrentItem() : -1;
    }

    /**
     * "new_item_notice" shows the broadcast text unless a notice is already showing, and notifies
     * the helper only while the fragment is resumed. "today_list_refresh" tells the helper that
     * the list was refreshed.
     */
    class NewItemNoticeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("new_item_notice".equals(intent.getAction())) {
                if (mNewItemNoticeView != null && !mNewItemNoticeView.isShow()) {
                    mNewItemNoticeView.show(intent.getStringExtra("new_item_notice_text"));
                }
                if (isResumed()) {
                    mNewItemNoticeHelper.onNoticeReceived();
                }
            } else if ("today_list_refresh".equals(intent.getAction())) {
                if(mNewItemNoticeHelper!=null)mNewItemNoticeHelper.onListRefresh();
            }
        }
    }

    /**
     * Context.RECEIVER_NOT_EXPORTED exists from API 33 and stops the receiver from getting
     * broadcasts sent by other apps. Older versions use the two-argument overload.
     */
    private void registerReceiver() {
        if (mNewItemNoticeReceiver == null) {
            mNewItemNoticeReceiver = new NewItemNoticeReceiver();
        }
        IntentFilter filterNewItemNotice = new IntentFilter();
        filterNewItemNotice.addAction("new_item_notice");
        filterNewItemNotice.addAction("today_list_refresh");
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(mNewItemNoticeReceiver, filterNewItemNotice, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mNewItemNoticeReceiver, filterNewItemNotice);
        }
    }

    /**
     * Pairs with the registration in onCreate and needs the activity to still be attached when it
     * runs.
     */
    private void unregisterReceiver() {
        getActivity().unregisterReceiver(mNewItemNoticeReceiver);
    }

    /**
     * The condition fails only when the fragment is detached and not visible.
     */
    @Override
    public void updateActionBar() {
        if (!isDetached() || isVisible()) {
            mActionBarAdapter = new ActionBarAdapter(getActivity());

            mActionBarAdapter.setTitleDrawable(R.drawable.jhs_main_topbar_title);
        }
    }

}
