/*
 * Handles the map screen's back button: it closes MapActivity and then records a MAP_BACK click
 * for tracking.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.TrackParamBuilder;

class MapBackClickListener implements View.OnClickListener {
    final MapActivity mapActivity;
    
    MapBackClickListener(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }
    
    @Override
    public void onClick(View v) {
        // finish only schedules the close, so the tracking call below still runs.
        mapActivity.finish();
        TrackFacade.click(v,TrackParamBuilder.make(UTCtrlParam.MAP_BACK));
    }
}
