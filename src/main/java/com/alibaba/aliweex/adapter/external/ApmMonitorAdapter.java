/*
 * Forwards Weex performance-monitoring callbacks to an IWXApmAdapter that is created anew on each
 * onStart. Each forwarding method checks for a null delegate first. Calls made before onStart, or
 * after the factory returned null, are therefore dropped without error.
 */
package com.alibaba.aliweex.adapter.external;

import com.taobao.monitor.performance.IWXApmAdapter;
import com.taobao.weex.performance.IWXApmMonitorAdapter;

public class ApmMonitorAdapter implements IWXApmMonitorAdapter {

  public String instanceId;
  private IWXApmAdapter apmAdapter;

  public ApmMonitorAdapter(){}

  @Override
  public void onStart(String instanceId) {
    this.instanceId = instanceId;
    // A new delegate replaces any earlier one, so calling onStart twice discards the previous
    // delegate without calling its onEnd.
    apmAdapter = com.taobao.monitor.performance.a.instance().createApmAdapter();
    if(apmAdapter != null){
      apmAdapter.onStart(instanceId);
    }
  }

  @Override
  public void onEnd() {
    if(apmAdapter != null){
      apmAdapter.onEnd();
    }
  }

  @Override
  public void onEvent(String eventName, Object properties) {
    if(apmAdapter != null){
      apmAdapter.onEvent(eventName,properties);
    }
  }

  @Override
  public void onStage(String tag, long timestamp) {
    if(apmAdapter != null){
      apmAdapter.onStage(tag,timestamp);
    }
  }

  @Override
  public void addProperty(String key, Object value) {
    if(apmAdapter != null){
      apmAdapter.addProperty(key,value);
    }
  }

  @Override
  public void addStats(String key, double value){
    if(apmAdapter != null){
      apmAdapter.addStatistic(key,value);
    }
  }

  @Override
  public void onSubProcedureStage(String procedureName, String tag) {

  }

  @Override
  public void onSubProcedureEvent(String procedureName,  String tag) {

  }

  @Override
  public void setSubProcedureStats(String procedureName, String key, double value) {

  }

  @Override
  public void setSubProcedureProperties(String procedureName, String key, Object value) {

  }

  /**
   * Visibility changes map onto the delegate's no-argument onStart and onStop, separate from
   * onStart(String) and onEnd, which bracket the whole instance.
   */
  @Override
  public void onAppear() {
    if(apmAdapter != null){
      apmAdapter.onStart();
    }
  }

  @Override
  public void onDisappear() {
    if(apmAdapter != null){
      apmAdapter.onStop();
    }
  }
}
