package com.taobao.android.detail.kit.inject.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;

/**
 * Held in ExternalInjectors.hotInterceptor, which stays null if nothing is supplied.
 */
public interface HotInterceptor extends Definition {
    /**
     * 消息提醒
     *
     * @return 消息提示接口
     */
    HotMsgNotifier getMsgNotify();

    /**
     * 获取提示view
     *
     * @param activity 上下文
     * @return 提示view
     */
    HotWarmLoader getHotWarmLoader(Context activity);
}
