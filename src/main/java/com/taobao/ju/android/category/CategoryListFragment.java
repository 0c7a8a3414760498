/*
 * Shows one category tab as a pull-to-refresh recycler list of items, brands and boxes, and loads
 * further item pages as the user scrolls near the end. Fragment arguments supply the option
 * string, the tab position, the category and the box flags. initViews wires an adapter and a
 * CategoryDataManager to one shared RecyclerDataMap. initData either restores a snapshot from
 * CategoryListStateCache or starts loading; requests go through CategoryPageLoader with this
 * fragment as the callback target. The onUIBefore_, onSuccess_, onError_/onException_ and
 * onUITaskEnd_ hooks update the data manager and the isLoading, isFinished and isLoadingBrand
 * flags. onDestroyView saves a snapshot back to the cache and sets isDestroyed, after which new
 * loads are refused and late callbacks are ignored.
 */
package com.taobao.ju.android.category;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.category.netmodel.model.item.ModelResponse;
import com.taobao.ju.android.category.util.CategoryPageLoader;
import com.taobao.ju.android.category.viewholder.BoxViewHolder;
import com.taobao.ju.android.category.widget.BackToTopImageView;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.ModelTranslator;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.option.get.Response;
import com.taobao.ju.android.common.model.optionItem.get.Request;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.android.common.widget.recycler.BaseRecycler;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;
import com.taobao.ju.android.common.widget.recycler.HomeRefreshListener;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.viewholder.BrandMoreViewHolder;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.tao.purchase.inject.InjectEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CategoryListFragment extends JuFragment implements HomeRefreshListener {

    private CategoryDataManager mDataManager;
    private CategoryPageLoader mPageLoader;

    private String mOptString;
    /**
     * One-based tab number. It is the cache key for CategoryListStateCache, the pager position in
     * brand tracking and the id string given to the data manager.
     */
    private int mPageIndex;
    private String mCategoryName;
    private int mBoxFlags;
    private CategoryMO mCategoryMO;
    private BrandModel mBrandModel;

    PullRefreshLayout mRefreshLayout;
    HomeRefreshCallBack mHomeRrefreshCallback;
    BackToTopImageView mBackToTopImg;
    BaseRecycler mList;
    private BaseRecyclerAdapter mAdapter;
    /**
     * First visible adapter position, kept up to date by the scroll listener and saved into the
     * cache snapshot in onDestroyView.
     */
    int mListScrollPosition;

    /**
     * True once the last item page has arrived. It blocks scroll-triggered paging and makes
     * onUITaskEnd_ add the footers instead of removing them.
     */
    boolean isFinished;
    public boolean isDestroyed;
    /**
     * Read by the scroll listener to stop automatic paging, and carried through the state cache.
     */
    public boolean isAutoLoadPaused;
    /**
     * Guards against overlapping page requests: set in loadList and cleared in onUITaskEnd_ for
     * the item API, or in onDestroyView.
     */
    boolean isLoading;
    private boolean isLoadingBrand;

    /**
     * Registered for APPTHEME changes in onCreate and unregistered in onDestroy, so it lives as
     * long as the fragment rather than the view.
     */
    MiscDataChangedListener mMiscDataChangedListener = new ListThemeChangeListener(this);

    {
        // Field defaults are reset here, before any constructor body runs; InjectEngine.inject
        // then runs last, so anything it sets is not overwritten by these defaults.
        mDataManager = null;
        mPageLoader = null;

        mOptString = "";
        mPageIndex = 0;
        mCategoryName = "";
        mBoxFlags = 0;
        mCategoryMO = null;
        mBrandModel = null;

        isFinished = false;
        isDestroyed = false;
        isAutoLoadPaused = false;
        isLoading = false;
        isLoadingBrand = false;

        InjectEngine.inject(this);
    }

    public CategoryListFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiscDataUtil.registerMiscDataChangedListener(MiscType.APPTHEME, mMiscDataChangedListener);

        Bundle args = getArguments();
        if (args != null) {
            mOptString = args.getString("optString");
            mPageIndex = args.getInt("positionInViewPager", 0);
            // The pager position is zero-based, so the third tab (position 2) becomes page index
            // 3.
            mPageIndex++;
            mCategoryName = args.getString("categoryName");
            mBoxFlags = args.getInt("extra_block_flags", 0);

            if (args.containsKey("BUNDLE_KEY_CATEGORY")) {
                mCategoryMO = (CategoryMO) args.getSerializable("BUNDLE_KEY_CATEGORY");

                if (mCategoryMO != null) {
                    // Only the first brand translated from the category's children is kept. Its
                    // code is what loadBrand requests; with no children mBrandModel stays null and
                    // loadBrand does nothing.
                    List<BrandModel> brands = ModelTranslator.translateCategoryToBrand(mCategoryMO.children);
                    if (brands != null && !brands.isEmpty()) {
                        mBrandModel = brands.get(0);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.APPTHEME, mMiscDataChangedListener);
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBar) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jhs_category_fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initData, because the loads started there may need to show the no-network or
        // timeout page in this container.
        setErrorPageContainerId(R.id.jhs_home_list_no_network);
        initViews(view);
        initData();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retries reload both the item list and the brand row, since either may have failed.
        loadList();
        loadBrand();
    }

    private void initViews(View view) {
        final FragmentActivity activity = getActivity();

        mList = (BaseRecycler) view.findViewById(R.id.jhs_home_listview);
        mList.setHasFixedSize(true);

        // The adapter must exist before updateListTheme runs, or the theme colours are applied
        // only to the list background.
        mAdapter = new CategoryListAdaper(activity, mPageIndex, mCategoryName);
        mList.setAdapter(mAdapter);
        updateListTheme();

        RecyclerDataMap dataMap = new RecyclerDataMap();
        mAdapter.setDataMap(dataMap);

        // The data manager writes into the same RecyclerDataMap instance the adapter reads, so its
        // changes show up on the next adapter notification.
        mDataManager = new CategoryDataManager(mAdapter, dataMap, "" + mPageIndex, mCategoryName, "jfl");

        mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.jhs_home_pulltorefresh_lv);
        mRefreshLayout.setHeaderSource(1);
        mRefreshLayout.setOnRefreshListener(new ListRefreshListener(this));

        if (mRefreshLayout != null) {
            // Default end-of-refresh callback; onHomeRefresh replaces it with the caller's
            // callback.
            mHomeRrefreshCallback = new HomeRefreshEndCallback(this);
        }

        mList.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Assumes the list uses a LinearLayoutManager; any other manager would fail this
                // cast.
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = lm.findFirstVisibleItemPosition();
                int last = lm.findLastVisibleItemPosition();
                int itemCount = lm.getItemCount();

                mListScrollPosition = first;
                mBackToTopImg.onScrolled(recyclerView, dx, dy);

                // Prefetch trigger: with 40 items and the last visible position at 35, 35 + 5 >=
                // 40, so the next page is requested five rows before the end, provided nothing is
                // loading, more pages exist and auto-load is not paused.
                if (!isLoading && !isFinished && last + 5 >= itemCount && (last - first) != itemCount && !isAutoLoadPaused) {
                    loadList();
                }
            }
        });

        mBackToTopImg = (BackToTopImageView) view.findViewById(R.id.jhs_home_back_img);
        if (mBackToTopImg != null) {
            mBackToTopImg.setOnClickListener(new BackToTopClickListener(this));
        }
    }

    final void updateListTheme() {

        // Reads the "jfl" entry of the app theme. Each colour starts as "0", which fails the
        // length > 1 test below, so a missing theme leaves the list background unchanged.
        Map<String, JSONObject> data = (Map) MiscDataUtil.getThemeData();
        JSONObject jfltheme = null;

        String categoryListBgColor = "0";
        String brandMoreBgColor = "0";
        String brandMoreTextColor = "0";

        if (data != null && data.containsKey("jfl")) {
            jfltheme = data.get("jfl");
            if (jfltheme != null) {
                categoryListBgColor = jfltheme.getString("categoryListBgColor");
                brandMoreTextColor = jfltheme.getString("brandMoreTextColor");
                brandMoreBgColor = jfltheme.getString("brandMoreBgColor");
            }
        }

        try {
            // A missing theme key gives null, which TextUtils.isEmpty rejects. Parse errors are
            // swallowed, so a bad colour string simply keeps the current background.
            if (mList != null && !TextUtils.isEmpty(categoryListBgColor) && categoryListBgColor.length() > 1) {
                mList.setBackgroundColor(Color.parseColor(categoryListBgColor));
            }
        } catch (Exception e) {
        }

        if (mAdapter != null) {
            boolean isBrandMoreBgOk = !TextUtils.isEmpty(brandMoreBgColor) && brandMoreBgColor.length() > 1;
            boolean isBrandMoreTextOk = !TextUtils.isEmpty(brandMoreTextColor) && brandMoreTextColor.length() > 1;

            // Only view holders the adapter currently tracks are recoloured.
            List<BaseViewHolder> holders = mAdapter.getViewHoldes();
            if (holders != null) {
                for (BaseViewHolder holder : holders) {
                    if (holder instanceof BrandMoreViewHolder) {
                        if (isBrandMoreBgOk) {
                            try {
                                ((BrandMoreViewHolder) holder).updateBgColor(Color.parseColor(brandMoreBgColor));
                            } catch (Exception e) {
                            }
                        } else {
                            ((BrandMoreViewHolder) holder).updateBgColor(0xFFE61414);
                        }

                        if (isBrandMoreTextOk) {
                            try {
                                ((BrandMoreViewHolder) holder).updateTextColor(Color.parseColor(brandMoreTextColor));
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
    }

    public void backToTop() {
        try {
            mList.scrollToPosition(0);
            mBackToTopImg.hide();
        } catch (Exception e) {
            // A failed scroll or hide is reported as a tracking event instead of being thrown.
            JUT.ext(JExtParamBuilder.make(UTCtrlParam.EXT_BACK_TO_TOP));
        }
    }

    private void initData() {
        // The fragment can get a new view after onDestroyView set isDestroyed and cleared the
        // flags, so the loading state is reset here before any request.
        isDestroyed = false;
        isLoadingBrand = false;
        isLoading = false;
        isFinished = false;

        mPageLoader = new CategoryPageLoader(getActivity(), this);

        // A cached snapshot restores rows, flags, scroll position and next page number, so paging
        // continues where it stopped. It still loads when the restored item list is empty.
        CategoryListStateCache.ListState state = CategoryListStateCache.get(mPageIndex);
        if (state != null && state.data != null) {
            mDataManager.updateData(state.data);
            isFinished = state.isFinished;
            isAutoLoadPaused = state.isAutoLoadPaused;
            mList.getLayoutManager().scrollToPosition(state.position);
            mPageLoader.setCurrPage(state.page);

            if (mDataManager.isItemListEmpty()) {
                loadList();
            }
        } else {
            loadList();
        }

        // Box rows are added only when none came from the cache, so restored data is not
        // duplicated.
        if (mDataManager.isBoxEmpty()) {
            mDataManager.addBoxData(mBoxFlags, getArguments());
        }

        if (!mDataManager.isBrandEmpty()) {
            // Brands restored from the cache only need the more-click handler re-attached, since
            // onDestroyView detached it; otherwise the brands are fetched.
            mDataManager.registerMoreClick();
        } else {
            loadBrand();
        }

        // One notification after all synchronous changes to the shared data map.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls to the top and reloads from page 1; mListScrollPosition is zeroed so a later
     * snapshot does not restore an old position.
     */
    public void autoRefresh() {
        if (mList != null) {
            backToTop();
            mListScrollPosition = 0;
        }

        refreshData(new LoadOptions(true, false));
    }

    @Override
    public void onHomeRefresh(HomeRefreshCallBack callback) {
        this.mHomeRrefreshCallback = callback;
        LoadOptions options = new LoadOptions(true, false);
        // The LoadOptions constructor stores only its first argument, so the pull-refresh flag has
        // to be set directly.
        options.isLoadByPullRefresh = true;
        if (!refreshData(options)) {
            callback.onHomeRefreshEnd();
        }
    }

    public boolean refreshData() {
        return refreshData(null);
    }

    /**
     * Reloads brands, broadcasts "today_list_refresh" only to this app's package via setPackage,
     * then refreshes items from page 1. It returns false only when loadList refuses, which for a
     * refresh happens only after the view is destroyed.
     */
    public boolean refreshData(LoadOptions options) {
        loadBrand();

        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent("today_list_refresh");
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        }

        if (options == null) {
            options = new LoadOptions(true, false);
        }

        return loadList(options);
    }

    /**
     * A viewBrandNum of 0 counts as unset and gives the default of 5 brands shown first.
     */
    private int getBrandListFirstShowSize() {
        if (mCategoryMO != null && mCategoryMO.extend != null) {
            int brandNum = mCategoryMO.extend.viewBrandNum;
            if (brandNum != 0) {
                return brandNum;
            }
        }

        return 5;
    }

    private String getShowMoreText() {
        if (mCategoryMO != null && mCategoryMO.extend != null && !TextUtils.isEmpty(mCategoryMO.extend.moreText)) {
            return mCategoryMO.extend.moreText;
        }

        // Fallback label for the show-more row when the category gives no moreText.
        return "查看更多商品";
    }

    final boolean loadList() {
        return loadList(new LoadOptions(false, false));
    }

    /**
     * Three cases. A refresh always requests page 1 and invalidates box blocks, even if a load is
     * already running; a pull refresh on the all-category tab uses the overload with the extra
     * true argument. Normal paging requests the loader's current page, but only when idle and not
     * finished. It returns false when destroyed or when paging is skipped.
     */
    private boolean loadList(LoadOptions options) {

        boolean isOK = true;
        if (isDestroyed) {
            isOK = false;
        } else if (options.isRefresh) {
			if(isAllOption() && options.isLoadByPullRefresh) {
				isLoading = true;
				invalidateBlocks();				
				mPageLoader.getOptionItems(Request.OptionItemType.Category.platformId,
						mOptString, 1, true, options, this);				
			} else {
				isLoading = true;
				invalidateBlocks();
				
				mPageLoader.getOptionItems(Request.OptionItemType.Category.platformId, mOptString, 1, options, this);
			}           
        } else if (! isLoading && ! isFinished) {
            isLoading = true;
            int page = mPageLoader.getCurrPage();
            mPageLoader.getOptionItems(Request.OptionItemType.Category.platformId, mOptString, page, options, this);
        } else {
            isOK = false;
        }

        return isOK;
    }
    /**
     * Passes this fragment to every BoxViewHolder the adapter tracks, so their blocks reload
     * alongside a list refresh.
     */
    public void invalidateBlocks() {

        if (mAdapter != null) {
            List<BaseViewHolder> holders = mAdapter.getViewHoldes();
            if (holders != null) {
                for (BaseViewHolder holder : holders) {
                    if (holder instanceof BoxViewHolder) {
                        ((BoxViewHolder) holder).invalidateBlocks(this);
                    }
                }
            }
        }
    } 
    private void loadBrand() {
        // At most one brand request at a time: isLoadingBrand is cleared only in onUITaskEnd_ for
        // the brand API or in onDestroyView.
        if (!isLoadingBrand && !isDestroyed && mBrandModel != null) {
            isLoadingBrand = true;
            mPageLoader.getOptionBrand(mBrandModel.code, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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

        // The snapshot is taken before the flags below are reset. The data map object itself is
        // stored, so the next view reuses the loaded rows.
        CategoryListStateCache.ListState state = new CategoryListStateCache.ListState();
        state.data = mDataManager.getDataMap();
        state.page = mPageLoader.getCurrPage();
        state.position = mListScrollPosition;
        state.isFinished = isFinished;
        state.isAutoLoadPaused = isAutoLoadPaused;

        // Matches registerMoreClick in initData, so a later view does not attach a second handler.
        mDataManager.unregisterMoreClick();

        CategoryListStateCache.put(mPageIndex, state);

        // Makes loadList, loadBrand and every response hook do nothing until initData runs again
        // for a new view.
        isDestroyed = true;
        isLoading = false;
        isLoadingBrand = false;
        isFinished = false;
        isAutoLoadPaused = false;

        if (mAdapter != null) {
            mAdapter.onDestroy();
        }

        mList.setOnScrollListener(null);
    }

    @Override
    protected void onSuccess_(int whatApi, MtopResponse response, BaseOutDo resp, Object jsonKey) throws GenericException {

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !isDestroyed) {
            JTrackParams trackParams;
            if (whatApi == OptionItemBusiness.GET_OPTION_ITEMS) {

                JUT.clearClickedItemandBrandIds();

                ModelResponse res = (ModelResponse) resp.getData();
                List<MixType> list = null;
                int totalPage = 0;
                trackParams = null;

                if (res != null) {
                    list = res.getMixTypeList();
                    totalPage = res.totalPage;
                    trackParams = res.trackParams;
                }

                if (list != null && !list.isEmpty()) {

                    JTrackParams itempParams = new JTrackParams();
                    // Item-level params combine the pager value, built from the response's current
                    // page and page size, with the response's track params.
                    itempParams.put(ParamType.PARAM_PAGER.getName(), JUT.getPager(res.currentPage, res.pageSize));
                    itempParams.putAll(trackParams);

                    for (MixType mixType : list) {

                        if (mixType != null) {
                            // Each entry's own track params are merged with the response-level
                            // ones.
                            mixType.trackParams = JTrackParams.addAll(trackParams, mixType.trackParams);
                        }

                        if (mixType instanceof JuItemSummary) {
                            ((JuItemSummary) mixType).transientTrackParams = itempParams;
                        }
                    }

                    if (jsonKey instanceof LoadOptions && ((LoadOptions) jsonKey).isRefresh) {
                        mDataManager.addItemList(list, true);
                        isFinished = (totalPage == 1);
                        mPageLoader.setCurrPage(2);
                    } else {
                        isFinished = (mPageLoader.getCurrPage() >= totalPage && totalPage > 0);
                        mDataManager.addItemList(list, false, isFinished);
                        mPageLoader.increaseCurrPage();
                    }
                } else {
                    isFinished = !mDataManager.isItemListEmpty();
                }
            } else if (whatApi == OptionBusiness.GET_OPTION_BRAND) {
                ArrayList<BrandModel> brands = ModelTranslator.translateBrand((ArrayList) resp.getData());
                if (brands != null && brands.size() > 0) {

                    if (resp instanceof Response) {
                        trackParams = ((Response) resp).getTrackParams();
                        BrandModel.setAllTrackParams(brands, trackParams);
                    }

                    // Brand rows are shown only for a non-empty result, limited at first to
                    // getBrandListFirstShowSize entries.
                    mDataManager.addBrandData(brands, getBrandListFirstShowSize(), mBrandModel);
                }

                // track
                trackParams = ((Response) resp).getTrackParams();
                // Records a brand-load tracking event with the tab position and category name,
                // whether or not brands were returned.
                JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JFL_LIST_BRAND_LOAD)
                        .add(ParamType.PARAM_PAGER.getName(), "JuJFL")
                        .add(ParamType.PARAM_PAGER_POS.getName(), mPageIndex + "")
                        .add(ParamType.PARAM_TITLE.getName(), mCategoryName)
                        .add(JTrackParams.getExposeParams(trackParams));
                JUT.click(mList, builder, true);
                JuLog.d("track", "load : " + builder);
            }
        }
    }

    @Override
    protected void onError_(int whatApi, MtopResponse response, Object jsonKey) throws GenericException {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !isDestroyed) {
            if(whatApi == OptionItemBusiness.GET_OPTION_ITEMS){
                if (response != null && response.isApiLockedResult()) {
                    showTrafficLimit();
                } else if (mAdapter == null || (mDataManager.isItemListEmpty() && mDataManager.isBrandEmpty())) {
                    if (response == null || response.isNetworkError()) {
                        showNoNetwork();
                    } else {
                        showLoadingTimeout();
                    }

                }
            }
        }
    }

    @Override
    protected void onException_(int whatApi, Object jsonKey, GenericException e) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !isDestroyed) {
            if(whatApi == OptionItemBusiness.GET_OPTION_ITEMS){
                if (mAdapter == null || (mDataManager.isItemListEmpty() && mDataManager.isBrandEmpty())) {
                    showNoNetwork();
                }
            }
        }
    }

    @Override
    protected void onUIBefore_(int whatApi, Object jsonKey) throws GenericException {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !isDestroyed) {
            if (mAdapter == null || !(mDataManager.isItemListEmpty() && mDataManager.isBrandEmpty())) {
                boolean isRefresh = jsonKey instanceof LoadOptions && ((LoadOptions) jsonKey).isRefresh;
                if (!mDataManager.isItemListEmpty() && !isRefresh && whatApi == OptionItemBusiness.GET_OPTION_ITEMS) {
                    mDataManager.addLoadingMore();
                }
            } else {
                showEmpty(R.drawable.jhs_category_list_empty);
            }
        }
    }

    @Override
    public void onUITaskEnd_(int whatApi, Object jsonKey) throws GenericException {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !isDestroyed) {
            if (whatApi == OptionItemBusiness.GET_OPTION_ITEMS) {

                if (isFinished) {
                    mDataManager.addBoxFooterData(mBoxFlags, getArguments());
                    mDataManager.addFooterJutou(mCategoryName, isAllOption());
                } else {
                    mDataManager.removeBoxFooter();
                    mDataManager.removeFooterJutou();
                }

                mDataManager.removeLoadingMore();
                isLoading = false;

                if(mHomeRrefreshCallback != null){
                    mHomeRrefreshCallback.onHomeRefreshEnd();
                }
            } else if (whatApi == OptionBusiness.GET_OPTION_BRAND) {
                isLoadingBrand = false;
            }

            // Clears any error or empty tip once items or brands are present.
            if (mAdapter != null && !(mDataManager.isItemListEmpty() && mDataManager.isBrandEmpty())) {
                dismissNoDataTip();
            }
        }
    }

    public boolean isAllOption() {
        // A null category counts as not the all-category tab.
        return mCategoryMO != null ? mCategoryMO.isAll : false;
    }

    /**
     * Passed as the request's jsonKey and handed back to the response hooks, which check isRefresh
     * to choose between replacing and appending rows.
     */
    public static class LoadOptions {
        public boolean isRefresh;
        public boolean isLoadByPullRefresh;

        {
            isRefresh = false;
            isLoadByPullRefresh = false;
        }

        /**
         * Only isRefresh is set; isLoadByPullRefresh stays false unless assigned afterwards.
         */
        public LoadOptions(boolean refresh, boolean loadByPullRefresh) {
            isRefresh = refresh;
        }
    }

   
}
