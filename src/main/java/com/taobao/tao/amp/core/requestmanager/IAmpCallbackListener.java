package com.taobao.tao.amp.core.requestmanager;

/**
 * Holds the identity key RequestManager groups pending listeners under.
 */
public class IAmpCallbackListener {
	private String identity;

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}
}
