/*
 * Reacts to a change of menu-bar option on the search result activity by switching the search
 * model's mode, sort or price range and running the search again. The option's action string picks
 * the branch: funny search, shop, filter, price range, or any other value, which is treated as an
 * item sort key. Each search branch updates the model, adjusts the waterfall manager when it
 * exists, calls updateViewsWhenSearching and then doSearch, and finally commits a click event. The
 * filter branch only opens the filter activity.
 */
package com.tmall.wireless.module.search.searchResult;

import android.text.TextUtils;

import com.tmall.wireless.module.search.components.tabs.ModeTab;
import com.tmall.wireless.module.search.ui.menu.MenuBarController;
import com.tmall.wireless.module.search.ui.menu.MenuModel;
import com.tmall.wireless.module.search.xbase.beans.SearchParams;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.Map;

class MenuModelChangeListener implements MenuBarController.OnMenuModelChangeListener {

    final TMSearchResultActivity activity;

    MenuModelChangeListener(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuModelChanged(MenuModel.MenuOption item, boolean isFromClick) {
        // Both action names lead to funny search, and clearEx runs on the regulation params before
        // any extra params are added below.
        if ("funny".equals(item.action) || "funnySearch".equals(item.action)) {
            activity.searchResultModel.changeToSearchFunny();
            if (activity.mSearchWaterfallManager != null) {
                activity.mSearchWaterfallManager.change2FunnySearchMode();
            }

            SearchParams params = activity.searchResultModel.getRegulation();
            if (params != null) {
                params.clearEx();
            }
            // A click drops the remembered params, so a clicked option with no params of its own
            // searches with defaults, while a non-click change with no params reuses the last
            // remembered set.
            if (isFromClick) {
                activity.mRememberFunnyParams = null;    // 点击跟踪tab，恢复默认顺序，默认搜索条件
            }
            // Params carried by the option are added to this search and also remembered for later
            // non-click changes that bring none.
            if (!TextUtils.isEmpty(item.params)) {
                Map<String, String> parsedParams = item.getParsedParams();
                activity.searchResultModel.addExtraParams(parsedParams); // 从tab跟踪导航上过来的参数
                activity.mRememberFunnyParams = parsedParams;
            } else {
                if (activity.mRememberFunnyParams != null) {
                    activity.searchResultModel.addExtraParams(activity.mRememberFunnyParams);
                }
            }
            activity.updateViewsWhenSearching();
            activity.doSearch();
            // Trace and click tracking are recorded only after the search has been started, and
            // the return ends handling for this branch.
            activity.searchResultModel.getAppSpos().setTrace("orderby", "funnysearch");
            TMSearchUtUtil.commitClickEvent("FunnySearchClickTab", activity.searchResultModel.getRn(), null);

            return;
        } else if ("shop".equals(item.action)) {
            activity.searchResultModel.changeToSearchShop();
            if (activity.mSearchWaterfallManager != null) {
                activity.mSearchWaterfallManager.change2ListMode();
            }
            activity.updateViewsWhenSearching();
            activity.doSearch();
            activity.searchResultModel.getAppSpos().setTrace("orderby", "shop");
            TMSearchUtUtil.commitClickEvent("SortByShop", activity.searchResultModel.getRn(), null);
        } else if ("filter".equals(item.action)) {
            activity.gotoSearchFilterActivity();
        } else if ("priceRange".equals(item.action)) {
            // A missing, empty or unparseable price stays at -1; for example start_price "100"
            // with no end_price gives a start of 100.0 and an end of -1.
            Map<String, String> params = item.getParsedParams();
            String start = params.get("start_price");
            String end = params.get("end_price");

            double startPrice = -1;
            double endPrice = -1;
            try {
                if (!TextUtils.isEmpty(start)) {
                    startPrice = Double.parseDouble(start);
                }
            } catch (NumberFormatException e) {
                // do nothing
            }
            try {
                if (!TextUtils.isEmpty(end)) {
                    endPrice = Double.parseDouble(end);
                }
            } catch (NumberFormatException e) {
                // do nothing
            }

            activity.searchResultModel.setStartPrice(startPrice);
            activity.searchResultModel.setEndPrice(endPrice);

            // The list is scrolled back to position 0 before the new price-range search runs.
            if (activity.mSearchWaterfallManager != null) {
                activity.mSearchWaterfallManager.scrollToPosition0();
            }
            activity.updateViewsWhenSearching();
            activity.doSearch();
            TMSearchUtUtil.commitClickEvent("FilterByPriceRange",
                    activity.searchResultModel.getRn(), UtParams.create().putUt("start_price", startPrice).putUt("end_price", endPrice));
        } else {
            // 重新搜索宝贝时要恢复列表排列类型， 但是筛选条件不修改
            activity.searchResultModel.changeToSearchItem();
            // The list mode follows the current tab's ModeTab state; if the manager or tab is
            // null, or the state is neither list nor grid, no mode is set here, and
            // change2ListMode is still called further down.
            if (activity.mSearchWaterfallManager != null && activity.getCurrTab() != null && activity.getCurrTab().getListMode().mode == ModeTab.STATE_LIST) {
                activity.mSearchWaterfallManager.setListMode(TMSearchResultActivity.MODE_LIST);
            } else if (activity.mSearchWaterfallManager != null && activity.getCurrTab() != null && activity.getCurrTab().getListMode().mode == ModeTab.STATE_GRID) {
                activity.mSearchWaterfallManager.setListMode(TMSearchResultActivity.MODE_GRID);
            }

            // item.action serves as the sort key passed to changeSort and also as the trace value
            // for orderby.
            activity.searchResultModel.changeSort(item.action);
            activity.setNoNeedToHideNoOrLessResultView();
            if (activity.mSearchWaterfallManager != null) {
                activity.mSearchWaterfallManager.change2ListMode();
            }
            activity.updateViewsWhenSearching();
            activity.doSearch();
            activity.searchResultModel.getAppSpos().setTrace("orderby", item.action);
            // Unknown sort keys keep the SortByPopularity default; "d" maps to SortBySales, and
            // "p" and "pd" both map to SortByPrice.
            String event = "SortByPopularity";
            switch (item.action) {
                case "s":
                    event = "SortByPopularity";
                    break;
                case "d":
                    event = "SortBySales";
                    break;
                case "p":
                    event = "SortByPrice";
                    break;
                case "pd":
                    event = "SortByPrice";
                    break;
            }
            TMSearchUtUtil.commitClickEvent(event, activity.searchResultModel.getRn(), null);
        }
    }
}
