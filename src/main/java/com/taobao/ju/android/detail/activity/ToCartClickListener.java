/*
 * Forwards a cart button click from the item detail screen to the event bus and to click tracking,
 * both tied to the owning activity.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.event.GoCartEvent;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * Cart button used in the recents layout. It posts GoCartEvent first, then tracks the click.
 */
class ToCartClickListener implements View.OnClickListener {
  /**
   * Held so that each click reads the activity's current parameter model.
   */
  final ItemDetailActivity activity;
  ToCartClickListener(ItemDetailActivity itemDetailActivity) {
     activity=itemDetailActivity;
  }
  @Override public void onClick(View v) {
    EventCenter.post(activity, new GoCartEvent());
    // Ids come from mParameterModel when the click happens and fall back to null if it is unset,
    // so tracking still runs without a model.
    UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_ToCart)
    .add(ParamType.PARAM_ITEM_ID.name, activity.mParameterModel == null ? null : activity.mParameterModel.getItemId()).add(ParamType.PARAM_JU_ID.name,
                                    activity.mParameterModel == null ? null : activity.mParameterModel.getJuId()), false);
  }
}
