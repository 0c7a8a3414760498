/*
 * Request context kept in a plain HashMap; the key-less put and get use DEFAULT_KEY, so get() and
 * get(DEFAULT_KEY) return the same value.
 */
package com.taobao.jusdk.base.mtopExt;

import java.util.HashMap;

public class RequestContextImpl extends HashMap implements IRequestContext {

	@Override
	public void put(Object data) {
		super.put(IRequestContext.DEFAULT_KEY, data);
	}

	@Override
	public Object get() {
		return super.get(IRequestContext.DEFAULT_KEY);
	}

	@Override
	public void put(String key, Object data) {
		super.put(key, data);

	}

	@Override
	public Object get(String key) {
		return super.get(key);
	}

}
