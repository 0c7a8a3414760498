/*
 * Sets up a search-result RecyclerView adapter with a service lookup and a table that maps each
 * view type to an item adapter class. The constructor keeps the page's shared objects and calls
 * DinamicRegistrar.init(); the two setters add listeners later. registerItemAdapter puts all five
 * shared objects into a new TrigerServiceManager, keyed by their interface class, and hands it to
 * the adapter. It then registers one set of item adapter classes used in every mode, plus a second
 * set chosen by itemMode. The setters must run before registerItemAdapter, or their listeners do
 * not reach that adapter.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter;

import android.content.Context;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.OreoViewManager;
import com.tmall.wireless.module.search.searchResult.ITMSearchResultModel;
import com.tmall.wireless.module.search.xbase.adapter.TrigerServiceManager;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.market.MarketItemHolder;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.market.MarketJuItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic.DinamicRegistrar;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.DinamicLayoutAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.NaviContainerItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.NavigationItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.NewTipsAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.NewTipsItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.NormalListItemView;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.NormalSearchItemView;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.OreoItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.SearchItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.SearchResultItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.WaterfallItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.WaterfallItemView;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.shop.ShopItemView;
import com.tmall.wireless.module.search.xbase.adapter.recyclerviewadapter.TMSearchTRecyclerViewAdapter;
import com.tmall.wireless.module.search.xbiz.dsr.item.ModuleItemView;
import com.tmall.wireless.module.search.xbiz.dsr.item.WaterfallItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.AlbumListItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.FunnyAlbumsAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.FunnyBehaviorAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.FunnyCollocationAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.FunnyInventoryAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.FunnySingleProductQaAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.FunnyTrialReportAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.FunnyUgcEvaluationAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.FunnyUgcGoodsAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.FunnyUgcSpecEvaluationAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.InventoryItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.LiveVideoItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.PostsItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.PostsSourceItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.SingleProductItemAdapter;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.standard.cell.StandardCell;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchResultMode;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchViewTypeMapping;

/**
 * 全局统一注册入口
 */

public class SearchItemAdapterManager implements TMSearchItemAdapterManagerInterface {

    /**
     * Passed in by the constructor and exposed to item adapters under the OreoViewManager.class
     * key of every registry this manager builds.
     */
    private OreoViewManager component;
    private Context context;
    /**
     * Exposed to item adapters under ITMUIEventListener.class.
     */
    private ITMUIEventListener uiEventListener;
    /**
     * Exposed to item adapters under ITMSearchResultModel.class.
     */
    private ITMSearchResultModel resultModel;
    /**
     * Stays null until setAddShoppingCartListener runs, and registerItemAdapter then stores that
     * null as is under AddShoppingCartListener.class.
     */
    private AddShoppingCartListener shoppingCartListener;
    /**
     * Stays null until setActionFeatureListener runs, and is stored as is under
     * ActionFeatureListener.class.
     */
    private ActionFeatureListener featureListener;

    /**
     * The listener is only picked up by registerItemAdapter calls made after this setter. It is
     * captured into that call's TrigerServiceManager.
     */
    public void setAddShoppingCartListener(AddShoppingCartListener listener) {
        this.shoppingCartListener = listener;
    }

    /**
     * Like the cart listener, the new value reaches only registerItemAdapter calls made after this
     * one, because each call copies the current field into a fresh registry.
     */
    public void setActionFeatureListener(ActionFeatureListener listener) {
        this.featureListener = listener;
    }

    /**
     * No argument is checked for null; each is kept as given and placed in every registry built
     * later. DinamicRegistrar.init() runs on each construction, so it always runs before any
     * registerItemAdapter call on this manager.
     */
    public SearchItemAdapterManager(Context context, ITMUIEventListener uiEventListener, OreoViewManager component, ITMSearchResultModel resultModel) {
        this.context = context;
        this.uiEventListener = uiEventListener;
        this.component = component;
        this.resultModel = resultModel;
        DinamicRegistrar.init();
    }

