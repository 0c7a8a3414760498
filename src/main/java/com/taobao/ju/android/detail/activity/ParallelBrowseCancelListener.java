/*
 * Handles a cancel click on the parallel-browse view. It asks the owning activity to dismiss its
 * recent list, then reports a "cancel" action event with the item and ju ids.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class ParallelBrowseCancelListener implements View.OnClickListener {
  final ItemDetailActivity activity;
  ParallelBrowseCancelListener(ItemDetailActivity itemDetailActivity) {
     activity=itemDetailActivity;
  }
  @Override public void onClick(View v) {
    // Clicking the container dismisses the recent list
    activity.dismissRecentList();
    // Ids are read from mParameterModel at click time. When it is null, both ids are sent as null
    // and the event is still reported.
    UserTrack.ext(
                    TrackBuilder.make(UTCtrlParam.ITEMDETAIL_ParallelBrowse).add(ParamType.PARAM_ACTION.name, "cancel")
                                    .add(ParamType.PARAM_ITEM_ID.name,
                                 activity.mParameterModel == null ? null : activity.mParameterModel.getItemId()).add(ParamType.PARAM_JU_ID.name,
                                activity.mParameterModel == null ? null : activity.mParameterModel.getJuId()));
  }
}
