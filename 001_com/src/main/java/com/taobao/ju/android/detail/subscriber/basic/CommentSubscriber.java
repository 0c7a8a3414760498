/*
 * Opens the comment page by passing the event's parameter unchanged to the controller's
 * goToCommentPage. It returns FAILURE only when the activity or the event is null, and it runs on
 * the main thread.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.comment.CommentEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class CommentSubscriber implements EventSubscriber<CommentEvent> {

    private ItemDetailActivity activity;

    public CommentSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(CommentEvent event) {

        if (activity == null) {
            return EventResultCode.FAILURE;
        }

        if (event == null) {
            return EventResultCode.FAILURE;
        }


        // The controller is fetched fresh for each event, and how the parameter is read is left to
        // goToCommentPage.
        activity.getController().goToCommentPage(event.getParam());

        return EventResultCode.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
