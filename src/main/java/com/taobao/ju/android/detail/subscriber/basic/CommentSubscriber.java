/*
 * Handles RateKeywordEvent by asking the detail activity's controller to open the comment page
 * with the event's parameter.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.rate.RateKeywordEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class CommentSubscriber implements EventSubscriber<RateKeywordEvent> {
    private ItemDetailActivity activity;

    public CommentSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(RateKeywordEvent event) {
        // Only the activity and the event are checked; getController() must return non-null, or
        // the next line throws.
        if (activity == null || event == null) return DetailEventResult.FAILURE;

        activity.getController().goToCommentPage(event.getParam());
        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
