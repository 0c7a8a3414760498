/*
 * Fills a LinearLayout container with hot-navigation entries for one result row. findView keeps
 * the inflated root as the container and gets the UI event listener from the manager. bindData
 * then takes the entry list from whichever data type it receives and passes the list, the
 * container and the listener to HotNaviViewFiller, which builds the views.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import com.tmall.wireless.search.R;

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

import java.util.ArrayList;

public class NavigationItemAdapter extends BaseItemAdapter<ResultItem> {

    private LinearLayout navContainer;
    /**
     * 文字Item点击事件
     */
    private ITMUIEventListener eventListener;

    protected NavigationItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View parent) {
        this.eventListener = mManager.getTriger(ITMUIEventListener.class);
        // The root view of the inflated layout is itself the container, so it is cast directly.
        this.navContainer = (LinearLayout) parent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_navigation_item_container;
    }

    @Override
    public void bindData(ResultItem rawData, int position) {
        // This starts as an empty list, so an item that is neither a SearchItemDO nor a ModuleItem
        // still reaches the filler with no entries instead of null.
        ArrayList<TMNaviHotInfo> naviHots = new ArrayList<TMNaviHotInfo>();
        if (rawData instanceof SearchItemDO) {
            naviHots = ((SearchItemDO) rawData).naviHot;
        } else if(rawData instanceof ModuleItem) {
            naviHots = ((ModuleItem) rawData).navhotData.navHotList;
        }
        HotNaviViewFiller.fillHotNaviViewInWaterfallMode(mContext, navContainer,
                naviHots, this.eventListener);

    }
}
