/*
 * Keeps one computer per registered model, an index from trigger type to models, and one priority
 * queue per model name, and runs queued compute tasks one at a time per model. addComputeTask
 * checks that compute is enabled and the model is registered, asks the downloader for missing
 * files, offers a task to that model's queue and starts the single polling thread if it is not
 * running. That thread sweeps every queue, holds each head task until the native library, the JS
 * library (when the model needs it) and the model files are present, and fails the task after 90 s
 * of waiting. Otherwise it hands the task to dispatchTask, which runs it on a background thread.
 * The task leaves the queue only after dispatchTask sets its endTime. A successful run also queues
 * every model whose After trigger names the model that finished.
 */
package com.tmall.android.dai.internal.compute;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.compute.DAIComputeService;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.download.JsDownloader;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.JsonUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ModelFileUtil;
import com.tmall.android.dai.internal.util.StringUtil;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.model.DAIModel;
import com.tmall.android.dai.model.DAIModelAfterData;
import com.tmall.android.dai.model.DAIModelTrigger;
import com.tmall.android.dai.model.DAIModelTriggerType;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

public class ModelComputeService implements DAIComputeService {
    /**
     * Keyed by model name; a TrainingComputer is used for training models and a plain
     * ModelComputer otherwise.
     */
    private final ConcurrentHashMap<String, ModelComputer> computers = new ConcurrentHashMap<>();
    /**
     * Declared with Object keys but only filled with model names; getRegisteredModels hands out
     * the live values view.
     */
    private final ConcurrentHashMap<Object, DAIModel> models = new ConcurrentHashMap<>();
    /**
     * The inner HashSets are created and changed only inside synchronized (triggerModels).
     */
    private final ConcurrentHashMap<DAIModelTriggerType, Set<DAIModel>> triggerModels = new ConcurrentHashMap<>();
    /**
     * modelName -> Priority task queue
     */
    private final ConcurrentHashMap<String, PriorityBlockingQueue<ComputeTask>> taskQueues = new ConcurrentHashMap<>();

    /**
     * Assigned once under the service's own lock; the thread compares itself to this field on
     * every loop.
     */
    private ComputeTaskThread computeThread;


    public ModelComputeService() {
        // 注册模型计算统计
        DaiMonitor.registerModelStat();
    }

    @Override
    public void registerModel(DAIModel model) {
        LogUtils.logD("DAIComputeService", "Register Model, modelName=" + model.getName()
                + ", model=" + model);

        // Registering a name again first unregisters it, which destroys the old computer's session
        // and drops the old model from the trigger sets before the new one takes its place.
        if (models.get(model.getName()) != null) {
            unregisterModel(model.getName());
        }
        models.put(model.getName(), model);
        ModelComputer computer = model.isTrainModel() ? new TrainingComputer(model) : new ModelComputer(model);
        computers.put(model.getName(), computer);
        if (model.getTriggers() != null && model.getTriggers().size() > 0) {
            addTriggers(model);
        }
    }

    @Override
    public void unregisterModel(String modelName) {
        LogUtils.logD("DAIComputeService", "Unregister Model, modelName=" + modelName);
        DAIModel model = models.remove(modelName);
        ModelComputer computer = computers.remove(modelName);
        if (computer != null) {
            computer.destory();
        }
        if (model != null) {
            removeTriggers(model);
        }
    }

    /**
     * Creates the set for a trigger type on first use; because it is a set, a model with two
     * triggers of the same type is stored once.
     */
    private void addTriggers(DAIModel model) {
        synchronized (triggerModels) {
            for (DAIModelTrigger trigger : model.getTriggers()) {
                Set<DAIModel> typeModels = triggerModels.get(trigger.getType());
                if (typeModels == null) {
                    typeModels = new HashSet<>();
                    triggerModels.put(trigger.getType(), typeModels);
                }
                typeModels.add(model);
            }
        }
    }

    private void removeTriggers(DAIModel model) {
        if (model.getTriggers() == null || model.getTriggers().isEmpty()) {
            return;
        }
        synchronized (triggerModels) {
            for (DAIModelTrigger trigger : model.getTriggers()) {
                Set<DAIModel> typeModels = triggerModels.get(trigger.getType());
                if (typeModels != null) {
                    typeModels.remove(model);
                }
            }
        }
    }

