package com.taobao.avplayer;

import android.content.Context;

/**
 * Reports network traffic used, split between the two network stacks.
 */
public interface IDWNetworkFlowAdapter {
    /**
     * 提交流量统计
     * source : 流量类型,分别为push/preload/video等
     * h5Url: 页面的地址
     * tbSize : 消耗的tb网络库的流量
     * systemSize : 消耗的系统网络库流量
     */
    void commitFlow(Context context, String source,String h5Url, long tbSize,long systemSize);

}
