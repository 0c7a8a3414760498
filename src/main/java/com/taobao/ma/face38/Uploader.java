/*
 * Holds one process-wide upload manager, created and initialized lazily on the first
 * getUploaderManager call with the application context, an environment that reports the app key
 * from EnvConfig, a log and a statistics implementation. Later calls return the same manager.
 */
package com.taobao.ma.face38;

import android.content.Context;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.Global;
import com.uploader.export.IUploaderDependency;
import com.uploader.export.IUploaderManager;
import com.uploader.export.UploaderCreator;
import com.uploader.portal.UploaderDependencyImpl;
import com.uploader.portal.UploaderEnvironmentImpl;
import com.uploader.portal.UploaderLogImpl;
import com.uploader.portal.UploaderStatisticsImpl;

public class Uploader {
	private static final Uploader INSTANCE = new Uploader();
	
	private IUploaderManager mUploaderManager = null;
	private UploaderEnvironmentImpl mEnvironment = null;

	
	public static Uploader getInstance() {
		return INSTANCE;
	}
	
	public IUploaderManager getUploaderManager() {
        if (null == mUploaderManager) {
            Context context = Global.getApplication();

            mUploaderManager = UploaderCreator.get();

            mEnvironment = new UploaderEnvironmentImpl(context) {
                @Override
                public String getAppKey() {
                    return EnvConfig.getAppKey();
                }
            };
            
            // Run mode picks the environment index: production 0, predeploy 1, any other mode 2.
            if (EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION) {
                mEnvironment.environment = 0;
            } else if (EnvConfig.runMode == EnvConfig.RunMode.PREDEPLOY) {
                mEnvironment.environment = 1;
            } else {
                mEnvironment.environment = 2;
            }
            UploaderLogImpl log = new UploaderLogImpl();
            // The uploader's TLog output is switched on only when EnvConfig.isDebug is set.
            log.enableTLog = EnvConfig.isDebug;
            IUploaderDependency dependency = new UploaderDependencyImpl(context, mEnvironment, log, new UploaderStatisticsImpl());
            // initialize runs once, before the manager is first handed out.
            mUploaderManager.initialize(context, dependency);
        }
		
		return mUploaderManager;
	}
	
}
