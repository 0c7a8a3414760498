package com.taobao.ju.android.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 接受消息receiver
 */
public class MeizuPushMsgReceiver extends MeizuPushReceiver {

}
