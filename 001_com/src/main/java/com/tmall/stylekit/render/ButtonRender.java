/*
 * Styles a Button from a named attribute map held by StyleManager. Both render overloads resolve
 * the map, and renderSpecilObject takes one directly. All of them end in renderView, which applies
 * the clickable attribute and then hands the whole map to the TextViewRender pass. The caller's
 * listener gets the start and finish callbacks around that work, while the superclass pass
 * receives null in its place.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.Button;

import com.tmall.stylekit.config.ViewAttributeType;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ButtonRender extends TextViewRender {

	@Override
	public void render(Object object, String name,
			IRenderObjectListener listener, String bundle_name) {
		// The short form passes an empty group to the five-argument overload.
		this.render(object, "", name, listener, bundle_name);
	}
	
	@Override
	public void render(Object obj, String group, String name,
			IRenderObjectListener listener, String bundle_name) {
		if(obj instanceof Button) {
    		Button mButton = (Button)obj;
    		if(mButton == null) {
    			return;
    		}
    		// The name is first translated through the bundle's key map. A missing or empty entry
    		// falls back to the name as given, so "title" with no mapping looks up "title" itself.
    		String result_name = (String) StyleManager.getInstance().getKeyMap(bundle_name).get(name);
        	if(TextUtils.isEmpty(result_name)) {
        		result_name = name;
        	}
        	HashMap<String, Object> data = (HashMap<String, Object>) StyleManager.getInstance().getGroupResourceMap(group, bundle_name).get(result_name);
        	if(data == null || data.size() == 0) {
    			return;
    		}
        	renderView(mButton, data, listener);
    	}
	}
	
	@Override
	public void renderSpecilObject(Object obj, HashMap<String, Object> data, IRenderObjectListener listener) {
		if(obj instanceof Button) {
    		Button mButton = (Button)obj;
    		if(mButton == null || data == null || data.size() == 0) {
    			return;
    		}
        	renderView(mButton, data, listener);
    	}
	}
	
	protected void renderView(Button mButton, HashMap<String, Object> data, IRenderObjectListener listener) {	
		if(mButton == null || data == null || data.size() == 0) {
			return;
		}
		if(listener != null) {
			listener.renderObjectStart(mButton);
		}
    	Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();
    	while (iterator.hasNext()) {
    		Map.Entry<String, Object> entry = iterator.next();
    		String key = String.valueOf(entry.getKey());
    		if(TextUtils.isEmpty(key)) {
    			return;
    		}
    		Object value = entry.getValue();
    		// Each entry has its own try block, so a value that fails to parse, or a null value
    		// whose toString throws, is logged and the loop moves on to the next key.
    		try {
    			int fk = ViewAttributeType.getViewTypeByKey(key);
    			switch (fk) {
        			case 10302:
        				// parseBoolean yields true only for "true" in any letter case, so "yes" or
        				// "1" turn clickability off.
        				mButton.setClickable(Boolean.parseBoolean(value.toString()));
        				break;
    			}
    		} catch (Throwable e) {
				LogUtils.printStackTrace(e);
			}
    	}
    	super.renderView(mButton, data, null);
    	if(listener != null) {
			listener.renderObjectFinish(mButton);
		}
	}
}
