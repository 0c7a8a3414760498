/*
 * Maps a Throwable to an integer message id registered per exception class; addMapping fills the
 * table, returning this for chaining, and mapThrowable searches it, returning null and logging
 * when nothing matches.
 */
package com.taobao.tao.amp.eventbus.util;

import com.taobao.tao.amp.eventbus.EventBus;
import com.taobao.tao.amp.utils.AmpLog;

import java.util.HashMap;
import java.util.Map;

public class ExceptionToResourceMapping {

	public final Map<Class<? extends Throwable>, Integer> throwableToMsgIdMap = new HashMap<Class<? extends Throwable>, Integer>();

	/** Walks the cause chain (up to 20 levels), falling back to the most specific mapped superclass at each level. */
	public Integer mapThrowable(Throwable throwable) {
		Throwable throwableToCheck = throwable;
		Integer msgId = null;
		int recursionDepth = 0;
		do {
			// The throwable passed in must not be null, since getClass is called on it before any
			// check.
			Class<? extends Throwable> throwableClass = throwableToCheck.getClass();
			msgId = throwableToMsgIdMap.get(throwableClass);
			if (msgId == null) {
				Class<? extends Throwable> matchingClass = null;
				// Every mapped class that matches is an ancestor of throwableClass, so all matches
				// lie on one superclass chain and the deepest wins whatever the map's order; with
				// Exception mapped to 1 and IOException to 2, a FileNotFoundException gets 2.
				for (Map.Entry<Class<? extends Throwable>, Integer> mapping : throwableToMsgIdMap.entrySet()) {
					Class<? extends Throwable> mappedClazz = mapping.getKey();
					if (mappedClazz.isAssignableFrom(throwableClass)
							&& (matchingClass == null || matchingClass.isAssignableFrom(mappedClazz))) {
						msgId = mapping.getValue();
						matchingClass = mappedClazz;
					}
				}
			}

			throwableToCheck = throwableToCheck.getCause();
			recursionDepth++;
		} while (msgId == null && recursionDepth < 20 && throwableToCheck != throwable && throwableToCheck != null);

		if (msgId == null) {
			AmpLog.Logd(EventBus.TAG, throwable, "No specific message ressource ID found for ");
		}
		return msgId;
	}

	public ExceptionToResourceMapping addMapping(Class<? extends Throwable> throwableClass, int msgId) {
		throwableToMsgIdMap.put(throwableClass, msgId);
		return this;
	}
}
