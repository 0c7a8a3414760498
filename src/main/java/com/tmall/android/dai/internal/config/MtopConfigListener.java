/*
 * Config-group listener that reads the "config" entry of a freshly fetched group and passes it as
 * a file path to handleMtopConfig, with the flag set to true.
 */
package com.tmall.android.dai.internal.config;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.android.dai.internal.util.LogUtils;

import java.util.Map;

class MtopConfigListener implements OrangeConfigListenerV1 {

  final ConfigServiceImpl configService;

  MtopConfigListener(ConfigServiceImpl configService) {
    this.configService = configService;
  }

  @Override
  public void onConfigUpdate(final String groupName, boolean fromCache) {
    LogUtils.logD("ConfigServiceImpl",
        "onConfigUpdate, groupName=" + groupName + ", fromCache=" + fromCache);
    // Cached updates are skipped, so only fresh fetches reach the service.
    if (!fromCache) {
      Map<String, String> config = OrangeConfig.getInstance().getConfigs(groupName);
      if (config != null) {
        // A missing "config" key gives null, which is still passed on.
        String filePath = config.get("config");
        configService.handleMtopConfig(filePath, true);
      }
    }
  }

}
