/*
 * Applies image attributes from a StyleManager attribute map to an ImageView. render and
 * renderSpecilObject locate or accept the map and call renderView. renderView reads each key's
 * code from ViewAttributeType and sets bounds, maximum sizes, scale type, image source, color
 * filter and content description. It then hands the same map to ViewRender's renderView with a
 * null listener. Image sources given as colors or drawables are resolved here, and any other
 * source is passed to the listener that StyleManager holds.
 */
package com.tmall.stylekit.render;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.tmall.stylekit.config.ViewAttributeType;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.HackResourceUtils;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImageViewRender extends ViewRender {

	@Override
	public void render(Object object, String name,
			IRenderObjectListener listener, String bundle_name) {
		this.render(object, "", name, listener, bundle_name);
	}
	
	@Override
	public void render(Object obj, String group, String name,
			IRenderObjectListener listener, String bundle_name) {
		if(obj instanceof ImageView) {
    		ImageView mImageView = (ImageView)obj;
    		if(mImageView == null) {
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
        	renderView(mImageView, data, listener);
    	}
	}

	protected void renderView(ImageView mImageView, HashMap<String, Object> data, IRenderObjectListener listener) {
		if(mImageView == null || data == null || data.size() == 0) {
			return;
		}
		if(listener != null) {
			listener.renderObjectStart(mImageView);
		}
    	Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();
    	while (iterator.hasNext()) {
    		Map.Entry<String, Object> entry = iterator.next();
    		String key = String.valueOf(entry.getKey());
    		if(TextUtils.isEmpty(key)) {
    			return;
    		}
    		Object value = entry.getValue();
    		try {
    			// Codes that match no case are left for the ViewRender pass. An exception from
    			// parsing or from a resource lookup is caught below and logged, so only that one
    			// attribute is lost.
    			int fk = ViewAttributeType.getViewTypeByKey(key);
    			switch (fk) {
        			case 10202:
        				mImageView.setAdjustViewBounds(Boolean.parseBoolean(value.toString()));
        				break;
        			case 10203:
        				// Sizes go through HackResourceUtils.getDimensionPixelSize rather than
        				// being parsed as raw integers.
        				mImageView.setMaxHeight(HackResourceUtils.getDimensionPixelSize(value.toString()));
        				break;
        			case 10204:
        				mImageView.setMaxWidth(HackResourceUtils.getDimensionPixelSize(value.toString()));
        				break;
        			case 10205:
        				// A non-numeric value throws NumberFormatException here, and the scale
        				// type stays as it was.
        				setScaleType(mImageView, Integer.parseInt(value.toString()));
        				break;
        			case 10206:
        			case 10207:
        				String image_local_path = value.toString();
        				// Prefixes are checked in order. "#" or "@color/" gives a flat
        				// ColorDrawable, "@drawable/" gives a resource drawable, and any other
        				// string goes to StyleManager's listener. With no listener set, the image
        				// is left unchanged.
        				if(image_local_path.startsWith("#") || image_local_path.startsWith("@color/")) {
        					mImageView.setImageDrawable(new ColorDrawable(HackResourceUtils.getColor(image_local_path)));
        				} else if(image_local_path.startsWith("@drawable/")) {
        					Drawable draw = HackResourceUtils.getDrawable(image_local_path);
        					mImageView.setImageDrawable(draw);
        				} else if(StyleManager.getInstance().getListener() != null) {
        					// other values are handed to the app's image loader
        					StyleManager.getInstance().getListener().setImageDrawable(mImageView, image_local_path);
        				}
        				break;
        			case 10208:
        				mImageView.setColorFilter(HackResourceUtils.getColor(value.toString()));
        				break;
        			case 10209:
        				mImageView.setContentDescription(value.toString());
        				break;
    			}
    		} catch (Throwable e) {
				LogUtils.printStackTrace(e);
			}
    	}
    	super.renderView(mImageView, data, null);
    	if(listener != null) {
			listener.renderObjectFinish(mImageView);
		}
	}
	
	@Override
	public void renderSpecilObject(Object obj, HashMap<String, Object> data, IRenderObjectListener listener) {
		if(obj instanceof ImageView) {
    		ImageView mImageView = (ImageView)obj;
    		if(mImageView == null || data == null || data.size() == 0) {
    			return;
    		}
        	renderView(mImageView, data, listener);
    	}
	}
	
	/**
	 * Maps the integer code to a ScaleType. A negative code leaves the view alone, and codes 1 to
	 * 6 pick FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER and CENTER_CROP in turn. Code 0, or
	 * anything above 6 such as 7, falls through to CENTER_INSIDE.
	 */
	private void setScaleType(ImageView mImageView, int scale_type_value) {
		if(scale_type_value < 0) {
			return;
		}
		switch (scale_type_value) {
		case 1:
			mImageView.setScaleType(ScaleType.FIT_XY);
			break;
		case 2:
			mImageView.setScaleType(ScaleType.FIT_START);
			break;
		case 3:
			mImageView.setScaleType(ScaleType.FIT_CENTER);
			break;
		case 4:
			mImageView.setScaleType(ScaleType.FIT_END);
			break;
		case 5:
			mImageView.setScaleType(ScaleType.CENTER);
			break;
		case 6:
			mImageView.setScaleType(ScaleType.CENTER_CROP);
			break;
		default:
			mImageView.setScaleType(ScaleType.CENTER_INSIDE);
			break;
		}
	}
	
}
