/*
 * Serializable record of one pop layer entry, holding its uuid, url, json payload, display flags,
 * time window strings and matching rules.
 */
package com.taobao.ju.android.market.analysis.poplayer;

import java.io.Serializable;

/**
 * PopLayerData 互动召回类
 *
 */
public class PopLayerData implements Serializable{
    public String uuid;
    public String url;
    public String json;
    public Object extra;
    public boolean showCloseBtn;
    public boolean appear;
    public boolean embed;
    public boolean enableHardwareAcceleration;
    public String startTime;
    public String endTime;
    public String paramContains;
    public String debugInfo;

    public int times;
    /**
     * This starts at 0.8, unlike the 1 that LuaViewData uses.
     */
    public double modalThreshold = 0.8;
    public String uri;
    public String mustAppearIn;
    public String transitionType;
    public double timeoutWhenNext;

    public boolean mustPackageApp;
}
