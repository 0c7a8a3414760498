// Stand-in for a PowerMsg push message (com.taobao.tao.powermsg): the fields its receivers read.
package com.taobao.tao.powermsg.common;

public class PowerMessage {
    public int bizCode;
    public int type;
    public String topic;
    public String from;
    public long timestamp;
    public byte[] data;
}
