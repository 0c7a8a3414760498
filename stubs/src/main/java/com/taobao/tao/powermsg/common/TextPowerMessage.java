// Stand-in for a PowerMsg text message (com.taobao.tao.powermsg).
package com.taobao.tao.powermsg.common;

public class TextPowerMessage extends PowerMessage {
    public String text;
}
