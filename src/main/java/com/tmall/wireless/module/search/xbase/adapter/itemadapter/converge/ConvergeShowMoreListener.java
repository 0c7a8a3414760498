/*
 * Expands a collapsed converge list when its show-more row is tapped. It takes the adapter's
 * shared moreView out of the stack and sets isShowAll on the search item, so later binds of that
 * item skip the collapsed layout. It then appends rows for the remaining entries, reusing scrap
 * views from the stack's recycle bin, and logs a click event tagged with the item's rn.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.converge;

import android.view.View;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

import java.util.List;

class ConvergeShowMoreListener implements View.OnClickListener{
    final MarketJuItemAdapter adapter;
    final SearchItemDO item;
    final int endIndex;
    final List list;

    ConvergeShowMoreListener(MarketJuItemAdapter adapter, SearchItemDO item, int endIndex, List list) {
        this.adapter=adapter;
        this.item=item;
        this.endIndex=endIndex;
        this.list=list;
    }

    @Override
    public void onClick(View v){
        adapter.convergeStack.removeView(adapter.moreView);
        item.isShowAll = true;
        // The loop starts at 3 because bindData already added rows 0 to 2 in collapsed mode.
        // endIndex is the capped count, so at most 8 rows exist after expanding; for example,
        // endIndex 8 adds rows 3 to 7.
        for (int i = 3; i < endIndex; i++) {
            View convegeItemView = adapter.createConvergeView(adapter.convergeStack.getRecycleBin().getScrapView(), (Converge) list.get(i), i, item);
            adapter.convergeStack.addView(convegeItemView);
        }
        TMSearchUtUtil.commitClickEvent("ConvergeItemShowMore", item.rn, null);
    }
}
