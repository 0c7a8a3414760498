/*
 * Handles taps on one cell, using the position captured when the cell was bound. The last cell is
 * the placeholder the adapter appends, and tapping it opens a fixed web page. Any other cell asks
 * the adapter to open that item's detail page. Each branch then logs a click with the position,
 * the total count and the item's track parameters.
 */
package com.taobao.ju.android.compat.ui.zdq;

import android.view.View;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.UTTrackParams;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class ItemClickListener implements View.OnClickListener {
    final ZdqPagerAdapter adapter;
    final int position;

    ItemClickListener(ZdqPagerAdapter zdqPagerAdapter, int position) {
        this.adapter = zdqPagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With mItems of size 10 (nine items plus the placeholder), only position 9 passes 9 > 8
        // and takes the "more" branch, while positions 0 to 8 open details.
        if (adapter.mItems != null && position > adapter.mItems.size() - 2) {
            PageUtil.startByUrl(adapter.mContext, "http://h5.m.shop.example/jhsm/h5-app-zdj.html");

            //打点
            ZdqItem item = null;
            // The condition above also admits positions past the end, so the lookup is guarded.
            // The placeholder has no track parameters, so null is passed on in that case.
            if(position < adapter.mItems.size()){
                item = adapter.mItems.get(position);
            }
            UserTrackFacade.click(view, TrackParams.make(UTCtrlParam.JRT_CARD_ZDQ_MORE)
                            .add(ParamType.PARAM_ACTION.getName(), "clickItem")
                            .add(ParamType.PARAM_POS.getName(), UserTrackFacade.getPos(position))
                            .add(ParamType.PARAM_TOTAL.getName(), adapter.mItems.size())
                            .add(UTTrackParams.getClickParams((item != null)?item.getTrackParams():null))
            );
        } else {
            // Navigation happens first, and the tracked item is then read again from the adapter's
            // list.
            adapter.startItemDetailActivity(position);
            //打点

            final ZdqItem zdqItem = adapter.mItems.get(position);
            UserTrackFacade.click(view, TrackParams.make(UTCtrlParam.JRT_CARD_ZDQ)
                            .add(ParamType.PARAM_ACTION.getName(), "clickItem")
                            .add(ParamType.PARAM_MD.getName(), zdqItem.getMd())
                            .add(ParamType.PARAM_ITEM_ID.getName(), zdqItem.getItemId())
                            .add(ParamType.PARAM_JU_ID.getName(), zdqItem.getJuId())
                            .add(ParamType.PARAM_POS.getName(), UserTrackFacade.getPos(position))
                            .add(ParamType.PARAM_TOTAL.getName(), adapter.mItems.size())
                            .add(UTTrackParams.getClickParams(zdqItem.getTrackParams())));
        }
    }
}
