/*
 * Handles a tap on the device-channel content image: when the owning UI holds channel data whose
 * content image has a non-empty action URL, it navigates there through JuNavigator and records a
 * click event carrying the channel ID and that URL. The data is read from the owner at tap time,
 * so it reflects whatever setDataToUI last stored.
 */
package com.taobao.ju.android.interaction.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.param.ClickTrackBuilder;

class ContentClickListener implements View.OnClickListener{
    final DeviceChannelUI owner;
    final Activity activity;

    ContentClickListener(DeviceChannelUI owner,Activity activity){
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing image or empty URL makes the tap do nothing at all, with neither navigation
        // nor tracking.
        if(owner.channelData != null && owner.channelData.contentImage != null && !TextUtils.isEmpty(owner.channelData.contentImage.actionURL)){
            JuNavigator.from(activity).toUri(owner.channelData.contentImage.actionURL);

            ClickTrackBuilder builder = ClickTrackBuilder.make(UTCtrlParam.CHANNEL_DEVICE_CLICK)
                    .add(ParamType.PARAM_CHANNEL_ID.getName(), EnvConfig.TTID)
                    .add(ParamType.PARAM_URL.getName(), owner.channelData.contentImage.actionURL);
            UserTrack.click(v, builder, false);
            Logger.d("track", "CHANNEL_DEVICE_CLICK : " + builder);
        }
    }
}
