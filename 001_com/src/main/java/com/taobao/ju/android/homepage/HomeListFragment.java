/*
 * Shows one paged list of items for a home tab, with a pull-to-refresh header, a back-to-top
 * button, a scroll progress view and an optional brand section. onCreate reads the tab arguments,
 * onCreateView builds the views, and initData then either restores the state cached under
 * mPageIndex in ViewStateStore or starts loading. Item pages and the brand list are requested
 * through OptionListLoader, and the results come back in the onSuccess_, onError_, onException_,
 * onUIBefore_ and onUITaskEnd_ callbacks, which branch on request type 901 for items and 854 for
 * brands. The isLoading, isFinished, isLoadingBrand and isDestroyed flags are shared by the
 * request methods and these callbacks to stop duplicate or late work, and onDestroyView saves the
 * list state for the next view.
 */
package com.taobao.ju.android.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.option.get.Response;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;
import com.taobao.ju.android.common.model.optionItem.get.Request;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.android.common.widget.recycler.BaseRecycler;
import com.taobao.ju.android.homepage.widget.BackToTopImageView;
import com.taobao.ju.android.homepage.widget.LoadingTip;
import com.taobao.ju.android.homepage.widget.ScrollProgressView;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AnimaAdapter;
import unnamed.AnimaViewHolder;
import unnamed.AppResourceIds2;
import unnamed.BlockGroupHolder;
import unnamed.CategoryConverter;
import unnamed.EventRegistry;
import unnamed.EventTrackBuilder;
import unnamed.FooterMoreItem;
import unnamed.HomeDataController;
import unnamed.HomeRecyclerAdapter;
import unnamed.JuActionBar;
import unnamed.JuSdkManager;
import unnamed.LoaderFlags;
import unnamed.LoadingTipController;
import unnamed.LogUtil3;
import unnamed.MeasureReporter;
import unnamed.OptionListLoader;
import unnamed.PopupView2;
import unnamed.ServiceProvider;
import unnamed.ShoppingGuideController;
import unnamed.SparseListMap;
import unnamed.SwitchConfig;
import unnamed.TrackBuilder;
import unnamed.TrackHelper;
import unnamed.ViewStateStore;

/**
 * 首页子页面
 */
public class HomeListFragment extends JuFragment {

    /* View Variables */

    public PullRefreshLayout mRefreshLayout; // 下拉刷新控件
    /**
     * Inflated from the layout; the scroll and back-to-top code casts its layout manager to
     * LinearLayoutManager.
     */
    public BaseRecycler mList; // 列表
    public AnimaAdapter mAdapter;
    /**
     * Created in initViews around the adapter and the same SparseListMap, so it must exist before
     * initData or any callback touches the list data.
     */
    public HomeDataController mDataHelper = null; // 数据管理位置类
    public ScrollProgressView mScrollProgressView;
    public BackToTopImageView mBackToTopImg; // 回到顶部按钮
    /**
     * Injected from outside, so every use checks both the provider and the instance it returns for
     * null.
     */
    @ExternalInject
    public ServiceProvider<PopupView2> mWheelHelper;
    public LoadingTipController mLoadingTip;

    public ShoppingGuideController mShoppingGuideHelper;

    /**
     * Created in initData; besides sending requests it holds the page counter that loadList reads
     * and onSuccess_ advances or resets.
     */
    private OptionListLoader mBusinessManager = null; // 对应的Business类
    /**
     * Comes from the "optString" argument and is passed unchanged with every item request.
     */
    private String mOptString = "";
    /**
     * Position in the pager; it keys the cached ViewStateStore entry and is passed to the adapter,
     * the wheel helper and tracking.
     */
    private int mPageIndex = 0;
    /**
     * Compared with a fixed category constant to turn on the click tip, footer-more,
     * refresh-variant and measurement behaviour.
     */
    protected String mCategoryName = "";
    /**
     * Handed to the data controller's setHeader in initData.
     */
    private int mBoxFlags = 0;//title_box面板标识
    private CategoryMO mCategoryMO = null;
    /**
     * First brand derived from the category's children; while null, loadBrand never sends a
     * request.
     */
    private BrandModel mBrandModel = null;

