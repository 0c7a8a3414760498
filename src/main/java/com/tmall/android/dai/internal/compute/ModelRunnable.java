/*
 * Runs one model computation for a queued task, reports the outcome and schedules the models that
 * depend on it. run asks the scheduler to compute the model on the task's inputs, stamps
 * task.endTime, notifies the callback, records success with DaiMonitor and broadcasts the result.
 * It then queues, at HIGH priority, each other model that has an After trigger naming this model.
 * Any Throwable becomes a DAIError stored on task.error, then a failure monitor record, a failure
 * broadcast with a null result, and an onError call when a callback exists.
 */
package com.tmall.android.dai.internal.compute;

import android.text.TextUtils;
import android.util.Log;

import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.compute.DAIComputeService;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.JsonUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.StringUtil;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.model.DAIModelAfterData;
import com.tmall.android.dai.model.DAIModel;
import com.tmall.android.dai.model.DAIModelTriggerType;
import com.tmall.android.dai.model.DAIModelTrigger;

import java.util.Map;
import java.util.Set;

class ModelRunnable implements Runnable {
    final ModelComputeService scheduler;
    final DAIModel model;
    final ModelComputeService.ComputeTask task;

    ModelRunnable(ModelComputeService scheduler, DAIModel model, ModelComputeService.ComputeTask task) {
        this.scheduler = scheduler;
        this.model = model;
        this.task = task;
    }

    public void run() {
        try {
            if (LogUtils.isLogDebugEnable()) {
                LogUtils.logModelAndReport(model.getName(), "模型开始运行，输入数据：" + JsonUtil.toJson(task.inputs));
            }
            //执行单模型运算
            Map<String, Object> result = scheduler.runModel(model, task.inputs);

            //发送广播，并触发依赖模型执行
            task.endTime = System.currentTimeMillis();
            scheduler.notifySuccess(task.callback, result);
            DaiMonitor.commitSuccess("Business", "runModel");
            FileMd5Checker.sendComputeCompleteAction(model.getBroadcastName(), model.getName(), result, true);

            Set<DAIModel> afterDeps = scheduler.getTriggerModels(DAIModelTriggerType.After);
            if (afterDeps != null && afterDeps.size() > 0) {
                for (DAIModel dep : afterDeps) {
                    // Skipping the model itself keeps a model whose After trigger names its own
                    // name from rescheduling itself after every run.
                    if (!TextUtils.equals(dep.getName(), model.getName())) {
                        for (DAIModelTrigger trigger : dep.getTriggers()) {
                            if (trigger.getType() == DAIModelTriggerType.After) {
                                // An After-type trigger is expected to carry DAIModelAfterData. Any
                                // other payload makes this cast throw, which sends the run into
                                // the failure path.
                                DAIModelAfterData afterDepData = (DAIModelAfterData) trigger.getData();
                                if (TextUtils.equals(afterDepData.getModelName(), model.getName())) {
                                    // The dependent model is queued with no inputs and no
                                    // callback.
                                    scheduler.addComputeTask(dep.getName(), null, DAIComputeService.TaskPriority.HIGH, null);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // endTime is set on this path too, so the task's duration is recorded even when the
            // run fails; the try body may already have set it if a later step threw.
            task.endTime = System.currentTimeMillis();

            DAIError error;
            if (e instanceof DAIError) {
                error = (DAIError) e;
            } else {
                if (TextUtils.isEmpty(e.getMessage())) {
                    // An exception with no message uses its stack trace as the error text,
                    // shortened by StringUtil.abbreviate with a limit of 250; every non-DAIError
                    // failure gets code 3001.
                    error = new DAIError(3001, StringUtil.abbreviate(Log.getStackTraceString(e), 250), e);
                } else {
                    error = new DAIError(3001, e.getMessage(), e);
                }
            }
            task.error = error;
            DaiMonitor.commitFail("Business", "runModel", String.valueOf(error.errorCode), "modelName=" + model.getName() + "," + error.getMessage());

            //发送广播，终止依赖
            FileMd5Checker.sendComputeCompleteAction(model.getBroadcastName(), model.getName(), null, false);

            // onError is posted only when a callback exists, because ErrorNotifier reads
            // task.callback without a null check.
            if (task.callback != null) {
                ThreadUtil.executeMain(new ErrorNotifier(this, error));
            }
        }
    }
}
