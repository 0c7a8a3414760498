/*
 * Styles an ImageButton from a StyleManager attribute map by delegating to ImageViewRender. The
 * render overloads find the map by group, bundle and translated name, and renderSpecilObject
 * receives it directly. Both reach renderView, which applies no attributes of its own and only
 * wraps the ImageView pass in listener callbacks.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.ImageButton;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;

import java.util.HashMap;

public class ImageButtonRender extends ImageViewRender {
	
	@Override
	public void render(Object object, String name,
			IRenderObjectListener listener, String bundle_name) {
		this.render(object, "", name, listener, bundle_name);
	}
	
	@Override
	public void render(Object obj, String group, String name,
			IRenderObjectListener listener, String bundle_name) {
		if(obj instanceof ImageButton) {
    		ImageButton mImageButton = (ImageButton)obj;
    		if(mImageButton == null) {
    			return;
    		}
    		// An empty or missing key-map entry falls back to the original name.
    		String result_name = (String) StyleManager.getInstance().getKeyMap(bundle_name).get(name);
        	if(TextUtils.isEmpty(result_name)) {
        		result_name = name;
        	}
        	HashMap<String, Object> data = (HashMap<String, Object>) StyleManager.getInstance().getGroupResourceMap(group, bundle_name).get(result_name);
        	if(data == null || data.size() == 0) {
    			return;
    		}
        	renderView(mImageButton, data, listener);
    	}
	}
	
	@Override
	public void renderSpecilObject(Object obj, HashMap<String, Object> data, IRenderObjectListener listener) {
		if(obj instanceof ImageButton) {
    		ImageButton mImageButton = (ImageButton)obj;
    		if(mImageButton == null || data == null || data.size() == 0) {
    			return;
    		}
        	renderView(mImageButton, data, listener);
    	}
	}

	protected void renderView(ImageButton mImageButton, HashMap<String, Object> data, IRenderObjectListener listener) {
		if(mImageButton == null || data == null || data.size() == 0) {
			return;
		}
		if(listener != null) {
			listener.renderObjectStart(mImageButton);
		}
    	// Passing null keeps ImageViewRender.renderView from raising its own start and finish
    	// callbacks, so only this method signals the caller's listener for this button.
    	super.renderView(mImageButton, data, null);
    	if(listener != null) {
			listener.renderObjectFinish(mImageButton);
		}
	}
}
