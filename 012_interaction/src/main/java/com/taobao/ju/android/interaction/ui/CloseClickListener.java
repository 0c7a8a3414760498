package com.taobao.ju.android.interaction.ui;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.param.ClickTrackBuilder;

class CloseClickListener implements View.OnClickListener{

    final DeviceChannelUI owner;
    CloseClickListener(DeviceChannelUI owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // dismissUI reads owner.host, so it runs before removeSelf. The close event is tracked
        // after both.
        owner.dismissUI();
        owner.host.removeSelf();
        ClickTrackBuilder builder = ClickTrackBuilder.make(UTCtrlParam.CHANNEL_DEVICE_CLOSE);
        UserTrack.click(v, builder, true);
        Logger.d("track", "CHANNEL_DEVICE_CLOSE : " + builder);
    }
}
