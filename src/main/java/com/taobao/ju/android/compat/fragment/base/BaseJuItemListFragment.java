/*
 * Shows a paged list of item summaries, optionally with brand rows ahead of them, and runs their
 * loading, paging, scroll behaviour, state caching and click tracking. Arguments parsed in
 * onCreate fix the list type, adapter style and query fields. onCreateView builds the list, and
 * onActivityCreated attaches an adapter: it restores rows from a CategoryLoadFragment cache when a
 * loader is set, or else loads page one. getItemList picks the request by list type, and the
 * callbacks onUIBefore_, onSuccess_, onError_, onException_ and onUITaskEnd_ handle the reply by
 * request type. The flags mIsLoading, mIsClearData and mIsLastItem and the counter mCurrPage tie
 * the scroll listener, the requests and these callbacks together, and onDestroy hands the adapter
 * and list state back to the loader.
 */
package com.taobao.ju.android.compat.fragment.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.business.JuItemBusiness;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import api.mtop.ju.model.brand.BrandModel;
import api.mtop.ju.model.collection.MtopJuUserCollectionAllResponseData;
import api.mtop.ju.model.ju.item.search.ItemSearchResult;
import api.mtop.ju.model.option.get.Request;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;

import com.alibaba.akita.a.e;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.BrandDetailActivity;
import com.taobao.ju.android.compat.activity.JuTouActivity;
import com.taobao.ju.android.compat.activity.interfaces.ItemDetailActivity;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemBaseAdapter;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.JuTodayItemListFragment;
import com.taobao.ju.android.compat.fragment.NoDataTipFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.item.BackToTopImageView;
import com.taobao.ju.android.ui.item.IListStateRestorer;
import com.taobao.ju.android.compat.ui.listview.NumberTipListView;
import com.taobao.ju.android.compat.ui.main.CategoryLoadFragment;
import com.taobao.ju.android.compat.util.config.ConfigManager;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.OptionConverter;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.UTPerformance;
import com.taobao.jusdk.usertrack.callback.UTLoadPointCallback;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Implements the retry callback of the no-data tip (onRetry), list state restoring for the loader
 * (restoreListState), touch movement reports from NumberTipListView (onScrollPositionChanged) and
 * the adapter's load point callback (addUTListLoadPoint).
 */
