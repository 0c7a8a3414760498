// Stand-in for a PowerMsg count message (com.taobao.tao.powermsg): running totals by key.
package com.taobao.tao.powermsg.common;

import java.util.Map;

public class CountPowerMessage extends PowerMessage {
    public Map<String, Object> value;
}
