/*
 * Dispatches action-feature taps from waterfall items by type code. Type 0 runs a CompareAction
 * and, if doAction returns true, passes it to the manager's flyCartItem. Type 1 builds a
 * SkuAction, gives it the tapped data and runs it. Any other type is ignored.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.view.View;

import com.tmall.wireless.module.search.searchResult.action.CompareAction;
import com.tmall.wireless.module.search.searchResult.action.SkuAction;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;

class WaterfallActionFeatureListener implements ActionFeatureListener {
    final SearchWaterfallManager waterfallManager;

    WaterfallActionFeatureListener(SearchWaterfallManager waterfallManager) {
        this.waterfallManager = waterfallManager;
    }

    @Override
    public void actionFeatureClick(int type, View view, Object dataObj) {
        if (type == 0) {
            CompareAction compareAction = new CompareAction(waterfallManager.activity, view, dataObj);
            if (compareAction.doAction()) {
                waterfallManager.flyCartItem(compareAction);
            }
        } else if (type == 1) {
            // Stored as the manager's cartFlyView before setData and doAction, so the manager
            // always holds the latest SKU action.
            waterfallManager.cartFlyView = new SkuAction(waterfallManager.activity, view);
            waterfallManager.cartFlyView.setData(dataObj);
            waterfallManager.cartFlyView.doAction();
        }
    }
}
