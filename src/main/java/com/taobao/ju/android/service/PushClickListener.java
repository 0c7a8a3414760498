/*
 * Reacts to a tap on the push window shown by PushService. For a non-empty URL it logs the tap
 * with a label chosen by the service's push type, opens the URL through NavRouter and hides the
 * window.
 */
package com.taobao.ju.android.service;

import android.content.Intent;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.push.PushWindowManager;
import com.taobao.ju.android.common.nav.NavRouter;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.TrackBuilder2;

class PushClickListener implements PushWindowManager.OnPushClickListener {

    final String url;
    final PushService service;

    PushClickListener(PushService service, String url){
        this.service = service;
        this.url = url;
    }

    @Override
    public void onClicked() {
        // An empty or null URL makes the tap do nothing, and the window stays on screen.
        if(!TextUtils.isEmpty(url)){
            // Only push types 100 and 200 are tracked. Any other type still navigates below, but
            // without a log entry.
            if(service.mPushType == 100){
                UserTrackHelper.click(service.mWindowView, TrackBuilder2.make(UTCtrlParam.RealAtmos)
                        .add(ParamType.PARAM_ACTION.name, url)
                        .add(ParamType.PARAM_TYPE.name,"实时氛围"), false);
            }else if(service.mPushType == 200){
                UserTrackHelper.click(service.mWindowView, TrackBuilder2.make(UTCtrlParam.RealAtmos)
                        .add(ParamType.PARAM_ACTION.name, url)
                        .add(ParamType.PARAM_TYPE.name,"系统推送"), false);
            }

            // The application context is not an Activity, so starting a screen from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            NavRouter.from(service.getApplicationContext()).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).toUri(url);
            service.mPushWindowManager.hideWindow();
        }
    }
}
