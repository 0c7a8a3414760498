/*
 * Resolves a path segment against any Map by using the segment string itself as the key.
 */
package com.taobao.tao.detail.expr;

import com.taobao.verify.Verifier;

import java.util.Map;

class MapResolver implements ValueResolver {
	MapResolver() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public boolean canResolve(Object context, Class<?> targetClass, String expr) {
		return context instanceof Map;
	}

	/**
	 * The key is always the String segment, so a map keyed by Integer 1 does not match segment
	 * "1"; an absent key gives null.
	 */
	@Override
	public Object resolve(Object context, Class<?> targetClass, String expr) {
		Map map = (Map) context;
		return map.get(expr);
	}
}
