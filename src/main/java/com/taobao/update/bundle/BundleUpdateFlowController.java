/*
 * Runs a single dynamic bundle update or rollback and reports how it went. execute guards the run
 * with static UpdateRuntime flags, so nothing starts while a bundle or APK update is running or
 * after a bundle update has already succeeded. It then either rolls back the baseline or calls
 * doUpdate. doUpdate passes one shared BundleProcessResult through an optional confirmation, then
 * disk check, download, merge and install processors in that order, and stops at the first
 * failure. Each stage adds a UniqueMonitor entry under "ddefficiency". execute then commits the
 * monitor, records statistics, clears the local cache on success and, when UI is wanted, alerts
 * the user.
 */
package com.taobao.update.bundle;

import android.taobao.atlas.wrapper.BaselineInfoManager;
import android.taobao.atlas.wrapper.WrapperUtil;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.downloader.util.FileMd5Util;
import com.taobao.update.bundle.processor.BundleDownloadProcessor;
import com.taobao.update.bundle.processor.BundleInstallProcessor;
import com.taobao.update.bundle.processor.ConfirmProcessor;
import com.taobao.update.bundle.processor.DiskCheckProcessor;
import com.taobao.update.bundle.processor.MergeProcessor;
import com.taobao.update.datasource.LocalCacheManager;
import com.taobao.update.datasource.UpdateStatistics;
import com.taobao.update.datasource.local.LocalSpStore;
import com.taobao.update.framework.UpdateResult;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.update.monitor.UniqueMonitor;
import com.taobao.update.monitor.UpdateMonitor;
import com.taobao.update.utils.AppUtils;
import com.taobao.verify.Verifier;

public final class BundleUpdateFlowController {

    public BundleUpdateFlowController() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * A null record yields an empty UpdateResult. needUi is true for manual runs or debug builds,
     * but "SafeMode" always suppresses it.
     */
    public final UpdateResult execute(BundleUpdateData bundleUpdateData, boolean isManual, String updateType) {
        if (bundleUpdateData == null) {
            return new UpdateResult();
        }
        boolean needUi = isManual || AppUtils.isDebug();
        if ("SafeMode".equals(updateType)) {
            needUi = false;
        }
        // 已有更新在运行中或已经升级过了
        if (!UpdateRuntime.bundleUpdating && !UpdateRuntime.apkUpdating && !UpdateRuntime.sBundleUpdateSuccess) {
            // Set before the try block; the finally block clears it on every exit path, including
            // thrown exceptions.
            UpdateRuntime.bundleUpdating = true;

            try {
                UpdateRuntime.timeLine.revuptime = System.currentTimeMillis();
                BundleProcessResult result;
                // rollback2 returns a bare result, so the data and context are attached here
                // before the shared reporting below reads result.bundleUpdateData.
                if (bundleUpdateData.rollback) {
                    result = rollback2();
                    result.bundleUpdateData = bundleUpdateData;
                    result.context = UpdateRuntime.getContext();
                } else {
                    result = doUpdate(bundleUpdateData, needUi);
                }

                // The reboot confirmation runs only after a successful update whose data asks for
                // a reboot.
                if (result.success) {
                    if (result.bundleUpdateData.rebootAfterUpdate) {
                        new ConfirmProcessor().execute(result);
                    }
                }

                // Recording success here makes later calls stop at the guard above, and doUpdate
                // also short-circuits on it.
                UpdateRuntime.sBundleUpdateSuccess = result.success;

                UpdateMonitor.log(bundleUpdateData.rollback ? "rollback" : "bundleupdate", result);
                // The committed key matches the key that the stage entries were added under:
                // "drefficiency" for rollback, "ddefficiency" otherwise.
                UniqueMonitor.commit(bundleUpdateData.rollback ? "drefficiency" : "ddefficiency");
                if (UpdateRuntime.sBundleUpdateSuccess) {
                    LocalCacheManager.getInstance().clearCache();
                }
                UpdateStatistics.sendUpdateResult("dynamic", result.success, result.errorMsg);
                if (needUi && result.success) {
                    if (result.success || UpdateRuntime.sBundleUpdateSuccess) {
                        UpdateRuntime.doUIAlertForConfirm("动态部署成功，请杀死进程生效", new BundleUpdateConfirmCallback(this));
                    } else {
                        UpdateRuntime.toast("动态部署失败");
                    }
                }
                return result;
            } catch (Throwable e) {
                // The exception is swallowed. Because finally has already reset bundleUpdating,
                // the fallback result below then reports the "already deployed" message.
                UpdateRuntime.log("do bundle update exception", e);
            } finally {
                UpdateRuntime.bundleUpdating = false;
            }
        } else if (needUi) {
            UpdateRuntime.notifyUpdateState("request", UpdateRuntime.sBundleUpdateSuccess ? "动态部署已完成" : "已经有更新在运行中了");
        }
        UpdateResult result = new UpdateResult();
        // Only true when another run still holds the flag.
        if (UpdateRuntime.bundleUpdating) {
            result.errorMsg = "当前动态部署未结束";
        } else {
            result.errorMsg = "动态部署已经部署过了";
        }
        return result;

    }

