/*
 * Provides startup hooks for an Atlas-based app. Before framework init, it starts online
 * monitoring in the main process only, queues security-guard initialization on the Coordinator,
 * and points the Services classloader at Atlas's delegate loader. It also checks a bundle file
 * through the security guard's package-validity component, accepting the bundle when that
 * component is unavailable. It builds the progress dialog shown while a bundle is processed. Every
 * method relies on the Application passed to the constructor.
 */
package com.taobao.ju.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.taobao.atlas.framework.Atlas;
import android.view.ViewGroup;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.taobao.android.service.Services;
import com.taobao.android.task.Coordinator;
import com.taobao.apm.monitor.TaobaoApm;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public class JuAppFake {

    private Application mApplication;

    public JuAppFake(Application app) {
        this.mApplication = app;
    }

    /**
     * 判断Bundle安装包是否合法
     */
    public boolean isBundleValid(String bundlePath) {
        SecurityGuardManager guardManager = null;
        try {
            guardManager = SecurityGuardManager.getInstance(mApplication.getApplicationContext());
        } catch (SecException e) {
            // The SecException is rethrown unchecked with its error code, so failing to obtain the
            // guard aborts the check instead of letting the bundle pass.
            throw new RuntimeException("SecException ErrorCode=" + e.getErrorCode(), e);
        }
        if (guardManager != null) {
            // The validity component comes from the sdk SecurityGuardManager, a different class
            // from the one obtained above, whose non-null result only gates this step.
            IPkgValidityCheckComponent pvc =
                    com.taobao.wireless.security.sdk.SecurityGuardManager.getInstance(mApplication.getApplicationContext())
                            .getPackageValidityCheckComp();
            if (pvc != null) {
                return pvc.isPackageValid(bundlePath);
            }
        }
        // This is reached when either manager or component is missing, so the bundle counts as
        // valid.
        return true;
    }

    /**
     * 加载Framework完之后回调。
     */
    public void onFrameworkStartUp() {
    }

    /**
     * 初始化Framework之前回调。
     */
    public void preFrameworkinit(final Context appContext) {

        // Monitoring runs only when the process name equals the package name. Its exceptions are
        // printed and ignored so startup continues.
        if (JuApp.sPackageName.equals(JuApp.sProcessName)) {
            try {
                initOnlineMonitor(appContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The task runs asynchronously, so security initialization may finish after this method
        // returns. Any Throwable is printed and swallowed.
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

        Services.setSystemClassloader(Atlas.getInstance().getDelegateClassLoader());
    }

    private void initOnlineMonitor(Context appContext) {
        final ArrayList<String> bootPath = new ArrayList<>();
        bootPath.add("com.taobao.ju.android.ui.main.TabMainActivity");
        bootPath.add("com.taobao.ju.android.homepage.HomeActivity");
        // These two activities form the boot path, measured from JuApp.sStartTime.
        TaobaoApm.setBootPath(bootPath.toArray(new String[bootPath.size()]), JuApp.sStartTime);
        TaobaoApm.init(mApplication,appContext);
        // The listener is installed only when detailed tracing is on. It forwards each Coordinator
        // task's queue, cost and CPU times, and drops exceptions so a monitor failure cannot break
        // the task thread.
        if (OnLineMonitor.isTraceDetail()) {
            Coordinator.setThreadInfoListener(new Coordinator.ThreadInfoListener() {
                public void threadInfo(int tid, String execID,
                                       long queueTime, long costTime, long cpuTime, String taskInfo, int queuePiority, ThreadPoolExecutor pool) {
                    try {
                        OnLineMonitor.setThreadRunTimeInfo(execID, tid, queueTime,
                                costTime, cpuTime, taskInfo, queuePiority, pool);
                    } catch (Exception e) {
                    }
                }
            });
        }
        JuDelayedInit.adjustCoordinatorThreadPool();
    }

    public void initSecurityManager() {

        // This step is limited to the main process and the ":channel" process.
        if ("com.taobao.ju.android".equals(JuApp.sProcessName) || "com.taobao.ju.android:channel".equals(JuApp.sProcessName)) {
            long startTime = System.currentTimeMillis();
            try {
                SecurityGuardManager.getInstance(mApplication);
            } catch (SecException e) {
            }
            String costInfo = "init Secutiry:" + (System.currentTimeMillis() - startTime);
        }
    }

    /**
     * if a bundle is processing, please wait for a while
     */
    public Dialog alertDialogUntilBundleProcessed(Activity activity,String bundleName){
        Dialog dialog = null;
        if(null != activity){
            // When activity is null the method returns null, so callers must check.
            dialog = new Dialog(activity,R.style.atlas_dialog);
            dialog.setCanceledOnTouchOutside(false);
            // The back key dismisses the dialog, but outside touches do not.
            dialog.setCancelable(true);
            AtlasCircularProgress progress = new AtlasCircularProgress(activity);
            progress.setProgressText("加载中...");
            float dMetrics = mApplication.getResources().getDisplayMetrics().density;
            // The content is a 96 dp square converted with the application's density, so density
            // 3.0 gives 288 px.
            int adLogoHeight = (int)(96 * dMetrics);
            ViewGroup.LayoutParams layouParams = new ViewGroup.LayoutParams(adLogoHeight, adLogoHeight);
            dialog.setContentView(progress, layouParams);
        }
        return dialog;
    }
}
