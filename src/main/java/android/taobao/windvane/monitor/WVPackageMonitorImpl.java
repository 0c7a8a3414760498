/*
 * Reports package-update outcomes by writing each result to the log and then committing the same
 * fields as a UserTrack event. packageApp reports a single app under event 15303, and
 * allPackageApps reports a whole-batch summary under event 15305. In each method the log line and
 * the event carry the same field values, so the two stay in step.
 */
package android.taobao.windvane.monitor;

import android.taobao.windvane.util.TaoLog;

import com.taobao.verify.Verifier;

/**
 * 打包监控 API 实现类
 */
public class WVPackageMonitorImpl implements WVPackageMonitorInterface{
    private static final String TAG = WVPackageMonitorImpl.class.getSimpleName();

    /**
     * 单个 app 打包成功率事件
     */
    private static final int eventId = 15303;

    /**
     * 全局配置打包成功率事件
     */
    private static final int eventIdGlobalConfig = 15305;

    public WVPackageMonitorImpl() {
        // 注入的校验引用，永不执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void packageApp(String appName, String version, String updateType, boolean isSuccess, long appSize, long downloadTime, int errCode, String errMsg) {
        // 1. 打印日志
        // 2. 上传 Ut
        TaoLog.i(TAG, "packageApp: " + eventId + "\t||\t" + appName + "_" + version + "\t||\t" + String.format("%d", appSize) + "\t||\t" + String.format("%d", isSuccess?1:0) + "\t||\t" + "{downloadTime="+downloadTime+",updateType="+updateType+",errorType="+errCode+",errorMessage="+ errMsg +"}");
        // The event key is name_version; for example, appName "a", version "1.0" and isSuccess
        // true give the values "a_1.0" and "1".
        UserTrackUtil.commitEvent(eventId, appName + "_" + version, String.format("%d", appSize), String.format("%d", isSuccess?1:0), "{downloadTime="+downloadTime+",updateType="+updateType+",errorType="+errCode+",errorMessage="+ errMsg +"}");
    }

    @Override
    public void allPackageApps(int appCount, long downloadSize, int failCount,long totalCost, int errCode, String errMsg) {
        // 1. 打印日志
        // 2. 上传 Ut
        TaoLog.i(TAG, "allPackageApps: " + eventIdGlobalConfig + "\t||\t" + String.valueOf(appCount) + "\t||\t" + String.valueOf(downloadSize) + "\t||\t" + String.valueOf(failCount) + "\t||\t" + "{downloadTime="+totalCost+",errorType="+errCode+",errorMessage="+ errMsg +"}");
        // totalCost is labelled downloadTime in the summary text, and a null errMsg shows up as
        // "null" through string concatenation.
        UserTrackUtil.commitEvent(eventIdGlobalConfig, String.valueOf(appCount), String.valueOf(downloadSize), String.valueOf(failCount), "{downloadTime="+totalCost+",errorType="+errCode+",errorMessage="+ errMsg +"}");
    }

}
