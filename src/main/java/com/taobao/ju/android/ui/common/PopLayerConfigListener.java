/*
 * On a misc-data change it logs and asks the app's PopLayer to refresh its cached configuration
 * asynchronously. Neither type nor data is inspected, so every change delivered to this listener
 * causes a refresh.
 */
package com.taobao.ju.android.ui.common;

import com.alibaba.poplayer.PopLayer;
import com.taobao.ju.android.JuAppDelegate;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.verify.Verifier;

/**
 * 实时更新PopLayer配置
 */
class PopLayerConfigListener implements MiscDataChangedListener {
  final JuActivity activity;

  PopLayerConfigListener(JuActivity juActivity) {
    activity = juActivity;
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  @Override
  public void onMiscDataChanged(MiscType type, MiscData data) {
    Logger2.i("JuActivity", "poplayer config changed");
    PopLayer popLayer = JuAppDelegate.getApp().getPoplayer();

    // When the app has no PopLayer instance the change is only logged and otherwise dropped.
    if(popLayer != null) {
      popLayer.updateCacheConfigAsync();
    }
  }
}
