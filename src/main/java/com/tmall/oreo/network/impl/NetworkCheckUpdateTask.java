/*
 * Runs the update check as an Mtop request. The item list is serialized to JSON into the request
 * parameter, and the request is started with an anonymous listener. Its callbacks forward the
 * outcome to the single registered ICheckUpdateState and commit success or failure to AppMonitor.
 * The callbacks read the listener field when they run, so unregistering before the response
 * silences the remaining calls. Every path that reaches a listener ends with onTaskEnd carrying
 * elapsed milliseconds since execute began.
 */
package com.tmall.oreo.network.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.oreo.model.OreoCheckUpdateDO;
import com.tmall.oreo.model.OreoCheckUpdateResponse;
import com.tmall.oreo.network.ICheckUpdateState;
import com.tmall.oreo.network.ICheckUpdateTask;
import com.tmall.oreo.network.model.OreoCheckUpdateItem;
import com.tmall.oreo.network.model.OreoCheckUpdateParam;
import com.tmall.oreo.util.OreoLog;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 基于Mtop的检查更新任务实现
 *
 *
 */
public class NetworkCheckUpdateTask implements ICheckUpdateTask {

    /**
     * Only one listener is held; a second registerListener replaces the first.
     */
    protected ICheckUpdateState listener;

    /**
     * Last list passed to execute; each call overwrites it.
     */
    protected List<OreoCheckUpdateItem> checkList;

    @Override
    public void registerListener(ICheckUpdateState listener) {
        this.listener = listener;
    }

    @Override
    public void unregisterListener(final ICheckUpdateState state) {
        // Ignores the argument and clears whichever listener is currently set.
        this.listener = null;
    }

    @Override
    public void execute(List<OreoCheckUpdateItem> checkList) {
        this.checkList = checkList;
        // Captured by the anonymous listener so finish can compute a duration, e.g. start 1000 and
        // a response at 1250 gives onTaskEnd(250, ...).
        final long start = System.currentTimeMillis();

        // 如果参数错误
        OreoCheckUpdateParam param = new OreoCheckUpdateParam();
        try {
            param.moduleList = JSON.toJSONString(this.checkList);
        } catch (Exception e) {
            // On this path the task ends with failure without any request being sent and without
            // onTaskBegin ever being called.
            OreoLog.error("OreoCheckUpdateTask", "Check update convert check list to json failed: " + e.getMessage());
            if (listener != null) {
                listener.onTaskEnd(System.currentTimeMillis() - start, false);
            }
            return;
        }

        // 开始执行mtop请求
        RemoteBusiness.build(param)
                .addListener(new IRemoteBaseListener() {
                    @Override
                    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object mtopBusiness) {
                        // A null baseOutDo still counts as success: no result callback and no
                        // monitor commit, but finish(true) still runs.
                        if (baseOutDo != null) {   //更新信息
                            // The cast holds because OreoCheckUpdateResponse.getData is declared
                            // to return OreoCheckUpdateDO.
                            OreoCheckUpdateDO data = (OreoCheckUpdateDO) baseOutDo.getData();
                            if (listener != null) {
                                listener.onCheckUpdateSuccess(data);
                            }
                            // 提交监控成功数据
                            AppMonitor.Alarm.commitSuccess("OreoSDK", "Network", response.getApi());
                        }
                        finish(true);
                    }

                    @Override
                    public void onError(int requestType, MtopResponse response, Object mtopBusiness) {
                        if (listener != null) {
                            // Business errors and system errors are handled the same way: forward
                            // the ret code and message, commit a failure, and end with false.
                            listener.onCheckUpdateFailed(response.getRetCode(), response.getRetMsg());
                        }
                        // 提交监控失败数据
                        AppMonitor.Alarm.commitFail("OreoSDK", "Network",
                                response.getApi(), response.getRetCode(), response.getRetMsg());

                        finish(false);
                    }

                    @Override
                    public void onSystemError(int requestType, MtopResponse response, Object mtopBusiness) {
                        if (listener != null) {
                            listener.onCheckUpdateFailed(response.getRetCode(), response.getRetMsg());
                        }
                        // 提交监控失败数据
                        AppMonitor.Alarm.commitFail("OreoSDK", "Network",
                                response.getApi(), response.getRetCode(), response.getRetMsg());

                        finish(false);
                    }

                    // Shared by all three outcomes so onTaskEnd always gets the duration measured
                    // from the captured start.
                    private void finish(boolean success) {
                        if (listener != null) {
                            listener.onTaskEnd(System.currentTimeMillis() - start, success);
                        }
                    }

                }).startRequest(OreoCheckUpdateResponse.class);

        // Sent only after the request has been started, and with an absolute timestamp, unlike
        // onTaskEnd's duration.
        if (listener != null) {
            listener.onTaskBegin(System.currentTimeMillis());
        }
    }
}
