/*
 * Handles a tap on the push window. A tap with a null or empty URL is ignored and the window
 * stays. Otherwise a click is tracked with a type label chosen by pushType: 100 and 200 get
 * different labels, and other values are not tracked. It then opens the URL and hides the window.
 */
package com.taobao.ju.android.service;

import android.content.Intent;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.push.PushWindowManager;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class PushClickHandler implements PushWindowManager.OnPushClickListener {
    final String url;
    final PushService pushService;
    PushClickHandler(PushService pushService,String url){
        this.pushService = pushService;
        this.url = url;
    }
    @Override
    public void onClicked() {
        if(!TextUtils.isEmpty(url)){
            if(pushService.pushType == 100){
                UserTrack.click(pushService.pushView,TrackBuilder.make(UTCtrlParam.RealAtmos)
                        .add(ParamType.PARAM_ACTION.getName(), url)
                        .add(ParamType.PARAM_TYPE.getName(), "实时氛围"),false);
            }
            else if(pushService.pushType == 200){
                UserTrack.click(pushService.pushView,TrackBuilder.make(UTCtrlParam.RealAtmos)
                        .add(ParamType.PARAM_ACTION.getName(), url)
                        .add(ParamType.PARAM_TYPE.getName(), "系统推送"),false);
            }
            // The launch comes from the application context, not an activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK.
            JuNavigator.from(pushService.getApplicationContext()).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).toUri(url);
            pushService.windowManager.hideWindow();
        }
    }
}
