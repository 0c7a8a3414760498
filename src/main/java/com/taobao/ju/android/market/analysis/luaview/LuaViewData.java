/*
 * Serializable record of one LuaView entry; modalThreshold starts at 1 unless it is set otherwise.
 */
package com.taobao.ju.android.market.analysis.luaview;

import java.io.Serializable;

/**
 * LuaViewData 互动召回类
 *
 */
public class LuaViewData implements Serializable{
    public String uuid;
    public String url;
    public String uri;
    public int times;
    public String json;
    public Object extra;
    public double modalThreshold = 1;
}
