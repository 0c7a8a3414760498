/*
 * Closes the item detail activity's recent list on a click, then records a ParallelBrowse tracking
 * event marked as a cancel.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

/**
 * The activity's parameter model is read when the click happens rather than at construction, so
 * the logged ids match whatever model the activity holds then.
 */
class RecentListCancelListener implements View.OnClickListener{
    final ItemDetailActivity activity;


    RecentListCancelListener(ItemDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first and does not depend on the parameter model.
        activity.dismissRecentList();
        // Logs a ParallelBrowse event with action "cancel". Item and Ju ids are sent as null when
        // mParameterModel is null.
        UserTrack.ext(TrackBuilder.make(UTCtrlParam.ITEMDETAIL_ParallelBrowse)
                .add(ParamType.PARAM_ACTION.getName(), "cancel")
                .add(ParamType.PARAM_ITEM_ID.getName(),
                        activity.mParameterModel == null?null:activity.mParameterModel.getItemId())
                .add(ParamType.PARAM_JU_ID.getName(),
                        activity.mParameterModel == null?null:activity.mParameterModel.getJuId()));

    }
}
