/*
 * Keeps one service instance per class key, so callers fetch a service by the type it was
 * registered under.
 */
package com.taobao.android.order.kit.utils;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
	private Map<Class<?>, Object> services = new HashMap<>();

	public <S> void register(Class<S> type, S service) {
		// Null services are skipped, so an entry is never removed. Registering again for the same
		// type replaces the earlier instance.
		if (service != null) {
			Object obj = type.cast(service);
			services.put(type, obj);
		}
	}

	public <S> S getService(Class<S> type) {
		S service = null;
		Object obj = services.get(type);
		if (obj != null) {
			service = type.cast(obj);
		}
		return service;
	}
}
