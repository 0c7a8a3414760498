/*
 * Fetches one module's record over MTOP by name and relays the outcome to a single
 * IFetchModuleState listener, to AppMonitor and to OreoStats. execute builds the parameter through
 * generateRequestParams, fills in the module name, starts the request, then reports the begin
 * time. Callbacks report success with the OreoModuleDO, or failure with the MTOP return code and
 * message, and each one ends through finish with the elapsed milliseconds. The listener and
 * moduleName fields are read when each callback runs, not captured at execute time.
 */
package com.tmall.oreo.network.impl;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.oreo.util.OreoStats;
import com.tmall.oreo.model.OreoGetModuleResponse;
import com.tmall.oreo.model.OreoModuleDO;
import com.tmall.oreo.network.IFetchModuleState;
import com.tmall.oreo.network.IFetchModuleTask;
import com.tmall.oreo.network.model.OreoFetchModuleParam;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class OreoMtopFetchModuleTask implements IFetchModuleTask {

    IFetchModuleState listener;
    /**
     * Set by each execute, and because callbacks read this field, a later execute on the same
     * instance changes the name they report.
     */
    String moduleName;

    /**
     * Replaces any listener already held.
     */
    @Override
    public void registerListener(IFetchModuleState listener) {
        this.listener = listener;
    }

    /**
     * Drops the current listener regardless of the argument, and callbacks that arrive afterwards
     * then notify no one.
     */
    @Override
    public void unregisterListener(IFetchModuleState listener) {
        this.listener = null;
    }

    @Override
    public void execute(final String moduleName) {
        this.moduleName = moduleName;
        // Start time for the elapsed value in onTaskEnd; for example, a start at 5000 and an
        // answer at 5400 gives 400.
        final long start = System.currentTimeMillis();
        OreoFetchModuleParam param = generateRequestParams();
        // Set after generateRequestParams, so any module name an override places in the parameter
        // is overwritten.
        param.moduleName = this.moduleName;

        RemoteBusiness.build(param)
                .addListener(new IRemoteBaseListener() {
                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        // A null baseOutDo skips the success callback and both success stats, but
                        // finish still reports true.
                        if (baseOutDo != null) {
                            OreoModuleDO response = (OreoModuleDO) baseOutDo.getData();

                            if (null != listener) {
                                listener.onFetchModuleSuccess(response);
                            }

                            com.alibaba.mtl.appmonitor.AppMonitor.Alarm.commitSuccess("OreoSDK", "Network", mtopResponse.getApi());

                            OreoStats.requestSuccess(OreoMtopFetchModuleTask.this.moduleName, "请求成功");
                        }

                        finish(true);
                    }

                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        if (null != listener) {
                            listener.onFetchModuleFailed(OreoMtopFetchModuleTask.this.moduleName, mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                        }
                        com.alibaba.mtl.appmonitor.AppMonitor.Alarm.commitFail("OreoSDK", "Network", mtopResponse.getApi(), mtopResponse.getRetCode(), mtopResponse.getRetMsg());

                        // OreoStats takes the message before the code, the reverse order of the
                        // listener and AppMonitor calls.
                        OreoStats.requestFail(OreoMtopFetchModuleTask.this.moduleName, mtopResponse.getRetMsg(), mtopResponse.getRetCode());

                        finish(false);
                    }

                    // System errors follow the same failure path as onError, including the
                    // OreoStats failure record.
                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        if (null != listener) {
                            listener.onFetchModuleFailed(OreoMtopFetchModuleTask.this.moduleName, mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                        }

                        com.alibaba.mtl.appmonitor.AppMonitor.Alarm.commitFail("OreoSDK", "Network", mtopResponse.getApi(), mtopResponse.getRetCode(), mtopResponse.getRetMsg());

                        OreoStats.requestFail(OreoMtopFetchModuleTask.this.moduleName, mtopResponse.getRetMsg(), mtopResponse.getRetCode());

                        finish(false);
                    }

                    private void finish(boolean success) {
                        if (null != listener) {
                            listener.onTaskEnd(OreoMtopFetchModuleTask.this.moduleName, System.currentTimeMillis() - start, success);
                        }
                    }

                }).startRequest(OreoGetModuleResponse.class);

        // Begin is reported after startRequest, with an absolute timestamp rather than a duration.
        if (null != listener) {
            listener.onTaskBegin(this.moduleName, System.currentTimeMillis());
        }
    }

    /**
     * Public hook returning a fresh parameter object that subclasses can override to supply a
     * different OreoFetchModuleParam.
     */
    public OreoFetchModuleParam generateRequestParams() {
        return new OreoFetchModuleParam();
    }
}
