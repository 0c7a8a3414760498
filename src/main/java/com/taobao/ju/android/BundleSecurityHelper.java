/*
 * Wraps the security and monitoring setup for the Application it holds. isBundleValid checks
 * whether a bundle package is valid. preFrameworkinit starts online monitoring only in the main
 * process, posts initSecurityManager as a Coordinator task through SecurityInitTask and hands the
 * Atlas delegate class loader to Services. alertDialogUntilBundleProcessed builds a progress
 * dialog with the "加载中..." label.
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
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.onlinemonitor.OnLineMonitorApp;
import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;

/**
 * 类说明：Bundle安全校验及启动监控初始化
 */
public class BundleSecurityHelper {

	private Application application;

    public BundleSecurityHelper(Application application) {
        this.application = application;
    }

    /**
     * 校验Bundle包是否有效
     */
    public boolean isBundleValid(String bundleName){
        // A SecException while getting the manager is rethrown unchecked with its error code. If
        // the manager is null, or the validity component below is null, the method returns true.
        // So a bundle is rejected only when the component reports it invalid.
        SecurityGuardManager securityGuardManager = null;
        try {
            securityGuardManager = SecurityGuardManager.getInstance(application.getApplicationContext());
        }
        catch (SecException e) {
            throw new RuntimeException("SecException ErrorCode="+e.getErrorCode(),e);
        }
        if(securityGuardManager == null){
            return true;
        }
        IPkgValidityCheckComponent pkgCheckComp = null;
        // The validity component comes from com.taobao.wireless.security.sdk.SecurityGuardManager,
        // which is a different class from the one null-checked above.
        if((pkgCheckComp = com.taobao.wireless.security.sdk.SecurityGuardManager.getInstance(application.getApplicationContext()).getPackageValidityCheckComp()) == null){
            return true;
        }
        return pkgCheckComp.isPackageValid(bundleName);
    }

    public void onFrameworkStartUp(){
    }


    /**
     * 框架初始化前的自定义处理
     * @param base
     */
    public void preFrameworkinit(Context base) {
        // 监控相关
        if (JuApp.sPackageName.equals(JuApp.sProcessName)) {
            // Runs only when the process name equals the package name. Any exception is printed
            // and swallowed, so the security task is still posted.
            try {
                initOnlineMonitor(base);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The task is posted rather than run inline. Its run path leads back to
        // initSecurityManager on this helper.
        Coordinator.postTask(new SecurityInitTask(this, "initSecurityManager"));
        Services.setSystemClassloader(Atlas.getInstance().getDelegateClassLoader());
    }

    private void initOnlineMonitor(Context base) {
        // The boot info, which is two activity class names plus JuApp.sStartTime, is set before
        // OnLineMonitorApp.init and OnLineMonitor.start are called.
        OnLineMonitorApp.setBootInfo(
                new String[]{"com.taobao.ju.android.ui.main.TabMainActivity", "com.taobao.ju.android.homepage.HomeActivity"}, JuApp.sStartTime);
        // One listener instance receives the statistics, memory leak and ANR callbacks.
        OnlineStatsListener listener = new OnlineStatsListener();
        OnLineMonitorApp.init(SdkContext.getApplication(), base, null, null, null);
        OnLineMonitor.setOnlineStatistics(listener);
        OnLineMonitor.setOnMemoryLeakListener(listener);
        OnLineMonitor.setOnAnrListener(listener);
        OnLineMonitor.start();

        // 添加threadinfo配置
        if (OnLineMonitor.isTraceDetail()) {
            // A thread info reporter is attached only when detailed tracing is on.
            Coordinator.setThreadInfoListener(new ThreadInfoReporter(this));
        }

        ExtInitManager.init();

    }

    public void  initSecurityManager(){
        // Does work only in the "com.taobao.ju.android" process or its ":channel" process; in any
        // other process it returns at once.
        if( "com.taobao.ju.android".equals(JuApp.sProcessName) ||"com.taobao.ju.android:channel".equals(JuApp.sProcessName)){
            long t0 = System.currentTimeMillis();
            try {
                SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(application);
            } catch (SecException e) {
            }
            String tmp = "init Secutiry:" + (System.currentTimeMillis() - t0);
        }
    }

    public Dialog alertDialogUntilBundleProcessed(Activity activity, String title) {
        Dialog progressDialog = null;
        // If activity is null, no dialog is built and null is returned. The dialog can be
        // cancelled with Back but not by touching outside it.
        if (activity != null) {
            progressDialog = new Dialog(activity, R.style.atlas_dialog);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            AtlasCircularProgress cp = new AtlasCircularProgress(activity);
            cp.setProgressText("加载中...");
            // Converts 96 dp to pixels for a square view. For example, at density 2.0 it gives 96
            // * 2.0 = 192 px; the cast drops any fraction.
            int wh = (int) (		96 * application.getResources().getDisplayMetrics().density);
            progressDialog.setContentView(cp, new ViewGroup.LayoutParams(wh, wh));
        }
        return progressDialog;
    }
}
