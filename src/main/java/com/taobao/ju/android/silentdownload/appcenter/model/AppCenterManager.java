/*
 * Looks up a package's download record through SilentDownloadManager and acts only when the record
 * has status 600, 100 percent progress and a non-empty path. install hands that path to
 * startInstallActivity to open the system installer, while isLocalApkReady only reports whether
 * the file exists on disk. startInstallActivity first addresses the platform package installer
 * activity directly, and if that throws it retries with a plain view intent that the system
 * resolves. A shared instance is served lazily through a holder class, though the public
 * constructor also allows separate instances.
 */
package com.taobao.ju.android.silentdownload.appcenter.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.FileProviderUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.silentdownload.appcenter.download.SilentDownloadManager;

import java.io.File;

public class AppCenterManager implements IAppCenterManager {

    /**
     * The holder class is loaded on the first call to create or getInstance, so the class loader
     * builds the shared instance lazily and exactly once.
     */
    private static final class InstanceHolder {
        public static final AppCenterManager INSTANCE =
        new AppCenterManager();
    }

    public static AppCenterManager create() {
        return InstanceHolder.INSTANCE;
    }
    
    /**
     * Returns the same holder instance as create; the holder's class initialization already
     * guarantees a single creation.
     */
    public static synchronized AppCenterManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final String logTag = "AppCenterManager";
    
    public AppCenterManager() {
    }

    @Override
    public boolean install(String packageName) {
        boolean installed = false;
        if (!TextUtils.isEmpty(packageName)) {
            DownloadRecord downloadApp =
            SilentDownloadManager.createNewInstance().getDownloadApp(
                    packageName);
            if (downloadApp != null) {
                Logger.d(logTag, "The status of download item is: "
                        + downloadApp.item.status
                        + ", donwload percent: "
                        + downloadApp.item.downpercent);
                Logger.d(logTag, "Download path: "
                        + downloadApp.item.path);
                // All three conditions must hold; for example a record at status 600 but 99
                // percent skips the installer and leaves installed false.
                if (downloadApp.item.status == 600
                        && downloadApp.item.downpercent == 100
                        && !TextUtils
                                .isEmpty(downloadApp.item.path)) {
                    // The application context from AppHolder is used rather than a caller's
                    // context, which is why startInstallActivity adds FLAG_ACTIVITY_NEW_TASK
                    // before starting.
                    if (startInstallActivity(AppHolder.getApplication(), downloadApp.item.path)) {
                        Logger.d(logTag,
                                "Application is not installed in the phone.");
                        installed =
                                true;
                    }
                    else {
                        Logger.d(logTag,
                                "Application is already installed.");
                    }
                }
            }
            else {
                Logger.d(logTag, "DownloadItem is null");
            }
        }
        return installed;
    }

    @Override
    public boolean isLocalApkReady(String packageName) {
        boolean apkReady = false;
        if (!TextUtils.isEmpty(packageName)) {
            DownloadRecord downloadApp =
                    SilentDownloadManager.createNewInstance().getDownloadApp(
                            packageName);
            if (downloadApp != null) {
                Logger.d(logTag, "The status of download item is: "
                        + downloadApp.item.status
                        + ", donwload percent: "
                        + downloadApp.item.downpercent);
                Logger.d(logTag, "Download path: "
                        + downloadApp.item.path);
                if (downloadApp.item.status == 600
                        && downloadApp.item.downpercent == 100
                        && !TextUtils
                                .isEmpty(downloadApp.item.path)) {
                    File linshFile = new File(downloadApp.item.path);
                    if (linshFile.exists()) {
                        Logger.d(logTag, "Apk exists.");
                        return true;
                    }
                    Logger.d(logTag, "Apk does not exist.");
                }
           }
           Logger.d(logTag, "DownloadItem is null");
       }
       return apkReady;
    }

    /**
     * Launches the package installer for the apk at the given path.
     * Returns whether an install activity was started.
     */
    private boolean startInstallActivity(Context context, String filePath) {
        boolean installed = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NO_HISTORY keeps the installer screen out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // A null context skips both attempts and returns false.
        if (null != context) {
            boolean privilegedInstalled = false;
            try {
                if (!TextUtils.isEmpty(filePath)) {
                    File linshFile = new File(filePath);
                    if (linshFile.isFile() && linshFile.exists()) {
                        // Data and MIME type are set before the component; privilegedInstalled
                        // then records that the intent already carries the file, so the fallback
                        // need not set it again.
                        FileProviderUtils.setIntentDataAndType(context, intent,
                            "application/vnd.android.package-archive", linshFile, true);
                        privilegedInstalled = true;
                        // Names this app as the installing package for the installer screen.
                        intent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, context.getPackageName());
                        intent.setComponent(new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        installed = true;
                     }
                    else {
                        // A path that is not an existing regular file only logs; no exception is
                        // thrown, so the fallback does not run and false is returned.
                        Logger.d(logTag, "Apk file does not exist.");
                    }
                }
            } catch (Exception e) {
                try {
                    // Clearing the explicit component lets the system pick any activity that
                    // handles the view intent.
                    intent.setComponent(null);
                    // If the exception came before the data was set, the path checks are repeated
                    // here; an empty path or a missing file returns false without a second
                    // attempt.
                    if (!privilegedInstalled) {
                        if (TextUtils.isEmpty(filePath)) {
                            return installed;
                        }
                        File linshFile = new File(filePath);
                        if (linshFile.isFile() && linshFile.exists()) {
                            FileProviderUtils.setIntentDataAndType(context, intent,
                                "application/vnd.android.package-archive", linshFile, true);
                        }
                        else {
                            return installed;
                        }
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    installed = true;
                } catch (Exception ex) {
                    // The first exception's message is logged; a second failure leaves installed
                    // false.
                    Logger.e(logTag, e.getMessage());
                }
            }
        }
        return installed;
    }
}
