/*
 * Binds a result row that shows hot-navigation entries. findView keeps the row's root view as a
 * LinearLayout and fetches an ITMUIEventListener from the manager. bindData takes the entry list
 * from whichever of two item types it receives and passes the container, the list and the listener
 * to NaviHotHelper, which fills the row. bindData uses both values that findView stores, so
 * findView has to run first.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.NaviHotHelper;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.ArrayList;

/**
 * Renders hot-navigation entries from either SearchItemDO or ModuleItem into the row's LinearLayout.
 */
public class NaviHotItemAdapter extends BaseItemAdapter<ResultItem> {

    /**
     * Fetched from mManager on every findView and passed unchanged to the helper on each bind.
     */
    private ITMUIEventListener eventListener;

    private LinearLayout container;

    public NaviHotItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        eventListener = mManager.getTriger(ITMUIEventListener.class);
        container = (LinearLayout) view;
    }


    @Override
    public int getLayoutId() {
        return R.layout.tm_search_navigation_item_container_list;
    }

    @Override
    public void bindData(ResultItem data, int position) {
        // If data is neither SearchItemDO nor ModuleItem, this empty list is what reaches the
        // helper, so the row is filled with no entries.
        ArrayList<TMNaviHotInfo> mNaviHot = new ArrayList<>();

        if (data instanceof SearchItemDO) {
            mNaviHot = ((SearchItemDO)data).naviHot;
        } else if (data instanceof ModuleItem) {
            mNaviHot = ((ModuleItem)data).navhotData.navHotList;
        }

        NaviHotHelper.fillHotNaviViewInListMode(mContext, container, mNaviHot, eventListener);
    }
}
