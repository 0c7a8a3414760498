/*
 * Shows one paged list of deal items in a RecyclerView. The argument Bundle configures it, and it
 * fetches pages through BusinessManager according to the list type. onCreate parses the arguments,
 * onCreateView finds the views and builds the BusinessManager, and onActivityCreated attaches a
 * shared view pool and the adapter, then either restores cached data through an optional
 * RecyclerCategoryLoadFragment or starts a first load. Scrolling near the end requests further
 * pages; the request callbacks then advance the page counter, set the last-page flag, feed the
 * adapter, switch empty or error views and record tracking points. mIsLoading and mIsClearData tie
 * each request to its callbacks, and onDestroy hands list state and brand data back to the loader.
 */
package com.taobao.ju.android.ui.item.recycler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.OptionTranslator;
import com.taobao.ju.android.common.business.BusinessManager;
import com.taobao.ju.android.common.business.JuItemBusiness;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.collection.MtopJuUserCollectionAllResponseData;
import com.taobao.ju.android.common.model.ju.item.search.ItemSearchResult;
import com.taobao.ju.android.common.model.option.get.Request;
import com.taobao.ju.android.common.model.option.get.Response;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;
import com.taobao.ju.android.common.usertrack.LoadTimeMonitor;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.callback.UTLoadPointCallback;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.ToastUtil;
import com.taobao.ju.android.shortcut.notification.BigStyleNotificationManager;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.item.BackToTopImageView;
import com.taobao.ju.android.ui.item.ItemListType;
import com.taobao.ju.android.ui.item.recycler.adapter.TodayRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerView;
import com.taobao.ju.android.ui.item.recycler.model.BrandMoreItem;
import com.taobao.ju.android.ui.item.recycler.model.FooterItem;
import com.taobao.ju.android.ui.item.recycler.viewholder.BrandMoreViewHolder;
import com.taobao.ju.android.ui.item.recycler.viewholder.PriceViewStyle;
import com.taobao.ju.android.ui.jutou.JutouActivity;
import com.taobao.ju.android.ui.main.RecyclerCategoryLoadFragment;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Fragment that acts as its own request callback for BusinessManager, as the adapter's load-point
 * tracking callback and as the click listener of the brand "more" item; it is usable as is through
 * createNewInstance or through its protected hooks in subclasses.
 */
public class BaseRecyclerItemListFragment extends JuFragment implements UTLoadPointCallback, BrandMoreItem.OnBrandMoreClickListener {
    public static final String TAG = BaseRecyclerItemListFragment.class.getSimpleName();
    /**
     * Argument keys; getParam reads the same string values directly. BULDLE_KEY_CATEGORYID and
     * BUNDLE_KEY_CATEGORYID both map to categoryId, so either constant addresses the same entry.
     */
    public static final String BUNDLE_KEY_PLATFORM_ID = "platformId";
    public static final String BULDLE_KEY_CATEGORYID = "categoryId";
    public static final String BUNDLE_KEY_PAGEURL = "pageUrl";
    public static final String BUNDLE_KEY_CITY = "city";
    public static final String BUNDLE_KEY_AREAID = "areaId";
    public static final String BUNDLE_KEY_LISTTYPE = "listType";
    public static final String BUNDLE_KEY_SORTNAME = "sortName";
    public static final String BUNDLE_KEY_BRANDCODE = "brandcode";
    public static final String BUNDLE_KEY_DISTANCE = "distance";
    public static final String BUNDLE_KEY_REVERSES = "reverses";
    public static final String BULDLE_KEY_DISABLETIPS = "disableTips";
    public static final String BUNDLE_KEY_CATEGORYID = "categoryId";
    public static final String BUNDLE_KEY_CATEGORYNAME = "categoryName";
    public static final String BUNDLE_KEY_POSITION_INVIEWPAGER = "positionInViewPager";
    public static final String BUNDLE_KEY_OPTSTRING = "optString";
    public static final String BUNDLE_KEY_QUERYTYPE = "queryType";
    public static final String BUNDLE_KEY_NOTAUTO_LOAD = "notAutoLoad";
    public static final String BUNDLE_KEY_SHOUCANGTYPE = "shoucangtype";
    public static final String BUNDLE_KEY_NEXTCATENAME = "nextCateName";
    public static final String BUNDLE_KEY_PRIORCATENAME = "priorCateName";
    public static final String BUNDLE_KEY_SHOWJUTOUBTN = "showjutoubtn";
    public static final String BUNDLE_KEY_TAG = "tag";
    public static final String BUNDLE_KEY_ADAPTER_TYPE = "adapter_type";
    public static final String BUNDLE_KEY_FROMTODAYACTIVITY = "isFromTodayActivity";
    public static final String BUNDLE_KEY_DECORATION_SPACE = "decoration_space";
    /**
     * Chooses the request in getItemList and the tracking controls in getListParamBuilder; set
     * from the listType argument.
     */
    protected ItemListType mItemListType;
    protected String mCategoryId;
    protected String mCategoryName;
    protected long mShouCangType;
    protected String mSortName;
    protected String mTag;
    protected String mBrandCode;
    protected String mCity;
    protected String mSearchWord;
    protected String mPlatformId;
    /**
     * getParam stores 0 when the argument is absent, and getItemList treats 0 like null: no region
     * filter is added.
     */
    protected Long mAreaId;
    protected Integer mDistance;
    protected String mOptString;
    protected String mQueryType;
    protected String mReverses;
    protected BusinessManager mBusinessManager;
    protected BaseRecyclerView mListView;
    /**
     * True from loadData until onUITaskEnd_ handles an item request; while set, loadData refuses
     * new requests and scrolling does not trigger more pages.
     */
    protected boolean mIsLoading;
    /**
     * When true, scrolling neither triggers more pages nor shows the end-of-list toast, so pages
     * load only through explicit loadData calls such as onRetry.
     */
    protected boolean mNotAutoLoad = false;
    /**
     * True while the running request replaces the list instead of appending a page; read by
     * setAdapterData and the callbacks, and reset in onUITaskEnd_.
     */
    protected boolean mIsClearData = false;
    /**
     * Optional owner that caches list data and state per viewpager position and can issue TODAY
     * requests itself.
     */
    protected RecyclerCategoryLoadFragment mLoader;
    protected OnDataLoadEndListener mOnDataLoadEndListener;

