/*
 * Forwards each hot-query component event, with its id and payload unchanged, to the main input
 * fragment's notifyOberserver, so the fragment can act as that component's observer.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import com.tmall.wireless.module.search.xbiz.input.component.TMInputHotqueryComponent;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;

class HotObserverBridge implements TMInputHotqueryComponent.HotObserver {
	final TMInputMainFragment fragment;
	HotObserverBridge(TMInputMainFragment frag) {
		this.fragment = frag;
	}
	@Override
	public void notifyObserver(EventId eventId, Object data) {
		fragment.notifyOberserver(eventId, data);
	}
}
