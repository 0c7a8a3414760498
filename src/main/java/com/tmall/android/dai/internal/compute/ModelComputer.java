/*
 * Shares one TensorflowModelRunner among all concurrent runs of a model, created on first use and
 * counted by runningCount. runCompute first cancels pending delayed background callbacks, takes
 * the session under the object's lock, runs it, then releases it. After a successful run of a
 * model with an alive time, destruction is put off with a delayed task. Otherwise the session is
 * destroyed when the last active run ends. The service calls destory when the model is
 * unregistered.
 */
package com.tmall.android.dai.internal.compute;

import com.tmall.android.dai.internal.util.JsonUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.model.DAIModel;

import java.util.Map;

public class ModelComputer {

    protected DAIModel model;
    private TensorflowModelRunner session;
    /**
     * Number of runs holding the session; it is changed only under this object's lock.
     */
    private int runningCount;
    private Runnable destoryTask = new Runnable() {
        @Override
        public void run() {
            destory();
        }
    };


    public ModelComputer(DAIModel model) {
        this.model = model;
    }

    public DAIModel getModel() {
        return model;
    }

    public String getModelName() {
        return model.getName();
    }

    public void destory() {
        synchronized(this) {
            if (session != null) {
                session.destory();
                session = null;
            }
        }
    }


    public Map<String, Object> runCompute(Map<String, Object> inputData) throws Exception {
        // Removes background callbacks posted under 100, the same id used below for the delayed
        // destoryTask, so a session kept alive from an earlier run is not torn down while it is
        // being reused.
        ThreadUtil.removeBackgroundCallbacks(100);
        TensorflowModelRunner session = getSession();

        if (LogUtils.isLogDebugEnable()) {
            LogUtils.logD("Computer", "TensorFlow Input: modelName=" + model.getName()
                    + ", inputs=" + JsonUtil.toJson(model.getInputs())
                    + ", inputData=" + JsonUtil.toJson(inputData)
            );
        }

        try {
            Map<String, Object> outputData = session.run(inputData);
            if (LogUtils.isLogDebugEnable()) {
                LogUtils.logD("Computer", "TensorFlow Output: modelName=" + model.getName()
                        + ", outputs=" + JsonUtil.toJson(model.getOutputs())
                        + ", outputData=" + JsonUtil.toJson(outputData)
                );
            }

            // Example: with an alive time of 60 s, the session stays after the run and destoryTask
            // fires 60 000 ms later unless another run cancels it first.
            if (model.getAliveInSecond() > 0) {
                releaseSession(false);
                ThreadUtil.executeBackgroundDelayed(100, destoryTask, model.getAliveInSecond() * 1000);
            } else {
                releaseSession(true);
            }
            return outputData;
        } catch (Throwable e) {
            LogUtils.logE("Computer", e.getMessage(), e);
            // On failure the session is released and destroyed if no other run holds it, and the
            // original throwable is rethrown to the caller.
            releaseSession(true);
            throw e;
        }
    }

    /**
     * Creation under this object's lock so concurrent runs share one session.
     */
    private TensorflowModelRunner getSession() {
        synchronized(this) {
            if (session == null) {
                session = new TensorflowModelRunner(model);
            }
            runningCount++;
            return session;
        }
    }

    /**
     * Destroys only when destroy is requested and the count reaches zero. Example: with two
     * concurrent runs the count is 2; the first release leaves it at 1 and keeps the session, and
     * the second brings it to 0 and destroys it.
     */
    private void releaseSession(boolean destroy) {
        synchronized(this) {
            runningCount--;
            if (destroy && runningCount == 0) {
                destory();
            }
        }
    }
}
