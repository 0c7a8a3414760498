/*
 * Connects a search-result RecyclerView adapter to the item adapters that draw each row type. The
 * constructor stores the UI event listener, OreoProxy and result model and runs
 * DinamicInit.init(). registerItemAdapter then puts those objects and the two public listeners
 * into a TrigerServiceManager, gives it to the adapter, and maps each view-type code to an item
 * adapter class. Funny-search and shop types are mapped in every mode, while list and grid modes
 * map many of the same type codes to different classes. The public listener fields must be
 * assigned before registerItemAdapter runs, because it passes along the values they hold at that
 * moment.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter;

import android.content.Context;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.OreoProxy;
import com.tmall.wireless.module.search.searchResult.ITMSearchResultModel;
import com.tmall.wireless.module.search.xbase.adapter.TrigerServiceManager;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchListDinamicLayoutAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchListDynamicComponentAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchListItemHolderV740;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchListNavigationAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchListNewTipsAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchListNormalItemAdapterV1;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchListNormalItemAdapterV2;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchWaterfallCoudanAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchWaterfallDynamicComponentAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchWaterfallNavigationAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchWaterfallNewTipsAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchWaterfallNormalItemAdapterV1;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic.DinamicInit;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchshop.TMSearchShopItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.supermarket.TMSearchMarketConvergeItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.supermarket.TMSearchMarketItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.recyclerviewadapter.TMSearchTRecyclerViewAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterAlbumListMayAlsoLike;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterAlbums;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterBehavior;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterCollocation;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterGuessLike;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterInformation;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterInventory;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterLiveVideo;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterPosts;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterSingleProductBetterGoods;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterSingleProductQA;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterTrialReport;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterUGCEvaluation;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterUGCGoods;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.TMSearchFunnyItemAdapterUGCSpecEvaluation;
import com.tmall.wireless.module.search.xbiz.global.adapter.TMSearchGlobalGridItemAdapter;
import com.tmall.wireless.module.search.xbiz.global.adapter.TMSearchGlobalListItemAdapter;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.standard.itemadapter.TMSearchStanderItemAdapter;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchResultMode;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchViewTypeMapping;

public class TMSearchItemAdapterManager implements TMSearchItemAdapterManagerInterface {
    private Context context;

    /**
     * Kept only so that registerItemAdapter can place it in the service manager under
     * ITMUIEventListener.class.
     */
    private ITMUIEventListener adapterListener;
    /**
     * Placed in the service manager under OreoProxy.class each time registerItemAdapter runs.
     */
    private OreoProxy mOreoProxy;
    /**
     * Shared result model, placed in the service manager under ITMSearchResultModel.class.
     */
    private ITMSearchResultModel searchResultModel;
    /**
     * Public with no setter, so callers assign it directly. If it is still null when
     * registerItemAdapter runs, null is what gets passed to addTriger for
     * AddShoppingCartListener.class.
     */
    public AddShoppingCartListener addShoppingCartListener;
    /**
     * Same rules as addShoppingCartListener: the value held when registerItemAdapter runs is the
     * one passed, keyed by ActionFeatureListener.class.
     */
    public ActionFeatureListener actionFeatureListener;
    public TMSearchItemAdapterManager(Context context,
                                      ITMUIEventListener adapterListener,
                                      OreoProxy mOreoProxy,
                                      ITMSearchResultModel searchResultModel) {
        this.context = context;
        this.adapterListener = adapterListener;
        this.mOreoProxy = mOreoProxy;
        this.searchResultModel = searchResultModel;
        // Runs during every construction, so it has always run before any registerItemAdapter call
        // on this manager can happen.
        DinamicInit.init();
    }

    /**
     * Does nothing when the adapter is null. A resultMode that matches neither MODE_LIST nor
     * MODE_GRID still gets the service manager and the funny-search and shop types, but no item,
     * navigation, tips, market or global mappings.
     */
    public void registerItemAdapter(TMSearchTRecyclerViewAdapter tmSearchRecyclerViewAdapter, int resultMode) {
        if (tmSearchRecyclerViewAdapter != null) {
            // A new service manager is built on each call, so registering the same adapter again
            // replaces its services with the field values current at that time.
            TrigerServiceManager triggerService = new TrigerServiceManager();
            // Each entry is keyed by a class object, which is presumably how item adapters look
            // the entries up by type rather than by name.
            triggerService.addTriger(OreoProxy.class, mOreoProxy);
            triggerService.addTriger(ITMUIEventListener.class, adapterListener);
            triggerService.addTriger(ITMSearchResultModel.class, searchResultModel);
            triggerService.addTriger(AddShoppingCartListener.class, addShoppingCartListener);
            triggerService.addTriger(ActionFeatureListener.class, actionFeatureListener);

            // Item adapters are registered below as classes rather than instances, so the
            // listeners and model reach them through this service manager rather than through
            // constructors called here.
            tmSearchRecyclerViewAdapter.setServiceManager(triggerService);


            // These funny-search mappings sit outside the mode branches, so list and grid results
            // use the same classes for them.
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_ALBUMS_ITEM.type, TMSearchFunnyItemAdapterAlbums.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_BEHAVIOR_ITEM.type, TMSearchFunnyItemAdapterBehavior.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_POSTS_ITEM.type, TMSearchFunnyItemAdapterPosts.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_INVENTORY_ITEM.type, TMSearchFunnyItemAdapterInventory.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_COLLOCATION_ITEM.type, TMSearchFunnyItemAdapterCollocation.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_EVALUATION_ITEM.type, TMSearchFunnyItemAdapterUGCEvaluation.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_EVALUATION_ITEM.type, TMSearchFunnyItemAdapterUGCEvaluation.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_EVALUATION_SPEC_ITEM.type, TMSearchFunnyItemAdapterUGCSpecEvaluation.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_GOODS_ITEM.type, TMSearchFunnyItemAdapterUGCGoods.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_VIDEO_ITEM.type, TMSearchFunnyItemAdapterLiveVideo.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_TRIAL_REPORT_ITEM.type, TMSearchFunnyItemAdapterTrialReport.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_SINGLE_PRODUCT_ITEM.type, TMSearchFunnyItemAdapterSingleProductBetterGoods.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_ALBUM_LIST_MAY_ALSO_LIKE_ITEM.type, TMSearchFunnyItemAdapterAlbumListMayAlsoLike.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_INFORMATION_ITEM.type, TMSearchFunnyItemAdapterInformation.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_SINGLE_PRODUCT_Q_A_ITEM.type, TMSearchFunnyItemAdapterSingleProductQA.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_GUESS_LIKE.type, TMSearchFunnyItemAdapterGuessLike.class);

            // Two shop type codes share one adapter class, in every result mode.
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_SHOP_NORMAL_ITEM.type, TMSearchShopItemAdapter.class);
            tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_KA_SHOP_ITEM.type, TMSearchShopItemAdapter.class);
            // For a GUIDE_TYPE_ITEM row, for example, this branch maps it to
            // TMSearchListNormalItemAdapterV1, while the grid branch maps the same code to
            // TMSearchWaterfallNormalItemAdapterV1.
            if (resultMode == TMSearchResultMode.MODE_LIST.mode) {
                // Dynamic components get a list-specific adapter here and a waterfall one in grid
                // mode.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_DYNAMIC_COMPONENT.type, TMSearchListDynamicComponentAdapter.class);

                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_ITEM.type, TMSearchListNormalItemAdapterV1.class);
                // GUIDE_TYPE_NORMAL is mapped only in this branch, and the grid branch has no
                // entry for it.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_NORMAL.type, TMSearchListNormalItemAdapterV2.class);
                // Hot-navigation and new-tips rows use list versions here and waterfall versions
                // in grid mode.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_NAVI_HOT.type, TMSearchListNavigationAdapter.class);
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_NEW_TIPS.type, TMSearchListNewTipsAdapter.class);


                // Supermarket rows and their converged variant each get a market-specific adapter
                // in list mode. In grid mode both fall back to the waterfall normal item adapter.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_SUPER_MARKET.type, TMSearchMarketItemAdapter.class);
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_SUPER_MARKET_CONVERGE_ITEM.type, TMSearchMarketConvergeItemAdapter.class);

                // Standard-category rows have their own adapter only in list mode.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_STANDARD_CAT.type, TMSearchStanderItemAdapter.class);

                // In list mode, the coudan type reuses the supermarket item adapter. Grid mode
                // gives it a dedicated waterfall coudan adapter.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_COUDAN.type, TMSearchMarketItemAdapter.class);


                // The V740 list module has a dedicated holder here, while grid mode renders it
                // with the waterfall normal item adapter.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_V740.type, TMSearchListItemHolderV740.class);
                // The dinamic layout type maps to the same list class in both modes.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_DINAMIC.type, TMSearchListDinamicLayoutAdapter.class);

                // Global rows use the list layout adapter here and the grid layout adapter in the
                // other branch.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_GLOBAL.type, TMSearchGlobalListItemAdapter.class);

            } else if (resultMode == TMSearchResultMode.MODE_GRID.mode) {
                // Grid mode fills the waterfall layout, so most type codes map to
                // Waterfall-prefixed classes.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_DYNAMIC_COMPONENT.type, TMSearchWaterfallDynamicComponentAdapter.class);
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_ITEM.type, TMSearchWaterfallNormalItemAdapterV1.class);
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_NAVI_HOT.type, TMSearchWaterfallNavigationAdapter.class);
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_NEW_TIPS.type, TMSearchWaterfallNewTipsAdapter.class);

                // Supermarket, converged supermarket, standard-category and V740 rows all share
                // TMSearchWaterfallNormalItemAdapterV1 in this mode, so a change to that class
                // affects every one of these row types in grid results.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_SUPER_MARKET.type, TMSearchWaterfallNormalItemAdapterV1.class);
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_SUPER_MARKET_CONVERGE_ITEM.type, TMSearchWaterfallNormalItemAdapterV1.class);

                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_STANDARD_CAT.type, TMSearchWaterfallNormalItemAdapterV1.class);

                // The only grid mapping that uses a coudan-specific class.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_COUDAN.type, TMSearchWaterfallCoudanAdapter.class);

                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_V740.type, TMSearchWaterfallNormalItemAdapterV1.class);
                // The one mapping with a List-prefixed class inside the grid branch, matching the
                // class used in list mode.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_DINAMIC.type, TMSearchListDinamicLayoutAdapter.class);

                // Global rows get the grid variant of the global adapter, the counterpart of the
                // list variant used in list mode.
                tmSearchRecyclerViewAdapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_GLOBAL.type, TMSearchGlobalGridItemAdapter.class);
            }
        }
    }


}
