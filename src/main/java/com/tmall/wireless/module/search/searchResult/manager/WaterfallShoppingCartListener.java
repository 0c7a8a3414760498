/*
 * Handles add-to-cart taps from waterfall item adapters. Each tap records the adapter and the
 * tapped item on the shared waterfall manager, then builds a SuperMarketCartAction, stores it as
 * the manager's cartFlyView and runs it. A non-null Converge replaces the raw data as the action's
 * payload. The two entry points differ in two ways: only the first registers cart receivers, and
 * only the second passes false as the action's extra argument.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.view.View;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.searchResult.action.SuperMarketCartAction;

class WaterfallShoppingCartListener implements AddShoppingCartListener {
    final SearchWaterfallManager waterfallManager;

    WaterfallShoppingCartListener(SearchWaterfallManager waterfallManager) {
        this.waterfallManager = waterfallManager;
    }

    @Override
    public void addShoppingCartClick(BaseItemAdapter adapter, View view, int position, Object data, Converge converge) {
        // Called before the action is built and run, so the receivers are registered by the time
        // doAction starts.
        waterfallManager.registerCartReceivers();

        waterfallManager.currentItemAdapter = adapter;

        // The previous item moves to defaultAddCartData first. Taps with non-SearchItemDO data leave
        // currentAddCartData unchanged, so both fields then hold the same item.
        waterfallManager.defaultAddCartData = waterfallManager.currentAddCartData;
        if (data instanceof SearchItemDO) {
            waterfallManager.currentAddCartData = (SearchItemDO) data;
        }

        // When a converge is present, data is not passed to the action; it only affects
        // currentAddCartData above.
        if (converge != null) {
            waterfallManager.cartFlyView = new SuperMarketCartAction(waterfallManager.activity, view, converge, waterfallManager.uiEventListener, waterfallManager.searchResultModel);
        } else {
            waterfallManager.cartFlyView = new SuperMarketCartAction(waterfallManager.activity, view, data, waterfallManager.uiEventListener, waterfallManager.searchResultModel);
        }

        waterfallManager.cartFlyView.doAction();
    }

    @Override
    public void addShoppingCartWithoutDapeiClick(BaseItemAdapter adapter, View view, int position, Object data, Converge converge) {
        // Unlike addShoppingCartClick, this path does not call registerCartReceivers.
        waterfallManager.currentItemAdapter = adapter;

        waterfallManager.defaultAddCartData = waterfallManager.currentAddCartData;
        if (data instanceof SearchItemDO) {
            waterfallManager.currentAddCartData = (SearchItemDO) data;
        }

        if (converge != null) {
            // The trailing false is the only argument difference from the actions built in
            // addShoppingCartClick.
            waterfallManager.cartFlyView = new SuperMarketCartAction(waterfallManager.activity, view, converge, waterfallManager.uiEventListener, waterfallManager.searchResultModel, false);
        } else {
            waterfallManager.cartFlyView = new SuperMarketCartAction(waterfallManager.activity, view, data, waterfallManager.uiEventListener, waterfallManager.searchResultModel, false);
        }

        waterfallManager.cartFlyView.doAction();
    }
}
