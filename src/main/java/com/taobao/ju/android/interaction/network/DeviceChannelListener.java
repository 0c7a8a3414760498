/*
 * Listens for misc-data changes and forwards device-channel updates to the
 * DeviceChannelNetStrategy that created it.
 */
package com.taobao.ju.android.interaction.network;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.interaction.network.device.DeviceChannelHelper;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.HashMap;

class DeviceChannelListener implements MiscDataChangedListener{
    final DeviceChannelNetStrategy owner;

    DeviceChannelListener(DeviceChannelNetStrategy owner){
        this.owner = owner;
    }

    @Override
    public void onMiscDataChanged(MiscType type, MiscData data) {
        // Every other misc type is ignored. A NEW_DEVICE_CHANNEL change is parsed into a HashMap
        // and passed on; getMTopActiveInfo then drops a null map.
        if (MiscType.NEW_DEVICE_CHANNEL == type) {
            // Logs only whether a payload arrived, not its contents.
            Logger.i("Market", new StringBuilder().append("数据获取 MiscDataChangedListener  ").append(data != null).toString());
            owner.getMTopActiveInfo(DeviceChannelHelper.parseDataWithClass(data, HashMap.class));
        }
    }
}
