/*
 * Callback interface that receives an event id together with an untyped payload value.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import com.tmall.wireless.module.search.xbiz.input.model.EventId;

public interface ITMSearchFragmentParent {
	public void onChildFragmentMessage(EventId eventId, Object value);
}