    /**
     * Once true, non-refresh loadList calls and scroll-triggered loading stop; refresh requests
     * ignore it.
     */
    public boolean isFinished = false; // 加载结束标识
    public boolean isDestroyed = false; // 销毁标识
    /**
     * Set by loadList when a request is sent and cleared in onUITaskEnd_ for type 901 or in
     * onDestroyView, so only one item request runs at a time outside refreshes.
     */
    public boolean isLoading = false; // 请求标识
    /**
     * Set in loadBrand and cleared in onUITaskEnd_ for type 854 or in onDestroyView, so only one
     * brand request is in flight.
     */
    private boolean isLoadingBrand = false; // 底部品牌入口tab请求标识

    /**
     * Updated to the first visible position on each scroll and saved in onDestroyView for
     * restoring.
     */
    public int mListScrollPosition; // 列表滑动位置

    /**
     * While true, onSuccess_ does not show the footer-more again; resetFooterGoodsMore clears it
     * after a refresh.
     */
    public boolean mFooterGoodsMoreHasShownOnce = false; // 底部商品最新MORE是否展开过

    // 更多商品点击事件
    private FooterMoreItem.OnMoreClickListener mOnFooterGoodsMoreClick = new FooterMoreItem.OnMoreClickListener() {
        // Clears the footer-more state, then loads the next page as a non-refresh request flagged
        // isFooterGoodsMoreLoad, which makes onSuccess_ hide the progress view and footer after
        // appending.
        @Override
        public void onClick() {
            mDataHelper.setFooterMoreIdle();
            // 加载正常商品
            loadList(new RefreshRequest(false, true));
        }
    };

    public HomeListFragment() {
        // Registration happens at construction, before any view or argument is available.
        EventRegistry.register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        // Without arguments the defaults stay: empty option string, pager position 0, no category
        // and flags 0. getString returns null for a missing key, which the constant-first equals
        // checks tolerate.
        if (b != null) {
            mOptString = b.getString("optString");
            mPageIndex = b.getInt("positionInViewPager", 0);
            mCategoryName = b.getString("categoryName");
            mBoxFlags = b.getInt("extra_block_flags", 0);

            if (b.containsKey("BUNDLE_KEY_CATEGORY")) {
                mCategoryMO = (CategoryMO) b.getSerializable("BUNDLE_KEY_CATEGORY");

                if (mCategoryMO != null) {
                    // Only the first brand of the converted children is kept; its code is what
                    // loadBrand sends.
                    ArrayList<BrandModel> brandList = CategoryConverter.toBrandListFromCategories(mCategoryMO.children);
                    if (brandList != null && !brandList.isEmpty()) {
                        mBrandModel = brandList.get(0);
                    }
                }
            }
        }
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar juActionBar) {

    }

    /* Lifecycle Events */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(AppResourceIds2.LayoutRes2.jhs_home_fragment_list, container, false);

