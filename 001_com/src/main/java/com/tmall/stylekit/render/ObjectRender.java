/*
 * Renders any object by forwarding each key and value of its StyleManager attribute map to the
 * caller's listener, which does the actual styling. render looks the map up by group, bundle and
 * translated name, and renderSpecilObject takes one directly. Both call renderObjectStart, then
 * renderObjectAttribute for each entry, then renderObjectFinish.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ObjectRender {
	
	public void render(Object object, String name,
			IRenderObjectListener listener) {
    	// The short form passes empty group and bundle names to the full overload.
    	this.render(object, "", name, listener, "");
    }
	
	public void render(Object object, String group, String name,
			IRenderObjectListener listener, String bundle_name) {
    	// Only the listener applies attributes here, so a null listener ends the call before any
    	// lookup.
    	if(object == null || listener == null) {
    		return;
    	}
    	// A name with no entry in the bundle's key map is looked up unchanged.
    	String result_name = (String) StyleManager.getInstance().getKeyMap(bundle_name).get(name);
    	if(TextUtils.isEmpty(result_name)) {
    		result_name = name;
    	}
    	HashMap<String, Object> data = (HashMap<String, Object>) StyleManager.getInstance().getGroupResourceMap(group, bundle_name).get(result_name);
    	if(data == null || data.size() == 0) {
			return;
		}
    	listener.renderObjectStart(object);
    	Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();
    	while (iterator.hasNext()) {
    		Map.Entry<String, Object> entry = iterator.next();
    		String key = String.valueOf(entry.getKey());
    		if(TextUtils.isEmpty(key)) {
    			return;
    		}
    		Object value = entry.getValue();
    		// A listener call that throws is logged, and the remaining attributes are still
    		// forwarded.
    		try {
    				listener.renderObjectAttribute(object, key, value);
    		} catch (Throwable e) {
				LogUtils.printStackTrace(e);
			}
    	}
    	listener.renderObjectFinish(object);
    }
    
    public void renderSpecilObject(Object object, HashMap<String, Object> data, IRenderObjectListener listener) {
    	if(object == null || listener == null || data == null || data.size() == 0) {
    		return;
    	}
		listener.renderObjectStart(object);
    	Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();
    	while (iterator.hasNext()) {
    		Map.Entry<String, Object> entry = iterator.next();
    		String key = String.valueOf(entry.getKey());
    		if(TextUtils.isEmpty(key)) {
    			return;
    		}
    		Object value = entry.getValue();
    		try {
    			listener.renderObjectAttribute(object, key, value);
    		} catch (Throwable e) {
				LogUtils.printStackTrace(e);
			}
    	}
    	listener.renderObjectFinish(object);
	}
}
