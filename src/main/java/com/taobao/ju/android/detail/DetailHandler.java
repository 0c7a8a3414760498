/*
 * Maps string IDs to weakly referenced Android Handlers, so messages can be posted to a handler by
 * ID without the map keeping that handler alive. initDetailHandler first prunes entries whose
 * handler has been collected, then stores or replaces the entry for the ID. getDetailHandler also
 * drops a stale entry when it looks one up. sendMessage silently drops the message when no live
 * handler exists.
 */
package com.taobao.ju.android.detail;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Activity 的 handler 弱引用
 */
public class DetailHandler {
	/**
	 * Static, shared and unsynchronized; the initial capacity is 3.
	 */
	public static HashMap<String, DetailHandler> sMap = new HashMap<String, DetailHandler>(3);

	public static DetailHandler getDetailHandler(String ID) {
		DetailHandler detailHandler = sMap.get(ID);
		if (detailHandler != null) {
			if (detailHandler.mHandlerRef.get() == null) {
				sMap.remove(ID);
				detailHandler = null;
			}
		}
		return detailHandler;
	}

	WeakReference<Handler> mHandlerRef;
	
	private DetailHandler(Handler handler){
		mHandlerRef = new WeakReference<Handler>(handler);
	}
	
	public static void initDetailHandler(String ID,Handler handler){
		removeNullbaleHandlers();
		
		DetailHandler detailHandler = new DetailHandler(handler);
		sMap.put(ID, detailHandler);
	}
	
	public static void  clearDetailHandler(String ID){
		sMap.remove(ID);
	}

	private static void removeNullbaleHandlers() {
		if (sMap.size()>0){
			// Iterates over a copy of the keys, so removing entries from sMap inside the loop does
			// not throw ConcurrentModificationException.
			Set<String>  keys = new HashSet<String>(sMap.size());
			keys.addAll(sMap.keySet());
			
			for (String  key: keys){
				if (sMap.get(key).mHandlerRef.get() == null){
				
					sMap.remove(key);
				}
			}
			
		}
	}

	public  void sendMessage(Message msg){
		Handler handler = mHandlerRef == null ? null : mHandlerRef.get();
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}
	
	public static void sendMessage(String ID,Message msg){
		DetailHandler detailHandler = getDetailHandler(ID);
		if(detailHandler != null){
			detailHandler.sendMessage(msg);
		}
	}
	
}
