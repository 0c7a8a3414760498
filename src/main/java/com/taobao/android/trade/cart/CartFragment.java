/*
 * Hosts a cart screen that loads cart data through CartManager's action listener, renders it as a
 * list with header tabs, a bottom bar and a closing-cost footer, and lets the user edit quantities
 * and SKUs, delete items, move items to favorites and check out. All server work goes through
 * request(what, param), which builds a request from the shared mParam and hands it to the action
 * listener together with one of the inner listener classes. Each listener parses the JSON reply
 * into the CartEngine singleton and then calls setData and updateUI. setData copies the engine's
 * header, body and footer into mHeadData, mBodyData and mFooterData, and updateUI renders them.
 * Child views post message codes to mHandler, which handleMessage turns into navigation or
 * requests. Paging is driven by the mPreLoad flag and by retries that keep loading pages until the
 * list fills the screen or the last page is reached.
 */
package com.taobao.android.trade.cart;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.cart.adpater.CartListAdapter;
import com.taobao.android.trade.cart.business.CartUIBusiness;
import com.taobao.android.trade.cart.groupcharge.CartGroupCharge;
import com.taobao.android.trade.cart.groupcharge.CartGroupChargeAdapter;
import com.taobao.android.trade.cart.listener.CartQueryRequest;
import com.taobao.android.trade.cart.listener.CartRequestListener;
import com.taobao.android.trade.cart.statistics.CartEventStatistics;
import com.taobao.android.trade.cart.ui.CartGoodsComponent;
import com.taobao.android.trade.cart.ui.CartInvalidComponent;
import com.taobao.android.trade.cart.ui.CartPageEndComponent;
import com.taobao.android.trade.cart.ui.CartShopComponent;
import com.taobao.android.trade.cart.ui.CartTabComponent;
import com.taobao.android.trade.cart.ui.CartViewBuilder;
import com.taobao.android.trade.cart.ui.CartViewBuilderRegister;
import com.taobao.android.trade.cart.ui.GroupChargeData;
import com.taobao.android.trade.cart.ui.GroupChargeTotalData;
import com.taobao.android.trade.cart.ui.GroupChargeType;
import com.taobao.android.trade.cart.ui.view.AbsCartListViewItem;
import com.taobao.android.trade.cart.ui.view.CartBottomView;
import com.taobao.android.trade.cart.ui.view.CartClosingCostView;
import com.taobao.android.trade.cart.ui.view.CartTabView;
import com.taobao.android.trade.cart.ui.view.CartTitleView;
import com.taobao.android.trade.cart.uikit.extend.feature.features.SmoothScrollFeature;
import com.taobao.android.trade.cart.uikit.feature.features.PullToRefreshFeature;
import com.taobao.android.trade.cart.uikit.feature.view.TListView;
import com.taobao.android.trade.cart.utils.CartPreferences;
import com.taobao.android.trade.cart.utils.CartProfiler;
import com.taobao.android.trade.cart.utils.CartRequestUtil;
import com.taobao.android.trade.cart.utils.CartSendBroadcast;
import com.taobao.android.trade.cart.utils.NetWork;
import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.android.trade.cart.utils.TaoLog;
import com.taobao.android.trade.cart.utils.view.CartDialog;
import com.taobao.android.trade.cart.utils.view.LimitDialog;
import com.taobao.android.trade.recommend.goods.RecommendGoodsInfo;
import com.taobao.android.trade.recommend.ui.RecommendComponent;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartStructure;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ComponentBizUtil;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FindEntrenceRules;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.OrderComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.co.business.ItemRecommendResult;
import com.taobao.wireless.trade.mcart.sdk.co.business.RecommendItemDetail;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeAddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBagToFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBatchDelBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeItemRecommendRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateBagCountRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateCartSkuRequest;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartParam;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineContext;
import com.taobao.wireless.trade.mcart.sdk.utils.CartResult;
import com.taobao.wireless.trade.mcart.sdk.utils.NotificationCenterProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Handler.Callback so list rows and child views can post message codes to this fragment
 * through mHandler. CartGroupChargeAdapter.Callback lets the group-charge UI hand back one chosen
 * group to check out.
 */
public class CartFragment extends BaseFragment implements Handler.Callback, View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, CartGroupChargeAdapter.Callback {

    // to output some debug log
    final static String TAG = CartFragment.class.getSimpleName();

    // use for delay show listview.
    private final static int DELAY_TO_SHOW_LIST = 1;

    // define the view
    public CartTitleView mTitleView;
    /**
     * Header view added to the list. Its getTabType decides the query type whenever it exists, and
     * mDefaultTabType is used while it is null.
     */
    CartTabView mTabView;
    private Button mEditBtn;
    private CartBottomView mBottomView;
    private CartClosingCostView mClosingCostView;
    /**
     * Created lazily in initView. Many later steps call it directly, so initView must have run
     * before updateUI, initPullToRefreshFeature or setListViewStatus.
     */
    private TListView mCartListView;

    // define the resource
    SafeHandler mHandler;

    /**
     * Filled by charge() from the engine's checked valid items. Message code 108 checks out this
     * same list again later.
     */
    private List<ItemComponent> mToChargeList;
    private TextView mTv_CartTitle;
    private LinearLayout mCartDelelteLayout;
    private LinearLayout mCartFavLayout;

    // define the data
    private CartTabComponent mHeadData;
    /**
     * Display list built by CartViewBuilder from the engine body. It becomes null when the engine
     * has no structure, and is shared by reference with the adapter via setData.
     */
    private List<Component> mBodyData;
    private List<Component> mFooterData;
    /**
     * Global edit mode toggled by the edit button. It changes the button text, which bottom layout
     * shows, the adapter's row mode, and whether a tap opens detail or shows a hint toast.
     */
    boolean mIsEditStatus;

    private ObserverError mObserverError;

    private ObserverSuccess mObserverSuccess;

    private CartViewBuilder mCartViewBuilder;

    private CartListAdapter mCartListAdapter;

    private View mRootView;

    Activity mActivity;

    private CartUIBusiness mCartUIBusiness;

    /**
     * Boxed flag set to true in init and cleared after the first 701 query request. Both branches
     * in queryData send the same request.
     */
    private Boolean mIsFirstQueryWithSameUser;

    /**
     * Starts as the all-items tab. onPause overwrites it with the tab the user was on, so a later
     * doFirstQuery or a null tab view falls back to that tab.
     */
    CartQueryType mDefaultTabType = CartQueryType.QUERYTYPE_ALL;

    private boolean mIsFromDetail = false;

    /**
     * Item id read from the arguments when the screen was opened with cartfrom equal to "detail".
     */
    private String mItemIdOfDetail;

    public CartGroupCharge mCartGroupcharge;

    private CartParam mParam;

    /**
     * Created once in init. The success and error observers are registered on it under the names
     * "cartchecksuccess" and "cartcheckerror", and onDestroy removes them.
     */
    private NotificationCenterProxy mNotificationCenterProxy;

    PullToRefreshFeature mPullToRefresh;

    /**
     * Saved first visible list position. The value -1 means nothing has been saved yet, and every
     * restore checks both this and mFirstItemTop before calling setSelectionFromTop.
     */
    int mFirstItemPosition = -1;

    /**
     * Pixel offset of the first visible child's top at save time. It can be negative when that row
     * is partly scrolled off.
     */
    private int mFirstItemTop = -1;

    private LimitDialog mLimitDialog;

    /**
     * True from the first query until its response has been rendered or has failed. It is passed
     * to the profiler and copied into query requests by addQueryParams.
     */
    boolean mDoFirstQuery;

    // 缓存回退标志
    private boolean mIsBackFromCache;

    /**
     * Rolling checkpoint for outputTimeCost. Each call logs the time since the previous checkpoint
     * and then moves the checkpoint forward.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Set by the local cartRefreshData broadcast. The next queryData treats it like a forced query
     * and then clears it.
     */
    private boolean mIsModified = false;
    CartEventStatistics mEvent;

    // 是否第一次进入购物车页面
    private boolean mIsFristEnter = true;
    /**
     * True only when the stored first-enter preference was set. It picks which load profiler pair,
     * first-load or normal, is closed.
     */
    private boolean mIsFirstRun = false;

    /**
     * True while a background next-page query is in flight. During that time queryData sends
     * nothing and the edit button does nothing, and response handlers clear it before rendering.
     */
    private boolean mPreLoad = false;

    private void setPreLoad(boolean isPreLoad) {
        mPreLoad = isPreLoad;
    }

    final boolean getPreLoad() {
        return mPreLoad;
    }

    /**
     * Set when checkout is launched or a begin_pay broadcast arrives. The next onResume clears it
     * and runs a forced query so the cart reflects the order.
     */
    private boolean mDidCharge = false;

    private boolean mFillLoad = false;

    private void setFillLoad(boolean isFillLoad) {
        mFillLoad = isFillLoad;
    }

    private boolean getFillLoad() {
        return mFillLoad;
    }

    /**
     * Separates the first successful query response, which closes first-query profiling and may
     * start background paging, from later responses.
     */
    private boolean mIsFirstCallonSuccess = true;

    public CartFragment() {
        super();
    }

    private boolean mHasBeenFilled = true;

    /**
     * Records whether the most recent background page query succeeded. It is set on preload
     * success or cache reply and cleared on preload error.
     */
    boolean mPreLoadSuccess = false;

    /**
     * Set when a forced 701 request is sent. CartQueryListener.onSuccess then frees the engine
     * before parsing and clears this flag.
     */
    private boolean mIsForceQuery = false;

    /**
     * One-shot flag consumed by the next setData, which asks CartViewBuilder to append its
     * end-of-body component once and then resets it.
     */
    private boolean mAddComponentAtEndOfBody = false;

    /**
     * While true, onCached skips rendering. The next updateUI restores the saved scroll position
     * and clears the flag, and so does any query error.
     */
    boolean mIsAddCartFromExternal = false;

    /**
     * True when the current query was forced or caused by a modification. updateUI resets it after
     * each render.
     */
    private boolean mDoingForceQueryForMonitor;

    /**
     * Switches the next 702 request from deleting checked or single items to deleting every
     * invalid item. It is set only when the clean-invalid dialog is confirmed.
     */
    boolean mIsCleanInvalidGoods = false;

    /**
     * Goods row whose SKU page was opened via message code 612. Request 706 and the SKU error
     * handlers read it, so it must be set before either runs.
     */
    private CartGoodsComponent mCurrentSkuComponent;
    /**
     * Item whose quantity is being changed. Message code 611 sets it, request 704 sends it, and
     * CartEditCountListener restores its original data on failure.
     */
    private ItemComponent mCurrentItemComponent;
    /**
     * Single item chosen for deletion. While it is set, request 702 deletes this item (or its
     * related order) instead of the checked goods. It is cleared on cancel and on every delete
     * response.
     */
    ItemComponent mToDeleteItemComponent;

    /**
     * Shop whose rows are in per-shop edit mode. Only one is tracked at a time, and setData
     * reapplies it to each rebuilt body list.
     */
    private CartShopComponent mCurrentShopComponent = null;

    /**
     * Remembers whether the pending query was forced, so queryTimeCostStat closes the matching
     * profiler interval.
     */
    private boolean mIsDoingForceQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mActivity and mEvent are captured before any other setup because onViewCreated and the
        // listeners use them. The layout is inflated without a parent.
        mActivity = getActivity();
        mEvent = CartManager.getEventStatistics();
        super.onCreateView(inflater, container, savedInstanceState);
        CartProfiler.cartsetContentViewStart();
        View view = inflater.inflate(R.layout.cart3, null);
        CartProfiler.cartsetContentViewEnd();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRootView = view;

        // The engine is a process-wide singleton. Freeing it here drops structure left by an
        // earlier cart screen before this one queries.
        CartEngine.getInstance().free();

        super.onViewCreated(view, savedInstanceState);
        CartProfiler.cartonCreatStart();
        CartProfiler.cartNativeTimeStart();

        // isFirstEnter also clears the stored flag, so this reads true only on the first cart
        // visit for those preferences.
        this.mIsFirstRun = isFirstEnter();
        if (mIsFirstRun) {
            CartProfiler.cartLoadFirstStart();
        } else {
            CartProfiler.cartLoadStart();
        }

        mStartTime = System.currentTimeMillis();
        // 无网时，直接结束加载计时。
        if (!NetWork.isNetworkAvailable(mActivity.getApplication())) {
            if (mIsFirstRun) {
                CartProfiler.cartLoadFirstEnd();
                mIsFirstRun = false;
            } else {
                CartProfiler.cartLoadEnd(mIsBackFromCache);
            }
            CartProfiler.cartNativeTimeEnd();
            mIsFristEnter = false;
        }

