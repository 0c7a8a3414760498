/*
 * Holder for a LuaView layer; modalThreshold starts at 1, unlike the 0.8 default used by
 * PopLayerData.
 */
package com.taobao.ju.android.interaction.analysis.luaview;

import java.io.Serializable;

/**
 * LuaView业务数据下发后的对象
 *
 */
public class LuaViewData implements Serializable {

    public double modalThreshold = 1;
    public int times;//弹层次数
    public String uuid;//生成流水号，弹层唯一标识
    public String uri;//弹出弹层的标识
    public String url;//弹出弹层的url
    public Object extra;//弹层扩展数据
    public String json;

}
