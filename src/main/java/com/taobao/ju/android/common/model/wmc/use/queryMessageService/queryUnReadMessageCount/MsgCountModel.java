/*
 * Unread-count reply body; model.count holds the number of unread messages.
 */
package com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryUnReadMessageCount;

public class MsgCountModel {
    public MsgCount model;

    public static class MsgCount {
        public int count; //未读数量
    }
}