    /**
     * Returns the live set, or null if no model with that trigger type was ever registered; after
     * removals it can be an empty set rather than null.
     */
    public Set<DAIModel> getTriggerModels(DAIModelTriggerType type) {
        return triggerModels.get(type);
    }

    @Override
    public Collection<DAIModel> getRegisteredModels() {
        return models.values();
    }

    @Override
    public DAIModel getRegisteredModel(String modelName) {
        return models.get(modelName);
    }

    private ModelComputer getComputer(String modelName) {
        return computers.get(modelName);
    }

    @Override
    public void addComputeTask(String modelName, Map<String, Object> inputData, TaskPriority taskPriority, DAICallback callback) {
        ComputeTask task = new ComputeTask();
        task.modelName = modelName;
        // The user track id is taken when the task is queued, not when it runs; the compute thread
        // later passes it as the DAI_usertrack_id input.
        task.userTrackId = DaiEnvironment.getInstance().getUserTrackLatestId();
        task.inputs = inputData;
        // Every caller callback is wrapped, so an exception thrown by the caller's code is logged
        // instead of reaching the compute or main thread.
        task.callback = new CallbackWrapper(task, callback);
        task.createTime = System.currentTimeMillis();
        task.priority = taskPriority;

        // 判断是否允许计算
        if (!DaiEnvironment.getInstance().isComputeEnabled()) {
            // Errors found here reach the caller through the main thread, and the task is never
            // queued.
            notifyError(task.callback, new DAIError(4020, "Compute is disabled"));
            return;
        }

        DAIModel m = getRegisteredModel(modelName);

        if (m == null) {
            notifyError(task.callback, new DAIError(4003, "Model " + modelName + " not exists."));
            return;
        }

        // Downloads are only requested here; the compute thread does not wait for them, it checks
        // for the files on each sweep and holds the task until they appear or it expires.
        JsDownloader.getInstance().downloadModelFile(m, true);
        if (m.getResource() != null && !ModelFileUtil.isModelResourceFileExists(m)) {
            JsDownloader.getInstance().downloadModelResourceFile(m, false);
        }
        if (m.isTrainModel() && m.hasCkeckpointResource() && !ModelFileUtil.isCheckpointZipileExists(m)) {
            JsDownloader.getInstance().downloadCheckpointFile(m, false);
        }

        // The queue for this model is created on first use and is never removed, even after the
        // model is unregistered.
        PriorityBlockingQueue<ComputeTask> taskQueue = getTaskQueue(modelName);
        taskQueue.offer(task);

        if (LogUtils.isLogDebugEnable()) {
            LogUtils.logModelAndReport(modelName, "模型加入待运行队列。等待运行数量："+taskQueue.size());
        }

        startComputeThread();
    }

    /**
     * Double-checked creation: the second lookup under the lock keeps two concurrent callers from
     * each putting a separate queue for the same model.
     */
    private PriorityBlockingQueue<ComputeTask> getTaskQueue(String modelName) {
        PriorityBlockingQueue<ComputeTask> taskQueue = taskQueues.get(modelName);
        if (taskQueue == null) {
            synchronized (taskQueues) {
                taskQueue = taskQueues.get(modelName);
                if (taskQueue == null) {
                    taskQueue = new PriorityBlockingQueue<>();
                    taskQueues.put(modelName, taskQueue);
                }
            }
        }
        return taskQueue;
    }

    /**
     * Starts the polling thread at most once; later calls find the field set and return.
     */
    private void startComputeThread() {
        synchronized(this) {
            if (computeThread == null) {
                computeThread = new ComputeTaskThread();
                computeThread.start();
            }
        }
    }

    /**
     * startTime 0 means not yet started and endTime 0 means not finished; the compute thread reads
     * both to decide whether to dispatch, wait or remove the head task.
     */
    static class ComputeTask implements Comparable {
        String modelName;
        Map<String, Object> inputs;
        DAICallback callback;
        long createTime;
        long startTime;
        long endTime;
        DAIError error;
        long userTrackId;
        boolean stallNotified;

        TaskPriority priority = TaskPriority.NORMAL;

