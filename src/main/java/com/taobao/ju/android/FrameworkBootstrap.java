/*
 * Prepares the Atlas-based startup framework. preFrameworkinit configures the boot framework only
 * in the main process, queues security setup on the Coordinator in every process, and points
 * Services at the Atlas delegate class loader. The queued SecurityInitTask calls back into
 * initSecurity, which itself limits the work to the main and ":channel" processes. The class also
 * checks bundle validity through the security component and builds the modal progress dialog shown
 * while a bundle cannot be loaded yet.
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
import com.taobao.boot.config.FrameworkConfigurator;
import com.taobao.android.service.Services;
import com.taobao.android.task.Coordinator;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;

/**
 * 启动框架初始化
 * 提供启动框架初始化过程中所需操作与配置
 */
public class FrameworkBootstrap {

    private Application application;

    public FrameworkBootstrap(Application appContext) {
        this.application = appContext;
    }

    /**
     * 校验指定bundle的签名是否有效
     */
    public boolean isBundleValid(String bundle) {
        // Defaults to valid: if either the manager or the validity-check component is null, the
        // bundle is reported valid without any check.
        boolean bRet = true;

        try {
            //获取对象
            SecurityGuardManager sm = null;
            sm = SecurityGuardManager.getInstance(application.getApplicationContext());
            //获取组件
            if (sm != null) {
                // The null check above uses the open-package SecurityGuardManager, while the
                // validity component comes from the sdk-package SecurityGuardManager.
                IPkgValidityCheckComponent pkgCheck = com.taobao.wireless.security.sdk.SecurityGuardManager.getInstance(application.getApplicationContext()).getPackageValidityCheckComp();
                //调用接口，有效性对比验证签名是否一致
                if (pkgCheck != null) {
                    bRet = pkgCheck.isPackageValid(bundle);
                }
            }
        } catch (SecException ex) {
            // A SecException is not swallowed; it reaches the caller as an unchecked
            // RuntimeException carrying the error code.
            throw new RuntimeException("SecException ErrorCode=" + ex.getErrorCode(), ex);
        }
        return bRet;

    }

    /**
     * 框架启动后的回调
     */
    public void onFrameworkStartUp() {


    }


    /**
     * 在这里初始化所有与框架相关
     */
    public void preFrameworkinit(Context context) {
        // Framework configuration runs only when the process name equals the package name, that is
        // the main process; a failure there is printed and startup goes on.
        if (JuApp.sPackageName.equals(JuApp.sProcessName)) {

            try {
                initFramework(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Posted in every process, because initSecurity filters by process name itself.
        Coordinator.TaggedRunnable securityTask = new SecurityInitTask(this, "initSecurityManager");
        Coordinator.postTask(securityTask);

        Services.setSystemClassloader(Atlas.getInstance().getDelegateClassLoader());
    }

    /**
     * framework 框架预配置
     */
    private void initFramework(Context context) {
        //启动页面路径及启动时间
        FrameworkConfigurator.setBootPath(new String[]{
                        "com.taobao.ju.android.ui.main.TabMainActivity",
                        "com.taobao.ju.android.homepage.HomeActivity"},
                JuApp.sStartTime
        );

        FrameworkConfigurator.init(application, context);
        // The listener that forwards per-task thread timings to OnLineMonitor is installed only
        // when detail tracing is on.
        if (OnLineMonitor.isTraceDetail()) {
            Coordinator.setThreadInfoListener(new ThreadInfoReporter(this));
        }
        JuInitManager.tuneThreadPool();
    }

    /**
     * 在主进程和channel进程中初始化安全组件
     */
    final void initSecurity() {
        if ("com.taobao.ju.android".equals(JuApp.sProcessName) || "com.taobao.ju.android:channel".equals(JuApp.sProcessName)) {
            long ts = System.currentTimeMillis();
            // Any SecException from creating the manager is ignored, so a failure here never
            // reaches the caller.
            try {
                SecurityGuardManager.getInstance(application);
            } catch (SecException e) {
            }
            String s = "init Secutiry:" + (System.currentTimeMillis() - ts);
        }

    }


    /**
     * 当不能加载Bundle时，弹出Dialog。
     *
     * @param activity
     * @param localPackage
     * @return 加载提示对话框，activity 为 null 时返回 null
     */
    public Dialog alertDialogUntilBundleProcessed(Activity activity, String localPackage) {
        Dialog d = null;
        // Returns null for a null activity; otherwise the dialog ignores outside touches but can
        // still be cancelled with the back key.
        if (activity != null) {
            d = new Dialog(activity, ResourceIds.StyleIds.atlas_dialog);
            {// 点击外部不关闭
                d.setCanceledOnTouchOutside(false);

                d.setCancelable(true);
            }
            // 设置布局
            {
                AtlasCircularProgress atlasCircularProgress = new AtlasCircularProgress(activity);
                atlasCircularProgress.setProgressText("加载中...");

                // 96 density-independent pixels converted to pixels and truncated by the cast:
                // density 3.0 gives 288, density 1.5 gives 144.
                int progressSize = (int) (96 * application.getResources().getDisplayMetrics().density);

                d.setContentView(atlasCircularProgress, new ViewGroup.LayoutParams(progressSize, progressSize));
            }

        }

        return d;
    }
}
