package com.taobao.tao.amp.PowerMsg;

import java.util.HashMap;
import java.util.Map;

/**
 * Power消息相关的常量定义
 *
 */
public class PowerMsgConstant {

    /**
     * power消息对应的Intent的ACTION
     */
    public static final String ACTION_RECEIVE = "com.taobao.tao.powermsg.receive";

    /**
     * 对应的intent key
     */
    public static final String KEY_DATA = "data";

    /**
     * 对应的intent key
     */
    public static final String KEY_CODE = "code";

    /**
     * 存放所有的powermsg service<<bizCode,service class>>
     */
    public static final Map<String, String> SERVICES = new HashMap<String, String>() {
        {
            /**
             * dreamworks
             */
            put("dreamworks", "com.taobao.avplayer.service.DWPowerMsgService");
        }
    };

}
