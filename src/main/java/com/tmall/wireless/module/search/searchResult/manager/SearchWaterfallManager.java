/*
 * Drives the search-result RecyclerView: it builds adapters over the model's list data and
 * switches between a two-column staggered grid, a list and a funny layout while keeping the scroll
 * position. It also runs the load-more footer and paging, capped at 255 pages. Item cells report
 * compare and add-to-cart taps through two listeners, which store the current action and item. A
 * one-shot local broadcast receiver then waits for the cart or SKU result, after which the manager
 * either plays the fly animation and shows the Dapei view or rolls the item state back. The
 * constructor registers an application-wide receiver that searchWaterfallAdapterDestroy
 * unregisters. initWaterFallListViews must run before any method that uses waterfallList.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.alibaba.ut.abtest.Variation;
import com.taobao.orange.OrangeConfig;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.magicbutton.MagicButton;
import com.tmall.wireless.module.search.adapter.ConfigAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.component.OreoViewManager;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.searchResult.SearchResultModel;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.searchResult.action.AddToCartAction;
import com.tmall.wireless.module.search.searchResult.action.BaseSearchAction;
import com.tmall.wireless.module.search.searchResult.action.CompareAction;
import com.tmall.wireless.module.search.searchResult.action.ShoppingCartAction;
import com.tmall.wireless.module.search.ui.TMSearchResultQuickReturnList;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.SearchItemAdapterManager;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.market.MarketItemHolder;
import com.tmall.wireless.module.search.xbase.adapter.recyclerviewadapter.TMSearchTRecyclerViewAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.cache.TMSearchFunnyLRUCache;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchResultMode;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.SearchHelper;
import com.tmall.wireless.search.R;
import com.tmall.wireless.ui.widget.TMRecyclerView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class SearchWaterfallManager {
    /**
     * Filled by the static block from TMSearchResultMode, and compared against the tab's mode to
     * pick a LinearLayoutManager-based list or the staggered grid.
     */
    private static final int listMode;
    private static final int gridMode;
    private TMSearchResultQuickReturnList waterfallList;
    private OreoViewManager component;
    ITMUIEventListener eventListener;
    private SearchItemAdapterManager itemAdapterHost;
    private ArrayList<ResultItem> listData;
    private TMSearchTRecyclerViewAdapter adapter;
    /**
     * Registered on the application in the constructor and unregistered only in
     * searchWaterfallAdapterDestroy.
     */
    private BroadcastReceiver dinamicTemplateReceiver = new RefreshReceiver(this);
    /**
     * Non-null once an add-to-cart click has registered it. It unregisters itself after its first
     * broadcast, so each click waits for a single result.
     */
    private AddCartSkuBroadcastReceiver cartSkuReceiver;
    public TMSearchResultActivity activity;
    private RecyclerView.OnScrollListener scrollListener = new WaterfallScrollListener(this);
    private SearchResultModel searchModel;
    /**
     * The last compare, shopping-cart or add-to-cart action started. addCartFlyAction later
     * animates it once the cart result arrives.
     */
    private BaseSearchAction currentAction = null;
    /**
     * The cell tapped for add-to-cart, kept so hideDapeiDividingLine can reach it when it is a
     * MarketItemHolder.
     */
    private BaseItemAdapter clickedItem;
    /**
     * Given to the item adapters when the search type is not Chaoshi. Type 0 starts a compare and
     * plays the fly animation only if doAction returns true; type 1 starts a shopping-cart action.
     * Any other type is ignored.
     */
    private ActionFeatureListener actionFeatureListener = new ActionFeatureListener() {
        @Override
        public void actionFeatureClick(int type, View view, Object data) {
            if (type == 0) {
                CompareAction compareAction = new CompareAction(SearchWaterfallManager.this.activity, view, data);
                if (compareAction.doAction()) {
                    SearchWaterfallManager.this.moveHeadDownAndFly(compareAction);
                }
            } else if (type == 1) {
                SearchWaterfallManager.this.currentAction = new ShoppingCartAction(SearchWaterfallManager.this.activity, view);
                SearchWaterfallManager.this.currentAction.setData(data);
                SearchWaterfallManager.this.currentAction.doAction();
            }
        }
    };
    /**
     * The item whose add-to-cart came before currentAddCartItem. resetAddCartData rolls back to
     * it, and hidePreDapeiView collapses it.
     */
    private SearchItemDO previousAddCartItem;
    private SearchItemDO currentAddCartItem;
    private AddShoppingCartListener addCartListener = new AddShoppingCartListener() {
        @Override
        public void addShoppingCartClick(BaseItemAdapter itemAdapter, View view, int position, Object data, Converge converge) {
            SearchWaterfallManager.this.registerCartReceivers();
            SearchWaterfallManager.this.clickedItem = itemAdapter;
            SearchWaterfallManager.this.previousAddCartItem = SearchWaterfallManager.this.currentAddCartItem;
            // Data that is not a SearchItemDO leaves currentAddCartItem as it was, so previous and
            // current then point to the same item.
            if (data instanceof SearchItemDO) {
                SearchWaterfallManager.this.currentAddCartItem = (SearchItemDO) data;
            }

            if (converge != null) {
                SearchWaterfallManager.this.currentAction = new AddToCartAction(SearchWaterfallManager.this.activity, view, converge, SearchWaterfallManager.this.eventListener, SearchWaterfallManager.this.searchModel);
            } else {
                SearchWaterfallManager.this.currentAction = new AddToCartAction(SearchWaterfallManager.this.activity, view, data, SearchWaterfallManager.this.eventListener, SearchWaterfallManager.this.searchModel);
            }

            SearchWaterfallManager.this.currentAction.doAction();
        }

        @Override
        public void addShoppingCartWithoutDapeiClick(BaseItemAdapter itemAdapter, View view, int position, Object data, Converge converge) {
            SearchWaterfallManager.this.clickedItem = itemAdapter;
            SearchWaterfallManager.this.previousAddCartItem = SearchWaterfallManager.this.currentAddCartItem;
            if (data instanceof SearchItemDO) {
                SearchWaterfallManager.this.currentAddCartItem = (SearchItemDO) data;
            }

            if (converge != null) {
                SearchWaterfallManager.this.currentAction = new AddToCartAction(SearchWaterfallManager.this.activity, view, converge, SearchWaterfallManager.this.eventListener, SearchWaterfallManager.this.searchModel, false);
            } else {
                SearchWaterfallManager.this.currentAction = new AddToCartAction(SearchWaterfallManager.this.activity, view, data, SearchWaterfallManager.this.eventListener, SearchWaterfallManager.this.searchModel, false);
            }

            SearchWaterfallManager.this.currentAction.doAction();
        }
    };

    public SearchWaterfallManager(TMSearchResultActivity activity, SearchResultModel searchModel, ITMUIEventListener eventListener, OreoViewManager component) {
        this.activity = activity;
        this.searchModel = searchModel;
        this.eventListener = eventListener;
        this.component = component;
        // Stays registered with the application until searchWaterfallAdapterDestroy runs.
        ApplicationHolder.getApplication().registerReceiver(this.dinamicTemplateReceiver, new IntentFilter("action.dinamic.template.downloaded"));
    }

    void notifyAdapter() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Null or empty style does nothing. Any other value rebuilds the adapter with
     * TMSearchResultActivity.MODE_LIST, scrolls to the top and fires event 4108. Only "shop" and
     * "funny" also change the layout, so an unknown style keeps the current layout manager.
     */
    public void changeWaterfallStyle(String style) {
        if (!TextUtils.isEmpty(style)) {
            switch (style) {
                case "shop":
                    this.waterfallList.change2ListMode();
                    break;
                case "funny":
                    this.waterfallList.change2FunnySearchMode();
                    break;
                default:
                    break;
            }

            this.registerAdapter(TMSearchResultActivity.MODE_LIST);
            this.waterfallList.scrollToPosition(0);
            this.eventListener.onTrigger(4108, null);
        }

    }

    public void resetSearchWaterfall() {
        if (this.waterfallList != null) {
            this.waterfallList.scrollToPosition(0);
            this.waterfallList.resetHead();
        }

    }

    /**
     * Needs initWaterFallListViews to have run, because waterfallList is read without a null
     * check. It does nothing unless the current adapter is a TMSearchTRecyclerViewAdapter.
     */
    public void runTensorModel(SearchItemDO item) {
        if (this.searchModel != null && this.waterfallList.getAdapter() != null) {
            String sort = this.searchModel.getSort();
            if (this.waterfallList.getAdapter() instanceof TMSearchTRecyclerViewAdapter) {
                // Only a null sort or the sort "s" (any case) feeds the click and runs the model;
                // any other sort skips both calls.
                if (sort == null || sort.equalsIgnoreCase("s")) {
                    ((TMSearchTRecyclerViewAdapter)this.waterfallList.getAdapter()).postClickDataToEdgeComputer(item);
                    ((TMSearchTRecyclerViewAdapter)this.waterfallList.getAdapter()).runTensorModel(this.waterfallList);
                }

            }
        }
    }

    /**
     * Releases the adapter and the application-wide receiver. It also removes the cart receiver if
     * one was ever created.
     */
    public void searchWaterfallAdapterDestroy() {
        if (this.adapter != null) {
            this.adapter.ondestroy();
        }

        if (this.dinamicTemplateReceiver != null) {
            ApplicationHolder.getApplication().unregisterReceiver(this.dinamicTemplateReceiver);
        }

        if (this.cartSkuReceiver != null) {
            this.unregisterCartReceivers();
        }

    }

    public int getSearchWaterfallDistToTop() {
        return this.waterfallList.getDistToTop();
    }

    public void setRealHeadView(View view) {
        this.waterfallList.setRealHeadView(view);
    }

    /**
     * Must run before the methods that use waterfallList, and after the model's search type is
     * known. It binds the list view, asks for auto-load 4 items before the end and starts in the
     * two-column staggered grid.
     */
    public void initWaterFallListViews(LinearLayout footerLayout) {
        this.waterfallList = (TMSearchResultQuickReturnList) this.activity.findViewById(R.id.search_goods_list_waterfall_new);
        this.waterfallList.setHasFixedSize(true);
        this.waterfallList.earlyCountForAutoLoad(4);
        this.waterfallList.change2WaterfallMode(2);
        if (AdapterFactoryLoader.getAdapter(ConfigAdapter.class).isTmall()) {
            MagicButton.getInstance().setRecycleView(this.waterfallList);
        }

        this.registerAdapter(gridMode);
        this.waterfallList.enableAutoLoadMore(this.activity, new TMRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                SearchWaterfallManager.this.loadMoreData();
            }
        });
        // Footer placement depends on search type: Guoji and Chaoshi searches append footerLayout
        // as a list footer, and every other type puts it above the load-more footer's content.
        if (!SearchHelper.isGuojiSearchType(this.searchModel.getSearchType()) && !SearchHelper.isChaoshiSearchType(this.searchModel.getSearchType())) {
            if (this.waterfallList.getLoadMoreFooter() != null) {
                this.waterfallList.getLoadMoreFooter().addTopView(footerLayout);
            }
        } else {
            this.waterfallList.addFooterView(footerLayout);
        }

        this.waterfallList.setOuterScrollListener(this.scrollListener);
    }

    /**
     * Stats are pushed only when the current tab's search mode is not 1, but the next page is
     * requested from the model in every case.
     */
    void loadMoreData() {
        if (this.activity != null && this.activity.getCurrTab() != null && this.activity.getCurrTab().getSearchMode() != 1) {
            AppMonitorStat.pushStat("Page_Search", "ItemList", "Load");
            AppMonitorStat.pushStat("Page_Search", "ItemList", "RequestTime");
        }

        this.searchModel.loadMore();
    }

    public LinearLayout getCmSrpAboveResultContainer() {
        return this.waterfallList.getCmSrpAboveResultContainer();
    }

    public void waterfallStopScroll() {
        if (this.waterfallList != null) {
            this.waterfallList.stopScroll();
        }

    }

    public void resetHead() {
        if (this.waterfallList != null) {
            this.waterfallList.resetHead();
        }

    }

    public void showWaterfallInnerFooter() {
        if (this.waterfallList != null && this.waterfallList.getLoadMoreFooter() != null) {
            this.waterfallList.getLoadMoreFooter().setInnerFooterVisiblility(View.VISIBLE);
        }

    }

    /**
     * Does nothing until the model has a search business and list data. The item adapter host is
     * created once, and the listener it gets depends on the search type at that moment. Each call
     * builds a fresh TMSearchTRecyclerViewAdapter over the model's list and registers the item
     * adapters for the given mode.
     */
    public void registerAdapter(int mode) {
        if (this.searchModel != null && this.searchModel.getSearchBusiness() != null && this.searchModel.getListData() != null) {
            this.listData = this.searchModel.getListData();
            if (this.itemAdapterHost == null) {
                this.itemAdapterHost = new SearchItemAdapterManager(this.activity, this.eventListener, this.component, this.searchModel);
                if (SearchHelper.isChaoshiSearchType(this.searchModel.getSearchType())) {
                    this.itemAdapterHost.setAddShoppingCartListener(this.addCartListener);
                } else {
                    this.itemAdapterHost.setActionFeatureListener(this.actionFeatureListener);
                }
            }

            this.adapter = new TMSearchTRecyclerViewAdapter<>(this.listData);
            this.itemAdapterHost.registerItemAdapter(this.adapter, mode);
            this.waterfallList.setAdapter(this.adapter);
        }

    }


    /**
     * Switches the layout first, then rebuilds the adapter for listMode so the item adapters match
     * the new layout.
     */
    public void change2FunnySearchMode() {
        this.waterfallList.change2FunnySearchMode();
        this.registerAdapter(listMode);
        this.waterfallList.scrollToPosition(0);
    }

    public void change2ListMode() {
        this.waterfallList.change2ListMode();
        this.registerAdapter(listMode);
        this.waterfallList.scrollToPosition(0);
    }

    public void scrollToPosition0() {
        this.waterfallList.scrollToPosition(0);
    }

    /**
     * Called after a page arrives. It brings the layout manager in line with the tab's mode (mode
     * stays 0 when the tab gives none, which matches neither constant unless one equals 0), then
     * updates the footer and makes the list visible.
     */
    public void updateWaterFallListOnDataReceived() {
        int mode = 0;
        if (this.activity != null && this.activity.getCurrTab() != null && this.activity.getCurrTab().getListMode() != null) {
            mode = this.activity.getCurrTab().getListMode().mode;
        }

        if (mode == gridMode) {
            if (!StaggeredGridLayoutManager.class.isInstance(this.waterfallList.getLayoutManager())) {
                this.setListMode(gridMode);
            }
        } else if (mode == listMode && !LinearLayoutManager.class.isInstance(this.waterfallList.getLayoutManager())) {
            this.setListMode(listMode);
        }

        int curPageIndex = this.searchModel.getCurPageIndex();
        // The page count is capped at 255. With 300 total pages and page 10 current, more pages
        // follow; at page 255 the footer is finished. With 3 total pages and page 3 current,
        // updateLoadMoreFooter runs.
        int maxPage = Math.min(this.searchModel.getTotalPageNum(), 255);
        if (curPageIndex < 255 && curPageIndex < maxPage) {
            this.waterfallList.loadMoreOnSuccessWithMore();
        } else {
            this.updateLoadMoreFooter();
        }

        this.showWaterfall();
        // On the first page the layout is switched away and back, which forces setListMode to
        // rebuild the adapter in the tab's mode. For a grid tab the calls go list then grid,
        // ending in grid; otherwise they go grid then list. The head is then reset and the list
        // scrolled to the top.
        if (curPageIndex <= 1) {
            if (this.activity != null && this.activity.getCurrTab() != null && this.activity.getCurrTab().getListMode() != null && this.activity.getCurrTab().getListMode().mode == gridMode) {
                this.setListMode(listMode);
                this.setListMode(gridMode);
            } else {
                this.setListMode(gridMode);
                this.setListMode(listMode);
            }

            this.waterfallList.resetHead();
            this.waterfallList.scrollToPosition(0);
        }

        // An IllegalStateException from the notify call is caught, so a refresh rejected by the
        // RecyclerView is skipped rather than crashing.
        try {
            this.adapter.notifyDataSetChanged();
        } catch (IllegalStateException e) {
        }

    }

    /**
     * With 3 or fewer items the inner footer is hidden. With more items, or with no list data yet,
     * load-more is marked finished through loadMoreOnFinish(true).
     */
    private void updateLoadMoreFooter() {
        if (this.listData != null && this.listData.size() <= 3) {
            if (this.waterfallList != null && this.waterfallList.getLoadMoreFooter() != null) {
                this.waterfallList.getLoadMoreFooter().setInnerFooterVisiblility(View.GONE);
            }
        } else {
            this.waterfallList.loadMoreOnFinish(true);
        }

    }

    /**
     * Switches only when the current layout manager is of the other kind. It reads the first
     * visible position before the switch, rebuilds the adapter and scrolls back to it; if the read
     * throws, it scrolls to 0.
     */
    public void setListMode(int mode) {
        int firstVisible = 0;
        if (mode == gridMode) {
            if (!StaggeredGridLayoutManager.class.isInstance(this.waterfallList.getLayoutManager())) {
                try {
                    firstVisible = ((LinearLayoutManager)this.waterfallList.getLayoutManager()).findFirstVisibleItemPosition();
                } catch (Exception e) {
                }

                this.waterfallList.change2WaterfallMode(2);
                this.registerAdapter(mode);
                this.waterfallList.scrollToPosition(firstVisible);
            }
        } else if (!LinearLayoutManager.class.isInstance(this.waterfallList.getLayoutManager())) {
            try {
                // The int[2] matches the two spans set by change2WaterfallMode(2), and the first
                // span's position is used.
                firstVisible = ((StaggeredGridLayoutManager)this.waterfallList.getLayoutManager()).findFirstVisibleItemPositions(new int[2])[0];
            } catch (Exception e) {
            }

            // Tab search mode 2 gets the funny layout; any other mode gets the plain list. Both
            // are built through listMode.
            if (this.activity != null && this.activity.getCurrTab() != null && this.activity.getCurrTab().getSearchMode() == 2) {
                this.waterfallList.change2FunnySearchMode();
                this.registerAdapter(mode);
                this.waterfallList.scrollToPosition(firstVisible);
            } else {
                this.waterfallList.change2ListMode();
                this.registerAdapter(mode);
                this.waterfallList.scrollToPosition(firstVisible);
            }
        }

    }

    public void hideFooter() {
        if (this.waterfallList != null && this.waterfallList.getLoadMoreFooter() != null) {
            this.waterfallList.getLoadMoreFooter().setInnerFooterVisiblility(View.GONE);
        }

    }

    /**
     * Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden list keeps its layout
     * space.
     */
    public void hideWaterfall() {
        if (this.waterfallList != null && this.waterfallList.getVisibility() == 0) {
            this.waterfallList.setVisibility(4);
        }

    }

    public void showWaterfall() {
        if (this.waterfallList != null && this.waterfallList.getLoadMoreFooter() != null) {
            this.waterfallList.getLoadMoreFooter().setInnerFooterVisiblility(View.VISIBLE);
        }

        if (this.waterfallList != null && this.waterfallList.getVisibility() != 0) {
            this.waterfallList.setVisibility(View.VISIBLE);
        }

    }

    public void setFooterVisible(int visibility) {
        this.waterfallList.setFooterVisibility(visibility);
    }

    public void setBlewHead(View view, int height) {
        this.waterfallList.setBlewHead(view, height);
    }

    public TMSearchResultQuickReturnList getGoodSearchWaterfall() {
        return this.waterfallList;
    }

    /**
     * Does nothing when there is no list data or it is empty.
     */
    public void onLoadFinish() {
        if (this.listData != null && this.listData.size() > 0) {
            this.showWaterfall();
            this.updateLoadMoreFooter();
        }

    }

    /**
     * Any earlier receiver is unregistered first, so only one listens at a time. The same new
     * instance is registered for both the "cartRefreshData" and "detailSKU" actions.
     */
    void registerCartReceivers() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.activity);
        if (this.cartSkuReceiver != null) {
            broadcastManager.unregisterReceiver(this.cartSkuReceiver);
        }
        this.cartSkuReceiver = new SearchWaterfallManager.AddCartSkuBroadcastReceiver();
        IntentFilter cartFilter = new IntentFilter("cartRefreshData");
        cartFilter.addCategory("android.intent.category.DEFAULT");
        broadcastManager.registerReceiver(this.cartSkuReceiver, cartFilter);
        IntentFilter skuFilter = new IntentFilter("detailSKU");
        skuFilter.addCategory("android.intent.category.DEFAULT");
        broadcastManager.registerReceiver(this.cartSkuReceiver, skuFilter);
    }

    private void unregisterCartReceivers() {
        LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.cartSkuReceiver);
    }

    /**
     * Both config values are parsed with Boolean.valueOf, so only "true" in any case counts as
     * true. Downgrade defaults to false and the per-search-type switch defaults to true. The Dapei
     * view is expanded inline only for a Chaoshi search whose current item is not yet showing it;
     * every other path fires event 4103, and paths blocked by config or the A/B test also roll the
     * item back first.
     */
    public void showDapeiView() {
        String downgradeConfig = OrangeConfig.getInstance().getConfig("search_market_itemextension", "downgrade", "false");
        String searchTypeConfig = OrangeConfig.getInstance().getConfig("search_market_itemextension", this.searchModel.getSearchType(), "true");
        boolean downgraded = Boolean.valueOf(downgradeConfig);
        boolean enabledForSearchType = Boolean.valueOf(searchTypeConfig);
        if (!downgraded && enabledForSearchType) {
            if (!this.isDapeiEnabledByAbTest()) {
                this.resetAddCartData();
                if (this.eventListener != null) {
                    this.eventListener.onTrigger(4103, null);
                }

            } else {
                if (SearchHelper.isChaoshiSearchType(this.searchModel.getSearchType()) && this.currentAddCartItem != null && !this.currentAddCartItem.isShowDaPei) {
                    this.currentAddCartItem.isShowDaPei = true;
                    this.currentAddCartItem.shouldExposure = false;
                    // The adapter position is the item's position plus one, the same offset
                    // hidePreDapeiView uses.
                    this.adapter.notifyItemChanged(this.currentAddCartItem.position + 1);
                } else if (this.eventListener != null) {
                    this.eventListener.onTrigger(4103, null);
                }

            }
        } else {
            this.resetAddCartData();
            if (this.eventListener != null) {
                this.eventListener.onTrigger(4103, null);
            }

        }
    }

    /**
     * Returns true unless a variation exists and its value is "testB". A missing variation or a
     * missing value (read with the default "testA") leaves the view enabled.
     */
    private boolean isDapeiEnabledByAbTest() {
        boolean enabled = true;
        String component = "Chaoshi";
        String module = "ItemExtension";
        Variation variation = com.alibaba.ut.abtest.b.activate(component, module).getVariation("tag");
        String value;
        if (variation != null) {
            value = variation.getValueAsString("testA");
            // Only the "testB" group turns the matching view off.
            if (!TextUtils.equals(value, "testA") && TextUtils.equals(value, "testB")) {
                enabled = false;
            }
        }

        return enabled;
    }

    /**
     * Clears the current item's Dapei flag and makes the previous item current again. For example,
     * after taps on A then B, a failed result for B clears B's flag and makes A current again.
     */
    public void resetAddCartData() {
        if (this.currentAddCartItem != null) {
            this.currentAddCartItem.isShowDaPei = false;
            this.currentAddCartItem = this.previousAddCartItem;
        }
    }

    /**
     * Clears the previous item's match list and flags so its row redraws collapsed, at position
     * plus one in the adapter.
     */
    public void hidePreDapeiView() {
        if (this.previousAddCartItem != null) {
            this.previousAddCartItem.listMatch = null;
            this.previousAddCartItem.isShowDaPei = false;
            this.previousAddCartItem.shouldExposure = false;
            this.adapter.notifyItemChanged(this.previousAddCartItem.position + 1);
        }
    }

    public void hideDapeiDividingLine() {
        if (this.clickedItem != null && this.clickedItem instanceof MarketItemHolder) {
            ((MarketItemHolder)this.clickedItem).hideDividingLine();
        }
    }

    /**
     * Lets the shopping cart refresh only when the fly animation ends, then moves the head down
     * and flies. Without a current action it does nothing.
     */
    public void addCartFlyAction() {
        if (this.currentAction != null) {
            this.currentAction.setAnmationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    SearchWaterfallManager.this.activity.updateShoppingCart();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            this.moveHeadDownAndFly(this.currentAction);
        }
    }

    /**
     * The action's fly animation runs from the Callable that moveHeadDown calls, so it plays
     * whenever the list invokes that callback; the returned value is always null.
     */
    private void moveHeadDownAndFly(final BaseSearchAction action) {
        this.waterfallList.moveHeadDown(new Callable() {
            @Override
            public Object call() throws Exception {
                return this.doFlyAction();
            }

            public Integer doFlyAction() {
                action.flyAction();
                return null;
            }
        });
    }

    static {
        listMode = TMSearchResultMode.MODE_LIST.getMode();
        gridMode = TMSearchResultMode.MODE_GRID.getMode();
    }

    /**
     * Handles one cart or SKU broadcast per registration. A "cartRefreshData" result of "success"
     * animates and shows Dapei, and any other or missing result rolls the item back. A "detailSKU"
     * result of "cancel" rolls back, and other SKU results change nothing.
     */
    private class AddCartSkuBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String result;
            if ("cartRefreshData".equals(action)) {
                result = intent.getStringExtra("result");
                if (result != null && result.equals("success")) {
                    SearchWaterfallManager.this.addCartFlyAction();
                    SearchWaterfallManager.this.showDapeiView();
                } else {
                    SearchWaterfallManager.this.resetAddCartData();
                }
            } else if ("detailSKU".equals(action)) {
                result = intent.getStringExtra("result");
                if (result != null && result.equals("cancel")) {
                    SearchWaterfallManager.this.resetAddCartData();
                }
            }

            // Runs for every action, so the receiver stops after the first broadcast until the
            // next add-to-cart click registers it again.
            SearchWaterfallManager.this.unregisterCartReceivers();
        }
    }
}