        CartProfiler.cartInitStart();
        // init must run before doFirstQuery, because request() reads mParam, mCartUIBusiness and
        // mHandler, which init creates.
        init();
        CartProfiler.cartInitEnd();

        CartProfiler.cartShowProgressStart();
        // initView has not run yet, so mTabView is still null here. On a fresh view doFirstQuery
        // therefore takes the branch that calls queryData directly.
        doFirstQuery();
        // Recommendations are fetched only when both the stored preference and the UI config allow
        // it. The preference defaults to on when no preferences object exists.
        mRecommendOpen = getRecommendOpen();
        if (mRecommendOpen && CartManager.getUIConfig().isShowRecommend()) {
            queryRecommend();
        }
        CartProfiler.cartShowProgressEnd();


        outputTimeCost("setContentView()");

        Bundle data = getArguments();
        if (data != null) {
            String from = data.getString("cartfrom");

            if (from != null && from.equals("detail")) {
                mIsFromDetail = true;
                mItemIdOfDetail = data.getString("itemId");
            } else {
                mIsFromDetail = false;
            }
        }

        CartProfiler.cartInitViewStart();
        initView();
        CartProfiler.cartInitViewEnd();

        CartProfiler.cartInitActionBarItemStart();
        initActionBarItem();
        CartProfiler.cartInitActionBarItemEnd();

        outputTimeCost("initActionBarItem()");

        CartProfiler.cartTailStart();
        // Registration is local to the app process and is undone in onDestroy. Split/join rules
        // are registered with the view builder right after.
        registerReceiver();
        CartViewBuilderRegister.registerSplitJoinRule();
        CartProfiler.cartTailEnd();
        CartProfiler.cartonCreatEnd();

