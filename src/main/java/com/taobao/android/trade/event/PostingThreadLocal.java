/*
 * Gives each thread its own EventBus.PostingState, created on its first get; createPostingState
 * can be overridden to supply a different state.
 */
package com.taobao.android.trade.event;

class PostingThreadLocal extends ThreadLocal<EventBus.PostingState> {
	
	final EventBus eventBus;
	
	PostingThreadLocal(EventBus eventBus) {
		this.eventBus = eventBus;
	}
	
	@Override
	protected EventBus.PostingState initialValue() {
		return createPostingState();
	}
	
	protected EventBus.PostingState createPostingState() {
		return new EventBus.PostingState();
	}
}
