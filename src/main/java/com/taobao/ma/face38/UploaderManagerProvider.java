/*
 * Builds one shared uploader manager lazily on the first request and initializes it with the
 * application, an environment code chosen from the run mode, and logging tied to the debug flag.
 * Every later request returns that same manager.
 */
package com.taobao.ma.face38;

import android.app.Application;

import com.taobao.ju.android.common.config.EnvConfig;
import com.uploader.export.IUploaderManager;

public class UploaderManagerProvider {
  /**
   * Created once when the class loads, so getInstance always hands out this one provider.
   */
  private static final UploaderManagerProvider instance = new UploaderManagerProvider();

  private IUploaderManager uploaderManager = null;

  private com.uploader.a.b config = null;

  public static UploaderManagerProvider getInstance() {
    return instance;
  }
  /**
   * 获取UploaderManager示例
   */
  public IUploaderManager getUploaderManager() {
    // Setup runs only while no manager is stored. Later calls skip straight to the return.
    if (uploaderManager == null) {
      final Application app = com.taobao.ju.android.sdk.a.getApplication();
      uploaderManager = com.uploader.export.c.get();
      config = new AppUploaderConfig(this, app);
      // 0: 线上, 1: 预发, 其他: 2
      if (EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION) {
        config.environment = 0;
      } else if (EnvConfig.runMode == EnvConfig.RunMode.PREDEPLOY) {
        config.environment = 1;
      } else {
        config.environment = 2;
      }
      com.uploader.a.c tLogConfig = new com.uploader.a.c();
      // Logging follows the debug flag, so non-debug builds leave it off.
      tLogConfig.enableTLog = EnvConfig.isDebug;
      com.uploader.a.a initConfig = new com.uploader.a.a(app, config, tLogConfig, new com.uploader.a.d());
      // 初始化sdk
      uploaderManager.initialize(app, initConfig);
    }
    return uploaderManager;
  }
}
