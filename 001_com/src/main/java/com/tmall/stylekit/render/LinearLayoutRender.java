/*
 * Applies LinearLayout attributes from a StyleManager attribute map: gravity and weight on the
 * layout's own LayoutParams, and orientation on the layout itself. render resolves the map by
 * group, bundle and translated name, and renderSpecilObject accepts it directly. Both go through
 * renderView, which handles these keys and then passes the map to ViewRender's renderView with a
 * null listener. The caller's listener gets the start and finish callbacks around that work.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.tmall.stylekit.config.ViewAttributeType;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LinearLayoutRender extends ViewRender {
	
	@Override
	public void render(Object object, String name,
			IRenderObjectListener listener, String bundle_name) {
		this.render(object, "", name, listener, bundle_name);
	}
	
	@Override
	public void render(Object obj, String group, String name,
			IRenderObjectListener listener, String bundle_name) {		
		if(obj instanceof LinearLayout) {
    		LinearLayout mLinearLayout= (LinearLayout)obj;
    		if(mLinearLayout == null) {
    			return;
    		}
    		String result_name = (String) StyleManager.getInstance().getKeyMap(bundle_name).get(name);
        	if(TextUtils.isEmpty(result_name)) {
        		result_name = name;
        	}
        	HashMap<String, Object> data = (HashMap<String, Object>) StyleManager.getInstance().getGroupResourceMap(group, bundle_name).get(result_name);
        	if(data == null || data.size() == 0) {
    			return;
    		}
        	renderView(mLinearLayout, data, listener);
    	}
	}
	
	@Override
	public void renderSpecilObject(Object obj, HashMap<String, Object> data, IRenderObjectListener listener) {
		if(obj instanceof LinearLayout) {
    		LinearLayout mLinearLayout= (LinearLayout)obj;
    		if(mLinearLayout == null || data == null || data.size() == 0) {
    			return;
    		}
        	renderView(mLinearLayout, data, listener);
    	}
	}
	
	protected void renderView(LinearLayout obj, HashMap<String, Object> data, IRenderObjectListener listener) {
		if(obj == null || data == null || data.size() == 0) {
			return;
		}
		if(listener != null) {
			listener.renderObjectStart(obj);
		}
    	Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();
    	while (iterator.hasNext()) {
    		Map.Entry<String, Object> entry = iterator.next();
    		String key = String.valueOf(entry.getKey());
    		if(TextUtils.isEmpty(key)) {
    			// Empty keys are skipped, and the rest of the map is still applied.
    			continue;
    		}
    		Object value = entry.getValue();
    		try {
    			int fk = ViewAttributeType.getViewTypeByKey(key);
    			switch (fk) {
        			case 10352:
        				// The cast works only when the layout's params are
        				// LinearLayout.LayoutParams. Any other params type throws
        				// ClassCastException, which is caught and logged. Null params skip the
        				// attribute.
        				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)obj.getLayoutParams();
        				if(param != null) {
        					param.gravity = Integer.parseInt(value.toString());
        					// setLayoutParams is called again so the changed params take effect
        					// and a new layout pass is requested.
        					obj.setLayoutParams(param);
        				}
        				break;
        			case 10354:
        				// 0 selects HORIZONTAL and every other integer selects VERTICAL, so "1"
        				// and "2" both give a vertical layout.
        				if(Integer.parseInt(value.toString()) ==0 ) {
        					obj.setOrientation(LinearLayout.HORIZONTAL);
        				} else {
        					obj.setOrientation(LinearLayout.VERTICAL);
        				}
        				break;
        			case 10353:
        				LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams)obj.getLayoutParams();
        				if(p2 != null) {
        					// Weight is parsed as an int, so "2" gives weight 2.0. "0.5" throws
        					// NumberFormatException and leaves the weight unchanged.
        					p2.weight = Integer.parseInt(value.toString());
        					obj.setLayoutParams(p2);
        				}
        				break;
    			}
    		} catch (Throwable e) {
				LogUtils.printStackTrace(e);
			}
    	}
    	super.renderView(obj, data, null);
    	if(listener != null) {
			listener.renderObjectFinish(obj);
		}
	}
	
}
