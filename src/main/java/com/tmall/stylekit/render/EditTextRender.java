/*
 * Styles an EditText from a style group. After resolving the group through StyleManager, it
 * handles "password" and "editable" itself and then hands the full attribute map to
 * TextViewRender.applyStyleMap. When a listener is given, its start and finish callbacks bracket
 * that work.
 */
package com.tmall.stylekit.render;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <P>ClassName : EditTextRender</P>
 * <P>Description :EditText渲染类 </P>
 *
 */
public class EditTextRender extends TextViewRender {

	protected final String passwordKey = "password";
	protected final String capitalizeKey = "capitalize";
	protected final String editableKey = "editable";

	public EditTextRender() {
		super();
	}

	@Override
	public void render(Object renderableObj, String groupName,
			IRenderObjectListener listener) {
		render(renderableObj, "", groupName, listener);
	}

	@Override
	public void render(Object renderableObj, String rootName, String groupName,
			IRenderObjectListener listener) {
		if (renderableObj instanceof EditText) {
			EditText editText = (EditText)renderableObj;
			
			if (editText == null) {
				return;
			}
			String keyWord = StyleManager.getInstance().getKeyMap().get(groupName);
			groupName = TextUtils.isEmpty(keyWord) ? groupName : keyWord;
			
			HashMap<String, Object> resources = StyleManager.getInstance().getGroupResourceMap(rootName).get(groupName);
			// Empty or missing groups return before any listener callback.
			if (resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(editText, resources, listener);
		}
	}
	
	@Override
	public void renderSpecilObject(Object obj,
			HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (obj instanceof EditText) {
			EditText editText = (EditText)obj;
			if (editText == null || resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(editText, resources, listener);
		}
	}
	
	private void applyAttributes(EditText editText, HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (editText == null || resources == null || resources.size() == 0) {
			return;
		}
		if (listener != null) {
			listener.renderObjectStart(editText);
		}
		Iterator<?> i = resources.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
			String key = String.valueOf(entry.getKey());
			if (TextUtils.isEmpty(key)) {
				// An empty key returns immediately, so the remaining entries, the base pass and
				// renderObjectFinish are all skipped.
				return;
			}
			Object value = entry.getValue();
			try {
				if (passwordKey.equals(key)) {
					// The value is not read: the key's presence alone sets a text-password input
					// type, replacing any earlier input type.
					editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else if (editableKey.equals(key)) {
					if (!Boolean.parseBoolean(value.toString())) {
						// For an editable value other than "true", this filter vetoes every
						// change. Insertions are replaced with "", and deletions (empty source)
						// return the removed span so it stays. Example: deleting "c" from "abc"
						// returns dest.subSequence(2,3) = "c", leaving "abc".
						InputFilter inputFilter = new InputFilter() {
				    		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				    			//允许输入,但直接删除输入的匹配数据或者ctrl+v黏贴的数据
				   				if (source.length() <= 0) {
				   					return dest.subSequence(dstart, dend);  
				   				}
				   				
				   				return "";
				   			}
				    	};
						// setFilters replaces the whole filter array, so any filters set earlier
						// on this view are dropped.
						editText.setFilters(new InputFilter[]{inputFilter});
					} else {
						// A filter returning null accepts each edit unchanged, which restores
						// normal editing while still replacing earlier filters.
						editText.setFilters(new InputFilter[]{
								new InputFilter() {
									public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
										return null;
									}
								}
						});
					}
				}
			} catch (Throwable ex) {
				LogUtils.printStackTrace(ex);
			}

		}
		super.applyStyleMap(editText, resources, null);
		
		if (listener != null) {
			listener.renderObjectFinish(editText);
		}
	}
}
