/*
 * Styles a Button from a named style group. The group name is first resolved through
 * StyleManager's key map, and then its attribute map is fetched. The "clickable" key is applied
 * here, and the whole map is passed on to TextViewRender.applyStyleMap. When a listener is given,
 * it gets renderObjectStart before any attribute and renderObjectFinish after the base pass.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.Button;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <P>ClassName : ButtonRender</P>
 *
 */
public class ButtonRender extends TextViewRender {

	protected final String clickableKey = "clickable";

	public ButtonRender() {
		super();
	}

	@Override
	public void render(Object renderableObj, String groupName,
			IRenderObjectListener listener) {
		// Delegates with an empty root name, so the group is looked up under the "" root.
		render(renderableObj, "", groupName, listener);
	}

	@Override
	public void render(Object renderableObj, String rootName, String groupName,
			IRenderObjectListener listener) {
		if (renderableObj instanceof Button) {
			Button button = (Button)renderableObj;
			if (button == null) {
				return;
			}
			// A non-empty alias from the key map replaces groupName; otherwise the given name is
			// used as it stands.
			String keyWord = StyleManager.getInstance().getKeyMap().get(groupName);
			groupName = TextUtils.isEmpty(keyWord) ? groupName : keyWord;

			HashMap<String, Object> resources = StyleManager.getInstance().getGroupResourceMap(rootName).get(groupName);
			// A missing or empty group ends here, before any listener callback.
			if (resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(button, resources, listener);
		}
	}
	 
	@Override
	public void renderSpecilObject(Object obj,
			HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (obj instanceof Button) {
			Button button = (Button)obj;
			if (button == null || resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(button, resources, listener);
		}

	}
	
	private void applyAttributes(Button button, HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (button == null || resources == null || resources.size() == 0) {
			return;
		}
		if (listener != null) {
			listener.renderObjectStart(button);
		}
		Iterator<?> i = resources.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
			String key = String.valueOf(entry.getKey());
			if (TextUtils.isEmpty(key)) {
				// An empty key ends the method at once, skipping later entries, the base style
				// pass and the finish callback.
				return;
			}
			Object value = entry.getValue();
			try {
				if (clickableKey.equals(key)) {
					// parseBoolean gives true only for "true" in any letter case; a null value
					// throws on toString and is logged by the catch.
					button.setClickable(Boolean.parseBoolean(value.toString()));
				}
			} catch (Throwable ex) {
				LogUtils.printStackTrace(ex);
			}

		}
		super.applyStyleMap(button, resources, null);
		
		if (listener != null) {
			listener.renderObjectFinish(button);
		}
	}
}