        // initViews must run first, since initData uses mDataHelper, mList and mScrollProgressView
        // created there.
        initViews(view);
        initData();
        return view;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // loadList() here is a non-refresh call, so it does nothing while a request is in flight
        // or after isFinished is set.
        loadList();
        loadBrand();
    }

    /* Main Methods */

    private void initViews(View view) {

        Context context = getActivity();
        // 列表，设置相关组件及事件
        mList = (BaseRecycler) view.findViewById(AppResourceIds2.IdRes.jhs_home_listview);

        mList.setHasFixedSize(true);
        mAdapter = new HomeRecyclerAdapter(context, mPageIndex, mCategoryName);
        mList.setAdapter(mAdapter);

        // One map instance is shared by the adapter and the data controller, so changes made
        // through the controller are what the adapter renders.
        SparseListMap data = new SparseListMap();
        mAdapter.setDataMap(data);

        // 实例化列表数据控制器
        mDataHelper = new HomeDataController(mAdapter, data);

        // 实例化下拉刷新组件
        mRefreshLayout = (PullRefreshLayout) view.findViewById(AppResourceIds2.IdRes.jhs_home_pulltorefresh_lv);
        mRefreshLayout.setHeaderSource(1);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marked as pull-to-refresh so onSuccess_ and loadList can tell it apart; if
                // refreshData returns false (view destroyed) the spinner is stopped here, because
                // otherwise only onUITaskEnd_ stops it.
                RefreshRequest reqContext = new RefreshRequest(true, false);
                reqContext.isPullToRefresh = true;
                if (!refreshData(reqContext)) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });

        mLoadingTip = new LoadingTipController(getActivity(), (LoadingTip) view.findViewById(AppResourceIds2.IdRes.jhs_home_loadingtip));

        mList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // mBackToTopImg and mScrollProgressView are assigned further down in initViews;
                // scroll events only arrive after that, so both are set by then.
                mBackToTopImg.onScrollStateChanged(recyclerView, mDataHelper.getItemCount(), newState, mAdapter);
                mScrollProgressView.onScrollStateChanged(recyclerView, newState);

                if (mShoppingGuideHelper != null) {
                    mShoppingGuideHelper.showGuide();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Assumes a LinearLayoutManager; another manager type would throw here on every
                // scroll.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 加载更多
                final int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
                final int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
                final int totalItemCount = linearLayoutManager.getItemCount();

                mListScrollPosition = firstVisibleItemPos;

                // 滚动时，判断显示或者隐藏
                mBackToTopImg.onScrolled(recyclerView, dx, dy);
                mScrollProgressView.onScrolled(recyclerView, mDataHelper.getItemCount(), dx, dy, mAdapter, mCategoryName, mFooterGoodsMoreHasShownOnce);

                // 全部商品显示 底部滑动停止提示
                if ("\u5168\u90e8".equals(mCategoryName)) {
                    // For the fixed category, once the first visible index reaches 25 the click
                    // tip is shown on every further scroll event.
                    if (firstVisibleItemPos >= 25) {
                        if (mLoadingTip != null) {
                            mLoadingTip.showClickTip();
                        }
                    }
                }

                // The wheel helper only gets scroll events while its own isScrollEnabled returns
                // true.
                if (mWheelHelper != null && mWheelHelper.get() != null && mWheelHelper.get().isScrollEnabled()) {
                    mWheelHelper.get().onScrolled(recyclerView, mDataHelper.getItemCount(), dx, dy);
                }

                // Load-more runs only when no request is in flight, more pages remain and the
                // footer exists.
                if (!isLoading && !isFinished && mDataHelper.hasFooter()) {
                    // 这里要根据RecyclerView的列表布局规则来得到最后一项的索引，已经总数
                    if (lastVisibleItemPos + 5 >= totalItemCount && lastVisibleItemPos - firstVisibleItemPos != totalItemCount) {
                        loadList();
                    }
                }
            }
        });// end-setOnScrollListener

        // 返回顶部按钮及事件
        mBackToTopImg = (BackToTopImageView) view.findViewById(AppResourceIds2.IdRes.jhs_home_back_img);
        if (null != mBackToTopImg) {
            mBackToTopImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mList) {
                        backToTop();
                        // Reset so the state saved in onDestroyView restores at the top.
                        mListScrollPosition = 0;
                    }
                    // The tap is tracked even when mList is null and no scroll happened.
                    TrackHelper.trackViewClick(mBackToTopImg, TrackBuilder.create(getActivity(), UTCtrlParam.FLOAT_VIEW_NOT_JUMP).put(ParamType.PARAM_TITLE.name, "toTop"), true);
                }
            });
        }

        mScrollProgressView = (ScrollProgressView) view.findViewById(AppResourceIds2.IdRes.jhs_home_scroll_progress_view);

        // The wheel helper gets the list and root view with an empty listener.
        if (mWheelHelper != null && mWheelHelper.get() != null) {
            mWheelHelper.get().init(getActivity(), mList, mCategoryName, mPageIndex, view, new PopupView2.PopupListener() {
            });
        }
        // 首页引导
        mShoppingGuideHelper = new ShoppingGuideController(getActivity(), view);
    }

    /**
     * Jumps to position 4 first when more than 4 items exist and the first visible is past 4, so
     * the smooth scroll only animates a few rows; for example, first visible 30 jumps to 4, then
     * animates to 0. Any exception is reported to tracking instead of thrown.
     */
    public void backToTop() {
        try {
            int itemCount = 0;
            if (mAdapter != null) {
                itemCount = mAdapter.getItemCount();
            }

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mList.getLayoutManager();
            final int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();

            if (itemCount > 4) {
                if (firstVisibleItemPos > 4) {
                    mList.scrollToPosition(4);
                }
            }
            mList.smoothScrollToPosition(0);
            // 底部的面板组件，隐藏
            if (mWheelHelper != null && mWheelHelper.get() != null) {
                mWheelHelper.get().onBackToTop();
            }
            // 顶部的回到顶部按钮，隐藏
            mBackToTopImg.hideWithAnimation(false);
            // 滚动进度条也隐藏
            mScrollProgressView.hide();
        } catch (Exception exception) {
            // 把异常主动传递给UT
            TrackHelper.trackExt(EventTrackBuilder.create(UTCtrlParam.EXT_BACK_TO_TOP));
        }
    }

    private void initData() {
        // Flags are reset because the same fragment instance can build a new view after
        // onDestroyView set isDestroyed to true.
        isDestroyed = false;
        isLoadingBrand = false;
        isLoading = false;
        isFinished = false;

        // 实例化对应的Business类
        mBusinessManager = new OptionListLoader(getActivity(), this);

        // Restores the data map, flags, progress total, scroll position and page counter saved by
        // onDestroyView under the same field names.
        ViewStateStore.ViewState cacheSate = ViewStateStore.getState(mPageIndex);
        if (cacheSate != null && cacheSate.dataMap != null) {
            mDataHelper.setGoodsList(cacheSate.dataMap);
            isFinished = cacheSate.hasMore;
            mFooterGoodsMoreHasShownOnce = cacheSate.loading;
            mScrollProgressView.topNPageTotal = cacheSate.total;
            mList.getLayoutManager().scrollToPosition(cacheSate.position);
            // Restoring the page counter makes the next loadList continue after the cached pages
            // instead of repeating page 1.
            mBusinessManager.setPage(cacheSate.count);
            // With cached goods a further page is requested; loadList returns without sending when
            // isFinished was restored as true.
            if (mDataHelper.hasGoods()) {
                loadList();
            }
        } else {
            // 请求列表数据
            loadList();
        }
        // 设置panel
        if (mDataHelper.hasHeader()) {
            // The header gets the box flags and the raw fragment arguments.
            mDataHelper.setHeader(mBoxFlags, getArguments());
        }

        // 是否显示底部Brand
        if (!mDataHelper.hasBrand()) {
            mDataHelper.rebindBrandMore();
        } else {
            // 请求品牌数据
            loadBrand();
        }

        // 设置底部商品MORE的点击事件
        mDataHelper.setFooterMoreListener(mOnFooterGoodsMoreClick);
        // One full notify makes the restored data, header and brand changes visible together.
        mAdapter.notifyDataSetChanged();
    }

    public void autoRefresh() {
        // Scrolls to the top before starting the refresh layout's own auto-refresh.
        if (null != mList) {
            backToTop();
            mListScrollPosition = 0;
        }

        if (null != mRefreshLayout) {
            mRefreshLayout.autoRefresh();
        }
    }

    public boolean refreshData() {
        // A null context makes refreshData build a plain page-1 refresh request.
        return refreshData(null);
    }

    /**
     * Reloads brands, sends the "today_list_refresh" broadcast limited to this app's package by
     * setPackage, then reloads page 1. The result is loadList's, which for refresh requests is
     * false only after the view was destroyed.
     */
    public boolean refreshData(RefreshRequest reqContext) {
        // 请求品牌数据
        loadBrand();
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent("today_list_refresh");
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        }
        // 清空显示的商品数据，重新取第一页
        return loadList(reqContext == null ? new RefreshRequest(true, false) : reqContext);
    }

    /** 双击，回退到顶部，刷新数据 **/
    public void doubleTab2RefreshData() {
        // Marked as a double tap, so loadList skips invalidateBlocks and may use the refresh
        // variant.
        RefreshRequest req = new RefreshRequest(true, false);
        req.isDoubleTab = true;
        if (refreshData(req)) {
            if (null != mList) {
                // 滑动至商品列表首行
                int position = mDataHelper.getItemCount();
                final RecyclerView.LayoutManager lm = mList.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
                } else {
                    lm.scrollToPosition(position);
                }
                // 刷新按钮loading 并隐藏点击刷新
                if (mLoadingTip != null) {
                    // For the fixed category, onSuccess_ later shows success on this tip and
                    // onError_ hides its loading.
                    mLoadingTip.showLoading();
                    mLoadingTip.hideClickTip();
                }
            }

        }
    }

    /**
     * 重置Footer数据
     */
    private void resetFooterGoodsMore() {
        // 底部商品最新补充
        if ("\u5168\u90e8".equals(mCategoryName)) {
            // Footer-more and brand title are hidden only for the fixed category; the flag below
            // is cleared for every category so the footer can show again.
            mDataHelper.hideFooterMore();
            mDataHelper.hideBrandTitle();
        }
        mFooterGoodsMoreHasShownOnce = false;
    }

    /**
     * 展示品牌数量限制
     *
     * @return
     */
    private int getBrandListFirstShowSize() {
        // Uses the category's viewBrandNum unless it is 0, else 5; for example 8 gives 8, 0 gives
        // 5, and a negative value is returned as is.
        if (mCategoryMO != null && mCategoryMO.extend != null) {
            int viewBrandNum = mCategoryMO.extend.viewBrandNum;
            if (viewBrandNum != 0) {
                return viewBrandNum;
            }
        }
        return 5;
    }

    /**
     * 底部查看更多文本
     *
     * @return
     */
    private String getShowMoreText() {
        // Falls back to a built-in text when the category has no non-empty moreText.
        return (mCategoryMO != null && mCategoryMO.extend != null && !TextUtils.isEmpty(mCategoryMO.extend.moreText)) ? mCategoryMO.extend.moreText : "\u67e5\u770b\u66f4\u591a\u5546\u54c1";
    }

    /**
     * 加载商品数据
     */
    public boolean loadList() {
        // A non-refresh request that is not a footer-more load: it asks for the loader's current
        // page.
        return loadList(new RefreshRequest(false, false));
    }

    /**
     * 加载商品数据@parma reqContext: 因为请求返回后才执行刷新列表，所以添加上下文，判断请求结束后走刷新页面的逻辑
     */
    public boolean loadList(RefreshRequest context) {
        // Returns true only when a request was sent: never after destroy, always for refreshes,
        // and for other loads only when idle and not finished.
        boolean result = false;
        if (isDestroyed) {
            // 已销毁
        } else if (context.isRefresh) {
            isLoading = true;
            result = true;
            if (!context.isDoubleTab) {
                // Non-double-tap refreshes first pass this fragment to the active block holders.
                invalidateBlocks();
            }
            // The refresh variant is used only for the fixed category, with the SDK's
            // tabClickRefreshEnabled set, and for double-tap or pull triggers.
            if ("\u5168\u90e8".equals(mCategoryName) && JuSdkManager.getInstance().tabClickRefreshEnabled && (context.isDoubleTab || context.isPullToRefresh)) {
                mBusinessManager.loadItemsRefresh(Request.OptionItemType.Today.getplatformId(),
                        mOptString, 1, true, context, this);
            } else {
                mBusinessManager.loadItems(Request.OptionItemType.Today.getplatformId(),
                        mOptString, 1, context, this);
            }
        } else if (!isLoading && !isFinished) {
            isLoading = true;
            result = true;

            // The page is 2 after a refresh success, advanced by nextPage after each appended
            // page, or restored from the cache.
            final int page = mBusinessManager.getPage();
            mBusinessManager.loadItems(Request.OptionItemType.Today.getplatformId(),
                    mOptString, page, context, this);
        }
        return result;
    }

    public void invalidateBlocks() {
        // 将此fragment回传给子block
        List<AnimaViewHolder> holders = mAdapter.getActiveHolders();
        if (holders != null) {
            for (final AnimaViewHolder holder : holders) {
                if (holder instanceof BlockGroupHolder) {
                    ((BlockGroupHolder) holder).dispatchFragment(this);
                }
            }
        }
    }

    /**
     * 加载品牌数据
     */
    private void loadBrand() {
        // Skipped while a brand request is pending, after destroy, or when no brand was derived in
        // onCreate.
        if (!isLoadingBrand && !isDestroyed && mBrandModel != null) {
            isLoadingBrand = true;
            // 发送底部品牌请求
            mBusinessManager.loadBrands(mBrandModel.code, this);
        }
    }


    /* Overrides Methods */

    @Override
    public void onResume() {
        super.onResume();

        if (null != mAdapter) {
            mAdapter.pauseAll();
        }

        // Lifecycle calls are forwarded to the wheel helper only when the provider and its
        // instance exist.
        if (mWheelHelper != null && mWheelHelper.get() != null) {
            mWheelHelper.get().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != mAdapter) {
            mAdapter.startAll();
        }

        if (mWheelHelper != null && mWheelHelper.get() != null) {
            mWheelHelper.get().onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (null != mAdapter) {
            mAdapter.resumeAll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // With isDestroyed set, late callbacks return early and new loads are refused; isLoading
        // and isLoadingBrand are cleared so a recreated view can load at once.
        isDestroyed = true;
        isLoading = false;
        isLoadingBrand = false;

        if (null != mAdapter) {
            mAdapter.releaseAll();
        }

        // 组件销毁
        if (mWheelHelper != null && mWheelHelper.get() != null) {
            mWheelHelper.get().onDestroy();
        }

        // 清空滚动监听
        mList.setOnScrollListener(null);

        // Snapshot keyed by mPageIndex; initData reads the same fields back when the view is
        // recreated.
        ViewStateStore.ViewState state = new ViewStateStore.ViewState();
        state.dataMap = mDataHelper.getDataMap();
        state.count = mBusinessManager.getPage();
        state.position = mListScrollPosition;
        state.hasMore = isFinished;
        state.loading = mFooterGoodsMoreHasShownOnce;
        state.total = mScrollProgressView.topNPageTotal;

        // Unbound after the data map was captured; initData binds the footer listener again.
        mDataHelper.unbindBrandMore();
        mDataHelper.unbindFooterMore();

        ViewStateStore.putState(mPageIndex, state);
        // Cleared after saving so the live flag starts false; initData restores the saved value.
        isFinished = false;
    }

    @Override
    protected void onSuccess_(int requestType, MtopResponse response, BaseOutDo responseData, Object reqContext) throws GenericException {

        Activity context = getActivity();
        // Responses that arrive after the activity or view is gone are dropped.
        if (context == null || context.isFinishing() || isDestroyed) {
            return;
        }

        // Item page response, read as a ModelResponse.
        if (requestType == 901) {
            // 清除已埋点数据
            TrackHelper.clearViewed();
            // 取出request请求回来的response，数据塞到Mo类里面
            ModelResponse modelResponse = (ModelResponse) responseData.getData();

            int totalPage = 0; // 总页数
            List<JuItemSummary> ret = null;
            JTrackParams trackParams = null;

            if (null != modelResponse) {
                ret = modelResponse.model;
                totalPage = modelResponse.totalPage;
                trackParams = modelResponse.trackParams;
            }

            // All items of one page share a single params object holding the page key built from
            // currentPage and pageSize plus the response's track params.
            if (null != ret && !ret.isEmpty()) {
                JTrackParams transientTrackParams = new JTrackParams();
                transientTrackParams.put(ParamType.PARAM_PAGER.name, TrackHelper.buildPageLimitKey(modelResponse.currentPage, modelResponse.pageSize));
                transientTrackParams.putAll(trackParams);
                for (final JuItemSummary item : ret) {
                    item.transientTrackParams = transientTrackParams;
                }
                JuItemSummary.setAllTrackParams(ret, trackParams);

                // 刷新设置goods并清空数据
                if (reqContext instanceof RefreshRequest && ((RefreshRequest) reqContext).isRefresh) {
                    mDataHelper.setGoodsList(ret, true);
                    resetFooterGoodsMore();
                    // 最后一页
                    isFinished = totalPage == 1;
                    mBusinessManager.setPage(2);
                } else {
                    // Checked before nextPage: at page 3 with totalPage 3 the list is finished;
                    // totalPage 0 never finishes by this rule.
                    isFinished = mBusinessManager.getPage() >= totalPage && totalPage > 0;
                    mDataHelper.setGoodsList(ret, false, isFinished);
                    mBusinessManager.nextPage();
                }

                if ("\u5168\u90e8".equals(mCategoryName)) {
                    // 下拉或双击触发的刷新要对加载更多按钮的状态做出改变
                    if (reqContext instanceof RefreshRequest
                            && (((RefreshRequest) reqContext).isRefresh && ((RefreshRequest) reqContext).isPullToRefresh || ((RefreshRequest) reqContext).isDoubleTab)) {
                        if (null != mLoadingTip) {
                            mLoadingTip.showLoadingSuccess();
                        }
                    }

                    // 缓存数据
                    if (modelResponse.currentPage == 1) {
                        JuSdkManager.init(getActivity()).setCurrentItem(ret.get(0));
                        LoaderFlags.isRefreshing = true;
                        //刷新网络请求结束
                        MeasureReporter.endMeasure("JuHome", "networkTime_itemList");
                    }
                    // 判断是否需要显示底部商品更多数据
                    if (null != modelResponse.extend && modelResponse.extend.topNpageTotal > 0) {
                        mScrollProgressView.topNPageTotal = modelResponse.extend.topNpageTotal; // 设置滚动进度条最后一页可加载的商品数

                        int goodsNum = mDataHelper.getGoodsCount(); // 当前展示商品数
                        if (goodsNum >= modelResponse.extend.topNpageTotal) {
                            if (!mFooterGoodsMoreHasShownOnce) {
                                mScrollProgressView.topNPageTotal = goodsNum;
                                showFooter();
                            }
                        }
                    } else {
                        mScrollProgressView.topNPageTotal = 0;
                    }

                    // 展示底部商品，隐藏滚动进度条
                    if (reqContext instanceof RefreshRequest && ((RefreshRequest) reqContext).isFooterGoodsMoreLoad) {
                        mScrollProgressView.hide();
                        mDataHelper.hideFooterMore();
                        mDataHelper.hideBrandTitle();
                        mFooterGoodsMoreHasShownOnce = true;
                    }
                }

            } else {
                // An empty page ends loading only when there are no goods at all; an empty page on
                // top of an existing list leaves isFinished false.
                isFinished = !mDataHelper.hasGoods();
            }

            MeasureReporter.recordPoint(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.ITEMLIST_DATA.getValue());

        } else if (requestType == 854) {
            // 取出request请求回来的response，数据塞到Mo类里面
            ArrayList<BrandModel> ret = CategoryConverter.toBrandList((ArrayList) responseData.getData());

            // The brand list is passed on only when the converted list is non-empty.
            if (ret != null && ret.size() > 0) {
                if (responseData instanceof Response) {
                    BrandModel.setAllTrackParams(ret, ((Response) responseData).getTrackParams());
                }
                mDataHelper.setBrandList(ret, getBrandListFirstShowSize(), mBrandModel);
            }

            // 加载曝光
            TrackBuilder builder = TrackBuilder.create(UTCtrlParam.JRT_LIST_BRAND_LOAD)
                    .put(ParamType.PARAM_PAGER.name, 1).put(ParamType.PARAM_PAGER_POS.name, mPageIndex).put(ParamType.PARAM_TITLE.name, mCategoryName)
                    .putAll(JTrackParams.getExposeParams(((Response) responseData).getTrackParams()));
            TrackHelper.trackViewClick(mList, builder, true);
            LogUtil3.logDebug("track", "load : " + builder);

            MeasureReporter.recordPoint(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BRANDLIST_DATA.getValue());

        }
    }

    @Override
    protected void onError_(int requestType, MtopResponse response, Object reqContext) throws GenericException {
        Activity context = getActivity();
        // Errors arriving after the activity or view is gone are ignored.
        if (context == null || context.isFinishing() || isDestroyed)
            return;
        if (requestType == 901) {
            MeasureReporter.recordError(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.ITEMLIST_DATA.getValue(), JUTPermanceParam.ERROR_30004.getValue(), JUTPermanceParam.ERROR_30004_MSG.getValue());
            // The footer-more is put into its loading state on every item error.
            mDataHelper.setFooterMoreLoading();
            // A locked API shows the traffic limit view; otherwise an error view is shown only
            // when the adapter is null or both goods and brand exist.
            if (null != response && response.isApiLockedResult()) {
                showTrafficLimit();
            } else if (mAdapter == null || ((mDataHelper.hasGoods()) && (mDataHelper.hasBrand()))) {
                if (null != response && response.isNetworkError()) {
                    showNoNetwork();
                } else {
                    showLoadingTimeout();
                }
            }
            // 全部tab刷新失败时，需要对加载更多按钮的状态做出改变
            if ("\u5168\u90e8".equals(mCategoryName) && (reqContext instanceof RefreshRequest) && ((RefreshRequest) reqContext).isRefresh) {
                if (null != mLoadingTip) {
                    mLoadingTip.hideLoading();
                }
            }
        }
        // Brand errors are only recorded; nothing on screen changes here.
        if (requestType == 854) {
            MeasureReporter.recordError(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BRANDLIST_DATA.getValue(), JUTPermanceParam.ERROR_30031.getValue(), JUTPermanceParam.ERROR_30031_MSG.getValue());
        }
    }

    @Override
    protected void onException_(int requestType, Object object, GenericException exception) {

        Activity context = getActivity();
        if (context == null || context.isFinishing() || isDestroyed)
            return;

        if (requestType == 901) {
            mDataHelper.setFooterMoreLoading();
            // Same display rule as onError_, but every item exception shows the no-network view.
            if (mAdapter == null || ((mDataHelper.hasGoods()) && (mDataHelper.hasBrand()))) {
                showNoNetwork();
            }
        }
    }

    @Override
    protected void onUIBefore_(int requestType, Object reqContext) throws GenericException {

        Activity context = getActivity();
        if (context == null || context.isFinishing() || isDestroyed)
            return;
        // Loading is shown only when goods and brand both exist; otherwise a non-refresh item
        // request with no goods shows the brand-more instead.
        if (mAdapter != null && (mDataHelper.hasGoods()) && (mDataHelper.hasBrand())) {
            showLoading();
        } else {
            boolean isRefresh = false;
            if (reqContext instanceof RefreshRequest && ((RefreshRequest) reqContext).isRefresh) {
                isRefresh = true;
            }
            if (!mDataHelper.hasGoods() && !isRefresh) {
                if (requestType == 901) {
                    mDataHelper.showBrandMore();
                }
            }
        }
        //网络请求开始
        if (requestType == 901 && !LoaderFlags.isRefreshing && "\u5168\u90e8".equals(mCategoryName) && mPageIndex == SwitchConfig.getInstance().getTodayOptionIndex(0)) {
            MeasureReporter.startMeasure("JuHome", "networkTime_itemList");
        }
    }

    @Override
    public void onUITaskEnd_(int requestType, Object reqContext) throws GenericException {
        Activity context = getActivity();
        if (context == null || context.isFinishing() || isDestroyed)
            return;

        if (requestType == 901) {
            // The brand title stays hidden while more pages remain and a footer exists; otherwise
            // the category name is set.
            if (!isFinished && mDataHelper.hasFooter()) {
                mDataHelper.hideBrandTitle();
            } else {
                mDataHelper.setCategoryName(mCategoryName);
            }

            // 隐藏loading
            mDataHelper.hideBrandMore();

            // Clearing isLoading here is what allows the next scroll-triggered loadList.
            isLoading = false;

            // Stops the pull-to-refresh spinner for item requests whatever started them.
            mRefreshLayout.setRefreshing(false);

            // The total measure ends once per process, guarded by LoaderFlags.isPrefetched.
            if (mAdapter != null && !mDataHelper.hasGoods() && !LoaderFlags.isPrefetched && "\u5168\u90e8".equals(mCategoryName) && mPageIndex == SwitchConfig.getInstance().getTodayOptionIndex(0)) {
                LoaderFlags.isPrefetched = true;
                //全部的生命周期结束
                MeasureReporter.endMeasure("JuHome", "totalTime");
            }
        } else if (requestType == 854) {
            // Clearing the flag lets the next loadBrand send again.
            isLoadingBrand = false;
        }

        // Runs for both request types.
        if (null != mAdapter && (!mDataHelper.hasGoods() || !(mDataHelper.hasBrand()))) {
            dismissNoDataTip();
        }
    }

    private void showFooter() {
        // Uses the category's show-more text or the built-in fallback.
        mDataHelper.showFooterMore(mOnFooterGoodsMoreClick, getShowMoreText());
        mDataHelper.setCategoryName(mCategoryName);
    }

    /**
     * Passed as the request context through the loader and back into every callback, so each one
     * can tell what started the request. The constructor sets isRefresh and isFooterGoodsMoreLoad;
     * callers set isDoubleTab and isPullToRefresh afterwards.
     */
    public static class RefreshRequest {
        public boolean isRefresh = false;
        public boolean isDoubleTab = false; // 双击被触发刷新
        public boolean isPullToRefresh = false; // 下拉触发刷新
        public boolean isFooterGoodsMoreLoad = false; // 商品尾部更多加载

        public RefreshRequest(boolean isRefresh, boolean isLoadDataByClickFooterGoodsMore) {
            this.isRefresh = isRefresh;
            this.isFooterGoodsMoreLoad = isLoadDataByClickFooterGoodsMore;
        }
    }
}
