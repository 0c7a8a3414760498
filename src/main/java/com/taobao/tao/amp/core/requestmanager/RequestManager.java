/*
 * Merges concurrent requests that share an identity. The first listener registered for an identity
 * starts a new entry and gets false, meaning no request for it is in flight; later listeners are
 * queued and get true. When the request ends, finishRequestProcess hands back every queued
 * listener for that identity and drops the entry. Both methods are synchronized on the class, so
 * registration and finishing never interleave.
 */
package com.taobao.tao.amp.core.requestmanager;

import android.text.TextUtils;

import com.taobao.tao.amp.utils.AmpLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RequestManager {
	
	public static ConcurrentHashMap<String, ArrayList<RequestMetaInfo>> requestMap = new ConcurrentHashMap<String, ArrayList<RequestMetaInfo>>();
	
	/**
	 * Null listener or empty identity returns false without registering anything; true also comes
	 * back when this exact listener is already queued.
	 */
	public static synchronized boolean startRequestProcess(IAmpCallbackListener listener) {
		if (listener == null) {
			AmpLog.Loge("amp_sdk:RequestManager", "startRequestProcess request listener is empty");
			return false;
		}
		
		String identity = listener.getIdentity();
		if (TextUtils.isEmpty(identity)) {
			AmpLog.Loge("amp_sdk:RequestManager", "startRequestProcess request getIdentity is empty");
			return false;
		}
		
		AmpLog.Logd("amp_sdk:RequestManager", "startRequestProcess request getIdentity=",identity);
		ArrayList<RequestMetaInfo> list = requestMap.get(identity);
		if (list != null) {
			AmpLog.Logd("amp_sdk:RequestManager", "startRequestProcess find same identity request, size=", list.size());
			// Walks backwards so removing a null entry does not shift the indexes still to be
			// visited.
			for (int i = list.size() - 1; i >= 0; --i) {
				RequestMetaInfo info = list.get(i);
				if (info != null) {
					if (info.getListener() == listener) {
						AmpLog.Logd("amp_sdk:RequestManager", "startRequestProcess find same listener, just return true");
						return true;
					}
				} else {
					AmpLog.Logd("amp_sdk:RequestManager", "startRequestProcess find unused listener, remove it");
					list.remove(i);
				}
			}

			// Example: A registers first and gets false; B, with the same identity, is appended
			// here and gets true.
			RequestMetaInfo info = new RequestMetaInfo();
			info.setListener(listener);
			list.add(info);
			AmpLog.Logd("amp_sdk:RequestManager", "startRequestProcess add new listener to list, and return true");
			return true;
		} else {
			ArrayList<RequestMetaInfo> informations = new ArrayList<RequestMetaInfo>();
			RequestMetaInfo info = new RequestMetaInfo();
			info.setListener(listener);
			informations.add(info);
			requestMap.put(listener.getIdentity(), informations);
			AmpLog.Logd("amp_sdk:RequestManager", "startRequestProcess can not find same identity request, add new RequestMetaInfo to map, and return false");
			return false;
		}
	}
	
	/**
	 * Returns null on null or empty identity, on an unknown identity, or on an empty list;
	 * otherwise a non-empty request returns listeners newest first, e.g. A then B registered gives
	 * [B, A].
	 */
	public static synchronized List<IAmpCallbackListener> finishRequestProcess(IAmpCallbackListener listener) {
		if (listener == null) {
			AmpLog.Loge("amp_sdk:RequestManager", "finishRequestProcess listener is null");
			return null;
		} else if (TextUtils.isEmpty(listener.getIdentity())) {
			AmpLog.Loge("amp_sdk:RequestManager", "finishRequestProcess identity is empty");
			return null;
		}
		
		AmpLog.Logd("amp_sdk:RequestManager", "finishRequestProcess listener getIdentity=", listener.getIdentity());
		ArrayList<RequestMetaInfo> list = requestMap.get(listener.getIdentity());
		if (list != null) {
			if (list.size() > 0) {
				List<IAmpCallbackListener> listeners = new ArrayList<IAmpCallbackListener>();

				AmpLog.Logd("amp_sdk:RequestManager", "finishRequestProcess find same identity listener list");
				for (int i = list.size() - 1; i >= 0; --i) {
					RequestMetaInfo info = list.get(i);
					if (info != null && info.getListener() != null) {
						listeners.add(listeners.size(), info.getListener());
					}

					// Every entry is removed, null ones included, so the list is empty when the
					// key is dropped.
					list.remove(i);
				}

				// Dropping the key makes the next startRequestProcess for this identity return
				// false again.
				requestMap.remove(listener.getIdentity());
				AmpLog.Logd("amp_sdk:RequestManager", "finishRequestProcess find ", listeners.size(), " same identity listener with identity ", listener.getIdentity());
				return listeners;
			} else {
				AmpLog.Logd("amp_sdk:RequestManager", "finishRequestProcess can not find same identity listener list, and remove the key");
				requestMap.remove(listener.getIdentity());
				return null;
			}
		} else {
			AmpLog.Logd("amp_sdk:RequestManager", "finishRequestProcess can not find any same identity listener");
			return null;
		}
	}
}
