// Stand-in for the search rerank's model helper (com.tmall.wireless.rerank.EnvModeHelper, in no part): it checks
// whether the on-device model runs, keeps the model's recurrent state between computes and builds their input.
package com.tmall.wireless.rerank;

import com.tmall.android.dai.DAIRegistry;

import java.util.HashMap;
import java.util.Map;

public class EnvModeHelper {

    static final String MODEL_NAME = "search_rerank_uss";

    /** False while a rerank task runs. */
    public static volatile boolean hasFinishedRank = true;

    /** The most items that one rerank scores. */
    public static int MaxTosRank = 10;

    private static final Map<String, Object> lstmState = new HashMap<String, Object>();

    /** Asks the model once; its answer sets EnvConfig.isSupportDai. */
    public static void runMode() {
        DAIRegistry.runCompute(MODEL_NAME, appendInputParams("", "", "0", "0"), new DaiSupportCallback());
    }

    public static synchronized void resetLSTMParameter() {
        lstmState.clear();
    }

    /** Keeps the state outputs of a compute (all but the prediction) as the next compute's input. */
    public static synchronized void updateLSTMParameter(Map result) {
        if (result == null) return;
        for (Object key : result.keySet()) {
            if (!"output_prediction".equals(key)) lstmState.put(String.valueOf(key), result.get(key));
        }
    }

    public static synchronized Map<String, Object> appendInputParams(String userId, String uid, String embedding0, String embedding1) {
        Map<String, Object> input = new HashMap<String, Object>(lstmState);
        input.put("user_id", userId);
        input.put("uid", uid);
        input.put("seller_embedding", new float[]{Float.parseFloat(embedding0), Float.parseFloat(embedding1)});
        return input;
    }
}
