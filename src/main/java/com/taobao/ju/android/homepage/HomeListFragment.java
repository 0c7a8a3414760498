/*
 * Shows one channel tab of the home page as a recycler list: a header banner, an optional brand
 * strip with a "more" entry, a paged item list, a "next batch" button and closing footers, all
 * kept as keyed sections of one RecyclerDataMap. onCreate reads the tab's arguments, and
 * onViewCreated builds the list and then calls initData, which restores a snapshot from
 * HomeListStateCache (keyed by tab index) or starts the first requests. Item and brand requests go
 * through BusinessManager; results come back through onUIBefore_, onSuccess_, onError_,
 * onException_ and onUITaskEnd_, which edit the sections and the paging flags. The flags
 * isLoading, isFinished, isAutoLoadPaused and isDestroyed decide whether the scroll listener,
 * retries and buttons may start a new page. onDestroyView saves the snapshot and sets isDestroyed,
 * so later callbacks return without touching the list.
 */
package com.taobao.ju.android.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.ModelTranslator;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.config.SwitchHolder;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.option.get.Response;
import com.taobao.ju.android.common.model.optionItem.get.Request;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.BaseRecycler;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshListener;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.model.BrandList;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;
import com.taobao.ju.android.homepage.model.BoxFooterItem;
import com.taobao.ju.android.homepage.model.BoxHeaderItem;
import com.taobao.ju.android.homepage.model.FooterJutouItem;
import com.taobao.ju.android.homepage.model.NextBatchItem;
import com.taobao.ju.android.homepage.netmodel.model.item.ModelResponse;
import com.taobao.ju.android.homepage.util.BusinessManager;
import com.taobao.ju.android.homepage.util.Home;
import com.taobao.ju.android.homepage.viewholder.BoxViewHolder;
import com.taobao.ju.android.homepage.widget.BackToTopImageView;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.tao.purchase.inject.InjectEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * As a HomeRefreshListener it also takes pull-to-refresh requests from outside through
 * onHomeRefresh.
 */
public class HomeListFragment extends JuFragment implements HomeRefreshListener {
    BaseRecycler mList;
    /**
     * The adapter and mDataHelper share the same RecyclerDataMap, created in initViews, so section
     * edits made through the helper show up in the adapter after notifyDataSetChanged.
     */
    BaseRecyclerAdapter mAdapter;
    HomeListDataHelper mDataHelper = null;
    BackToTopImageView mBackToTopImg;
    private BusinessManager mBusinessManager = null;
    /**
     * Passed unchanged as the query string of every item-list request.
     */
    private String mOptString = ""; //接口查询参数
    /**
     * Also the key for HomeListStateCache and is compared with the default tab index to decide
     * which tab records home-page timing.
     */
    private int mPageIndex = 0; //tag在tablelayout中的位置
    private String mCategoryName = ""; //标签文字
    /**
     * Handed to BoxHeaderItem and BoxFooterItem together with the fragment arguments.
     */
    private int mBoxFlags = 0; //频道碎片关联的活动tag标记
    /**
     * Its isAll flag drives isAllOption, and its extend data supplies the brand count and the
     * "more" text.
     */
    private CategoryMO mCategoryMO = null;
    /**
     * Null when the category has no children, and then loadBrand never sends a request.
     */
    private BrandModel mBrandModel = null;
    /**
     * Set from the server's totalPage in onSuccess_; while true, non-refresh loads are refused and
     * onUITaskEnd_ adds the footers.
     */
    boolean isFinished = false; //列表是否浏览完毕
    public boolean isDestroyed = false;
    /**
     * Set while the server reports a next batch, so scrolling stops prefetching until the "next
     * batch" item is clicked.
     */
    public boolean isAutoLoadPaused = false;
    /**
     * Set when an item request is issued and cleared only in onUITaskEnd_, so at most one
     * non-refresh page request runs at a time.
     */
    boolean isLoading = false;
    private boolean isLoadingBrand = false;
    /**
     * A tab-change animation waiting for data; startAnimation stores it when the list is still
     * empty, and onSuccess_ plays it later.
     */
    HomeTabFragment.TabChangeInfo mTabChangeInfo = null;
    /**
     * Index of the first visible row, updated on every scroll and saved into the state cache.
     */
    int mListScrollPosition;
    /**
     * Set by onHomeRefresh and called back in onUITaskEnd_ once the item request has finished.
     */
    private HomeRefreshCallBack mHomeRrefreshCallback;

