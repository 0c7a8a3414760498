/*
 * Holds the delete-message reply; model carries one unread count covering all message types.
 */
package com.taobao.ju.android.common.model.wmc.use.queryMessageService.deleteMessage;

public class DeleteMsgResult {
    public UnReadMessageCount model;

    public static class UnReadMessageCount {
        public int allMessageTypeUnReadMessageCount;
    }
}
