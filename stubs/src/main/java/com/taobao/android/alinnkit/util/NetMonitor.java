// Stand-in for the on-device inference kit's performance report (com.taobao.android.alinnkit.util, not in the tree):
// a run's figures go to the app monitor (AppMonitor, a stand-in that keeps nothing) under the module "AliNNKit".
package com.taobao.android.alinnkit.util;

import com.alibaba.mtl.appmonitor.AppMonitor;

public class NetMonitor {
    public static class Record {
        public float[] layerCostTimeArray;
        public long inferenceCostTime;
        public long memoryIncSize;

        public void commit(String bizName, String modelId, String modelFiles, String errorCode, float success,
                           float failure, boolean first) {
            String arg = bizName + "/" + modelId;
            if ("0".equals(errorCode)) {
                AppMonitor.Alarm.commitSuccess("AliNNKit", "inference", arg);
                AppMonitor.Counter.commit("AliNNKit", "inferenceTime", arg, inferenceCostTime);
            } else {
                AppMonitor.Alarm.commitFail("AliNNKit", "inference", arg, errorCode, modelFiles);
            }
        }
    }
}