        /**
         * PriorityBlockingQueue hands out the smallest element first, so a lower priority value
         * wins, and within one priority the earlier task wins. Example: two NORMAL tasks created
         * at 1000 and 1200 ms compare as -1, so the 1000 ms task heads the queue. Equal creation
         * times return 0, which leaves their order unspecified.
         */
        @Override
        public int compareTo(Object other) {
            if (this == other) {
                return 0;
            }

            ComputeTask otherTask = (ComputeTask) other;
            if (this.priority == otherTask.priority) { //同优先级判断时间
                if (this.createTime == otherTask.createTime) {
                    return 0;
                }
                return this.createTime > otherTask.createTime ? 1 : -1;
            }

            return this.priority.getValue() - otherTask.priority.getValue();
        }
    }
    static class CallbackWrapper implements DAICallback {
        private DAICallback callback;
        private ComputeTask task;

        public CallbackWrapper(ComputeTask task, DAICallback callback) {
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object... objects) {
            if (callback != null) {
                try {
                    callback.onSuccess(objects);
                } catch (Throwable e) {
                    LogUtils.logE("DAIComputeService", e.getMessage(), e);
                }
            }

            // Any throw from the JSON conversion or from reading objects[0] is caught here, so
            // logging cannot break the success path.
            try {
                if (LogUtils.isLogDebugEnable()) {
                    LogUtils.logModelAndReport(task.modelName,"运行成功，耗时："+(task.endTime-task.startTime)+"毫秒，输出数据："+JsonUtil.toJson(objects[0]));
                }
            } catch (Throwable e) {
                LogUtils.logE("DAIComputeService", e.getMessage(), e);
            }

            // The task reference is dropped after the first callback; later calls on the same
            // wrapper find it null.
            task = null;
        }

        @Override
        public void onError(DAIError daiError) {
            if (callback != null) {
                try {
                    callback.onError(daiError);
                } catch (Throwable e) {
                    LogUtils.logE("DAIComputeService", e.getMessage(), e);
                }
            }

            try {
                // A wrapper can be called twice, for example with the 3002 stall error and then
                // with the real outcome, so task may already be null here; the check skips the log
                // in that case.
                if (LogUtils.isLogDebugEnable() && task != null) {
                    LogUtils.logModelAndReport(task.modelName,"模型运行失败!", daiError);
                }
            } catch (Throwable e) {
                LogUtils.logE("DAIComputeService", e.getMessage(), e);
            }

            task = null;
        }
    }

