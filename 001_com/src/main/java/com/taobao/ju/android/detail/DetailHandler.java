/*
 * Keeps a static registry from string keys to weakly held Android Handlers, so code on one screen
 * can post messages to another by key alone. Entries whose Handler has been garbage collected are
 * pruned on lookup, and all of them are swept before each registration. A message sent to a
 * missing or collected key is silently dropped.
 */
package com.taobao.ju.android.detail;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 这个handler集中管理 跨页面发出的消息
 */

public class DetailHandler {
	public static DetailHandler getDetailHandler( String key ) {
        DetailHandler h = sMap.get( key );
        // A handler whose target was collected is evicted here and reported as absent.
        if( h != null && h.handlerRef.get() == null ){
            sMap.remove( key );
            h = null;
        }
        return h;
	}

	private DetailHandler(Handler developHandler) {
		this.handlerRef = new WeakReference<Handler>(developHandler);
	}

    // 用来去除过时的DetailHandler
    private static void removeStaleHandlers() {
        if( sMap.size()>0 ){
            // Keys are copied so entries can be removed from sMap while looping.
            Set<String> key = new HashSet<String>( sMap.size() );
            key.addAll( sMap.keySet() );
            for( String k : key ){
                DetailHandler h = sMap.get( k );
                if( h.handlerRef.get() == null ){
                    sMap.remove( k );
                }
            }
        }
    }

	public static void initDetailHandler( String key, Handler handler ) {
        removeStaleHandlers();
		DetailHandler h = new DetailHandler(handler);
		// Registering the same key again replaces the earlier entry.
		sMap.put( key, h );
	}

    public static void clearDetailHandler( String key ) {
        sMap.remove( key );
    }

	public void sendMessage(Message msg) {
		Handler handler = handlerRef == null? null:handlerRef.get();
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	public static void sendMessage( String key, Message msg ) {
		DetailHandler detailHandler = getDetailHandler( key );
		if (detailHandler != null) {
			detailHandler.sendMessage( msg );
		}
	}

	WeakReference<Handler> handlerRef;
    public static HashMap<String, DetailHandler> sMap =
			new HashMap<String, DetailHandler>( 3 );
}
