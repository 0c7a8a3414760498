/*
 * Supplies interaction data from the device channel instead of issuing a request. startNet
 * registers deviceListener with DeviceChannelHelper, tells the layer listener that a data request
 * began, and passes the current device channel info to getMTopActiveInfo. That method hands the
 * info to the analysis strategy. onDestroy unregisters the same listener before the base cleanup
 * runs.
 */
package com.taobao.ju.android.interaction.network;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractKey;
import com.taobao.ju.android.interaction.core.InteractManager;
import com.taobao.ju.android.interaction.network.device.DeviceChannelHelper;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.Map;

public class ActiveInfoNetStrategy extends BaseNetStrategy
{
  /**
   * The listener is kept in a field because the same object passed to addDeviceListener must later
   * be passed to removeDeviceListener.
   */
  protected MiscDataChangedListener deviceListener = new DeviceChannelListener(this);

  public ActiveInfoNetStrategy(InteractManager manager, InteractKey key, BaseNetStrategy.INetStrategy netStrategy)
  {
    super(manager, key, netStrategy);
  }

  public void getMTopActiveInfo(Map<String, Object> data)
  {
    Logger.i("Market", new Object[] { "数据获取 data ＝ " + (data != null) });
    // Null data or a missing analysis strategy means nothing is analysed and only the first log
    // line is written.
    if ((data != null) && (this.analysisStrategy != null))
    {
      this.analysisStrategy.startAnalysis(data);
      Logger.i("Market", new Object[] { "数据获取 getMTopActiveInfo end" });
    }
  }

  @Override
  public void onDestroy()
  {
    DeviceChannelHelper.removeDeviceListener(this.deviceListener);
    super.onDestroy();
  }

  @Override
  public void startNet()
  {
    DeviceChannelHelper.addDeviceListener(this.deviceListener);
    if (this.layerListener != null)
      this.layerListener.notifyLayerDataRequest();
    getMTopActiveInfo(DeviceChannelHelper.getDeviceChannelInfo());
  }
}
