package com.tmall.wireless.module.search.searchResult;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.search.smartpiece.FaceTimeModule;
import com.taobao.search.smartpiece.InteractionBridge;
import com.taobao.search.smartpiece.InteractionModule;
import com.taobao.search.smartpiece.SmartPiece;
import com.taobao.weex.WXSDKEngine;
import com.tmall.wireless.common.datatype.TriggerResult;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.config.AppConfig;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.search.R;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.magicbutton.MagicButton;
import com.tmall.wireless.module.search.adapter.ConfigAdapter;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.RichMediaSdkAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.component.OreoViewManager;
import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.XOreoViewWrapper;
import com.tmall.wireless.module.search.component.entity.NoOrLessResultComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchCmMessage;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.component.model.OreoDataModelGroup;
import com.tmall.wireless.module.search.component.model.PromotionModel;
import com.tmall.wireless.module.search.component.model.TMSearchNoOrLessResultBean;
import com.tmall.wireless.module.search.component.model.TextButtonBean;
import com.tmall.wireless.module.search.component.support.EngineRegistry;
import com.tmall.wireless.module.search.components.tabs.FilterTabItem;
import com.tmall.wireless.module.search.components.tabs.ModeTabItem;
import com.tmall.wireless.module.search.components.tabs.PopularityTabItem;
import com.tmall.wireless.module.search.components.tabs.ShopTabItem;
import com.tmall.wireless.module.search.date.DateUtils2;
import com.tmall.wireless.module.search.dapei.widget.MatchKeyword;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.model.TMSearchNewModel;
import com.tmall.wireless.module.search.searchResult.componet.CoudanSelectMoreWindow;
import com.tmall.wireless.module.search.searchResult.componet.Discount;
import com.tmall.wireless.module.search.searchResult.manager.SearchBubbleManager;
import com.tmall.wireless.module.search.searchResult.manager.SearchNavigationManager;
import com.tmall.wireless.module.search.searchResult.manager.SearchWaterfallManager;
import com.tmall.wireless.module.search.ui.KnowAboutShopDialog;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.menu.MenuBarController;
import com.tmall.wireless.module.search.ui.menu.MenuModel;
import com.tmall.wireless.module.search.ui.richbutton.TMSearchRichIconTextView;
import com.tmall.wireless.module.search.weapp.SearchEvent;
import com.tmall.wireless.module.search.weapp.SearchUrlRouter;
import com.tmall.wireless.module.search.weex.module.WeexQueryCache;
import com.tmall.wireless.module.search.wvplugin.CoudanSearchPlugin;
import com.tmall.wireless.module.search.xbase.activity.SearchBaseActivity;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.shop.ShopItemView;
import com.tmall.wireless.module.search.xbase.beans.CatItemBean;
import com.tmall.wireless.module.search.xbase.beans.FilterInfoItemBean;
import com.tmall.wireless.module.search.xbase.beans.HotData;
import com.tmall.wireless.module.search.xbase.beans.PopLayerBean;
import com.tmall.wireless.module.search.xbase.beans.SearchParams;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.beans.TabGroupBean;
import com.tmall.wireless.module.search.xbase.beans.datatype.ShopInfo;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMSearchType;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbiz.compare.CompareManager;
import com.tmall.wireless.module.search.xbiz.component.TMSearchHeadInputManager;
import com.tmall.wireless.module.search.xbiz.filter.FilterFragment;
import com.tmall.wireless.module.search.xbiz.filter.FilterLoadTask;
import com.tmall.wireless.module.search.xbiz.filter.FilterParams;
import com.tmall.wireless.module.search.xbiz.filter.FilterVMModel;
import com.tmall.wireless.module.search.xbiz.filter.PreFilterVMModel;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.cache.TMSearchFunnyLRUCache;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.result.ISearchHeaderPresenter;
import com.tmall.wireless.module.search.xbiz.result.SearchResultPresenter;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.CspuFilterController;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.CspuFilterUtils;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter.SPUFilterListener;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.CartModel;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceParams;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponse;
import com.tmall.wireless.module.search.xconstants.SearchFromPage;
import com.tmall.wireless.module.search.xconstants.SpmConstants;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchResultMode;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xmodel.SearchResultHolder;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.BundleInitializer;
import com.tmall.wireless.module.search.xutils.NavUtils;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.SearchColorUtils;
import com.tmall.wireless.module.search.xutils.SearchHelper;
import com.tmall.wireless.module.search.xutils.SearchLocation;
import com.tmall.wireless.module.search.xutils.TMSearchStringUtils;
import com.tmall.wireless.module.search.xutils.TiaSearchMessenger;
import com.tmall.wireless.module.search.xutils.UrlParamUtils;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.StrParams;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.ToastBuilder;
import com.tmall.wireless.util.TMStaUtil;
import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class TMSearchResultActivity extends SearchBaseActivity implements ITMSearchResultModelObserver, FilterFragment.Callback {
    private static final int COUNT_OF_MODE = 2;
    public static final int DISABLE_COLOR = -2141232018;
    public static final int ENABLE_COLOR = -6710887;
    private static final String EXTRA_SELECTED_ADDRESS_ID = "selected_address_id";
    private static final String EXTRA_SELECTED_ADDRESS_NAME = "selected_address_name";
    public static final String INPUT_HINT = "input_hint";
    public static final String PUSHTAG = "_ut_args_";

    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 112;
    private static final int REQUEST_CODE_MESSAGE_LOGIN = 115;
    private static final int REQUEST_CODE_PERSONAL_SETTING_H5 = 116;
    public static final int REQUEST_CODE_REFRESH_ADAPTER = 121;
    private static final int REQUEST_CODE_TO_COMPARE_ACTIVITY = 119;
    private static final int REQUEST_CODE_TO_LOGIN_FOR_PERSONAL_SETTING = 118;
    public static final int REQUEST_CODE_TO_LOGIN_FOR_LBS = 113;
    public static final int REQUEST_CODE_TO_SEARCH_CATEGORY = 120;
    private static final int REQUEST_CODE_TO_SEARCH_HINT = 106;
    private static final int RESULT_DELETE = 4096;
    public static final String SEARCH_FUNNY_MODEL = "funny";
    public static final String SEARCH_SHOP_MODEL = "shop";

    private  static final int TAB_ORIGIN_NUM = 5;

    public static String argsForRealTime;
    public static final int MODE_LIST = TMSearchResultMode.MODE_LIST.getMode();
    public static final int MODE_GRID = TMSearchResultMode.MODE_GRID.getMode();
    public View backBtn;

    private TextView categoryIcon;
    private TextView categoryText;
    LinearLayout cmAboveSegmentModuleContainer;

    LinearLayout cmBelowSegmentModuleContainer;

    LinearLayout cmSrpAboveResultContainer;
    LinearLayout cmSrpBelowResultContainer;
    CspuFilterController controller;
    View coudanShowView;
    RelativeLayout emptyView;
    private String fromPage;
    private boolean hasReceivedData;

    private View headView;
    private View inputLayout;
    private FrameLayout insideLoadingView;
    private ImageView insideloadingCat;
    private boolean isResumed;
    private ArrayList<ResultItem> listData;
    FilterLoadTask loader;
    BizConfigAdapter mBizConfigAdapter;
    SearchBubbleManager mBubbleManager;
    private View mCameraView;
    ConfigAdapter mConfigAdapter;
    private DrawerLayout mDrawerLayout;
    FrameLayout mFilterLayout;
    private View mHeadCategoryBtn;
    SearchNavigationManager mJumpManager;
    NavigatorAdapter mNavigatorAdapter;
    private OreoViewManager mOreoProxy;
    protected Map<String, String> mRememberFunnyParams;
    SearchDetailController mSearchResultActivityDelegate;
    SearchWaterfallManager mSearchWaterfallManager;
    private BroadcastReceiver mWeexModuleReceiver;
    MenuBarController menuBarController;
    private TMSearchImageView minisiteLogoView;
    private TextView minisiteNameView;
    private View minisiteView;
    public TMSearchRichIconTextView modeBtn;
    private boolean needSearchOnResume;
    boolean needUpdateListStyle;
    NoOrLessResultComponent noOrLessResultComponent;
    SearchResultPresenter presenter;
    String prevRn;
    public volatile HashSet<View> reStoreView;

    protected String rewritedKeywordPair;
    private String searchHint;
    private SearchLocation searchLocationServiceManager;
    private ViewGroup searchResultContainer;
    public SearchResultModel searchResultModel;
    TMSearchHeadInputManager tagManager;
    private TMSearchType searchType = TMSearchType.itemSearch;
    PopularityTabItem tabPopularity = new PopularityTabItem();
    ShopTabItem tabShop = new ShopTabItem();
    FilterTabItem tabFilter = new FilterTabItem();

    private ArrayList<TMSearchInputTagDO> tagsFromInputPage = new ArrayList<>();
    String taokeUnid = null;

    private int curPageIndex = -1;

    protected boolean isMonitorPerfDone = false;

    private boolean noRegulation = false;

    private int mIndependentSearchCounter = 0;

    private boolean disableCustomHint = false;

    private boolean isPause = false;

    private boolean drawerEnable = true;

    private boolean isNeedReset = true;

    private TMSearchHeadInputManager.OnEventListener tagEventListener = new SearchHeadInputListener(this);

    int cmSrpAboveResultContainerHeight = 0;

    boolean mIsFilterFragmentAttached = false;

    void onLoginStatusChanged() {
        if (isResumed) {
            doSearch();
            updateViewsWhenSearching();
        } else {
            needSearchOnResume = true;
        }
    }

    @SuppressLint({"InlinedApi"})
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        reStoreView = new HashSet<>();
        argsForRealTime = null;
        super.onCreate(savedInstanceState);
        mNavigatorAdapter = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        mBizConfigAdapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);

        mSearchResultActivityDelegate = new SearchDetailController(this);
        mSearchResultActivityDelegate.initFavorite(savedInstanceState);
        mSearchResultActivityDelegate.setAdapterListener(adapterListener);
        BundleInitializer.initBundleDependency(this);
        AppMonitorStat.initSearch();
        AppMonitorStat.beginStat("Page_Search", "StartPage", "LoadTime");

        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent();
        }

        String searchResultModelId = intent.getStringExtra("result_model_from_pre_activity");
        if ((TextUtils.isEmpty(searchResultModelId)) || (!SearchModelCache.getInstance().contains(searchResultModelId))) {
            searchResultModel = new SearchResultModel(intent);
            searchResultModel.getAppSpos().setTrace("orderby", "s");
        } else {
            searchResultModel = ((SearchResultModel) SearchModelCache.getInstance().getModel(searchResultModelId));
            searchResultModel.setShouldPending(false);
        }
        addUserLocToParams();
        searchResultModel.setObserver(this);
        if (!TextUtils.isEmpty(intent.getDataString())) {
            initParamsFromUrl(intent);
        }

        String queryParameter = NavUtils.getQueryParameter(intent, "_ut_args_");
        if ((!TextUtils.isEmpty(queryParameter)) && (queryParameter.startsWith("push_statistics_id"))) {
            String keyword = searchResultModel.getKeyword();
            if (TextUtils.isEmpty(keyword)) {
                searchResultModel.getAppSpos().setTrace("push", "");
            } else {
                searchResultModel.getAppSpos().setTrace("push", keyword);
            }

        }

        String searchMode = intent.getStringExtra("searchMode");
        if (SearchFromPage.FROM_SEARCH_INPUT_PAGE.equals(fromPage)) {
            initSearchInputTagFromIntent(getIntent());
            needUpdateListStyle = true;
            if (TextUtils.equals("shop", searchMode)) {
                searchResultModel.changeToSearchShop();
            }
        } else if (noRegulation) {
            String keywordStr = NavUtils.getQueryParameter(intent, "inputHint");
            gotoSearchHintActivity(keywordStr, true);
        } else {
            searchMode = NavUtils.getQueryParameter(intent, "searchMode");
            if ("funny".equals(searchMode)) {
                searchResultModel.changeToSearchFunny();
            }
            needUpdateListStyle = true;

            initInputTagDOList();

            doSearch();
        }

        searchLocationServiceManager = SearchLocation.getInstance();

        AdapterFactoryLoader.getAdapter(LoginAdapter.class).registerLoginListener(mLoginListener);

        setContentView(R.layout.tm_search_activity_search_result_new);
        setFilterFragmentLayout();
        initComponentPool();

        initManager();
        initViews();

        if (searchResultModel.isSearching()) {
            updateViewsWhenSearching();
        }
        initSta();
        mSearchWaterfallManager.changeWaterfallStyle(searchMode);

        registerWeexModuleReceiver();

        AppMonitorStat.endStat("Page_Search", "StartPage", "LoadTime");

        AdapterFactoryLoader.getAdapter(RichMediaSdkAdapter.class).create(this);

        try {
            WXSDKEngine.registerModule("searchInteraction", InteractionModule.class);
            WXSDKEngine.registerModule("searchFacetime", FaceTimeModule.class);
            WVPluginManager.registerPlugin("TBXSearchPoplayerBridge", InteractionBridge.class, true);
            WVPluginManager.registerPlugin("TMSearch", CoudanSearchPlugin.class, true);
            SmartPiece.createPiece(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initManager() {
        mBubbleManager = new SearchBubbleManager(this, searchResultModel, adapterListener);
        mJumpManager = new SearchNavigationManager(this, searchResultModel, adapterListener);
        mSearchWaterfallManager = new SearchWaterfallManager(this, searchResultModel, adapterListener, mOreoProxy);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;
        if ((keyCode == 4) && (mDrawerLayout != null) && (mFilterLayout != null) && (mDrawerLayout.isDrawerOpen(mFilterLayout))) {
            mDrawerLayout.closeDrawer(mFilterLayout);
            consume = true;
        } else {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

    private void setFilterFragmentLayout() {
        int screenWidth = DeviceScreenUtil.getScreenWidth();
        mFilterLayout = ((FrameLayout) findViewById(R.id.filter_fragment_layout));
        mDrawerLayout = ((DrawerLayout) findViewById(R.id.drawer_layout));
        mDrawerLayout.setDrawerLockMode(1);
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            public void onDrawerOpened(View drawerView) {
                if ((isFinishing()) || (isDestroy())) {
                    return;
                }
                if ((!TMSearchResultActivity.this.mIsFilterFragmentAttached) && (loader != null)) {
                    loader.attachFilterFragment();
                    mIsFilterFragmentAttached = true;
                }
                SearchUserTrack.commitClickEvent("SliderFilter", searchResultModel.getRn(), UtParams.create().putUt("show", 1));
            }

            public void onDrawerClosed(View drawerView) {
                SearchUserTrack.commitClickEvent("SliderFilter", searchResultModel.getRn(), UtParams.create().putUt("show", 0));

                if (drawerView == mFilterLayout) {
                    InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
                    imm.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
                }
            }

            public void onDrawerStateChanged(int newState) {
            }
        });
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(screenWidth * 21 / 24, -1);
        params.gravity = 5;
        mFilterLayout.setLayoutParams(params);
    }

    protected void onResume() {
        isPause = false;
        TMStaRecord record =  model.getStaDataV2();

        if (record != null) {
            record.setAction("kpv");
            record.setObjectType("list_id");
        }
        TMStaUtil.commitPageEvent(getPageName(), record);
        super.onResume();
        EngineRegistry.registerCustomEntity(this);
        mOreoProxy.onActivityResume();

        if (searchLocationServiceManager != null) {
            searchLocationServiceManager.requestLocationOnce();
        }
        if (needSearchOnResume) {
            doSearch();
            updateViewsWhenSearching();
            needSearchOnResume = false;
        }

        changeAtmosphereWhen1111();
        isResumed = true;

        AdapterFactoryLoader.getAdapter(RichMediaSdkAdapter.class).resume(this);
        if (isChaoshi()) {
            updateShoppingCart();
        }

        if (mBubbleManager != null) {
            mBubbleManager.updateToMb();
        }
    }

    @Override
    protected void onPause() {
        isPause = true;
        isResumed = false;
        mOreoProxy.onActivityPause();
        String mPageName = getPageName();
        TMStaUtil.commitPageEnterEvent(mPageName, "rn", searchResultModel.getRn());
        TMStaUtil.commitPageEnterEvent(mPageName, "spos", searchResultModel.getSpos());
        super.onPause();

        hideProgressDialog();

        AdapterFactoryLoader.getAdapter(RichMediaSdkAdapter.class).pause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        WeexQueryCache.getInstance().evictAll();
    }

    @Override
    protected void onDestroy() {
        if (mSearchResultActivityDelegate != null) {
            mSearchResultActivityDelegate.releaseFavorite();
        }
        unregisterWeexModuleReceiver();
        postFunnySearchExposure();

        if (searchResultModel != null) {
            searchResultModel.onDestroy();
        }
        if (mOreoProxy != null) {
            mOreoProxy.onActivityDestroy();
        }

        AdapterFactoryLoader.getAdapter(LoginAdapter.class).unregisterLoginListener(mLoginListener);
        if (reStoreView != null) {
            reStoreView.clear();
            reStoreView = null;
        }

        TMSearchFunnyLRUCache.clearCache();
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdapterFactoryLoader.getAdapter(RichMediaSdkAdapter.class).destroy(this);

        if (mSearchWaterfallManager != null) {
            mSearchWaterfallManager.searchWaterfallAdapterDestroy();
        }
    }

    protected void doEnterPageStatistic() {
        TMStaRecord record =  model.getStaDataV2();
        if (record != null) {
            Object shopId = record.getMiddleParam("shop_id");
            if (shopId != null) {
                TMStaUtil.commitPageEnterEvent(pageName, "shop_id", shopId);
            }
        }
    }

    private void registerWeexModuleReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("tm_search_weex_clear_and_search");
        filter.addAction("tm_search_weex_merge_and_search");
        filter.addAction("tm_search_weex_close_assist_weex_view");
        mWeexModuleReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    String data = intent.getStringExtra("tm_search_weex_query_data");
                    Map<String, String> params = TMSearchResultActivity.this.parseDataFromWeexModule(data);
                    switch (action) {
                        case "tm_search_weex_merge_and_search":
                            modifyParamAndSearch(params);
                            break;
                        case "tm_search_weex_clear_and_search":
                            resetParamAndSearch(params);
                            break;
                        case "tm_search_weex_close_assist_weex_view":
                            break;
                        default:
                            return;
                    }
                    if (mBubbleManager != null) {
                        mBubbleManager.hiddenWeexBubbleView();
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mWeexModuleReceiver, filter);
    }

    private void unregisterWeexModuleReceiver() {
        if (mWeexModuleReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mWeexModuleReceiver);
        }
    }

    Map<String, String> parseDataFromWeexModule(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
       return JSON.parseObject(data, HashMap.class);
    }

    private void initSta() {
        final TMStaRecord staRecord = model.getStaDataV2(true);
        if (TextUtils.isEmpty(staRecord.getListType())) {
            staRecord.setListType("搜索宝贝");
        }
        if ((staRecord.getParamList() == null) || (staRecord.getParamList().size() == 0)) {
            staRecord.addParam("默认");
        }
        String keyword = searchResultModel.getKeyword();
        if (TextUtils.isEmpty(keyword)) {
            staRecord.setParam("无", 1);
        } else {
            staRecord.setParam(searchResultModel.getKeyword(), 1);
        }
    }

    public String createPageSpmB() {
        return (this.mBizConfigAdapter != null) && (!TextUtils.isEmpty(this.mBizConfigAdapter.getSearchResultSpmB())) ? this.mBizConfigAdapter.getSearchResultSpmB() : (this.searchResultModel != null) ? SearchHelper.getPageSpmB(this.searchResultModel.getSearchType()) : "7754815";
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private void initParamsFromUrl(Intent intent) {
        String noRegulationString = NavUtils.getQueryParameter(intent, "noRegulation");
        noRegulation = "true".equalsIgnoreCase(noRegulationString);
        taokeUnid = NavUtils.getQueryParameter(intent, "unid");
        searchHint = NavUtils.getQueryParameter(intent, "searchHint");
        fromPage = NavUtils.getQueryParameter(intent, "fromPage");
        try {
            String listMode = NavUtils.getQueryParameter(intent, "listMode");
            int tab = Math.max(0, Integer.parseInt(listMode));
            if (tab % 2 == MODE_LIST) {
                tabPopularity.setModeState(MODE_LIST);
            } else {
                tabPopularity.setModeState(MODE_GRID);
            }
        } catch (Exception e) {
            //ignore
        }

    }

    private void initComponentPool() {
        mOreoProxy = new OreoViewManager(this, componentListener);
    }

    private void initViews() {
        initNewTabs();
        initInputViews();
        initTitleViews();
        initMiniSite();
        initEmptyViews();

        initWaterFallListViews();
        initHeadViews();
        initComponentContainers();

        initLoadingView();
    }


    private void changeAtmosphereWhen1111() {
        if (SearchColorUtils.isValid()) {
            SearchColorUtils.changeBarBackgroundDrawable((ViewGroup) findViewById(R.id.search_title_bar));
            SearchColorUtils.changeInputBgColor(findViewById(R.id.search_bar_input_layout));
            SearchColorUtils.changeInputBorderColor(findViewById(R.id.search_bar_input_layout), getResources().getDimensionPixelSize(R.dimen.tm_search_input_box_border_width));
            SearchColorUtils.changeInputHintColor((TextView) findViewById(R.id.search_bar_input));
            SearchColorUtils.changeIconColor((TextView) findViewById(R.id.search_title_bar_back));
            SearchColorUtils.changeSrpPhotoIconColor((TextView) findViewById(R.id.tm_search_camera_icon));
            if (modeBtn != null) {
                modeBtn.changeAtmosphereColor();
            }
            tagManager.changeTagAtmosphereColor();
            SearchColorUtils.changeCategoryIconColor(categoryIcon);
            SearchColorUtils.changeCategoryTextColor(categoryText);
        }
    }

    private void initComponentContainers() {
        cmAboveSegmentModuleContainer = ((LinearLayout) headView.findViewById(R.id.tm_search_component_cm_above_segment_module_container));
        cmBelowSegmentModuleContainer = ((LinearLayout) headView.findViewById(R.id.tm_search_component_cm_below_segment_module_container));
        this.cmSrpAboveResultContainer = this.mSearchWaterfallManager.getCmSrpAboveResultContainer();
        cmAboveSegmentModuleContainer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        cmBelowSegmentModuleContainer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void initHeadViews() {
        headView = findViewById(R.id.search_header);
        if (mSearchWaterfallManager != null) {
            mSearchWaterfallManager.setRealHeadView(headView);
        }
    }

    private void initWaterFallListViews() {
        cmSrpBelowResultContainer = new LinearLayout(this);
        cmSrpBelowResultContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        cmSrpBelowResultContainer.setOrientation(1);
        mSearchWaterfallManager.initWaterFallListViews(cmSrpBelowResultContainer);
        searchResultContainer = ((ViewGroup) findViewById(R.id.tm_search_result_container));
        searchResultContainer.setVisibility(8);
    }


    void gotoSearchHintActivity(String keywordFromPre, boolean quitWithAnim) {
        gotoSearchHintActivity(keywordFromPre, null, quitWithAnim);
    }

    void gotoSearchHintActivity(String keywordFromPre, String selection, boolean quitWithAnim) {
        if (controller != null) {
            controller.dismissWindow();
            controller.dismiss();
        }
        StrParams params = StrParams.create().putParam(SpmConstants.SPM_KEY,
                TMStaUtil.createSpmUrl(SearchHelper.getPageSpmB(searchResultModel.getSearchType()),
                        "querytag", 0)).
                putParam("fromPage", SearchFromPage.FROM_SEARCH_RESULT_PAGE).
                putParam("searchType", searchResultModel.getSearchType());
        Uri uri = mNavigatorAdapter != null ? mNavigatorAdapter.createUri(this, "searchinput", params) : null;
        if (uri != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key_intent_search_type", searchType.getTypeString());
            if (String.class.isInstance(model.get("input_hint"))) {
                String hint = (String) model.get("input_hint");
                bundle.putString("hint_from_pre_activity", hint == null ? "" : hint);
            }
            if (!TextUtils.isEmpty(keywordFromPre)) {
                bundle.putString("keyword_from_pre_activity", keywordFromPre);
            }
            if (!TextUtils.isEmpty(selection)) {
                bundle.putString("keyword_selected", selection);
            }
            if (quitWithAnim) {
                bundle.putBoolean("quit_with_anim", true);
            }
            if (searchResultModel.getRn() != null) {
                bundle.putString("rn", searchResultModel.getRn());
            }

            bundle.putBoolean("coupon_is_frontpage_from_pre_activity",searchResultModel.getCouponIsFrontpage());

            if (!TextUtils.isEmpty(searchResultModel.getCouponUse())) {
                bundle.putString("coupon_use_from_pre_activity", searchResultModel.getCouponUse());
            }
            if (!TextUtils.isEmpty(searchResultModel.getCouponId())) {
                bundle.putString("coupon_id_from_pre_activity", searchResultModel.getCouponId());
            }
            if (!TextUtils.isEmpty(searchResultModel.getCouponGroupId())) {
                bundle.putString("coupon_group_id_from_pre_activity", searchResultModel.getCouponGroupId());
            }
            if (!TextUtils.isEmpty(searchResultModel.getCouponFrom())) {
                bundle.putString("coupon_from_from_pre_activity", searchResultModel.getCouponFrom());
            }
            if (!TextUtils.isEmpty(searchResultModel.getCouponNp())) {
                bundle.putString("coupon_np_from_pre_activity", searchResultModel.getCouponNp());
            }
            if (!TextUtils.isEmpty(searchResultModel.getCouponStartFee())) {
                bundle.putString("coupon_start_fee_from_pre_activity", searchResultModel.getCouponStartFee());
            }

            if (mNavigatorAdapter != null) {
                mNavigatorAdapter.toUri(this, uri.toString(), bundle, REQUEST_CODE_TO_SEARCH_HINT);
            }
            overridePendingTransition(0, 0);
        }
    }

    private void showProgressDialog(boolean hideList) {
        if (isDestroy()) {
            return;
        }
        if (mSearchWaterfallManager != null) {
            mSearchWaterfallManager.waterfallStopScroll();
        }

        showInsideLoading(hideList);

        if (mSearchWaterfallManager != null) {
            mSearchWaterfallManager.hideFooter();
        }
        DateUtils2.resetLastParam();
    }

    private void hideProgressDialog() {
        dismissInsideLoading();
    }

    private String getHintText() {
        String hintText;
        if (searchType == TMSearchType.itemSearch) {
            hintText = getString(R.string.tm_search_banner_hint);

            if (mBizConfigAdapter != null) {
                hintText = mBizConfigAdapter.getDefaultPlaceHolderStr();
            }
            if ((!disableCustomHint) && (!TextUtils.isEmpty(searchHint))) {
                hintText = searchHint;
            }
        } else if (!TextUtils.isEmpty(searchHint)) {
            hintText = String.format(getString(R.string.tm_search_result_hint), new Object[]{searchHint});
        } else {
            hintText = String.format(getString(R.string.tm_search_result_hint), new Object[]{getString(R.string.tm_search_str_shop)});
        }
        if (model != null) {
            model.put("input_hint", hintText);
        }
        return hintText;
    }

    void updateViewsWhenSearching() {
        updateViewsWhenSearching(true);
    }

    private void updateViewsWhenSearching(boolean hideList) {
        mSearchWaterfallManager.resetHead();
        mBubbleManager.scrollBubbleAnimator(0, 0);
        showProgressDialog(hideList);
        setDrawerEnable(false);
        syncRewriteKeywordToUI();

        emptyView.setVisibility(8);

        updateNoOrLessResultViewState();
    }

    private void syncRewriteKeywordToUI() {
        if (!TextUtils.isEmpty(rewritedKeywordPair)) {
            String[] pair = rewritedKeywordPair.split("\u0001", 2);
            if (pair.length == 2) {
                tagManager.replaceKeywordPair(pair[0], pair[1]);
            }
            rewritedKeywordPair = null;
        }
    }

    private void updateNoOrLessResultViewState() {
        if ((noOrLessResultComponent != null) && (noOrLessResultComponent.getContentView() != null) && (noOrLessResultComponent.needToHide)) {
            noOrLessResultComponent.getContentView().setVisibility(8);
        }
    }

    void doSearch() {
        onSearchStart();

        argsForRealTime = null;
        if (((getCurrTab() == null) || (getCurrTab().getSearchMode() != 1)) && ((getCurrTab() == null) || (getCurrTab().getSearchMode() != 2))) {
            AppMonitorStat.pushStat("Page_Search", "ItemList", "Load");
            AppMonitorStat.pushStat("Page_Search", "ItemList", "RequestTime");
        }
        if (mSearchWaterfallManager != null) {
            mSearchWaterfallManager.showWaterfallInnerFooter();
        }
        postFunnySearchExposure();

        searchResultModel.doSearch();

        if (AppConfig.printLog) {
            TiaSearchMessenger.postMessage(getBaseContext(), searchResultModel.toString(), false);
        }
    }

    void postFunnySearchExposure() {
        for (FunnySearchItem funnyItem : funnySearchSet) {
            ClickTrackInfo trackInfo = new ClickTrackInfo();
            trackInfo.tag = funnyItem.funnyBean.actUrl;
            trackInfo.cardId = String.valueOf(funnyItem.funnyBean.actId);
            trackInfo.cardPos = String.valueOf(funnyItem.index);
            trackInfo.cardType = String.valueOf(funnyItem.funnyBean.moduleType);
            HashMap<String, Object> params = new HashMap<>();
            params.put("card_id", trackInfo.cardId);
            params.put("card_pos", trackInfo.cardPos);
            params.put("card_type", trackInfo.cardType);
            params.put("card_tag", trackInfo.actTag);
            if ("6".equals(trackInfo.cardType)) {
                params.put("ugc", "askEveryOne");
            } else if ("7".equals(trackInfo.cardType)) {
                params.put("ugc", "userComment");
            } else if ("8".equals(trackInfo.cardType)) {
                params.put("ugc", "goodgoods");
            }
            if (!TextUtils.isEmpty(funnyItem.funnyBean.authorId)){
                params.put("authorId", funnyItem.funnyBean.authorId);
            }
            if (!TextUtils.isEmpty(funnyItem.funnyBean.referId)){
                params.put("referId", funnyItem.funnyBean.referId);
            }
            SearchUserTrack.commitClickEventWith19999("TMFunnySearchExposure", prevRn, params);
        }
        funnySearchSet.clear();
    }

    private void initNewTabs() {
        menuBarController = new MenuBarController(this);
        menuBarController.setOnModelChangedListener(new MenuBarController.OnMenuModelChangeListener() {

            public void onMenuModelChanged(MenuModel.MenuOption option, boolean isNewTab) {
                double startPrice = -1.0;
                double endPrice = -1.0;
                if("funny".equals(option.action) || "funnySearch".equals(option.action) ){
                    searchResultModel.changeToSearchFunny();
                    if (mSearchWaterfallManager != null){
                        mSearchWaterfallManager.change2FunnySearchMode();
                    }

                    SearchParams regulation = searchResultModel.getRegulation();
                    if (regulation != null) {
                        regulation.clearEx();
                    }
                    if (isNewTab) {
                        mRememberFunnyParams = null;
                    }

                    if (!TextUtils.isEmpty(option.params)) {
                        Map<String, String> params = option.getParsedParams();
                        searchResultModel.addExtraParams(params);
                        mRememberFunnyParams = params;
                    } else if (mRememberFunnyParams != null) {
                        searchResultModel.addExtraParams(mRememberFunnyParams);
                    }

                    updateViewsWhenSearching();
                    doSearch();
                    searchResultModel.getAppSpos().setTrace("orderby","funnysearch");
                    SearchUserTrack.commitClickEvent("FunnySearchClickTab", searchResultModel.getRn(), null);
                } else if ("shop".equals(option.action)){
                    searchResultModel.changeToSearchShop();
                    if (mSearchWaterfallManager != null) {
                        mSearchWaterfallManager.change2ListMode();
                    }

                    updateViewsWhenSearching();
                    doSearch();
                    searchResultModel.getAppSpos().setTrace("orderby","shop");
                    SearchUserTrack.commitClickEvent("SortByShop", searchResultModel.getRn(), null);
                } else if ("filter".equals(option.action)) {
                    gotoSearchFilterActivity();
                } else if ("priceRange".equals(option.action)) {
                    Map<String, String> params = option.getParsedParams();
                    String sp = params.get("start_price");
                    String ep = params.get("end_price");
                    if (!TextUtils.isEmpty(sp)) {
                        try {
                            startPrice = Double.parseDouble(sp);
                        } catch (NumberFormatException e) {
                            // ignore
                        }
                    }
                    if (!TextUtils.isEmpty(ep)) {
                        try {
                            endPrice = Double.parseDouble(ep);
                        } catch (NumberFormatException e) {
                            // ignore
                        }
                    }

                    searchResultModel.setStartPrice(startPrice);
                    searchResultModel.setEndPrice(endPrice);
                    if (mSearchWaterfallManager != null) {
                        mSearchWaterfallManager.scrollToPosition0();
                    }
                    updateViewsWhenSearching();
                    doSearch();
                    SearchUserTrack.commitClickEvent("FilterByPriceRange", searchResultModel.getRn(), UtParams.create().putUt("start_price", startPrice).putUt("end_price", endPrice));
                } else {
                    searchResultModel.changeToSearchItem();
                    if ((getCurrTab() != null) && (getCurrTab().getListMode().mode == ModeTabItem.STATE_LIST)) {
                        mSearchWaterfallManager.setListMode(MODE_LIST);
                    } else if ((getCurrTab() != null) && (getCurrTab().getListMode().mode == ModeTabItem.STATE_GRID)) {
                        mSearchWaterfallManager.setListMode(MODE_GRID);
                    }
                    searchResultModel.changeSort(option.action);

                    setNoNeedToHideNoOrLessResultView();
                    if (mSearchWaterfallManager != null) {
                        mSearchWaterfallManager.change2ListMode();
                    }

                    updateViewsWhenSearching();
                    doSearch();
                    searchResultModel.getAppSpos().setTrace("orderby", option.action);
                    String clickId;
                    switch (option.action) {
                        case "s":
                            clickId = "SortByPopularity";
                            break;
                        case "d":
                            clickId = "SortBySales";
                            break;
                        case "p":
                            clickId = "SortByPrice";
                            break;
                        case "pd":
                            clickId = "SortByPrice";
                            break;
                        default:
                            clickId = "SortByPopularity";
                            break;
                    }
                    SearchUserTrack.commitClickEvent(clickId, searchResultModel.getRn(), null);
                }
            }
        });
    }

    private void initInputViews() {
        tagManager = new TMSearchHeadInputManager(findViewById(R.id.search_bar_input_layout), this);
        tagManager.setEventListener(tagEventListener);
        tagManager.setInputHint(getHintText());

        inputLayout = findViewById(R.id.search_bar_input_layout);
        if (Build.VERSION.SDK_INT < 21) {
            inputLayout.setBackgroundResource(R.drawable.tm_search_head_input_bar_bg_4dp);
        }

        tagManager.addTagDoList(tagsFromInputPage);
        mConfigAdapter = AdapterFactoryLoader.getAdapter(ConfigAdapter.class);
        mCameraView = findViewById(R.id.tm_search_camera_icon);
        mCameraView.setVisibility(mConfigAdapter.openCameraSearch() ? 0 : 8);
        mCameraView.setOnClickListener(new PhotoSearchClickListener(this));
    }

    private void initInputTagDOList() {
        tagsFromInputPage.clear();
        String keyword = searchResultModel.getKeyword();
        if (!TextUtils.isEmpty(keyword)) {
            String cat = searchResultModel.getCategoryId();
            String brand = searchResultModel.getBrandId();
            String prop = searchResultModel.getProp();

            TMSearchInputTagDO tmSearchInputTagDO = TMSearchInputTagDO.create().setShow(keyword).setKeyword(keyword).setCategory(cat).setBrand(brand).setProperty(prop);
            tagsFromInputPage.add(tmSearchInputTagDO);
        }
    }

    public MenuModel getCurrTab() {
        return menuBarController == null ? null : menuBarController.getCurrMenuModel();
    }

    private void initTitleViews() {
        backBtn = findViewById(R.id.search_title_bar_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        coudanShowView = findViewById(R.id.tm_search_coudan_layout);
        coudanShowView.setVisibility(8);

        modeBtn = ((TMSearchRichIconTextView) findViewById(R.id.search_title_bar_mode));
        mHeadCategoryBtn = findViewById(R.id.tm_search_category);
        mHeadCategoryBtn.setOnClickListener(new CategoryClickListener(this));
        categoryIcon = ((TextView) findViewById(R.id.search_title_bar_cat));
        categoryText = ((TextView) findViewById(R.id.tm_search_market_category_text));
    }

    private void initEmptyViews() {
        emptyView = ((RelativeLayout) findViewById(R.id.common_list_empty));
        emptyView.setVisibility(8);
        emptyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doSearch();
                updateViewsWhenSearching();
            }
        });
        emptyView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int currCmSrpAboveResultContainerHeight = cmSrpAboveResultContainer.getHeight();
                if(currCmSrpAboveResultContainerHeight != cmSrpAboveResultContainerHeight) {
                    RelativeLayout.LayoutParams paramsNoResults = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
                    paramsNoResults.topMargin = currCmSrpAboveResultContainerHeight;
                    emptyView.setLayoutParams(paramsNoResults);
                    cmSrpAboveResultContainerHeight = currCmSrpAboveResultContainerHeight;
                }
            }
        });
    }

    private void initMiniSite() {
        minisiteView = findViewById(R.id.tm_search_minisite);
        minisiteView.setVisibility(8);
        minisiteView.setOnClickListener(new MinisiteClickListener(this));

        minisiteNameView = ((TextView) findViewById(R.id.tm_search_minisite_title));

        minisiteLogoView = ((TMSearchImageView) findViewById(R.id.tm_search_minisite_logo));
    }

    private void startLogin(int startFlag) {
        sendMessage(10001, null);
    }

    void gotoSearchFilterActivity() {
        if (drawerEnable) {
            SearchUserTrack.commitClickEvent("SiftConfirm", searchResultModel.getRn(), null);
            if(mDrawerLayout.getDrawerLockMode(mFilterLayout) == 0) {
                mDrawerLayout.openDrawer(mFilterLayout);
            } else {
                Toast.makeText(this, "亲，无数据供筛选～～", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void updateFilterOnDataReceived() {
        if (!isPause && !isDestroy()) {
            if ((getCurrTab() != null) && (getCurrTab().getSearchMode() != 1)) {
                searchResultModel.getDataModel().filterType = 0;
            } else {
                searchResultModel.getDataModel().filterType = 1;
            }
            FilterVMModel viewModel = FilterVMModel.Create(searchResultModel.getDataModel());
            if (viewModel.filterNode != null) {
                if (loader != null) {
                    loader.cancel(true);
                }
                viewModel.reqAuctionTags = searchResultModel.getRegulation().getParamsMap().get("auction_tag");
                viewModel.checkedLocation = searchResultModel.getLocation();
                loader = new FilterLoadTask(this, tagManager.inputTagDOList, viewModel, new Callable() {
                    public Object call() throws Exception {
                        return enableDrawer();
                    }

                    public Boolean enableDrawer() throws Exception {
                        setDrawerEnable(true);
                        return true;
                    }
                }, new Callable() {
                    public Object call() throws Exception {
                        return isActivityDestroyed();
                    }

                    public Boolean isActivityDestroyed() throws Exception {
                        return TMSearchResultActivity.this.isDestroy();
                    }
                }, this.mIsFilterFragmentAttached);
                loader.execute();
                try {
                    FilterInfoItemBean[] list = viewModel.filterNode.getObject("filterInfoList",
                        FilterInfoItemBean[].class);
                    syncServerDefaultSelectionToModel(list);
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    public void closeFilter() {
        mDrawerLayout.closeDrawer(mFilterLayout);
    }

    public void resetNotify() {
        try {
            if (searchResultModel.getRegulation().containsKey("strategyProp")) {
                searchResultModel.getRegulation().remove("strategyProp");
            }
        } catch (Throwable localThrowable) {}
    }

    public void onFilterConditionsChanged(FilterParams params) {
        if (params == null) {
            mDrawerLayout.closeDrawer(mFilterLayout);
        } else if (params.filterInputTagDO != null) {
            tagManager.clearAllTagDo();
            if (params.filterInputTagDO.size() > 0) {
                tagManager.addTagDoList(params.filterInputTagDO);
            }

            SearchParams regulation = searchResultModel.getRegulation();
            regulation.put("brand", params.brand);
            regulation.put("cat", params.cat);
            regulation.put("prop", params.propertey);
            String loc = params.loc;
            searchResultModel.updateLocation(loc);
            regulation.put("loc", loc);
            regulation.put("userloc", params.userloc);
            regulation.put("start_price", String.valueOf(params.startPrice));
            regulation.put("end_price", String.valueOf(params.endPrice));
            regulation.put("shop_type", String.valueOf(params.shopType));
            regulation.remove("auction_tag");
            regulation.remove("post_fee");
            regulation.remove("miaosha");
            regulation.remove("wwonline");
            regulation.remove("combo");
            searchResultModel.updateSpos(params.mSpos.getSpos());

            if (params.promotionSet != null) {
                searchResultModel.getRegulation().getParamsMap().putAll(params.promotionSet);
            }
            doSearch();
            updateNoOrLessResultViewState();
            tagManager.clearAllTagDo();
            if (params.filterInputTagDO.size() > 0) {
                tagManager.addTagDoList(params.filterInputTagDO);
            }
            syncRewriteKeywordToUI();
            showInsideLoading(true);
        }
    }

    private void syncServerDefaultSelectionToModel(FilterInfoItemBean[] list) {
        if ((list != null) && (list.length > 0)) {
            for (int i = 0; i < list.length; i++) {
                if (list[i].isSelected) {
                    if ("auction_tag".equals(list[i].filterName)) {
                        searchResultModel.addAuctionTag(list[i].filterValue);
                    } else {
                        String key = list[i].filterName;
                        String value = list[i].filterValue;
                        searchResultModel.getRegulation().getParamsMap().put(key, value);
                    }
                }
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE_TO_SEARCH_HINT == requestCode) {
            processInputActivityResult(resultCode, data);
        } else if (REQUEST_CODE_MESSAGE_LOGIN == requestCode) {
            if ((-1 == resultCode) && (AdapterFactoryLoader.getAdapter(LoginAdapter.class).isSessionValid())) {
                doSearch();
                updateViewsWhenSearching();
            }
        } else if (REQUEST_CODE_CHOOSE_ADDRESS == requestCode) {
            if (-1 == resultCode) {
                onDeliveryAddressChoose(data);
            } else if (RESULT_DELETE == resultCode) {
                onDeliveryAddressDelete();
            }
        } else if (REQUEST_CODE_TO_LOGIN_FOR_LBS == requestCode) {
            if (-1 == resultCode) {
                onLoginSuccessForLBS();
            }
        } else if (REQUEST_CODE_PERSONAL_SETTING_H5 == requestCode) {
            onPersonalSettingActivityResult(resultCode, data);
        } else if (REQUEST_CODE_TO_LOGIN_FOR_PERSONAL_SETTING == requestCode) {
            if (-1 == resultCode) {
                doSearch();
                updateViewsWhenSearching();
            }
        } else if (REQUEST_CODE_TO_COMPARE_ACTIVITY == requestCode) {
            updateModeButton();
        } else if ((requestCode == REQUEST_CODE_TO_SEARCH_CATEGORY) && (data != null)) {
          processInputActivityResult(resultCode, data);
        } else if ((requestCode == REQUEST_CODE_REFRESH_ADAPTER) && (this.mSearchWaterfallManager != null) &&
              (this.mSearchWaterfallManager.getGoodSearchWaterfall() != null) &&
              (this.mSearchWaterfallManager.getGoodSearchWaterfall().getAdapter() != null)) {
           mSearchWaterfallManager.getGoodSearchWaterfall().getAdapter().notifyDataSetChanged();
        }

        if (requestCode == 999) {
            if (resultCode == 1 && mSearchWaterfallManager != null) {
                mSearchWaterfallManager.addCartFlyAction();
                mSearchWaterfallManager.showDapeiView();
            } else if (resultCode == 2) {
                mSearchWaterfallManager.resetAddCartData();
                String result = data.getStringExtra("content");
                try {
                    String errorMsg = new JSONObject(result).optString("errorMsg", "");
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastBuilder.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mSearchWaterfallManager.resetAddCartData();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onPersonalSettingActivityResult(int resultCode, Intent data) {
        if ((resultCode == 3) && (data != null)) {
            try {
                JSONArray jsonArray = JSON.parseArray(data.getStringExtra("key_intent_customize_module_info"));
                if (jsonArray.size() > 0) {
                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                    try {
                        jsonObject = JSON.parseObject(jsonArray.getString(0));
                    } catch (Exception e) {
                        //ignore
                    }
                    String key = jsonObject.keySet().iterator().next();
                    String value = jsonObject.getString(key);
                    if ((!TextUtils.isEmpty(key)) && (!TextUtils.isEmpty(value))) {
                        searchResultModel.updateExtendKeyValue(key, value);
                        doSearch();
                        updateViewsWhenSearching();
                        SearchUserTrack.commitClickEventWithBiz("PersonalSetting", key, searchResultModel.getRn(), UtParams.create().putUt("pos", "h5"));
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private void onDeliveryAddressDelete() {
        searchResultModel.changeDeliveryInfo(null, -1L, null);
        doSearch();
        updateViewsWhenSearching();
    }

    private void onLoginSuccessForLBS() {
        doSearch();
        updateViewsWhenSearching();
    }

    private void onDeliveryAddressChoose(Intent data) {
        if (data != null) {
            searchResultModel.changeDeliveryInfo(data.getStringExtra("selected_address_name"),
                    data.getLongExtra("selected_address_id", 0L), data.getStringExtra("division_code"));
            doSearch();
            updateViewsWhenSearching();
        }
    }

    public void addUserLocToParams() {
        searchResultModel.addUserLocToParams();
    }

    private void processInputActivityResult(int resultCode, Intent data) {
        switch (resultCode) {
            case -1:
                tagManager.clearAllTagDo();
                tagManager.updateInputTagViews();

                String keyword = NavUtils.getQueryParameter(data, "keyword");
                String category = NavUtils.getQueryParameter(data, "cat");
                String brand = NavUtils.getQueryParameter(data, "brand");
                String prop = NavUtils.getQueryParameter(data, "prop");
                String auction_tag = NavUtils.getQueryParameter(data, "auction_tag");

                if (searchResultModel != null &&
                        searchResultModel.getRegulation() != null) {
                    searchResultModel.getRegulation().remove("keyword");
                    searchResultModel.getRegulation().remove("cat");
                    searchResultModel.getRegulation().remove("brand");
                    searchResultModel.getRegulation().remove("prop");
                    searchResultModel.getRegulation().remove("auction_tag");
                }

                Map<String, String> dataToModify = new HashMap<>();
                dataToModify.put("q", keyword);
                dataToModify.put("cat", category);
                dataToModify.put("brand", brand);
                dataToModify.put("prop", prop);
                dataToModify.put("auction_tag", auction_tag);
                modifyParamAndSearch(dataToModify);
                break;
            case 0:
                if ((!hasReceivedData) && (noRegulation)) {
                    finish();
                }
                break;
            case 100:
            case 101:
                processSearchParamsFromOurInputPageStoredInBundle(data);

                //清空切换状态
                menuBarController.hide();
                if (getSearchModeFromSearchModel() != SearchMode.FUNNY) {
                    searchResultModel.changeToSearchItem();
                    searchResultModel.changeSort("s");
                    menuBarController.reset();
                    isNeedReset = true;
                }
                if (mRememberFunnyParams != null) {
                    searchResultModel.addExtraParams(mRememberFunnyParams);
                }

                doSearch();
                tagManager.clearAllTagDo();
                tagManager.addTagDoList(tagsFromInputPage);
                rewritedKeywordPair = null;
                disableCustomHint = true;
                tagManager.setInputHint(getHintText());

                updateViewsWhenSearching();
                searchWithNewRegulationStatistic(resultCode == 101);
                break;
        }
    }

    private void initSearchInputTagFromIntent(Intent data) {
        List<TMSearchInputTagDO> listTagDo = searchResultModel.parseInputTagFromIntent(data);
        tagsFromInputPage.clear();
        tagsFromInputPage.addAll(listTagDo);
    }

    private void processSearchParamsFromOurInputPageStoredInBundle(Intent data) {
        initSearchInputTagFromIntent(data);

        needUpdateListStyle = searchResultModel.initFromIntent(searchType, data);
    }

    public void createModelDelegate() {
        model = new TMSearchNewModel(this);
    }

    private void updateMinisiteOnDataReceived() {
        ShopInfo shopInfo = searchResultModel.getMinisiteItem();

        if (minisiteView != null) {
            if (shopInfo != null) {
                minisiteView.setVisibility(0);
                minisiteNameView.setText(shopInfo.shopName);
                minisiteLogoView.disableDefaultPlaceHold(true);
                minisiteLogoView.setImageUrl(shopInfo.logo);
            } else {
                minisiteView.setVisibility(View.GONE);
            }
        }
    }

    private void performanceTrackStatisticOnDataReceivedBegin() {
        if (((getCurrTab() == null) || (getCurrTab().getSearchMode() != 1)) &&
                ((getCurrTab() == null) || (getCurrTab().getSearchMode() != 2))) {
            AppMonitorStat.popStat("Page_Search", "ItemList", "RequestTime");
        }
    }

    private void performanceTrackStatisticOnDataReceivedFinish() {
        if ((getCurrTab() == null) || (getCurrTab().getSearchMode() != 1)) {
            AppMonitorStat.popStat("Page_Search", "ItemList", "Load");
            AppMonitorStat.commitStat("Page_Search", "ItemList");
        }
    }

    private void updateListModeOnDataReceived() {
        if ((!needUpdateListStyle) || (mSearchWaterfallManager == null)) {
            return;
        }
        needUpdateListStyle = false;
        String style = searchResultModel.getStyle();
        if (!TextUtils.isEmpty(style)) {
            int tmp = "list".equals(style) ? MODE_LIST : MODE_GRID;
            if (getCurrTab() != null) {
                getCurrTab().getListMode().mode = tmp;
            }
            if (tmp == ModeTabItem.STATE_LIST) {
                mSearchWaterfallManager.setListMode(MODE_LIST);
            } else if (tmp == ModeTabItem.STATE_GRID) {
                mSearchWaterfallManager.setListMode(MODE_GRID);
            }
        }
    }

    private void dispatchNoLessResult() {
        if (!searchResultModel.isShopSearch() && !searchResultModel.isFunnySearch()) {
            TMSearchNoOrLessResultBean noOrLessResultBean = null;
            com.alibaba.fastjson.JSONObject jsonObject = searchResultModel.getPromptResults();
            if (jsonObject != null) {
                try {
                    noOrLessResultBean = JSON.parseObject(jsonObject.toString(), TMSearchNoOrLessResultBean.class);
                } catch (Exception e) {
                    // ignore
                }
                if ((noOrLessResultBean != null) && (noOrLessResultBean.textType == 0) &&
                        (searchResultModel.getItemCount() > 0)) {
                    return;
                }
            }

            if (mIndependentSearchCounter == 1) {
                Intent intent = getIntent();

                String spm = NavUtils.getQueryParameter(intent, "spm");
                String inputSpamB = "7757874";
                if ((this.mBizConfigAdapter != null) &&
                        (!TextUtils.isEmpty(this.mBizConfigAdapter.getSearchInputSpmB()))) {
                    inputSpamB = this.mBizConfigAdapter.getSearchInputSpmB();
                }

                if ( (TextUtils.isEmpty(spm) || !spm.contains(inputSpamB))) {
                    UtParams params = UtParams.create().putUt("spm", spm)
                            .putUt("sourceUrl", intent != null ?
                                    intent.getStringExtra("com.tmall.wireless.navigator.orgin.url") : "")
                            .putUt("rewriteUrl", intent != null ?
                                    intent.getDataString() : "")
                            .putUt("type", noOrLessResultBean != null ? noOrLessResultBean.textType : 0)
                            .putUt("category", searchResultModel.getCategoryId())
                            .putUt("prop", searchResultModel.getProp())
                            .putUt("searchType", searchResultModel.getSearchType());
                    SearchUserTrack.commitClickEvent("OuterNoLessResult", searchResultModel.getRn(), params);
                }

            }

            if ((searchResultModel.hasBelowSrp()) && (((SearchHelper.isChaoshiSearchType(searchResultModel.getSearchType())) ||
                    (SearchHelper.isGuojiSearchType(searchResultModel.getSearchType())))) && (this.mSearchWaterfallManager != null)
                    && (this.mSearchWaterfallManager.getGoodSearchWaterfall() != null)) {
                this.mSearchWaterfallManager.hideWaterfall();
                this.mSearchWaterfallManager.getGoodSearchWaterfall().loadMoreHideFooter();
            } else {
                OreoDataModel data = new OreoDataModel();
                data.moduleName = "native_TMCNoOrLessResultComponent";
                data.data = jsonObject;
                mOreoProxy.syncCreateOreoView(data, new XOreoCallback() {
                    public void onSuccess(View view, OreoDataModel model, Map data) {
                        if (XOreoViewWrapper.class.isInstance(view)) {
                            XOreoViewWrapper viewWrapper = (XOreoViewWrapper) view;
                            if (NoOrLessResultComponent.class.isInstance(viewWrapper.compShell)) {
                                TMSearchResultActivity.this.noOrLessResultComponent = ((NoOrLessResultComponent) viewWrapper.compShell);
                                view.setVisibility(0);
                                TMSearchResultActivity.this.noOrLessResultComponent.setRn(TMSearchResultActivity.this.searchResultModel.getRn());
                                TMSearchResultActivity.this.mSearchWaterfallManager.setFooterVisible(0);
                                int textType = TMSearchResultActivity.this.noOrLessResultComponent.textType;
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
                                switch (textType) {
                                    case 0:
                                        TMSearchResultActivity.this.prepareShowEmptyView();
                                        TMSearchResultActivity.this.emptyView.addView(view, params);
                                        break;
                                    case 4:
                                        TMSearchResultActivity.this.cmAboveSegmentModuleContainer.addView(view, 0, layoutParams);
                                        break;
                                    case 7:
                                        TMSearchResultActivity.this.prepareShowEmptyView();
                                        TMSearchResultActivity.this.emptyView.addView(view, params);
                                        break;
                                    case 5:
                                        TMSearchResultActivity.this.cmSrpBelowResultContainer.addView(view, 0, layoutParams);
                                        TMSearchResultActivity.this.mSearchWaterfallManager.hideFooter();
                                        break;
                                    case 1:
                                    case 2:
                                    case 3:
                                        TMSearchResultActivity.this.cmAboveSegmentModuleContainer.addView(view, 0, layoutParams);
                                        break;
                                    case 6:
                                        TMSearchResultActivity.this.setDrawerEnable(false);
                                        TMSearchResultActivity.this.prepareShowEmptyView();
                                        TMSearchResultActivity.this.hideFilterBtn();
                                        TMSearchResultActivity.this.emptyView.addView(view, 0, layoutParams);
                                        //to remove all of the click listen of empry view
                                        TMSearchResultActivity.this.emptyView.setClickable(false);
                                }
                                TMSearchResultActivity.this.noOrLessResultComponent.resetNeedToHideView();
                            }

                        }
                    }

                    public void onException(String s, Exception e, Map map) {
                    }
                });
            }
        } else if (searchResultModel.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setClickable(true);
            addDefaultNoResultTip("", "喵~没有找到呢");
            mSearchWaterfallManager.setFooterVisible(8);
        }
    }

    private void recycleAllOreoComponent() {
        if (this.cmAboveSegmentModuleContainer != null) {
            this.cmAboveSegmentModuleContainer.removeAllViews();
        }
        if (this.cmBelowSegmentModuleContainer != null) {
            this.cmBelowSegmentModuleContainer.removeAllViews();
        }
        if (this.cmSrpAboveResultContainer != null) {
            this.cmSrpAboveResultContainer.removeAllViews();
        }
        if (this.cmSrpBelowResultContainer != null) {
            this.cmSrpBelowResultContainer.removeAllViews();
        }
        if (this.emptyView != null) {
            this.emptyView.removeAllViews();
        }
    }

    private void updateOreoComponent() {
        OreoDataModel[] arrayOfOreoDataModel = null;
        OreoDataModelGroup aboveSegmentOreoModel = searchResultModel.getAboveSegmentOreoModel();
        if ((aboveSegmentOreoModel != null) && (aboveSegmentOreoModel.modules != null) &&
                (aboveSegmentOreoModel.modules.length > 0)) {
            arrayOfOreoDataModel = aboveSegmentOreoModel.modules;
            for (OreoDataModel data : arrayOfOreoDataModel) {
                mOreoProxy.syncCreateOreoView(data, aboveSegmentOreoCallback);
            }
        }
        OreoDataModelGroup belowSegmentOreoModel = searchResultModel.getBelowSegmentOreoModel();
        if ((belowSegmentOreoModel != null) && (belowSegmentOreoModel.modules != null) &&
                (belowSegmentOreoModel.modules.length > 0)) {
            arrayOfOreoDataModel = belowSegmentOreoModel.modules;
            for (OreoDataModel data : arrayOfOreoDataModel) {
                mOreoProxy.syncCreateOreoView(data, belowSegmentOreoCallback);
            }
        }
        OreoDataModelGroup aboveSrpOreoModel = searchResultModel.getAboveSrpOreoModel();
        if ((aboveSrpOreoModel != null) && (aboveSrpOreoModel.modules != null) &&
                (aboveSrpOreoModel.modules.length > 0)) {
            arrayOfOreoDataModel = aboveSrpOreoModel.modules;
            for (OreoDataModel data : arrayOfOreoDataModel) {
                mOreoProxy.syncCreateOreoView(data, aboveSrpOreoCallback);
            }
        }
        OreoDataModelGroup belowSrpOreoModel = searchResultModel.getBelowSrpOreoModel();
        if ((belowSrpOreoModel != null) && (belowSrpOreoModel.modules != null) &&
                (belowSrpOreoModel.modules.length > 0)) {
            arrayOfOreoDataModel = belowSrpOreoModel.modules;
            for (OreoDataModel data : arrayOfOreoDataModel) {
                mOreoProxy.syncCreateOreoView(data, belowSrpOreoCallback);
            }
        }
    }

    protected void addOreo2Container(View locatedView, OreoDataModel target, LinearLayout container) {
        locatedView.setTag(target);
        int index = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            Object tag = container.getChildAt(i).getTag();
            if ((!OreoDataModel.class.isInstance(tag)) || (((OreoDataModel) tag).position >= target.position)) {
                break;
            }
            index++;
        }
        container.addView(locatedView, index);
    }

    protected void applyLayoutParams(View view, int width) {
        LinearLayout.LayoutParams params = null;
        if (LinearLayout.LayoutParams.class.isInstance(view.getLayoutParams())) {
            params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = -1;
            params.height = -2;
            params.gravity = 1;
        } else {
            params = new LinearLayout.LayoutParams(-1, -2);
            params.gravity = 1;
        }
        if (width > 0) {
            params.height = (DeviceScreenUtil.getScreenWidth() * width / 320);
        }
        view.setLayoutParams(params);
    }

    protected void onSearchStart() {
        WeexQueryCache.getInstance().evictAll();
        try {
            for (Map.Entry<String, String> sta : h5StaRecordData.entrySet()) {
                model.getStaDataV2(true).getOtherParamList().remove(sta.getKey());
            }
            h5StaRecordData.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void updateViewsOnDataReceived() {
        hasReceivedData = true;
        HotData hotData = searchResultModel.getDataModel().hotData;
        if (hotData != null) {
            hideProgressDialog();
            if (presenter == null) {
                presenter = getSearchPresenter();
            }

            if ("1".equals(hotData.type) && !TextUtils.isEmpty(hotData.args)) {
                TMSearchStringUtils.kvsToMap(hotData.args, "&", "=", new TMSearchStringUtils.KvsToMapCallBack() {
                    @Override
                    public boolean callback(String key, String value) {
                        model.getStaDataV2(true).addOtherParam(key, value);
                        h5StaRecordData.put(key, value);
                        return true;
                    }
                });
            }

            if (presenter.renderHotData(hotData)) {
                setDrawerEnable(false);
                if ("0".equals(hotData.searchBar)) {
                    findViewById(R.id.search_header).setVisibility(View.GONE);
                }
                MagicButton.getInstance().hideMagicButton();
                return;
            }
        } else {
            if (presenter != null) {
                presenter.hideContainer();
            }
        }
        curPageIndex = searchResultModel.getCurPageIndex();
        if ((TMSearchType.itemSearch == searchType) && (curPageIndex <= 1)) {
            showPopLayer(searchResultModel.getDataModel().popLayerBean);

            updateMenuOnDataReceived();
            updateMinisiteOnDataReceived();
            updateListModeOnDataReceived();
            recycleAllOreoComponent();
            updateOreoComponent();
            updateCspuFilter();
            updateFilterOnDataReceived();

            if (mBubbleManager != null) {
                mBubbleManager.updateBubbleView();
            }

            updateModeButton();

            mIndependentSearchCounter++;

            if (!TextUtils.isEmpty(searchResultModel.getDataModel().extraBubbleImageUrl) &&
                    !TextUtils.isEmpty(searchResultModel.getDataModel().extraBubbleActionUrl)) {
                mBubbleManager.addBubble(searchResultModel.getDataModel().extraBubbleImageUrl,
                        searchResultModel.getDataModel().extraBubbleActionUrl);
            }
        }

        getActivityDelegate().monitorOnDataReadyFromServer();

        performanceTrackStatisticOnDataReceivedBegin();
        notifySearchRequestReturned(curPageIndex <= 1);
        if (mSearchWaterfallManager != null) {
            mSearchWaterfallManager.updateWaterFallListOnDataReceived();
        }

        hideProgressDialog();

        if (isChaoshi()) {
            updateShoppingCart();
        }

        performanceTrackStatisticOnDataReceivedFinish();

        if (!isMonitorPerfDone) {
            isMonitorPerfDone = true;
            getActivityDelegate().monitorOnPageFinish();
        }
    }

    private void updateModeButton() {
        String barIcon = searchResultModel.getDataModel().searchBarIcon;
        if ("pk".equals(barIcon)) {
            modeBtn.setVisibility(View.VISIBLE);
            int count = CompareManager.getInstance().getCompareItemCount();
            if (count == 0) {
                modeBtn.setFontText(null);
            } else {
                modeBtn.setFontText(count + "");
            }
            modeBtn.setIconText(R.string.tm_search_icon_pk);
            modeBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    UtParams utParams = UtParams.create();
                    utParams.putUt("icon_name", "pk");
                    SearchUserTrack.commitClickEvent("NavigateRightIcon", searchResultModel.getRn(), utParams);
                    if (mNavigatorAdapter != null) {
                        mNavigatorAdapter.toUri(TMSearchResultActivity.this, "tmall://page.tm/searchcontrast", 119);
                    }
                }
            });
        } else if (("cart".equals(barIcon)) || isChaoshi()) {
            modeBtn.setVisibility(View.VISIBLE);
            modeBtn.setFontText(null);
            modeBtn.setIconText(R.string.tm_search_shopping_cart_new);
            modeBtn.setOnClickListener(new CartClickListener(this));
        } else {
            modeBtn.setVisibility(View.GONE);
        }

        if (isChaoshi()) {
            mHeadCategoryBtn.setVisibility(View.VISIBLE);
            mCameraView.setVisibility(View.GONE);
        } else {
            mHeadCategoryBtn.setVisibility(View.GONE);
            mCameraView.setVisibility(View.VISIBLE);
        }

        if (mConfigAdapter != null) {
            mCameraView.setVisibility(mConfigAdapter.openCameraSearch() ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isChaoshi() {
        return SearchHelper.isChaoshiSearchType(searchResultModel.getSearchType());
    }

    void updateShoppingCartPrice(CartModel cart) {
        if ((cart != null) && (!TextUtils.isEmpty(cart.price))) {
            if (cart.postFree) {
                modeBtn.getTips().setBackgroundResource(R.drawable.tm_search_blue_corner_bg);
            } else {
                modeBtn.getTips().setBackgroundResource(R.drawable.tm_search_red_corner_bg);
            }
            if (cart.num == 0) {
                modeBtn.getTips().setVisibility(8);
            } else if (modeBtn.getTips().getVisibility() != 0) {
                modeBtn.getTips().setVisibility(0);
            }
            modeBtn.getTips().setText(getString(R.string.tm_search_price_unit) + cart.price);
        }
    }

    private void coudanExposureStat() {
        SearchUserTrack.commitEvent2201(getPageName(), "ChaoshiCouDanExposure", null);
    }

    void coudanClickStat(QueryCartPriceResponse response) {
        UtParams utParams = UtParams.create().putUt("url", response.coudanShow.url);
        SearchUserTrack.commitClickEvent("TMSChaoshiCoudanGoUrl", searchResultModel.getRn(), utParams);
    }

    public void showCoudan(final QueryCartPriceResponse response) {
        if (response.coudanShow != null) {
            this.coudanShowView.setVisibility(0);
            ((TextView) this.coudanShowView.findViewById(R.id.tm_search_chaoshi_coudan_txt)).setText(response.coudanShow.msg);
            this.coudanShowView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    TMSearchResultActivity.this.mJumpManager.openH5(response.coudanShow.url);
                    TMSearchResultActivity.this.coudanClickStat(response);
                }
            });
            this.coudanShowView.findViewById(R.id.tm_search_chaoshi_coudan_close).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    TMSearchResultActivity.this.coudanShowView.setVisibility(8);
                }
            });
            coudanExposureStat();
        } else {
            this.coudanShowView.setVisibility(8);
        }
    }

    public void updateShoppingCart() {
        if ((!isChaoshi()) ||
                (!AdapterFactoryLoader.getAdapter(LoginAdapter.class).isSessionValid())) {
            return;
        }
        if (this.searchResultModel != null) {
            QueryCartPriceParams params = new QueryCartPriceParams();
            SearchResultHolder data = this.searchResultModel.getDataModel();
            params.sellerId = data.tpId;
            JSONObject exParamJo = new JSONObject();
            try {
                exParamJo.put("divisionCode", data.userAreaCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.exParams = exParamJo.toString();
            this.searchResultModel.queryCartPrice(params, new DataCallBack() {
                public void onLoadDataStart() {
                }

                public void onSuccess(Object data) {
                    handleCartPrice((QueryCartPriceResponse) data);
                }

                public void onFailed(MtopResponse mtopResponse, int errorCode, String errorMsg) {
                    AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor", "-160", mtopResponse.getRetCode() + " " +
                            mtopResponse.getRetMsg());
                }

                public void handleCartPrice(QueryCartPriceResponse response) {
                    updateShoppingCartPrice(response.model);
                    showCoudan(response);
                }
            });
        }
    }

    private void updateCspuFilter() {
        LinearLayout fixedStaticContainer = ((LinearLayout) findViewById(R.id.tm_search_component_tabbar_below_static_container));
        if (this.searchResultModel.getDataModel().preFilterNodes != null) {
            fixedStaticContainer.setVisibility(0);

            this.controller = new CspuFilterController(this);
            this.controller.rn = this.searchResultModel.getRn();
            PreFilterVMModel viewModel = PreFilterVMModel.Create(this.searchResultModel.getDataModel());
            this.controller.setCSPUFilterData(viewModel);
            if ((viewModel.filterModuleList == null) || (viewModel.filterModuleList.size() == 0)) {
                fixedStaticContainer.setVisibility(8);
            } else {
                this.controller.setSPUFilterListener(new SPUFilterListener() {
                    public void submit(boolean postiveClick, String filterName, String bizScene, Map<String, Object> params) {
                        if ((params == null) || (params.size() == 0)) {
                            return;
                        }
                        try {
                            String value;
                            Object obj;
                            String str2;
                            if (postiveClick) {
                                for (Map.Entry<String, Object> p : params.entrySet()) {
                                    String key = p.getKey();
                                    obj = p.getValue();

                                    String tempOldValue = TMSearchResultActivity.this.searchResultModel.getRegulation().get(key);
                                    if (TextUtils.isEmpty(tempOldValue)) {
                                        value = CspuFilterUtils.objectToString(obj);
                                        TMSearchResultActivity.this.searchResultModel.getRegulation().put(key, value);
                                    } else {
                                        str2 = CspuFilterUtils.objectToString(CspuFilterUtils.addObjectIfIn(CspuFilterUtils.stringToObject(tempOldValue), obj));

                                        TMSearchResultActivity.this.searchResultModel.getRegulation().remove(key);
                                        TMSearchResultActivity.this.searchResultModel.getRegulation().put(key, str2);
                                    }
                                }
                            } else {
                                for (Map.Entry<String, Object> p : params.entrySet()) {
                                    String key = p.getKey();
                                    obj = p.getValue();

                                    String tempOldValue = TMSearchResultActivity.this.searchResultModel.getRegulation().get(key);
                                    if (!TextUtils.isEmpty(tempOldValue)) {
                                        if (("start_price".equals(key)) || ("end_price".equals(key))) {
                                            TMSearchResultActivity.this.searchResultModel.getRegulation().remove(key);
                                        } else {
                                            value = CspuFilterUtils.objectToString(CspuFilterUtils.removeObjectIfIn(CspuFilterUtils.stringToObject(tempOldValue), obj));
                                            if (TextUtils.isEmpty(value)) {
                                                TMSearchResultActivity.this.searchResultModel.getRegulation().remove(key);
                                            } else {
                                                TMSearchResultActivity.this.searchResultModel.getRegulation().remove(key);
                                                TMSearchResultActivity.this.searchResultModel.getRegulation().put(key, value);
                                            }
                                        }
                                    }
                                }
                            }

                            UtParams utParams = new UtParams();
                            StringBuilder propValue = new StringBuilder();
                            propValue.append(filterName + "=");
                            for (Map.Entry<String, Object> p : params.entrySet()) {
                                propValue.append(CspuFilterUtils.objectToString(p.getValue()));
                            }
                            if (params.size() > 0) {
                                utParams.put("click_id", propValue.toString());
                            }
                            if (postiveClick) {
                                utParams.put("pos", Integer.valueOf(1));
                                SearchUserTrack.commitClickEvent("PreFilterOK", TMSearchResultActivity.this.searchResultModel.getRn(), utParams);
                            } else {
                                utParams.put("pos", Integer.valueOf(0));
                                SearchUserTrack.commitClickEvent("PreFilterCancel", TMSearchResultActivity.this.searchResultModel.getRn(), utParams);
                            }
                            if (TMSearchResultActivity.this.searchResultModel != null) {
                                TMSearchResultActivity.this.searchResultModel.updateSpos("preFilter");
                                StringBuilder preAppvalue = new StringBuilder();

                                for (Map.Entry<String, Object> p : params.entrySet()) {
                                    preAppvalue.append(CspuFilterUtils.objectToString(p.getValue()));
                                }
                                if (! TextUtils.isEmpty(preAppvalue.toString())) {
                                    TMSearchResultActivity.this.searchResultModel.updateAppSpos("preFilter=" + preAppvalue.toString());
                                }
                            }
                            TMSearchResultActivity.this.doSearch();
                            TMSearchResultActivity.this.updateViewsWhenSearching();
                        } catch (Throwable e) {
                            // ignore
                        }
                    }
                });

                View view = this.controller.createCspuFilterBarView();
                if (this.mSearchWaterfallManager != null) {
                    this.mSearchWaterfallManager.setBlewHead(view, ScreenUtil.dip2px(52.0F));
                }
                fixedStaticContainer.removeAllViews();
                fixedStaticContainer.addView(view);
            }
        } else {
            fixedStaticContainer.setVisibility(8);
            if (this.mSearchWaterfallManager != null) {
                this.mSearchWaterfallManager.setBlewHead(null, 0);
            }
        }
    }

    private void updateMenuOnDataReceived() {
        isNeedReset = true;
        needUpdateListStyle = true;
        TabGroupBean[] tabs = searchResultModel.getDataModel().activeTabs;
        if (menuBarController != null) {
            menuBarController.update(tabs, searchResultModel.needReplacePriceRangeCache());
            checkSelected();
            menuBarController.show();
        }
    }

    SearchMode getSearchModeFromSearchModel() {
        return searchResultModel.getSearchMode();
    }

    private void checkSelected() {
        menuBarController.resolve(getSearchModeFromSearchModel());
    }

    private void notifySearchRequestReturned(boolean isFirstPage) {
          if (isFirstPage) {
              dispatchNoLessResult();
              mBubbleManager.setExtractParam(searchResultModel.getKeyword(), searchResultModel.getRn());
          }
    }
    private void showPopLayerByKey(String popLayerKey){
        try {
            if(TextUtils.isEmpty(popLayerKey)){
                return;
            }
            if(popLayerKey.contains(" ")){
                return;
            }else{
                Intent intent = new Intent("com.alibaba.poplayer.PopLayer.action.POP");
                String zeroEvenStr = "poplayer://search";
                intent.putExtra("event", zeroEvenStr);
                String zeroParamStr = String.format("keyword=%s&from=poplayer", new Object[]{popLayerKey});
                intent.putExtra("param", zeroParamStr);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
            ChunkedLog.error("search popLayer show crash by keyword", e.getMessage());
        }
    }

    private void showPopLayer(PopLayerBean popLayerBean) {
        if (popLayerBean != null && !TextUtils.isEmpty(popLayerBean.url)) {
            String popLayerKey = popLayerBean.url;
            if ("poplayer".equals(popLayerBean.type)) {
                showPopLayerByUrl(popLayerKey);
            } else if ("piece".equals(popLayerBean.type)) {
                SmartPiece.open(popLayerKey, this);
            }
        }
    }

    private void showPopLayerByUrl(String popLayerUrl){
        try {
            Intent intent = new Intent("com.alibaba.poplayer.PopLayer.action.POP");
            intent.putExtra("event", popLayerUrl);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }catch (Exception e){
            e.printStackTrace();
            ChunkedLog.error("search popLayer show crash by url",e.getMessage());
        }
    }

    private void updateViewsWhenStartNewSearch() {
        rewritedKeywordPair = null;
        disableCustomHint = true;
        tagManager.setInputHint(getHintText());
        updateViewsWhenSearching(false);
    }

    private void searchWithNewRegulationStatistic(boolean isFromInputPage) {
        HashMap<String,Object> btn = new HashMap<>();
        btn.put("combo","searchbuttom");
        if (searchType == TMSearchType.itemSearch) {
            TMStaUtil.commitCtrlEvent("SecondSearchItem", btn);
            UTOriginalCustomHitBuilder trackerBuilder = new UTOriginalCustomHitBuilder("UT", 4005, "item", searchResultModel.getKeyword(), null, null);
            UTAnalytics.getInstance().getDefaultTracker().send(trackerBuilder.build());
        } else if (searchType == TMSearchType.shopSearch) {
            TMStaUtil.commitCtrlEvent("TextField-SecondSearchShop", btn);
            UTOriginalCustomHitBuilder trackerBuilder = new UTOriginalCustomHitBuilder("UT", 4005, "shop", searchResultModel.getKeyword(), null, null);
            UTAnalytics.getInstance().getDefaultTracker().send(trackerBuilder.build());
        }

        TMStaRecord record = model.getStaDataV2(true);
        String defaultValue = "默认";
        record.setParam(defaultValue, 0);

        TMStaRecord listRecord = model.getStaDataV2(true);
        if (listRecord.hasListType()) {
            listRecord.setListType("搜索宝贝");
            if (isFromInputPage) {
                listRecord.setParam("底纹", 0);
            }
        }

        record.setParam(searchResultModel.getKeyword(), 1);

        if (isFromInputPage) {
            TMStaUtil.commitPageEvent(getPageName(), record);
        }
    }

    public void onSearchSuccess() {
        if ((isDestroy()) || (isFinishing())) {
            return;
        }
        updateViewsOnDataReceived();
    }

    public void onSearchError(String retCode, String msg) {
        if (presenter != null) {
            presenter.hideContainer();
        }
        performanceTrackStatisticOnDataReceivedBegin();
        hideProgressDialog();
        if (curPageIndex == 1) {
            recycleAllOreoComponent();
        }
        if ((curPageIndex >= 1) && (searchResultModel.getTotalPageNum() > 0)) {
            if (!TextUtils.isEmpty(msg)) {
                ToastBuilder.makeText(this, msg, Toast.LENGTH_LONG).show();
            }

            if ((mSearchWaterfallManager != null) &&
                    (mSearchWaterfallManager.getGoodSearchWaterfall() != null)) {
                mSearchWaterfallManager.showWaterfall();
                mSearchWaterfallManager.getGoodSearchWaterfall().loadMoreOnFail();
            }
        } else {
            recycleAllOreoComponent();
            prepareShowEmptyView();
            addDefaultNoResultTip(retCode, msg);
        }
        performanceTrackStatisticOnDataReceivedFinish();
    }

    public void onLoadFinish() {
        hideProgressDialog();
        if (mSearchWaterfallManager != null) {
            mSearchWaterfallManager.onLoadFinish();
        }
    }

    HashSet<FunnySearchItem> funnySearchSet = new HashSet<>();

    ITMUIEventListener adapterListener = new ITMUIEventListener() {
        public TriggerResult onTrigger(int eventId, Object eventData) {
            TriggerResult triggerResult = null;
            switch (eventId) {
                case 2100:
                    if (MatchKeyword.class.isInstance(eventData)) {
                        HashMap map = new HashMap();
                        map.put("q", ((MatchKeyword) eventData).keyword);
                        map.put("sposKey", "supercollocation");
                        map.put("sposValue", ((MatchKeyword) eventData).keyword);
                        TMSearchResultActivity.this.resetParamAndSearch(map);
                        SearchUserTrack.commitClickEvent("SuperCollocation", ((MatchKeyword) eventData).rn, UtParams.create().putUt("name", ((MatchKeyword) eventData).keyword));
                    }
                    break;
                case 2101:
                    mSearchWaterfallManager.showDapeiView();
                    break;
                case 2102:
                    mSearchWaterfallManager.hideDapeiDividingLine();
                    mSearchWaterfallManager.hidePreDapeiView();
                    break;
                case 2103:
                    mSearchWaterfallManager.resetAddCartData();
                    break;
                case 2104:
                    if (eventData instanceof SearchItemDO) {
                        mSearchResultActivityDelegate.showDetailInfo((SearchItemDO)eventData, searchResultModel.getDataModel().showSrpDetail, mJumpManager);
                    }
                    break;
                case 2105:
                    mJumpManager.openH5(eventData);
                    break;
                case 2106:
                    mJumpManager.openH5(eventData);
                    break;
                case 2107:
                    if (eventData instanceof SearchItemDO) {
                        SearchItemDO _data = (SearchItemDO) eventData;
                        SearchUserTrack.commitClickEvent("MiaoMiaoItemCompareClick", searchResultModel.getRn(), UtParams.create().putUt("item_id",
                                _data.itemId).putUt("q", searchResultModel.getKeyword()));
                        boolean flag = CompareManager.getInstance().addCompareItemAndToast(TMSearchResultActivity.this.getBaseContext(), _data);
                        triggerResult = new TriggerResult(flag);
                    }
                    break;
                case 3102:
                    if (eventData instanceof FunnySearchItem) {
                        if (!funnySearchSet.contains(eventData)) {
                            funnySearchSet.add((FunnySearchItem) eventData);
                            prevRn = searchResultModel.getRn();
                        }
                    }
                    break;
                case 3100:
                    if (eventData instanceof FunnySearchItemInfoBean) {
                        FunnySearchItemInfoBean _data = (FunnySearchItemInfoBean) eventData;
                        NavUtils.gotoDetailFromFunny(TMSearchResultActivity.this, String.valueOf(_data.itemId), _data.img, searchResultModel.getRn(), null);
                        SearchUserTrack.commitClickEvent("FunnySearchItemClick", searchResultModel.getRn(), null);
                    } else if (eventData instanceof ClickTrackInfo) {
                        ClickTrackInfo data = (ClickTrackInfo) eventData;
                        if (data.tag instanceof FunnySearchItemInfoBean) {
                            FunnySearchItemInfoBean tag = (FunnySearchItemInfoBean) ((ClickTrackInfo) eventData).tag;
                            NavUtils.gotoDetailFromFunny(TMSearchResultActivity.this, String.valueOf(tag.itemId), tag.img, searchResultModel.getRn(), data);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("item_id", String.valueOf(tag.itemId));
                            map.put("card_id", data.cardId);
                            map.put("card_pos", data.cardPos);
                            map.put("item_pos", data.itemPos);
                            map.put("card_type", data.cardType);
                            map.put("card_tag", data.actTag);
                            if ("6".equals(data.cardType)) {
                                map.put("ugc", "askEveryOne");
                            } else if ("7".equals(data.cardType)) {
                                map.put("ugc", "userComment");
                            } else if ("8".equals(data.cardType)) {
                                map.put("ugc", "goodgoods");
                            }
                            SearchUserTrack.commitClickEvent("FunnySearchItemClick", searchResultModel.getRn(), map);
                        }
                    }
                    break;
                case 3101:
                    if (eventData instanceof String) {
                        if (mNavigatorAdapter != null) {
                            mNavigatorAdapter.toUri(TMSearchResultActivity.this, (String) eventData);
                        }
                        SearchUserTrack.commitClickEvent("FunnySearchClickMore", searchResultModel.getRn(), null);
                    } else if (eventData instanceof ClickTrackInfo) {
                        ClickTrackInfo data = (ClickTrackInfo) eventData;
                        if (data.tag instanceof String) {
                            TMStaRecord pageRecord = new TMStaRecord();
                            pageRecord.addOtherParam("list_type", "search");
                            pageRecord.addOtherParam("rn", searchResultModel.getRn());
                            pageRecord.addOtherParam("card_id", data.cardId);
                            pageRecord.addOtherParam("card_type", data.cardType);
                            pageRecord.addOtherParam("card_pos", data.cardPos);
                            pageRecord.addOtherParam("card_tag", data.actTag);

                            if ("6".equals(data.cardType)) {
                                pageRecord.addOtherParam("ugc", "askEveryOne");
                            } else if ("7".equals(data.cardType)) {
                                pageRecord.addOtherParam("ugc", "userComment");
                            } else if ("8".equals(data.cardType)) {
                                pageRecord.addOtherParam("ugc", "goodgoods");
                            }

                            if (mNavigatorAdapter != null) {
                                mNavigatorAdapter.toUri(TMSearchResultActivity.this, (String) data.tag, pageRecord);
                            }
                            HashMap<String, Object> pageArgs = new HashMap<>();
                            pageArgs.put("card_id", data.cardId);
                            pageArgs.put("card_type", data.cardType);
                            pageArgs.put("card_tag", data.actTag);
                            pageArgs.put("card_pos", data.cardPos);
                            if (!TextUtils.isEmpty(data.itemPos)) {
                                pageArgs.put("item_pos", data.itemPos);
                            }
                            if ("6".equals(data.cardType)) {
                                pageArgs.put("ugc", "askEveryOne");
                            } else if ("7".equals(data.cardType)) {
                                pageArgs.put("ugc", "userComment");
                            } else if ("8".equals(data.cardType)) {
                                pageArgs.put("ugc", "goodgoods");
                            }
                            SearchUserTrack.commitClickEvent("FunnySearchClickMore", searchResultModel.getRn(), pageArgs);
                        }
                    }
                    break;
                case 4105:
                    if (mSearchWaterfallManager != null && eventData != null && eventData instanceof SearchItemDO) {
                        mSearchWaterfallManager.runTensorModel((SearchItemDO)eventData);
                    }
                    break;
                case 4101:
                    if (eventData instanceof Discount) {
                        Discount discount = (Discount) eventData;

                        searchResultModel.resetParams();
                        searchResultModel.updateKeyword("");
                        if (tagManager != null) {
                            tagManager.clearAllTagDo();
                            tagManager.updateInputTagViews();
                        }
                        searchResultModel.setCouponId(discount.couponId);
                        searchResultModel.setCouponGroupId(discount.couponGroupId);
                        searchResultModel.setCouponFrom("tm_search_select_more");
                        searchResultModel.setCouponStartFee(discount.startFee);

                        updateViewsWhenSearching();
                        doSearch();
                    }
                    break;
                case 4102:
                    showLoadingCat();
                    break;
                case 4103:
                    dismissInsideLoading();
                    break;
                case 4104:
                    mSearchWaterfallManager.resetSearchWaterfall();
                    break;
                case 4106:
                    closeAllOpenedView();
                    break;
                case 4107:
                    if (eventData instanceof Integer) {
                        mBubbleManager.scrollBubbleAnimator(mSearchWaterfallManager.getSearchWaterfallDistToTop(), (Integer) eventData);
                    }
                    break;
                case 4108:
                   updateViewsWhenSearching();
                   break;
                case 4109:
                    mSearchWaterfallManager.addCartFlyAction();
                    break;
                case 14102:
                    if (eventData instanceof Discount) {
                        Discount discount = (Discount) eventData;

                        if (!TextUtils.isEmpty(discount.couponId)) {
                            searchResultModel.setCouponId(discount.couponId);
                        }
                        if (!TextUtils.isEmpty(discount.couponGroupId)) {
                            searchResultModel.setCouponGroupId(discount.couponGroupId);
                        }
                        if (!TextUtils.isEmpty(discount.startFee)) {
                            searchResultModel.setCouponStartFee(discount.startFee);
                        }

                        updateViewsWhenSearching();
                        doSearch();
                    }
                    break;

                case 101:
                    if ((eventData != null) && (Converge.class.isInstance(eventData))) {
                        SearchItemDO tmpItem = new SearchItemDO();
                        Converge _data = (Converge) eventData;
                        tmpItem.itemId = _data.itemId;
                        tmpItem.price = _data.price;
                        tmpItem.rn = _data.rn;
                        NavUtils.gotoDetailFromChaoshiConvegerItem(TMSearchResultActivity.this, tmpItem, null, searchResultModel.getKeyword(),
                                searchResultModel.getCategoryId(), false, TMStaUtil.createSpmUrl("7757886", "item", 0), _data.rn);
                    } else if ((eventData != null) && (SearchItemDO.class.isInstance(eventData))) {
                        mJumpManager.gotoDetail((SearchItemDO) eventData, taokeUnid);
                    } else if (ModuleItem.class.isInstance(eventData)) {
                        ModuleItem data = (ModuleItem) eventData;
                        SearchNavigationManager.gotoDetail(TMSearchResultActivity.this,
                                data, null, searchResultModel.getKeyword(), searchResultModel.getCategoryId(), false, getCurrTab().getListMode().mode,
                                TMStaUtil.createSpmUrl("7771942", "item", data.position), searchResultModel.getRn());
                    }
                    break;
                case 104:
                    mJumpManager.gotoShopActivity((ShopInfoDO)eventData, searchResultModel.getRn());
                    break;

                case 105:
                    //search shop tabs
                    ShopItemView.ShopItemTag shopinfo = (ShopItemView.ShopItemTag) eventData;
                    if ((shopinfo != null) && (shopinfo.shop != null) && (shopinfo.item != null) && (mJumpManager != null)) {
                        mJumpManager.gotoDetailFromShopSearch(shopinfo.shop, shopinfo.item, taokeUnid);
                    }
                    break;

                case 112:
                    mJumpManager.gotoLogin(REQUEST_CODE_MESSAGE_LOGIN);
                    break;

                case 113:
                    if ((eventData != null) && (ShopInfoDO.class.isInstance(eventData))) {
                        ShopInfoDO _data = (ShopInfoDO) eventData;
                        if (mNavigatorAdapter != null) {
                            mNavigatorAdapter.toUri(TMSearchResultActivity.this, _data.similarShop);
                        }
                    }
                    break;

                case 114:
                    if ((eventData != null) && (ShopInfoDO.class.isInstance(eventData))) {
                        ShopInfoDO _data = (ShopInfoDO) eventData;
                        if ((_data.shopIntroductionBean != null) && (!TextUtils.isEmpty(_data.shopIntroductionBean.introductionUrl))) {
                            KnowAboutShopDialog dialog = new KnowAboutShopDialog(TMSearchResultActivity.this, _data);
                            dialog.setEventListener(this);
                            dialog.show();
                        }
                    }
                    break;
                case 110:
                    final Map m = (Map) eventData;
                    SkuInfo skuInfo = (SkuInfo) m.get("skuInfo");
                    SearchItemDO searchItemDO = (SearchItemDO) m.get("itemData");
                    mJumpManager.gotoDetail(searchItemDO, skuInfo, taokeUnid);
                    break;

                case 115:
                    if ((eventData != null) && (ShopInfoDO.class.isInstance(eventData))) {
                        ShopInfoDO _data = (ShopInfoDO) eventData;
                        if (mNavigatorAdapter != null) {
                            mNavigatorAdapter.gotoSearchInShop(TMSearchResultActivity.this, _data.uid, _data.query);
                        }
                    }
                    break;

                case 1104:
                    if ((eventData != null) && (SearchItemDO.class.isInstance(eventData))) {
                        String topListUrl = ((SearchItemDO) eventData).topListUrl;
                        if (!TextUtils.isEmpty(topListUrl)) {
                            String spm = "a1z60";
                            if(mBizConfigAdapter != null) {
                                spm = mBizConfigAdapter.getSpmA();
                            }
                            topListUrl = UrlParamUtils.addQueryParameterToUrl(topListUrl, "spm-url", spm + ".7754815.toplist.0");

                            if (mNavigatorAdapter != null) {
                                mNavigatorAdapter.toUri(TMSearchResultActivity.this, topListUrl);
                            }
                            SearchUserTrack.commitClickEvent("SrpFindSimilar", searchResultModel.getRn(), null);
                        }
                    }
                    break;

                case 1102:
                    View all = (View) eventData;
                    reStoreView.add(all);
                    break;
                case 1103:
                    View all2 = (View) eventData;
                    reStoreView.remove(all2);
                    break;
                case 1106: {
                    View view = (View) eventData;
                    reStoreView.add(view);
                    break;
                }
                case 1107: {
                    View view = (View) eventData;
                    reStoreView.remove(view);
                    break;
                }
                case 1109:
                    mJumpManager.goToCspuItem((SearchItemDO) eventData, searchResultModel.getKeyword(), searchResultModel.getRn());
                    break;
                case 106:
                    TMNaviHotInfo info = (TMNaviHotInfo) eventData;
                    TMSearchInputTagDO tagDo = new TMSearchInputTagDO();
                    tagDo.setShow(info.name);
                    String spos = "";

                    String clickId = "";
                    switch (info.type) {
                        case 0: {
                            tagDo.setCategory(info.id);
                            searchResultModel.updateCategory(info.id);
                            clickId = info.id;
                            break;
                        }
                        case 1: {
                            tagDo.setBrand(info.id);
                            searchResultModel.updateBrand(info.id);
                            clickId = "20000:" + info.id;
                            break;
                        }
                        case 2: {
                            tagDo.setProperty(info.id);
                            searchResultModel.addProp(info.id);
                            clickId = info.id;
                            break;
                        }
                        default: {
                            return triggerResult;
                        }
                    }

                    model.getStaDataV2(true).addOtherParam("hot_navigation", true);

                    String positionFlag = "hotnav";
                    searchResultModel.updateSpos(positionFlag);

                    spos = String.format(Locale.CHINA, "%d_%s", info.index, clickId);
                    tagDo.setSpos(positionFlag, spos);

                    searchResultModel.getAppSpos().addTrace(positionFlag, spos);
                    doSearch();

                    SearchUserTrack.commitClickEvent("NavHot", info.rn, UtParams.create().putUt("type", info.type).putUt("click_id", clickId));

                    tagManager.addTagDo(tagDo);
                    updateViewsWhenSearching();

                    break;
            }
            return triggerResult;
        }
    };

    private ITMUIEventListener componentListener = new ITMUIEventListener() {
        public TriggerResult onTrigger(int messageId, Object msg) {
            if (messageId < TMSearchCmMessage.values().length) {
                switch (TMSearchCmMessage.values()[messageId]) {
                    case CM_MSG_CATEGORY_FILTER: {
                        if (CatItemBean.class.isInstance(msg)) {
                            CatItemBean bean = (CatItemBean) msg;
                            if (bean.catId <= 0L) {
                                searchResultModel.updateCategory(null);
                            } else {
                                searchResultModel.updateCategory("" + bean.catId);
                            }
                            doSearch();
                            updateViewsWhenSearching();
                        }
                        break;
                    }
                    case CM_MSG_MESSAGE_COMPONET_COUDAN_SELECTED: {
                        CoudanSelectMoreWindow window = new CoudanSelectMoreWindow(TMSearchResultActivity.this, adapterListener);
                        window.onCreate();
                        window.setData((List) msg);
                        break;
                    }
                    case CM_MSG_PERSONAL_SETTING_COMPONENT: {
                        if (PromotionModel.class.isInstance(msg)) {
                            if (!AdapterFactoryLoader.getAdapter(LoginAdapter.class).isSessionValid()) {
                                mJumpManager.gotoLogin(REQUEST_CODE_TO_LOGIN_FOR_PERSONAL_SETTING);
                            } else {
                                PromotionModel promotionModel = (PromotionModel) msg;
                                switch (promotionModel.msgId) {
                                    case 1:
                                        if (!TextUtils.isEmpty(promotionModel.url)) {
                                            SearchUserTrack.commitClickEventWithBiz("PersonalSetting", promotionModel.combo, searchResultModel.getRn(), UtParams.create().putUt("pos", "left_" + promotionModel.status));
                                            if (mNavigatorAdapter != null) {
                                                mNavigatorAdapter.toUri(TMSearchResultActivity.this, promotionModel.url, REQUEST_CODE_PERSONAL_SETTING_H5);
                                            }
                                        }
                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(promotionModel.switchname)) {
                                            SearchUserTrack.commitClickEventWithBiz("PersonalSetting", promotionModel.combo, searchResultModel.getRn(), UtParams.create().putUt("pos", "right_off"));
                                            searchResultModel.updateExtendKeyValue(promotionModel.switchname, "off");
                                            doSearch();
                                            updateViewsWhenSearching();
                                        }
                                        break;
                                    case 3:
                                        if (!TextUtils.isEmpty(promotionModel.switchname)) {
                                            SearchUserTrack.commitClickEventWithBiz("PersonalSetting", promotionModel.combo, searchResultModel.getRn(), UtParams.create().putUt("pos", "right_on"));
                                            searchResultModel.updateExtendKeyValue(promotionModel.switchname, "on");
                                            doSearch();
                                            updateViewsWhenSearching();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        break;
                    }
                    case CM_MSG_TEXT_BUTTON_COMPONENT: {
                        if (TextButtonBean.class.isInstance(msg)) {
                            TextButtonBean tempTextButton = (TextButtonBean) msg;

                            SearchUserTrack.commitClickEventWithBiz("TextButton", tempTextButton.combo, searchResultModel.getRn(), UtParams.create().putUt("click_id", tempTextButton.type));
                            Uri uri = Uri.parse(tempTextButton.url != null ? tempTextButton.url : "");
                            if (isUriToWangxin(uri)) {
                                String sellerName = uri.getQueryParameter("sellerName");
                                if (!TextUtils.isEmpty(sellerName)) {
                                    String spm = TMStaUtil.createSpmUrl(SearchHelper.getPageSpmB(searchResultModel.getSearchType()), "wangxin", 0);
                                    mJumpManager.gotoWangXin(sellerName, spm);
                                }
                            } else if (mNavigatorAdapter != null) {
                                mNavigatorAdapter.toUri(TMSearchResultActivity.this, tempTextButton.url);
                            }
                        }
                        break;
                    }
                    case CM_MSG_WEAPP_OPEN_URL_ACTION: {
                        if (SearchEvent.class.isInstance(msg)) {
                            SearchEvent event = (SearchEvent) msg;
                            if (SearchUrlRouter.isSearchInnerPage(event.url)) {
                                TMBaseIntent intent = SearchUrlRouter.createIntent(TMSearchResultActivity.this, event.url);
                                if (intent != null) {
                                    intent.putExtra("cm_landing_page_bean", searchResultModel.getCmLandingPageModule());
                                    intent.setStaData(event.staRecord);
                                    startActivity(intent);
                                }
                            } else if (!TextUtils.isEmpty(event.url)) {
                                String url = event.url.replace("link:url=", "");
                                if (mNavigatorAdapter != null) {
                                    mNavigatorAdapter.toUri(TMSearchResultActivity.this, url);
                                }
                            }
                        }
                        break;
                    }
                    case CM_MSG_WEAPP_MODIFY_PARAM_AND_SEARCH: {
                        if (SearchEvent.class.isInstance(msg)) {
                            SearchEvent event = (SearchEvent) msg;
                            if (!TextUtils.isEmpty(event.url)) {
                                String[] urlArray = event.url.split("://");
                                if (urlArray.length == 2) {
                                    if ("searchClear".equals(urlArray[0])) {
                                        if (!TextUtils.isEmpty(urlArray[1])) {
                                            Map<String, String> dataToClear = new HashMap<>();
                                            String[] params = urlArray[1].split("&");
                                            for (String param : params) {
                                                String[] pair = param.split("=");
                                                if (pair.length == 2) {
                                                    dataToClear.put(pair[0], pair[1]);
                                                }
                                            }
                                            resetParamAndSearch(dataToClear);
                                        }
                                    } else if ("searchModify".equals(urlArray[0])) {
                                        if (!TextUtils.isEmpty(urlArray[1])) {
                                            Map<String, String> dataToModify = new HashMap<>();
                                            for (String param : urlArray[1].split("&")) {
                                                int equalSignPos = param.indexOf("=");
                                                if (equalSignPos > 0) {
                                                    dataToModify.put(param.substring(0, equalSignPos), param.substring(equalSignPos+1));
                                                }
                                            }
                                            modifyParamAndSearch(dataToModify);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case CM_MSG_NO_OR_LESS_RESULT_COMPONENT:
                        if (NoOrLessResultComponent.EventParam.class.isInstance(msg)) {
                            NoOrLessResultComponent.EventParam param = (NoOrLessResultComponent.EventParam) msg;
                            if (param.msgId == 1) {
                                searchResultModel.updateKeyword(param.keyword);
                                searchResultModel.updateSpos(param.spos);
                                tagManager.updateTagByString(param.keyword, "noresult", param.keyword);
                                searchResultModel.getAppSpos().clear();
                                searchResultModel.getAppSpos().addTrace("noresult", param.keyword);
                                doSearch();
                                updateViewsWhenSearching();
                            } else if (param.msgId == 2) {
                                if ((!TextUtils.isEmpty(searchResultModel.getKeyword())) && (!TextUtils.isEmpty(param.keyword))) {
                                    rewritedKeywordPair = (searchResultModel.getKeyword() + '\001' + param.keyword);
                                }
                                searchResultModel.updateKeyword(param.keyword);
                            }
                        }
                        break;

                    case CM_MSG_GLOBAL_NAVIGATION:
                        if ((msg instanceof String) && (!TextUtils.isEmpty((String) msg)) && (mNavigatorAdapter != null)) {
                            mNavigatorAdapter.toUri(TMSearchResultActivity.this, (String) msg);
                            return null;
                        }
                        break;
                }
            }
            return null;
        }
    };

    public void closeAllOpenedView() {
        if (reStoreView != null) {
            for (View tmp : reStoreView) {
                tmp.performClick();
                tmp.performLongClick();
            }
        }
    }

    protected boolean handleMessageDelegate(int msgId, Object msgData) {
        return false;
    }

    public void coudanSelectedFromWV(Discount coudan) {
        if (adapterListener != null) {
            adapterListener.onTrigger(14102, coudan);
        }
    }

    boolean isUriToWangxin(Uri uri) {
        return (uri != null) && ("tmall".equals(uri.getScheme())) && ("page.tm".equals(uri.getHost())) &&
                ("/wxsession".equals(uri.getPath()));
    }

    void resetParamAndSearch(Map<String, String> data) {
        searchResultModel.replaceSearchParam(data);
        if ((getCurrTab() != null) && (getCurrTab().getSearchMode() == 1)) {
            searchResultModel.changeToSearchItem();
            mSearchWaterfallManager.registerAdapter(getCurrTab().getListMode().mode);
        }

        tagManager.clearAllTagDo();

        String keyword = searchResultModel.getKeyword();
        String catName = data.get("catName");
        String brandName = data.get("brandName");
        String propName = data.get("propName");
        String cat = data.get("cat");
        String brand = data.get("brand");
        String prop = data.get("prop");
        String positionFlag = data.get("sposKey");
        String positionValue = data.get("sposValue");

        String showName = null;
        if (!TextUtils.isEmpty(keyword)) {
            showName = keyword;
        } else if (!TextUtils.isEmpty(brandName)) {
            showName = brandName;
        } else if (!TextUtils.isEmpty(catName)) {
            showName = catName;
        } else if (!TextUtils.isEmpty(propName)) {
            showName = propName;
        }

        if (!TextUtils.isEmpty(showName)) {
            TMSearchInputTagDO tmSearchInputTagDO = TMSearchInputTagDO.create().setShow(showName).
                    setKeyword(keyword).setBrand(brand).setCategory(cat).setProperty(prop).
                    setSpos(positionFlag, positionValue);
            searchResultModel.getAppSpos().addTrace(positionFlag, positionValue);
            tagManager.addTagDo(tmSearchInputTagDO);
        } else {
            tagManager.updateInputTagViews();
        }

        doSearch();

        updateViewsWhenStartNewSearch();
        searchWithNewRegulationStatistic(false);
    }

    void modifyParamAndSearch(Map<String, String> data) {
        searchResultModel.modifySearchParam(data);

        String positionFlag = data.get("sposKey");
        String positionValue = data.get("sposValue");
        searchResultModel.getAppSpos().addTrace(positionFlag, positionValue);

        doSearch();
        String catName = data.get("catName");
        String cat = data.get("cat");
        TMSearchInputTagDO tmSearchInputTagDO;
        if (!TextUtils.isEmpty(catName) && !TextUtils.isEmpty(cat)) {
            tmSearchInputTagDO = TMSearchInputTagDO.create().setShow(catName).setCategory(cat).
                    setSpos(positionFlag, positionValue);
            tagManager.addTagDo(tmSearchInputTagDO);
        }
        String brandName = data.get("brandName");
        String brand = data.get("brand");
        if (!TextUtils.isEmpty(brandName) && !TextUtils.isEmpty(brand)) {
            tmSearchInputTagDO = TMSearchInputTagDO.create().setShow(brandName).setBrand(brand).
                    setSpos(positionFlag, positionValue);
            tagManager.addTagDo(tmSearchInputTagDO);
        }
        String propName = data.get("propName");
        String prop = data.get("prop");
        if (!TextUtils.isEmpty(propName) && !TextUtils.isEmpty(prop)) {
            tmSearchInputTagDO = TMSearchInputTagDO.create().setShow(propName).setProperty(prop).
                    setSpos(positionFlag, positionValue);
            tagManager.addTagDo(tmSearchInputTagDO);
        }

        updateViewsWhenSearching(false);
    }

    public void finish() {
        super.finish();
        DateUtils2.resetLastParam();
        if ((!hasReceivedData) && (noRegulation)) {
            overridePendingTransition(0, 0);
        }
    }

    private void addDefaultNoResultTip(String retCode, final String msg) {
        if (SearchColorUtils.isValid()) {
            emptyView.removeAllViews();
            View topView = LayoutInflater.from(TMSearchResultActivity.this).inflate(R.layout.tm_search_11_no_result_layout, null);
            final TMImageView drawView = (TMImageView) topView.findViewById(R.id.tm_search_no_result_draw_view);
            drawView.setImageUrl("https://gw.alicdn.com/tfs/TB1uTzdcjuhSKJjSspjXXci8VXa-300-300.png");
            if (!TextUtils.isEmpty(msg)) {
                TextView msgView = (TextView) topView.findViewById(R.id.tm_search_no_result_msg_view);
                msgView.setText(msg);
            }
            emptyView.addView(topView);
        } else {
            OreoDataModel data = new OreoDataModel();
            data.moduleName = "native_TMCNoOrLessResultComponent";
            data.data = new com.alibaba.fastjson.JSONObject();
            data.data.put("newText", msg);
            data.data.put("newTextType", Integer.valueOf(0));
            mOreoProxy.syncCreateOreoView(data, new XOreoCallback() {
                public void onSuccess(View view, OreoDataModel model, Map data) {
                    emptyView.addView(view);
                }

                public void onException(String s, Exception e, Map map) {
                }
            });
        }
    }

    private void initLoadingView() {
        insideLoadingView = ((FrameLayout) findViewById(R.id.tm_search_inside_loading));
        insideloadingCat = ((ImageView) findViewById(R.id.tm_search_loading_cat));
        if ((mBizConfigAdapter != null) && (mBizConfigAdapter.resultPageLoadingRes() != 0)) {
            insideloadingCat.setImageResource(mBizConfigAdapter.resultPageLoadingRes());
        }

        insideLoadingView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void showInsideLoading(boolean hideList) {
        if (hideList) {
            mSearchWaterfallManager.hideWaterfall();
            recycleAllOreoComponent();
        }
        emptyView.setVisibility(View.GONE);

        mSearchWaterfallManager.resetHead();
        mBubbleManager.scrollBubbleAnimator(0, 0);
        insideLoadingView.setVisibility(0);
        showLoadingCat();
    }

    void showLoadingCat() {
        if (insideLoadingView == null) {
            initLoadingView();
        }
        insideLoadingView.setVisibility(0);
        if ((insideloadingCat.getDrawable() instanceof AnimationDrawable)) {
            ((AnimationDrawable) insideloadingCat.getDrawable()).start();
        }
    }

    void dismissInsideLoading() {
        if ((insideLoadingView != null) && (insideLoadingView.getVisibility() == 0)) {
            insideLoadingView.setVisibility(8);
        }
    }

    public void onBackPressed() {
        if (isPause) {
            return;
        }
        if (insideLoadingView == null) {
            super.onBackPressed();
        } else if (insideLoadingView.getVisibility() == 0) {
            dismissInsideLoading();
        } else {
            super.onBackPressed();
        }
    }

    void prepareShowEmptyView() {
        if ((this.mSearchWaterfallManager != null) && (this.mSearchWaterfallManager.getGoodSearchWaterfall() != null)) {
            this.mSearchWaterfallManager.hideWaterfall();
            this.mSearchWaterfallManager.getGoodSearchWaterfall().loadMoreHideFooter();
        }
        this.emptyView.setVisibility(View.VISIBLE);
        this.emptyView.setClickable(true);
    }

    void setNoNeedToHideNoOrLessResultView() {
        if ((this.noOrLessResultComponent != null) && ((this.noOrLessResultComponent.textType == 2) || (this.noOrLessResultComponent.textType == 4))) {
            this.noOrLessResultComponent.setNeedToHideView(false);
        }
    }

    void setDrawerEnable(boolean shouldEnable) {
        drawerEnable = shouldEnable;
        if (drawerEnable) {
            mDrawerLayout.setDrawerLockMode(0, mFilterLayout);
        } else {
            mDrawerLayout.setDrawerLockMode(1, mFilterLayout);
        }
    }

    void hideFilterBtn() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
        params.rightMargin = (int) getResources().getDimension(R.dimen.tm_search_9dp);
    }

    void showFilterBtn() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
        params.rightMargin = 0;
    }

    public SearchResultPresenter getSearchPresenter() {
        SearchResultPresenter presenter = new SearchResultPresenter(this, R.id.tm_search_result_container);
        presenter.setSearchHeaderPresenter(new ISearchHeaderPresenter() {
            public void setRightButton(boolean show, View.OnClickListener listener) {
                if (show) {
                    hideFilterBtn();
                } else {
                    showFilterBtn();
                }
            }
        });
        return presenter;
    }

    protected XOreoCallback aboveSegmentOreoCallback = new XOreoCallback() {
        public void onSuccess(View locatedView, OreoDataModel target, Map data) {
            if ((locatedView != null) && (target != null)) {
                applyLayoutParams(locatedView, target.height);
                addOreo2Container(locatedView, target, cmAboveSegmentModuleContainer);
            }
        }

        public void onException(String errorCode, Exception e, Map data) {
            Log.i("OreoFail", "Above segment " + errorCode + e);
        }
    };
    protected XOreoCallback belowSegmentOreoCallback = new XOreoCallback() {
        public void onSuccess(View locatedView, OreoDataModel target, Map data) {
            if ((locatedView != null) && (target != null)) {
                applyLayoutParams(locatedView, 0);
                addOreo2Container(locatedView, target, cmBelowSegmentModuleContainer);
            }
        }

        public void onException(String errorCode, Exception e, Map data) {
            Log.i("OreoFail", "Below segment " + errorCode + e);
        }
    };
    protected XOreoCallback aboveSrpOreoCallback = new XOreoCallback() {
        public void onSuccess(View locatedView, OreoDataModel target, Map data) {
            if ((locatedView != null) && (target != null)) {
                applyLayoutParams(locatedView, target.height);
                addOreo2Container(locatedView, target, cmSrpAboveResultContainer);
            }
        }

        public void onException(String errorCode, Exception e, Map data) {
            Log.i("OreoFail", "Above srp " + errorCode + e);
        }
    };
    protected XOreoCallback belowSrpOreoCallback = new XOreoCallback() {
        public void onSuccess(View locatedView, OreoDataModel target, Map data) {
            if ((locatedView != null) && (target != null)) {
                applyLayoutParams(locatedView, target.height);
                addOreo2Container(locatedView, target, cmSrpBelowResultContainer);
            }
        }

        public void onException(String errorCode, Exception e, Map data) {
            Log.i("OreoFail", "below srp " + errorCode + e);
        }
    };

    protected HashMap<String, String> h5StaRecordData = new HashMap<>();

    private LoginAdapter.OnLoginListener mLoginListener = new LoginAdapter.OnLoginListener() {
        public void onLogin() {
            if (AdapterFactoryLoader.getAdapter(LoginAdapter.class).isSessionValid()) {
                onLoginStatusChanged();
            }
        }

        public void onLogout() {

           onLoginStatusChanged();
        }

        public void onUserInfoUpdate(int field, Object newVal) {
        }
    };
}