    public HomeListFragment() {
        super();
        InjectEngine.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave the defaults in place; a missing string key makes
        // Bundle.getString return null.
        final Bundle arg = getArguments();
        if (arg != null) {
            mOptString = arg.getString("optString");
            mPageIndex = arg.getInt("positionInViewPager", 0);
            mCategoryName = arg.getString("categoryName");
            mBoxFlags = arg.getInt("extra_block_flags", 0);
            if (arg.containsKey("BUNDLE_KEY_CATEGORY")) {
                mCategoryMO = (CategoryMO) arg.getSerializable("BUNDLE_KEY_CATEGORY");
                if (mCategoryMO != null) {
                    // Only the first translated child is kept; its code is what loadBrand sends.
                    final ArrayList<BrandModel> brandList = ModelTranslator.translateCategoryToBrand(mCategoryMO.children);
                    if (brandList != null && !brandList.isEmpty()) {
                        mBrandModel = brandList.get(0);
                    }
                }
            }
        }
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jhs_home_fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before initData, which may start the first requests.
        setErrorPageContainerId(R.id.jhs_home_list_no_network);
        initViews(view);
        initData();
    }

    @Override
    public void onRetry() {
        // A retry reloads the next unloaded page (not a refresh) and the brand strip.
        super.onRetry();
        loadList();
        loadBrand();
    }

