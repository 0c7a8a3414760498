// Stand-in for the on-device AI SDK's public facade (com.tmall.android.dai.DAIRegistry): registered models and compute requests go to the environment's
// compute service.
package com.tmall.android.dai;

import com.tmall.android.dai.compute.DAIComputeService;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.model.DAIModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DAIRegistry {

    public static DAIModel getRegisteredModel(String modelName) {
        return DaiEnvironment.getInstance().getModelComputeService().getRegisteredModel(modelName);
    }

    public static List<DAIModel> getRegisteredModels() {
        return new ArrayList<DAIModel>(DaiEnvironment.getInstance().getModelComputeService().getRegisteredModels());
    }

    public static void runCompute(String modelName, Map<String, Object> inputData, DAICallback callback) {
        DaiEnvironment.getInstance().getModelComputeService().addComputeTask(modelName, inputData,
                DAIComputeService.TaskPriority.NORMAL, callback);
    }
}
