/*
 * Styles a ListView from a style group resolved through StyleManager. List-specific keys are
 * applied one by one, each inside its own try so a bad value is logged and skipped. The map is
 * then handed to ViewRender's applyStyle. When a listener is given, it gets start before the loop
 * and finish at the end.
 */
package com.tmall.stylekit.render;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.HackResourceUtils;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <P>ClassName : ListViewRender</P>
 * <P>Description :ListView渲染类 </P>
 *
 */
public class ListViewRender extends ViewRender {

	protected final String cacheColorHintKey = "cacheColorHint";
	protected final String dividerHeightKey = "dividerHeight";
	protected final String dividerKey = "divider";
	protected final String fadingEdgeKey = "fadingEdge";
	protected final String scrollbarsKey = "scrollbars";
	protected final String fastScrollEnabledKey = "fastScrollEnabled";
	protected final String scrollbarStyleKey = "scrollbarStyle";
	protected final String stackFromBottomKey = "stackFromBottom";
	protected final String fadeScrollbarsKey = "fadeScrollbars";
	protected final String scrollingCacheKey = "scrollingCache";
	protected final String listSelectorKey = "listSelector";

	public ListViewRender() {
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
		if (renderableObj instanceof ListView) {
			ListView listView = (ListView)renderableObj;
			if (listView == null) {
				return;
			}
			String keyWord = StyleManager.getInstance().getKeyMap().get(groupName);
			groupName = TextUtils.isEmpty(keyWord) ? groupName : keyWord;

			HashMap<String, Object> resources = StyleManager.getInstance().getGroupResourceMap(rootName).get(groupName);
			if (resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(listView, resources, listener);
		}
	}
	
	@Override
	public void renderSpecilObject(Object obj,
			HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (obj instanceof ListView) {
			ListView listView = (ListView)obj;
			if (listView == null || resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(listView, resources, listener);
		}
	}
	
	private static void applyAttributes(ListView listView, HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (listView == null || resources == null || resources.size() == 0) {
			return;
		}
		if (listener != null) {
			listener.renderObjectStart(listView);
		}
		Iterator<?> i = resources.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
			String key = String.valueOf(entry.getKey());
			if (TextUtils.isEmpty(key)) {
				// An empty key is skipped and the loop continues with the next entry.
				continue;
			}
			Object value = entry.getValue();

			try {
				if ("cacheColorHint".equals(key)) {
					// String.valueOf turns a null value into "null" before color resolution.
					listView.setCacheColorHint(HackResourceUtils.getColor(String.valueOf(value)));

				} else if ("dividerHeight".equals(key)) {
					// The value is parsed as a plain integer and passed straight to
					// setDividerHeight, so it is taken as pixels with no dimension resolution.
					listView.setDividerHeight(Integer.parseInt(value.toString()));

				} else if ("divider".equals(key)) {
					// divider is not applied
				} else if ("fadingEdge".equals(key)) {
					int flag = Integer.parseInt(value.toString());
					// Code 1 enables only vertical fading edges, 2 only horizontal, 3 both, and
					// any other number disables both. Example: "2" gives horizontal on, vertical
					// off.
					switch (flag) {
						case 1:
							listView.setHorizontalFadingEdgeEnabled(false);
							listView.setVerticalFadingEdgeEnabled(true);
							break;
						case 2:
							listView.setHorizontalFadingEdgeEnabled(true);
							listView.setVerticalFadingEdgeEnabled(false);
							break;
						case 3:
							listView.setHorizontalFadingEdgeEnabled(true);
							listView.setVerticalFadingEdgeEnabled(true);
							break;
						default:
							listView.setHorizontalFadingEdgeEnabled(false);
							listView.setVerticalFadingEdgeEnabled(false);
							break;
					}
				} else if ("scrollbars".equals(key)) {
					int flag = Integer.parseInt(value.toString());
					// Code 1 enables only the vertical scroll bar, 2 only the horizontal one, and
					// any other number neither; no code turns both on.
					switch (flag) {
						case 1:
							listView.setHorizontalScrollBarEnabled(false);
							listView.setVerticalScrollBarEnabled(true);
							break;
						case 2:
							listView.setHorizontalScrollBarEnabled(true);
							listView.setVerticalScrollBarEnabled(false);
							break;
						default:
							listView.setHorizontalScrollBarEnabled(false);
							listView.setVerticalScrollBarEnabled(false);
							break;
					}
				} else if ("fastScrollEnabled".equals(key)) {
					// The value must already be a Boolean; a string like "true" throws
					// ClassCastException, which is caught and logged. stackFromBottom,
					// fadeScrollbars and scrollingCache below follow the same rule.
					listView.setFastScrollEnabled((Boolean)value);
				} else if ("scrollbarStyle".equals(key)) {
					int flag = Integer.parseInt(value.toString());
					// Code 1 maps to INSIDE_INSET, 2 to OUTSIDE_OVERLAY, 3 to OUTSIDE_INSET, and
					// anything else to INSIDE_OVERLAY.
					switch (flag) {
						case 1:
							listView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
							break;
						case 2:
							listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
							break;
						case 3:
							listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
							break;
						default:
							listView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
							break;
					}
				} else if ("stackFromBottom".equals(key)) {
					listView.setStackFromBottom((Boolean)value);
				} else if ("fadeScrollbars".equals(key)) {
					listView.setScrollbarFadingEnabled((Boolean)value);
				} else if ("scrollingCache".equals(key)) {
					listView.setScrollingCacheEnabled((Boolean)value);
				} else if ("listSelector".equals(key)) {
					// The selector becomes a single ColorDrawable of the resolved color, which has
					// no per-state variants.
					listView.setSelector(new ColorDrawable(HackResourceUtils.getColor(String.valueOf(value))));
				}
			} catch (Throwable ex) {
				LogUtils.printStackTrace(ex);
			}

		}
		// applyStyle runs after every list-specific key and receives no listener.
		applyStyle(listView, resources, null);
		
		if (listener != null) {
			listener.renderObjectFinish(listView);
		}
		
	}
	
}
