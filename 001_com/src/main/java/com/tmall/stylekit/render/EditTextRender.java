/*
 * Styles an EditText from a StyleManager attribute map. The render overloads look the map up by
 * group, bundle and translated name, and renderSpecilObject takes one directly. All of them reach
 * renderView, which handles editability and password input and then passes the full map to
 * TextViewRender's renderView with a null listener. The caller's listener gets the start and
 * finish callbacks around that work.
 */
package com.tmall.stylekit.render;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.tmall.stylekit.config.ViewAttributeType;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EditTextRender extends TextViewRender {
	
	@Override
	public void render(Object object, String name,
			IRenderObjectListener listener, String bundle_name) {
		this.render(object, "", name, listener, bundle_name);
	}
	
	@Override
	public void render(Object obj, String group, String name,
			IRenderObjectListener listener, String bundle_name) {	
		if(obj instanceof EditText) {
    		EditText mEditText = (EditText)obj;
    		if(mEditText == null) {
    			return;
    		}
    		// A name with no entry in the bundle's key map, or mapped to an empty string, is used
    		// unchanged.
    		String result_name = (String) StyleManager.getInstance().getKeyMap(bundle_name).get(name);
        	if(TextUtils.isEmpty(result_name)) {
        		result_name = name;
        	}
        	HashMap<String, Object> data = (HashMap<String, Object>) StyleManager.getInstance().getGroupResourceMap(group, bundle_name).get(result_name);
        	if(data == null || data.size() == 0) {
    			return;
    		}
        	renderView(mEditText, data, listener);
    	}
	}
	
	@Override
	public void renderSpecilObject(Object obj, HashMap<String, Object> data, IRenderObjectListener listener) {
		if(obj instanceof EditText) {
    		EditText mEditText = (EditText)obj;
    		if(mEditText == null || data == null || data.size() == 0) {
    			return;
    		}
        	renderView(mEditText, data, listener);
    	}
	}

	protected void renderView(EditText mEditText, HashMap<String, Object> data, IRenderObjectListener listener) {
		if(mEditText == null || data == null || data.size() == 0) {
			return;
		}
		if(listener != null) {
			listener.renderObjectStart(mEditText);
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
    			int fk = ViewAttributeType.getViewTypeByKey(key);
    			switch (fk) {
        			case 10354:
        				// Only "true", in any letter case, selects the first filter set; any other
        				// text selects the second.
        				setEditable(mEditText, Boolean.parseBoolean(value.toString()));
        				break;
        			case 10352:
        				// The entry's value is not read: the presence of the key alone sets the
        				// text class with the password variation.
        				mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        				break;
    			}
    		} catch (Throwable e) {
				LogUtils.printStackTrace(e);
			}
    	}
    	super.renderView(mEditText, data, null);
    	if(listener != null) {
			listener.renderObjectFinish(mEditText);
		}
	}
	
	/**
	 * Both branches replace the whole filter array through setFilters, so filters already on the
	 * field, such as a length limit, are dropped.
	 */
	private void setEditable(EditText editText, boolean value) {
		if(value) {
			editText.setFilters(new InputFilter[]{new InputFilter() {  
    	        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {  
    	            // Inserted text is replaced by an empty string. When the source is empty, as
    	            // on a deletion, the replaced span of dest is returned so that text stays in
    	            // place.
    	            if(source.length() <= 0) {  
    	                return dest.subSequence(dstart, dend);  
    	            }
    	            return "";  
    	        }
            }});
		} else {
			editText.setFilters(new InputFilter[]{new InputFilter() {  
    	        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {  
    	            // Returning null tells the framework to accept the change as it stands, so
    	            // this filter lets every edit through.
    	            return null;  
    	        }
            }});
		}
	}
	
}