public class BaseJuItemListFragment extends JuFragment implements NoDataTipFragment.OnRefreshListener,
        IListStateRestorer, NumberTipListView.OnScrollPositionChangeListener,
        UTLoadPointCallback {


    public static final String TAG = "BaseJuItemListFragment";

    /**
     * Starting value of mPageSize. The RETUI branch of getItemList passes this constant directly,
     * so a changed mPageSize does not affect that list type.
     */
    public static final int DEF_PAGE_SIZE = 30;
    public static final String CATEGORY_ALL = "全部";
    /**
     * Platform id sent with every SEARCH request in getItemList, independent of mPlatformId.
     */
    public static final String SEARCHPLATFORMID = "7002";

    // 非在ViewPage中显示的List界面BuldleKey
    public static final String BUNDLE_KEY_AREAID = "areaId";
    public static final String BUNDLE_KEY_CATEGORYID = "categoryId";
    public static final String BUNDLE_KEY_CATEGORYNAME = "categoryName";
    public static final String BUNDLE_KEY_DISTANCE = "distance";
    public static final String BUNDLE_KEY_ADAPTER_TYPE = "adapter_type";
    public static final String BUNDLE_KEY_FROMTODAYACTIVITY = "isFromTodayActivity";
    public static final String BUNDLE_KEY_LISTTYPE = "listType";
    public static final String BUNDLE_KEY_NOTAUTO_LOAD = "notAutoLoad";
    public static final String BUNDLE_KEY_NEXTCATENAME = "nextCateName";
    public static final String BUNDLE_KEY_OPTSTRING = "optString";
    public static final String BUNDLE_KEY_PAGEURL = "pageUrl";
    public static final String BUNDLE_KEY_PLATFORM_ID = "platformId";
    public static final String BUNDLE_KEY_PRIORCATENAME = "priorCateName";
    public static final String BUNDLE_KEY_POSITION_INVIEWPAGER = "positionInViewPager";
    public static final String BUNDLE_KEY_TAG = "tag";
    public static final String BUNDLE_KEY_CITY = "city";
    public static final String BULDLE_KEY_CATEGORYID = "categoryId";
    public static final String BUNDLE_KEY_QUERYTYPE = "queryType";
    public static final String BUNDLE_KEY_SORTNAME = "sortName";
    public static final String BUNDLE_KEY_REVERSES = "reverses";
    public static final String BUNDLE_KEY_SHOWJUTOUBTN = "showjutoubtn";
    public static final String BUNDLE_KEY_BRANDCODE = "brandcode";
    public static final String BUNDLE_KEY_SHOUCANGTYPE = "shoucangtype";
    public static final String BULDLE_KEY_DISABLETIPS = "disableTips";

    /**
     * Index of this page in its pager. It is the key for the adapter, list state and brand data
     * that CategoryLoadFragment keeps, and it is compared with the home tab index to decide
     * whether performance timing is recorded.
     */
    public int mPosInViewpager = 0;
    protected JuItemBusiness mItemBusiness;
    public OptionItemBusiness mOptionItemBusiness;
    public OptionBusiness mOptionBusiness;
    protected String mTag;
    protected String mBrandCode;
    protected String mPlatformId;
    protected boolean mShowJutouBtn = false;
    // 搜索关键字
    public String mWord;

    public String mCity;
    public Long mAreaId;
    protected String mCategoryId;
    public String mAreaName;
    public String mCategoryName;
    public Integer mDistance;
    public String mSortName;
    public String mReverses; //排序方式 desc， asc等

    //专场
    public String mOptString;
    protected String mQueryType;
    public NumberTipListView mListView;
    public CategoryLoadFragment mLoader;

    public ItemListType mItemListType;//本fragment处理逻辑的区分
    protected ItemAdapterFactory.AdapterType mAdapterType;//listView内部adapter展示样式
    /**
     * Total item count reported by the latest list response; onSuccess_ marks the list finished
     * once the adapter holds at least this many items.
     */
    protected int mItemCount;
    protected OnDataLoadEndListener mOnDataLoadEndListener;

    public AdapterView.OnItemClickListener mOnItemClickListener;
    public ItemBaseAdapter mAdapter;
    public int mListScrollPosition;
    /**
     * Brand code of the last loadBrandData request, added as the opt string to brand load tracking
     * events.
     */
    private String mTempOptStr;//保存每次请求的optStr
    protected boolean mIsFromTodayActivity = false;
    protected boolean mDisableTips = false;

    /**
     * Set after the end-of-list toast has been shown, so the toast appears once per data set. A
     * clearing load resets it, and restoreListState brings back the cached value.
     */
    public boolean mNoMoreDataTipShowed = false;

    protected long mShouCangType;

    /**
     * item已经全部加载完毕
     */
    public boolean mIsLastItem = false;

    /**
     * True from loadBrandData until the brand request task ends; while it is set, clicks on the
     * brand load-more row are ignored.
     */
    protected boolean mIsloadingBrandData = false;


    /**
     * 清除listView加载的所有数据，然后加载初始设定的数据
     */
    public boolean mIsClearData = false;

    /**
     * Guards loadData against overlapping requests. loadData sets it, and it is cleared in
     * onUITaskEnd_ for item list requests or in onDestroy.
     */
    public boolean mIsLoading = false;

    /**
     * Page number of the next request. A clearing load resets it to 1, onSuccess_ increments it
     * after each non-empty page, and restoreListState sets it from the cache.
     */
    public int mCurrPage = 1;//每次加载新项目后累加
    public int mPageSize = DEF_PAGE_SIZE;//固定值，非特殊情况不用改变
    public boolean mNotAutoLoad = false;//用于控制滚动mListView时是否自动加载新项目

    /**
     * LoadMoreFooter加载到footer时的处理
     */
    public static final int TYPE_LOADMORE_CLICK = 1;//mListView加载到底部，点击加载更多按钮
    public static final int TYPE_LOADMORE_AUTO = 2;//mListView滚动到底部自动加载
    /**
     * Inflated once by addLoadMoreFooter and reused afterwards; removeLoadMoreFooter may keep it
     * attached as a button instead of removing it.
     */
    private View mLoadMoreFooter;

    //每次滑动的方向
    public static final int SCROLL_TO_TOP = -1;
    public static final int SCROLL_TO_BOTTOM = 1;
    /**
     * Set by onScrollPositionChanged to SCROLL_TO_TOP or SCROLL_TO_BOTTOM, and passed to the
     * back-to-top button together with the first visible position.
     */
    public int mCurrentScrollDirection;

    //防止快速滑动时同时加载多张图片
    public int mListViewScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    public BackToTopImageView mBackTopImg;
    /**
     * Fallback slop in pixels; onCreateView replaces it with the system's scaled touch slop before
     * any movement is reported.
     */
    public int mTouchSlop = 5;


    /**
     * 收藏数量改变后回界面的时候同步更新列表（仅JUTOU）
     */
    private int mCurrentCollectionCount;
    /**
     * Collection list size recorded in onStop for JUTOU lists. onStart compares it with the
     * current size and refreshes the adapter if they differ. It starts at 0, so the first start
     * refreshes whenever any collections exist.
     */
    private int mPreCollctionCount;


    /**
     * Builds the fragment with the given arguments; getParam reads them in onCreate using the
     * BUNDLE_KEY constants.
     */
    public static BaseJuItemListFragment createNewInstance(Bundle bundle) {
        BaseJuItemListFragment fragment = new BaseJuItemListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Arguments are parsed first, so mDisableTips, mAdapterType and mItemListType are set before
     * onCreateView and onActivityCreated read them. The click listener is built here because
     * bindListViewActions in onCreateView and setAdapter both attach it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getParam();
        initOnclickListener();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jhs_item_list_fragment_today, container, false);
        // Replaces the fallback slop with the device value that onScrollPositionChanged uses.
        mTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        mBackTopImg = (BackToTopImageView) view.findViewById(R.id.jhs_back_img);
        mBackTopImg.setOnClickListener(new BackTopClickListener(
                BaseJuItemListFragment.this));
        mListView = (NumberTipListView) view.findViewById(R.id.jhs_listview);
        mListView.disableTips(mDisableTips);
        // The empty header is added here, before onActivityCreated calls setAdapter. It counts in
        // getHeaderViewsCount, which the click, scroll-restore and tag position calculations rely
        // on.
        addEmptyHeaderView();
        bindListViewActions();
        return view;
    }


    /**
     * Attaches the adapter, then fills it from the loader cache when it is empty. A clearing
     * network load runs only when the cache gave no rows either.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setAdapter();
        if (mAdapter.isEmpty()) {
            if (mLoader != null) {
                // Cached rows and list state come from the loader's entry for this pager position,
                // as saved by onDestroy of an earlier instance.
                mLoader.inflateAdapter(mPosInViewpager, mAdapter);
                mLoader.restoreListState(mPosInViewpager, this);
            }
            if (mAdapter.isEmpty()) {
                loadData(true);
            }
        }

    }

    /**
     * 请在获取mAdapterType之后使用此方法初始化mAdapter实例
     */
    protected void setAdapter() {

        // Builds or fetches the adapter only while mAdapter is null; later calls just reapply the
        // title flag and reattach the adapter to the list.
        if (this.mAdapter == null) {
            if (mLoader != null) {
                // A cached adapter from the loader is tried first so rows survive fragment
                // recreation; only that adapter gets this fragment as its load point callback
                // here.
                mAdapter = mLoader.obtainAdapter();
                if (mAdapter != null) {
                    mAdapter.setUTLoadPointCallback(this);
                }
            }
            // When there is no cached adapter, or its style differs from mAdapterType, all of the
            // loader's cached adapters are cleared and the factory builds a new one of
            // mAdapterType.
            if (mAdapter == null || mAdapter.getAdapterType() != mAdapterType) {
                if (mLoader != null) {
                    mLoader.clearCachedAdapters();
                }
                mAdapter = ItemAdapterFactory.createItemAdapter(getActivity(), mAdapterType, mOnItemClickListener, getArguments(), this);
            }

            // JUTOU lists ask the adapter for feature 1, whether the adapter was cached or newly
            // built.
            if (mItemListType == ItemListType.JUTOU) {
                mAdapter.requestFeature(1);
            }

            mAdapter.setOnItemClickListener(mOnItemClickListener);
        }
        // Runs on every call, so the title flag follows the current list type and category name.
        setIsShowTodayTitle();
        mListView.setAdapter(mAdapter);
    }

    /**
     * The loader calls this from onActivityCreated with the state that onDestroy saved. The
     * finished flag is set first so the footer can be dropped. The position is converted if the
     * saved style differs from the current one, and only then does the list scroll. mCurrPage is
     * restored so the next load asks for the page after the cached rows.
     */
    @Override
    public void restoreListState(int listScrollPosition,
                                 ItemAdapterFactory.AdapterType adapterType, boolean isLastItem, boolean noMoreDataTipShowed, int currPage) {
        mListScrollPosition = listScrollPosition;
        mNoMoreDataTipShowed = noMoreDataTipShowed;
        setIsLastItem(isLastItem);

        if (mIsLastItem) {
            removeLoadMoreFooter();
        }
        calLastScrollPos(adapterType);
        mListView.smoothScrollToPositionFromTop(mListScrollPosition, 0);
        mCurrPage = currPage;
    }

    /**
     * 是否需要显示今日大的title栏，列表页不需要
     */
    private void setIsShowTodayTitle() {

        // Only a TODAY list whose category name equals CATEGORY_ALL shows the title row; every
        // other combination clears the flag.
        if (mItemListType == ItemListType.TODAY
                && CATEGORY_ALL.equals(mCategoryName)) {
            mAdapter.isShowTodayTitle = true;
        } else {
            mAdapter.isShowTodayTitle = false;
        }
    }

    /**
     * listView绑定Touch和OnScroll事件，如需改变重写此方法就行了
     */
    protected void bindListViewActions() {
        // This listener drives paging: scrolling near the end starts the next page, and scrolling
        // to the end after the last page shows the finished toast once.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                if (mListView != null) {
                    // A fling that the list does not report as fast is passed on as a touch
                    // scroll, so the adapter handles slow flings like finger scrolling.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING && !mListView.isFastFling()) {
                        scrollState = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                    }
                    if (mAdapter != null) {
                        mAdapter.onScrollStateChanged(mListView, scrollState);
                    }
                    // Stored so setAdapterData can report the current state to the adapter again
                    // after appending rows.
                    mListViewScrollState = scrollState;
                }
            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                setBackTopImgVisibility(firstVisibleItem);

                // Kept so onDestroy can save it to the loader.
                mListScrollPosition = firstVisibleItem;
                // After the last page, reaching the bottom with the list scrolled past its first
                // row shows the toast and drops the footer. mNoMoreDataTipShowed stops repeats
                // until a clearing load.
                if (!mNotAutoLoad && mIsLastItem && !mNoMoreDataTipShowed) {
                    if (firstVisibleItem + visibleItemCount >= totalItemCount && firstVisibleItem > 0) {//滑倒底部
                        e.showShortToast(getActivity(), "已经加载完毕");
                        removeLoadMoreFooter();
                        mNoMoreDataTipShowed = true;
                    }
                }
                // The number tip is refreshed on each scroll callback unless tips were disabled by
                // argument.
                if (!mDisableTips && mAdapter != null) {
                    mListView.updateNumTip(firstVisibleItem, mAdapter.getCount(), false);
                }
                // Auto paging needs auto load enabled, no request in flight, a non-empty list,
                // more pages to fetch and no rows the adapter is still holding back.
                if (!mNotAutoLoad && !mIsLoading && totalItemCount != 0
                        && !mIsLastItem && mAdapter != null && !mAdapter.hasPenddingDataNotShowing()) {
                    // Prefetches when the view is within five rows of the end, unless the whole
                    // list fits on screen. For example, with a total of 40, first 28 and visible
                    // 8: 28+8+5=41 >= 40, so the footer is added and page mCurrPage is requested.
                    // With first 26 the sum is 39 and nothing happens.
                    if (firstVisibleItem + visibleItemCount + 5 >= totalItemCount
                            && visibleItemCount != totalItemCount) {//提前5个左右
                        addLoadMoreFooter();
                        loadData(false);
                    }
                }
            }
        });

        mListView.setOnItemClickListener(mOnItemClickListener);
        mListView.setOnScrollPositionChangeListener(this);
    }


    public void setBackTopImgVisibility(int firstVisibleItem) {
        if (mBackTopImg != null) {
            mBackTopImg.setVisibility(firstVisibleItem, mCurrentScrollDirection);
        }
    }

    /**
     * 判断滑动的方向
     */
    @Override
    public void onScrollPositionChanged(float downX, float downY, float curX, float curY) {
        // The direction changes only after a move of at least mTouchSlop. For example, with slop 8
        // and downY 100, curY 110 gives a distance of 10 and SCROLL_TO_BOTTOM, while curY 105
        // keeps the previous direction.
        if (Math.abs(curY - downY) >= mTouchSlop) {
            if (curY > downY) {
                mCurrentScrollDirection = SCROLL_TO_BOTTOM;
            } else if (curY < downY) {
                mCurrentScrollDirection = SCROLL_TO_TOP;
            }
        }
    }

    /**
     * Releases the view and request helpers, then hands the brand rows, the adapter and the list
     * state to the loader, keyed by mPosInViewpager. This caching must run before mAdapter is
     * nulled; restoreListState and inflateAdapter in a later onActivityCreated read the values
     * back.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsLoading = false;
        mListView = null;
        mItemBusiness = null;
        mOptionItemBusiness = null;

        mOnDataLoadEndListener = null;
        mOnItemClickListener = null;

        if (mLoader != null && mAdapter != null) {
            mLoader.cacheBrandData(mPosInViewpager,
                    mAdapter.getBrandData(), mAdapter.mBrandMore,
                    mAdapter.isShowAllBrand);

        }
        if (mLoader != null) {
            mLoader.recycleAdapter(mAdapter);
            mLoader.saveListState(mPosInViewpager, mListScrollPosition,
                    mAdapterType, mIsLastItem, mNoMoreDataTipShowed, mCurrPage);
        }
        mAdapter = null;

    }

    /**
     * 加载数据，允许子类重写
     *
     * @param isClearData 是否清除已加载数据
     * @return boolean 如果为true表示允许加载数据，false不允许加载数据
     */
    public boolean loadData(boolean isClearData) {
        // Returns false while a request is in flight. mIsClearData is kept for the whole request:
        // onUIBefore_, onSuccess_ and setAdapterData read it, and onUITaskEnd_ clears it. mAdapter
        // must already exist, since it is read here.
        boolean allowLoadData = false;
        if (!mIsLoading) {
            mIsClearData = isClearData;
            mIsLoading = true;
            if (mAdapter.isEmpty()) {
                // The loading view is shown only when there are no rows; later pages show the
                // footer progress bar instead.
                showLoading();
            }
            // A clearing load restarts at page 1 and re-enables the end-of-list toast and
            // automatic paging.
            if (isClearData) {
                mNoMoreDataTipShowed = false;
                setIsLastItem(false);
                mCurrPage = 1;
            }
            getItemList();
            allowLoadData = true;
        }
        return allowLoadData;
    }

    /**
     * Keeps the flag and the adapter's copy in step; the adapter is skipped while it is null, e.g.
     * before onActivityCreated.
     */
    public void setIsLastItem(boolean lastItem) {
        mIsLastItem = lastItem;
        if (mAdapter != null) {
            mAdapter.setLast(mIsLastItem);
        }
    }

    public boolean isClearData() {
        return mIsClearData;
    }

    /**
     * Requests brand rows only when the adapter has none or a clearing load is running. It asks
     * for page 1 with up to 1000 brands under brandMore.code, so brandMore must not be null. The
     * reply arrives as request type 854 in onSuccess_, which replaces the brand rows.
     */
    public void loadBrandData(final BrandModel brandMore) {
        if (mAdapter != null
                && (mAdapter.getBrandData().size() == 0 || mIsClearData)) {
            if (mOptionBusiness == null) {
                mOptionBusiness = new OptionBusiness(getActivity(), this);
            }
            mIsloadingBrandData = true;
            mAdapter.setBrandMore(brandMore);
            mOptionBusiness.getBrandList(brandMore.code, 1, 1000, this);
            mTempOptStr = brandMore.code;
        }
    }

    /**
     * Chooses the request for mItemListType, using mCurrPage and mPageSize. Each branch creates
     * its business helper lazily with this fragment as the callback, so replies come back through
     * onSuccess_ and the related callbacks.
     */
    public void getItemList() {
        switch (mItemListType) {
            case TODAY:
                // With a loader attached, TODAY pages go through the loader, with mIsClearData
                // passed along; the break inside the if skips the direct request.
                if (mLoader != null) {
                    mLoader.getItemList(Request.OptionType.Today.getplatformId(), mOptString, mCurrPage, mPageSize, BaseJuItemListFragment.this, mIsClearData);
                    break;
                }
                if (mOptionItemBusiness == null) {
                    mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
                }
                mOptionItemBusiness.getPlatformItems(Request.OptionType.Today.getplatformId(),
                        mOptString, mCurrPage, mPageSize, null,
                        this);
                break;
            case RETUI:
                if (mOptionItemBusiness == null) {
                    mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
                }
                mOptionItemBusiness.getPlatformItems(Request.OptionType.Today.getplatformId(),
                        mOptString, mCurrPage, DEF_PAGE_SIZE, null,
                        this);
                break;
            case LIFE:
                // A missing or zero area id means no region filter; getParam stores 0 when the
                // argument is absent, as Bundle.getLong does.
                String areaIdStr = mAreaId == null || mAreaId == 0 ? "" : mAreaId + "";//字符串化
                if (TextUtils.isEmpty(mOptString)) {
                    mOptString = "";
                }
                String opt;
                // Appends the item type filter, and the region when one is known. For example, an
                // empty mOptString with mAreaId 12 gives itemType:1;regionId:12, while a zero area
                // gives just itemType:1.
                if (TextUtils.isEmpty(areaIdStr)) {
                    opt = mOptString + "itemType:1";
                } else {
                    opt = mOptString + "itemType:1" + ";" + "regionId:" + areaIdStr;
                }
                if (mOptionItemBusiness == null) {
                    mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
                }
                // Sorting is sent as mSortName followed by ,distance, with mReverses as the order.
                mOptionItemBusiness.getCityItems(opt, mCurrPage, mPageSize, mCity, mSortName + "," + "distance", mReverses, this);
                break;
            case JUTOU:
                if (mOptionItemBusiness == null) {
                    mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
                }
                mOptionItemBusiness.getPlatformItems(
                        Request.OptionType.Jutou.getplatformId(), mOptString,
                        mCurrPage, mPageSize, null, this);
                break;
            case BRAND:
                if (mItemBusiness == null) {
                    mItemBusiness = new JuItemBusiness(getActivity(), this);
                }
                mItemBusiness.getBrandItems(mBrandCode, mCurrPage, mPageSize, this);
                break;
            case FAMOUS:
                if (mItemBusiness == null) {
                    mItemBusiness = new JuItemBusiness(getActivity(), this);
                }
                mItemBusiness.queryItems(mCurrPage, mPageSize,
                        "famous", null, this);
                break;
            case TAG:
                if (mItemBusiness == null) {
                    mItemBusiness = new JuItemBusiness(getActivity(), this);
                }
                mItemBusiness.queryItems(mCurrPage, mPageSize, "tag",
                        mTag, this);
                break;
            case JUJIAZHUANG:
                if (mItemBusiness == null) {
                    mItemBusiness = new JuItemBusiness(getActivity(), this);
                }
                mItemBusiness.queryItems(mCurrPage, mPageSize,
                        "tag", "jujz", this);
                break;
            case COMMON:
                if (mItemBusiness == null) {
                    mItemBusiness = new JuItemBusiness(getActivity(), this);
                }
                mItemBusiness.queryItems(mCurrPage, mPageSize, mQueryType, mTag, this);
                break;
            case UNIVERSAL:
                if (mOptionItemBusiness == null) {
                    mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
                }
                mOptionItemBusiness.getPlatformItems(
                        mPlatformId, mOptString,
                        mCurrPage, mPageSize, null, this);
                break;
            case SELLERGOODS:
                if (mOptionItemBusiness == null) {
                    mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
                }
                mOptionItemBusiness.getPlatformItems(
                        Request.OptionType.SellerGoods.getplatformId(), mOptString,
                        mCurrPage, mPageSize, null, this);
                break;
            case SEARCH:
                if (mOptionItemBusiness == null) {
                    mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
                }
                mOptionItemBusiness.searchItems(SEARCHPLATFORMID,
                        "itemType:0;includeForecast:true", mWord, mCity,
                        mCurrPage, mPageSize, null,
                        this);
                break;
            // SHOUCANG issues no request from this method.
            case SHOUCANG:
                break;
            // Other list types fall back to a city query without the region term.
            default:
                if (mOptionItemBusiness == null) {
                    mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
                }
                mOptionItemBusiness.getCityItems(mOptString + "itemType:1", mCurrPage, mPageSize, mCity, mSortName + "," + "distance", mReverses, this);
                break;
        }


    }

    /**
     * Runs before the reply is handled. For item list requests it resets the page and the finished
     * flag again when clearing, matching what loadData did.
     */
    @Override
    protected void onUIBefore_(int requestType, Object object)
            throws GenericException {
        if (JuItemBusiness.isValideRequestType(requestType)
                || requestType == 901
                || requestType == 902) {
            if (mIsClearData) {
                mCurrPage = 1;
                setIsLastItem(false);
            }
        }
    }

    /**
     * Handles replies by request type. Item list replies (types accepted by
     * JuItemBusiness.isValideRequestType, plus 901 and 902) carry the items, the total and the
     * tracking parameters in different result classes; type 854 carries brand rows. The page
     * counter moves only on a non-empty page.
     */
    @Override
    public void onSuccess_(int requestType, MtopResponse response, BaseOutDo data, Object extraData)
            throws GenericException {

        // Records the data request timing for type 901 on the home tab position only; the flag in
        // the app's cached variables stops later replies from recording it again.
        if (!JuApp.getApp().getCachedVariables().isDataRequestTracked() && requestType == 901
                && mPosInViewpager == ConfigManager.getInstance().getHomeTabIndex(0)) {
            JuApp.getApp().getCachedVariables().setDataRequestTracked(true);
            UTPerformance.end(UTPerformance.EventId.JHSHomeUserTrack, getActivity(), "dataRequest");
        }


        // Load tracking runs for every list type except TODAY, where only brand replies (854) are
        // tracked. It runs before mCurrPage is incremented, so the pager value describes the page
        // just received.
        if ((mItemListType != ItemListType.TODAY || requestType == 854)) {
            addUTListLoadPoint(requestType, data);
        }


        if (mListView != null) {
            if (JuItemBusiness.isValideRequestType(requestType)
                    || requestType == 901
                    || requestType == 902) {
                // Replies that arrive after the fragment has left its activity are dropped.
                if (getActivity() == null) {
                    return;
                }

                List<JuItemSummary> juItemSummaries = null;
                JTrackParams trackParams = null;
                if (JuItemBusiness.isValideRequestType(requestType)) {
                    ItemSearchResult result = (ItemSearchResult) data.getData();
                    if (result != null) {
                        juItemSummaries = result.model;
                        mItemCount = result.itemCount;
                        trackParams = result.trackParams;
                    }
                } else if (requestType == 901) {
                    ModelResponse result = ((ModelResponse) data.getData());
                    if (result != null) {
                        juItemSummaries = result.model;
                        mItemCount = result.totalItem;
                        trackParams = result.trackParams;
                    }
                } else if (requestType == 902) {
                    MtopJuUserCollectionAllResponseData result = ((MtopJuUserCollectionAllResponseData) data.getData());
                    if (result != null) {
                        juItemSummaries = result.itemList;
                        mItemCount = result.total;
                        trackParams = result.trackParams;
                    }
                }
                // Copies the response's tracking parameters onto the summaries, so click tracking
                // can read them from each item.
                JuItemSummary.setAllTrackParams(juItemSummaries, trackParams);
                // A non-empty page advances the counter, goes through setAdapterData, and finishes
                // the list once the adapter holds mItemCount items. For example, a total of 65
                // with pages of 30 finishes after the third page brings the count to 65. The tag
                // positions are then rebuilt from all rows.
                if (juItemSummaries != null && juItemSummaries.size() != 0) {
                    mCurrPage = mCurrPage + 1;

                    setAdapterData(juItemSummaries, extraData);
                    //加载完毕
                    if (mAdapter.getItemCount() >= mItemCount) {
                        setIsLastItem(true);
                    }
                    //设置tag信息列表
                    getTagItems(mAdapter.getData());
                } else {//没有获取到数据
                    // An empty reply to a clearing load empties the adapter. If rows remain, the
                    // end has been reached; otherwise the setBrandData hook and the empty-data
                    // listener run, and the no-data view appears only when there are no brand rows
                    // either.
                    if (mIsClearData && mAdapter != null) {
                        mAdapter.clear();
                    }
                    if (mAdapter != null && mAdapter.getCount() > 0) {
                        setIsLastItem(true);
                    } else {
                        setBrandData();
                        if (mOnDataLoadEndListener != null) {
                            mOnDataLoadEndListener.onDataLoadSuccessWithEmptyData(this, mPosInViewpager);
                        }
                        if (mAdapter.getBrandCount() == 0) {
                            showNoData();
                        } else {
                            setIsLastItem(true);
                        }
                    }
                }
            }

            // Brand replies replace the brand rows and collapse them to the short form through
            // setShowAllBrand(false); tracking parameters are attached when the reply is an option
            // Response.
            if (requestType == 854) {// 品牌
                ArrayList<BrandModel> brandModel0s = OptionConverter.translateBrand((ArrayList) data.getData());
                if (getActivity() != null && brandModel0s != null
                        && brandModel0s.size() > 0) {
                    mAdapter.getBrandData().clear();
                    mAdapter.addBrandData(brandModel0s);
                    mAdapter.setShowAllBrand(false);
                    mAdapter.notifyDataSetChanged();
                    if (data instanceof api.mtop.ju.model.option.get.Response) {
                        BrandModel.setAllTrackParams(brandModel0s, ((api.mtop.ju.model.option.get.Response) data).getTrackParams());
                    }
                }
            }
        }
    }

    /**
     * Hook for subclasses, called in onSuccess_ when an item reply leaves the adapter empty,
     * before the brand count is checked.
     */
    protected void setBrandData() {

    }

    public void setZaoWanShiData(List<JuItemSummary> juItemSummaries) {

    }

    /**
     * 处理juItemSummaries数据到mAdapter，默认为this.mIsClearData非true的时候增量更新,子类可重写，不过注意mAdapter不要为空
     */
    protected void setAdapterData(List<JuItemSummary> juItemSummaries, Object extraData) {
        // A clearing reply detaches the adapter, replaces all rows and reattaches it, so the list
        // is rebuilt around the new rows.
        if (mIsClearData) {
            mAdapter.clearData();
            mListView.setAdapter(null);
            mAdapter.getData().addAll(juItemSummaries);
            mListView.setAdapter(mAdapter);
        } else {
            // When a JuTodayItemListFragment was passed as extra data, the rows are replaced
            // instead of appended, and a TodayListRefreshRunnable is posted to the list.
            if (extraData instanceof JuTodayItemListFragment) {
                mAdapter.clearData();
                mAdapter.addData(juItemSummaries);
                mListView.post(new TodayListRefreshRunnable(BaseJuItemListFragment.this));
            } else {
                // After appending, the stored scroll state is reported again so the adapter
                // applies it with the new rows in place.
                mAdapter.appendData(juItemSummaries);
                mAdapter.onScrollStateChanged(mListView, mListViewScrollState);
            }

        }

    }

    /**
     * For item list requests, a failure while rows are already shown ends paging instead of
     * showing an error; with an empty list, the response decides between the no-network and
     * no-data views. Brand failures reset the adapter's load-more row.
     */
    @Override
    protected void onError_(int requestType, MtopResponse response, Object extraData)
            throws GenericException {
        if (JuItemBusiness.isValideRequestType(requestType)
                || requestType == 901
                || requestType == 902
                ) {
            if (mAdapter != null && !mAdapter.isEmpty()) {
                setIsLastItem(true);
                mAdapter.notifyDataSetChanged();
            } else {
                if (response.isNetworkError()) {
                    showNoNetwork();
                } else {
                    showNoData();
                }
            }
        }

        if (requestType == 854) {// 品牌
            mAdapter.resetLoadMoreView();
        }
    }

    /**
     * Works like onError_, but an empty list shows the no-network view, since no response is
     * available to tell the cases apart.
     */
    @Override
    protected void onException_(int requestType, Object object,
                                GenericException e) {

        if (JuItemBusiness.isValideRequestType(requestType)
                || requestType == 901
                || requestType == 902) {
            if (mAdapter != null && !mAdapter.isEmpty()) {
                setIsLastItem(true);
            } else {
                showNoNetwork();
            }
        }

        if (requestType == 854) {// 品牌
            mAdapter.resetLoadMoreView();
        }
    }

    /**
     * 自行修改使用，自定义的处理逻辑，例如停止显示loading
     */
    @Override
    public void onUITaskEnd_(int requestType, Object object)
            throws GenericException {
        // Final step for each request. For item list requests this is where mIsLoading is cleared,
        // so no new page can start earlier. It also drops the footer on the last page, notifies
        // the listener and hides the tip when rows exist. mIsClearData is cleared last, after
        // onSuccess_ and setAdapterData have used it.
        if (JuItemBusiness.isValideRequestType(requestType)
                || requestType == 901
                || requestType == 902
                ) {
            mIsLoading = false;
            if (mIsLastItem) {
                removeLoadMoreFooter();
            }
            if (mOnDataLoadEndListener != null) {
                mOnDataLoadEndListener.onDataLoadEnd(this, mPosInViewpager);
            }
            if (mAdapter != null && mAdapter.getCount() > 0) {
                dismissNoDataTip();
                // Records the load timing and dumps the timing data for type 901 on the home tab
                // position, guarded by its own cached flag.
                if (!JuApp.getApp().getCachedVariables().isLoadTracked() && requestType == 901
                        && mPosInViewpager == ConfigManager.getInstance().getHomeTabIndex(0)) {
                    JuApp.getApp().getCachedVariables().setLoadTracked(true);
                    UTPerformance.end(UTPerformance.EventId.JHSHomeUserTrack, getActivity(), "load");
                    UTPerformance.dump(UTPerformance.EventId.JHSHomeUserTrack, getActivity());
                }
            }
            mIsClearData = false;
        }

        // The end of a brand task lifts the brand load-more block and resets that row.
        if (requestType == 854) {// 品牌
            mIsloadingBrandData = false;
            mAdapter.resetLoadMoreView();
        }
    }

    /**
     * The no-data tip's retry starts a clearing load from page 1.
     */
    @Override
    public void onRetry() {
        loadData(true);
    }

    @Override
    public void onJuActionBarUpdate(JuActionBar actionBar) {
    }

    // listItem点击响应处理
    protected void initOnclickListener() {
        // Maps a list position to a brand row or an item. Positions count the header views and the
        // adapter's day and night rows before the brand rows. For example, 1 header, 0 day rows
        // and 3 brands make positions 1 to 3 the brand rows.
        mOnItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long arg3) {
                if (mListView != null) {
                    int headerCount = mListView.getHeaderViewsCount();
                    int todayCount = mAdapter.getDayAndNightCount();
                    int realStart = headerCount + todayCount;// 品牌广告位开始的index
                    int realEnd = mAdapter.getBrandCount() + realStart - 1;// 品牌广告位结束的index
                    // 点击的是品牌广告位

                    if (adapterView != null && position >= realStart && position <= realEnd) {
                        // The brand position becomes 0-based among brands, while the adapter index
                        // drops only the headers. With the numbers above, position 2 gives brand
                        // position 1 and adapter item 1.
                        position = position - realStart;
                        BrandModel brandModel = (BrandModel) mAdapter.getItem(position + realStart - headerCount);
                        if (brandModel != null) {
                            // A brand with a banner opens its act URL, or otherwise the brand
                            // detail page with code, name, spm url and tracking. A brand without a
                            // banner acts as the load-more row and expands the full brand list,
                            // unless a brand request is running.
                            if (!TextUtils.isEmpty(brandModel.juBanner)) {
                                JParamBuilder utPointBuilder = addUTBrandListClickPoint(view, position, brandModel, false);
                                if (!TextUtils.isEmpty(brandModel.acturl)) {
                                    Map<ParamType, Object> params = new HashMap<>();
                                    params.put(ParamType.PARAM_SPM_URL, utPointBuilder.getSpmUrl());
                                    PageUtil.startByUrl(getActivity(), brandModel.acturl, params);
                                } else {
                                    Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
                                    intent.putExtra("brandcode", brandModel.code);
                                    intent.putExtra(ParamType.PARAM_BRAND_NAME.getName(), brandModel.name);
                                    intent.putExtra(ParamType.PARAM_SPM_URL.getName(), utPointBuilder.getSpmUrl());
                                    intent.putExtra(ParamType.PARAM_TRACK_PARAMS.getName(), (Serializable) JTrackParams.getSerializableDetailExposeParams(brandModel.trackParams));
                                    PageUtil.startByIntent(getActivity(), intent);
                                }
                            } else {
                                if (!mIsloadingBrandData) {
                                    addUTBrandListClickPoint(view, position, brandModel, true);
                                    mAdapter.onLoadMoreItemClicked(view);
                                    mAdapter.setShowAllBrand(true);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // 点击的是商品广告位
                    } else if (mAdapterType == ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG && adapterView != null) {
                        // Clicks reported by the list itself on the TWO_COLUMN_BIG style stop
                        // here. Calls with a null adapterView fall through to the next branch,
                        // which reads the item from the view's tag.
                        return;
                    } else {// 点击的是列表项目
                        JuItemSummary juItemSummary;
                        if (adapterView != null) {
                            juItemSummary = (JuItemSummary) adapterView.getItemAtPosition(position);
                            // With brand rows, the tracked position is counted from the last brand
                            // row, e.g. position 5 with realEnd 3 gives 2. Without brand rows,
                            // realEnd is realStart - 1 and the position drops the headers and day
                            // rows, e.g. position 3 with 1 header and 0 day rows gives 2.
                            if (realEnd >= realStart) {
                                position = position - realEnd;
                            } else {
                                // 没有品牌广告位时，position减去header和今日标题的数量
                                position = position - headerCount - todayCount;
                            }
                        } else {
                            juItemSummary = (JuItemSummary) view.getTag(R.string.jhs_item_tag);
                        }
                        if (juItemSummary != null) {
                            JParamBuilder utPointBuilder = addUTListClickPoint(view, juItemSummary, position);
                            // Items with their own URL open it. Others open the detail activity
                            // with the ids as strings (null when absent), the spm url and the
                            // tracking data.
                            if (!TextUtils.isEmpty(juItemSummary.juItemUrl)) {
                                PageUtil.startByUrl(getActivity(), juItemSummary.juItemUrl);
                            } else {
                                Intent intent = new Intent(getActivity(), ItemDetailActivity.class);
                                intent.putExtra("JU_ID", juItemSummary.juId != null ? String.valueOf(juItemSummary.juId) : null);
                                intent.putExtra("ITEM_ID", juItemSummary.itemId != null ? String.valueOf(juItemSummary.itemId) : null);
                                intent.putExtra(ParamType.PARAM_SPM_URL.getName(), utPointBuilder.getSpmUrl());
                                intent.putExtra(ParamType.PARAM_TRACK_PARAMS.getName(), (Serializable) JTrackParams.getSerializableDetailExposeParams(juItemSummary.trackParams));
                                PageUtil.startByIntent(getActivity(), intent);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Converts the saved first visible position when one style is TWO_COLUMN_BIG and the other is
     * not; header and brand rows stay as they are. When the current style is TWO_COLUMN_BIG the
     * offset past them is doubled, and when the saved style is, it is halved. For example, with 3
     * leading rows, 7 becomes 3+4*2=11, and 11 becomes 3+8/2=7.
     */
    private void calLastScrollPos(ItemAdapterFactory.AdapterType newAdapterType) {
        // 类型改变才需定位
        if (mAdapterType != newAdapterType) {
            if (mAdapterType == ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG) {
                int headerCount = mAdapter.getBrandCount()
                        + mListView.getHeaderViewsCount();
                if (mListScrollPosition >= headerCount) {
                    mListScrollPosition = headerCount
                            + (mListScrollPosition - headerCount) * 2;
                }
            } else if (newAdapterType == ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG) {
                int headerCount = mAdapter.getBrandCount()
                        + mListView.getHeaderViewsCount();
                if (mListScrollPosition > headerCount) {
                    mListScrollPosition = headerCount + (mListScrollPosition - headerCount) / 2;
                }
            }
        }
    }

    /**
     * True only when an adapter exists and holds at least one brand row.
     */
    public boolean hasBrandData() {
        return mAdapter != null && mAdapter.getBrandCount() > 0;
    }

    public void addBrandData(List<BrandModel> dataList) {
        mAdapter.addBrandData(dataList);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnDataLoadEndListener(
            OnDataLoadEndListener onDataLoadEndListener) {
        mOnDataLoadEndListener = onDataLoadEndListener;
    }

    /**
     * Callbacks for the owner of this fragment: onDataLoadEnd after each item list request task
     * ends, and onDataLoadSuccessWithEmptyData when a reply leaves the adapter with no rows.
     */
    public interface OnDataLoadEndListener {

        public void onDataLoadEnd(BaseJuItemListFragment juItemListFragment,
                                  int posInViewpage);

        public void onDataLoadSuccessWithEmptyData(BaseJuItemListFragment juItemListFragment,
                                                   int posInViewpage);
    }

    /**
     * Reads the arguments into fields; an exception while reading is logged and finishes the host
     * activity. Absent keys give Bundle defaults, e.g. 0 for the pager position and the list type,
     * false for flags, and 1 for the adapter type.
     */
    public void getParam() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mPlatformId = bundle.getString(BUNDLE_KEY_PLATFORM_ID);
                // An empty platform id falls back to the Today platform, which UNIVERSAL lists
                // then request.
                if (TextUtils.isEmpty(mPlatformId)) {
                    mPlatformId = Request.OptionType.Today.getplatformId();
                }

                mPosInViewpager = bundle.containsKey(BUNDLE_KEY_POSITION_INVIEWPAGER) ? bundle
                        .getInt(BUNDLE_KEY_POSITION_INVIEWPAGER) : 0;

                mShowJutouBtn =
                        bundle.containsKey(BUNDLE_KEY_SHOWJUTOUBTN) ? bundle.getBoolean(BUNDLE_KEY_SHOWJUTOUBTN)
                                : false;

                mItemListType = ItemListType.valueOfInt(bundle
                        .getInt(BUNDLE_KEY_LISTTYPE));
                mCity = bundle.getString(BUNDLE_KEY_CITY);
                mAreaId = bundle.getLong(BUNDLE_KEY_AREAID);
                mTag = bundle.getString(BUNDLE_KEY_TAG);
                mBrandCode = bundle.getString(BUNDLE_KEY_BRANDCODE);
                mDistance = bundle.getInt(BUNDLE_KEY_DISTANCE);
                mSortName = bundle.getString(BUNDLE_KEY_SORTNAME);
                mReverses = bundle.getString(BUNDLE_KEY_REVERSES);

                mCategoryId = bundle.getString(BUNDLE_KEY_CATEGORYID);
                mCategoryName = bundle.getString(BUNDLE_KEY_CATEGORYNAME);

                String priorCateName = bundle.getString(BUNDLE_KEY_PRIORCATENAME);
                String nextCateName = bundle.getString(BUNDLE_KEY_NEXTCATENAME);
                if (!TextUtils.isEmpty(priorCateName) && !TextUtils.isEmpty(nextCateName)) {

                }

                mOptString = bundle.getString(BUNDLE_KEY_OPTSTRING);
                mQueryType = bundle.getString(BUNDLE_KEY_QUERYTYPE);
                mIsFromTodayActivity = bundle.getBoolean(BUNDLE_KEY_FROMTODAYACTIVITY);
                mNotAutoLoad = bundle.getBoolean(BUNDLE_KEY_NOTAUTO_LOAD);

                mDisableTips = bundle.getBoolean(BULDLE_KEY_DISABLETIPS);
                mShouCangType = bundle.getInt(BUNDLE_KEY_SHOUCANGTYPE);
                mAdapterType = ItemAdapterFactory.AdapterType.valueOfInt(bundle.getInt(BUNDLE_KEY_ADAPTER_TYPE, 1));
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public ItemAdapterFactory.AdapterType getCurrentAdapterType() {
        return mAdapterType;
    }

    @Override
    protected void showWithType(int type) {
        super.showWithType(type);
    }

    // ----------------------------------------------------------
    // UserTrack设置
    public JParamBuilder getListParamBuilder(int action) {
        // Maps the list type and an action code to a tracking control parameter. Codes used in
        // this class are 0 item click, 2 brand click, 3 list load, 4 brand load, 6 load more and 7
        // brand load more. FAMOUS, TAG and JUJIAZHUANG return one parameter whatever the action.
        switch (mItemListType) {
            case TODAY:
            case RETUI:
                switch (action) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST);
                    case 2:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_LOAD);
                    case 4:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND_LOAD);
                    case 6:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_MORE);
                    case 7:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND_MORE);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.JRT_LIST_REFRESH);
                    default:
                        break;
                }
            case LIFE:
                switch (action) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST_LOAD);
                    case 6:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST_MORE);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.SHT_LIST_REFRESH);
                    default:
                        break;
                }
            case JUTOU:
                switch (action) {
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
                    case 10:
                        return JParamBuilder.make(UTCtrlParam.JT_LIST_LIKE);
                    default:
                        break;
                }
            case BRAND:
                switch (action) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.PPT_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.PPT_LIST_LOAD);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.PPT_LIST_REFRESH);
                    default:
                        break;
                }
            case FAMOUS:
                return JParamBuilder.make(UTCtrlParam.JMP_LIST);
            case TAG:
                return JParamBuilder.make(UTCtrlParam.TAG_LIST);
            case JUJIAZHUANG:
                return JParamBuilder.make(UTCtrlParam.JJZ_LIST);
            case SELLERGOODS:
                switch (action) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.SELLERGOODS_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.SELLERGOODS_LIST_LOAD);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.SELLERGOODS_LIST_REFRESH);
                    default:
                        break;
                }
            case SHOUCANG:
                switch (action) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.JSC_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.JSC_LIST_LOAD);
                    case 8:
                        return JParamBuilder.make(UTCtrlParam.JSC_LIST_REFRESH);
                    default:
                        break;
                }
            case SEARCH:
                switch (action) {
                    case 0:
                        return JParamBuilder.make(UTCtrlParam.SEARCH_LIST);
                    case 3:
                        return JParamBuilder.make(UTCtrlParam.SEARCH_LIST_LOAD);
                    default:
                        break;
                }
                // Search actions other than 0 and 3 use the generic list parameter.
                return JParamBuilder.make(UTCtrlParam.LIST);
            default:
                return JParamBuilder.make(UTCtrlParam.LIST);
        }
    }

    /**
     * Adapter callback for load tracking. Parameters whose tag entry parses as true go out as a
     * brand load event with mTempOptStr; all others, including null parameters, are sent as an
     * ordinary list load. It returns true in every case.
     */
    @Override
    public boolean addUTListLoadPoint(View view, JTrackParams exposeTrackParams) {
        if (exposeTrackParams != null && Boolean.valueOf((String) exposeTrackParams.get(ParamType.PARAM_TAG.getName()))) {
            UTExtSender.click(view, getListParamBuilder(4).add(ParamType.PARAM_OPT_STRING.getName(), mTempOptStr)
                    .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
                    .add(ParamType.PARAM_LIST_TYPE.getName(), getListType())
                    .add(ParamType.PARAM_TITLE.getName(), mCategoryName)
                    .addAll(JTrackParams.getExposeParams(exposeTrackParams)));
        } else {
            addUTListLoadPointInternal(view, exposeTrackParams);
        }
        return true;
    }

    /**
     * Extracts tracking parameters the same way onSuccess_ reads items. Brand replies send a brand
     * load event with a pager built from page 1 and the brand count, then return without sending
     * the ordinary load event.
     */
    protected void addUTListLoadPoint(int requestType, BaseOutDo output) {
        JTrackParams exposeTrackParams = null;
        if (JuItemBusiness.isValideRequestType(requestType)) {
            ItemSearchResult result = (ItemSearchResult) output.getData();
            exposeTrackParams = result != null ? result.trackParams : null;

        } else if (requestType == 901) {
            ModelResponse result = ((ModelResponse) output.getData());
            exposeTrackParams = result != null ? result.trackParams : null;

        } else if (requestType == 902) {
            MtopJuUserCollectionAllResponseData result = ((MtopJuUserCollectionAllResponseData) output.getData());
            exposeTrackParams = result != null ? result.trackParams : null;

        } else if (requestType == 854) {// 品牌

            if (output instanceof api.mtop.ju.model.option.get.Response) {
                api.mtop.ju.model.option.get.Response response = (api.mtop.ju.model.option.get.Response) output;
                ArrayList brandModel = (ArrayList) response.getData();
                JTrackParams trackParams = response.getTrackParams();

                String pager = UTExtSender.getPager(1, brandModel != null ? brandModel.size() : 0);
                UTExtSender.click(mListView, getListParamBuilder(4).add(ParamType.PARAM_OPT_STRING.getName(), mTempOptStr)
                        .add(ParamType.PARAM_PAGER.getName(), pager)
                        .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
                        .add(ParamType.PARAM_TITLE.getName(), mCategoryName)
                        .addAll(JTrackParams.getExposeParams(trackParams)));
            }
            return;
        }
        addUTListLoadPointInternal(mListView, exposeTrackParams);
    }

    private void addUTListLoadPointInternal(View view, JTrackParams exposeTrackParams) {
        String optStr = mOptString;
        // Built from mCurrPage before onSuccess_ increments it, so it names the page just
        // returned.
        String pager = UTExtSender.getPager(mCurrPage, mPageSize);
        // Search events carry the opt string and the keyword as the title; other lists carry the
        // category title and the pager position instead.
        if (mItemListType == ItemListType.SEARCH) {
            // 搜索有特殊的OPT内容显示
            UTExtSender.click(view, getListParamBuilder(3).add(ParamType.PARAM_OPT_STRING.getName(), optStr)
                    .add(ParamType.PARAM_PAGER.getName(), pager)
                    .add(ParamType.PARAM_TITLE.getName(), mWord)
                    .addAll(JTrackParams.getExposeParams(exposeTrackParams)));
        } else {
            UTExtSender.click(view, getListParamBuilder(3).add(ParamType.PARAM_PAGER.getName(), pager)
                    .add(ParamType.PARAM_TITLE.getName(), getCategoryNameForUT())
                    .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
                    .addAll(JTrackParams.getExposeParams(exposeTrackParams)));
        }
    }

    /**
     * Sends an item click event and returns the builder so the caller can pass its spm url to the
     * opened page; a null summary sends null ids.
     */
    protected JParamBuilder addUTListClickPoint(View view, JuItemSummary juItemSummary, int position) {
        JParamBuilder utPointBuilder = getListParamBuilder(0).add(ParamType.PARAM_POS.getName(), position)
                .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
                .add(ParamType.PARAM_ITEM_ID.getName(), (juItemSummary == null ? null : juItemSummary.itemId))
                .add(ParamType.PARAM_JU_ID.getName(), (juItemSummary == null ? null : juItemSummary.juId))
                .add(ParamType.PARAM_ITEM_TYPE.getName(), "Item")
                .add(ParamType.PARAM_TITLE.getName(), getCategoryNameForUT())
                .add(ParamType.PARAM_LIST_TYPE.getName(), getListType())
                .addAll(JTrackParams.getClickParams(juItemSummary != null ? juItemSummary.trackParams : null)).finish();
        UTExtSender.click(view, utPointBuilder);
        return utPointBuilder;
    }

    /**
     * Brand click event: action 7 with LoadMore when the click expands the list, otherwise action
     * 2 with click.
     */
    final JParamBuilder addUTBrandListClickPoint(View view, int position, BrandModel brandModel, boolean loadClick) {
        JParamBuilder utPointBuilder = getListParamBuilder(loadClick ? 7 : 2).add(ParamType.PARAM_POS.getName(), position)
                .add(ParamType.PARAM_ITEM_TYPE.getName(), "Brand")
                .add(ParamType.PARAM_BRAND_ID.getName(), brandModel.id)
                .add(ParamType.PARAM_BRAND_NAME.getName(), brandModel.name)
                .add(ParamType.PARAM_TITLE.getName(), mCategoryName)
                .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
                .add(ParamType.PARAM_LIST_TYPE.getName(), getListType())
                .add(ParamType.PARAM_ACTION.getName(), loadClick ? "LoadMore" : "click")
                .addAll(JTrackParams.getClickParams(brandModel.trackParams)).finish();
        UTExtSender.click(view, utPointBuilder);
        return utPointBuilder;
    }

    /**
     * SEARCH uses the keyword as the title; every other type, LIFE included, uses the category
     * name.
     */
    public String getCategoryNameForUT() {
        // 搜索有特殊的OPT内容显示（不用面包系类型），其他的使用面包屑类型
        String categoryName;
        switch (mItemListType) {
            case SEARCH:
                categoryName = mWord;
                break;
            case LIFE:
                categoryName = mCategoryName;
                break;
            default:
                categoryName = mCategoryName;
                break;
        }
        return categoryName;
    }

    /**
     * Null when no adapter type was parsed.
     */
    public String getListType() {
        return mAdapterType != null ? mAdapterType.getUTListType() : null;
    }

    /**
     * Takes effect for caching only if set before onActivityCreated. Without a loader, the
     * fragment builds its own adapter and requests its data directly.
     */
    public void setCategoryLoadFragment(CategoryLoadFragment categoryFragment) {
        mLoader = categoryFragment;
    }

    /**
     * 详情页可能改变了这里的收藏数量，因此在onStart()中刷新，下同
     */
    @Override
    public void onStart() {
        super.onStart();
        // JUTOU rows depend on the collection list, which may change while the fragment is
        // stopped, so a size change since onStop triggers a redraw. mAdapter must exist by this
        // point.
        if (mItemListType == ItemListType.JUTOU) {
            mCurrentCollectionCount = JuApp.getApp().mUserCollectList.size();
            if (mCurrentCollectionCount != mPreCollctionCount) {
                mAdapter.notifyDataSetChanged();
            }

        }


    }

    @Override
    public void onStop() {
        super.onStop();
        if (mItemListType == ItemListType.JUTOU) {
            mPreCollctionCount = JuApp.getApp().mUserCollectList.size();
        }
    }

    /**
     * First visible position saved by backPolicy when it jumps to the top.
     */
    private int mSavePosition = 0;
    /**
     * 带tag图标的item的position
     */
    private ArrayList<Integer> mTagPositionList = new ArrayList<Integer>();
    private int mCurrentTagPostion = -1;

    /**
     * 不在顶部时回到顶部并记住位置，在顶部时回到记住的位置
     */
    public void backPolicy() {
        // Toggles between the top and a saved spot. Away from the top, it jumps up and remembers
        // where it was. At the top, it returns to the saved spot, but only if that position is 2
        // or more.
        if (mListView != null) {
            int currentPosition = mListView.getFirstVisiblePosition();
            if (currentPosition != 0) {

                backTop();
                mSavePosition = currentPosition;
            } else {
                if (mSavePosition >= 2) {
                    restoreListPosition(mSavePosition);
                }
            }
        }
    }

    /**
     * 返回到列表顶部
     */
    public void backTop() {
        if (mListView != null) {
            mListView.setSelection(0);
        }
    }

    private void restoreListPosition(int savePosition) {
        if (mListView != null) {
            mListView.setSelection(savePosition);
        }
    }

    /**
     * Rebuilds the adapter indexes of rows with a non-empty wlIcon; onSuccess_ passes all adapter
     * rows after each non-empty page.
     */
    protected void getTagItems(List<JuItemSummary> list) {

        clearTagInfo();
        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            JuItemSummary item = list.get(i);
            if (!TextUtils.isEmpty(item.wlIcon)) {
                mTagPositionList.add(i);
            }
        }
    }

    protected void clearTagInfo() {
        mTagPositionList.clear();
        mCurrentTagPostion = -1;
    }

    /**
     * 滑动到下一个tag处显示
     */
    public void doubleClickPolicy() {
        // Jumps to the next tagged row below the first visible row, wrapping to the first tagged
        // row; does nothing while no tags are recorded.
        if (mTagPositionList.size() > 0) {
            int nextTagPosition = getNextTagPosition();
            restoreListPosition(nextTagPosition);
        }
    }

    /**
     * 定位到下一个有tag图标的position
     */
    private int getNextTagPosition() {

        // The variable named lastVisibleItemPosition is given the first visible position.
        int headerCount = mListView.getHeaderViewsCount();
        int lastVisibleItemPosition = mListView.getFirstVisiblePosition();

        // The search runs only while the visible rows do not reach the adapter's end. Each tag
        // index becomes a list position by dividing by the column count and adding the headers.
        // For example, 2 columns, 1 header and tags at 0, 5 and 9 give positions 1, 3 and 5; with
        // first visible 2 the result is 3.
        if (mListView.getChildCount() + lastVisibleItemPosition
                - headerCount < mAdapter.getCount()) {
            // 还没有滑动到最后一项

            int nextTagPosition = -1;

            for (int i = 0; i < mTagPositionList.size(); i++) {
                nextTagPosition = mTagPositionList.get(i);
                nextTagPosition = nextTagPosition / mAdapter.getCloumnCount()
                        + headerCount;

                if (nextTagPosition > lastVisibleItemPosition) {
                    return nextTagPosition;
                }
            }
        }
        // At the end of the list, or when no tag lies below, it wraps to the first tag, this time
        // also adding the brand row count.
        return mTagPositionList.get(0) + headerCount + mAdapter.getBrandCount();
    }

    /**
     * 默认加载的Footer是JuTouLoadmoreFooter，点击可以跳转到聚投。
     */
    public void addLoadMoreFooter() {
        // Uses the auto style, which shows a progress bar.
        addLoadMoreFooter(TYPE_LOADMORE_AUTO);
    }

    /**
     * Styles the footer as a full-width button labelled with the category name and a fixed suffix;
     * its click leads to the JUTOU page.
     */
    private void updateLoadMoreFooterUIForJuTou(View content,
                                                TextView categoryName, ImageView leftIcon) {
        ViewGroup.LayoutParams layoutParams = content
                .getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        content.setLayoutParams(layoutParams);
        content.setBackgroundResource(R.drawable.jhs_item_list_more_bg);
        leftIcon.setImageResource(R.drawable.jhs_ic_itemlist_more);
        categoryName.setText(mCategoryName + " 新品预告");
        categoryName.setTextColor(getResources().getColor(R.color.jhs_white));
    }

    /**
     * @param type 加载footer处理逻辑
     */
    public void addLoadMoreFooter(int type) {
        // The footer is inflated once, with a fixed height taken from resources, and then reused.
        if (mLoadMoreFooter == null) {
            mLoadMoreFooter = View.inflate(getActivity(), R.layout.jhs_list_loadmore_footer, null);
            mLoadMoreFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getActivity().getResources().getDimension(R.dimen.jhs_life_footer_height)));
        }
        View content = mLoadMoreFooter.findViewById(R.id.jhs_btn);
        TextView categoryName = (TextView) mLoadMoreFooter.findViewById(R.id.jhs_category_name);
        ImageView leftIcon = (ImageView) mLoadMoreFooter.findViewById(R.id.jhs_left_icon);
        View progressBar = mLoadMoreFooter.findViewById(R.id.jhs_progress_bar);
        // The auto style hides the button and shows progress while the next page loads, keeping
        // the button styled and wired for later. The click style shows a compact button that loads
        // more when tapped.
        if (type == TYPE_LOADMORE_AUTO) {// mListView加载到底部自动加载几个item的处理逻辑
            updateLoadMoreFooterUIForJuTou(content, categoryName, leftIcon);
            progressBar.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            content.setBackgroundResource(R.drawable.jhs_item_list_more_bg);
            content.setOnClickListener(new JuTouFooterClickListener(
                    BaseJuItemListFragment.this));
        } else if (type == TYPE_LOADMORE_CLICK) {// 点击加载更多的处理逻辑
            leftIcon.setImageResource(R.drawable.jhs_ic_loadmore);
            ViewGroup.LayoutParams layoutParams = content
                    .getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            content.setLayoutParams(layoutParams);
            content.setBackgroundResource(R.drawable.jhs_bg_loadmore3);
            content.setVisibility(View.VISIBLE);
            content.setOnClickListener(new LoadMoreClickListener(BaseJuItemListFragment.this, progressBar, content));
            categoryName.setText("点击加载更多");
            categoryName.setTextColor(getResources().getColor(R.color.jhs_c_main));
            progressBar.setVisibility(View.INVISIBLE);
        }
        // Attached only when the list has no footer yet, so repeated calls do not stack footers.
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mLoadMoreFooter);
        }
    }

    /**
     * Tracking builder for load-more actions (code 6) with the given action name.
     */
    final JParamBuilder createLoadMoreUTParamBuilder(String action) {
        return getListParamBuilder(6).add(ParamType.PARAM_ACTION.getName(), action)
                .add(ParamType.PARAM_TITLE.getName(), mCategoryName)
                .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager);
    }


    /**
     * Opens JuTouActivity for the current category, passing the spm url from the click event.
     */
    final void gotoJuTou(JParamBuilder utPointBuilder) {
        Intent intent = new Intent(getActivity(), JuTouActivity.class);
        intent.putExtra("initial_category_name", mCategoryName);
        intent.putExtra(ParamType.PARAM_SPM_URL.getName(), utPointBuilder.getSpmUrl());
        getActivity().startActivity(intent);
    }

    /**
     * On the last page the footer is either removed or, when mShowJutouBtn is set, kept (or added)
     * and switched to its button form. Nothing changes unless the list's adapter is a
     * HeaderViewListAdapter, which ListView uses once header or footer views exist.
     */
    public void removeLoadMoreFooter() {
        boolean needResetLoadMoreView = false;
        if (mListView.getAdapter() instanceof HeaderViewListAdapter) {// 手动修改过调用过setAdapter(null)
            if (mListView.getFooterViewsCount() > 0 && mLoadMoreFooter != null) {
                if (!mShowJutouBtn) {
                    mListView.removeFooterView(mLoadMoreFooter);
                } else {
                    needResetLoadMoreView = true;
                }
            } else {
                if (mShowJutouBtn) {
                    addLoadMoreFooter();
                    needResetLoadMoreView = true;
                }
            }
        }

        if (needResetLoadMoreView) {
            View progressBar = mLoadMoreFooter.findViewById(R.id.jhs_progress_bar);
            View content = mLoadMoreFooter.findViewById(R.id.jhs_btn);
            TextView categoryName = (TextView) mLoadMoreFooter.findViewById(R.id.jhs_category_name);
            ImageView leftIcon = (ImageView) mLoadMoreFooter.findViewById(R.id.jhs_left_icon);

            updateLoadMoreFooterUIForJuTou(content, categoryName, leftIcon);
            progressBar.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Header 顶部状态栏距离View
     */
    @SuppressWarnings("deprecation")
    private void addEmptyHeaderView() {
        // A zero-height header added before setAdapter. It takes no space, but it adds one to
        // getHeaderViewsCount and makes the ListView wrap the adapter, which removeLoadMoreFooter
        // checks for.
        View emptyHeader = new View(getActivity());
        emptyHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mListView.addHeaderView(emptyHeader);
    }

    public int getPosInViewpager() {
        return mPosInViewpager;
    }
}
