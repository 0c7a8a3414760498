/*
 * Gets device-channel data from the misc-data cache and also receives later updates, passing each
 * non-null map to the analysis callback. startNet registers the listener, signals the layer
 * request, then reads the cache. onDestroy unregisters the listener before the base class clears
 * the fields.
 */
package com.taobao.ju.android.interaction.network;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.mold.InteractMold;
import com.taobao.ju.android.interaction.network.device.DeviceChannelHelper;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.Map;

/**
 * 网络请求处理
 */
public class DeviceChannelNetStrategy extends BaseNetStrategy {
    /**
     * Bound to this instance so that updates reach getMTopActiveInfo. The same object is passed to
     * both add and remove, so unregistering matches the registration.
     */
    protected MiscDataChangedListener deviceListener = new DeviceChannelListener(this);

    public DeviceChannelNetStrategy(InteractMold mold, IInteractSDKProvider.InteractKey interactKey, INetStrategy analysisStrategy) {
        super(mold, interactKey, analysisStrategy);
    }

    @Override
    public void onDestroy() {
        DeviceChannelHelper.removeDeviceListener(deviceListener);
        super.onDestroy();
    }

    @Override
    public void startNet() {
        DeviceChannelHelper.addDeviceListener(deviceListener);
        // The layer request is signalled whether or not cached data exists.
        if (interactKey != null) {
            interactKey.notifyLayerDataRequest();
        }
        getMTopActiveInfo(DeviceChannelHelper.getDeviceChannelInfo());
    }

    /**
     * Called by startNet with the cached map and by the listener on each update. Nothing happens
     * when the map is null or the callback was cleared by onDestroy.
     */
    public void getMTopActiveInfo(Map<String, Object> data) {
        Logger.i("Market", new StringBuilder().append("数据获取 data ＝ ").append(data != null).toString());
        if (data != null) {
            if (analysisStrategy != null) {
                analysisStrategy.startAnalysis(data);
                Logger.i("Market", "数据获取 getMTopActiveInfo end");
            }
        }
    }
}
