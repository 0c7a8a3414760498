// Stand-in for the detail SDK's UTAdapter (outside code that nobody holds): holds the tracking hook that DetailBizConfig.setUt hands in.
package com.taobao.tao.detail.biz.adapter;

public class UTAdapter {
    public static Ut ut;

    public interface Ut {
    }
}
