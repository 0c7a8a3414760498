/*
 * Holder for a parsed pop layer. uuid, uri and json are filled by
 * PopLayerAnalysis.controlAnalysis, and parseLayerData never sets embed, debugInfo,
 * enableHardwareAcceleration or mustPackageApp, so they keep their defaults after parsing.
 */
package com.taobao.ju.android.interaction.analysis.poplayer;

import java.io.Serializable;

/**
 * 弹层业务数据下发后的对象
 *
 */
public class PopLayerData implements Serializable {

    public String url;
    public double modalThreshold = 0.8;
    public boolean embed;
    public String transitionType;//弹层样式
    public int times;//弹层次数
    public String uuid;//生成流水号，弹层唯一标识
    public String uri;//弹出弹层的标识
    public String debugInfo;
    public boolean enableHardwareAcceleration;
    public boolean appear;
    public String startTime;
    public String endTime;
    public String paramContains;
    public String mustAppearIn;
    public boolean showCloseBtn;
    public double timeoutWhenNext;
    public Object extra;//弹层扩展数据
    public String json; //序列化后的JSON字符串
    public boolean mustPackageApp;

}