    /*品牌类目*/
    protected boolean mIsloadingBrandData = false;
    private String mTempOptStr;
    /**
     * Kept across view recreation: setAdapter creates a TodayRecyclerAdapter only when none
     * exists, and onDestroy resets and drops it.
     */
    protected BaseRecyclerAdapter mAdapter;
    /**
     * Key under which mLoader caches this list's data and state, and the index compared with the
     * default Today option in onUITaskEnd_.
     */
    protected int mPosInViewpager = 0;
    /**
     * First visible adapter position, updated on every scroll and saved to mLoader in onDestroy.
     */
    protected int mListScrollPosition;
    /**
     * Set when the final page has arrived, when an empty page follows existing rows, or when a
     * load fails while rows are shown; it stops automatic paging until a clearing load resets it.
     */
    protected boolean mIsLastItem = false;
    /**
     * Limits the end-of-list toast to one showing per list; cleared by a clearing loadData.
     */
    protected boolean mNoMoreDataTipShowed = false;

    protected BackToTopImageView mBackToTopImg;

    /**
     * Last scroll state passed to the adapter, after the settling-to-dragging mapping; replayed to
     * the adapter whenever a page is appended.
     */
    protected int mListViewScrollState = 0;
    /**
     * When true, reaching the end of the list does not remove the footer but replaces it with a
     * footer of type 3.
     */
    protected boolean mShowJutouBtn = false;

    /**
     * Most recently added footer; each addLoadMoreFooter call replaces it, so onDestroy detaches
     * only this one's click listener.
     */
    private FooterItem mFooterItem;
    /**
     * Size of the user collection at the last onStop, compared in onStart for the JUTOU list.
     */
    private int mPreCollctionCount;
    /**
     * Position remembered by backPolicy when it jumps to the top, so that a later call can return
     * there.
     */
    private int mSavePosition = 0;
    /**
     * Horizontal gap, in pixels, that initViews adds beside single-span grid cells; 0 disables the
     * decoration. It is read in onCreate, before initViews needs it.
     */
    int mDecorationSpace;

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {

    }

    @Override
    public void onRetry() {
        // A retry always restarts from page 1 and replaces the list content.
        loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be parsed before onCreateView, because initViews reads mDecorationSpace
        // and later steps rely on the list type.
        getParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View currView = inflater.inflate(R.layout.jhs_frag_recycler, container, false);
        // Order matters: bindActions attaches listeners to the views found here, and initData
        // creates the BusinessManager that loadData and restoreListState need in
        // onActivityCreated.
        initViews(currView);
        bindActions();
        initData();
        return currView;
    }

    protected void initViews(View currView) {
        this.mListView = (BaseRecyclerView) currView.findViewById(R.id.jhs_listview);
        this.mBackToTopImg = (BackToTopImageView) currView.findViewById(R.id.jhs_back_img);

        // Copied into a final local so the anonymous decoration captures a fixed value.
        final int decorationSpace = mDecorationSpace;
        if (decorationSpace != 0) {
            mListView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    // Only grid cells taking a single span get offsets and a side-specific
                    // background; full-width rows and non-grid layouts are left untouched.
                    if (lp != null && lp instanceof GridLayoutManager.LayoutParams) {
                        GridLayoutManager.LayoutParams gridLP = (GridLayoutManager.LayoutParams) lp;
                        int spanSize = gridLP.getSpanSize();
                        if (spanSize == 1) {
                            int spanIndex = gridLP.getSpanIndex();
                            boolean leftMostItem = spanIndex == 0;
                            // Example with decorationSpace 8: the left-most cell gets 8 on its
                            // right edge and every other single-span cell gets 8 on its left, so
                            // two cells in a row sit 16 apart.
                            if (leftMostItem) {
                                view.setBackgroundResource(R.drawable.jhs_bg_global_item_vertical_left);
                                outRect.set(0, 0, decorationSpace, 0);
                            } else {
                                view.setBackgroundResource(R.drawable.jhs_bg_global_item_vertical_right);
                                outRect.set(decorationSpace, 0, 0, 0);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * A new BusinessManager is built for each view creation, and it holds the page counter, so the
     * page is set again by restoreListState or a clearing loadData.
     */
    protected void initData() {
        this.mBusinessManager = new BusinessManager(getActivity(), this);
    }

    protected void bindActions() {
        // Both callbacks forward to protected hooks so subclasses can change scroll handling
        // without replacing the listener.
        mListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onListViewScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onListViewScrolled(recyclerView, dx, dy);
            }
        });
        if (mBackToTopImg != null) {
            mBackToTopImg.setOnClickListener(new BackToTopClickListener(this));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the views exist; setAdapter must precede restoreOrLoadData, which reads the
        // adapter and may reach restoreListState and loadData.
        setRecycledViewPool();

        setAdapter();
        restoreOrLoadData();
    }

    private void setRecycledViewPool() {
        RecyclerView.RecycledViewPool pool = null;
        // The parent fragment's pool wins, and the activity is asked only when the parent supplies
        // none; without any provider the list keeps its own pool.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RecycledViewPoolProvider) {
            pool = ((RecycledViewPoolProvider) parentFragment).get();
        }
        if (pool == null) {
            Activity activity = getActivity();
            if (activity instanceof RecycledViewPoolProvider) {
                pool = ((RecycledViewPoolProvider) activity).get();
            }
        }
        if (pool != null) {
            // The shared pool is not attached directly but wrapped in DelegateRecycledViewPool
            // together with the header view type; onDestroy detaches it again.
            pool = new DelegateRecycledViewPool(pool, RecyclerItemType.HEADER.getViewType());
            mListView.setRecycledViewPool(pool);
        }
    }

    protected void onListViewScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        if (this.mListView != null) {
            // A settle that is not a fast fling is reported as dragging, so the adapter and
            // mListViewScrollState see settling only for fast flings.
            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && !mListView.isFastFling()) {
                scrollState = RecyclerView.SCROLL_STATE_DRAGGING;
            }
            if (mAdapter != null) {
                mAdapter.onScrollStateChanged(mListView, scrollState);
            }
            mListViewScrollState = scrollState;
        }
    }

