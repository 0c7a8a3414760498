/*
 * Loads a paged list of item summaries from a configured remote API and shows it in a
 * pull-to-refresh list, with child boxes stacked in a header container above the rows. load reads
 * the box's config map through initData, inflates the view in generateView (which starts the first
 * load), and then builds one child box for each configured child block. Each page request goes
 * through loadData and getItemListData, and the INetListener callbacks for flag 1251 append or
 * replace the adapter data, advance mCurrPage and clear mIsLoading. Scrolling near the end
 * triggers the next page, and the scroll state is also passed on to the adapter and to the banner
 * listener. Switching layouts rebuilds the adapter from the existing data, and onDestroy detaches
 * the header and drops the view references.
 */
package com.taobao.ju.android.compat.ui.boxsys.extra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.mtop.ju.business.ConfigurableBusiness;
import api.mtop.ju.model.configuable.ItemListResponse;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory.AdapterType;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemBaseAdapter;
import com.taobao.ju.android.compat.activity.interfaces.ItemDetailActivity;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSysBase;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSysCallback;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSysEngine;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSysGroup;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSysGroupModel;
import com.taobao.ju.android.compat.ui.boxsys.engine.IBoxSysHandler;
import com.taobao.ju.android.compat.ui.boxsys.extension.listener.IBannerBoxListener;
import com.taobao.ju.android.compat.ui.boxsys.extension.listener.IBoxListener;
import com.taobao.ju.android.compat.ui.boxsys.extra.listener.IBoxPageListener;
import com.taobao.ju.android.compat.ui.boxsys.util.MapHelper;
import com.taobao.ju.android.compat.ui.listview.NumberTipListView;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.ju.android.common.jui.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.CountList;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Group box that acts as its own network listener, so the request callbacks below mutate the
 * paging fields directly; it handles only callbacks whose flag is 1251.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ItemListBox extends BoxSysGroup implements INetListener {

    private static final String TAG = "ItemListBox";
    // Request settings read in initData from the sub-map at boxModel.dataKey; if API_NAME or
    // VERSION stays empty, getItemListData ends the load without sending a request.
    private String API_NAME;
    private String VERSION;
    private Boolean NEED_ECODE;
    private Boolean NEED_SESSION;
    // Extra request parameters from the config; getItemListData also writes currentPage and
    // pageSize into this same map before each request, creating it if the config had none.
    private Map<String, String> parameters;

    // Whole data map handed to initData; child blocks take either this map or the sub-map at their
    // childDataKey.
    private Map dataMap;

    /*
     * header block container
     */
    protected LinearLayout mBlockContainer;

    /*
     * pulltofresh listview
     */
    protected PullRefreshLayout mRefreshLayout;

    /*
     * NumberTip listview
     */
    protected NumberTipListView mListView;

    /*
     * data load end Listener
     */
    public static interface OnDataLoadEndListener {
        void onDataLoadEnd();
    }

    // Page size sent with every request unless mPageSize is changed.
    public static final int DEF_PAGE_SIZE = 20;
    protected OnDataLoadEndListener mOnDataLoadEndListener;

    /**
     * no auto laod next page,use load more by manual
     */
    protected boolean mNotAutoLoad = false;
    protected boolean mDisablePull = false;
    private boolean mDisableTips = false;

    /**
     * no more data tips show flag
     */
    protected boolean mNoMoreDataTipShowed = false;
    // Page number sent with the next request; it resets to 1 on a clearing load and grows by one
    // after each non-empty page.
    protected int mCurrPage = 1;
    protected int mPageSize = DEF_PAGE_SIZE;
    protected boolean mIsLoading = false;
    // Counts consecutive empty responses: the first one triggers one retry of the same page, and
    // the second one ends paging.
    protected int mHasMoreTest = 0;
    // True when the load in flight should replace the adapter data instead of appending to it.
    protected boolean mIsClearData = false;
    // Set once an empty page arrives while items are shown; it stops scroll-triggered loading
    // until a clearing load resets it in onUIBefore.
    protected boolean mIsLastItem = false;
    private boolean mIsTitleAdded = false;
    protected String mListTitle;

    // Ordinal of an AdapterType from the config, defaulting to ONE_COLUMN_BIG, and turned back
    // into a type when the adapter is first created.
    protected int mListType;
    protected int mItemCount;
    private ExtViewHolder boxModel;
    /**
     * current adapter type default is ONE_COLUMN_BIG
     */
    protected AdapterType mCurrentAdapterType;

    /**
     * item list adapter
     */
    protected ItemBaseAdapter mAdapter;

    private IBoxSysHandler mBoxSysHandler;
    Context mContext;
    IBannerBoxListener mBannerBoxListener;

    private IBoxPageListener mBoxPageListener;

    // Registered with the handler on every initData call.
    private IBoxListener mBoxListener = new ItemListBoxListener(this);


    //item click listener
    protected OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        // Opens the detail page for the tapped item. The item is looked up in the list view when a
        // parent is given, and otherwise directly in the adapter's data by index.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            JuItemSummary item = null;
            if (parent != null) {//from listitem
                item = (JuItemSummary) parent.getItemAtPosition(position);
                // List positions include header rows, so with one header view a tap on row 3
                // becomes data position 2 before it is passed to the tracking hook.
                position = position - mListView.getHeaderViewsCount();
            } else {//from other
                item = mAdapter.getData().get(position);
            }
            if (item != null) {
                addUTListClickPoint(view, item, position);
                Intent intent = new Intent(mContext, ItemDetailActivity.class);
                // IDs are sent as decimal strings, or as null when the summary has no value.
                intent.putExtra("JU_ID", (item.juId != null ? String.valueOf(item.juId.longValue()) : null));
                intent.putExtra("ITEM_ID", (item.itemId != null ? String.valueOf(item.itemId.longValue()) : null));
                intent.putExtra(ParamType.PARAM_TRACK_PARAMS.getName(), (Serializable) JTrackParams.getSerializableDetailExposeParams(item.trackParams));
                PageUtil.startByIntent(mContext, intent);
            }
        }
    };

    /**
     * add click ut point
     *
     * @param item     ju item summery
     * @param position
     */
    protected void addUTListClickPoint(View view, JuItemSummary item, int position) {

    }

    // Builds this box: checks the base load, reads the config, inflates the list view, then loads
    // each configured child block into the header container. It returns false if any of these
    // steps fails.
    @Override
    public boolean load(double parentX, double parentY, double parentWidth, double parentHeight, IBoxSysHandler boxSysHandler, BoxSysCallback callback) {
        if (!super.load(parentX, parentY, parentWidth, parentHeight, boxSysHandler, callback)) {
            return false;
        }

        // Must run before generateView, which reads mDisableTips, mDisablePull and mListType, and
        // which needs mContext and the handler's page listener set by this call.
        initData(dataMap, boxSysHandler, callback);
        if (mContext == null) {
            return false;
        }

        // The callback is also cast to ExtViewHolder inside initData; here its children list
        // drives which child boxes are built.
        BoxSysGroupModel mDoubleCodeCallback = (BoxSysGroupModel) callback;

        View boxView = generateView(mContext, boxSysHandler.getLayout());
        if (boxView == null) {
            return false;
        }

        this.boxView = boxView;

        // Each child is expected to be a BlockInfo; children without a childModel, or whose data
        // sub-map is missing, are skipped without any error.
        for (BoxSysGroupModel.ChildInfo mViewInfo : mDoubleCodeCallback.children) {
            ExtViewHolder.BlockInfo mBlockViewInfo = (ExtViewHolder.BlockInfo) mViewInfo;
            if (mBlockViewInfo.childModel != null) {
                Map iDataMap = dataMap;
                if (null != mBlockViewInfo.childDataKey) {
                    iDataMap = MapHelper.getMapFromMap(dataMap, mBlockViewInfo.childDataKey);
                }

                if (null != iDataMap) {
                    String itemBoxName = mBlockViewInfo.childModel.boxName;
                    BoxSysBase itemBox = BoxSysEngine.generateBox(itemBoxName, this);
                    // Child boxes load at origin 0,0 with this box's parent size, and only those
                    // that load successfully are shown in the header container and kept in
                    // subBoxList for update.
                    if (itemBox != null && itemBox.load(0, 0, parentWidth, parentHeight, boxSysHandler, mBlockViewInfo.childModel)) {
                        com.alibaba.akita.a.d.w(TAG, "itemBoxName:itemBox:" + itemBox.toString() + ", father:" + boxView);
                        itemBox.showOn(mBlockContainer);
                        subBoxList.add(itemBox);
                    }

                }
            }
        }
        // Done last, because the banner box that registers this listener may be one of the child
        // boxes just loaded.
        initBannerListener();
        return true;
    }

    // With viewchange false, only the base update runs. With viewchange true, the child boxes are
    // laid out again in the header container and their heights are summed into height before the
    // base update.
    @Override
    public void update(boolean viewchange) {
        if (this.boxView == null) {
            return;
        }

        if (!viewchange) {
            //update header block
            super.update(false);
            return;
        }
        // Clears the container first, so that showOn does not add the same child views a second
        // time.
        mBlockContainer.removeAllViewsInLayout();
        height = 0;
        for (BoxSysBase box : subBoxList) {
            box.showOn(mBlockContainer);
            height += box.height;
        }

        // A total of 0 (for example, no child boxes) asks the base class for a view change; any
        // positive height keeps the base update at false.
        if (height == 0) {
            super.update(true);
        } else {
            super.update(false);
        }
    }

    // Stores the model, handler and context, registers the box listener, and copies the request
    // and display settings from the config sub-map. Settings keep their previous values when
    // dataMap or the sub-map is null.
    public void initData(Map dataMap, IBoxSysHandler handler, BoxSysCallback mCallBack) {
        this.dataMap = dataMap;
        this.boxModel = (ExtViewHolder) mCallBack;
        this.mBoxSysHandler = handler;
        this.mContext = handler.getContext();
        this.mBoxPageListener = mBoxSysHandler.getBoxPageListener();
        mBoxSysHandler.registerBoxListener(mBoxListener);
        if (dataMap != null) {
            // Every key below is read from the sub-map at the box model's dataKey, not from the
            // top-level map.
            Map iClientMap = MapHelper.getMapFromMap(dataMap, boxModel.dataKey);
            if (iClientMap != null) {
                API_NAME = MapHelper.getStringFromMap(iClientMap, "API_NAME");
                VERSION = MapHelper.getStringFromMap(iClientMap, "VERSION");
                NEED_ECODE = MapHelper.getBooleanFromMap(iClientMap, "NEED_ECODE", false);
                NEED_SESSION = MapHelper.getBooleanFromMap(iClientMap, "NEED_SESSION", false);

                parameters = (Map<String, String>) iClientMap.get("parameters");
                mListTitle = MapHelper.getStringFromMap(iClientMap, "title");
                mListType = MapHelper.getIntFromMap(iClientMap, "listType", ItemAdapterFactory.AdapterType.ONE_COLUMN_BIG.ordinal());

                mDisablePull = MapHelper.getBooleanFromMap(iClientMap, "disablePull", false);
                mDisableTips = MapHelper.getBooleanFromMap(iClientMap, "disableTips", false);
            }
        }
    }

    // Keeps the first IBannerBoxListener that the handler's listener set yields, and leaves
    // mBannerBoxListener unchanged when there is none.
    public void initBannerListener() {

        if (mBoxSysHandler != null) {
            Set<IBoxListener> mBoxListeners = mBoxSysHandler.getBoxListeners();
            if (mBoxListeners != null && mBoxListeners.size() > 0) {
                Iterator<IBoxListener> mIterator = mBoxListeners.iterator();
                while (mIterator.hasNext()) {
                    IBoxListener mListener = mIterator.next();
                    if (mListener != null && mListener instanceof IBannerBoxListener) {
                        mBannerBoxListener = (IBannerBoxListener) mListener;
                        com.alibaba.akita.a.d.w(TAG, "write mBannerBoxListener :" + mBannerBoxListener);
                        return;
                    }
                }
            }

        }
    }

    // Inflates the list layout, adds the block container as the list's only header added here,
    // wires scrolling, refresh and clicks, creates the adapter once from mListType, and then
    // starts the initial load through initListView.
    public View generateView(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.jhs_box_item_list, parent, false);
        mRefreshLayout = (PullRefreshLayout) rootView.findViewById(R.id.jhs_pulltorefresh_lv);
        mListView = (NumberTipListView) rootView.findViewById(R.id.jhs_listview);
        // Applies the config value read in initData, so initData must have run before this.
        mListView.disableTips(mDisableTips);
        // init block container
        mBlockContainer = new LinearLayout(context);
        mBlockContainer.setOrientation(LinearLayout.VERTICAL);
        mBlockContainer.setId(R.id.jhs_ll_header_container);
        if (mBlockContainer != null) {
            mListView.addHeaderView(mBlockContainer);
        }

        if (mDisablePull) {
            mRefreshLayout.disablePull(true);
        }

        // Forwards scroll events to the number tip, the adapter and the banner box, and triggers
        // paging near the end of the list.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mListView.onScrollStateChangedForNumTip(view, scrollState);
                // a slow fling is treated like a touch scroll
                if (scrollState == SCROLL_STATE_FLING && !mListView.isFastFling()) {
                    scrollState = SCROLL_STATE_TOUCH_SCROLL;
                }

                if (mAdapter != null) {
                    mAdapter.onScrollStateChanged(mListView, scrollState);
                }
                if (mBannerBoxListener != null) {
                    // Banner auto-advance is held while the list moves, and also while it rests
                    // with the header scrolled away. For example, with 1 header view and a first
                    // visible position of 1, 1 - 1 = 0 >= 0, so the header is treated as hidden.
                    boolean isScrolling = scrollState != SCROLL_STATE_IDLE;

                    if (!isScrolling) {
                        boolean isHeaderHidden = (mListView.getFirstVisiblePosition() - mListView.getHeaderViewsCount()) >= 0;
                        isScrolling = isHeaderHidden;
                    }
                    mBannerBoxListener.onDelayAutoNext(isScrolling);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

                if (mAdapter != null) {
                    mListView.updateNumTip(firstVisibleItem, mAdapter.getCount(), false);
                }


                // Loads the next page only when auto-loading is on, nothing is in flight, paging
                // has not ended, the content is taller than the screen and the network check
                // passes. For example, 15 + 6 + 1 >= 22 fires when total is 22 and visible is 6,
                // but a list whose rows all fit on screen never fires.
                if (!mNotAutoLoad
                        && !mIsLoading
                        && totalItemCount != 0
                        && !mIsLastItem
                        && (firstVisibleItem + visibleItemCount + 1) >= totalItemCount
                        && visibleItemCount != totalItemCount
                        && com.alibaba.akita.a.a.networkStatusOK(JuApp.getApp().getApplicationContext())
                        ) {
                    // The footer is added before the request so that the loading row is shown
                    // while the page is fetched.
                    addLoadMoreFooter();
                    loadData(false);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new ItemListRefreshListener(this));
        mListView.setOnItemClickListener(mOnItemClickListener);
        // The adapter survives a second generateView call; only the first call builds it from
        // mListType.
        if (mAdapter == null) {
            mCurrentAdapterType = AdapterType.valueOfInt(mListType);
            mAdapter = ItemAdapterFactory.createItemAdapter((Activity) mContext, mCurrentAdapterType, mOnItemClickListener);
            mListView.setAdapter(mAdapter);
        }

        initListView();
        return rootView;
    }

    // An empty or missing adapter starts a clearing load; otherwise the existing rows are attached
    // again without a request.
    public void initListView() {
        if (mAdapter == null || mAdapter.isEmpty()) {
            loadData(true);
        } else {
            mListView.setAdapter(mAdapter);
        }
    }

    // Single entry point for requests: a call made while another load is in flight is ignored, and
    // isClearData decides whether the result replaces or extends the list.
    public void loadData(boolean isClearData) {
        if (mIsLoading) {
            return;
        }
        mIsClearData = isClearData;
        // With no network, mIsLoading stays false, so a later call can retry. The spinner is
        // stopped, and the no-network state is shown only for a refresh or when there is no
        // adapter.
        if (!com.alibaba.akita.a.a.networkStatusOK(JuApp.getApp().getApplicationContext())) {
            //无网络
            if (mAdapter == null || isClearData) {
                showNoNetwork();
            }
            mRefreshLayout.setRefreshing(false);
            return;
        }
        // Set before the request, and cleared in onUITaskEnd, also when the API settings are
        // missing.
        mIsLoading = true;
        if (mAdapter == null || mAdapter.isEmpty()) {
            showLoading();
        }
        // A refresh starts again from page 1; only next-page loads fire the tracking hook.
        if (isClearData) {
            mCurrPage = 1;
        } else {
            addUTPoint();
        }
        getItemListData();
    }

    private ConfigurableBusiness mConfigurableBusiness;

    // Created lazily on first use and reused for later pages; onDestroy drops it.
    private ConfigurableBusiness getConfigurableBusiness() {
        if (mConfigurableBusiness == null) {
            mConfigurableBusiness = new ConfigurableBusiness(mContext, null);
        }
        return mConfigurableBusiness;
    }


    protected void getItemListData() {
        // Without an API name and version, no request is sent; calling onUITaskEnd directly
        // releases mIsLoading and stops the refresh spinner.
        if (StringUtils2.isEmpty(API_NAME) || (StringUtils2.isEmpty(VERSION))) {
            try {
                onUITaskEnd(1251, null);
            } catch (GenericException e) {
                com.alibaba.akita.a.d.e(TAG, e.toString());
            }
            return;

        }
        if (parameters == null) {
            parameters = new HashMap<String, String>();
        }
        // For example, the third page with the default size sends currentPage "3" and pageSize
        // "20".
        parameters.put("currentPage", String.valueOf(mCurrPage));
        parameters.put("pageSize", String.valueOf(mPageSize));
        getConfigurableBusiness().request(API_NAME, VERSION, NEED_ECODE, NEED_SESSION, parameters, null, this);
    }

    // Cycles the layout: ONE_COLUMN_SMALL goes to ONE_COLUMN_BIG, ONE_COLUMN_BIG goes to
    // TWO_COLUMN_BIG, and any other type goes to ONE_COLUMN_SMALL. The local fromAdapterType holds
    // the type to switch to.
    final void switchAdapterType() {
        AdapterType fromAdapterType = AdapterType.ONE_COLUMN_BIG;
        if (mCurrentAdapterType == AdapterType.ONE_COLUMN_SMALL)
            fromAdapterType = AdapterType.ONE_COLUMN_BIG;
        else if (mCurrentAdapterType == AdapterType.ONE_COLUMN_BIG)
            fromAdapterType = AdapterType.TWO_COLUMN_BIG;
        else fromAdapterType = AdapterType.ONE_COLUMN_SMALL;
        switchAdapterType(fromAdapterType);
        addSwitchClickPoint();
    }

    protected void addSwitchClickPoint() {
    }

    // Replaces the adapter with one of the requested type that holds the same items. A request for
    // the current type does nothing.
    public void switchAdapterType(AdapterType toAdapterType) {
        if (toAdapterType == mCurrentAdapterType) {
            return;
        }
        // The list is detached before the new adapter exists, so it never binds against the old
        // adapter while that adapter is being replaced.
        mListView.setAdapter(null);
        List<JuItemSummary> list = null;
        if (mAdapter != null) {
            list = mAdapter.getData();
        }
        mAdapter = ItemAdapterFactory.createItemAdapter((Activity) mContext, toAdapterType, mOnItemClickListener);

        if (list != null && list.size() > 0) {
            // Items are copied into the new adapter's data list before it is attached, so the list
            // shows them at once without a request.
            mAdapter.getData().addAll(list);
        }
        mListView.setAdapter(mAdapter);
        mCurrentAdapterType = toAdapterType;
    }


    // The footer view is inflated once and reused; it is added only when the list has no footer,
    // so repeated scroll triggers do not stack footers.
    final void addLoadMoreFooter() {
        if (mLoadMoreFooter == null) {
            mLoadMoreFooter = View.inflate(mContext, R.layout.jhs_list_loadmore_footer, null);
            mLoadMoreFooter.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) mContext.getResources().getDimension(R.dimen.jhs_life_footer_height)));
        }
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mLoadMoreFooter);
        }
    }


    // On a clearing load, resets the page to 1 and clears mIsLastItem, so scroll-triggered loading
    // can resume after paging had ended.
    @Override
    public void onUIBefore(int flag, Object obj) throws GenericException {
        if (flag == 1251 && mIsClearData) {
            mCurrPage = 1;
            mIsLastItem = false;
        }
    }

    @Override
    public void onSuccess(int flag, MtopResponse response, BaseOutDo oDo, Object retObj) throws GenericException {
        // Ignores responses for other flags, and responses that arrive when there is no context.
        if (flag != 1251 || mContext == null) {
            return;
        }

        ItemListResponse resultData = (ItemListResponse) oDo.getData();

        List<JuItemSummary> list = resultData != null ? resultData.model : null;
        // An empty page is retried once with the same page number. A second empty page in a row
        // ends paging: the retry counter resets, and a clearing load empties the adapter.
        if (list == null || list.size() == 0) {
            mHasMoreTest++;
            if (mHasMoreTest <= 1) {
                //未加载完,重新加载一次
                mIsLoading = false;
                loadData(mIsClearData);
            } else {
                mHasMoreTest = 0;
                if (mIsClearData && mAdapter != null) {
                    mAdapter.clear();
                }
                // If items remain, paging is marked finished, the footer is removed and a short
                // toast is shown; if the list is empty and the box has no child blocks, the
                // no-data state is shown instead.
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    //已经加载完毕
                    mIsLastItem = true;
                    removeLoadMoreFooter();
                    com.alibaba.akita.a.e.showShortToast(mContext, "已经加载完毕");
                } else if (!hasChild()) {
                    showNoData();
                }
            }
            return;
        }

        // The title row is added to the header container once, on the first non-empty page.
        if (mAdapter != null && mCurrPage == 1 && !mIsTitleAdded) {
            addTitle(mBlockContainer);
            mIsTitleAdded = true;
        }

        // Advances only after a non-empty page, so an empty or failed page is requested again with
        // the same number.
        mCurrPage++;
        mHasMoreTest = 0;
        // When the result is a CountList, its itemCount is kept as the total item count.
        if (list instanceof CountList) {
            mItemCount = ((CountList<?>) list).itemCount;
        }

        if (mAdapter != null) {
            // A refresh clears the adapter and detaches it while its data is replaced, then
            // attaches it again; a next-page load appends and notifies the adapter instead.
            if (mIsClearData) {
                mAdapter.clear();
                mListView.setAdapter(null);
                mAdapter.getData().addAll(list);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.getData().addAll(list);
                mAdapter.notifyDataSetChanged();
            }
            // Tag positions are recomputed over the whole data list after every page.
            getTagItems(mAdapter.getData());
        }
    }

    // A failed request shows an error state only when the list is empty and there are no child
    // blocks; the local network check chooses between the no-network and no-data states.
    @Override
    public void onException(int flag, Object obj, GenericException e) {
        if (flag == 1251 && (mAdapter == null || mAdapter.isEmpty()) && !hasChild()) {
            if (!NetworkUtil.isNetWorkAvailable()) {
                showNoNetwork();
            } else {
                showNoData();
            }
        }
    }

    // Unlike onException, this also shows the state when child blocks exist; the response's
    // network-error flag chooses the state.
    @Override
    public void onError(int flag, MtopResponse response, Object obj) throws GenericException {
        if (flag == 1251 && response != null
                && (mAdapter == null || mAdapter.isEmpty())) {
            if (response.isNetworkError()) {
                showNoNetwork();
            } else {
                showNoData();
            }
        }
    }

    // Final step of every load for flag 1251: releases the loading guard, stops the spinner and
    // notifies mOnDataLoadEndListener.
    @Override
    public void onUITaskEnd(int flag, Object obj) throws GenericException {
        if (flag == 1251) {
            mIsLoading = false;
            mRefreshLayout.setRefreshing(false);
            if (mOnDataLoadEndListener != null) {
                mOnDataLoadEndListener.onDataLoadEnd();
            }
            // The empty-state tip is dismissed only when there is content to show, either list
            // items or child blocks.
            if ((mAdapter != null && mAdapter.getCount() > 0) || hasChild()) {
                dismissNoDataTip();
            }
        }
    }

    private View mLoadMoreFooter;

    // Removes the footer only when one is attached and it was created by addLoadMoreFooter.
    private void removeLoadMoreFooter() {
        if (mListView.getFooterViewsCount() > 0 && mLoadMoreFooter != null) {
            mListView.removeFooterView(mLoadMoreFooter);
        }
    }

    // Adds a title row showing mListTitle to the given parent; nothing is added when the title is
    // empty or null.
    public void addTitle(ViewGroup parent) {
        if (StringUtils2.isNotEmpty(mListTitle)) {
            RelativeLayout titleLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.jhs_box_list_title, null);
            titleLayout.setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) mContext.getResources().getDimension(R.dimen.jhs_box_list_title_height)));
            ((TextView) titleLayout.findViewById(R.id.jhs_box_list_desc)).setText(mListTitle);
            parent.addView(titleLayout);
            return;
        }
    }

    public void retry() {
        loadData(true);
    }

    protected void showNoData() {
        if (mBoxPageListener != null) {
            mBoxPageListener.onNoData();
        }
    }

    protected void showNoNetwork() {
        if (mBoxPageListener != null) {
            mBoxPageListener.onNoNetwork();
        }
    }

    protected void showLoading() {
        if (mBoxPageListener != null) {
            mBoxPageListener.onLoading();
        }
    }

    protected void dismissNoDataTip() {
        if (mBoxPageListener != null) {
            mBoxPageListener.onDismissNoDataTip();
        }
    }


    private int mSavePosition = 0;

    // Toggles between the top and the last saved position. For example, when the first visible
    // position is 12, it jumps to the top and saves 12; a later call made at the top returns to
    // 12.
    public void backPolicy() {
        if (mListView == null) {
            return;
        }

        final int firstVisiblePosition = mListView.getFirstVisiblePosition();

        if (firstVisiblePosition != 0) {
            backTop();
            mSavePosition = firstVisiblePosition;
        } else {
            // Saved positions below 2 are not restored. The saved value is not cleared, so each
            // call made at the top returns there again.
            if (mSavePosition >= 2) {
                restoreListPosition(mSavePosition);
            }
        }

    }

    public void backTop() {
        if (mListView != null) {
            mListView.setSelection(0);
        }
    }

    private void restoreListPosition(int position) {
        if (mListView != null) {
            mListView.setSelection(position);
        }

    }

    private ArrayList<Integer> mTagPositionList = new ArrayList<Integer>();
    private int mCurrentTagPostion = -1;

    // Records the data indexes of items that have a non-empty wlIcon, in ascending order, for
    // doubleClickPolicy.
    protected void getTagItems(List<JuItemSummary> list) {
        clearTagInfo();
        if (list == null || list.size() == 0) {
            return;
        }

        for (int itemIdx = 0; itemIdx < list.size(); itemIdx++) {
            if (!TextUtils.isEmpty(list.get(itemIdx).wlIcon)) {
                mTagPositionList.add(itemIdx);
            }
        }
    }

    protected void clearTagInfo() {
        mTagPositionList.clear();
        mCurrentTagPostion = -1;
    }

    // Jumps to the next tagged item, and does nothing when no item is tagged.
    public void doubleClickPolicy() {

        if (mTagPositionList.size() > 0) {
            restoreListPosition(getNextTagPosition());
        }

    }

    // Maps tagged data indexes to list rows and returns the first row below the first visible row;
    // otherwise it falls back to a row built from the first tagged index.
    private int getNextTagPosition() {
        int headCount = mListView.getHeaderViewsCount();
        int firstPosition = mListView.getFirstVisiblePosition();
        // The check below is skipped, and the fallback is used, when this value reaches the
        // adapter count.
        int lastPosition = firstPosition + mListView.getChildCount() - headCount;
        if (lastPosition < mAdapter.getCount()) {
            for (int i = 0; i < mTagPositionList.size(); i++) {
                // Data index to list row: with 2 columns and 1 header, tagged index 7 gives 7 / 2
                // + 1 = 4.
                int postion = mTagPositionList.get(i) / mAdapter.getCloumnCount() + headCount;
                if (postion > firstPosition) {
                    return postion;
                }
            }
        }
        // Fallback: with 1 header, a first tagged index of 3 and a brand count of 0, this gives 1
        // + 3 + 0 = 4.
        int postion = headCount + mTagPositionList.get(0) + mAdapter.getBrandCount();
        return postion;
    }

    // True when the box model has at least one child block; it is used to decide whether an empty
    // list should show an error state.
    protected boolean hasChild() {
        if (boxModel == null || boxModel.children == null || boxModel.children.size() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    protected void addUTPoint() {

    }

    // Detaches the header container from the list before dropping the view, adapter, listener and
    // request references; any later call that uses the list or the adapter finds them null.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListView != null && mBlockContainer != null) {
            mListView.removeHeaderView(mBlockContainer);
        }
        mBlockContainer = null;
        mListView = null;
        mConfigurableBusiness = null;
        mOnDataLoadEndListener = null;
        mOnItemClickListener = null;
        mAdapter = null;
    }

}
