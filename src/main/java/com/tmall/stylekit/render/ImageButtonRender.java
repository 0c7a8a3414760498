/*
 * Styles an ImageButton by reusing ImageViewRender's attribute handling after resolving the style
 * group through StyleManager. It reports start and finish to the listener itself and calls the
 * shared routine with no listener, so each callback fires once per render.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.ImageButton;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;

import java.util.HashMap;

/**
 * <P>ClassName : ImageButtonRender</P>
 *
 */
public class ImageButtonRender extends ImageViewRender {

	public ImageButtonRender() {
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
		if (renderableObj instanceof ImageButton) {
			ImageButton imageButton = (ImageButton)renderableObj;
			if (imageButton == null) {
				return;
			}
			String keyWord = StyleManager.getInstance().getKeyMap().get(groupName);
			groupName = TextUtils.isEmpty(keyWord) ? groupName : keyWord;

			// The lookup uses rootName, which is "" when reached through the two-argument
			// overload.
			HashMap<String, Object> resources = StyleManager.getInstance().getGroupResourceMap(rootName).get(groupName);
			// Missing or empty groups produce no listener callbacks at all.
			if (resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(imageButton, resources, listener);
		}
	}

	@Override
	public void renderSpecilObject(Object obj,
			HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (obj instanceof ImageButton) {
			ImageButton imageButton = (ImageButton)obj;
			if (imageButton == null || resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(imageButton, resources, listener);
		}
	}
	
	private static void applyAttributes(ImageButton imageButton, HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (imageButton == null || resources == null || resources.size() == 0) {
			return;
		}
		if (listener != null) {
			listener.renderObjectStart(imageButton);
		}
		// Passing null keeps ImageViewRender.applyAttributes from firing its own start/finish pair
		// inside the one around it.
		ImageViewRender.applyAttributes(imageButton, resources, null);
		
		if (listener != null) {
			listener.renderObjectFinish(imageButton);
		}
	}
}
