/*
 * Runs the application's framework and security setup at startup. preFrameworkinit runs
 * initFramework synchronously only in the main process, where the process name equals the package
 * name. It then posts security setup to the Coordinator in every process, and initSecurityManager
 * itself acts only for the main and ":channel" processes. isBundleValid asks the security SDK
 * whether a named bundle's package is valid.
 */
package com.taobao.ju.android;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.taobao.monitor.startup.MonitorBootstrap;
import com.taobao.android.task.Coordinator;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;

import java.util.concurrent.ThreadPoolExecutor;

public class FrameworkStartup {

	/**
	 * Returns true when neither manager nor check component is available; a SecException is
	 * rethrown as a RuntimeException carrying its error code.
	 */
	public boolean isBundleValid(String bundleName) {
		try {
			SecurityGuardManager securityGuardManager = SecurityGuardManager
												.getInstance(application.getApplicationContext());
			if (securityGuardManager != null) {
				// This component comes from the sdk SecurityGuardManager, a different class from
				// the open one checked just above.
				IPkgValidityCheckComponent pkgValidityCheckComp = com.taobao.wireless.security.sdk.SecurityGuardManager
						.getInstance(application.getApplicationContext()).getPackageValidityCheckComp();
				if (pkgValidityCheckComp != null) {
					boolean ret = pkgValidityCheckComp.isPackageValid(bundleName);
					return ret;
				}
			}
		} catch (SecException e) {
			throw new RuntimeException("SecException ErrorCode=" + e.getErrorCode(), e);
		}
		return true;
	}

    private Application application;

    public FrameworkStartup(Application application) {
        this.application = application;
    }

    public void onFrameworkStartUp() {
    }

    public void preFrameworkinit(Context ctx) {
        // Exceptions from initFramework are printed and swallowed, so the security task is still
        // posted.
        if (JuApp.sPackageName.equals(JuApp.sProcessName)) {
            try {
                initFramework(ctx);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Runs on the Coordinator task pool; any Throwable is caught so a failure stays inside the
        // task.
        Coordinator.postTask(new Coordinator.TaggedRunnable("initSecurityManager") {
            @Override
            public void run() {
                try {
                    initSecurityManager();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 初始化Framework中的组件
     */
    private void initFramework(Context ctx) {
    	// Registers the two activity class names and the recorded start time as the boot path
    	// before MonitorBootstrap.init runs.
    	MonitorBootstrap.setBootPath(
    			new String[] {"com.taobao.ju.android.ui.main.TabMainActivity", "com.taobao.ju.android.homepage.HomeActivity"},
    			JuApp.sStartTime);
        MonitorBootstrap.init(application, ctx);
        // The thread listener is installed only when OnLineMonitor traces detail; it passes each
        // task's dispatch and end times and thread data, and ignores exceptions.
        if (OnLineMonitor.isTraceDetail()) {
            Coordinator.setThreadInfoListener(new Coordinator.ThreadInfoListener() {
                @Override
                public void threadInfo(int taskType, String taskName, long dispatcherFromLongMillis, long dispatcherToLongMills, long taskEndLongMils, String threadName,
                                       int threadID, ThreadPoolExecutor pool) {
                    try {
                        OnLineMonitor.setThreadRunTimeInfo(taskName, taskType,
                                dispatcherFromLongMillis, dispatcherToLongMills,
                                taskEndLongMils, threadName, threadID, pool);
                    } catch (Exception e) {

                    }
                }
            });
        }

        JuInitManager.tuneThreadPool();
    }

    private void initSecurityManager() {
        if ("com.taobao.ju.android".equals(JuApp.sProcessName)
                || "com.taobao.ju.android:channel".equals(JuApp.sProcessName)) {
            // Logs how many milliseconds getInstance took; a SecException is ignored.
            long begin = System.currentTimeMillis();
            try {
                SecurityGuardManager.getInstance(application);
            } catch (SecException e) {
            }
            Log.d("JuAppFake", "init Secutiry:" + (System.currentTimeMillis() - begin));
        }
    }

}
