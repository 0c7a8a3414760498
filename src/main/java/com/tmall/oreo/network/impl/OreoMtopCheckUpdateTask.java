/*
 * Runs one check-update request over MTOP by serializing the module list to JSON into the request
 * parameter and starting the request. The registered ICheckUpdateState is told when the task
 * begins, whether the check succeeded or failed, and when it ends with its elapsed time. The
 * single listener field is read at each callback, so unregistering before a reply arrives silences
 * the remaining callbacks. Network outcomes also go to AppMonitor under OreoSDK and Network.
 */
package com.tmall.oreo.network.impl;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.model.OreoCheckUpdateDO;
import com.tmall.oreo.model.OreoCheckUpdateResponse;
import com.tmall.oreo.network.ICheckUpdateState;
import com.tmall.oreo.network.ICheckUpdateTask;
import com.tmall.oreo.network.model.OreoCheckUpdateItem;
import com.tmall.oreo.network.model.OreoCheckUpdateParam;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class OreoMtopCheckUpdateTask implements ICheckUpdateTask {

    /**
     * Holds the last list passed to execute and is replaced on each call.
     */
    protected List<OreoCheckUpdateItem> checkList;
    protected ICheckUpdateState listener;

    /**
     * Only one listener is kept, so registering another replaces it.
     */
    @Override
    public void registerListener(ICheckUpdateState listener) {
        this.listener = listener;
    }

    /**
     * Clears the listener whatever argument is passed.
     */
    @Override
    public void unregisterListener(ICheckUpdateState listener) {
        this.listener = null;
    }

    @Override
    public void execute(List<OreoCheckUpdateItem> checkList) {
        this.checkList = checkList;
        // Taken before serialization, so the time sent to onTaskEnd includes JSON conversion; for
        // example, a start at 1000 and a reply at 1250 gives 250 ms.
        final long start = System.currentTimeMillis();

        OreoCheckUpdateParam param = new OreoCheckUpdateParam();
        try {
            param.moduleList = JSON.toJSONString(this.checkList);
        } catch (Exception e) {
            OreoLog.e("OreoCheckUpdateTask", "Check update convert check list to json failed: " + e.getMessage());
            // On a serialization failure the listener gets only onTaskEnd with false, with no
            // onTaskBegin and no onCheckUpdateFailed, and no request is sent.
            if (null != listener) {
                listener.onTaskEnd(System.currentTimeMillis() - start, false);
            }
            return;
        }

        RemoteBusiness.build(param)
                .addListener(new IRemoteBaseListener() {
                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        // With a null baseOutDo neither the success callback nor the AppMonitor
                        // success is sent, yet finish still reports true.
                        if (baseOutDo != null) {
                            OreoCheckUpdateDO response = (OreoCheckUpdateDO) baseOutDo.getData();

                            if (null != listener) {
                                listener.onCheckUpdateSuccess(response);
                            }

                            com.alibaba.mtl.appmonitor.AppMonitor.Alarm.commitSuccess("OreoSDK", "Network", mtopResponse.getApi());
                        }

                        finish(true);
                    }

                    // onError and onSystemError are handled alike, passing the MTOP return code
                    // and message on to the listener and AppMonitor.
                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        if (null != listener) {
                            listener.onCheckUpdateFailed(mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                        }

                        com.alibaba.mtl.appmonitor.AppMonitor.Alarm.commitFail("OreoSDK", "Network", mtopResponse.getApi(), mtopResponse.getRetCode(), mtopResponse.getRetMsg());

                        finish(false);
                    }

                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        if (null != listener) {
                            listener.onCheckUpdateFailed(mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                        }

                        com.alibaba.mtl.appmonitor.AppMonitor.Alarm.commitFail("OreoSDK", "Network", mtopResponse.getApi(), mtopResponse.getRetCode(), mtopResponse.getRetMsg());

                        finish(false);
                    }

                    // Shared ending for each callback, computing the elapsed milliseconds from the
                    // start captured in execute.
                    private void finish(boolean success) {
                        if (null != listener) {
                            listener.onTaskEnd(System.currentTimeMillis() - start, success);
                        }
                    }
                })
                .startRequest(OreoCheckUpdateResponse.class);

        // onTaskBegin comes after startRequest and carries an absolute timestamp, unlike the
        // elapsed time given to onTaskEnd.
        if (null != listener) {
            listener.onTaskBegin(System.currentTimeMillis());
        }
    }
}
