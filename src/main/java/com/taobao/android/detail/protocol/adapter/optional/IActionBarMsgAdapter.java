/*
 * Supplies a broadcast receiver for action bar messages, its broadcast action name and an
 * on-demand count request, with counts reported to an ActionBarMsgObserver.
 */
package com.taobao.android.detail.protocol.adapter.optional;

import android.content.BroadcastReceiver;

public interface IActionBarMsgAdapter {

    /**
     * 返回actionbar消息的广播接收器，以便页面处理生命周期
     *
     * @param messageObserver 接受消息后返回给提供方
     */
    public BroadcastReceiver getBroadcastReceiver(ActionBarMsgObserver messageObserver);


    public String getBroadcastActionName();

    /**
     * 主动向消息中心请求消息数量
     */
    public void updateActionBarMsg(ActionBarMsgObserver messageObserver);

}
