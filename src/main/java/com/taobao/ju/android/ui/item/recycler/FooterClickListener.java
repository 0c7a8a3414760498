/*
 * Handles footer clicks in the item list. It builds one load-more tracking builder, logs the click
 * with it and passes the same builder to the fragment's gotoJuTou navigation.
 */
package com.taobao.ju.android.ui.item.recycler;

import android.view.View;

import com.taobao.ju.android.ui.item.recycler.model.FooterItem;
import com.taobao.ju.android.ui.item.recycler.viewholder.FooterViewHolder;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.track.param.JParamBuilder;

class FooterClickListener implements FooterItem.OnFooterClickListener {
    final BaseRecyclerItemListFragment fragment;

    FooterClickListener(BaseRecyclerItemListFragment f) {
        fragment = f;
    }

    @Override
    public void onFooterClick(FooterViewHolder holder, FooterItem item, View view, int position) {
        // Only footers of type 3 react; any other footer type does nothing here.
        if (item.type == 3) {
            JParamBuilder builder = fragment.createLoadMoreUTParamBuilder("toJuTou");
            TrackFacade.click(view, builder);
            fragment.gotoJuTou(builder);

        }
    }
}
