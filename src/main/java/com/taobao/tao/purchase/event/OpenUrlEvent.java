/*
 * Carries a Context and a URL to OpenUrlSubscriber. Its tag is fixed at OPEN_URL, and setTag does
 * nothing, so the tag cannot be changed.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;

import com.taobao.android.magic.event.Event;
import com.taobao.verify.Verifier;

public class OpenUrlEvent implements Event {
	
	public Context context;
	
	public String url;

	public OpenUrlEvent() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public void setTag(String key) {
	}

	@Override
	public String getTag() {
		return EventTag.OPEN_URL;
	}
}
