/*
 * Process-wide singleton that fans key/value box changes out to listeners held by weak reference.
 * onReceivePushMessage parses a JSON array of strings and splits each entry on ':'.
 * dispatchChanged calls every live listener and prunes references whose listener has been
 * collected.
 */
package com.taobao.ju.android.common.box;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BoxsysManager {

	private static final BoxsysManager instance = new BoxsysManager();
	/**
	 * Weak references do not keep a listener alive, so the registering side must hold its own
	 * strong reference or it stops receiving changes.
	 */
	private List<WeakReference<BoxsysChangedListener>> listeners = new ArrayList<WeakReference<BoxsysChangedListener>>();

	public static BoxsysManager getInstance() {
		return instance;
	}

	public void registerBoxChangedListener(BoxsysChangedListener listener) {
		// Identity check, so registering the same listener twice is ignored.
		for (WeakReference<BoxsysChangedListener> l : listeners) {
			if (l.get() == listener) {
				return;
			}
		}
		listeners.add(new WeakReference<BoxsysManager.BoxsysChangedListener>(listener));
	}

	public void unregisterBoxChangedListener(BoxsysChangedListener listener) {
		WeakReference<BoxsysChangedListener> find = null;
		for (WeakReference<BoxsysChangedListener> l : listeners) {
			if (l.get() == listener) {
				find = l;
				break;
			}
		}
		if (find != null) {
			listeners.remove(find);
		}
	}

	private void dispatchChanged(String key, String value) {
		// Walks backwards so remove(i) does not shift entries that have not been visited yet.
		for (int i = listeners.size() - 1; i >= 0; i--) {
			BoxsysChangedListener l = listeners.get(i).get();
			if (l == null) {
				listeners.remove(i);
			} else {
				l.onBoxsysChanged(key, value);
			}
		}
	}

	public void onReceivePushMessage(String result){
		try{
			List<String> list = JSON.parseArray(result, String.class);
			if(list != null){
				for(String str : list){
					// Only entries with exactly one ':' between non-empty text pass. For example,
					// "a:b:c" splits into three parts and "a:" into just "a", so both are skipped.
					String[] args = str.split(":");
					if(args == null || args.length != 2){
						continue;
					}
					dispatchChanged(args[0], args[1]);
				}
			}
		} catch (Exception e) {
			// Any parse or listener exception ends the loop, so entries after the failing one are
			// not dispatched.
			Log.e("mohui", "e", e);
		}
	}

	public interface BoxsysChangedListener {
		public void onBoxsysChanged(String key, String value);
	}

}
