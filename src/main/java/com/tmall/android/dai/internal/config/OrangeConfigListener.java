/*
 * Relays live Orange updates for a config group to ConfigServiceImpl by fetching the group's
 * key-value map and passing its "config" entry to onConfigValueChange.
 */
package com.tmall.android.dai.internal.config;

import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.android.dai.internal.util.LogUtils;

import java.util.Map;

class OrangeConfigListener implements OrangeConfigListenerV1 {

  /**
   * Every applied update is delivered to this one service instance.
   */
  final ConfigServiceImpl configService;

  OrangeConfigListener(ConfigServiceImpl configService) {
    this.configService = configService;
  }

  @Override
  public void onConfigUpdate(String groupName, boolean fromCache) {
    LogUtils.logD("ConfigServiceImpl",
        "onConfigUpdate, groupName=" + groupName + ", fromCache=" + fromCache);
    // Only non-cached updates with a non-empty "config" value are applied. enableOrangeConfig
    // reads the initial value itself.
    if (!fromCache) {
      Map<String, String> config = OrangeConfig.getInstance().getConfigs(groupName);
      // A null map skips the update silently.
      if (config != null) {
        // Only the "config" key is forwarded; other keys in the group are ignored.
        String size = config.get("config");
        if (!TextUtils.isEmpty(size)) {
          configService.onConfigValueChange(size);
        }
      }
    }
  }

}
