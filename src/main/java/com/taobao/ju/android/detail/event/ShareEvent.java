package com.taobao.ju.android.detail.event;

import com.taobao.android.trade.event.Event;

/**
 * Carries its id and the share type; getParam is always null.
 */
public class ShareEvent implements Event {
	/** The title's share type (TitleViewModel.ShareType) the share was started from. */
	public int shareType;

	public ShareEvent() {
	}

	public ShareEvent(int shareType) {
		this.shareType = shareType;
	}

	@Override
	public int getEventId() {
		return JhsEventDefs.EVENT_ID_SHARE;
	}

	@Override
	public Object getParam() {
		return null;
	}
}