    @Override
    public void registerItemAdapter(TMSearchTRecyclerViewAdapter adapter, int itemMode) {
        // A null adapter makes the whole call do nothing: no registry is built and no view type is
        // registered.
        if (adapter != null) {
            // services the item adapters can look up by type
            TrigerServiceManager triggerRegistry = new TrigerServiceManager();
            triggerRegistry.addTriger(OreoViewManager.class, component);
            triggerRegistry.addTriger(ITMUIEventListener.class, uiEventListener);
            triggerRegistry.addTriger(ITMSearchResultModel.class, resultModel);
            triggerRegistry.addTriger(AddShoppingCartListener.class, shoppingCartListener);
            triggerRegistry.addTriger(ActionFeatureListener.class, featureListener);
            // The registry is attached before any view type is registered, so it is already set
            // when the type table is filled.
            adapter.setServiceManager(triggerRegistry);

            // The content-guide types from here to the shop entries are registered the same way
            // whatever itemMode is, so they use the same adapter class in list and grid layouts.
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_ALBUMS_ITEM.getType(), FunnyAlbumsAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_BEHAVIOR_ITEM.getType(), FunnyBehaviorAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_POSTS_ITEM.getType(), PostsSourceItemAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_INVENTORY_ITEM.getType(), InventoryItemAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_COLLOCATION_ITEM.getType(), FunnyCollocationAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_EVALUATION_ITEM.getType(), FunnyUgcEvaluationAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_EVALUATION_ITEM.getType(), FunnyUgcEvaluationAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_EVALUATION_SPEC_ITEM.getType(), FunnyUgcSpecEvaluationAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_GOODS_ITEM.getType(), FunnyUgcGoodsAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_VIDEO_ITEM.getType(), LiveVideoItemAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_TRIAL_REPORT_ITEM.getType(), FunnyTrialReportAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_SINGLE_PRODUCT_ITEM.getType(), SingleProductItemAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_ALBUM_LIST_MAY_ALSO_LIKE_ITEM.getType(), FunnyInventoryAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_INFORMATION_ITEM.getType(), PostsItemAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_SINGLE_PRODUCT_Q_A_ITEM.getType(), FunnySingleProductQaAdapter.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_GUESS_LIKE.getType(), AlbumListItemAdapter.class);

            // Normal and KA shop entries share ShopItemView, and both are also registered in every
            // mode.
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_SHOP_NORMAL_ITEM.getType(), ShopItemView.class);
            adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_KA_SHOP_ITEM.getType(), ShopItemView.class);
            // itemMode is compared with the mode values of TMSearchResultMode. A value that
            // matches neither MODE_LIST nor MODE_GRID leaves only the shared types above
            // registered, so types such as GUIDE_TYPE_ITEM get no adapter from this method. For
            // example, MODE_LIST maps GUIDE_TYPE_ITEM to NormalSearchItemView, while MODE_GRID
            // maps it to WaterfallItemAdapter.
            if ( itemMode == TMSearchResultMode.MODE_LIST.getMode()) {
                // Dynamic component rows use OreoItemAdapter in list mode but SearchItemAdapter in
                // grid mode.
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_DYNAMIC_COMPONENT.getType(), OreoItemAdapter.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_ITEM.getType(), NormalSearchItemView.class);
                // GUIDE_TYPE_NORMAL is registered only in list mode; the grid branch gives it no
                // adapter.
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_NORMAL.getType(), NormalListItemView.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_NAVI_HOT.getType(), NaviContainerItemAdapter.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_NEW_TIPS.getType(), NewTipsItemAdapter.class);
                // In list mode the supermarket and COUDAN types share MarketItemHolder, while the
                // supermarket converge type gets its own MarketJuItemAdapter.
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_SUPER_MARKET.getType(), MarketItemHolder.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_SUPER_MARKET_CONVERGE_ITEM.getType(), MarketJuItemAdapter.class);
                // Standard category rows use StandardCell only in list mode; the grid branch sends
                // them to WaterfallItemAdapter.
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_STANDARD_CAT.getType(), StandardCell.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_COUDAN.getType(),  MarketItemHolder.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_V740.getType(), SearchResultItemAdapter.class);
                // The DINAMIC module type uses DinamicLayoutAdapter in both branches. It is the
                // only mode-specific type whose adapter class is the same in list and grid mode.
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_DINAMIC.getType(), DinamicLayoutAdapter.class);
                // GUIDE_TYPE_GLOBAL uses ModuleItemView in list mode and WaterfallItem in grid
                // mode.
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_GLOBAL.getType(), ModuleItemView.class);

            } else if (itemMode == TMSearchResultMode.MODE_GRID.getMode()) {
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_DYNAMIC_COMPONENT.getType(), SearchItemAdapter.class);
                // Grid mode maps five types to WaterfallItemAdapter: item, supermarket,
                // supermarket converge, standard category and V740 module. A change to that class
                // affects all five in grid layouts.
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_ITEM.getType(), WaterfallItemAdapter.class);
                // Navigation and new-tips rows have grid-specific adapters here, different from
                // the list-mode NaviContainerItemAdapter and NewTipsItemAdapter.
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_NAVI_HOT.getType(), NavigationItemAdapter.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_NEW_TIPS.getType(), NewTipsAdapter.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_SUPER_MARKET.getType(), WaterfallItemAdapter.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_SUPER_MARKET_CONVERGE_ITEM.getType(), WaterfallItemAdapter.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_STANDARD_CAT.getType(), WaterfallItemAdapter.class);
                // COUDAN uses WaterfallItemView here, not the WaterfallItemAdapter used by its
                // neighbours.
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_COUDAN.getType(),WaterfallItemView.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_V740.getType(), WaterfallItemAdapter.class);
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_DINAMIC.getType(), DinamicLayoutAdapter.class);
                // WaterfallItem comes from the dsr item package, the same package as the list-mode
                // ModuleItemView that this type maps to in the other branch.
                adapter.registerItemAdapterWithType(TMSearchViewTypeMapping.GUIDE_TYPE_GLOBAL.getType(), WaterfallItem.class);

            }
        }
    }
}
