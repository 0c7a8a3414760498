/*
 * Builds the loop task for a numeric type code and hands it the channel code and time stamp.
 */
package com.taobao.tao.amp.core.loopthread;

import com.taobao.tao.amp.core.loopthread.livemessage.LiveMessageLoopTask;
import com.taobao.tao.amp.utils.AmpLog;

public class LoopTaskFactory {

    public static final int LIVE_MESSAGE_LOOP_TYPE = 1;     // 直播群 轮询消息


    public LoopTask createLoopTask(int loopTaskType, String ccode, long timeStamp) {

        LoopTask task = null;
        AmpLog.Logd("amp_sdk:LoopTaskFactory", "createLoopTask type= " , loopTaskType);
        // Only LIVE_MESSAGE_LOOP_TYPE is handled; any other type falls through, and the method
        // returns null.
        switch (loopTaskType) {
            case LIVE_MESSAGE_LOOP_TYPE:
                task = new LiveMessageLoopTask(ccode, timeStamp);
                break;
            default:
                break;
        }

        return task;
    }
}