        outputTimeCost("tail in onCreat():");
    }

    /**
     * Example: if the last checkpoint was 1000 ms and this runs at 1250 ms, it logs 250 ms and the
     * next call measures from 1250 ms.
     */
    private void outputTimeCost(String output) {
        mEndTime = System.currentTimeMillis();
        long time = mEndTime - mStartTime;
        TaoLog.Logi("CartTimeCost: " + output + " : ", time + " ms.");
        mStartTime = mEndTime;
    }

    /**
     * Any cartRefreshData broadcast marks the cart as modified, so the next queryData forces a
     * refresh. A begin_pay code also sets mDidCharge so onResume queries at once.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String what = intent.getAction();
            if (what.equals("cartRefreshData")) {
                String code = intent.getStringExtra("code");
                mIsModified = true;
                if (code != null && code.equals("begin_pay")) {
                    mDidCharge = true;
                }
            }

        }
    };

    /**
     * Only the cartRefreshData action in the DEFAULT category reaches mReceiver, so senders must
     * include both.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cartRefreshData");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, intentFilter);
    }

    private void initActionBarItem() {
    }

    /**
     * When a tab view exists, the default tab is reselected through it. Otherwise the first query
     * is marked with mDoFirstQuery and sent unforced.
     */
    private void doFirstQuery() {
        // 进行数据请求
        if (mTabView != null) {
            mTabView.setTabType(mDefaultTabType, true);
        } else {
            TaoLog.Logi("cart2", "doFirstQuery_try .queryData(DEFAULT_QUERY_TYPE,false)");
            outputTimeCost("before queryData()");
            CartProfiler.cartFirstQueryStart();
            mDoFirstQuery = true;
            queryData(mDefaultTabType, false);
        }
        outputTimeCost("in doFirstQuery()");
    }

    /**
     * Every step creates its object only when it is missing, so calling init again keeps the
     * existing handler, parameters and observers. It always resets both first-query flags.
     */
    private void init() {
        if (mRecommendGetGoodsListener == null) {
            mRecommendGetGoodsListener = new RecommendGetGoodsListener(CartFragment.this);
        }
        if (mObserverSuccess == null) {
            mObserverSuccess = new ObserverSuccess();
        }
        if (mObserverError == null) {
            mObserverError = new ObserverError();
        }
        if (mNotificationCenterProxy == null) {
            mNotificationCenterProxy = new NotificationCenterProxy();
            mNotificationCenterProxy.addObserver(
                    "cartchecksuccess",
                    mObserverSuccess);
            mNotificationCenterProxy.addObserver(
                    "cartcheckerror",
                    mObserverError);
        }

        if (mCartUIBusiness == null) {
            mCartUIBusiness = new CartUIBusiness(mActivity.getApplication(), CartManager.getCartActionListener());
        }
        if (mParam == null) {

            mParam = new CartParam();

            // Paging is on by default. Request 701 and doLoadNextPage then set it per tab, on only
            // for the all-items tab.
            mParam.setPage(true);

            mParam.setNetType(mCartUIBusiness.getNetWorkType(mActivity));

            mParam.setRefreshCache(false);

        }
        if (mHandler == null) {
            // The handler runs on the main looper, so every message, including the delayed list
            // render, is handled on the UI thread.
            mHandler = new SafeHandler(Looper.getMainLooper(), this);
        }
        this.mIsFristEnter = true;
        this.mIsFirstQueryWithSameUser = true;
        outputTimeCost("in init(), new");
    }

    /**
     * Created on the first query reply (success, cache or error) rather than in initView. Response
     * handlers call it before onPullRefreshComplete, because mPullToRefresh must exist by then.
     * Pull-down sends a forced query on the current tab; pull-up sends an unforced one.
     */
    private void initPullToRefreshFeature() {
        if (mPullToRefresh == null) {
            mPullToRefresh = new PullToRefreshFeature(mActivity);
            mPullToRefresh.enablePullDownToRefresh(true);
            mPullToRefresh.enablePullUpToRefresh(true);
            mCartListView.addFeature(mPullToRefresh);
            mPullToRefresh.setPullUpRefreshTips(
                    new String[] { "上拉查看下一页", "松手加载下一页", "正在加载中...", "到底了" });
            mPullToRefresh.setOnPullToRefreshListener(new PullToRefreshFeature.OnPullToRefreshListener() {

                @Override
                public void onPullDownToRefresh() {
                    TaoLog.Logi("cart2", "invoke - onPullDownToRefresh.");
                    if (mTabView != null) {
                        queryDataWithProgress(mTabView.getTabType(), true);
                    } else {
                        queryDataWithProgress(mDefaultTabType, true);
                    }
                }

                @Override
                public void onPullUpToRefresh() {
                    TaoLog.Logi("cart2", "invoke - onPullUpToRefresh.");
                    if (mTabView != null) {
                        queryDataWithProgress(mTabView.getTabType(), false);
                    } else {
                        queryDataWithProgress(mDefaultTabType, false);
                    }
                }
            });
        }
    }

    /**
     * Each view is looked up or built only once. The tab header is inflated and added as a list
     * header before any adapter is set, and the title and edit button come from the title view.
     */
    private void initView() {
        if (mTitleView == null) {
            mTitleView = (CartTitleView) mRootView.findViewById(R.id.ff);
        }
        if (mBottomView == null) {
            mBottomView = (CartBottomView) mRootView.findViewById(R.id.cart_bottom_view);
        }
        if (mCartListView == null) {
            mCartListView = (TListView) mRootView.findViewById(R.id.cart_listview);
            mCartListView.addFeature(new SmoothScrollFeature());
            mCartListView.setOnItemClickListener(this);
            mCartListView.setOnItemLongClickListener(this);
        }

        if (mTabView == null) {
            View headerView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.cart_tab, null);
            // The tab view receives mHandler, so its own actions reach handleMessage.
            mTabView = new CartTabView(headerView, mHandler, mActivity, mDefaultTabType, false);
            mCartListView.addHeaderView(headerView);
        }

        if (mCartViewBuilder == null) {
            mCartViewBuilder = new CartViewBuilder();
        }

        if (mTv_CartTitle == null) {
            mTv_CartTitle = mTitleView.getCartTitle();
        }
        if (mEditBtn == null) {
            mEditBtn = mTitleView.getEditBtn();
        }
        outputTimeCost("initView():");
        CartProfiler.cartNativeTimeEnd();
    }

    /**
     * Rebuilds the display lists from the engine and then renders them as a successful query.
     */
    private void updateUI() {
        setData();
        updateUI(true);
    }

    /**
     * When mHeadData is null, the list, bottom bar and edit button are hidden and a full-screen
     * no-data layout (on success) or error layout (on failure) is shown, and the method returns
     * early. Otherwise it fills the title, tabs, list, bottom bar and closing-cost footer, closes
     * first-load profiling once, restores the scroll position for an external add, and records
     * success for onResume.
     */
    final void updateUI(boolean isQuerySuccess) {
        CartProfiler.cartupdateUIStart(mDoFirstQuery);
        mHasUpdateUI = true;
        mCartListView.setVisibility(View.VISIBLE);

        View noData = mRootView.findViewById(R.id.cart_no_data_layout);
        View interError = mRootView.findViewById(R.id.cart_interface_error_layout);


        // mHeadData is kept from an earlier successful render when setData later finds no
        // structure, so this branch shows only before any data has arrived.
        if (mHeadData == null) {
            // 购物车无数据，或者接口返回错误。
            mCartListView.setVisibility(View.GONE);
            setBottomViewVisibility(View.INVISIBLE);
            mEditBtn.setVisibility(View.GONE);
            mEditBtn.setOnClickListener(null);
            mTv_CartTitle.setText("购物车");

            // A successful query with no header means the cart is empty. Edit mode is left off so
            // the next data starts in normal mode.
            if (isQuerySuccess) {
                // 无数据布局。
                noData.setVisibility(View.VISIBLE);
                noData.findViewById(R.id.goto_homepage_btn).setOnClickListener(this);
                interError.setVisibility(View.GONE);
                mIsEditStatus = false;
            } else {
                // 接口返回错误。
                interError.setVisibility(View.VISIBLE);
                interError.findViewById(R.id.retry_btn).setOnClickListener(this);
                noData.setVisibility(View.GONE);
            }

            mDoFirstQuery = false;
            if (mIsFristEnter) {
                mIsFristEnter = false;
                if (mIsFirstRun) {
                    CartProfiler.cartLoadFirstEnd();
                    mIsFirstRun = false;
                } else {
                    CartProfiler.cartLoadEnd(mIsBackFromCache);
                }
            }
            return;
        } else {
            mCartListView.setVisibility(View.VISIBLE);
            interError.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
        }

        // The title shows the total count only when the header carries a value and the UI config
        // enables it. For example, a count of 7 gives the title followed by "(7)".
        if (mHeadData != null && mHeadData.getAllItemComponent() != null && mHeadData.getAllItemComponent().getValue() != null) {
            int totalcount = mHeadData.getAllItemComponent().getValue();

            if (CartManager.getUIConfig().isShowTotalGoodsCount()) {
                mTv_CartTitle.setText("购物车" + "(" + totalcount + ")");
            } else {
                mTv_CartTitle.setText("购物车");

            }
        } else {
            mTv_CartTitle.setText("购物车");
        }

        mTabView.setData(mHeadData);

        outputTimeCost("mTabView.setData()");

        // 初始化购物车列表数据
        if (mCartListAdapter == null) {
            // The adapter is created once and then reused. Later renders only push the edit mode
            // and the new body list into it.
            mCartListAdapter = new CartListAdapter(mBodyData, mActivity,
                    mIsEditStatus, mHandler);
            mCartListView.setAdapter(mCartListAdapter);
        }
        mCartListAdapter.setIsEdit(mIsEditStatus);
        mCartListAdapter.setData(mBodyData);

        outputTimeCost("mCartListAdapter.setData()");

        // A non-empty body gets the edit button with text that matches the mode. An empty body
        // shows its empty or error state inside the tab header instead of the full-screen layouts.
        if (mBodyData != null && mBodyData.size() > 0) {
            // 购物车列表非空。
            mTabView.hiddenSpecialUi();
            if (mIsEditStatus) {
                mEditBtn.setText("完成");
            } else {
                mEditBtn.setText("编辑全部");
            }
            mEditBtn.setVisibility(View.VISIBLE);
            mEditBtn.setOnClickListener(this);
            setBottomViewVisibility(View.VISIBLE);
        } else {
            // 购物车列表为空。
            setBottomViewVisibility(View.INVISIBLE);
            // The full-screen no-data layout is hidden because the empty state is shown in the tab
            // header here.
            mRootView.findViewById(R.id.cart_no_data_layout).setVisibility(View.GONE);
            if (isQuerySuccess) {
                mTabView.showSpecialUi(CartTabView.TabSpecialUi.NO_DATA_LAYOUT);
                mIsEditStatus = false;
            } else {
                mTabView.showSpecialUi(CartTabView.TabSpecialUi.INTERFACE_ERROR_LAYOUT);
            }
            mEditBtn.setVisibility(View.GONE);
            mEditBtn.setOnClickListener(null);
            setBottomViewVisibility(View.GONE);

        }

        outputTimeCost("before updateBottomViewByEditStatus()");

        updateBottomViewByEditStatus();

        outputTimeCost("updateBottomViewByEditStatus()");
        // 底部合计。
        if (mClosingCostView == null) {
            // The footer view is created on first render. onClickEditBtn calls it without a null
            // check, so editing depends on updateUI having run first.
            mClosingCostView = new CartClosingCostView(mActivity, mHandler);
        }

        mClosingCostView.setData(mFooterData, mIsEditStatus);

        outputTimeCost("mClosingCostView.setData()");
        outputTimeCost("性能埋点");
        CartProfiler.cartupdateUIEnd(mDoFirstQuery);
        mDoFirstQuery = false;
        // Load profiling is closed only once, on the first render after entering the screen.
        if (mIsFristEnter) {
            mIsFristEnter = false;
            if (mIsFirstRun) {
                CartProfiler.cartLoadFirstEnd();
                mIsFirstRun = false;
            } else {
                CartProfiler.cartLoadEnd(mIsBackFromCache);
            }
        } else if (mDoingForceQueryForMonitor && !isQuerySuccess && mHasUpdateUI && !mUpdateUISuccessLastTime) {
            mUpdateUISuccessLastTime = false;
        }

        // A saved position of -1 means none was recorded, so the list keeps its current scroll and
        // only the flag is cleared.
        if (mIsAddCartFromExternal) {
            if (mCartListView != null && mFirstItemPosition != -1 && mFirstItemTop != -1) {
                mCartListView.setSelectionFromTop(mFirstItemPosition, mFirstItemTop);
            }
            mIsAddCartFromExternal = false;
        }
        mDoingForceQueryForMonitor = false;
        // Only a successful render sets this. A failed render leaves it false, and onResume then
        // re-queries.
        if (isQuerySuccess) {
            mUpdateUISuccessLastTime = true;
        }
    }

    /**
     * Builds a new header component from the engine header. The body is passed through
     * CartViewBuilder with the recommendation block and the one-shot end component added. When the
     * engine has no structure, the body and footer are cleared but mHeadData keeps its old value.
     */
    final void setData() {
        CartStructure struct = CartEngine.getInstance().getCartStructureData();
        if (struct != null) {
            CartTabComponent headerComponent = new CartTabComponent();
            headerComponent.setAll(struct.getHeader());
            mHeadData = headerComponent;
            List<Component> bodyList = CartEngine.getInstance().getCartStructureData().getBody();

            boolean isEndPage = CartEngine.getInstance().isEndPage();

            // Recommendations are shown only after the last page, and only when the latest
            // recommendation copy has at least one entry.
            if (isEndPage && mRecommendOpen) {
                copyRecommendGoodsInfo();
                if (mCurrentRecommendComponent != null && mCurrentRecommendComponent.getData() != null && mCurrentRecommendComponent.getData().size() > 0) {
                    mCartViewBuilder.addRecommendComponent(bodyList, mCurrentRecommendComponent);
                }
            }
            if (mAddComponentAtEndOfBody) {
                mAddComponentAtEndOfBody = false;
                mCartViewBuilder.addComponentAtEndOfBody(bodyList);
            }
            // isEndPage is passed so the builder can shape the tail of the list for the last page
            // versus a page with more to load.
            mBodyData = mCartViewBuilder.getBodyDatas(bodyList, isEndPage);
            mFooterData = struct.getFooter();
        } else {
            mBodyData = null;
            mFooterData = null;
        }
        if (mCartViewBuilder != null) {
            // The body components are rebuilt on every call, so the per-shop edit state held in
            // mCurrentShopComponent must be applied again. Without this, a shop in edit mode would
            // revert after each refresh.
            mCartViewBuilder.switchItemEditStatus(mBodyData, mCurrentShopComponent);
        }
    }

    /**
     * Reads and clears the stored first-enter flag in one step. It returns true at most once until
     * the preference is set again, and false when no preferences are available.
     */
    private boolean isFirstEnter() {
        boolean result = false;
        if (CartPreferences.getPreferences(mActivity) != null && CartPreferences.getPreferences(mActivity).getIsFirstEnter()) {
            CartPreferences.getPreferences(mActivity).setIsFirstEnter(false);
            result = true;
        }
        return result;
    }

    /**
     * Dispatches message codes posted by child views and listeners. It always returns false, and
     * unknown codes are ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            case DELAY_TO_SHOW_LIST:
                // Removes any other pending delayed render, so a render scheduled by
                // delayToShowList and this one do not both run.
                mHandler.removeMessages(DELAY_TO_SHOW_LIST);
                setData();
                updateUI(true);
                break;
            // 分组结算
            case 108:
                // Checks out the list saved by the last charge() call.
                doCharge(mToChargeList);
                break;
            // 跳转详情
            case 609:
                gotoDetail(msg.obj);
                break;

            // 跳转店铺
            case 610:
                gotoShop(msg.obj);
                break;

            // 跳转店铺优惠
            case 613: {
                CartShopComponent shopComp = (CartShopComponent) msg.obj;
                if (shopComp != null) {
                    Bundle data = new Bundle();
                    data.putString("sid", CartManager.getCartActionListener().getSid());
                    data.putString("sellerId", "" + shopComp.getShopComponent().getSellerId());
                    CartManager.getCartActionListener().goToShopPromotion(mActivity, data);
                }
                break;
            }

            // 查询数据
            case 614:
                // msg.obj must be a Boolean, which is used as the force-refresh flag for a query
                // on the current tab.
                queryDataWithProgress(mTabView != null ? mTabView.getTabType() : mDefaultTabType, (Boolean) msg.obj);
                break;

            // 结算
            case 608:
                charge();
                break;

            // 修改数量
            case 611:
                // Stores the item before the 704 request, because request() reads
                // mCurrentItemComponent rather than a parameter. The flag makes onDestroy
                // broadcast a cart update.
                mCurrentItemComponent = (ItemComponent) msg.obj;
                editCountData(mCurrentItemComponent);
                mSendMsgToUpdateOtherCart = true;
                break;

            // 切换编辑状态
            case 616:
                switchItemEdit((CartShopComponent) msg.obj);
                break;

            // 删除商品
            case 617:
                deleteItem((ItemComponent) msg.obj);
                mSendMsgToUpdateOtherCart = true;
                break;

            // 刷新sku
            case 612:
                // Only opens the SKU page with item, SKU and area ids. The SKU update itself is
                // sent later by request 706, which reads mCurrentSkuComponent.
                mCurrentSkuComponent = (CartGoodsComponent) msg.obj;
                if (mCurrentSkuComponent != null) {
                    Bundle data = new Bundle();
                    data.putString("from", "cart");
                    data.putString("item_id", mCurrentSkuComponent.getItemComponent().getItemId());
                    data.putString("sku_id", mCurrentSkuComponent.getItemComponent().getSkuId());
                    data.putString("area_id", mCurrentSkuComponent.getSkuComponent().getAreaId());
                    CartManager.getCartActionListener().goToSku(mActivity, data);
                }
                mSendMsgToUpdateOtherCart = true;
                break;

            case 331:
                // Marks that the SKU page was opened from a recommendation before navigating.
                mIsRecommendSku = true;
                gotoSkuFromRecommend(msg.obj);
                break;

            case 332:
                gotoDetailFromRecommend(msg.obj);
                break;

            case 901:
                // The obj value is negated. True keeps pull-up loading available and false marks
                // it finished, matching the setUpRefreshFinish(isEndPage) calls in the query
                // listener.
                if (mPullToRefresh != null) {
                    mPullToRefresh
                            .setUpRefreshFinish(!(Boolean) msg.obj);
                }
                break;

            case 333: {
                Bundle bundle = new Bundle();
                bundle.putString("h5_from", "buycart");
                if (mFindEntrenceRules != null && mFindEntrenceRules.getFindRecommendUrl() != null) {
                    // The URL is the rule's recommend URL with the user id appended, then
                    // "&itemNum=" and the rule's item count. Nothing opens when there are no rules
                    // or no URL.
                    bundle.putString("h5_url", mFindEntrenceRules.getFindRecommendUrl() + CartManager.getCartActionListener().getUserId() + "&itemNum=" + mFindEntrenceRules.getFindRecommendItemNum());
                    CartManager.getCartActionListener().goToH5(mActivity, bundle);
                }
                break;
            }

            case 615: {
                CartGoodsComponent invalidComp = (CartGoodsComponent) msg.obj;
                // The H5 link for an invalid item is computed by the business object from the
                // builder's current components.
                String url = mCartUIBusiness.getInvalidRecommendUrl(mCartViewBuilder, invalidComp);
                Bundle data = new Bundle();
                data.putString("h5_url", url);
                CartManager.getCartActionListener().goToH5(mActivity, data);
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Stores the item so that request 702, sent after the user confirms, builds the same delete
     * list again from mToDeleteItemComponent.
     */
    private void deleteItem(ItemComponent component) {
        mToDeleteItemComponent = component;
        List<ItemComponent> list = getItemDeleteList(component);
        deleteData(list);
    }

    /**
     * An item whose parent order is marked as related is deleted together with every item
     * component of that order, as looked up in the engine by order id. Any other item, or one
     * without an order parent, is deleted alone.
     */
    private List<ItemComponent> getItemDeleteList(ItemComponent component) {
        List<ItemComponent> list = new ArrayList<ItemComponent>();
        Component parent = component.getParent();
        if (parent != null && parent instanceof OrderComponent) {
            OrderComponent order = (OrderComponent) parent;
            if (order.getIsRelationItem()) {
                list = CartEngine.getInstance().getItemComponentIdsByOrderId(order.getId());
            } else {
                list.add(component);
            }
        } else {
            list.add(component);
        }
        return list;
    }

    /**
     * Toggles one shop's edit state. Turning a shop on makes it the tracked shop, replacing any
     * earlier one, and turning it off clears tracking. The scroll position is saved before the
     * adapter reset and restored after it.
     */
    private void switchItemEdit(CartShopComponent component) {
        if (component == null) {
            return;
        }
        boolean editStatus = component.getEditStatus();
        if (!editStatus) {
            mCurrentShopComponent = component;
        } else {
            mCurrentShopComponent = null;
        }

        // 切换编辑状态。
        component.setEditStatus(!editStatus);

        // 刷新UI
        if (mCartViewBuilder != null) {
            if (mCartViewBuilder != null) {
                mCartViewBuilder.switchItemEditStatus(mBodyData, component);
                setListViewStatus();
                mCartListAdapter.setData(mBodyData);
                if (mFirstItemPosition != -1
                        && mFirstItemTop != -1) {
                    mCartListView.setSelectionFromTop(
                            mFirstItemPosition,
                            mFirstItemTop);
                }
            }
        }
    }

    /**
     * Nothing opens when the row has no item-info component. The picture URL prefers the one
     * onItemClick recorded from the displayed view, and the price falls back to an empty string
     * when there is no pay component.
     */
    private void gotoDetail(Object obj) {
        CartGoodsComponent component = (CartGoodsComponent) obj;
        if (component == null) {
            return;
        }
        ItemComponent item = component.getItemComponent();
        Bundle data = new Bundle();
        data.putString("from", "buycart");
        if (!(component.getItemInfoComponent() == null)) {
            if (component.getRealPicUrl() != null) {
                data.putString("picurl", component.getRealPicUrl());
            } else {
                data.putString("picurl", component.getItemInfoComponent().getPic());
            }
            data.putString("title", component.getItemInfoComponent().getTitle());
            if (component.getItemPayComponent() != null) {
                data.putString("price", component.getItemPayComponent().getFavorablePriceTitle());
            } else {
                data.putString("price", "");
            }
            if (item != null) {
                data.putString("goods_id", item.getItemId());
                data.putString("ju_id", item.getJuId());
                data.putString("ju_lg", item.getExclude());
                data.putString("code", item.getCode());
            }

            data.putString("item_url", component.getItemInfoComponent().getItemURL());
            CartManager.getCartActionListener().goToDetail(mActivity, data);
        }
    }

    /**
     * A positive seller id always opens the shop. A zero or negative seller id opens it only when
     * the shop URL is non-empty. Both paths send the same bundle keys.
     */
    private void gotoShop(Object obj) {
        ShopComponent shopComponent = (ShopComponent) obj;
        if (shopComponent != null) {
            if (shopComponent.getSellerId() > 0) {
                Bundle data = new Bundle();
                data.putString("sellerId", String.valueOf(shopComponent.getSellerId()));
                data.putString("shop_uid", String.valueOf(shopComponent.getShopId()));
                data.putString("shop_name", shopComponent.getShopName());
                data.putString("shop_url", shopComponent.getUrl());
                data.putString("ju_lg", shopComponent.getShopHost());

                CartManager.getCartActionListener().goToShop(mActivity, data);
            } else {
                if (!TextUtils.isEmpty(shopComponent.getUrl())) {
                    Bundle data = new Bundle();
                    data.putString("sellerId", String.valueOf(shopComponent.getSellerId()));
                    data.putString("shop_uid", String.valueOf(shopComponent.getShopId()));
                    data.putString("shop_url", shopComponent.getUrl());
                    data.putString("shop_name", shopComponent.getShopName());
                    data.putString("ju_lg", shopComponent.getShopHost());

                    CartManager.getCartActionListener().goToShop(mActivity, data);
                }
            }
        }
    }

    /**
     * Shows the pull-down refreshing state before querying, so the indicator is visible even when
     * the query came from a tap or a message.
     */
    private void queryDataWithProgress(CartQueryType queryType, boolean isForceRefresh) {
        if (mPullToRefresh != null) {
            mPullToRefresh.setIsDownRefreshing();
        }
        queryData(queryType, isForceRefresh);
    }

    /**
     * Central dispatcher: 701 queries, 702 deletes, 703 moves to favorites, 704 updates quantity
     * and 706 updates SKU. The query type comes from the current tab, and every operation except
     * 701 is skipped while the engine has no structure.
     */
    final void request(int what, Map<String, Object> param) {
        CartQueryType queryType = mDefaultTabType;
        if (mTabView != null) {
            queryType = mTabView.getTabType();
        }
        outputTimeCost("before do queryCartswWithParam()");
        CartStructure struct = CartEngine.getInstance().getCartStructureData();
        CartQueryRequest request;
        switch (what) {
            // 查询数据
            case 701:
                // queryData stores isForceRefresh as the string "true" or "false" and type as a
                // CartQueryType. Any call with code 701 must therefore supply both keys.
                if (param.get("isForceRefresh").equals("true")) {
                    mIsForceQuery = true;
                    mParam.setRefreshCache(true);
                } else {
                    mParam.setRefreshCache(false);
                }
                if (param.get("type").equals(CartQueryType.QUERYTYPE_ALL)) {
                    mParam.setPage(true);
                } else {
                    mParam.setPage(false);
                }
                mParam.setNetType(mCartUIBusiness.getNetWorkType(mActivity));

                request = CartRequestUtil.buildQueryRequest(queryType, mParam);

                addQueryParams(request);

                if (CartManager.getCartActionListener() != null) {
                    CartManager.getCartActionListener().queryBag(mActivity, request, new CartQueryListener(this), mRootView);
                    // The refresh-cache flag is reset right after the query is handed off, so the
                    // shared mParam does not carry a forced refresh into later requests.
                    mParam.setRefreshCache(false);
                    outputTimeCost("to call queryCartswWithParam()");
                }
                break;

            // 删除
            case 702:
                if (struct != null) {
                    TradeBatchDelBagRequest deleteRequest = null;
                    // Cleaning invalid goods always targets the all-items type with every invalid
                    // item from the builder. The flag is reset as soon as the request is sent.
                    if (mIsCleanInvalidGoods) {
                        deleteRequest = CartRequestUtil.buildDeleteRequest(
                                CartQueryType.QUERYTYPE_ALL,
                                mCartUIBusiness.getAllInvalidGoods(mCartViewBuilder), true);
                        CartManager.getCartActionListener().deleteBag(mActivity, deleteRequest, new CartDeleteListener(this), mRootView);
                        mIsCleanInvalidGoods = false;
                    } else {
                        List<Component> bodyList = struct.getBody();
                        List<ItemComponent> components;
                        // A pending single-item delete takes priority over the checked goods in
                        // the engine body.
                        if (mToDeleteItemComponent != null) {
                            components = getItemDeleteList(mToDeleteItemComponent);
                        } else {
                            components = mCartUIBusiness.getCheckedGoodsComponent(bodyList);
                        }
                        List<Component> checkedList = new ArrayList<Component>();
                        for (ItemComponent component : components) {
                            checkedList.add(component);
                        }

                        deleteRequest = CartRequestUtil.buildDeleteRequest(
                                queryType,
                                checkedList, false);

                        CartManager.getCartActionListener().deleteBag(mActivity, deleteRequest, new CartDeleteListener(this), mRootView);
                    }

                }
                break;

            // 加入收藏夹。
            case 703:
                if (struct != null) {
                    List<Component> bodyList = struct.getBody();
                    List<ItemComponent> components = mCartUIBusiness.getCheckedGoodsComponent(bodyList);
                    List<Component> checkedList = new ArrayList<Component>();
                    for (ItemComponent component : components) {
                        checkedList.add(component);
                    }
                    TradeBagToFavorRequest favRequest = CartRequestUtil.buildAddFavorRequest(
                            queryType, checkedList);

                    CartManager.getCartActionListener().addFavor(mActivity, favRequest, new CartAddFavorListener(CartFragment.this), mRootView);
                }
                break;

            // 修改数量
            case 704:
                // Sends only mCurrentItemComponent, which message code 611 must have set. The new
                // quantity is whatever that component already holds.
                if (struct != null && mCurrentItemComponent != null) {
                    List<Component> ItemComps = new ArrayList<Component>();
                    ItemComps.add(mCurrentItemComponent);

                    TradeUpdateBagCountRequest countRequest = CartRequestUtil.buildUpdateQuantityRequest(
                            queryType, ItemComps);

                    CartManager.getCartActionListener().updateCartQuantities(mActivity, countRequest, new CartEditCountListener(this), mRootView);
                }
                break;

            // 刷新sku
            case 706:
                if (struct != null) {
                    List<Component> ItemComps = new ArrayList<Component>();
                    // Requires mCurrentSkuComponent to be set by message code 612 beforehand.
                    ItemComps.add(mCurrentSkuComponent.getItemComponent());
                    TradeUpdateCartSkuRequest skuRequest = CartRequestUtil.buildUpdateSKUsRequest(
                            queryType, ItemComps);

                    CartManager.getCartActionListener().updateCartSku(mActivity, skuRequest, new CartRefreshSkuListener(this), mRootView);
                }
                break;
        }

    }

    /**
     * Does nothing while a background page query is in flight. A forced query or a pending
     * modification frees the engine and asks for a cache refresh, and either way mIsModified is
     * consumed. A forced query also re-fetches recommendations when they are enabled.
     */
    final void queryData(CartQueryType type, boolean isForceQuery) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("type", type);
        // Set before the preload check, so it changes even when no request is sent.
        if (isForceQuery || mIsModified) {
            mDoingForceQueryForMonitor = true;
        } else {
            mDoingForceQueryForMonitor = false;
        }
        if (!getPreLoad()) {
            if (isForceQuery || mIsModified) {
                param.put("isForceRefresh", "true");
                TaoLog.Logi("cart2", "query - force.");
                CartEngine.getInstance().free();

            } else {
                param.put("isForceRefresh", "false");
                TaoLog.Logi("cart2", "query - not force.");
            }
            mIsModified = false;
            // Both branches send the same request; only the first query also clears
            // mIsFirstQueryWithSameUser.
            if (mIsFirstQueryWithSameUser) {
                int what = 701;
                request(what, param);
                mIsFirstQueryWithSameUser = false;
            } else {
                int what = 701;
                request(what, param);
            }
            outputTimeCost("queryData()");
            if (isForceQuery) {
                CartProfiler.cartdoForceQueryStart(mDoFirstQuery);
                mIsDoingForceQuery = true;

                if (mRecommendOpen) {
                    queryRecommend();
                }
            } else {
                CartProfiler.cartdoNotForceQueryStart(mDoFirstQuery);
            }
        }
    }

    /**
     * Guards the 704 request: without an item there is nothing to send, so only an error is
     * logged.
     */
    private void editCountData(ItemComponent cartGoodComponent) {
        if (cartGoodComponent != null) {
            request(704,
                    new HashMap<String, Object>());
        } else {
            TaoLog.Loge("editCountData", "mCurrentItemComponent == null");
        }
    }

    /**
     * Shows a toast when no goods are checked. When the engine has no structure or the business
     * object is missing, it does nothing.
     */
    private void addFavData() {
        CartStructure struct = CartEngine.getInstance().getCartStructureData();
        if (struct != null) {
            List<Component> bodyList = struct.getBody();
            if (mCartUIBusiness != null) {
                List<ItemComponent> components = mCartUIBusiness.getCheckedGoodsComponent(bodyList);
                if (components != null) {
                    if (components.size() == 0) {
                        Toast.makeText(mActivity,
                                getString(R.string.cart_tip_choose_goods),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        request(703,
                                new HashMap<String, Object>());
                    }

                }
            }
        }

    }

    private void refreshSku() {
        request(706, new HashMap<String, Object>());
    }

    /**
     * Collects checked goods only when the engine body is non-empty. Otherwise it passes null, and
     * deleteData then shows nothing.
     */
    private void deleteCheckedData() {
        List<Component> bodyList = null;
        List<ItemComponent> components = null;
        if (CartEngine.getInstance().getCartStructureData() != null) {
            bodyList = CartEngine.getInstance().getCartStructureData().getBody();
        }
        if (bodyList != null && bodyList.size() > 0) {
            components = mCartUIBusiness.getCheckedGoodsComponent(bodyList);
        }
        deleteData(components);
    }

    /**
     * Created once and reused. Its message and both button listeners are replaced on every show,
     * so each listener sees the current size and item.
     */
    CartDialog mTipDialog;

    /**
     * Shows a confirmation with the count, using the plural message for more than one item.
     * Confirming sends 702, which builds its own list again from the pending single item or the
     * checked goods. Cancelling clears the pending single item so a later batch delete uses the
     * checked goods.
     */
    private void deleteData(List<ItemComponent> checkedComponents) {
        if (checkedComponents != null && checkedComponents.size() > 0) {
            final int size = checkedComponents.size();
            final ItemComponent item = mToDeleteItemComponent;
            if (size == 0) {
                Toast.makeText(mActivity,
                        getString(R.string.cart_tip_choose_goods),
                        Toast.LENGTH_SHORT).show();
            } else {
                if (mTipDialog == null) {
                    mTipDialog = new CartDialog(mActivity);
                    mTipDialog.setTitle(getResources().getString(R.string.cart_tip_title));
                }
                if (mTipDialog != null) {
                    if (size > 1) {
                        mTipDialog.setMessage(String.format(getString(R.string.cart_delete_n_confirm), size));
                    } else {
                        mTipDialog.setMessage(getString(R.string.cart_delete_confirm));
                    }

                    mTipDialog.setPositiveButton(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mEvent.clickDeleteGoods("" + size);
                            mTipDialog.dismiss();
                            request(702,
                                    new HashMap<String, Object>());
                        }
                    });
                    mTipDialog.setNegativeButton(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            if (item != null) {
                                mToDeleteItemComponent = null;
                            }
                            mTipDialog.dismiss();
                        }
                    });
                    mTipDialog.show();
                }

            }
        }
    }

    CartDialog mCleanTipDialog;

    /**
     * Only confirming sets mIsCleanInvalidGoods before request 702, so cancelling leaves the
     * normal delete path unchanged.
     */
    private void cleanInvalidGoods() {
        if (mCleanTipDialog == null) {
            mCleanTipDialog = new CartDialog(mActivity);
        }
        if (mCleanTipDialog != null) {
            mCleanTipDialog.setTitle("确认清空失效宝贝？");
            mCleanTipDialog.setMessage("确认清空失效宝贝？");

            mCleanTipDialog.setPositiveButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCleanTipDialog.dismiss();
                    mIsCleanInvalidGoods = true;
                    request(702,
                            new HashMap<String, Object>());
                }
            });

            mCleanTipDialog.setNegativeButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCleanTipDialog.dismiss();
                }
            });

            mCleanTipDialog.show();
        }
    }

    /**
     * Routes the bottom-bar and page buttons by view id. The edit toggle is ignored during
     * background or fill loading, and the scroll position is saved before the mode changes so it
     * can be restored after the adapter reset.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.btn_edit == viewId) {
            if (getPreLoad() || getFillLoad()) {
                return;
            } else {
                mIsEditStatus = !mIsEditStatus;
                setListViewStatus();
                onClickEditBtn();
            }


        } else if (viewId == R.id.cart_delelte_layout) {
            mEvent.clickDeleteAllChecked(v);
            deleteCheckedData();
        } else if (viewId == R.id.cart_fav_layout) {
            mEvent.clickToFavorAllChecked(v);
            addFavData();
        } else if (viewId == R.id.goto_homepage_btn) {
            CartManager.getCartActionListener().goToHome(mActivity);
            mEvent.clickGoToHome(v);
        } else if (viewId == R.id.ll_cart_back_to_detail) {
            // 返回详情不做处理
        } else if (viewId == R.id.retry_btn) {
            // Retry after an error layout is always a forced query on the current tab.
            if (mTabView != null) {
                queryData(mTabView.getTabType(), true);
            } else {
                queryData(mDefaultTabType, true);
            }
        }
    }

    private boolean mHasUpdateUI = false;
    private boolean mUpdateUISuccessLastTime = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 902 with result 10001 triggers a forced refresh. Every other result
        // goes to the superclass.
        if (requestCode == 902 && resultCode == 10001) {
            if (mTabView != null) {
                queryData(mTabView.getTabType(), true);
            } else {
                queryData(mDefaultTabType, true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Captures the first visible adapter position and its child's top offset. When the list has no
     * children, the offset keeps its previous value.
     */
    final void setListViewStatus() {
        if (mCartListView != null) {
            mFirstItemPosition = mCartListView.getFirstVisiblePosition();
            if (mCartListView.getChildAt(0) != null) {
                mFirstItemTop = mCartListView.getChildAt(0).getTop();
            }
        }
    }

    /**
     * Entering edit mode binds the delete and favorite layouts once, with this fragment as their
     * click listener. Leaving it resets each item's edit state. In both cases the adapter, scroll,
     * bottom bar and footer are refreshed.
     */
    private void onClickEditBtn() {
        if (mIsEditStatus) {
            mEditBtn.setText("完成");
            if (mCartDelelteLayout == null) {
                mCartDelelteLayout = mBottomView.getDelLayout();
                mCartDelelteLayout.setOnClickListener(this);
            }
            if (mCartFavLayout == null) {
                mCartFavLayout = mBottomView.getFavLayout();
                mCartFavLayout.setOnClickListener(this);
            }
            mEvent.clickEditAllGoods(mEditBtn);
        } else {
            mEditBtn.setText("编辑全部");
            if (mCartViewBuilder != null) {
                mCartViewBuilder.resetItemEditStatus(mBodyData);
            }
        }
        mCartListAdapter.setIsEdit(mIsEditStatus);
        mCartListAdapter.setData(mBodyData);
        if (mFirstItemPosition != -1 && mFirstItemTop != -1) {
            mCartListView.setSelectionFromTop(mFirstItemPosition,
                    mFirstItemTop);
        }


        // 底部UI更新
        updateBottomViewByEditStatus();

        mClosingCostView.setData(mFooterData, mIsEditStatus);
    }

    /**
     * Exactly one of the bottom view's normal or edit layouts is visible, chosen by mIsEditStatus.
     */
    private void updateBottomViewByEditStatus() {
        if (mIsEditStatus) {
            mBottomView.getNormalLayout().setVisibility(View.GONE);
            mBottomView.getEditStatusLayout().setVisibility(View.VISIBLE);
        } else {
            mBottomView.getNormalLayout().setVisibility(View.VISIBLE);
            mBottomView.getEditStatusLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Frees the engine and stops the handler so no queued message runs after the view is gone. It
     * then unregisters the receiver and observers, saves the recommendation flag, and broadcasts a
     * cart update if any item changed before the superclass and the action listener are told.
     */
    @Override
    public void onDestroy() {
        TaoLog.Logi("cart2", "onDestroy().");
        CartEngine.getInstance().free();

        CartProfiler.dump();
        mRecommendGetGoodsListener = null;
        if (mHandler != null) {
            mHandler.destroy();
        }
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        CartProfiler.dump();
        if (mCartViewBuilder != null) {
            mCartViewBuilder.free();
        }
        if (mNotificationCenterProxy != null) {
            mNotificationCenterProxy.removeObserver("cartchecksuccess", mObserverSuccess);
            mNotificationCenterProxy.removeObserver("cartcheckerror", mObserverError);
            mNotificationCenterProxy = null;
        }

        mObserverSuccess = null;
        mObserverError = null;
        // Saves the current flag so the next screen's getRecommendOpen starts from it.
        setRecommendOpen(mRecommendOpen);
        if (mSendMsgToUpdateOtherCart) {
            CartSendBroadcast.broadcastCartDataUpdate(mActivity);
        }
        super.onDestroy();
        CartManager.getCartActionListener().onDestroy(mActivity);

    }

    /**
     * Closes the forced or unforced query interval to match how the query started, then clears the
     * forced marker.
     */
    private void queryTimeCostStat() {
        if (mIsDoingForceQuery) {
            CartProfiler.cartdoForceQueryEnd(mDoFirstQuery);
            mIsDoingForceQuery = false;
        } else {

            CartProfiler.cartdoNotForceQueryEnd(mDoFirstQuery);
        }
    }

    /**
     * The parameter is true when the listener decided usable earlier data remains. In that case no
     * error layout is shown. During a preload it retries paging or marks the end of the list.
     * Otherwise it ends first-query profiling, rebuilds the data, and shows the error state only
     * when the flag is false and the engine body is empty.
     */
    private void doQueryError(boolean noData) {
        if (mIsForceQuery) {
            mIsForceQuery = false;
        }
        mIsAddCartFromExternal = false;
        initPullToRefreshFeature();
        queryTimeCostStat();
        TaoLog.Logi("cart2", "queryback - onError.");
        outputTimeCost("query back! onError().");
        // initPullToRefreshFeature runs just before this, so mPullToRefresh exists even when the
        // error is the first reply.
        mPullToRefresh.onPullRefreshComplete();

        if (getPreLoad()) {
            setPreLoad(false);
            mPreLoadSuccess = false;
            TaoLog.Logi("cart2", "error! PreLoad, onError.");
            if (!isFullOfScreen()) {
                if (!CartEngine.getInstance().isEndPage()) {
                    doQueryNotFullOfScreen();
                }
            } else {
                // A full screen with more pages still unloaded gets the end-of-body component, and
                // the list is rendered as a failed query.
                if (!CartEngine.getInstance().isEndPage()) {
                    mAddComponentAtEndOfBody = true;
                    setData();
                    updateUI(false);
                }
            }
        } else {
            if (mDoFirstQuery) {
                mDoFirstQuery = false;
                CartProfiler.cartFirstQueryEnd();
            }
            if (!isFullOfScreen()) {
                if (!CartEngine.getInstance().isEndPage()) {
                    doQueryNotFullOfScreen();
                }
            } else {
                if (!CartEngine.getInstance().isEndPage()) {
                    mAddComponentAtEndOfBody = true;
                }
            }
            setData();
            List<Component> bodyaList = null;
            if (CartEngine.getInstance()
                    .getCartStructureData() != null) {
                bodyaList = CartEngine.getInstance().getCartStructureData().getBody();
            }
            boolean hasBody = bodyaList != null && bodyaList.size() > 0;
            // 列表无数据时显示错误界面。
            if (!noData && !hasBody) {
                updateUI(false);
            }

        }
    }

    private boolean isFullOfScreen() {
        return mCartUIBusiness.isFullOfScreen(mCartViewBuilder);
    }

    /**
     * Keeps loading pages in the background until the list fills the screen or the last page
     * arrives, up to mMaxRetryNum tries. Example with a limit of 2: the first two calls each load
     * a page (counter 1, then 2). The third appends the end component and resets the counter to 0.
     * A full screen also resets it.
     */
    private void doQueryNotFullOfScreen() {
        if (isFullOfScreen()) {
            mCartUIBusiness.mRetryNum = 0;
            return;
        }
        if (CartEngine.getInstance().isEndPage()) {
            return;
        }
        if (mCartUIBusiness.mRetryNum < mCartUIBusiness.mMaxRetryNum) {
            setPreLoad(true);
            doLoadNextPage();
            mCartUIBusiness.mRetryNum++;
        } else {
            mAddComponentAtEndOfBody = true;
            mCartUIBusiness.mRetryNum = 0;
        }
    }

    private void newLimitDialog() {
        if (mLimitDialog == null) {
            mLimitDialog = new LimitDialog(mActivity);
            mLimitDialog.setDialogType(2);
            mLimitDialog.setOnRefreshListener(new LimitDialog.OnRefreshListener() {
                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Calls setVisibility only when the value actually changes.
     */
    private void setBottomViewVisibility(int visibility) {
        if (mBottomView.getVisibility() != visibility) {
            mBottomView.setVisibility(visibility);
        }
    }

    /**
     * Groups checked goods by a key from the engine's exclude rules, with the excludeTip DEFAULT
     * text as the title. It returns empty data when the engine has no context. HashSet.add
     * returning true marks the first item of a key, which starts a new list.
     */
    public GroupChargeTotalData getGroupCommitData(List<CartGoodsComponent> itemComponents) {
        GroupChargeTotalData totalData = new GroupChargeTotalData();

        CartEngineContext context = CartEngine.getInstance().getContext();
        if (context == null) {
            return totalData;
        }
        JSONObject excludes = context.getExcludes();

        if (excludes != null && excludes.getJSONObject("excludeTip") != null) {
            totalData.setTitle(excludes.getJSONObject("excludeTip").getString("DEFAULT"));
        }

        // 商品分组
        Map<String, List<CartGoodsComponent>> groupData = new HashMap<String, List<CartGoodsComponent>>();
        // 分组key集合
        HashSet<String> groupKeys = new HashSet<String>();
        String keyToAdd;
        for (CartGoodsComponent component : itemComponents) {
            ItemComponent itemComponent = component.getItemComponent();
            keyToAdd = getKeyByExcludeAndMutex(excludes, itemComponent.getExclude(), itemComponent.getMutex());
            if (groupKeys.add(keyToAdd)) {
                List<CartGoodsComponent> group = new ArrayList<CartGoodsComponent>();
                group.add(component);
                groupData.put(keyToAdd, group);
            } else {
                groupData.get(keyToAdd).add(component);
            }
        }

        totalData.setGroupChargeDatas(getGroupChargeDataByGroupData(groupKeys, groupData));
        return totalData;
    }

    /**
     * Defaults to the BC code. An exclude value paired with a mutex found in inner[exclude], or an
     * exclude listed in innerGlobal with a non-null mutex, gives exclude+mutex. Otherwise an
     * exclude listed in global gives exclude alone. Example: exclude "A", mutex "B", inner
     * {"A":["B"]} gives "AB"; with only global ["A"] it gives "A". The key's prefix later decides
     * the group's type.
     */
    private String getKeyByExcludeAndMutex(JSONObject excludes, String exclude, String mutex) {
        String group = GroupChargeType.BC.getCode();

        if (excludes != null) {
            JSONArray global = excludes.getJSONArray("global");
            JSONObject inner = excludes.getJSONObject("inner");
            JSONArray innerGlobal = excludes.getJSONArray("innerGlobal");

            if (global != null || inner != null || innerGlobal != null) {
                boolean isGlobal = false;
                boolean isInner = false;
                boolean isInnerGlobal = false;

                if (global != null && exclude != null) {
                    isGlobal = global.contains(exclude);
                }

                if (inner != null && exclude != null && mutex != null && inner.containsKey(exclude)) {
                    JSONArray array = inner.getJSONArray(exclude);
                    if (array != null)
                        isInner = array.contains(mutex);
                }

                if (innerGlobal != null && exclude != null && mutex != null) {
                    isInnerGlobal = innerGlobal.contains(exclude);
                }

                /*
                 * inner / innerGlobal > global > 其他
                 */
                if (isInner || isInnerGlobal) {
                    group = exclude + mutex;
                } else {
                    if (isGlobal) {
                        group = exclude;
                    }
                }
            }
        }
        return group;
    }

    /**
     * 只有一个SM分组时返回该分组key，否则返回null
     */
    private String hasCheckedOneSMShop(HashSet<String> groupKeys) {
        // Counts keys that start with the SM code. It returns the key only when exactly one
        // matches; zero or several return null.
        int countSMGroup = 0;
        String smGroupKey = null;
        if (groupKeys != null && !groupKeys.isEmpty()) {
            for (String key : groupKeys) {
                if (key.startsWith(GroupChargeType.SM.getCode())) {
                    smGroupKey = key;
                    countSMGroup++;
                }
            }
        }

        return countSMGroup == 1 ? smGroupKey : null;
    }


    /**
     * When there is exactly one SM group and a BC group, the SM items are folded into BC and the
     * SM key is dropped. Each remaining key becomes a group with its item count and summed
     * favorable price; for example, items at 1500 and 2500 give quantity 2 and total 4000. The
     * type is the first GroupChargeType code the key starts with, and groups are sorted by that
     * type's declaration order.
     */
    private List<GroupChargeData> getGroupChargeDataByGroupData(HashSet<String> groupKeys, Map<String, List<CartGoodsComponent>> groupData) {
        List<GroupChargeData> groupChargeDatas = new ArrayList<GroupChargeData>();

        String smGroup = hasCheckedOneSMShop(groupKeys);
        if (groupKeys.contains(smGroup) && groupKeys.contains(GroupChargeType.BC.getCode())) {
            List<CartGoodsComponent> components = groupData.get(smGroup);
            groupData.get(GroupChargeType.BC.getCode()).addAll(components);
            groupKeys.remove(smGroup);
        }

        // 处理数据添加到GroupChargeData中
        if (groupKeys != null && groupData != null && !groupData.isEmpty()) {
            for (String key : groupKeys) {
                GroupChargeData data = new GroupChargeData();

                List<CartGoodsComponent> components = groupData.get(key);
                if (components != null && !components.isEmpty()) {
                    long totalPrice = 0;
                    for (CartGoodsComponent component : components) {
                        totalPrice += component.getItemPayComponent().getTotalFavorablePrice();
                        data.addShopComponent(ComponentBizUtil.getShopComponentByItemComponent(component.getItemComponent()));
                    }
                    data.setQuantity(components.size());
                    data.setTotalPrice(totalPrice);
                    data.setItemComponents(components);

                    for (GroupChargeType chargeType : GroupChargeType.values()) {
                        if (key.startsWith(chargeType.getCode())) {
                            data.setGroupChargeType(chargeType);
                            break;
                        }
                    }
                }
                groupChargeDatas.add(data);
            }
        }
        Collections.sort(groupChargeDatas, new Comparator<GroupChargeData>() {
            @Override
            public int compare(GroupChargeData data1, GroupChargeData data2) {
                return data1.getGroupChargeType().ordinal() - data2.getGroupChargeType().ordinal();
            }
        });
        return groupChargeDatas;
    }

    /**
     * Goods for the grouping view come from the adapter's rows (checked and valid), while the
     * count limit and direct checkout use the engine's checked valid items. Going over the
     * engine's maximum shows a toast. A failed combined-submit check outside edit mode opens group
     * selection; otherwise checkout starts at once.
     */
    private void charge() {
        List<CartGoodsComponent> checkedItems = new ArrayList<CartGoodsComponent>();
        for (Component comp : mCartListAdapter.getCompLists()) {
            if (!(comp instanceof CartGoodsComponent)) {
                continue;
            }
            CartGoodsComponent goods = (CartGoodsComponent) comp;
            if (goods.getItemComponent().isChecked() && goods.getItemComponent().isValid()) {
                checkedItems.add(goods);
            }
        }
        mToChargeList = CartEngine.getInstance().getAllCheckedValidItemComponents();
        int checkedSize = 0;
        if (mToChargeList != null) {
            checkedSize = mToChargeList.size();
        }
        if (checkedSize > 0) {
            int MAX_CHECKED = CartEngine.getInstance().getCheckMax();
            if (checkedSize > MAX_CHECKED) {
                Toast.makeText(mActivity, String.format(getString(R.string.cart_charge_max_tips), MAX_CHECKED), Toast.LENGTH_SHORT).show();
            } else {
                // 组合支付校验，未通过时展示分组结算
                CartResult resultIsSuccess = CartEngine.getInstance().checkSubmitItems();

                if (resultIsSuccess != null && !resultIsSuccess.isSuccess() && !mIsEditStatus) {
                    GroupChargeTotalData groupData = getGroupCommitData(checkedItems);
                    mCartGroupcharge = new CartGroupCharge(this);
                    mCartGroupcharge.showGroupCharge(groupData);
                    if (CartManager.getEventStatistics() != null)
                        CartManager.getEventStatistics().showGroupCharge();
                } else {
                    doCharge(mToChargeList);
                }
            }
        } else {
            Toast.makeText(mActivity, "您还没有选择宝贝哦", Toast.LENGTH_SHORT).show();
        }

    }

    private void doCharge(List<ItemComponent> chargeList) {
        String buyParam = "";
        String cartId = "";
        // Each value is followed by a comma and the last comma is cut off, so cart ids 11 and 12
        // become "11,12".
        for (ItemComponent component : chargeList) {
            buyParam += component.getSettlement() + ",";
            cartId += (component.getCartId() + ",");
        }
        buyParam = buyParam.substring(0, buyParam.length() - 1);
        cartId = cartId.substring(0, cartId.length() - 1);

        // A null check result starts no checkout. A failed result opens native checkout, sending
        // buyParam when settlement is separate and cart ids otherwise. A successful result with a
        // non-empty URL opens H5 checkout by POST.
        CartResult cartResult = CartEngine.getInstance().orderByH5Check();
        if (cartResult != null) {
            if (!cartResult.isSuccess()) {
                // 立即购买。
                Bundle data = new Bundle();
                data.putString("from", "cart");
                if (CartEngine.getInstance().isSettlementAlone()) {
                    data.putString("buyParam", buyParam);
                    data.putString("is_settlement_alone", "true");
                } else {
                    data.putString("cartIds", cartId);
                }

                mDidCharge = true;
                data.putBoolean("is_h5", false);
                CartManager.getCartActionListener().goToCharge(mActivity, data);

            } else {
                // H5请求。
                String orderH5Url = cartResult.getOrderH5Url();
                if (orderH5Url != null && orderH5Url.length() > 0) {
                    // cart_param is a JSON object whose items array holds each item's H5
                    // parameter, for example {"items":[a,b]} for two items.
                    String cart_param = "{\"items\":[";
                    Bundle data = new Bundle();
                    data.putBoolean("is_post_url", true);
                    String post_data = "cartId=" + cartId;

                    for (ItemComponent component : chargeList) {
                        cart_param += component.getH5CartParam() + ",";
                    }
                    cart_param = cart_param.substring(0, cart_param.length() - 1);
                    cart_param += "]}";
                    post_data += "&cart_param=" + cart_param;
                    data.putString("post_data", post_data);
                    mDidCharge = true;
                    data.putBoolean("is_h5", true);
                    data.putString("h5_url", orderH5Url);
                    CartManager.getCartActionListener().goToCharge(mActivity, data);
                }
            }
        }
    }

    /**
     * After a checkout a forced query always runs. Otherwise, if the last render was a failure, an
     * unforced query tries again. The page-enter event is sent after either path.
     */
    @Override
    public void onResume() {
        TaoLog.Logi("cart2", "onResume().");
        CartProfiler.cartonResumeStart();
        super.onResume();

        if (mDidCharge) {
            mDidCharge = false;
            if (mTabView != null) {
                queryData(mTabView.getTabType(), true);
            } else {
                queryData(mDefaultTabType, true);
            }
        } else {
            if (mHasUpdateUI && !mUpdateUISuccessLastTime) {
                if (mTabView != null) {
                    queryData(mTabView.getTabType(), false);
                } else {
                    queryData(mDefaultTabType, false);
                }
            }
        }
        if (mEvent != null) {
            mEvent.enterCartPage();
        }
        CartProfiler.cartonResumeEnd();
    }

    /**
     * Resets check marks through the business object and re-binds the list, refreshes the footer,
     * and saves the current tab so the next doFirstQuery reopens it.
     */
    @Override
    public void onPause() {
        TaoLog.Logi("cart2", "onPause().");
        if (mCartUIBusiness != null && mCartListAdapter != null &&
                mBodyData != null) {
            mCartUIBusiness.resetDataCheckStatus();
            mCartListAdapter.setData(mBodyData);
        }
        // 综合运费
        if (mClosingCostView != null && mFooterData != null) {
            mClosingCostView.setData(mFooterData, mIsEditStatus);
        }
        super.onPause();
        mEvent.leaveCartPage();
        if (mTabView != null) {
            mDefaultTabType = mTabView.getTabType();
        }
    }

    /**
     * Only rows at position 2 or later are handled. A long press on a goods row outside edit mode
     * logs the dialog event, and for a valid item starts the delete confirmation and consumes the
     * press; invalid items fall through and return false.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == null) {
            return false;
        }
        if (mCartListView == null) {
            return false;
        }
        if (parent == mCartListView) {
            if (position >= 2) {
                AbsCartListViewItem baseView = (AbsCartListViewItem) view
                        .getTag();
                if (baseView == null) {
                    return false;
                }
                Component componet = baseView.getData();
                if (componet == null) {
                    return false;
                }

                if (componet instanceof CartGoodsComponent) {
                    if (!mIsEditStatus) {
                        CartGoodsComponent component = (CartGoodsComponent) componet;
                        if (component != null && component.getItemComponent() != null) {
                            mEvent.showConfirmDeleteDialog(view, component.getItemComponent().getItemId());

                            if (component.getItemComponent().isValid()) {
                                deleteItem(component.getItemComponent());
                                mSendMsgToUpdateOtherCart = true;
                                return true;
                            }


                        }
                    }

                }
                return false;
            }
            return false;
        }
        return false;

    }

    /**
     * Rows before position 2 are ignored, and each row is identified by the component on its view
     * tag. A page-end row loads more, an invalid-goods row opens the clean dialog, and goods and
     * shop rows post 609 and 610 to the handler outside edit mode. In edit mode those rows only
     * show a hint toast.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == null) {
            return;
        }
        if (mCartListView == null) {
            return;
        }
        if (parent == mCartListView) {
            if (position >= 2) {
                AbsCartListViewItem baseView = (AbsCartListViewItem) view
                        .getTag();
                if (baseView == null) {
                    return;
                }
                Component componet = baseView.getData();
                if (componet == null) {
                    return;
                }

                if (componet instanceof CartPageEndComponent) {
                    if (mTabView != null) {
                        queryDataWithProgress(mTabView.getTabType(), false);
                    } else {
                        queryDataWithProgress(mDefaultTabType, false);
                    }

                } else if (componet instanceof CartInvalidComponent) {
                    cleanInvalidGoods();
                    if (CartManager.getEventStatistics() != null) {
                        CartManager.getEventStatistics().clickClearInvalidGoods(view);
                    }
                } else if (componet instanceof CartGoodsComponent) {
                    if (!mIsEditStatus) {
                        // msg.obj stays null when the row has no item component; gotoDetail then
                        // returns without navigating.
                        Message msg = new Message();
                        CartGoodsComponent component = (CartGoodsComponent) componet;
                        if (component != null && component.getItemComponent() != null) {
                            component.setRealPicUrl(baseView.getRealPicUrl());
                            msg.obj = component;
                        }
                        msg.what = 609;
                        mHandler.sendMessage(msg);
                        if (CartManager.getEventStatistics() != null
                                && component != null
                                && component.getItemComponent() != null
                                && component.getItemComponent().getItemId() != null) {
                            CartManager.getEventStatistics().clickGoToDetail(view, component.getItemComponent().getItemId());
                        }
                    } else {
                        Toast.makeText(mActivity, "请点击右上角完成哦", Toast.LENGTH_SHORT).show();
                    }
                } else if (componet instanceof CartShopComponent) {
                    if (!mIsEditStatus) {
                        CartShopComponent component = (CartShopComponent) componet;
                        if (component != null && component.getShopComponent() != null) {
                            Message msg = new Message();
                            msg.obj = component.getShopComponent();
                            msg.what = 610;
                            mHandler.sendMessage(msg);
                            if (CartManager.getEventStatistics() != null && component.getShopComponent() != null) {
                                CartManager.getEventStatistics().clickGoToShop(view, component.getShopComponent().getSellerId());
                            }
                        }
                    } else {
                        Toast.makeText(mActivity, "请点击右上角完成哦", Toast.LENGTH_SHORT)
                                .show();
                    }

                }
            }
        }
    }

    // 加载下一页。
    private void doLoadNextPage() {
        CartQueryRequest request = null;
        mParam.setRefreshCache(false);
        mParam.setNetType(mCartUIBusiness.getNetWorkType(mActivity));
        CartQueryType queryType;
        if (mTabView != null) {
            queryType = mTabView.getTabType();
        } else {
            queryType = mDefaultTabType;
        }
        if (queryType == CartQueryType.QUERYTYPE_ALL) {
            mParam.setPage(true);
        } else {
            mParam.setPage(false);
        }
        if (CartEngine.getInstance() != null) {
            TaoLog.Logi(TAG, "doPreLoad!");
            request = CartRequestUtil.buildQueryRequest(queryType,
                    mParam);

            addQueryParams(request);

            CartManager.getCartActionListener().queryBag(mActivity, request, new CartQueryListener(this), mRootView);
        }

    }

    private void setAladdinGuide() {
    }

    private RecommendGetGoodsListener mRecommendGetGoodsListener;

    /**
     * Starts from the stored preference. Each successful query then sets it to whether the engine
     * has find-entrance rules, and saves that value.
     */
    private boolean mRecommendOpen = false;

    // 获取推荐，
    // CartRequestUtil.buildGetRecommendItemsRequest:请求
    // RecommendGetGoodsListener：监听器
    private void queryRecommend() {
        Map<String, String> extParams = new HashMap<String, String>();
        extParams.put("typeInt", "4");

        extParams.put("count", "6");
        TradeItemRecommendRequest request = CartRequestUtil
                .buildGetRecommendItemsRequest(620L, extParams);

        CartManager.getCartActionListener().getRecommendItems(mActivity, request,
                new RecommendGetGoodsListener(this), mRootView);
    }

    /**
     * Reuses the cached component, clearing it first, and keeps the first min(3, size) details;
     * six details give three entries. They appear only after copyRecommendGoodsInfo copies them
     * during setData.
     */
    private void setRecommendGoodsInfo(ItemRecommendResult itemRecommendResult) {
        List<RecommendItemDetail> cartRecommendItemDetailList = itemRecommendResult.getCartRecommendItemDetails();

        if (null == mLastQueryRecommendComponent) {
            mLastQueryRecommendComponent = new RecommendComponent();
        } else {
            mLastQueryRecommendComponent.removeData();
        }

        // UI显示最多3个数据
        int realRecommendCnt = Math.min(3, cartRecommendItemDetailList.size());
        ArrayList<RecommendGoodsInfo> list = new ArrayList<RecommendGoodsInfo>(realRecommendCnt);
        for (int i = 0; i < realRecommendCnt; ++i) {
            RecommendGoodsInfo goods = new RecommendGoodsInfo();
            goods.setData(cartRecommendItemDetailList.get(i));
            list.add(goods);
        }
        mLastQueryRecommendComponent.setData(list);
    }

    /**
     * Holds the latest recommendation reply. mCurrentRecommendComponent is the copy inserted into
     * the list, rebuilt from this one on each end-page setData.
     */
    private RecommendComponent mLastQueryRecommendComponent = null;
    private RecommendComponent mCurrentRecommendComponent = null;

    /**
     * When the latest reply is empty or missing, the current copy is left as it was.
     */
    private void copyRecommendGoodsInfo() {
        if (null != mLastQueryRecommendComponent && null != mLastQueryRecommendComponent.getData() && !mLastQueryRecommendComponent.getData().isEmpty()) {
            if (null == mCurrentRecommendComponent) {
                mCurrentRecommendComponent = new RecommendComponent();
            } else {
                mCurrentRecommendComponent.removeData();
            }

            int realRecommendCnt = mLastQueryRecommendComponent.getData().size();
            ArrayList<RecommendGoodsInfo> list = new ArrayList<RecommendGoodsInfo>(realRecommendCnt);
            for (int i = 0; i < realRecommendCnt; ++i) {
                RecommendGoodsInfo goods = new RecommendGoodsInfo();
                goods.setData(mLastQueryRecommendComponent.getData().get(i));
                list.add(goods);
            }
            mCurrentRecommendComponent.setData(list);
        }
    }

    /**
     * Parses the reply by hand into item details plus an extMap, which is empty when the reply has
     * none. Null array elements are skipped. The result is applied only when there are at least
     * three details, and errors are ignored, so earlier recommendations stay.
     */
    public class RecommendGetGoodsListener extends CartRequestListener.CartUpdateRequestListener {

        public RecommendGetGoodsListener(BaseFragment fragment) {
            super(fragment);
        }

        @Override
        public void onSuccess(String ret) {
            ItemRecommendResult itemRecommendResult = new ItemRecommendResult();
            if (ret != null) {
                JSONObject dataObject = JSONObject.parseObject(ret);
                List<RecommendItemDetail> cartRecommendItemDetailList = new ArrayList<RecommendItemDetail>();
                JSONArray recommendItemArray;
                recommendItemArray = dataObject.getJSONArray("cartRecommendItemDetails");

                if (recommendItemArray != null) {

                    RecommendItemDetail recommendItemDetail;
                    Map<String, String> extMap;
                    JSONObject tempObj;
                    for (Object obj : recommendItemArray) {

                        if (obj != null) {
                            recommendItemDetail = new RecommendItemDetail();
                            // Every non-null element of cartRecommendItemDetails must be a JSON
                            // object for this cast.
                            tempObj = (JSONObject) obj;

                            recommendItemDetail.setItemId(tempObj.getString("itemId"));
                            recommendItemDetail.setItemName(tempObj.getString("itemName"));
                            recommendItemDetail.setPrice(tempObj.getString("price"));
                            recommendItemDetail.setCategoryId(tempObj.getString("categoryId"));
                            recommendItemDetail.setUrl(tempObj.getString("url"));

                            recommendItemDetail.setPic(tempObj.getString("pic"));
                            tempObj = tempObj.getJSONObject("extMap");

                            extMap = new HashMap<String, String>();
                            if (tempObj != null) {
                                extMap.put("cartNum", tempObj.getString("cartNum"));
                                extMap.put("gender", tempObj.getString("gender"));
                                extMap.put("recommendExplain", tempObj.getString("recommendExplain"));
                                extMap.put("sku", tempObj.getString("sku"));
                                extMap.put("backup", tempObj.getString("backup"));
                            }
                            recommendItemDetail.setExtMap(extMap);
                            cartRecommendItemDetailList.add(recommendItemDetail);
                        }
                    }
                }
                itemRecommendResult.setCartRecommendItemDetails(cartRecommendItemDetailList);
            }

            // add first page recommend
            List<RecommendItemDetail> cartRecommendItemDetailList = itemRecommendResult.getCartRecommendItemDetails();
            if (cartRecommendItemDetailList != null) {
                if (cartRecommendItemDetailList.size() >= 3) {
                    CartFragment.this.setRecommendGoodsInfo(itemRecommendResult);
                }
            }
        }

        @Override
        public void onError(String retType, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
        }

        @Override
        public void onSystemError(String retType, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
        }

    }

    private RecommendGoodsInfo mRecommendGoodsInfo = null;

    // 点击宝贝时跳转
    private void gotoDetailFromRecommend(Object obj) {
        RecommendGoodsInfo recommendGoodsInfo = (RecommendGoodsInfo) obj;
        if (null != recommendGoodsInfo) {
            mRecommendGoodsInfo = (RecommendGoodsInfo) obj;

            Bundle data = new Bundle();
            data.putString("from", "cartrecommend");
            data.putString("scm", "2003.3.1.0");
            if (null != recommendGoodsInfo.picUrl) {
                data.putString("picurl", recommendGoodsInfo.picUrl);
            } else {
                data.putString("picurl", "");
            }
            if (null != recommendGoodsInfo.title) {
                data.putString("title", recommendGoodsInfo.title);
            } else {
                data.putString("title", "");
            }
            if (null != recommendGoodsInfo.price) {
                data.putString("price", recommendGoodsInfo.price);
            } else {
                data.putString("price", "");
            }
            CartManager.getCartActionListener().goToDetail(mActivity, data);
        }
    }

    private boolean mIsRecommendSku = false;

    // 猜你喜欢直接跳转sku页面或直接添加
    private void gotoSkuFromRecommend(Object obj) {
        if (!NetWork.isNetworkAvailable(mActivity.getApplication())) {
            Toast.makeText(mActivity, "亲，您的网络状况不太好哦", Toast.LENGTH_SHORT).show();
        } else {
            RecommendGoodsInfo recommendGoodsInfo = (RecommendGoodsInfo) obj;
            if (null != recommendGoodsInfo) {
                mRecommendGoodsInfo = (RecommendGoodsInfo) obj;
                if (mRecommendGoodsInfo.skuEditAble) {
                    Bundle data = new Bundle();

                    data.putString("click_from_addcart", "click_from_addcart");
                    data.putString("item_id", mRecommendGoodsInfo.itemId);

                    CartManager.getCartActionListener().goToSku(mActivity, data);

                } else {
                    mRecommendGoodsInfo.num = 1L;
                    addCartFromRecommend(mRecommendGoodsInfo);
                }
            }
        }

    }

    /**
     * Shows a toast and then posts message code 303 on success or 302 on either error type.
     */
    public class RecommendAddCartListener extends CartRequestListener.CartUpdateRequestListener {
        public RecommendAddCartListener(BaseFragment fragment) {
            super(fragment);
        }

        @Override
        public void onSuccess(String ret) {
            Toast.makeText(mActivity, "恭喜，添加到购物车成功！", Toast.LENGTH_SHORT)
                    .show();
            Message msg = Message.obtain();
            msg.what = 303;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onError(String retType, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
            Message msg = Message.obtain();
            Toast.makeText(mActivity, "加入购物车出错", Toast.LENGTH_SHORT).show();
            msg.what = 302;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onSystemError(String retType, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
            Message msg = Message.obtain();
            Toast.makeText(mActivity, "加入购物车出错", Toast.LENGTH_SHORT).show();
            msg.what = 302;
            mHandler.sendMessage(msg);
        }

    }

    // 从猜你喜欢加入购物车
    private void addCartFromRecommend(RecommendGoodsInfo recommendGoodsInfo) {
        String skuId = null;
        if (!recommendGoodsInfo.skuId.isEmpty()) {
            skuId = recommendGoodsInfo.skuId;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("serviceId", "");
        map.put("divisionId", "");
        String serviceInfo = JSON.toJSONString(map);
        TradeAddBagRequest addBagRequest = CartRequestUtil.buildAddBagRequest(recommendGoodsInfo.itemId,
                skuId, recommendGoodsInfo.num, serviceInfo);
        CartManager.getCartActionListener().addBag(mActivity, addBagRequest, new RecommendAddCartListener(this), mRootView);
        map.clear();
    }

    // 获取偏好设置中的值。
    private boolean getRecommendOpen() {
        return CartPreferences.getPreferences(mActivity) == null || CartPreferences.getPreferences(mActivity).getRecommendOpen();
    }

    private void setRecommendOpen(boolean isOpen) {
        if (CartPreferences.getPreferences(mActivity) != null) {
            CartPreferences.getPreferences(mActivity).setRecommendOpen(isOpen);
        }
    }

    private FindEntrenceRules mFindEntrenceRules = null;

    /**
     * Shows a 180 by 100 pixel delete label whose top-left corner is at the anchor's right edge
     * and vertical middle. For an anchor at (40, 300) that is 200 wide and 80 high, it appears at
     * (240, 340). A background drawable is set so PopupWindow can dismiss on outside touches.
     */
    private void showPopUp(View anchor, final ItemComponent current) {
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setBackgroundColor(0xffd5d5d5);

        TextView text = new TextView(mActivity);
        int width = 180;
        int height = 100;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        text.setLayoutParams(params);
        text.setText("删除");
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundDrawable(getResources().getDrawable(R.drawable.cart_textview_invalid_border3));

        layout.addView(text);

        final PopupWindow popup = new PopupWindow(layout, width, height);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(current);
                mSendMsgToUpdateOtherCart = true;
                popup.dismiss();
            }
        });

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth(), location[1] + anchor.getHeight() / 2);
    }

    /**
     * Renders at once when the last page has arrived or the list already fills the screen.
     * Otherwise it replaces any pending render with one 500 ms later, giving background pages time
     * to arrive. Clearing mIsFristEnter means that delayed render will not close load profiling.
     */
    private void delayToShowList() {
        if (CartEngine.getInstance().isEndPage() ||
                isFullOfScreen()) {
            mHandler.removeMessages(DELAY_TO_SHOW_LIST);
            setData();
            updateUI(true);
        } else {
            if (!CartEngine.getInstance().isEndPage()) {
                mHandler.removeMessages(DELAY_TO_SHOW_LIST);
                mHandler.sendEmptyMessageDelayed(DELAY_TO_SHOW_LIST, 500);
                mIsFristEnter = false;
            }
        }
    }

    /**
     * Both observers re-render from the engine only when it holds structure data, and are
     * registered in init for the check success and error notifications.
     */
    public class ObserverSuccess implements Observer {

        @Override
        public void update(Observable observable, Object data) {
            if (CartEngine.getInstance().getCartStructureData() != null) {
                updateUI();
            }
        }

    }

    public class ObserverError implements Observer {

        @Override
        public void update(Observable observable, Object data) {
            if (CartEngine.getInstance().getCartStructureData() != null) {
                updateUI();
            }
        }
    }

    /**
     * Copies the fragment's current preload and first-query flags into the request. Callers must
     * set mPreLoad before building a next-page request.
     */
    private void addQueryParams(CartQueryRequest queryRequest) {
        queryRequest.setPreLoad(this.getPreLoad());
        queryRequest.setDoFirstQuery(mDoFirstQuery);
    }

    public class CartQueryListener extends CartRequestListener {


        public CartQueryListener(BaseFragment fragment) {
            super(fragment);
        }

        /**
         * A forced or first-entry reply frees the engine before parsing; other replies are parsed
         * without freeing. A preload reply renders at once. Otherwise the first or page-one reply
         * may start background paging when the engine's preload is on, or checks whether more
         * pages are needed to fill the screen, and then schedules a render. Pull-up is marked
         * finished on the last page of the all-items tab.
         */
        @Override
        public void onSuccess(String ret) {

            if (mIsForceQuery || mIsFristEnter) {
                CartEngine.getInstance().free();
                mIsForceQuery = false;
            }
            JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(ret);

            CartEngine.getInstance().getParseModule().parse(jsonObject);

            if (mLimitDialog != null) {
                mLimitDialog.dismiss();
            }

            initPullToRefreshFeature();
            TaoLog.Logi("cart2", "queryback - onSuccessExt.");
            outputTimeCost("query back! onSuccessExt().");

            mFindEntrenceRules = CartEngine.getInstance().getFindEntrenceRules();

            // Recommendations are enabled exactly when the engine reports find-entrance rules, and
            // the choice is saved to preferences.
            if (null == mFindEntrenceRules) {
                mRecommendOpen = false;
            } else {
                mRecommendOpen = true;
            }

            setRecommendOpen(mRecommendOpen);

            setAladdinGuide();

            mPullToRefresh.onPullRefreshComplete();

            if (getPreLoad()) {

                queryTimeCostStat();

                setPreLoad(false);
                mPreLoadSuccess = true;
                TaoLog.Logi("cart2", "done PreLoad, onSuccessExt.");
                setData();
                updateUI(true);
            } else {
                TaoLog.Logi("cart2", "not PreLoad, onSuccessExt.");

                if (mIsFirstCallonSuccess) {

                    queryTimeCostStat();
                    CartProfiler.cartFirstQueryEnd();

                    TaoLog.Logi("cart2", "is first query, onSuccessExt.");

                    mIsFirstCallonSuccess = false;
                    // 后台预加载已经开启了。
                    if (CartEngine.getInstance().isPreLoadOpen()) {
                        if (!CartEngine.getInstance().isEndPage()) {
                            // 没有到达底部，可能处于后台预加载过程中。
                            setPreLoad(true);
                            doLoadNextPage();
                        }
                    } else {
                        // 未满一屏，
                        doQueryNotFullOfScreen();
                    }
                    setData();
                    delayToShowList();
                } else {
                    TaoLog.Logi("cart2", "isn't first query, onSuccessExt.");

                    // 浮动加载或下拉刷新加载
                    if (mCartUIBusiness.getPageNum() == 1) {
                        if (CartEngine.getInstance().isPreLoadOpen()) {
                            if (!CartEngine.getInstance().isEndPage()) {
                                // 非底部，且是第一页，继续后台预加载。
                                setPreLoad(true);
                                doLoadNextPage();
                            }
                        } else {
                            // 未满一屏，
                            doQueryNotFullOfScreen();
                        }
                    } else {
                        doQueryNotFullOfScreen();
                    }
                    setData();
                    delayToShowList();
                }
            }

            // The first success after fill mode began marks filling done and clears the fill flag.
            if (!mHasBeenFilled) {
                // 已经填充完毕，退出填充模式。
                mHasBeenFilled = true;
                setFillLoad(false);
            }

            // Only the all-items tab pages, so pull-up state is updated only there: finished on
            // the last page, available otherwise.
            if (mTabView != null) {
                if (mTabView.getTabType() == CartQueryType.QUERYTYPE_ALL) {

                    if (CartEngine.getInstance().isEndPage()) {
                        mPullToRefresh.setUpRefreshFinish(true);
                    } else {
                        mPullToRefresh.setUpRefreshFinish(false);
                    }
                }
            }
        }

        @Override
        public void onCached(String ret) {
            JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(ret);
            CartEngine.getInstance().getParseModule().parse(jsonObject);

            if (mLimitDialog != null) {
                mLimitDialog.dismiss();
            }
            initPullToRefreshFeature();

            queryTimeCostStat();

            TaoLog.Logi("cart2", "queryback - onCachedExt.");
            outputTimeCost("query back! onCachedExt().");

            mPullToRefresh.onPullRefreshComplete();

            if (getPreLoad()) {
                setPreLoad(false);
                mPreLoadSuccess = true;
                TaoLog.Logi("cart2", "done PreLoad, onCache.");
            } else {
                if (mDoFirstQuery) {
                    CartProfiler.cartFirstQueryEnd();
                    mIsBackFromCache = true;
                }
            }

            if (!mIsAddCartFromExternal) {
                setData();
                delayToShowList();
            }

            if (mTabView != null) {
                if (mTabView.getTabType() == CartQueryType.QUERYTYPE_ALL) {

                    if (CartEngine.getInstance().isEndPage()) {
                        mPullToRefresh.setUpRefreshFinish(true);
                    } else {
                        mPullToRefresh.setUpRefreshFinish(false);
                    }
                }
            }

        }

        @Override
        public void onError(String errorInfo, boolean needCleanCache, boolean hasPreRet, boolean needLogin, boolean cleanAndRetry) {
            if (mLimitDialog != null) {
                mLimitDialog.dismiss();
            }

            boolean hasBody = false;
            if (needCleanCache || hasPreRet || needLogin || cleanAndRetry) {
                setData();
                if (!(needCleanCache || needLogin || cleanAndRetry)) {
                    // 数据结果。
                    hasBody = true;
                }
            }
            doQueryError(hasBody);

        }

        @Override
        public void onSystemError(String errorInfo, boolean needCleanCache, boolean hasPreRet, boolean needLogin, boolean cleanAndRetry) {
            boolean hasBody = false;
            if (needCleanCache || hasPreRet || needLogin || cleanAndRetry) {
                setData();
                if (!(needCleanCache || needLogin || cleanAndRetry)) {
                    // 数据结果。
                    hasBody = true;
                }
                if (mLimitDialog != null) {
                    mLimitDialog.dismiss();
                }
            } else {
                if (mLimitDialog != null) {
                    mLimitDialog.dismiss();
                }
            }

            doQueryError(hasBody);

        }

    }

    /**
     * Set by any quantity, SKU or delete action. onDestroy then broadcasts a cart update so other
     * cart views refresh.
     */
    private boolean mSendMsgToUpdateOtherCart = false;


    /**
     * On success the SKU update reply is parsed and rendered. On error the server text is shown as
     * a toast, and the matching item in the engine body (looked up by item id) is restored to its
     * original data before rendering.
     */
    public class CartRefreshSkuListener extends CartRequestListener.CartUpdateRequestListener {

        public CartRefreshSkuListener(BaseFragment fragment) {
            super(fragment);
        }

        @Override
        public void onSuccess(String ret) {
            // 修改数量，刷新sku小黄条
            // 处理返回结果。重新装配结构。
            JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(ret);
            CartEngine.getInstance().getParseModule().parse(jsonObject);

            updateUI();
        }

        @Override
        public void onError(String ret, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
            if (ret != null && ret.length() > 0) {
                Toast.makeText(mActivity, ret, Toast.LENGTH_SHORT).show();
            }
            if (mCurrentSkuComponent != null && mCurrentSkuComponent.getItemComponent() != null) {
                CartStructure struct = CartEngine.getInstance().getCartStructureData();
                if (struct != null) {
                    List<Component> bodyList = struct.getBody();
                    ItemComponent component = mCartUIBusiness.getItemComponentByItemId(bodyList,
                            mCurrentSkuComponent.getItemComponent().getItemId());

                    // 恢复操作前原值。
                    component.resetOriginData();
                    updateUI();
                }
            }
        }

        @Override
        public void onSystemError(String ret, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
            if (ret != null && ret.length() > 0) {
                Toast.makeText(mActivity, ret, Toast.LENGTH_SHORT).show();
            }
            if (mCurrentSkuComponent != null && mCurrentSkuComponent.getItemComponent() != null) {
                CartStructure struct = CartEngine.getInstance().getCartStructureData();
                if (struct != null) {
                    List<Component> bodyList = struct.getBody();
                    ItemComponent component = mCartUIBusiness.getItemComponentByItemId(bodyList,
                            mCurrentSkuComponent.getItemComponent().getItemId());

                    // 恢复操作前原值。
                    component.resetOriginData();
                    updateUI();
                }
            }
        }

    }

    /**
     * After a delete, a list that no longer fills the screen with more pages left is refilled by a
     * forced query when on the all-items tab. Otherwise the list is rendered directly. The query
     * cache is cleared when the engine allows it, and the pending single item is cleared on every
     * outcome.
     */
    public class CartDeleteListener extends CartRequestListener.CartUpdateRequestListener {
        public CartDeleteListener(BaseFragment fragment) {
            super(fragment);
        }

        @Override
        public void onSuccess(String ret) {
            JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(ret);
            CartEngine.getInstance().getParseModule().parse(jsonObject);
            if (!mCartUIBusiness.isFullOfScreen(mCartViewBuilder) && !CartEngine.getInstance().isEndPage()) {
                if (mTabView != null && mTabView.getTabType() == CartQueryType.QUERYTYPE_ALL) {
                    // 浮动加载。
                    queryDataWithProgress(mTabView.getTabType(), true);
                }
            } else {
                updateUI();
            }
            if (CartEngine.getInstance().allowClearCache()) {
                CartManager.getCartActionListener().removeAllCartQueryCache(CartRequestUtil.getAPI_NAME(),
                        CartRequestUtil.getAPI_VERSION());
            }
            mToDeleteItemComponent = null;
        }

        @Override
        public void onError(String ret, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
            if (ret != null && ret.length() > 0) {
                Toast.makeText(mActivity, ret, Toast.LENGTH_SHORT).show();
            }
            mToDeleteItemComponent = null;
            updateUI();

        }

        @Override
        public void onSystemError(String ret, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
            if (ret != null && ret.length() > 0) {
                Toast.makeText(mActivity, ret, Toast.LENGTH_SHORT).show();
            }
            mToDeleteItemComponent = null;
            updateUI();
        }
    }

    /**
     * On success it renders the updated list, clears the query cache when the engine allows, and
     * then sends a forced query so the cart is reloaded. On error it shows any server text and
     * renders the current data.
     */
    public class CartAddFavorListener extends CartRequestListener.CartUpdateRequestListener {

        public CartAddFavorListener(BaseFragment fragment) {
            super(fragment);
        }

        @Override
        public void onSuccess(String ret) {
            JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(ret);
            CartEngine.getInstance().getParseModule().parse(jsonObject);

            Toast.makeText(mActivity,
                    "成功加入收藏夹，可以在我的淘宝-宝贝收藏中找到",
                    Toast.LENGTH_SHORT).show();
            updateUI();

            if (CartEngine.getInstance().allowClearCache()) {
                CartManager.getCartActionListener().removeAllCartQueryCache(CartRequestUtil.getAPI_NAME(),
                        CartRequestUtil.getAPI_VERSION());
            }

            if (mTabView != null) {
                queryData(mTabView.getTabType(), true);
            } else {
                queryData(mDefaultTabType, true);
            }
        }

        @Override
        public void onError(String ret, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
            if (ret != null && ret.length() > 0) {
                Toast.makeText(mActivity, ret, Toast.LENGTH_SHORT).show();
            }
            updateUI();
        }

        @Override
        public void onSystemError(String ret, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
            if (ret != null && ret.length() > 0) {
                Toast.makeText(mActivity, ret, Toast.LENGTH_SHORT).show();
            }
            updateUI();
        }

    }

    /**
     * On success the quantity reply is parsed and rendered. On error the server text is shown and
     * mCurrentItemComponent is restored to its original data, so the list shows the previous
     * quantity again.
     */
    public class CartEditCountListener extends CartRequestListener.CartUpdateRequestListener {

        public CartEditCountListener(BaseFragment fragment) {
            super(fragment);
        }

        @Override
        public void onSuccess(String ret) {
            // 修改数量，刷新sku小黄条
            // 处理返回结果。重新装配结构。
            JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(ret);
            CartEngine.getInstance().getParseModule().parse(jsonObject);

            updateUI();
        }

        @Override
        public void onError(String ret, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
            if (ret != null && ret.length() > 0) {
                Toast.makeText(mActivity, ret, Toast.LENGTH_SHORT).show();
            }
            if (mCurrentItemComponent != null) {
                // 恢复操作前原值。
                mCurrentItemComponent.resetOriginData();
            }
            updateUI();
        }

        @Override
        public void onSystemError(String ret, boolean isFinished, boolean noMore, boolean waitAndRetry, boolean loginAndRetry) {
            if (ret != null && ret.length() > 0) {
                Toast.makeText(mActivity, ret, Toast.LENGTH_SHORT).show();
            }
            if (mCurrentItemComponent != null) {
                // 恢复操作前原值。
                mCurrentItemComponent.resetOriginData();
            }
            updateUI();
        }
    }

    /**
     * Checks out the group chosen in the group-charge UI directly, without the limit or
     * combined-submit checks in charge().
     */
    @Override
    public void call(List<ItemComponent> toChargeList) {
        doCharge(toChargeList);
    }
}
