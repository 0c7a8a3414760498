// Stand-in for the on-device AI SDK's compute service interface (com.tmall.android.dai.compute.DAIComputeService): the held ModelComputeService fills it.
package com.tmall.android.dai.compute;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.model.DAIModel;

import java.util.Collection;
import java.util.Map;

public interface DAIComputeService {
    enum TaskPriority {
        LOW(0), NORMAL(1), HIGH(2);

        private final int value;

        TaskPriority(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    void registerModel(DAIModel model);

    void unregisterModel(String modelName);

    Collection<DAIModel> getRegisteredModels();

    DAIModel getRegisteredModel(String modelName);

    void addComputeTask(String modelName, Map<String, Object> inputData, TaskPriority taskPriority, DAICallback callback);
}
