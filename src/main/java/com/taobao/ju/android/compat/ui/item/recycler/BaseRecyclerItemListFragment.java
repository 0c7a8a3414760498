/*
 * Shows a two-column, paged list of deal items whose request depends on a list type read from the
 * fragment arguments, and keeps paging, footers and tracking in step with the responses. Arguments
 * are read in onCreate, views and the business manager are built in onCreateView, and the adapter
 * is attached and data restored or loaded in onActivityCreated. Scrolling near the end calls
 * loadData(false), which issues a request through getItemList. Results come back through
 * onUIBefore_, onSuccess_ or onError_/onException_, and then onUITaskEnd_. The flags mIsLoading,
 * mIsClearData, mIsLastItem and mNoMoreDataTipShowed are shared across these callbacks. An
 * optional parent loader can cache list data, brand data and scroll state per pager position, so a
 * recreated fragment restores instead of reloading.
 */
package com.taobao.ju.android.compat.ui.item.recycler;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.mtop.ju.business.JuBusinessManager;
import com.taobao.ju.android.common.business.JuItemBusiness;
import api.mtop.ju.model.brand.BrandModel;
import api.mtop.ju.model.collection.MtopJuUserCollectionAllResponseData;
import api.mtop.ju.model.ju.item.search.ItemSearchResult;
import api.mtop.ju.model.option.get.Request;
import api.mtop.ju.model.option.get.Response;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.JuTouActivity;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.NoDataTipFragment;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.item.BackToTopImageView;
import com.taobao.ju.android.compat.ui.item.recycler.adapter.ItemRecyclerAdapter;
import com.taobao.ju.android.compat.ui.item.recycler.base.BaseRecyclerView;
import com.taobao.ju.android.compat.ui.item.recycler.base.BaseItemAdapter;
import com.taobao.ju.android.common.widget.recycler.viewholder.BrandMoreViewHolder;
import com.taobao.ju.android.compat.ui.item.recycler.model.BrandMoreItem;
import com.taobao.ju.android.compat.ui.item.recycler.model.FooterItem;
import com.taobao.ju.android.compat.ui.main.RecyclerCategoryLoadFragment;
import com.taobao.ju.android.compat.util.config.ConfigManager;
import com.taobao.ju.track.log.TrackLogger;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.OptionConverter;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.UTPerformance;
import com.taobao.jusdk.usertrack.callback.UTLoadPointCallback;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.uikit.extend.feature.features.SmoothRecyclerScrollFeature;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class BaseRecyclerItemListFragment extends JuFragment implements NoDataTipFragment.OnRefreshListener, BrandMoreItem.OnBrandMoreClickListener,UTLoadPointCallback {

    public static final String TAG = BaseRecyclerItemListFragment.class.getSimpleName();

    /**
     * Argument keys read by getParam; the whole bundle is also handed to the adapter through
     * buildRecyclerArguments, so the adapter sees these keys too.
     */
    public static final String BUNDLE_KEY_LISTTYPE = "listType";
    public static final String BUNDLE_KEY_CATEGORYID = "categoryId";
    public static final String BUNDLE_KEY_UT_PAGENAME = "ut_pagename";
    /**
     * Holds the same "categoryId" string as BUNDLE_KEY_CATEGORYID, so either constant reads and
     * writes the same bundle entry.
     */
    public static final String BULDLE_KEY_CATEGORYID = "categoryId";
    public static final String BUNDLE_KEY_OPTSTRING = "optString";
    public static final String BUNDLE_KEY_QUERYTYPE = "queryType";
    public static final String BUNDLE_KEY_CATEGORYNAME = "categoryName";
    public static final String BUNDLE_KEY_SORTNAME = "sortName";
    public static final String BUNDLE_KEY_REVERSES = "reverses";
    public static final String BUNDLE_KEY_DISTANCE = "distance";
    public static final String BUNDLE_KEY_AREAID = "areaId";
    public static final String BUNDLE_KEY_CITY = "city";
    public static final String BUNDLE_KEY_TAG = "tag";
    public static final String BUNDLE_KEY_BRANDCODE = "brandcode";
    public static final String BUNDLE_KEY_POSITION_INVIEWPAGER = "positionInViewPager";
    public static final String BUNDLE_KEY_PAGEURL = "pageUrl";
    public static final String BUNDLE_KEY_PRIORCATENAME = "priorCateName";
    public static final String BUNDLE_KEY_NEXTCATENAME = "nextCateName";
    public static final String BUNDLE_KEY_PLATFORM_ID = "platformId";
    public static final String BUNDLE_KEY_ADAPTER_TYPE = "adapter_type";//适配器类型
    public static final String BULDLE_KEY_DISABLETIPS = "disableTips";

    public static final String BUNDLE_KEY_FROMTODAYACTIVITY = "isFromTodayActivity";
    public static final String BUNDLE_KEY_SHOUCANGTYPE = "shoucangtype";
    public static final String BUNDLE_KEY_NOTAUTO_LOAD = "notAutoLoad";

    public static final String BUNDLE_KEY_SHOWJUTOUBTN = "showjutoubtn";
    /**
     * Created in initViews and set to null in onDestroy; onSuccess_ checks it for null to drop
     * responses that arrive after destruction.
     */
    protected BaseRecyclerView mListView;
    protected BackToTopImageView mBackToTopImg;
    /**
     * Set by loadData and cleared only in onUITaskEnd_ for item request types; while it is true,
     * loadData returns false and scroll paging does nothing.
     */
    protected boolean mIsLoading = false;
    /**
     * True for a full reload, which replaces data and resets to page 1; false for a page append.
     * Reset to false at the end of onUITaskEnd_.
     */
    protected boolean mIsClearData = false;
    protected boolean mIsloadingBrandData = false;
    protected BaseItemAdapter mAdapter;
    protected OnDataLoadEndListener mOnDataLoadEndListener;
    /**
     * Optional parent set through setCategoryLoadFragment; when present it restores and saves list
     * state and brand data keyed by mPosInViewpager, and it serves TODAY requests.
     */
    protected RecyclerCategoryLoadFragment mLoader;
    /**
     * First visible row from the latest scroll callback; saved to the loader on destroy and used
     * by restoreListState to scroll back.
     */
    protected int mListScrollPosition;
    protected int mPosInViewpager = 0;
    protected String mCategoryId;
    /**
     * True once the server has no further pages; it stops scroll paging and leads to removal of
     * the loading footer.
     */
    protected boolean mIsLastItem = false;

    /**
     * Ensures the end-of-list toast and footer removal happen once per full load, since
     * loadData(true) clears it.
     */
    protected boolean mNoMoreDataTipShowed = false;


    protected String mQueryType;
    protected JuBusinessManager mBusinessManager;
    /**
     * Last scroll state after the settling-to-dragging adjustment in onListViewScrollStateChanged;
     * reapplied to the adapter after each page append.
     */
    protected int mListViewScrollState = 0;
    protected String mCategoryName;
    protected String mSortName;
    protected String mReverses;
    protected Integer mDistance;
    protected Long mAreaId;
    protected String mCity;
    protected String mOptString;
    protected String mTag;
    protected String mBrandCode;
    protected ItemListType mItemListType;
    protected String mPlatformId;
    protected String mSearchWord;
    protected long mShouCangType;
    /**
     * When true, scrolling neither loads more pages nor shows the end-of-list tip.
     */
    protected boolean mNotAutoLoad = false;
    /**
     * When true, the end of the list swaps in a type 3 footer instead of removing the footer.
     */
    protected boolean mShowJutouBtn = false;

    @Override
    protected void onJuActionBarUpdate(JuActionBar bar) {
    }

    @Override
    public void onRetry() {
        // Called from the no-data tip's refresh; it always reloads from page 1.
        loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be parsed here, before onCreateView and onActivityCreated, because those
        // use mItemListType, mPosInViewpager and the other parsed fields.
        getParam();
    }


    @Override
    public void onStart() {
        super.onStart();
        // For the JUTOU list, a change in the global collection count since onStop means an item's
        // collected state may differ, so all rows are rebound. mAdapter is already set because
        // onActivityCreated runs before onStart.
        if (mItemListType == ItemListType.JUTOU && JuApp.getApp().mUserCollectList.size() != mPreCollctionCount) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collection count recorded in onStop; it stays 0 until the first stop.
     */
    private int mPreCollctionCount;

    @Override
    public void onStop() {
        super.onStop();
        if (mItemListType == ItemListType.JUTOU) {
            mPreCollctionCount = JuApp.getApp().mUserCollectList.size();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: initViews sets mListView, bindActions attaches listeners to it, and
        // initData creates the business manager that loadData later needs.
        View rootView = inflater.inflate(R.layout.jhs_frag_recycler, container, false);
        initViews(rootView);
        bindActions();
        initData();
        return rootView;
    }

    /**
     * Subclasses can override this to use another layout, as long as they set mListView and
     * optionally mBackToTopImg.
     */
    protected void initViews(View rootView) {
        mListView = (BaseRecyclerView) rootView.findViewById(R.id.jhs_listview);
        mBackToTopImg = (BackToTopImageView) rootView.findViewById(R.id.jhs_back_img);
        mListView.setHasFixedSize(true);
        mListView.addFeature(new SmoothRecyclerScrollFeature());
    }

    protected void initData() {
        // The fragment is passed as the callback target, so responses come back to onUIBefore_,
        // onSuccess_, onError_, onException_ and onUITaskEnd_.
        mBusinessManager = new JuBusinessManager(getActivity(), this);
    }

    protected void bindActions() {
        mListView.setOnScrollListener(new ListScrollListener(this));
        if (mBackToTopImg != null) {
            mBackToTopImg.setOnClickListener(new BackToTopClickListener(this));
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pool is set before the adapter, and the restore runs last because it checks whether
        // the adapter already holds data.
        setRecycledViewPool();
        setAdapter();
        restoreOrLoadData();
    }

    /**
     * Implemented by a parent fragment or activity to share one view pool across sibling lists,
     * for example pages of a view pager.
     */
    public interface RecycledViewPoolProvider {
        RecyclerView.RecycledViewPool get();
    }

    private void setRecycledViewPool() {
        Fragment parent = getParentFragment();
        RecyclerView.RecycledViewPool pool = null;
        // The parent fragment's pool takes priority; the activity is asked only when the parent
        // gives none. With no provider, the list keeps its own default pool.
        if (parent instanceof RecycledViewPoolProvider) {
            pool = ((RecycledViewPoolProvider) parent).get();
        }
        if (pool == null && getActivity() instanceof RecycledViewPoolProvider) {
            pool = ((RecycledViewPoolProvider) getActivity()).get();
        }
        if (pool != null) {
            // The shared pool is wrapped together with the header view type rather than used
            // directly.
            mListView.setRecycledViewPool(new HeaderRecycledViewPool(pool, RecyclerItemType.HEADER.getViewType()));
        }
    }

    /**
     * 滚动状态发生改变时的回调
     */
    protected void onListViewScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        if (mListView != null) {
            int tmpState = scrollState;
            // Settling that is not a fast fling is reported as dragging, so the adapter and
            // mListViewScrollState treat a slow settle like a drag.
            if (tmpState == RecyclerView.SCROLL_STATE_SETTLING && !mListView.isFastFling()) {
                tmpState = RecyclerView.SCROLL_STATE_DRAGGING;
            }
            if(mAdapter != null){
            	mAdapter.setScrollState(tmpState);
            }
            mListViewScrollState = tmpState;
        }
    }

    protected void onListViewScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.l();
        int visibleItemCount = layoutManager.n();
        int totalItemCount = layoutManager.A();
        // mListScrollPosition is updated on every scroll event so that onDestroy can save the
        // latest position.
        mListScrollPosition = firstVisibleItem;
        setBackTopImgVisibility(firstVisibleItem, dy);
        //如果滚动到最底层时，提示"已加载完毕"
        if (!mNotAutoLoad && mIsLastItem && !mNoMoreDataTipShowed) {
            if ((visibleItemCount >= totalItemCount)
                    && (firstVisibleItem > 0)) {
                com.alibaba.akita.a.e.showShortToast(getActivity(), "已经加载完毕");
                removeLoadMoreFooter();
                mNoMoreDataTipShowed = true;
            }
        }

        //翻页逻辑
        if (!mNotAutoLoad && (!mIsLoading) && (totalItemCount != 0) &&
                (!mIsLastItem) && mAdapter instanceof ItemRecyclerAdapter && !((ItemRecyclerAdapter)mAdapter).isLoadMoreDisabled()) {
            // Paging starts when at most five rows are left beyond the last visible row. For
            // example, first 0 with 8 visible of 13 gives 0 + 8 + 5 >= 13, so it loads. With 10
            // visible, firstVisibleItem 0 and 10 in total, the second test is false and nothing loads.
            if ((firstVisibleItem + visibleItemCount + 5) >= totalItemCount
                    && visibleItemCount - firstVisibleItem != totalItemCount) {
                // The footer is added before the request so the loading row appears right away;
                // onUITaskEnd_ removes it once the last page is known.
                addLoadMoreFooter();
                loadData(false);
            }
        }
    }

    /**
     * 设置返回顶部图片是否显示
     *
     * @param firstVisibleItem
     * @param offsetY
     */

    protected void setBackTopImgVisibility(int firstVisibleItem, int offsetY) {
        if (mBackToTopImg != null) {
            // 向下滚动传 -1，否则传 1
            int offsetDirection = 1;
            // A positive dy gives -1 and zero or a negative dy gives 1; the image decides its own
            // visibility from the direction and first row.
            if (offsetY > 0) {
                offsetDirection = -1;
            }
            mBackToTopImg.setVisibility(firstVisibleItem, offsetDirection);
        }
    }

    /**
     * 恢复或加载列表数据
     */
    private void restoreOrLoadData() {
        // Runs only when the adapter is empty, so a view recreated with an adapter that already
        // holds data keeps it as is.
        if (mAdapter.isEmpty()) {
            if (mLoader != null) {
                if (mAdapter instanceof ItemRecyclerAdapter) {
                    // The loader may refill the adapter from its per-position cache; afterwards,
                    // the emptiness check decides between a network load and hiding the no-data
                    // tip.
                    mLoader.restoreListData(mPosInViewpager, (ItemRecyclerAdapter) mAdapter, this);
                }
                mLoader.restoreListState(mPosInViewpager, this);
            }
            if (mAdapter.isEmpty()) {
                loadData(true);
            } else {
                dismissNoDataTip();
            }
        }
    }

    protected void setAdapter() {
        // A subclass can assign mAdapter before this runs to use its own adapter; the default
        // ItemRecyclerAdapter is created only when none is set.
        if (mAdapter == null) {
            mAdapter = new ItemRecyclerAdapter(getActivity(), buildRecyclerArguments(), this);
        }
        mAdapter.setLoadPointCallback(this);
        // Two spans; the grid manager is given the adapter.
        mListView.setLayoutManager(new ItemGridLayoutManager(getActivity(), mAdapter, 2));
        mListView.setAdapter(mAdapter);
    }

    private Bundle buildRecyclerArguments() {
        // The fragment's own arguments bundle is changed in place, adding the tracking page name.
        // With no arguments, null is passed to the adapter.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString(BUNDLE_KEY_UT_PAGENAME, getPageName());
        }
        return arguments;
    }

    /**
     * Applies state saved by the loader: scroll position, end-of-list flag, tip flag and page
     * number. Setting the page number lets the next scroll load continue after the cached pages
     * instead of starting from page 1.
     */
    public void restoreListState(int position, boolean posOutOfRange, boolean footShowed, int pageNo) {
        mListScrollPosition = position;
        mNoMoreDataTipShowed = footShowed;
        setIsLastItem(posOutOfRange);
        if (mIsLastItem) {
            // When the cached list was already complete, the loading footer is removed at once, or
            // swapped for the type 3 footer when mShowJutouBtn is set.
            removeLoadMoreFooter();
        }
        mListView.smoothScrollToPositionFromTop(mListScrollPosition);
        mBusinessManager.setPageNo(pageNo);
    }


    @Override
    public void onDestroy() {
        // mListView is set to null first; that is how onSuccess_ detects a destroyed fragment.
        if (mListView != null) {
            mListView.setOnScrollListener(null);
            mListView.setRecycledViewPool(null);
            mListView = null;
        }
        if (mFooterItem != null) {
            mFooterItem.setOnFooterClickListener(null);
        }
        if (mBackToTopImg != null) {
            mBackToTopImg.setOnClickListener(null);
        }
        mOnDataLoadEndListener = null;
        if (mLoader != null) {
            // State is saved before the adapter is destroyed and mBusinessManager is set to null,
            // because the save reads the page number and the brand data from them.
            mLoader.saveListState(mPosInViewpager, mListScrollPosition, mIsLastItem, mNoMoreDataTipShowed, mBusinessManager.getPageNo());
            if (mAdapter instanceof ItemRecyclerAdapter) {
                ItemRecyclerAdapter recyclerAdapter = (ItemRecyclerAdapter) mAdapter;
                mLoader.cacheBrandData(mPosInViewpager, recyclerAdapter.getBrandList(), recyclerAdapter.getBrandMoreItem(), recyclerAdapter.getBrandState());
            }
        }
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mBusinessManager = null;
        super.onDestroy();
    }

    /**
     * Returns true when a request was started and false when one is already running. It needs
     * mAdapter and mBusinessManager, so it can only be called between onActivityCreated and
     * onDestroy.
     */
    public boolean loadData(boolean isClearData) {
        if (!mIsLoading) {
            mIsClearData = isClearData;
            mIsLoading = true;
            if (mAdapter.isEmpty()) {
                // The loading view is shown only when there is nothing on screen; page appends
                // rely on the footer instead.
                showLoading();
            }
            if (isClearData) {
                mNoMoreDataTipShowed = false;
                setIsLastItem(false);
                // A full reload restarts from page 1 and re-enables paging and the end tip before
                // the request is sent.
                mBusinessManager.setPageNo(1);
            }
            getItemList();
            return true;
        }
        return false;
    }

    protected void setIsLastItem(boolean isLastItem) {
        mIsLastItem = isLastItem;
    }

    public boolean isClearData() {
        return mIsClearData;
    }


    //loadBrandData：用于处理品牌数据

    public void loadBrandData(BrandModel brandModel) {
        // Brands are requested only for an empty list or during a full reload. The reply arrives
        // as request type 854 and is applied in onSuccess_, and onBrandLoadEnd runs for success,
        // error or exception.
        if (mAdapter instanceof ItemRecyclerAdapter && (((ItemRecyclerAdapter) mAdapter).getDataCount() == 0 || mIsClearData)) {
            mIsloadingBrandData = true;
            ItemRecyclerAdapter recyclerAdapter = (ItemRecyclerAdapter) mAdapter;
            BrandMoreItem brandMoreItem = new BrandMoreItem(brandModel, this);
            // The brand-more item is placed in the adapter before the request, so it is present
            // when the brand list arrives.
            recyclerAdapter.setBrandMoreItem(brandMoreItem);
            mBusinessManager.requestBrands(brandModel.code, this);
            mTempOptStr = brandModel.code;
        }

    }

    private String mTempOptStr;

    /**
     * Picks the request from mItemListType. Every call passes this fragment as the callback;
     * nothing is sent once mBusinessManager is null.
     */
    protected void getItemList() {
        if (mBusinessManager != null) {
            switch (mItemListType) {
                case TAG:
                    mBusinessManager.requestQueryItems("tag", mTag, this);
                    break;
                case JUJIAZHUANG:
                    mBusinessManager.requestQueryItems("tag", "jujz", this);
                    break;
                case RETUI:
                    // RETUI uses the Today platform with a fixed size of 30 and takes no page
                    // number here.
                    mBusinessManager.requestOptionItemsWithSize(Request.OptionType.Today.getplatformId(), mOptString, 30, null, this);
                    break;
                case TODAY:
                    if (mLoader != null) {
                        // With a loader, TODAY lists go through it, passing the current page
                        // number, page size and clear flag; the loader can then serve or store
                        // pages per tab.
                        mLoader.getItemList(Request.OptionType.Today.getplatformId(), mOptString, mBusinessManager.getPageNo(), mBusinessManager.getPageSize(), this, mIsClearData);
                    } else {
                        mBusinessManager.requestOptionItems(Request.OptionType.Today.getplatformId(), mOptString, null, this);
                    }
                    break;
                case SELLERGOODS:
                    mBusinessManager.requestOptionItems(Request.OptionType.SellerGoods.getplatformId(), mOptString, null, this);
                    break;
                case JUTOU:
                    mBusinessManager.requestOptionItems(Request.OptionType.Jutou.getplatformId(), mOptString, null, this);
                    break;
                case FAMOUS:
                    mBusinessManager.requestQueryItems("famous", null, this);
                    break;
                case BRAND:
                    mBusinessManager.requestBrandItems(mBrandCode, this);
                    break;
                case LIFE:
                    String areaIdStr = "";
                    // A missing area id is read as 0 by getParam, so 0 is treated the same as
                    // null, as no region.
                    if (mAreaId != null && mAreaId != 0) {
                        areaIdStr = mAreaId + "";
                    }
                    if (TextUtils.isEmpty(mOptString)) {
                        // This also changes the field, so later requests see "" instead of null.
                        mOptString = "";
                    }

                    String optString = "";
                    if (TextUtils.isEmpty(areaIdStr)) {
                        // For example, mOptString "" with no area gives "itemType:1", and with
                        // area 12 gives "itemType:1;regionId:12". Any existing mOptString is
                        // prefixed unchanged.
                        optString = mOptString + "itemType:1";
                    } else {
                        optString = mOptString + "itemType:1;regionId:" + areaIdStr;
                    }
                    mBusinessManager.requestCityItems(optString, mCity, mSortName + ",distance",
                            mReverses, this);
                    break;
                case UNIVERSAL:
                    mBusinessManager.requestOptionItems(mPlatformId, mOptString, null, this);
                    break;
                case SEARCH:
                    mBusinessManager.searchItems("7002", "itemType:0;includeForecast:true", mSearchWord, mCity, null, this);
                    break;
                case COMMON:
                    mBusinessManager.requestQueryItems(mQueryType, mTag, this);
                    break;
                case SHOUCANG:
                    // SHOUCANG issues no request in this method.
                    break;
                default:
                    // Unlisted types also request city items, but without the region part that
                    // LIFE adds.
                    mBusinessManager.requestCityItems(mOptString + "itemType:1", mCity, mSortName + ",distance",
                            mReverses, this);
            }
        }
    }


    protected void setAdapterData(List<JuItemSummary> result, Object extraData) {
        TrackLogger.d(TAG, "setAdapterData", mCategoryName, mIsClearData, result == null ? "null" : result.size());
        // A full reload replaces all rows and jumps to the top; a page append adds rows and
        // reapplies the stored scroll state to the adapter.
        if (mIsClearData) {
            mAdapter.setData(result);
            backTop();
        } else {
            if (mAdapter instanceof ItemRecyclerAdapter) {
                ((ItemRecyclerAdapter) mAdapter).appendData(result);

            }
            mAdapter.setScrollState(mListViewScrollState);
        }
    }

    @Override
    public void onBrandMoreClick(BrandMoreViewHolder holder, BrandMoreItem brandModel, View v) {
        // Expanding the brand list is left to the adapter; the clicked holder and view are not
        // used.
        if (mAdapter instanceof ItemRecyclerAdapter) {
            ((ItemRecyclerAdapter) mAdapter).showMoreBrands();
        }
    }


    /**
     * Callbacks to the owner: one when an item request succeeds with no data at all, one after
     * every item request finishes, each with the pager position.
     */
    public interface OnDataLoadEndListener {
        public abstract void onDataLoadSuccessWithEmptyData(BaseRecyclerItemListFragment frag, int position);

        public abstract void onDataLoadEnd(BaseRecyclerItemListFragment itemList, int index);
    }

    public void setOnDataLoadEndListener(
            OnDataLoadEndListener onDataLoadEndListener) {
        mOnDataLoadEndListener = onDataLoadEndListener;
    }

    @Override
    protected void onUIBefore_(int requestType, Object extraData)
            throws GenericException {

        // Request types 901 and 902 are handled like the valid item types. On a full reload the
        // page and end flag are reset again before the response is parsed.
        if ((JuItemBusiness.isValideRequestType(requestType) || requestType == 901 || requestType == 902) && mIsClearData) {
            mBusinessManager.setPageNo(1);
            setIsLastItem(false);
        }
    }


    @Override
    protected void onSuccess_(int requestType,
                              MtopResponse mtopResponse, BaseOutDo baseOutDo,
                              Object extraData) throws GenericException {
        // Home performance timing ends once per app run: the cached flag is set on the first 901
        // response for the home tab position, so later responses skip it.
        if (!JuApp.getApp().getCachedVariables().isDataRequestTracked() && requestType == 901 &&
                mPosInViewpager == ConfigManager.getInstance().getHomeTabPosition(0)) {
            JuApp.getApp().getCachedVariables().setDataRequestTracked(true);
            UTPerformance.end(UTPerformance.EventId.JHSHomeUserTrack, getActivity(), "dataRequest");
        }
        // A response arriving after onDestroy is ignored from here on. The performance tracking
        // above still runs.
        if (mListView == null) {
            return;
        }
        // TODAY lists send a list load point here only for the brand response 854; other lists
        // send one for every response. It runs before nextPage, so the page number logged is the
        // page just received.
        if((mItemListType != ItemListType.TODAY) || (requestType == 854)){
        	addUTListLoadPoint(requestType, baseOutDo);
        }
        if (JuItemBusiness.isValideRequestType(requestType) || requestType == 901 || requestType == 902) {
            // A fragment detached from its activity drops the item response without changing
            // adapter or paging state.
            if (getActivity() == null) {
                return;
            }
            List<JuItemSummary> result = null;
            int count = 0;

            JTrackParams trackParams = null;
            // The three item response shapes carry the same three values: item list, total page
            // count and tracking params. A missing payload leaves result null and count 0.
            if (JuItemBusiness.isValideRequestType(requestType)) {
                ItemSearchResult searchResult = (ItemSearchResult) baseOutDo.getData();
                if (searchResult != null) {
                    result = searchResult.model;
                    count = searchResult.totalPage;
                    trackParams = searchResult.trackParams;
                }

            } else if (requestType == 901) {
                ModelResponse myFavorResult = (ModelResponse) baseOutDo.getData();
                if (myFavorResult != null) {
                    result = myFavorResult.model;
                    count = myFavorResult.totalPage;
                    trackParams = myFavorResult.trackParams;
                }
            } else if (requestType == 902) {
                MtopJuUserCollectionAllResponseData myFavorResult = (MtopJuUserCollectionAllResponseData) baseOutDo.getData();
                if (myFavorResult != null) {
                    result = myFavorResult.itemList;
                    count = myFavorResult.totalPage;
                    trackParams = myFavorResult.trackParams;
                }

            }
            JuItemSummary.setAllTrackParams(result, trackParams);

            if (result != null && (result.size() != 0)) {
                // The check uses the page number before nextPage. For example, page 3 of totalPage
                // 3 gives 3 >= 3, so paging stops after these rows are added. A count of 0 also
                // marks the first page as the last.
                if (mBusinessManager.getPageNo() >= count) {
                    setIsLastItem(true);
                }
                mBusinessManager.nextPage();
                setAdapterData(result, extraData);
            } else {//result为空的情况下做数据处理
                // An empty result on a full reload first clears the old rows, so the screen does
                // not keep stale data.
                if (mIsClearData && mAdapter != null) {
                    mAdapter.clear();
                }
                // getItemCount counts every row, so an empty page after earlier pages just ends
                // paging. With zero rows, the owner is told and the no-data view is shown when
                // there are no data items.
                if ((mAdapter != null) && (mAdapter.getItemCount() > 0)) {
                    setIsLastItem(true);
                } else {
                    if (mOnDataLoadEndListener != null) {
                        mOnDataLoadEndListener.onDataLoadSuccessWithEmptyData(this, mPosInViewpager);
                    }
                    if (mAdapter instanceof ItemRecyclerAdapter && ((ItemRecyclerAdapter) mAdapter).getDataCount() == 0) {
                        showNoData();
                    } else {
                        setIsLastItem(true);
                    }
                }
            }
        }

        if (requestType == 854) {
            // Brand reply: the raw list is converted first. A detached fragment or an empty list
            // returns without touching the adapter.
            ArrayList<BrandModel> brandList = OptionConverter.translateBrand((ArrayList) baseOutDo.getData());

            if (getActivity() == null ||
                    brandList == null || brandList.size() <= 0) {
                return;
            }
            if (mAdapter instanceof ItemRecyclerAdapter) {
                ItemRecyclerAdapter recyclerAdapter = (ItemRecyclerAdapter) mAdapter;
                // The brand list is replaced, not merged, and tracking params are attached only
                // when the response is a Response.
                recyclerAdapter.clearBrandList();
                recyclerAdapter.setBrandList(brandList, false);
                if (baseOutDo instanceof Response) {
                    Response brandResponse = (Response) baseOutDo;
                    BrandModel.setAllTrackParams(brandList, brandResponse.getTrackParams());
                }
            }
        }
    }

    @Override
    protected void onError_(int requestType, MtopResponse mtopResponse, Object extraData)
            throws GenericException {
        if (JuItemBusiness.isValideRequestType(requestType) || requestType == 901 || requestType == 902) {
            // A failed page after data is shown ends paging and keeps the rows; only an empty list
            // gets the no-network or no-data view.
            if ((mAdapter != null) && !mAdapter.isEmpty()) {
                setIsLastItem(true);
                mAdapter.notifyDataSetChanged();
            } else {
                if (mtopResponse.isNetworkError()) {
                    showNoNetwork();
                } else {
                    showNoData();
                }
            }
        }

        if (requestType == 854 && mAdapter instanceof ItemRecyclerAdapter) {
            ItemRecyclerAdapter recyclerAdapter = (ItemRecyclerAdapter) mAdapter;
            // On brand failure the adapter is still told the brand load ended.
            recyclerAdapter.onBrandLoadEnd();
        }
    }

    @Override
    protected void onException_(int requestType, Object extraData,
                                GenericException exeption) {
        if (JuItemBusiness.isValideRequestType(requestType) || requestType == 901 || requestType == 902) {
            // An exception on an empty list always shows the no-network view, with no split
            // between network and other failures.
            if ((mAdapter == null) || (mAdapter.isEmpty())) {
                showNoNetwork();
            } else {
                setIsLastItem(true);
            }
        }
        if (requestType == 854 && mAdapter instanceof ItemRecyclerAdapter) {
            ItemRecyclerAdapter recyclerAdapter = (ItemRecyclerAdapter) mAdapter;
            recyclerAdapter.onBrandLoadEnd();
        }
    }

    @Override
    public void onUITaskEnd_(int requestType, Object extraData)
            throws GenericException {
        if (JuItemBusiness.isValideRequestType(requestType) || requestType == 901 || requestType == 902) {
            // Clearing mIsLoading here lets the next scroll or retry start a request.
            mIsLoading = false;
            if (mIsLastItem) {
                // The footer is removed only after the response has set mIsLastItem, whether that
                // was from the last page, an empty page or an error.
                removeLoadMoreFooter();
            }
            if (mOnDataLoadEndListener != null) {
                mOnDataLoadEndListener.onDataLoadEnd(this, mPosInViewpager);
            }
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                dismissNoDataTip();
                // The home load timing ends and is dumped once, on the first 901 result for the
                // home tab position that left rows on screen.
                if (!JuApp.getApp().getCachedVariables().isLoadTracked() && requestType == 901 &&
                        mPosInViewpager == ConfigManager.getInstance().getHomeTabPosition(0)) {
                    JuApp.getApp().getCachedVariables().setLoadTracked(true);
                    UTPerformance.end(UTPerformance.EventId.JHSHomeUserTrack, getActivity(), "load");
                    UTPerformance.dump(UTPerformance.EventId.JHSHomeUserTrack, getActivity());
                }
            }
            // Reset last, so a later page arriving before the next full reload is appended rather
            // than replacing rows.
            mIsClearData = false;
        }

        if (requestType == 854 && mAdapter instanceof ItemRecyclerAdapter) {
            // The brand-loading flag is cleared only here, for an ItemRecyclerAdapter.
            mIsloadingBrandData = false;
            ItemRecyclerAdapter recyclerAdapter = (ItemRecyclerAdapter) mAdapter;
            recyclerAdapter.onBrandLoadEnd();
        }
    }


    /**
     * Acts as a toggle. For example, from row 15 it jumps to the top and saves 15; called again at
     * row 0, it returns to row 15. A saved position below 2 is not restored, and the saved value
     * is kept for later calls.
     */
    public void backPolicy() {
        if (mListView != null) {
            int firstVisiblePosition = mListView.getFirstVisiblePosition();
            if (firstVisiblePosition != 0) {
                backTop();
                mSavePosition = firstVisiblePosition;
            } else {
                if (mSavePosition >= 2) {
                    restoreListPosition(mSavePosition);
                }
            }
        }
    }

    public void backTop() {
        if (mListView != null) {
            mListView.backToTop();
        }
    }

    private void restoreListPosition(int position) {
        if (mListView != null) {
            mListView.setSelection(position);
        }
    }

    private int mSavePosition = 0;

    protected void addLoadMoreFooter() {
        addLoadMoreFooter(1);
    }

    /**
     * A new FooterItem is built on every call, and the field keeps the latest one so onDestroy can
     * detach its click listener. Type 1 is the loading footer; removeLoadMoreFooter uses type 3.
     */
    protected void addLoadMoreFooter(int footType) {
        mFooterItem = new FooterItem(footType, mCategoryName, new FooterClickListener(this));
        mListView.addFooterView(mFooterItem);
    }

    /**
     * Opens the JuTou screen with the current category name and the spm URL taken from the given
     * builder; it needs the fragment to be attached to an activity.
     */
    final void gotoJuTou(JParamBuilder trackParamBuilder) {
        Intent tobacktaobao = new Intent(getActivity(),
                JuTouActivity.class);
        tobacktaobao.putExtra("initial_category_name", mCategoryName);
        tobacktaobao.putExtra(ParamType.PARAM_SPM_URL.getName(), trackParamBuilder.getSpmUrl());
        getActivity().startActivity(tobacktaobao);
    }

    protected void removeLoadMoreFooter() {
        // When mShowJutouBtn is set, the footer is replaced by a new type 3 footer instead of
        // being removed.
        if (mShowJutouBtn) {
            addLoadMoreFooter(3);
        } else {
            mListView.removeFooterView();
        }
    }

    private FooterItem mFooterItem;


    public int getPosInViewpager() {
        return mPosInViewpager;
    }

    public void getParam() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            mPlatformId = bundle.getString(BUNDLE_KEY_PLATFORM_ID);
            // A missing or empty platform id falls back to the Today platform id, which the
            // UNIVERSAL request uses.
            if(TextUtils.isEmpty(mPlatformId)){
            	mPlatformId = Request.OptionType.Today.getplatformId();
            }
            mPosInViewpager = bundle.containsKey(BUNDLE_KEY_POSITION_INVIEWPAGER) ? bundle
                    .getInt(BUNDLE_KEY_POSITION_INVIEWPAGER) : 0;
            mShowJutouBtn = bundle.containsKey(BUNDLE_KEY_SHOWJUTOUBTN) ? bundle.getBoolean(BUNDLE_KEY_SHOWJUTOUBTN) : false;
            // A missing list type key is read as 0 by getInt and passed to valueOfInt.
            mItemListType = ItemListType.valueOfInt(bundle.getInt(BUNDLE_KEY_LISTTYPE));
            mCity = bundle.getString(BUNDLE_KEY_CITY);
            // getLong returns 0 when the key is absent, which the LIFE request treats as no area.
            mAreaId = bundle.getLong(BUNDLE_KEY_AREAID);
            mTag = bundle.getString(BUNDLE_KEY_TAG);
            mBrandCode = bundle.getString(BUNDLE_KEY_BRANDCODE);
            mDistance = bundle.getInt(BUNDLE_KEY_DISTANCE);
            mSortName = bundle.getString(BUNDLE_KEY_SORTNAME);
            mReverses = bundle.getString(BUNDLE_KEY_REVERSES);
            mCategoryId = bundle.getString(BUNDLE_KEY_CATEGORYID);
            mCategoryName = bundle.getString(BUNDLE_KEY_CATEGORYNAME);
            mOptString = bundle.getString(BUNDLE_KEY_OPTSTRING);
            mQueryType = bundle.getString(BUNDLE_KEY_QUERYTYPE);
            mNotAutoLoad = bundle.getBoolean(BUNDLE_KEY_NOTAUTO_LOAD);
            // The value is stored with getInt and widened to long.
            mShouCangType = bundle.getInt(BUNDLE_KEY_SHOUCANGTYPE);
        }
    }

    @Override
    protected void showWithType(int pageType) {
        super.showWithType(pageType);
    }

    /**
     * The arguments set here are parsed in onCreate and also passed to the adapter with the page
     * name added.
     */
    public static BaseRecyclerItemListFragment createNewInstance(Bundle bundle) {
        BaseRecyclerItemListFragment fragment = new BaseRecyclerItemListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    final JParamBuilder createLoadMoreUTParamBuilder(String string) {
        // Action type 6 picks the "more" control for the list type, and the action, title and
        // pager position are then added.
        JParamBuilder trackParamBuilder = getListParamBuilder(6);
        return trackParamBuilder.add(ParamType.PARAM_ACTION.getName(), string).
                add(ParamType.PARAM_TITLE.getName(), mCategoryName).
                add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager);
    }

    protected JParamBuilder getListParamBuilder(int actionType) {
        // 未命中的动作类型会依次落入后面的分支
        switch (mItemListType) {
            case TODAY:
            case RETUI:
                switch (actionType) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_REFRESH);
                    case 6:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_MORE);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_LOAD);
                    case 2:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND);
                    case 7:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND_MORE);
                    case 4:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND_LOAD);
                }
            case LIFE:
                switch (actionType) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST_LOAD);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST_REFRESH);
                    case 6:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST_MORE);
                }
            case JUTOU:
                switch (actionType) {
                    case 2:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_BRAND);
                    case 7:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_BRAND_MORE);
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_REFRESH);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_LOAD);
                    case 4:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_BRAND_LOAD);
                    case 9:
                    case 10:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_LIKE);
                }

            case BRAND:
                switch (actionType) {
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.PPT_LIST_REFRESH);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.PPT_LIST_LOAD);
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.PPT_LIST);
                }
            case FAMOUS:
                return JParamBuilder.make(UTCtrlParam.JMP_LIST);
            case JUJIAZHUANG:
                return JParamBuilder.make(UTCtrlParam.JJZ_LIST);
            case TAG:
                return JParamBuilder.make(UTCtrlParam.TAG_LIST);
            case SELLERGOODS:
                switch (actionType) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.SELLERGOODS_LIST);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.SELLERGOODS_LIST_REFRESH);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.SELLERGOODS_LIST_LOAD);
                }
            case SHOUCANG:
                switch (actionType) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.JSC_LIST);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.JSC_LIST_REFRESH);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.JSC_LIST_LOAD);
                }
            case SEARCH:
                switch (actionType) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.SEARCH_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.SEARCH_LIST_LOAD);
                }
            default:
                return JParamBuilder.make(UTCtrlParam.LIST);
        }
    }

    @Override
    public boolean addUTListLoadPoint(View view, JTrackParams trackParams) {
        // Called by the adapter through setLoadPointCallback. The tag param is parsed with
        // Boolean.valueOf, so only a case-insensitive "true" marks a brand exposure; a missing
        // value counts as false.
        boolean brand = false;
        if(trackParams != null){
        	brand = Boolean.valueOf((String)trackParams.get(ParamType.PARAM_TAG.getName()));
        }
        if (brand) {
            // Brand exposures use action 4 with pager position, title and the expose params, but
            // no pager string.
            JParamBuilder trackParamBuilder = getListParamBuilder(4);
            UTExtSender.click(view, trackParamBuilder.add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager).
                    add(ParamType.PARAM_TITLE.getName(), mCategoryName).addAll(JTrackParams.getExposeParams(trackParams)));
        } else {
            String pager = UTExtSender.getPager(Math.min(mBusinessManager.getPageNo() - 1, 1), mBusinessManager.getPageSize());
            addUTListLoadPointInternal(view, pager, trackParams);
        }
        // Always returns true, whichever branch logged the click.
        return true;
    }


    protected void addUTListLoadPoint(int requestType, BaseOutDo baseOutDo) {
        JTrackParams trackParams = null;
        if (JuItemBusiness.isValideRequestType(requestType)) {
            ItemSearchResult searchResult = (ItemSearchResult) baseOutDo.getData();
            if (searchResult != null) {
                trackParams = searchResult.trackParams;
            }
        } else if (requestType == 901) {
            ModelResponse myFavorResult = (ModelResponse) baseOutDo.getData();
            if (myFavorResult != null) {
                trackParams = myFavorResult.trackParams;
            }
        } else if (requestType == 902) {
            MtopJuUserCollectionAllResponseData myCollectResult = (MtopJuUserCollectionAllResponseData) baseOutDo.getData();
            if (myCollectResult != null) {
                trackParams = myCollectResult.trackParams;
            }
        } else if( requestType == 854){
        	String pager = null;
        	if(baseOutDo instanceof Response){
        		Response response = (Response) baseOutDo;
        		pager = UTExtSender.getPager(1, ((ArrayList<BrandModel>)((Response) baseOutDo).getData()).size());
        		JParamBuilder trackParamBuilder = getListParamBuilder(4);
        		UTExtSender.click(mListView, trackParamBuilder.add(ParamType.PARAM_PAGER.getName(), pager).
                        add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager).
                        add(ParamType.PARAM_TITLE.getName(), mCategoryName).
                        addAll(JTrackParams.getExposeParams(response.getTrackParams())));
        	}
        	return;
        }
        // Reached for the item types and for any other request type, in which case trackParams
        // stays null. Called from onSuccess_ before nextPage, so the pager string describes the
        // page that just loaded.
        String pager = UTExtSender.getPager(mBusinessManager.getPageNo(), mBusinessManager.getPageSize());
        addUTListLoadPointInternal(mListView, pager, trackParams);
    }

    private void addUTListLoadPointInternal(View view, String pager, JTrackParams trackParams) {
        // Search lists log the option string and the search word as title, without a pager
        // position; other lists log pager position and the title from getCategoryNameForUT.
        if (mItemListType == ItemListType.SEARCH) {
            JParamBuilder trackParamBuilder = getListParamBuilder(3);
            UTExtSender.click(view, trackParamBuilder.add(ParamType.PARAM_OPT_STRING.getName(), mOptString).
                    add(ParamType.PARAM_PAGER.getName(), pager).
                    add(ParamType.PARAM_TITLE.getName(), mSearchWord).
                    addAll(JTrackParams.getExposeParams(trackParams)));
        } else {
            JParamBuilder trackParamBuilder = getListParamBuilder(3);
            UTExtSender.click(view, trackParamBuilder.add(ParamType.PARAM_PAGER.getName(), pager).
                    add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager).
                    add(ParamType.PARAM_TITLE.getName(), getCategoryNameForUT()).
                    addAll(JTrackParams.getExposeParams(trackParams)));
        }
    }

    protected String getCategoryNameForUT() {
        String paramTitle = null;
        // SEARCH uses the search word; LIFE and every other type use the category name.
        switch (mItemListType) {
            case SEARCH:
                paramTitle = mSearchWord;
                break;
            case LIFE:
                paramTitle = mCategoryName;
                break;
            default:
                paramTitle = mCategoryName;
                break;
        }
        return paramTitle;
    }

    /**
     * Must be called before onActivityCreated for a restore to happen and before onDestroy for
     * state to be saved; TODAY lists also send their requests through it while it is set.
     */
    public void setCategoryLoadFragment(RecyclerCategoryLoadFragment parentFragment) {
        mLoader = parentFragment;
    }
}
