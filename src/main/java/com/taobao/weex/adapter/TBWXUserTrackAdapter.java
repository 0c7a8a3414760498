/*
 * Reports Weex performance and module status to AppMonitor. Each commit first registers the
 * weex/load stat with its dimensions and measures, once, as tracked by a static flag. A load event
 * with performance data then commits those dimension and measure values. Events of type domModule,
 * jsBridge, environment and streamModule instead become an alarm: a failure carrying the error
 * code and message when perf is present, and a success when it is null. Other event types send
 * nothing.
 */
package com.taobao.weex.adapter;

import android.content.Context;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.verify.Verifier;
import com.taobao.weex.common.WXPerformance;

import java.io.Serializable;
import java.util.Map;

/**
 * 默认UserTrack的实现，开发者调用{@link WXSDKInstance#setIWXUserTrackAdapter}方法可替换
 * <p>
 */
public class TBWXUserTrackAdapter implements IWXUserTrackAdapter {

  /**
   * The flag is static, so registration is shared by every adapter instance rather than repeated
   * per object.
   */
  private static boolean initAppMonitor = false;

  public TBWXUserTrackAdapter() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  @Override
  public void commit(Context context, String eventId, String type, WXPerformance perf, Map<String, Serializable> params) {
    initAppMonitor();
    if("load"
        .equals(type) && perf != null) {
      //模板加载结束时，上传数据，commit
      DimensionValueSet dimensionSet = DimensionValueSet.create().setValue("bizType", perf.bizType)
          .setValue("templateUrl", perf.templateUrl)
          .setValue("pageName", perf.pageName)
          .setValue("JSLibVersion", perf.JSLibVersion)
          .setValue("WXSDKVersion", perf.WXSDKVersion);
      MeasureValueSet values = MeasureValueSet.create();

      values.setValue("JSTemplateSize", perf.JSTemplateSize);
      values.setValue("JSLibSize", perf.JSLibSize);
      values.setValue("communicateTime", perf.communicateTime);
      values.setValue("screenRenderTime", perf.screenRenderTime);
      values.setValue("totalTime", perf.totalTime);
      values.setValue("localReadTime", perf.localReadTime);
      values.setValue("JSLibInitTime", perf.JSLibInitTime);
      values.setValue("networkTime", perf.networkTime);
      values.setValue("templateLoadTime", perf.templateLoadTime);

      AppMonitor.Stat.commit("weex", "load", dimensionSet, values);
    }else if("domModule"
        .equals(type) || "jsBridge"
        .equals(type) || "environment"
        .equals(type) || "streamModule"
        .equals(type)){
      // A present perf object is read as a failure report for that module type.
      if(perf != null) {
        AppMonitor.Alarm.commitFail("weex", type, "", perf.errCode, perf.errMsg);
      } else {
        AppMonitor.Alarm.commitSuccess("weex", type);
      }
    }

  }
  private void initAppMonitor() {
    if(initAppMonitor){
      return;
    }

    DimensionSet dimensionSet = DimensionSet.create();
    dimensionSet.addDimension("bizType");
    dimensionSet.addDimension("templateUrl");
    dimensionSet.addDimension("pageName");
    dimensionSet.addDimension("JSLibVersion");
    dimensionSet.addDimension("WXSDKVersion");

    MeasureSet valueSet=MeasureSet.create() ;
    valueSet.addMeasure(new Measure("JSTemplateSize"));
    valueSet.addMeasure(new Measure("JSLibSize"));
    valueSet.addMeasure(new Measure("communicateTime"));
    valueSet.addMeasure(new Measure("screenRenderTime"));
    valueSet.addMeasure(new Measure("totalTime")); //总时长
    valueSet.addMeasure(new Measure("JSLibInitTime")); //JS Framework初始化时长
    valueSet.addMeasure(new Measure("networkTime")); //网络请求时长
    valueSet.addMeasure(new Measure("templateLoadTime")); //模板下载到执行完毕时长

    // This has to come before the first Stat.commit for weex/load; the flag below is set only
    // after registration returns, so a throw here means the next commit tries again.
    AppMonitor.register("weex", "load", valueSet, dimensionSet);

    initAppMonitor = true;
  }
}