    /**
     * Both notify helpers post to the main thread and do nothing when the callback is null.
     */
    void notifySuccess(final DAICallback callback, final Map<String, Object> result) {
        if (callback != null) {
            ThreadUtil.executeMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    private void notifyError(final DAICallback callback, final DAIError error) {
        if (callback != null) {
            ThreadUtil.executeMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(error);
                }
            });
        }
    }

    /**
     * Runs the model on the background executor, so the compute thread never blocks on inference.
     * Both the success and the failure path set endTime, which is how the compute thread learns
     * that it can record stats and remove the task.
     */
    private void dispatchTask(final DAIModel model, final ComputeTask task) throws DAIError {
        ThreadUtil.executeBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    if (LogUtils.isLogDebugEnable()) {
                        LogUtils.logModelAndReport(model.getName(), "模型开始运行，输入数据："+JsonUtil.toJson(task.inputs));
                    }

                    // runModel looks up the computer again here; if the model was unregistered
                    // after dispatch, it throws error 4003, which reaches the catch below.
                    Map<String, Object> result = runModel(model, task.inputs);
                    task.endTime = System.currentTimeMillis();

                    notifySuccess(task.callback, result);
                    DaiMonitor.commitSuccess("Business", "runModel");
                    FileMd5Checker.sendComputeCompleteAction(model.getBroadcastName(), model.getName(), result, true);

                    // 串行触发其他模型
                    Set<DAIModel> afterModels = getTriggerModels(DAIModelTriggerType.After);
                    // Chains models: for every model that has an After trigger naming the model
                    // that just succeeded, a task is queued with no inputs, HIGH priority and no
                    // callback. Example: if model B has an After trigger whose model name is A,
                    // every successful run of A queues one run of B. Skipping the model's own name
                    // keeps a model from queuing itself after every run.
                    if (afterModels != null && afterModels.size() > 0) {
                        for (DAIModel afterModel : afterModels) {
                            if (TextUtils.equals(afterModel.getName(), model.getName())) {
                                continue;
                            }
                            for (DAIModelTrigger trigger : afterModel.getTriggers()) {
                                if (trigger.getType() != DAIModelTriggerType.After) {
                                    continue;
                                }
                                DAIModelAfterData afterData = (DAIModelAfterData) trigger.getData();
                                if (TextUtils.equals(afterData.getModelName(), model.getName())) {
                                    addComputeTask(afterModel.getName(), null, TaskPriority.HIGH, null);
                                }
                            }
                        }
                    }
                } catch (final Throwable error) {
                    // endTime must be set on failure too, or the task would stay at the head and
                    // block its model's queue.
                    task.endTime = System.currentTimeMillis();

                    final DAIError daiError;
                    // A DAIError is passed on as it is; any other throwable becomes error 3001
                    // with its message, or with a stack trace abbreviated to 250 characters when
                    // the message is empty.
                    if (error instanceof DAIError) {
                        daiError = (DAIError) error;
                    } else if (TextUtils.isEmpty(error.getMessage())) {
                        daiError = new DAIError(3001,
                                StringUtil.abbreviate(Log.getStackTraceString(error), 250), error);
                    } else {
                        daiError = new DAIError(3001, error.getMessage(), error);
                    }

                    task.error = daiError;

                    DaiMonitor.commitFail("Business", "runModel", String.valueOf(daiError.errorCode), "modelName="+model.getName()+","+daiError.getMessage());
                    FileMd5Checker.sendComputeCompleteAction(model.getBroadcastName(), model.getName(), null, false);
                    if (task.callback != null) {
                        ThreadUtil.executeMain(new Runnable() {
                            @Override
                            public void run() {
                                task.callback.onError(daiError);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Throws error 4003 rather than returning null when no computer is registered, so the caller
     * always gets either a result or an exception.
     */
    Map<String, Object> runModel(DAIModel model, Map<String, Object> datas) throws Exception {
        ModelComputer computer = getComputer(model.getName());
        if (computer == null) {
            LogUtils.logE("DAIComputeService", "Computer is null, modelName=" + model.getName());
            throw new DAIError(4003, "Model does not exist.");
        }
        return computer.runCompute(datas);
    }
    /**
     * The single polling loop that moves tasks from the queues to dispatchTask. It never exits on
     * its own, and the one-thread rule is enforced by the check against computeThread.
     */
    class ComputeTaskThread extends Thread {
        @Override
        public void run() {
            // Runs the loop at Android background priority so the sweeps do not compete with UI
            // threads.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            for (; ; ) {
                synchronized (ModelComputeService.this) {
                    if (computeThread != this) {
                        throw new IllegalStateException("multiple ComputeTaskThread in ModelComputeService");
                    }
                }

                // While the native library is missing, each pass sleeps an extra 500 ms before the
                // sweep; interrupts only end the sleep early.
                if (!DaiEnvironment.getInstance().isSoLibLoaded()) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                    }
                }

                // Lookup all task
                Iterator<Entry<String, PriorityBlockingQueue<ComputeTask>>> iterator = taskQueues.entrySet().iterator();
                // Iteration over a ConcurrentHashMap is weakly consistent, so a queue added during
                // a sweep may be picked up in this pass or the next.
                while (iterator.hasNext()) {
                    try {
                        Entry<String, PriorityBlockingQueue<ComputeTask>> entry = iterator.next();
                        String modelName = entry.getKey();
                        PriorityBlockingQueue<ComputeTask> taskQueue = entry.getValue();
                        if (taskQueue.isEmpty()) {
                            continue;
                        }

                        DAIModel model = models.get(modelName);
                        // For an unregistered model, one task per pass is failed with 4003, so a
                        // long queue is drained over several sweeps.
                        if (model == null) {
                            notifyError(taskQueue.poll().callback, new DAIError(4003, "Model "+modelName+" not exists."));
                            continue;
                        }

                        // Only the head task of each queue is looked at in a pass; the tasks
                        // behind it wait until it is removed.
                        ComputeTask current = taskQueue.peek();
                        // Each precondition check below works the same way: the head task waits
                        // while the condition is unmet and is failed and removed only once it has
                        // expired. Example: a task created at t=0 while the native library never
                        // loads stays queued until just past t=90 000 ms, then gets error 4021,
                        // and the next task becomes head.
                        if (!DaiEnvironment.getInstance().isSoLibLoaded()) {
                            if (current != null && isExpired(current)) {
                                taskQueue.remove(current);
                                DAIError error = new DAIError(4021, "So library is not loaded");
                                notifyError(current.callback, error);
                                DaiMonitor.commitModelStat(model, error, -1);
                            }
                            continue;
                        }

                        if (model.isDependJs()) {
                            if (!DaiEnvironment.getInstance().isJsLoaded()) {
                                if (current != null && isExpired(current)) {
                                    taskQueue.remove(current);
                                    DAIError error = new DAIError(4024, "Js library is not loaded");
                                    notifyError(current.callback, error);
                                    DaiMonitor.commitModelStat(model, error, -1);
                                }
                                continue;
                            }
                        }

                        // model file missing
                        if (!hasModelFile(model)) {
                            if (current != null && isExpired(current)) {
                                taskQueue.remove(current);
                                DAIError error = new DAIError(4001, "Model file does not exist. model=" + modelName);
                                notifyError(current.callback, error);
                                DaiMonitor.commitModelStat(model, error, -1);
                            }
                            continue;
                        }

                        // model resource file missing
                        if (model.getResource() != null && !ModelFileUtil.isModelResourceFileExists(model)) {
                            if (current != null && isExpired(current)) {
                                taskQueue.remove(current);
                                DAIError error = new DAIError(4002, "Model resource file does not exist. model=" + modelName);
                                notifyError(current.callback, error);
                                DaiMonitor.commitModelStat(model, error, -1);
                            }
                            continue;
                        }

                        // checkpoint file missing
                        if (model.isTrainModel() && !hasCheckpointFile(model)) {
                            if (current != null && isExpired(current)) {
                                taskQueue.remove(current);
                                DAIError error = new DAIError(3005, "Checkpoint resource file does not exist. model=" + modelName);
                                notifyError(current.callback, error);
                                DaiMonitor.commitModelStat(model, error, -1);
                            }
                            continue;
                        }

                        // Removing a finished task here, rather than in dispatchTask, keeps its
                        // stats recorded by the compute thread, and it means the next task starts
                        // one sweep later at the earliest.
                        if (current.endTime > 0) { // previous task has finished
                            DaiMonitor.commitModelStat(model, current.error, current.endTime - current.startTime);
                            taskQueue.remove(current);
                            continue;
                        }

                        // A running task is never removed here. Past 30 seconds it gets error 3002
                        // once, but it keeps blocking its model's queue until dispatchTask
                        // sets endTime.
                        if (current.startTime > 0) { // previous task is running
                            if (isStalled(current) && !current.stallNotified) {
                                current.stallNotified = true;
                                DAIError error = new DAIError(3002);
                                notifyError(current.callback, error);
                                DaiMonitor.commitModelStat(model, error, -1);
                            }
                            continue;
                        }

                        // startTime is set before dispatch so that the next sweep sees the task as
                        // running and never dispatches it a second time.
                        current.startTime = System.currentTimeMillis();

                        // 构造用户行为输入参
                        if (model.hasInput("DAI_usertrack_id")) {
                            // The inputs are copied into a new map, so the caller's map is not
                            // changed, and the id is passed as a one-element long array.
                            current.inputs = current.inputs == null ? new HashMap<String, Object>() : new HashMap<>(current.inputs);
                            current.inputs.put("DAI_usertrack_id", new long[]{current.userTrackId});
                        }

                        dispatchTask(model, current);
                    } catch (Exception e) {
                        LogUtils.logE("DAIComputeService", e.getMessage(), e);
                    }
                }

                try {
                    // The sweep runs roughly every 150 ms, plus the extra 500 ms while the native
                    // library is missing.
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                }
            }
        }

        private boolean isExpired(ComputeTask task) {
            // Measured from queueing, not from start. Example: a task created at 10 000 ms counts
            // as expired once the clock passes 100 000 ms.
            return task.createTime + 1000 * 90 < System.currentTimeMillis();
        }

        // 是否失速
        private boolean isStalled(ComputeTask task) {
            // Measured from dispatch: a task started at 5 000 ms counts as stalled once the clock
            // passes 35 000 ms.
            return task.startTime + 1000 * 30 < System.currentTimeMillis();
        }
    }

    private static boolean hasModelFile(DAIModel model) {
        // An empty path counts as missing, so the task waits until a path is set and the file
        // exists.
        if (TextUtils.isEmpty(model.getFilePath())) {
            return false;
        }

        return new File(model.getFilePath()).exists();
    }

    private static boolean hasCheckpointFile(DAIModel model) {
        // Passes when a checkpoint file index is found, or when the model has no checkpoint
        // resource at all.
        return ModelFileUtil.getLatestCheckpointFileIndex(model.getName(), model.getCheckpointName()) != -1
                || !model.hasCkeckpointResource();
    }
}
