/*
 * Forwards a comment-view event to the detail controller, which opens the comment page from the
 * event's parameter.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

/**
 * 打开评论Activity订阅者
 * 
 */
public class OpenCommentViewSubscriber implements EventSubscriber<OpenCommentViewEvent> {

	private ItemDetailActivity mActivity;
	
	public OpenCommentViewSubscriber(ItemDetailActivity activity) {
		mActivity = activity;
	}

	@Override
	public EventResult handleEvent(OpenCommentViewEvent event) {
		// A missing activity or event returns FAILURE before the controller is touched. The
		// controller itself is not null-checked.
		if (mActivity == null || event == null) {
			return DetailEventResult.FAILURE;
		}
		// event.getParam() is passed through unchanged, and goToCommentPage decides what to do
		// with it.
		mActivity.getController().goToCommentPage(event.getParam());
		
		return DetailEventResult.SUCCESS;
	}

	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

}
