/*
 * Fills one search-result row that shows several hot navigation entries side by side. findView
 * takes the UI event listener from mManager and keeps the inflated root as the row container.
 * bindData reads the entry list from whichever row type it receives. It then hands the context,
 * the container, that list and the listener to HotNaviViewFiller, which builds the row. findView
 * has to run before bindData, because bindData uses the container and listener that findView
 * stores.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.HotNaviViewFiller;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.search.R;

import java.util.ArrayList;

/**
 * 搜索结果页列表有一个列表类型为该类型，用来显示一行UI内多个导航热点数据。<br/>
 *
 */
public class NaviContainerItemAdapter extends BaseItemAdapter<ResultItem> {

    private ITMUIEventListener uiEventListener;

    private LinearLayout container;

    public NaviContainerItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        // Unlike SearchResultItemAdapter, this assumes mManager is non-null.
        uiEventListener = mManager.getTriger(ITMUIEventListener.class);

        // The cast means the view given here must be a LinearLayout; any other view type throws
        // ClassCastException.
        container = (LinearLayout) view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_navigation_item_container_list;
    }

    @Override
    public void bindData(ResultItem data, int position) {
        // Starts as an empty list, so a row that is neither SearchItemDO nor ModuleItem still
        // reaches the filler, just with no entries.
        ArrayList<TMNaviHotInfo> infos = new ArrayList<>();
        if (data instanceof SearchItemDO) {
            SearchItemDO item = (SearchItemDO) data;
            infos = item.naviHot;
        } else if (data instanceof ModuleItem) {
            ModuleItem moduleItem = (ModuleItem) data;
            infos = moduleItem.navhotData.navHotList;
        }
        HotNaviViewFiller.fillHotNaviViewInListMode(mContext, container, infos, uiEventListener);
    }
}
