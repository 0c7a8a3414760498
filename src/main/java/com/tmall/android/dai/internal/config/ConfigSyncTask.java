/*
 * Runnable that passes a stored config JSON string to the config service's applyConfig and reports
 * the result to the monitor as a success or a failure.
 */
package com.tmall.android.dai.internal.config;

import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.LogUtils;

class ConfigSyncTask implements Runnable {

  final ConfigServiceImpl configService;
  final String configJson;

  ConfigSyncTask(ConfigServiceImpl configService, String configValue) {
    this.configService = configService;
    this.configJson = configValue;
  }

  @Override
  public void run() {
    try {
      configService.applyConfig(configJson);
      DaiMonitor.commitSuccess("Business",
          "syncConfig");
    } catch (Exception e) {
      LogUtils.logE("ConfigServiceImpl", e.getMessage(), e);
      // Any exception is logged and reported with code 3001 and its message, which may be null.
      DaiMonitor.commitFail("Business",
          "syncConfig", String.valueOf(3001), e.getMessage());
    }
  }

}
