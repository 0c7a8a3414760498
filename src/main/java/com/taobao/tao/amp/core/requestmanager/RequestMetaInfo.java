package com.taobao.tao.amp.core.requestmanager;

/**
 * Pairs a queued listener with a finished flag; RequestManager stores one per registration and
 * reads only the listener.
 */
public class RequestMetaInfo {
	private IAmpCallbackListener listener;
	private boolean finished;
	
	public IAmpCallbackListener getListener() {
		return listener;
	}
	public void setListener(IAmpCallbackListener listener) {
		this.listener = listener;
	}
	public boolean isFinished() {
		return finished;
	}
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
}
