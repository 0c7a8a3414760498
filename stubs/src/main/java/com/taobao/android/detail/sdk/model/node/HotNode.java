// Stand-in for the detail SDK's HotNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotNode implements Serializable {
    public long activityStartTime;
    public long payAttentionTime;
    public long saleStartTime;
    public long activityEndTime;
    public String questionApiUrl;
    public String answerApiUrl;

    public enum HotItemState { NORMAL, REMIND, WARM, SECKILL, FINISH }

    public HotItemState getCurState() {
        return getCurState(System.currentTimeMillis());
    }

    /** Where the time stands in the hot sale's schedule: reminders open, warm-up, sale, end. */
    public HotItemState getCurState(long curTime) {
        if (activityEndTime > 0 && curTime >= activityEndTime) {
            return HotItemState.FINISH;
        }
        if (curTime >= saleStartTime) {
            return HotItemState.SECKILL;
        }
        if (curTime >= payAttentionTime) {
            return HotItemState.WARM;
        }
        if (curTime >= activityStartTime) {
            return HotItemState.REMIND;
        }
        return HotItemState.NORMAL;
    }
}