    protected void onListViewScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires the layout manager installed in setAdapter to be a
        // LinearLayoutManager.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        final int firstVisible = layoutManager.findFirstVisibleItemPosition();
        final int lastVisible = layoutManager.findLastVisibleItemPosition();
        final int totalCount = layoutManager.getItemCount();
        this.mListScrollPosition = firstVisible;

        setBackTopImgVisibility(firstVisible, dy);

        if (!mNotAutoLoad) {
            // mNoMoreDataTipShowed limits the toast and footer removal to once per list, and
            // firstVisible > 0 keeps it from firing on a list still at its top.
            if (mIsLastItem && !mNoMoreDataTipShowed && lastVisible >= totalCount && firstVisible > 0) {
                ToastUtil.showShortToast(getActivity(), "已经加载完毕");
                removeLoadMoreFooter();
                mNoMoreDataTipShowed = true;
            }
        }

        // Paging runs only with a TodayRecyclerAdapter and only while that adapter has no queued
        // page still waiting to be shown, so queued data goes on screen before the next request.
        if (!mNotAutoLoad && !mIsLoading && totalCount != 0 && !mIsLastItem
                && (mAdapter instanceof TodayRecyclerAdapter) && !((TodayRecyclerAdapter) mAdapter).hasPendingDataNotShowing()) {
            // Prefetch window of five positions: with 40 rows, lastVisible 35 gives 40 >= 40 and
            // loads, while 34 gives 39 and waits. The footer is added before loadData so it is
            // visible while the request runs.
            if (lastVisible + 5 >= totalCount && (lastVisible - firstVisible) != totalCount) {
                addLoadMoreFooter();
                loadData(false);
            }
        }
    }

    /**
     * Passes the first visible position to the back-to-top button with a direction flag: -1 when
     * dy > 0, otherwise 1.
     */
    protected void setBackTopImgVisibility(int firstVisible, int dy) {
        if (this.mBackToTopImg != null) {
            this.mBackToTopImg.setVisibility(firstVisible, dy > 0 ? -1 : 1);
        }
    }

    /**
     * 如果原始适配器里有数据,直接显示。否则，优先从缓存中恢复数据
     */
    private void restoreOrLoadData() {
        // An adapter that survived a view recreation keeps its rows, so nothing is restored or
        // loaded.
        if (mAdapter.isEmpty()) {
            if (mLoader != null) {
                if (mAdapter instanceof TodayRecyclerAdapter) {
                    // Both loader calls receive the viewpager position as cache key and this
                    // fragment as target.
                    mLoader.restoreListData(mPosInViewpager, (TodayRecyclerAdapter) mAdapter, this);
                }
                mLoader.restoreListState(mPosInViewpager, this);
            }
            // Checked again because the restore may have filled the adapter; only a still-empty
            // list triggers a fresh clearing load.
            if (mAdapter.isEmpty()) {
                loadData(true);
            } else {
                dismissNoDataTip();
            }
        }
    }

    protected void setAdapter() {
        // Reused when it already exists, so a recreated view keeps the adapter and its rows.
        if (mAdapter == null) {
            mAdapter = new TodayRecyclerAdapter(getActivity(), buildRecyclerArguments(), this);
        }
        // Goods rows use the JUTOU price style on the JUTOU list and the default style otherwise.
        if (this.mItemListType == ItemListType.JUTOU) {
            mAdapter.requestFeature(1);
            mAdapter.registViewStyle(RecyclerItemType.GOODS.getViewType(), PriceViewStyle.JUTOU);
        } else {
            mAdapter.registViewStyle(RecyclerItemType.GOODS.getViewType(), PriceViewStyle.DEFAULT);
        }
        mAdapter.setUTLoadPointCallback(this);
        mListView.setLayoutManager(new RecyclerLayoutManager(getActivity(), mAdapter, 2));
        mListView.setAdapter(mAdapter);
    }

    /**
     * 构建数据适配器的参数（配置）
     */
    private Bundle buildRecyclerArguments() {
        // The adapter receives the fragment's own arguments as they are, so it sees the same keys
        // getParam reads.
        return getArguments();
    }

    /**
     * 恢复List状态
     */
    public void restoreListState(int listScrollPosition, boolean isLastItem, boolean noMoreDataTipShowed, int currPage) {
        // Needs mListView and mBusinessManager, which exist only between onCreateView and
        // onDestroy.
        this.mListScrollPosition = listScrollPosition;
        this.mNoMoreDataTipShowed = noMoreDataTipShowed;
        setIsLastItem(isLastItem);
        // A list already at its last page drops the load-more footer, or shows the type 3 footer
        // when mShowJutouBtn is set.
        if (mIsLastItem) {
            removeLoadMoreFooter();
        }
        this.mListView.smoothScrollToPositionFromTop(mListScrollPosition);
        // Restoring the page counter lets the next loadData(false) continue after the pages held
        // in the restored data.
        mBusinessManager.setCurrPage(currPage);
    }

    @Override
    public void onDestroy() {
        // Flags are cleared first; any response that arrives after this finds mListView null and
        // is dropped by onSuccess_.
        mIsLoading = false;
        mIsloadingBrandData = false;
        if (mListView != null) {
            mListView.setOnScrollListener(null);
            // Detaches the pool that setRecycledViewPool may have taken from the parent fragment
            // or the activity.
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
        // State is saved before the adapter is reset and mBusinessManager is nulled below, since
        // both supply the values being cached.
        if (mLoader != null) {
            mLoader.saveListState(mPosInViewpager, mListScrollPosition, mIsLastItem, mNoMoreDataTipShowed, mBusinessManager.getCurrPage());
            if (mAdapter instanceof TodayRecyclerAdapter) {
                TodayRecyclerAdapter todayAdapter = (TodayRecyclerAdapter) mAdapter;
                mLoader.cacheBrandData(mPosInViewpager, todayAdapter.cloneBrandModelsFromServer(), todayAdapter.getBrandMoreData(), todayAdapter.isShowAllBrand());
            }
        }

        if (mAdapter != null) {
            mAdapter.reset();
            mAdapter = null;
        }
        mBusinessManager = null;
        super.onDestroy();
    }

    /**
     * 加载更多（翻页）
     */
    public boolean loadData(boolean isClearData) {
        // Returns false while a request is running; the guard is released only in onUITaskEnd_ for
        // item request types.
        if (mIsLoading) {
            return false;
        }
        this.mIsClearData = isClearData;
        mIsLoading = true;
        // The full-screen loading view appears only for an empty list; appended pages show the
        // footer instead.
        if (mAdapter.isEmpty()) {
            showLoading();
        }

        // A clearing load restarts at page 1 and re-arms the last-page flag and the end toast;
        // onUIBefore_ repeats the page reset when the request starts.
        if (isClearData) {
            mNoMoreDataTipShowed = false;
            setIsLastItem(false);
            this.mBusinessManager.setCurrPage(1);
        }
        // getItemList picks the endpoint from mItemListType and passes this fragment as the
        // callback in every branch.
        getItemList();
        return true;
    }

    protected void setIsLastItem(boolean isLastItem) {
        this.mIsLastItem = isLastItem;
    }

    public boolean isClearData() {
        return mIsClearData;
    }

    public boolean hasBrandData() {
        // False for any adapter other than TodayRecyclerAdapter.
        return (mAdapter instanceof TodayRecyclerAdapter) && ((TodayRecyclerAdapter) mAdapter).getBrandDataSize() != 0;
    }

    public void loadBrandData(BrandModel brandModel) {
        if (mAdapter instanceof TodayRecyclerAdapter) {
            TodayRecyclerAdapter todayAdapter = (TodayRecyclerAdapter) mAdapter;
            // Brands are requested when the adapter holds none yet, or again during a clearing
            // load; while mIsloadingBrandData is set, an empty item result marks the list finished
            // instead of showing the no-data view.
            if (todayAdapter.getBrandDataSize() == 0 || mIsClearData) {
                mIsloadingBrandData = true;
                todayAdapter.setBrandMoreItem(new BrandMoreItem(brandModel, this));
                mBusinessManager.getOptionBrand(brandModel.code, 1, 1000, this);
                mTempOptStr = brandModel.code;
            }
        }
    }

    /**
     * 根据不同栏目的类型请求不同的接口
     */
    protected void getItemList() {
        // mBusinessManager keeps the page number, except for TODAY with a loader, which receives
        // page, page size and the clear flag explicitly.
        switch (this.mItemListType) {
            case TODAY:
                if (mLoader != null) {
                    mLoader.getItemList(Request.OptionType.Today.getplatformId(), this.mOptString, mBusinessManager.getCurrPage(), mBusinessManager.getPageSize(), this, mIsClearData);
                } else {
                    // Without a loader, TODAY falls back to a direct request on the Today platform
                    // id.
                    mBusinessManager.getOptionItems(Request.OptionType.Today.getplatformId(), this.mOptString, null, this);
                }
                break;
            case RETUI:
                mBusinessManager.getOptionItems(Request.OptionType.Today.getplatformId(), this.mOptString, 20, null, this);
                break;
            case LIFE:
            case LIFE_ALL:
                // Example: mAreaId 12 with mOptString "a:1;" builds "a:1;itemType:1;regionId:12",
                // while mAreaId 0 or null builds "a:1;itemType:1". A null or empty mOptString is
                // first replaced by an empty string.
                String areaId = this.mAreaId == null || this.mAreaId == 0 ? "" : this.mAreaId + "";
                if (TextUtils.isEmpty(mOptString)) {
                    mOptString = "";
                }
                final String optString;
                if (TextUtils.isEmpty(areaId)) {
                    optString = mOptString + "itemType:1";
                } else {
                    optString = mOptString + "itemType:1;regionId:" + areaId;
                }
                // The sort field is always mSortName with ",distance" appended.
                mBusinessManager.getLifeOptionItems(optString, mCity, mSortName + ",distance", this.mReverses, false, this);
                break;
            case JUTOU:
                mBusinessManager.getOptionItems(Request.OptionType.Jutou.getplatformId(), this.mOptString, null, this);
                break;
            case BRAND:
                mBusinessManager.getBrandItems(mBrandCode, this);
                break;
            case FAMOUS:
                mBusinessManager.getCommonItems("famous", null, this);
                break;
            case TAG:
                mBusinessManager.getCommonItems("tag", this.mTag, this);
                break;
            case JUJIAZHUANG:
                mBusinessManager.getCommonItems("tag", "jujz", this);
                break;
            case COMMON:
                mBusinessManager.getCommonItems(mQueryType, this.mTag, this);
                break;
            case UNIVERSAL:
                mBusinessManager.getOptionItems(mPlatformId, this.mOptString, null, this);
                break;
            case SELLERGOODS:
                mBusinessManager.getOptionItems(Request.OptionType.SellerGoods.getplatformId(), this.mOptString, null, this);
                break;
            case SEARCH:
                // The search request uses fixed platform and option values and adds the search
                // word and city.
                mBusinessManager.getOptionItems("7002", "itemType:0;includeForecast:true", mSearchWord, mCity, null, this);
                break;
            case SHOUCANG:
                mBusinessManager.getShouCangItems(this.mShouCangType, this);
                break;
            default:
                // Unlisted types fall back to the life-style request without any region filter.
                mBusinessManager.getLifeOptionItems(mOptString + "itemType:1", mCity, mSortName + ",distance", this.mReverses, false, this);
                break;
        }
    }

    protected void setAdapterData(List<JuItemSummary> items, Object biz) {
        // A clearing load replaces the adapter's rows. A later page is queued as pending data on
        // TodayRecyclerAdapter, and the current scroll state is then replayed to the adapter.
        if (mIsClearData) {
            mAdapter.updateMixData(items);
        } else {
            if (mAdapter instanceof TodayRecyclerAdapter) {
                ((TodayRecyclerAdapter) mAdapter).addPendingData(items);
            }
            mAdapter.onScrollStateChanged(mListView, mListViewScrollState);
        }
    }

    @Override
    public void onBrandMoreClick(BrandMoreViewHolder holder, BrandMoreItem item, View v) {
        // Expands the brand section in place; no request is made here.
        if (mAdapter instanceof TodayRecyclerAdapter) {
            TodayRecyclerAdapter todayAdapter = (TodayRecyclerAdapter) mAdapter;
            todayAdapter.showAllBrand();
        }
    }

    /**
     * Lets an owner hear when an item request finishes, and separately when one succeeds with
     * nothing to show; both calls pass this fragment and its viewpager position.
     */
    public static interface OnDataLoadEndListener {
        public void onDataLoadEnd(BaseRecyclerItemListFragment fragment, int dataPosition);

        public void onDataLoadSuccessWithEmptyData(BaseRecyclerItemListFragment fragment, int dataPosition);
    }

    public void setOnDataLoadEndListener(OnDataLoadEndListener onDataLoadEndListener) {
        this.mOnDataLoadEndListener = onDataLoadEndListener;
    }

    @Override
    protected void onUIBefore_(int requestType, Object biz) throws GenericException {
        // Request types 901 and 902 are handled like the types JuItemBusiness accepts; the same
        // three-way test gates each callback below.
        if (JuItemBusiness.isValideRequestType(requestType) || requestType == 901
                || requestType == 902) {
            // For a clearing load the page counter and last-page flag are reset again as the
            // request starts; the load-time measure started next, keyed by category name, is ended
            // in onUITaskEnd_.
            if (mIsClearData) {
                mBusinessManager.setCurrPage(1);
                setIsLastItem(false);
            }
            LoadTimeMonitor.registerAndBegin("JuCategoryTransfer", "loadTime-" + mCategoryName);
        }
    }

    @Override
    protected void onSuccess_(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object tag) throws GenericException {
        // Responses arriving after onDestroy find mListView null and are dropped.
        if (mListView == null) {
            return;
        }
        // Every list type except TODAY records the load point for item responses. TODAY records it
        // only for request type 854. This happens after the mListView check above.
        if (mItemListType != ItemListType.TODAY || requestType == 854) {
            // Runs before increaseCurrPage below, so the pager string built from getCurrPage
            // describes the page just requested.
            addUTListLoadPoint(requestType, baseOutDo);
        }
        if (JuItemBusiness.isValideRequestType(requestType) || requestType == 901
                || requestType == 902) {
            Activity activity = getActivity();
            // A fragment no longer attached to an activity ignores the item data.
            if (activity == null) {
                return;
            }
            List<JuItemSummary> mixItems = null;
            int totalPage = 0;
            JTrackParams trackParams = null;
            // Each response type keeps items, page count and track params in a different model;
            // missing data leaves mixItems null, which is handled as an empty page.
            if (JuItemBusiness.isValideRequestType(requestType)) {
                ItemSearchResult itemSearchResult = (ItemSearchResult) baseOutDo.getData();
                if (itemSearchResult != null) {
                    mixItems = itemSearchResult.model;
                    totalPage = itemSearchResult.totalPage;
                    trackParams = itemSearchResult.trackParams;
                }
            } else if (requestType == 901) {
                ModelResponse modelResponse = (ModelResponse) baseOutDo.getData();
                if (modelResponse != null) {
                    mixItems = modelResponse.model;
                    totalPage = modelResponse.totalPage;
                    trackParams = modelResponse.trackParams;
                }
            } else if (requestType == 902) {
                MtopJuUserCollectionAllResponseData userCollectionData = (MtopJuUserCollectionAllResponseData) baseOutDo.getData();
                if (userCollectionData != null) {
                    mixItems = userCollectionData.itemList;
                    totalPage = userCollectionData.totalPage;
                    trackParams = userCollectionData.trackParams;
                }
            }

            // Track params are copied onto every item before the items reach the adapter.
            JuItemSummary.setAllTrackParams(mixItems, trackParams);

            if (mixItems != null && mixItems.size() > 0) {
                // Example: receiving page 3 of totalPage 3 marks the list finished, page 2 does
                // not, and totalPage 0 never does. The counter still advances, so it points at the
                // next page to fetch.
                if (mBusinessManager.getCurrPage() >= totalPage && totalPage > 0) {
                    setIsLastItem(true);
                }
                mBusinessManager.increaseCurrPage();
                setAdapterData(mixItems, tag);
                // The first item of each non-empty page is handed to the notification manager.
                BigStyleNotificationManager.getInstance().setJuItem(mixItems.get(0));
            } else {
                // On an empty page a clearing load empties the list first, so the count below sees
                // only the rows clearItemData keeps.
                if (mIsClearData && mAdapter != null) {
                    mAdapter.clearItemData();
                }
                // If rows remain, the empty page only marks the end; otherwise the owner is told
                // and the no-data view appears, unless brand data is still loading, in which case
                // the list is just marked finished.
                if (mAdapter != null && mAdapter.getItemCount() > 0) {
                    setIsLastItem(true);
                } else {
                    if (mOnDataLoadEndListener != null) {
                        mOnDataLoadEndListener.onDataLoadSuccessWithEmptyData(this, mPosInViewpager);
                    }
                    if (!mIsloadingBrandData) {
                        showNoData();
                    } else {
                        setIsLastItem(true);
                    }
                }
            }
        }

        if (requestType == 854) {
            // The brand list replaces any cached brands in TodayRecyclerAdapter, and the
            // response's track params are attached to each brand.
            ArrayList<BrandModel> brandModels = OptionTranslator.translateBrand((ArrayList) baseOutDo.getData());
            if (getActivity() != null) {
                if (brandModels != null && brandModels.size() > 0 && mAdapter instanceof TodayRecyclerAdapter) {
                    TodayRecyclerAdapter todayAdapter = (TodayRecyclerAdapter) mAdapter;
                    /*清空缓存的品牌类目*/
                    todayAdapter.clearBrandData();
                    /*设置全部品牌数据源*/
                    todayAdapter.addBrandData(brandModels, false);
                    if (baseOutDo instanceof Response) {
                        Response response = (Response) baseOutDo;
                        BrandModel.setAllTrackParams(brandModels, response.getTrackParams());
                    }

                }
                /* 如果数据为空且不在加载中，需要显示数据为空界面*/
                if (mAdapter != null && mAdapter.getItemCount() == 0 && !mIsLoading) {
                    showNoData();
                }
            }
        }
    }

    @Override
    protected void onError_(int requestType, MtopResponse mtopResponse, Object tag) throws GenericException {
        if (JuItemBusiness.isValideRequestType(requestType) || requestType == 901
                || requestType == 902) {
            // Order of checks: a locked API shows the traffic-limit view even when rows exist;
            // otherwise a list with rows just stops paging, and only an empty list gets the
            // network or timeout view.
            if (mtopResponse != null && mtopResponse.isApiLockedResult()) {
                showTrafficLimit();
            } else if (mAdapter != null && !mAdapter.isEmpty()) {
                setIsLastItem(true);
                mAdapter.notifyDataSetChanged();
            } else {
                if (mtopResponse != null && mtopResponse.isNetworkError()) {
                    showNoNetwork();
                } else {
                    showLoadingTimeout();
                }
            }
        }

        // A failed brand request resets the adapter's brand load-more view.
        if (requestType == 854 && mAdapter instanceof TodayRecyclerAdapter) {
            ((TodayRecyclerAdapter) mAdapter).resetLoadMoreBrandView();
        }
    }

    @Override
    protected void onException_(int requestType, Object inputParams, GenericException e) {
        if (JuItemBusiness.isValideRequestType(requestType) || requestType == 901
                || requestType == 902) {
            // Exceptions are handled like network errors: with rows shown the list stops paging,
            // otherwise the no-network view appears.
            if (mAdapter != null && !mAdapter.isEmpty()) {
                setIsLastItem(true);
            } else {
                showNoNetwork();
            }
        }

        if (requestType == 854 && mAdapter instanceof TodayRecyclerAdapter) {
            ((TodayRecyclerAdapter) mAdapter).resetLoadMoreBrandView();
        }
    }

    @Override
    public void onUITaskEnd_(int requestType, final Object innerObject) throws GenericException {
        if (JuItemBusiness.isValideRequestType(requestType) || requestType == 901
                || requestType == 902) {
            // Releases the loading guard set in loadData; the clear flag is dropped at the end of
            // this block, after every step that reads it.
            mIsLoading = false;
            // Removing the footer here also covers a finish detected in onSuccess_ or onError_.
            if (mIsLastItem) {
                removeLoadMoreFooter();
            }

            if (mOnDataLoadEndListener != null) {
                mOnDataLoadEndListener.onDataLoadEnd(this, mPosInViewpager);
            }

            if (mAdapter != null && mAdapter.getMixItemCount() > 0) {
                //如果有数据，说明首页已经加载完成
                if (!JuApp.getApp().getCachedVariables().isHomePageLoaded() &&
                        requestType == 901
                        && mPosInViewpager == SwitchConfig2.getInstance().getTodayOptionDefaultIndex(0)) {
                    // Runs only for request 901 on the viewpager position configured as the
                    // default Today option and only while the flag is unset, so the home-page
                    // measure ends at most once.
                    JuApp.getApp().getCachedVariables().setHomePageLoaded(true);
                    LoadTimeMonitor.end("JuHome");
                }

                // Ends the measure begun in onUIBefore_, but only when the list has rows.
                LoadTimeMonitor.end("JuCategoryTransfer", "loadTime-" + mCategoryName);
            }
            mIsClearData = false;
        }
        if (requestType == 854 && mAdapter instanceof TodayRecyclerAdapter) {
            // Brand loading ends here, so later empty item pages show the no-data view again.
            mIsloadingBrandData = false;
            ((TodayRecyclerAdapter) mAdapter).resetLoadMoreBrandView();
        }
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            // Any shown rows hide the no-data tip, whatever the request type.
            dismissNoDataTip();
        }
    }

    /**
     * 回到顶部，或在顶部时恢复之前的列表位置
     */
    public void backPolicy() {
        if (mListView != null) {
            // Example: first visible 5 jumps to the top and remembers 5, and a second call at
            // position 0 returns to 5. A remembered 0 or 1 is not restored, and the saved value is
            // kept after restoring.
            int position = mListView.getFirstVisiblePosition();
            if (position != 0) {
                backTop();
                // 记录当前列表偏移
                mSavePosition = position;
            } else if (mSavePosition >= 2) {
                // 当前列表位于第一个位置且位置不能太高的情况下才回滚
                restoreListPosition(mSavePosition);
            }
        }
    }

    /**
     * 定位到列表顶部
     */
    public void backTop() {
        if (mListView != null) {
            mListView.backToTop();
        }
    }

    /**
     * 恢复当前列表位置
     *
     * @param position 位置
     */
    private void restoreListPosition(int position) {
        if (mListView != null) {
            mListView.setSelection(position);
        }
    }

    /*--------------- 加载更多的Footer--------------*/
    protected void addLoadMoreFooter() {
        addLoadMoreFooter(1);
    }

    protected void addLoadMoreFooter(int footerType) {
        // Each call builds a new FooterItem carrying the category name and a click listener bound
        // to this fragment.
        mFooterItem = new FooterItem(footerType, mCategoryName, new FooterClickListener(this));
        mListView.addFooterView(mFooterItem);
    }

    final void gotoJuTou(JParamBuilder pm) {
        // Opens JutouActivity with the current category name and the spm taken from the given
        // builder; getActivity() is used directly, so the fragment must be attached.
        Intent intent = new Intent(getActivity(), JutouActivity.class);
        intent.putExtra("initial_category_name", mCategoryName);
        intent.putExtra(ParamType.PARAM_SPM_URL.getName(), pm.getSpm());
        getActivity().startActivity(intent);
    }

    protected void removeLoadMoreFooter() {
        // With mShowJutouBtn set, the end of the list shows a type 3 footer instead of no footer.
        if (mShowJutouBtn) {
            addLoadMoreFooter(3);
        } else {
            mListView.removeFooterView();
        }
    }

    public int getPosInViewpager() {
        return mPosInViewpager;
    }

    public void getParam() {
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default.
        if (bundle == null) {
            return;
        }
        this.mPlatformId = bundle.getString("platformId");
        // A missing or empty platform id falls back to the Today platform id.
        if (TextUtils.isEmpty(mPlatformId)) {
            this.mPlatformId = Request.OptionType.Today.getplatformId();
        }

        // Missing optional keys give position 0, no button and no decoration; the other getters
        // return their own defaults, such as 0 for areaId and distance.
        this.mPosInViewpager = bundle.containsKey("positionInViewPager") ? bundle.getInt("positionInViewPager") : 0;
        this.mShowJutouBtn = bundle.containsKey("showjutoubtn") ? bundle.getBoolean("showjutoubtn") : false;
        // listType is stored as an int and mapped through ItemListType.valueOfInt.
        this.mItemListType = ItemListType.valueOfInt(bundle.getInt("listType"));
        this.mCity = bundle.getString("city");
        this.mAreaId = bundle.getLong("areaId");
        this.mTag = bundle.getString("tag");
        this.mBrandCode = bundle.getString("brandcode");
        this.mDistance = bundle.getInt("distance");
        this.mSortName = bundle.getString("sortName");
        this.mReverses = bundle.getString("reverses");
        this.mCategoryId = bundle.getString("categoryId");
        this.mCategoryName = bundle.getString("categoryName");
        this.mOptString = bundle.getString("optString");
        this.mQueryType = bundle.getString("queryType");
        this.mNotAutoLoad = bundle.getBoolean("notAutoLoad");
        // shoucangtype is read as an int and widened into the long field.
        this.mShouCangType = bundle.getInt("shoucangtype");
        this.mDecorationSpace = bundle.containsKey("decoration_space") ? bundle.getInt("decoration_space") : 0;

    }

    public static BaseRecyclerItemListFragment createNewInstance(Bundle bundle) {
        // The Bundle becomes the fragment's arguments, which getParam reads in onCreate and the
        // adapter receives unchanged.
        BaseRecyclerItemListFragment fragment = new BaseRecyclerItemListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    final JParamBuilder createLoadMoreUTParamBuilder(String actionName) {
        // Load-more tracking parameters: the type 6 control plus action name, category title and
        // viewpager position, marked as the pre-spm.
        return getListParamBuilder(6).add(ParamType.PARAM_ACTION.getName(), actionName)
                .add(ParamType.PARAM_TITLE.getName(), mCategoryName)
                .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager).setAsPreSpm();
    }

    /**
     * 根据列表类型和打点类型生成UT打点参数
     */
    protected JParamBuilder getListParamBuilder(int type) {
        // type picks the control per list type: 0 gives the *_LIST control, 3 *_LOAD, 8 *_REFRESH,
        // 2, 4 and 7 the brand variants, 6 *_MORE and 9 *_LIKE where present. An unmatched pair
        // falls through to the generic LIST control; BRAND with type 6 returns LIST, for example.
        // FAMOUS, TAG and JUJIAZHUANG ignore type.
        switch (mItemListType) {
            case TODAY:
            case RETUI:
                switch (type) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST);
                    case 2:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_LOAD);
                    case 4:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND_LOAD);
                    case 7:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND_MORE);
                    case 6:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_MORE);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_REFRESH);
                }
                break;
            case JUTOU:
                switch (type) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST);
                    case 2:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_BRAND);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_LOAD);
                    case 4:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_BRAND_LOAD);
                    case 7:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_BRAND_MORE);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_REFRESH);
                    case 9:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_LIKE);
                }
                break;
            case BRAND:
                switch (type) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.PPT_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.PPT_LIST_LOAD);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.PPT_LIST_REFRESH);
                }
                break;
            case FAMOUS:
                return JParamBuilder.make(UTCtrlParam.JMP_LIST);
            case TAG:
                return JParamBuilder.make(UTCtrlParam.TAG_LIST);
            case JUJIAZHUANG:
                return JParamBuilder.make(UTCtrlParam.JJZ_LIST);
            case SELLERGOODS:
                switch (type) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.SELLERGOODS_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.SELLERGOODS_LIST_LOAD);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.SELLERGOODS_LIST_REFRESH);
                }
                break;
            case LIFE:
                switch (type) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST_LOAD);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST_REFRESH);
                    case 6:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST_MORE);
                }
                break;
            case LIFE_ALL:
                switch (type) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.SHT_CATEGORY_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.SHT_CATEGORY_LIST_LOAD);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.SHT_CATEGORY_LIST_REFRESH);
                }
                break;
            case SEARCH:
                switch (type) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.SEARCH_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.SEARCH_LIST_LOAD);
                }
                break;
            case SHOUCANG:
                switch (type) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.JSC_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.JSC_LIST_LOAD);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.JSC_LIST_REFRESH);
                }
        }
        return JParamBuilder.make(UTCtrlParam.LIST);
    }

    /**
     * 列表翻页 下拉加载更多UT打点
     *
     * @param view
     * @param trackParams
     */
    @Override
    public boolean addUTListLoadPoint(final View view, final JTrackParams trackParams) {
        // Counts as a tab only when the PARAM_TAG value is "true" in any letter case; null params
        // or a missing value give false.
        final boolean isTab = (trackParams != null) ? Boolean.valueOf(trackParams.get(ParamType.PARAM_TAG.getName())) : false;
        if (isTab) {
            // Tab loads use the brand-load control with the exposure parameters of the given
            // trackParams.
            TrackFacade.click(view, getListParamBuilder(4)
                    .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
                    .add(ParamType.PARAM_TITLE.getName(), mCategoryName)
                    .add(JTrackParams.getExposeParams(trackParams)));
        } else {
            // Trace: getCurrPage 1 gives 0, and 2 or more gives 1.
            final int currPage = Math.min(mBusinessManager.getCurrPage() - 1, 1);
            final String pagerStr = TrackFacade.getPager(currPage, mBusinessManager.getPageSize());
            addUTListLoadPointInternal(view, pagerStr, trackParams);
        }
        return true;
    }

    /**
     * 列表下拉加载更多
     */
    protected void addUTListLoadPoint(int requestType, BaseOutDo biz) {
        JTrackParams trackParams = null;
        // Only the track params are taken from the response here; request 854 is tracked on its
        // own with a pager built from page 1 and the brand count.
        if (JuItemBusiness.isValideRequestType(requestType)) {
            ItemSearchResult itemSearchResult = (ItemSearchResult) biz.getData();
            trackParams = itemSearchResult != null ? itemSearchResult.trackParams : null;
        } else if (requestType == 901) {
            trackParams = ((ModelResponse) biz.getData()).trackParams;
        } else if (requestType == 902) {
            trackParams = ((MtopJuUserCollectionAllResponseData) biz.getData()).trackParams;
        } else if (requestType == 854) {
            if (!(biz instanceof Response)) {
                return;
            }
            final Response response = (Response) biz;
            final int size = ((ArrayList) response.getData()).size();
            final String pagerStr = TrackFacade.getPager(1, size);
            TrackFacade.click(mListView, getListParamBuilder(4)
                    .add(ParamType.PARAM_PAGER.getName(), pagerStr)
                    .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
                    .add(ParamType.PARAM_TITLE.getName(), mCategoryName)
                    .add(JTrackParams.getExposeParams(response.getTrackParams())));
            return;
        }

        // Called from onSuccess_ before the page advances, so getCurrPage is still the page that
        // was requested.
        final String pagerStr = TrackFacade.getPager(mBusinessManager.getCurrPage(), mBusinessManager.getPageSize());
        addUTListLoadPointInternal(mListView, pagerStr, trackParams);
    }

    private void addUTListLoadPointInternal(View view, String pagerStr, JTrackParams trackParams) {
        // Search loads add the option string and use the search word as title; other lists add the
        // viewpager position and the title from getCategoryNameForUT.
        if (mItemListType == ItemListType.SEARCH) {
            TrackFacade.click(view, getListParamBuilder(3)
                    .add(ParamType.PARAM_OPT_STRING.getName(), mOptString)
                    .add(ParamType.PARAM_PAGER.getName(), pagerStr)
                    .add(ParamType.PARAM_TITLE.getName(), mSearchWord)
                    .add(JTrackParams.getExposeParams(trackParams)));
        } else {
            TrackFacade.click(view, getListParamBuilder(3)
                    .add(ParamType.PARAM_PAGER.getName(), pagerStr)
                    .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
                    .add(ParamType.PARAM_TITLE.getName(), getCategoryNameForUT())
                    .add(JTrackParams.getExposeParams(trackParams)));
        }
    }

    /**
     * Only SEARCH uses the search word; every other type, LIFE and LIFE_ALL included, uses the
     * category name.
     */
    protected String getCategoryNameForUT() {
        String categoryNameForUT = null;
        switch (mItemListType) {
            case LIFE:
            case LIFE_ALL:
                categoryNameForUT = mCategoryName;
                break;
            case SEARCH:
                categoryNameForUT = mSearchWord;
                break;
            default:
                categoryNameForUT = mCategoryName;
                break;
        }
        return categoryNameForUT;
    }

    public void setCategoryLoadFragment(RecyclerCategoryLoadFragment loader) {
        // Must be set before onActivityCreated for cached data to be restored, and kept until
        // onDestroy for state to be saved back.
        mLoader = loader;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the JUTOU list when the collection size differs from the count taken at the
        // last onStop; before any onStop the stored count is 0.
        if (mItemListType == ItemListType.JUTOU && mAdapter != null && JuApp.getApp().getUserCollectionItems().size() != mPreCollctionCount) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mItemListType == ItemListType.JUTOU) {
            mPreCollctionCount = JuApp.getApp().getUserCollectionItems().size();
        }
    }

    /**
     * Supplies a RecycledViewPool to share among lists; setRecycledViewPool asks the parent
     * fragment first, then the activity.
     */
    public static interface RecycledViewPoolProvider {
        RecyclerView.RecycledViewPool get();
    }
}