    /**
     * Every processor reads and writes the same result, and its success field decides whether the
     * next stage runs.
     */
    private BundleProcessResult doUpdate(final BundleUpdateData bundleUpdateData, boolean needUi) {
        BundleProcessResult result = new BundleProcessResult();
        result.bundleUpdateData = bundleUpdateData;
        result.context = UpdateRuntime.getContext();

        // An earlier success in this process is reported again as success without repeating any
        // stage.
        if (UpdateRuntime.sBundleUpdateSuccess) {
            result.success = true;
            return result;
        }

        // Confirmation is asked only when UI is wanted and no state listener is registered; if the
        // user declines, the method returns with a cancel message.
        if (needUi&&UpdateRuntime.sUpdateStateLister==null) {
            new ConfirmProcessor().execute(result);
            if (!result.success) {
                result.errorMsg = "取消动态部署";
                return result;
            }
        }

        UpdateRuntime.log(JSON.toJSONString(bundleUpdateData));
        final String url = bundleUpdateData.getDownloadUrl();
        final String version = bundleUpdateData.getUpdateVersion();
        // Usable cache-directory space is captured once and attached to every monitor entry in
        // this run.
        final long avilSize = AppUtils.getUsableSpace(UpdateRuntime.getContext().getCacheDir());
        UniqueMonitor.add("ddefficiency",true,"revupdate","","",version,url,avilSize,0L);

        // The disk stage reports a duration of 0L, so startTime is only meaningful from the
        // download stage on.
        long startTime = 0;

        new DiskCheckProcessor().execute(result);
        UniqueMonitor.add("ddefficiency",result.success,"disk",String.valueOf(result.errorCode),result.errorMsg,version,url,avilSize,0L);
        if (!result.success) {
            if (needUi) {
                UpdateRuntime.toast("存储空间不够!");
            }
            UpdateRuntime.log("BundleUpdateFlowController failed to pass DiskCheckProcessor " + result);
            return result;
        }


        startTime = System.currentTimeMillis();
        new BundleDownloadProcessor().execute(result);
        UniqueMonitor.add("ddefficiency",result.success,"download",String.valueOf(result.errorCode),result.errorMsg,version,url,avilSize,System.currentTimeMillis()-startTime);

        if (!result.success) {
            UpdateRuntime.log("BundleUpdateFlowController failed to pass BundleDownloadProcessor " + result);
            // A processor that fails without setting a code leaves 0; it becomes -19, so a failed
            // download is never reported as code 0.
            if (result.errorCode == 0) {
                result.errorCode = -19;
                if (needUi) {
                    UpdateRuntime.notifyUpdateState("download", "动态部署下载失败");
                }
            }
            if (needUi) {
                UpdateRuntime.toast("下载失败,请检查网络重试!");
            }

            return result;
        }
        UpdateRuntime.timeLine.findowntime = System.currentTimeMillis();

        if (needUi) {
            UpdateRuntime.notifyUpdateState("download", "动态部署下载完成");
        }

        // Logs the patch JSON, its downloaded path and the file's MD5 through WrapperUtil before
        // merging.
        WrapperUtil.appendLog("tpatch_json",JSON.toJSONString(result.bundleUpdateData));
        WrapperUtil.appendLog("tpatch_path",result.downloadPath);
        WrapperUtil.appendLog("tpatch_md5",FileMd5Util.getMD5(result.downloadPath));

        try {
            startTime = System.currentTimeMillis();
            MergeProcessor mergeProcessor = new MergeProcessor();
            // A merge callback is attached only when UI is wanted.
            if (needUi){
                mergeProcessor.setMergeCallBack(new MergeCallBackImpl(this));
            }
            mergeProcessor.execute(result);
            if (!result.success) {
                // Code -45 is shown to the user as a mismatch between the installed version name
                // and the patch version.
                if(-45 == result.errorCode&&needUi){
                    UpdateRuntime.notifyUpdateState("merge","merge错误当前版本:"+UpdateStatistics.getVersionName()+"跟patch版本不匹配!");
                }
                if (result.errorCode == 0) {
                    result.errorCode = -41;
                }
                return result;
            }
        }finally {
            // Runs on both the success and failure paths, so the merge entry always records its
            // outcome, code and elapsed time.
            UniqueMonitor.add("ddefficiency",result.success,"merge",String.valueOf(result.errorCode),"merge:"+result.errorMsg,version,url,avilSize,System.currentTimeMillis()-startTime);
        }
        if (needUi) {
            UpdateRuntime.notifyUpdateState("merge", "动态部署包合并完成");
        }

        try {
            startTime = System.currentTimeMillis();
            new BundleInstallProcessor().execute(result);
            if (!result.success) {
                UpdateRuntime.log("BundleUpdateFlowController failed to pass BundleInstallProcessor " + result);
                if (result.errorCode == 0) {
                    result.errorCode = -43;
                }
                if (needUi) {
                    UpdateRuntime.toast("安装bundle失败!");
                }
                return result;
            }
        }finally {
            // As with merge, the install entry is recorded whether install succeeds or returns
            // early.
            UniqueMonitor.add("ddefficiency",result.success,"install",String.valueOf(result.errorCode),"install:"+result.errorMsg,version,url,avilSize,System.currentTimeMillis()-startTime);
        }

        if (needUi) {
            UpdateRuntime.notifyUpdateState("install", "动态部署安装完成");
        }
        // After a successful install, the update timeline is stamped with the finish time and the
        // current version name, then stored as JSON under "bundleupdatetimeline".
        UpdateRuntime.timeLine.fininstalltime = System.currentTimeMillis();
        UpdateRuntime.timeLine.lastversion = AppUtils.getVersionName();
        LocalSpStore.getInstance(result.context).updateSP("bundleupdatetimeline", JSON.toJSONString(UpdateRuntime.timeLine));

        UpdateRuntime.log("BundleUpdateFlowController bundle update execute result is " + result);
        if (!result.success && TextUtils.isEmpty(result.errorMsg)) {
            result.errorMsg = AppUtils.getString(R.string.notice_errorupdate);
        }

        UpdateRuntime.log("BundleUpdateFlowController update finished with result " + result);
        return result;
    }

    /**
     * Calls the baseline rollback only when no bundle update has succeeded in this process. Any
     * Throwable turns into success = false, and finally records the outcome under "drefficiency"
     * either way.
     */
    private static BundleProcessResult rollback2() {
        BundleProcessResult result = new BundleProcessResult();
        try {
            UniqueMonitor.add("drefficiency",true,"revupdate","","","","",0L,0L);
            if (!UpdateRuntime.sBundleUpdateSuccess) {
                BaselineInfoManager.instance().rollback();
            }
            result.success = true;
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            result.success = false;
            return result;
        }finally {
            UniqueMonitor.add("drefficiency",result.success,"rollback","","","","",0L,0L);
        }
    }

    /**
     * Receives the merge outcome and a message; it is attached only when doUpdate runs with UI.
     */
    public interface MergeCallBack {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        void onMergeResult(boolean success, String msg);
    }
}
