package com.taobao.ju.android.interaction.ui;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.interaction.mold.InteractMold;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.param.ClickTrackBuilder;

class CloseClickListener implements View.OnClickListener{

    final DeviceChannelUI owner;
    CloseClickListener(DeviceChannelUI owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The host is read first: dismissing on the UI thread closes the layer at once, and its
        // close listener destroys the UI, which drops owner.host. The close event is tracked
        // after both.
        InteractMold host = owner.host;
        owner.dismissUI();
        host.removeSelf();
        ClickTrackBuilder builder = ClickTrackBuilder.make(UTCtrlParam.CHANNEL_DEVICE_CLOSE);
        UserTrack.click(v, builder, true);
        Logger.d("track", "CHANNEL_DEVICE_CLOSE : " + builder);
    }
}
