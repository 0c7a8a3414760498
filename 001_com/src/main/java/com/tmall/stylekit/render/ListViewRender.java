/*
 * Applies ListView attributes from a StyleManager attribute map. The render overloads and
 * renderSpecilObject all reach renderView. renderView reads each key's code and sets colors,
 * divider height, fading edges, scrollbars, the selector and several boolean flags. It then passes
 * the map to ViewRender's renderView with a null listener. Three private helpers turn the integer
 * codes for fading edges, scrollbars and scrollbar style into framework settings.
 */
package com.tmall.stylekit.render;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ListView;

import com.tmall.stylekit.config.ViewAttributeType;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.HackResourceUtils;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ListViewRender extends ViewRender {

	@Override
	public void render(Object object, String name,
			IRenderObjectListener listener, String bundle_name) {
		this.render(object, "", name, listener, bundle_name);
	}
	
	@Override
	public void render(Object obj, String group, String name,
			IRenderObjectListener listener, String bundle_name) {		
		if(obj instanceof ListView) {
    		ListView mListView = (ListView)obj;
    		if(mListView == null) {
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
        	renderView(mListView, data, listener);
    	}
	}
	
	@Override
	public void renderSpecilObject(Object obj, HashMap<String, Object> data, IRenderObjectListener listener) {
		if(obj instanceof ListView) {
    		ListView mListView = (ListView)obj;
    		if(mListView == null || data == null || data.size() == 0) {
    			return;
    		}
        	renderView(mListView, data, listener);
    	}
	}
	
	protected void renderView(ListView mListView, HashMap<String, Object> data, IRenderObjectListener listener) {
		if(mListView == null || data == null || data.size() == 0) {
			return;
		}
		if(listener != null) {
			listener.renderObjectStart(mListView);
		}
    	Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();
    	while (iterator.hasNext()) {
    		Map.Entry<String, Object> entry = iterator.next();
    		String key = String.valueOf(entry.getKey());
    		if(TextUtils.isEmpty(key)) {
    			// Empty keys are skipped, and the remaining entries are still applied.
    			continue;
    		}
    		Object value = entry.getValue();
    		// Each attribute has its own try block, so one failing entry is logged and the loop
    		// continues.
    		try {
    			int fk = ViewAttributeType.getViewTypeByKey(key);
    			switch (fk) {
	    			case 10452:
	    				// Colors go through HackResourceUtils.getColor. String.valueOf turns a
	    				// null value into the text "null" instead of throwing at this point.
	    				mListView.setCacheColorHint(HackResourceUtils.getColor(String.valueOf(value)));
	    				break;
	    			case 10453:
	    				// The value is parsed as a plain integer and passed to setDividerHeight as
	    				// pixels, with no dimension lookup.
	    				mListView.setDividerHeight(Integer.parseInt(value.toString()));
	    				break;
	    			case 10455:
	    				setFadingEdge(mListView, Integer.parseInt(value.toString()));
	    				break;
	    			case 10456:
	    				setScrollbars(mListView, Integer.parseInt(value.toString()));
	    				break;
	    			case 10457:
	    				// These flags cast the value to Boolean, so they need a Boolean object in
	    				// the map. A String such as "true" throws ClassCastException, which is
	    				// logged and skips the attribute.
	    				mListView.setFastScrollEnabled((Boolean)value);
	    				break;
	    			case 10458:
	    				setScrollbarStyle(mListView, Integer.parseInt(value.toString()));
	    				break;
	    			case 10459:
	    				mListView.setStackFromBottom((Boolean)value);
	    				break;
	    			case 10460:
	    				mListView.setScrollbarFadingEnabled((Boolean)value);
	    				break;
	    			case 10461:
	    				mListView.setScrollingCacheEnabled((Boolean)value);
	    				break;
	    			case 10462:
	    				// The selector becomes a flat ColorDrawable of the parsed color.
	    				mListView.setSelector(new ColorDrawable(HackResourceUtils.getColor(String.valueOf(value))));
	    				break;
    			}
    		} catch (Throwable e) {
				LogUtils.printStackTrace(e);
			}
    	}
    	super.renderView(mListView, data, null);
    	if(listener != null) {
			listener.renderObjectFinish(mListView);
		}
	}
	
	/**
	 * Code 1 enables only the vertical fading edge, 2 only the horizontal one, and 3 both. Any
	 * other value, including 0, disables both.
	 */
	private void setFadingEdge(ListView mListView, int vaule) {
		switch (vaule) {
		case 1:
			mListView.setHorizontalFadingEdgeEnabled(false);
			mListView.setVerticalFadingEdgeEnabled(true);
			break;
		case 2:
			mListView.setHorizontalFadingEdgeEnabled(true);
			mListView.setVerticalFadingEdgeEnabled(false);
			break;
		case 3:
			mListView.setHorizontalFadingEdgeEnabled(true);
			mListView.setVerticalFadingEdgeEnabled(true);
			break;
		default:
			mListView.setHorizontalFadingEdgeEnabled(false);
			mListView.setVerticalFadingEdgeEnabled(false);
			break;
		}
	}
	
	/**
	 * Code 1 shows only the vertical scrollbar and 2 only the horizontal one. There is no case for
	 * both, so 3 hides both, just like 0.
	 */
	private void setScrollbars(ListView mListView, int vaule) {
		switch (vaule) {
		case 1:
			mListView.setHorizontalScrollBarEnabled(false);
			mListView.setVerticalScrollBarEnabled(true);
			break;
		case 2:
			mListView.setHorizontalScrollBarEnabled(true);
			mListView.setVerticalScrollBarEnabled(false);
			break;
		default:
			mListView.setHorizontalScrollBarEnabled(false);
			mListView.setVerticalScrollBarEnabled(false);
			break;
		}
	}
	
	/**
	 * Codes 1 to 3 pick INSIDE_INSET, OUTSIDE_OVERLAY and OUTSIDE_INSET in turn. 0 or any other
	 * value gives SCROLLBARS_INSIDE_OVERLAY.
	 */
	private void setScrollbarStyle(ListView mListView, int vaule) {
		switch (vaule) {
		case 1:
			mListView.setScrollBarStyle(ListView.SCROLLBARS_INSIDE_INSET);
			break;
		case 2:
			mListView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
			break;
		case 3:
			mListView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_INSET);
			break;
		default:
			mListView.setScrollBarStyle(ListView.SCROLLBARS_INSIDE_OVERLAY);
			break;
		}
	}
}
