/*
 * Plain holder for a parsed device-channel payload, filled by DeviceChannelAnalysis; unset fields
 * keep Java defaults.
 */
package com.taobao.ju.android.interaction.analysis.devicechannel;

import java.io.Serializable;

/**
 * 设备频道业务数据下发后的对象
 *
 */
public class DeviceChannelData implements Serializable {
    public boolean showPopup;//是否展示
    public boolean floatingLayer;//是否为浮层
    public String channel;//具体频道
    public LayerImage contentImage;//内容图片实体
    public LayerImage closeButton;//关闭按钮图片实体

    /**
     * Position, size and link of one image; popX, popY, width and height stay 0 unless the payload
     * supplies Integer values.
     */
    public static class LayerImage {
        public String imageURL;
        public int width;
        public int height;
        public String actionURL;
        public boolean center;
        public boolean popDef;
        public int popX;
        public int popY;
    }

}
