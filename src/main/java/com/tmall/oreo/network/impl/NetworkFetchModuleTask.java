/*
 * Fetches one module's content through an Mtop request and relays the outcome to the single
 * registered IFetchModuleState, to AppMonitor and to OreoStats. execute stores the module name in
 * a field, and the callbacks read it through NetworkFetchModuleTask.this when the response
 * arrives. They therefore report whatever name the latest execute stored on this instance. The
 * request parameter comes from the public generateRequestParams. A subclass can override it to
 * supply its own parameter object, and execute then fills in the module name.
 */
package com.tmall.oreo.network.impl;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.oreo.model.OreoGetModuleResponse;
import com.tmall.oreo.model.OreoModuleDO;
import com.tmall.oreo.network.IFetchModuleState;
import com.tmall.oreo.network.IFetchModuleTask;
import com.tmall.oreo.network.model.OreoFetchModuleParam;
import com.tmall.oreo.util.OreoStats;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 基于Mtop的获取自解压扩展包内容任务实现
 *
 *
 */
public class NetworkFetchModuleTask implements IFetchModuleTask {

    /**
     * Only one listener is held; a second registerListener replaces the first.
     */
    private IFetchModuleState listener;

    private String moduleName;

    @Override
    public void registerListener(IFetchModuleState listener) {
        this.listener = listener;
    }

    @Override
    public void unregisterListener(final IFetchModuleState state) {
        // Ignores the argument and clears whichever listener is currently set.
        this.listener = null;
    }

    @Override
    public void execute(String moduleName) {
        this.moduleName = moduleName;
        // Captured by the callbacks so finish can report elapsed time, e.g. start 2000 and a
        // response at 2300 gives onTaskEnd(name, 300, ...).
        final long start = System.currentTimeMillis();

        // 开始执行mtop请求
        OreoFetchModuleParam param = generateRequestParams();
        // Set after the factory call, so any moduleName an overriding generateRequestParams sets
        // is overwritten here.
        param.moduleName = this.moduleName;
        RemoteBusiness.build(param)
                .addListener(new IRemoteBaseListener() {
                    @Override
                    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object mtopBusiness) {
                        // A null baseOutDo still ends with finish(true), but sends no success
                        // callback, monitor commit or stats record.
                        if (baseOutDo != null) {
                            // The cast holds because OreoGetModuleResponse.getData is declared to
                            // return OreoModuleDO.
                            OreoModuleDO data = (OreoModuleDO) baseOutDo.getData();
                            if (listener != null) {
                                listener.onFetchModuleSuccess(data);
                            }
                            // 提交监控成功数据
                            AppMonitor.Alarm.commitSuccess("OreoSDK", "Network", response.getApi());
                            OreoStats.requestSuccess(NetworkFetchModuleTask.this.moduleName, "请求成功");
                        }
                        finish(true);
                    }

                    @Override
                    public void onError(int requestType, MtopResponse response, Object mtopBusiness) {
                        if (listener != null) {
                            // Business and system errors are handled identically: the listener
                            // gets the ret code and message, and both AppMonitor and OreoStats
                            // record a failure.
                            listener.onFetchModuleFailed(NetworkFetchModuleTask.this.moduleName, response.getRetCode(), response.getRetMsg());
                        }
                        // 提交监控失败数据
                        AppMonitor.Alarm.commitFail("OreoSDK", "Network",
                                response.getApi(), response.getRetCode(), response.getRetMsg());
                        OreoStats.requestFail(NetworkFetchModuleTask.this.moduleName, response.getRetMsg(), response.getRetCode());

                        finish(false);
                    }

                    @Override
                    public void onSystemError(int requestType, MtopResponse response, Object mtopBusiness) {
                        if (listener != null) {
                            listener.onFetchModuleFailed(NetworkFetchModuleTask.this.moduleName, response.getRetCode(), response.getRetMsg());
                        }
                        // 提交监控失败数据
                        AppMonitor.Alarm.commitFail("OreoSDK", "Network",
                                response.getApi(), response.getRetCode(), response.getRetMsg());
                        OreoStats.requestFail(NetworkFetchModuleTask.this.moduleName, response.getRetMsg(), response.getRetCode());

                        finish(false);
                    }

                    // Shared by all three outcomes, so onTaskEnd always carries the module name
                    // and the duration since the captured start.
                    private void finish(boolean success) {
                        if (listener != null) {
                            listener.onTaskEnd(NetworkFetchModuleTask.this.moduleName, System.currentTimeMillis() - start, success);
                        }
                    }
                }).startRequest(OreoGetModuleResponse.class);

        // Sent only after the request has been started, and with an absolute timestamp rather than
        // a duration.
        if (listener != null) {
            listener.onTaskBegin(this.moduleName, System.currentTimeMillis());
        }
    }

    /**
     * Default factory returning a fresh parameter object for each execute.
     */
    public OreoFetchModuleParam generateRequestParams() {
        return new OreoFetchModuleParam();
    }
}