    private void initViews(final View view) {
        final FragmentActivity activity = getActivity();

        mList = (BaseRecycler) view.findViewById(R.id.jhs_home_listview);
        mList.setHasFixedSize(true); // improves performance
        mAdapter = new HomeListAdaper(activity, mPageIndex, mCategoryName);
        mList.setAdapter((RecyclerView.Adapter) mAdapter);
        // Every section (banner, brands, brand "more", items, next batch, footers) lives under its
        // own key in this one map.
        RecyclerDataMap dataMap = new RecyclerDataMap();
        mAdapter.setDataMap(dataMap);
        mDataHelper = new HomeListDataHelper(mAdapter, dataMap);

        // Scroll callbacks only fire after initViews returns, and by then mBackToTopImg has been
        // looked up below.
        mList.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                final int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                final int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                final int totalCount = layoutManager.getItemCount();
                mListScrollPosition = firstVisiblePosition; // 当前滚动位置
                mBackToTopImg.onScrolled(recyclerView, dx, dy);
                // Prefetches when the last visible row is within five rows of the end. Example: 30
                // rows, first visible 20, last visible 25 gives 25 + 5 >= 30 and 5 != 30, so the
                // next page loads if nothing is loading, the list is not finished and auto-load is
                // not paused.
                if (!isLoading && !isFinished && lastVisiblePosition + 5 >= totalCount && lastVisiblePosition - firstVisiblePosition != totalCount && !isAutoLoadPaused) {
                    loadList();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Counts the rows in the banner, brand and brand-"more" sections, so the
                // back-to-top view gets the number of leading non-item rows along with the new
                // scroll state.
                int headerCount = 0;
                super.onScrollStateChanged(recyclerView, newState);
                // 头部、品牌列表、品牌“更多”项的总数
                if (mDataHelper.dataMap != null) {
                    final List headerList = mDataHelper.dataMap.get(HomeListDataHelper.KEY_DATA_BOX);
                    if (headerList != null) {
                        headerCount = headerList.size() + 0;
                    }
                    final List brandList = mDataHelper.dataMap.get(HomeListDataHelper.KEY_DATA_BRAND);
                    if (brandList != null) {
                        headerCount += brandList.size();
                    }
                    final List brandMoreList = mDataHelper.dataMap.get(HomeListDataHelper.KEY_DATA_BRAND_MORE);
                    if (brandMoreList != null) {
                        headerCount += brandMoreList.size();
                    }
                }
                mBackToTopImg.onScrollStateChanged(recyclerView, headerCount, newState, mAdapter);
            }
        });

        // 构建回滚到顶部图片
        mBackToTopImg = (BackToTopImageView) view.findViewById(R.id.jhs_home_back_img);
        if (mBackToTopImg != null) {
            mBackToTopImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the saved position too, so a later snapshot restores the top of the
                    // list; the click is tracked even when the list is missing.
                    if (mList != null) {
                        backToTop();
                        mListScrollPosition = 0;
                    }
                    JUT.click(mBackToTopImg, JParamBuilder.make(getActivity(), UTCtrlParam.FLOAT_VIEW_NOT_JUMP).add(ParamType.PARAM_TITLE.getName(), "toTop"), true);
                }
            });
        }
    }

    /**
     * 回到顶部
     */
    public void backToTop() {
        // Scrolls to the first row, expands the parent's app bar when the parent is a
        // HomeTabFragment, and hides the button. Any exception is caught and reported as a
        // tracking event, not rethrown.
        try {
            mList.scrollToPosition(0);
            final Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment instanceof HomeTabFragment) {
                ((HomeTabFragment) parentFragment).expandAppBarLayout();
            }
            mBackToTopImg.hideWithAnimation(false);
        } catch (Exception e) {
            JUT.ext(JExtParamBuilder.make(UTCtrlParam.EXT_BACK_TO_TOP));
        }
    }

    private void initData() {
        // Flags are reset because a view rebuilt after onDestroyView still has isDestroyed and the
        // other flags from before.
        isDestroyed = false;
        isLoadingBrand = false;
        isLoading = false;
        isFinished = false;
        mBusinessManager = new BusinessManager(getActivity(), this);

        //是否有状态缓存
        final HomeListStateCache.FragmentState cacheState = HomeListStateCache.get(mPageIndex);
        if (cacheState != null && cacheState.data != null) {
            mDataHelper.dataMap.update(cacheState.data);
            mDataHelper.adapter.notifyDataSetChanged();
            isFinished = cacheState.isFinished;
            isAutoLoadPaused = cacheState.isAutoLoadPaused;
            mList.getLayoutManager().scrollToPosition(cacheState.position);
            mBusinessManager.setCurrPage(cacheState.page);
            //缓存中没有商品数据时重新加载
            if (mDataHelper.isItemListEmpty()) {
                loadList();
            }
        } else {
            loadList();
        }

        // 构建频道Banner
        if (mDataHelper.dataMap == null || mDataHelper.dataMap.isEmpty(new int[]{HomeListDataHelper.KEY_DATA_BOX})) {
            final List headerList = new ArrayList<>();
            headerList.add(new BoxHeaderItem(mBoxFlags, getArguments()));
            mDataHelper.dataMap.addData(HomeListDataHelper.KEY_DATA_BOX, headerList, true);
            mDataHelper.adapter.notifyDataSetChanged();
        }

        // 点击“加载更多”时就立即加载
        mDataHelper.setOnNextBatchClick(new NextBatchItem.OnNextBatchClick() {
            @Override
            public void onClick() {
                // loadList returns false while another page is loading or the list is finished;
                // the button then stays and auto-load stays paused.
                if (loadList()) {
                    isAutoLoadPaused = false;
                    mDataHelper.removeNextBatch();
                }
            }
        });

        // 构建品牌数据，如果已经有数据了，就不再请求一次
        if (!mDataHelper.isBrandListEmpty()) {
            final List brandMoreList = mDataHelper.dataMap.get(HomeListDataHelper.KEY_DATA_BRAND_MORE);
            if (brandMoreList != null && !brandMoreList.isEmpty() && brandMoreList.get(0) instanceof BrandMoreItem) {
                ((BrandMoreItem) brandMoreList.get(0)).mOnMoreClick = mDataHelper;
            }
        } else {
            loadBrand();
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        if (mList != null) {
            backToTop();
            mListScrollPosition = 0;
        }
        final ReqContext reqContext = new ReqContext(true, false);
        refreshData(reqContext);
    }

    @Override
    public void onHomeRefresh(final HomeRefreshCallBack callback) {
        mHomeRrefreshCallback = callback;
        final ReqContext reqContext = new ReqContext(true, false);
        reqContext.isLoadByPullRefresh = true;
        // refreshData returns false only when the fragment is destroyed; the callback is then
        // ended at once, because no onUITaskEnd_ will follow.
        if (!refreshData(reqContext)) {
            callback.onHomeRefreshEnd();
        }
    }

    public boolean refreshData() {
        return refreshData(null);
    }

    /**
     * Reloads brands, sends the "today_list_refresh" broadcast limited to this app's package, then
     * reloads items from page 1. A null context becomes a plain refresh.
     */
    public boolean refreshData(final ReqContext reqContext) {
        loadBrand();
        final Activity activity = getActivity();
        if (activity != null) {
            Intent refreshIntent = new Intent("today_list_refresh");
            refreshIntent.setPackage(activity.getPackageName());
            activity.sendBroadcast(refreshIntent);
        }
        return loadList(reqContext == null ? new ReqContext(true, false) : reqContext);
    }

    /**
     * Number of brands shown before the "more" entry: the category's viewBrandNum when non-zero,
     * otherwise 5. Example: viewBrandNum 8 returns 8; no extend data returns 5.
     */
    private int getBrandListFirstShowSize() {
        if (mCategoryMO != null && mCategoryMO.extend != null) {
            final int num = mCategoryMO.extend.viewBrandNum;
            if (num != 0) {
                return num;
            }
        }
        return 5;
    }

    /**
     * The category's own text wins whenever it is non-empty.
     */
    private String getShowMoreText() {
        String moreText = "查看更多商品";
        if (mCategoryMO != null && mCategoryMO.extend != null && !TextUtils.isEmpty(mCategoryMO.extend.moreText)) {
            moreText = mCategoryMO.extend.moreText;
        }
        return moreText;
    }

    /**
     * Appends the next page, subject to the isLoading and isFinished checks.
     */
    final boolean loadList() {
        return loadList(new ReqContext(false, false));
    }

    /**
     * Returns true only when a request was issued. A refresh ignores isLoading and isFinished,
     * invalidates the box view holders and asks for page 1. A pull refresh on the "all" category
     * uses the overload with the extra true argument. A plain load needs no request in flight and
     * an unfinished list, and asks for BusinessManager's current page.
     */
    private boolean loadList(final ReqContext reqContext) {
        boolean hasTask = false;
        if (!isDestroyed) {
            int currPage;
            if (reqContext.isRefresh) {
                hasTask = true;
                isLoading = true;
                invalidateBlocks();
                // 刷新时从第一页开始请求
                currPage = 1;
                if (isAllOption() && reqContext.isLoadByPullRefresh) {
                    mBusinessManager.getOptionItems(Request.OptionItemType.Today.platformId, mOptString, currPage, true, reqContext, this);
                } else {
                    mBusinessManager.getOptionItems(Request.OptionItemType.Today.platformId, mOptString, currPage, reqContext, this);
                }
            } else if (!isLoading && !isFinished) {
                hasTask = true;
                isLoading = true;
                currPage = mBusinessManager.getCurrPage();
                mBusinessManager.getOptionItems(Request.OptionItemType.Today.platformId, mOptString, currPage, reqContext, this);
            }
        }
        return hasTask;
    }

    /**
     * Only the view holders the adapter currently hands out are touched; each BoxViewHolder gets
     * this fragment.
     */
    public void invalidateBlocks() {
        if (mAdapter != null) {
            final List<BaseViewHolder> viewHoldes = mAdapter.getViewHoldes();
            if (viewHoldes != null) {
                for (final BaseViewHolder viewHolder : viewHoldes) {
                    if (viewHolder instanceof BoxViewHolder) {
                        ((BoxViewHolder) viewHolder).invalidateBlocks(this);
                    }
                }
            }
        }
    }

    private void loadBrand() {
        // At most one brand request at a time; isLoadingBrand is cleared in onUITaskEnd_.
        if (!isLoadingBrand && !isDestroyed && mBrandModel != null) {
            isLoadingBrand = true;
            mBusinessManager.getOptionBrand(mBrandModel.code, HomeListFragment.this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle events are passed on so the adapter can pause and resume its rows.
        if (mAdapter != null) {
            mAdapter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The snapshot holds the live data map object itself, plus the next page, scroll row and
        // paging flags, so a rebuilt view for the same tab index picks them up in initData.
        final HomeListStateCache.FragmentState state = new HomeListStateCache.FragmentState();
        state.data = mDataHelper.dataMap;
        state.page = mBusinessManager.getCurrPage();
        state.position = mListScrollPosition;
        state.isFinished = isFinished;
        state.isAutoLoadPaused = isAutoLoadPaused;
        final List brandMoreList = mDataHelper.dataMap.get(HomeListDataHelper.KEY_DATA_BRAND_MORE);
        // Cached items outlive this view, so the click hooks pointing at this fragment's helper
        // are removed before caching.
        if (brandMoreList != null && !brandMoreList.isEmpty() && brandMoreList.get(0) instanceof BrandMoreItem) {
            ((BrandMoreItem) brandMoreList.get(0)).mOnMoreClick = null;
        }
        mDataHelper.setOnNextBatchClick(null);
        HomeListStateCache.put(mPageIndex, state);
        // From here on, loads refuse to start and every request callback returns early.
        isDestroyed = true;
        isLoading = false;
        isLoadingBrand = false;
        isFinished = false;
        isAutoLoadPaused = false;
        mTabChangeInfo = null;
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        mList.setOnScrollListener(null);
    }

    /**
     * NOTE基类方法，MTOP接口成功
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onSuccess_(final int requestType, MtopResponse response, BaseOutDo data, Object reqContext)
            throws GenericException {
        final Activity activity = getActivity();
        // Responses can arrive after the activity or view is gone; all callbacks share this guard.
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }
        if (requestType == OptionItemBusiness.GET_OPTION_ITEMS) {
            // 频道商品列表
            JUT.clearClickedItemandBrandIds();
            JTrackParams trackParams = null;
            final ModelResponse builtinData = (ModelResponse) data.getData();
            List<MixType> coverList = null;
            int totalPage = 0;
            if (builtinData != null) {
                coverList = builtinData.getMixTypeList();
                totalPage = builtinData.totalPage;
                trackParams = builtinData.trackParams;
            }
            // An empty page ends the list only when items are already shown. Example: page 4 empty
            // with 40 items shown sets isFinished; an empty first page leaves it false.
            if (coverList == null || coverList.isEmpty()) {
                isFinished = !mDataHelper.isItemListEmpty();
            } else {
                // 全局埋点参数，会注入到每个商品中
                JTrackParams itemCatgoryParam = new JTrackParams();
                itemCatgoryParam.put(ParamType.PARAM_PAGER.getName(), JUT.getPager(builtinData.currentPage, builtinData.pageSize));
                itemCatgoryParam.putAll(trackParams);
                for (MixType mixType : coverList) {
                    mixType.trackParams = JTrackParams.addAll(trackParams, mixType.trackParams);
                    if ((Object) mixType instanceof JuItemSummary) {
                        ((JuItemSummary) (Object) mixType).transientTrackParams = itemCatgoryParam;
                    }
                }
                // A refresh replaces the list, ends it when totalPage is 1 and sets the next page
                // to 2. An append ends it when the current page has reached totalPage. Example:
                // current page 3 of 3 finishes; totalPage 0 never finishes here. Then the page
                // counter is increased.
                if (reqContext instanceof ReqContext && ((ReqContext) reqContext).isRefresh) {
                    isFinished = (totalPage == 1);
                    mDataHelper.setListData(coverList, true, isFinished);
                    mBusinessManager.setCurrPage(2);
                } else {
                    isFinished = (mBusinessManager.getCurrPage() >= totalPage && totalPage > 0);
                    mDataHelper.setListData(coverList, false, isFinished);
                    mBusinessManager.increaseCurrPage();
                }
                // 展示tab切换动画
                if (mTabChangeInfo != null && builtinData.currentPage == 1) {
                    startAnimation(mTabChangeInfo);
                    mTabChangeInfo = null;
                }
                //首页首次列表请求返回数据
                if (isAllOption() && builtinData.currentPage == 1) {
                    //第一个item的商品信息
                    if (coverList.size() > 0 && coverList.get(0) != null && coverList.get(0) instanceof JuItemSummary) {
                        JuAppState.getInstance(getActivity()).setJuItem((JuItemSummary) coverList.get(0));
                    }
                    Home.setHomePageFirstRequestReturned(true);
                    JUTPerformance.utPerfEnd("JuHome", "networkTime_itemList");
                }
                // 还有下一批数据时暂停自动加载，显示“下一批”项
                if (builtinData.extend != null && builtinData.extend.hasNextBatch) {
                    isAutoLoadPaused = true;
                    final NextBatchItem.OnNextBatchClick nextBatchClick = new NextBatchItem.OnNextBatchClick() {
                        @Override
                        public void onClick() {
                            if (loadList()) {
                                isAutoLoadPaused = false;
                                mDataHelper.removeNextBatch();
                            }
                        }
                    };
                    if (mDataHelper.dataMap != null && mDataHelper.dataMap.isEmpty(new int[]{HomeListDataHelper.KEY_DATA_NEXTBATCH})) {
                        final List nextBatchList = new ArrayList<>();
                        nextBatchList.add(new NextBatchItem(nextBatchClick));
                        mDataHelper.dataMap.addData(HomeListDataHelper.KEY_DATA_NEXTBATCH, nextBatchList, true);
                        mDataHelper.adapter.notifyDataSetChanged();
                    }
                } else {
                    isAutoLoadPaused = false;
                    mDataHelper.removeNextBatch();
                }
            }
            JUTPerformance.commitSuccess(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.ITEMLIST_DATA.getValue());
        } else if (requestType == OptionBusiness.GET_OPTION_BRAND) {
            //筛选后的品牌数据
            final ArrayList<BrandModel> brands = ModelTranslator.translateBrand((ArrayList) data.getData());
            if (brands != null && brands.size() > 0) {
                if ((Object) data instanceof Response) {
                    BrandModel.setAllTrackParams(brands, ((Response) (Object) data).getTrackParams());
                }
                final int brandListFirstShowSize = getBrandListFirstShowSize();
                mDataHelper.dataMap.addData(HomeListDataHelper.KEY_DATA_BRAND, new BrandList(brands, brandListFirstShowSize), true);
                if (brands != null && brands.size() > brandListFirstShowSize) {
                    final BrandMoreItem moreItem = new BrandMoreItem(mBrandModel);
                    moreItem.moreCount = brands.size() - brandListFirstShowSize;
                    moreItem.mOnMoreClick = mDataHelper;
                    final List brandMoreList = new ArrayList<>();
                    brandMoreList.add(moreItem);
                    mDataHelper.dataMap.addData(HomeListDataHelper.KEY_DATA_BRAND_MORE, brandMoreList, true);
                }
                mDataHelper.adapter.notifyDataSetChanged();
            }
            // 展示tab切换动画
            if (mTabChangeInfo != null) {
                startAnimation(mTabChangeInfo);
                mTabChangeInfo = null;
            }

            //检查曝光值
            final Response brandResponse = (Response) (Object) data;
            final Map<String, String> exposeParams = JTrackParams.getExposeParams(brandResponse.getTrackParams());
            final JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND_LOAD).add(ParamType.PARAM_PAGER.getName(), Integer.valueOf(1)).add(ParamType.PARAM_PAGER_POS.getName(), Integer.valueOf(mPageIndex)).add(ParamType.PARAM_TITLE.getName(), mCategoryName).add(exposeParams);
            JUT.click(mList, builder, true);
            JuLog.d("track", "load : " + builder);
            JUTPerformance.commitSuccess(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BRANDLIST_DATA.getValue());
        }
    }

    /**
     * NOTE基类方法，MTOP接口失败
     */
    @Override
    protected void onError_(int requestType, MtopResponse response, final Object context) throws GenericException {
        // Item failures are recorded. A locked API shows the traffic-limit page. Otherwise an
        // error page appears only when neither items nor brands are shown: no-network for a null
        // response or network error, timeout for other failures. Brand failures are only recorded.
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }
        if (requestType == OptionItemBusiness.GET_OPTION_ITEMS) {
            JUTPerformance.commitFail(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.ITEMLIST_DATA.getValue(), JUTPermanceParam.ERROR_30004.getValue(), JUTPermanceParam.ERROR_30004_MSG.getValue());
            if (response != null && response.isApiLockedResult()) {
                showTrafficLimit();
            } else if (mAdapter == null || mDataHelper.isItemListEmpty() && mDataHelper.isBrandListEmpty()) {
                if (response == null || response.isNetworkError()) {
                    showNoNetwork();
                } else {
                    showLoadingTimeout();
                }
            }
        }
        if (requestType == OptionBusiness.GET_OPTION_BRAND) {
            JUTPerformance.commitFail(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BRANDLIST_DATA.getValue(), JUTPermanceParam.ERROR_30031.getValue(), JUTPermanceParam.ERROR_30031_MSG.getValue());
        }
    }

    /**
     * NOTE基类方法，发生异常：网络异常、网络连接异常、超时等
     */
    @Override
    protected void onException_(final int requestType, Object context, GenericException e) {
        // Only an item request on an empty page turns into the no-network page; otherwise the
        // shown content stays.
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }
        if (requestType == OptionItemBusiness.GET_OPTION_ITEMS && (mAdapter == null || mDataHelper.isItemListEmpty() && mDataHelper.isBrandListEmpty())) {
            showNoNetwork();
        }
    }

    /**
     * NOTE基类方法，页面显示
     */
    @Override
    protected void onUIBefore_(final int requestType, Object context) throws GenericException {
        // Before a request, an empty page shows the empty placeholder. A non-refresh item request
        // on a filled list appends a loading-more row, which onUITaskEnd_ removes.
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }
        if (mAdapter != null && mDataHelper.isItemListEmpty() && mDataHelper.isBrandListEmpty()) {
            showEmpty(R.drawable.jhs_home_list_empty);
        } else {
            boolean isRefresh = (context instanceof ReqContext && ((ReqContext) context).isRefresh);
            if (!mDataHelper.isItemListEmpty() && !isRefresh && requestType == OptionItemBusiness.GET_OPTION_ITEMS) {
                //add more
                mDataHelper.addLoadingMore();
            }
        }
        // The first home request on the default tab of the "all" category starts the network timer
        // ended in onSuccess_.
        if (requestType == OptionItemBusiness.GET_OPTION_ITEMS && !Home.isHomePageFirstRequestReturned() && isAllOption() && mPageIndex == SwitchHolder.getInstance().getTodayOptionDefaultIndex(0)) {
            JUTPerformance.utPerfBegin("JuHome", "networkTime_itemList");
        }
    }

    /**
     * NOTE基类方法，页面显示结束
     */
    @Override
    public void onUITaskEnd_(final int requestType, Object context) throws GenericException {
        // Runs after each request. For items, footers follow isFinished: when finished, the box
        // footer is added, plus a channel footer when no next batch is pending and the category is
        // not "all". When not finished, both footers are removed, e.g. after a refresh reopens
        // paging.
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }
        if (requestType == OptionItemBusiness.GET_OPTION_ITEMS) {
            if (isFinished) {
                final List footerList = new ArrayList<>();
                footerList.add(new BoxFooterItem(mBoxFlags, getArguments()));
                mDataHelper.dataMap.addData(HomeListDataHelper.KEY_DATA_BOX_FOOTER, footerList, true);
                mDataHelper.adapter.notifyDataSetChanged();
                final boolean allOption = isAllOption();
                if (mDataHelper.dataMap != null && mDataHelper.dataMap.isEmpty(new int[]{HomeListDataHelper.KEY_DATA_NEXTBATCH}) && !allOption) {
                    final List jutouList = new ArrayList<>();
                    jutouList.add(new FooterJutouItem(mCategoryName, allOption));
                    mDataHelper.dataMap.addData(HomeListDataHelper.KEY_DATA_FOOTER_JUTOU, jutouList, true);
                    mDataHelper.adapter.notifyDataSetChanged();
                }
            } else {
                if (mDataHelper.dataMap != null && !mDataHelper.dataMap.isEmpty(new int[]{HomeListDataHelper.KEY_DATA_BOX_FOOTER})) {
                    mDataHelper.dataMap.remove(HomeListDataHelper.KEY_DATA_BOX_FOOTER);
                    mDataHelper.adapter.notifyDataSetChanged();
                }
                if (mDataHelper.dataMap != null && !mDataHelper.dataMap.isEmpty(new int[]{HomeListDataHelper.KEY_DATA_FOOTER_JUTOU})) {
                    mDataHelper.dataMap.remove(HomeListDataHelper.KEY_DATA_FOOTER_JUTOU);
                    mDataHelper.adapter.notifyDataSetChanged();
                }
            }
            // 取消“加载更多”提示
            mDataHelper.removeLoadingMore();
            isLoading = false;
            if (mHomeRrefreshCallback != null) {
                mHomeRrefreshCallback.onHomeRefreshEnd();
            }
            // The first time the default "all" tab shows items, the home page is marked loaded and
            // the total timing ends.
            if (mAdapter != null && !mDataHelper.isItemListEmpty() && !Home.isHomePageLoaded() && isAllOption() && mPageIndex == SwitchHolder.getInstance().getTodayOptionDefaultIndex(0)) {
                Home.setHomePageLoaded(true);
                JUTPerformance.utPerfEnd("JuHome", "totalTime");
            }
        } else if (requestType == OptionBusiness.GET_OPTION_BRAND) {
            isLoadingBrand = false;
        }
        // Runs for both request types whenever items or brands are on screen.
        if (mAdapter != null && (!mDataHelper.isItemListEmpty() || !mDataHelper.isBrandListEmpty())) {
            dismissNoDataTip();
        }
    }

    public boolean isAllOption() {
        // Categories without data count as not "all".
        return mCategoryMO != null ? mCategoryMO.isAll : false;
    }

    /**
     * 添加动画
     */
    public void startAnimation(final HomeTabFragment.TabChangeInfo tabInfo) {
        // With content shown (or no helper), the list slides in: from the right when moving to a
        // higher tab index, otherwise from the left, each child delayed by 0.3 of the animation's
        // duration. With no content, the info is kept for onSuccess_.
        if (mList != null && (mDataHelper == null || !mDataHelper.isItemListEmpty() || !mDataHelper.isBrandListEmpty())) {
            mTabChangeInfo = null;
            final Context context = getContext();
            if (context != null && mList != null && !isDestroyed) {
                Animation anim = AnimationUtils.loadAnimation(context, tabInfo.toPosition > tabInfo.fromPosition ? R.anim.jhs_home_slide_in_right : R.anim.jhs_home_slide_in_left);
                LayoutAnimationController controller = new LayoutAnimationController(anim);
                controller.setDelay(0.3f);
                mList.setLayoutAnimation(controller);
                mList.startLayoutAnimation();
            }
        } else {
            mTabChangeInfo = tabInfo;
        }
    }

    /**
     * Flags carried with a request and checked again in the callbacks: isRefresh selects the
     * page-1 path and replace instead of append. isLoadByPullRefresh starts false and is set
     * directly by callers, as onHomeRefresh does.
     */
    public static class ReqContext {
        public boolean isRefresh = false;
        public boolean isLoadByPullRefresh = false;

        public ReqContext(boolean isRefresh, boolean isLoadByPullRefresh) {
            this.isRefresh = isRefresh;
        }
    }
}
