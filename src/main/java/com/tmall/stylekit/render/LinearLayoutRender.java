/*
 * Styles a LinearLayout from a style group resolved through StyleManager. Layout weight, layout
 * gravity and orientation are applied entry by entry, and then the map goes to ViewRender's
 * applyStyle. Optional listener callbacks surround the whole pass.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <P>ClassName : LinearLayoutRender</P>
 * <P>Description :LinearLayout渲染类 </P>
 *
 */
public class LinearLayoutRender extends ViewRender {
	protected final String layoutWeightKey = "layoutWeight";
	protected final String layoutGravityKey = "layoutGravity";
	protected final String orientationKey = "orientation";

	public LinearLayoutRender() {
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
		if (renderableObj instanceof LinearLayout) {
			LinearLayout linearLayout = (LinearLayout)renderableObj;
			if (linearLayout == null) {
				return;
			}
			String keyWord = StyleManager.getInstance().getKeyMap().get(groupName);
			groupName = TextUtils.isEmpty(keyWord) ? groupName : keyWord;

			HashMap<String, Object> resources = StyleManager.getInstance().getGroupResourceMap(rootName).get(groupName);
			if (resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(linearLayout, resources, listener);
		}
	}
	
	@Override
	public void renderSpecilObject(Object obj,
			HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (obj instanceof LinearLayout) {
			LinearLayout linearLayout = (LinearLayout)obj;
			if (linearLayout == null || resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(linearLayout, resources, listener);
		}
	}
	
	private static void applyAttributes(LinearLayout linearLayout, HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (linearLayout == null || resources == null || resources.size() == 0) {
			return;
		}
		if (listener != null) {
			listener.renderObjectStart(linearLayout);
		}
		Iterator<?> i = resources.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
			String key = String.valueOf(entry.getKey());
			if (TextUtils.isEmpty(key)) {
				// Here an empty key is skipped and the loop goes on, so later entries, applyStyle
				// and the finish callback still run.
				continue;
			}
			Object value = entry.getValue();

			try {
				if ("layoutWeight".equals(key)) {
					// The weight is parsed as an int, so a fractional value such as "0.5" throws
					// NumberFormatException and is logged, leaving the weight unchanged.
					int layout_weight = Integer.parseInt(value.toString());
					// These params belong to the parent layout and must be
					// LinearLayout.LayoutParams, or the cast throws and is logged; null params
					// throw on the assignment. Setting them back is what makes the change take
					// effect.
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)linearLayout.getLayoutParams();
					params.weight=layout_weight;
					linearLayout.setLayoutParams(params);
					
				} else if ("layoutGravity".equals(key)) {
					// The gravity int is stored as given, so it must already be a Gravity flag
					// value.
					int layout_gravity = Integer.parseInt(value.toString());
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)linearLayout.getLayoutParams();
					params.gravity=layout_gravity;

					linearLayout.setLayoutParams(params);
				} else if ("orientation".equals(key)) {
					int flag = Integer.parseInt(value.toString());
					// 0 means horizontal; any other number means vertical.
					if (flag  == 0) {
						linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					} else {
						linearLayout.setOrientation(LinearLayout.VERTICAL);
					}
				}
			} catch (Throwable ex) {
				LogUtils.printStackTrace(ex);
			}

		}
		applyStyle(linearLayout, resources, null);
		
		if (listener != null) {
			listener.renderObjectFinish(linearLayout);
		}
	}
}
