/*
 * Eagerly created singleton that builds the shared IUploaderManager on the first
 * getUploaderManager call and returns that same instance afterwards. Setup creates an
 * UploaderEnvConfig for the application and sets its environment from EnvConfig.runMode. It turns
 * TLog on only when EnvConfig.isDebug is set, then initializes the manager with a com.uploader.a.a
 * built from these parts.
 */
package com.taobao.ma.face38;

import android.app.Application;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.AppContext;
import com.uploader.export.IUploaderManager;
import com.uploader.export.UploaderCreator;

/**
 * 提供IUploaderManager
 */
public class UploaderHolder {
    private static final UploaderHolder instance = new UploaderHolder();
    private IUploaderManager uploaderManager = null;
    private com.uploader.a.b uploaderConfig = null;

    public static UploaderHolder getInstance() {
        return instance;
    }

    public IUploaderManager getUploaderManager() {
        // The null check runs the setup once; later calls go straight to the return.
        if (uploaderManager == null) {
            Application application = AppContext.getApplication();
            uploaderManager = UploaderCreator.get();
            uploaderConfig = new UploaderEnvConfig(this, application);

            // Production maps to 0, predeploy to 1 and any other run mode to 2.
            if (EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION) {
                uploaderConfig.setEnvironment(0);
            } else if (EnvConfig.runMode == EnvConfig.RunMode.PREDEPLOY) {
                uploaderConfig.setEnvironment(1);
            } else {
                uploaderConfig.setEnvironment(2);
            }
            com.uploader.a.d uploaderLog = new com.uploader.a.d();
            uploaderLog.setEnableTLog(EnvConfig.isDebug);
            com.uploader.a.a uploaderDependency = new com.uploader.a.a(application, uploaderConfig, uploaderLog, new com.uploader.a.e());

            uploaderManager.initialize(application, uploaderDependency);
        }

        return uploaderManager;
    }
}
