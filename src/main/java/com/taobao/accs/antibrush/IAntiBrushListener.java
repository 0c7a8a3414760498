package com.taobao.accs.antibrush;

import android.content.Context;

import com.taobao.verify.Verifier;

/**
 * Implementations receive server-sent check codes; DefaultAntiBrushListener opens an activity for
 * them.
 */
public interface IAntiBrushListener {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 处理反刷逻辑 默认是启动一个Activity，在intent上携带必备的参数
     * 如果用户要自定义自己的页面继承IAntiBrushListener自行实现UI
     * @param context context
     * @param checkCodeDO 服务器传过来的信息
     */
    void handleAntiBrush(Context context, CheckCodeDO checkCodeDO);
}
