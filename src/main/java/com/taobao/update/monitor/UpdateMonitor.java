/*
 * Holds the names used for update monitoring and sends update events to AppMonitor: success or
 * failure alarms through AppMonitor.Alarm, and bundle update phase durations through
 * AppMonitor.Stat. The static initializer registers the bundleupdate point with its five measures
 * and the version dimension when the class is initialized, which happens before statDDEff can run.
 * UpdateTimeLine carries absolute timestamps, and both statDDEff and its toString turn them into
 * per-phase differences.
 */
package com.taobao.update.monitor;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.update.framework.UpdateResult;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.update.utils.AppUtils;
import com.taobao.verify.Verifier;

import java.io.Serializable;

@SuppressWarnings("deprecation")
public final class UpdateMonitor {

    /**更新前最后版本号*/
    static final String DIMEN_LASTVER = "version";
    /**
     * The first five ARG_ names double as the measure names registered below and set in statDDEff.
     */
    static public final String ARG_REVUPDATE = "revupdate";
    static public final String ARG_DOWNLOAD = "download";
    static public final String ARG_INSTALL = "install";
    static public final String ARG_KILLAPP = "killapp";
    static public final String ARG_REBOOT = "reboot";
    static public final String ARG_ROLLBACK = "rollback";
    static public final String ARG_MERGE = "merge";
    static public final String ARG_NOTIFYTIMES = "notifytimes";
    static public final String ARG_NOTIFYDOWNLOAD = "notifydownload";
    static public final String ARG_NOTIFYINSTALL = "notifyinstall";
    public static final String POINT_BUNDLE = "bundleupdate";
    public static final String ARG_DISK = "disk";
    public static final String MODULE = "update";
    public static final String POINT_APK = "apkupdate";
    public static final String DREFFICIENCY = "drefficiency";
    public static final String APEFFICIENCY = "apefficiency";
    public static final String DDEFFICIENCY = "ddefficiency";

    public UpdateMonitor() {
        //仅引用Verifier类，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * The result is joined by string concatenation, so a null result is logged as the text null.
     */
    public static void log(String msg, UpdateResult ret) {

        UpdateRuntime.log(msg + "|" + ret);
    }

    @Deprecated
    public static void alarm(String arg, UpdateAlarmData data) {

        if (data.success) {
            // The module is passed as the literal "update", the same value as MODULE; the method's
            // arg is used as the monitor point and data.arg as the alarm argument.
            AppMonitor.Alarm.commitSuccess("update", arg, data.arg);
        } else {
            StringBuilder errorMsg = new StringBuilder();
            // The failure message has the form fv=current version,tv=target version,msg=error
            // text.
            errorMsg.append("fv=").append(AppUtils.getVersionName()).append(",tv=").append(data.toVersion).append(",msg=").append(data.errorMsg);
            AppMonitor.Alarm.commitFail("update", arg, data.arg, data.errorCode, errorMsg.toString());
        }

        // Logged in both the success and failure branches.
        UpdateRuntime.log("DDEff "+data.arg + ":" + data.errorMsg);
    }

    public static void statDDEff(UpdateTimeLine line){
        if(line != null){
            DimensionValueSet dimensionValues = DimensionValueSet.create()
                    .setValue(DIMEN_LASTVER, line.lastversion);
            // revupdate is sent as the raw revuptime, while each later measure is the difference
            // from the previous step; for example, revuptime 1000, findowntime 4000 and
            // fininstalltime 4500 give download 3000 and install 500. A later timestamp smaller
            // than the one before it yields a negative value.
            MeasureValueSet measureValues = MeasureValueSet.create()
                    .setValue(ARG_REVUPDATE, line.revuptime)
                    .setValue(ARG_DOWNLOAD, line.findowntime - line.revuptime)
                    .setValue(ARG_INSTALL, line.fininstalltime - line.findowntime)
                    .setValue(ARG_KILLAPP, line.killapptime - line.fininstalltime)
                    .setValue(ARG_REBOOT, line.reboottime - line.killapptime);

            // Commits to the point registered in the static block, with the pre-update version as
            // the only dimension.
            AppMonitor.Stat.commit(MODULE, POINT_BUNDLE, dimensionValues, measureValues);
        }
    }



    static {
        // The dimension key is "version", the value of DIMEN_LASTVER, which statDDEff fills from
        // lastversion.
        DimensionSet dimensionSet = DimensionSet.create()
                .addDimension(DIMEN_LASTVER);

        //动态部署mtl上报
        AppMonitor.register(MODULE
                , POINT_BUNDLE
                , MeasureSet.create()
                        .addMeasure(ARG_REVUPDATE)
                        .addMeasure(ARG_DOWNLOAD)
                        .addMeasure(ARG_INSTALL)
                        .addMeasure(ARG_KILLAPP)
                        .addMeasure(ARG_REBOOT)

                , dimensionSet);
    }

   /**
    * Each long field is an absolute time for one update step; consumers subtract consecutive
    * fields, so all must use the same unit.
    */
   public static class UpdateTimeLine implements Serializable{
        /**更新前最后版本号*/
        public String lastversion;
        /**接收通知更新*/
        public long revuptime;
        /**下载完成*/
        public long findowntime;
        /**安装完成*/
        public long fininstalltime;
        /**杀死进程*/
        public long killapptime;
        /**重启*/
        public long reboottime;

       public UpdateTimeLine() {
           //仅引用Verifier类，不会执行
           if (Boolean.FALSE) {
               String.valueOf(Verifier.class);
           }
       }

       @Override
       public String toString() {
           // Apart from revuptime, each value printed under a field name is that step's duration
           // since the previous field, not the stored timestamp.
           return  "lastversion=" + lastversion +
                   ", revuptime=" + revuptime +
                   ", findowntime=" + (findowntime-revuptime) +
                   ", fininstalltime=" + (fininstalltime-findowntime) +
                   ", killapptime=" + (killapptime - fininstalltime) +
                   ", reboottime=" + (reboottime-killapptime);
       }
   }
}
