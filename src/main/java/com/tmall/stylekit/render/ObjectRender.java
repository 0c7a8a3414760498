/*
 * Renders objects of any type by forwarding each style attribute to the listener. render resolves
 * the group through StyleManager, while renderSpecilObject takes a map directly. Both call
 * renderObjectStart, then renderObjectAttribute once per entry, then renderObjectFinish; without a
 * listener nothing happens.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <P>ClassName : ObjectRender</P>
 * <P>Description :未知类型View渲染类 </P>
 *
 */
public class ObjectRender {
	public ObjectRender() {
		super();
	}

	public void render(Object renderableObj, String groupName,
			IRenderObjectListener listener) {
		render(renderableObj, "", groupName, listener);
	}

	public void render(Object renderableObj, String rootName, String groupName,
			IRenderObjectListener listener) {
		// A listener is required because it does all of the attribute work.
		if (renderableObj == null || listener == null) {
			return;
		}
		String keyWord = StyleManager.getInstance().getKeyMap().get(groupName);
		groupName = TextUtils.isEmpty(keyWord) ? groupName : keyWord;

		HashMap<String, Object> resources = StyleManager.getInstance().getGroupResourceMap(rootName).get(groupName);
		if (resources == null || resources.size() == 0) {
			return;
		}
		listener.renderObjectStart(renderableObj);

		Iterator<?> i = resources.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
			String key = String.valueOf(entry.getKey());
			if (TextUtils.isEmpty(key)) {
				// An empty key returns at once, so renderObjectFinish is never called for this
				// object.
				return;
			}
			Object value = entry.getValue();
			try {
				listener.renderObjectAttribute(renderableObj, key, value);
			} catch (Throwable ex) {
				// A failing attribute is logged, and the loop moves on to the next entry.
				LogUtils.printStackTrace(ex);
			}

		}
		listener.renderObjectFinish(renderableObj);
	}
	
	public void renderSpecilObject(Object obj,
			HashMap<String, Object> resources, IRenderObjectListener listener) {
		// Follows the same contract as render but with no group lookup; a null or empty map does
		// nothing.
		if (obj != null && listener != null && resources != null && resources.size() != 0) {
			listener.renderObjectStart(obj);

			Iterator<?> i = resources.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
				String key = String.valueOf(entry.getKey());
				if (TextUtils.isEmpty(key)) {
					return;
				}
				Object value = entry.getValue();
				try {
					listener.renderObjectAttribute(obj, key, value);
				} catch (Throwable ex) {
					LogUtils.printStackTrace(ex);
				}

			}
			listener.renderObjectFinish(obj);
		}
	}
}
