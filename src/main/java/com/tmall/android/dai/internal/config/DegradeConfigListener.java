/*
 * Config-group listener that reads the "degrade" entry of a freshly fetched group and passes it to
 * the config service's applyDegrade.
 */
package com.tmall.android.dai.internal.config;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.android.dai.internal.util.LogUtils;

import java.util.Map;

class DegradeConfigListener implements OrangeConfigListenerV1 {

  final ConfigServiceImpl configService;

  DegradeConfigListener(ConfigServiceImpl configService) {
    this.configService = configService;
  }

  @Override
  public void onConfigUpdate(String groupName, boolean fromCache) {
    LogUtils.logD("ConfigServiceImpl",
        "onConfigUpdate, groupName=" + groupName + ", fromCache=" + fromCache);

    // Updates served from cache are ignored, so only a fresh fetch applies a degrade value.
    if (!fromCache) {
      Map<String, String> config = OrangeConfig.getInstance().getConfigs(groupName);
      if (config != null) {
        // Null when the group has no "degrade" key, and passed on unchanged.
        String degrade = config.get("degrade");
        configService.applyDegrade(degrade);
      }
    }
  }

}
