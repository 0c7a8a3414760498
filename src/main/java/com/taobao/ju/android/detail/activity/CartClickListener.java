/*
 * Handles a tap on the item detail screen's cart button. It posts a GoCartEvent through
 * EventCenter for the owning activity. It then records a click carrying the item id and ju id read
 * from the activity's mParameterModel.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.event.GoCartEvent;
import com.taobao.ju.track.builder.TrackBuilder2;

class CartClickListener implements View.OnClickListener{
    final ItemDetailActivity activity;


    CartClickListener(ItemDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EventCenter.post(activity, new GoCartEvent());
        // If mParameterModel is null, both ids are sent as null, so the click is still recorded
        // instead of throwing a NullPointerException.
        UserTrack.click(view, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_ToCart)
                .add(ParamType.PARAM_ITEM_ID.getName(),
                        activity.mParameterModel == null?null:activity.mParameterModel.getItemId())
                .add(ParamType.PARAM_JU_ID.getName(),
                        activity.mParameterModel == null?null:activity.mParameterModel.getJuId()), false);
    }
}
