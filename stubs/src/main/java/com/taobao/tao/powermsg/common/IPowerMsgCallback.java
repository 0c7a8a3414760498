// Stand-in for the PowerMsg result callback (com.taobao.tao.powermsg).
package com.taobao.tao.powermsg.common;

import java.util.Map;

public interface IPowerMsgCallback {
    void onResult(int errorCode, Map<String, Object> result, Object... contexts);
}
