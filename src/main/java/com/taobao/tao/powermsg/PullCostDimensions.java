/*
 * Builds the string dimensions for the pullCost statistic that PullResponseAction commits for each
 * pull response, reading business code, topic, pull type and interval from the shared pull
 * configuration.
 */
package com.taobao.tao.powermsg;

import android.support.v4.util.ArrayMap;

import mtopsdk.mtop.domain.MtopResponse;

class PullCostDimensions extends ArrayMap<String, String> {
    final PullResponseAction callback;

    final MtopResponse mtopResponse;

    PullCostDimensions(PullResponseAction callback,MtopResponse mtopResponse) {
        super();
        this.callback = callback;
        this.mtopResponse = mtopResponse;

        // Every value is turned into a string, because the map holds only String values.
        put("POWERMSG_DIMENS_BIZ",callback.listener.task.pull.bizCode + "");
        put("MKT_DIMENS_TOPIC",callback.listener.task.pull.topic);
        put("code",""+mtopResponse.responseCode);
        put("mode",""+callback.listener.task.pull.pullType);
        put("time",""+callback.listener.task.pull.currentDuration);
    }


}
