/*
 * Styles an ImageView from a style group. The group is resolved through StyleManager's key map,
 * image-specific keys are applied entry by entry, and the map is then passed to ViewRender's
 * applyStyle. applyAttributes is static and protected so ImageButtonRender can reuse it with its
 * own listener handling.
 */
package com.tmall.stylekit.render;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.HackResourceUtils;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <P>ClassName : ImageViewRender</P>
 *
 */
public class ImageViewRender extends ViewRender {
	protected final String adjustViewBoundsKey = "adjustViewBounds";
	protected final String maxHeightKey = "maxHeight";
	protected final String maxWidthKey = "maxWidth";
	protected final String scaleTypeKey = "scaleType";
	protected final String imageSourceKey = "imageSource";
	protected final String imageKey = "image";
	protected final String tintKey = "tint";
	protected final String contentDescriptionKey = "contentDescription";

	public ImageViewRender() {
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
		if (renderableObj instanceof ImageView) {
			ImageView imageView = (ImageView)renderableObj;
			if (imageView == null) {
				return;
			}
			String keyWord = StyleManager.getInstance().getKeyMap().get(groupName);
			groupName = TextUtils.isEmpty(keyWord) ? groupName : keyWord;

			HashMap<String, Object> resources = StyleManager.getInstance().getGroupResourceMap(rootName).get(groupName);
			if (resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(imageView, resources, listener);
		}

	}
	
	/**
	 * When a listener is given, start and finish bracket the work. Each entry is handled in its
	 * own try, so one bad value is logged and the rest still apply.
	 */
	protected static void applyAttributes(ImageView imageView, HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (imageView == null || resources == null || resources.size() == 0) {
			return;
		}
		if (listener != null) {
			listener.renderObjectStart(imageView);
		}
		Iterator<?> i = resources.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
			String key = String.valueOf(entry.getKey());
			if (TextUtils.isEmpty(key)) {
				// An empty key returns at once, skipping later entries, applyStyle and
				// renderObjectFinish.
				return;
			}
			Object value = entry.getValue();
			try {
				if ("adjustViewBounds".equals(key)) {
					imageView.setAdjustViewBounds(Boolean.parseBoolean(value.toString()));
				} else if ("maxHeight".equals(key)) {
					// HackResourceUtils resolves the value to pixels; maxWidth below works the
					// same way.
					imageView.setMaxHeight(HackResourceUtils.getDimensionPixelSize(value.toString()));
				} else if ("maxWidth".equals(key)) {
					imageView.setMaxWidth(HackResourceUtils.getDimensionPixelSize(value.toString()));
				} else if ("scaleType".equals(key)) {
					int scaleType = Integer.parseInt(value.toString());
					// Negative codes leave the scale type untouched, and 0 or anything above 6
					// falls to CENTER_INSIDE. Example: "6" gives CENTER_CROP, "0" gives
					// CENTER_INSIDE and "-1" changes nothing. A non-numeric value throws in
					// parseInt and is logged.
					if (scaleType  >= 0) {
						switch (scaleType) {
							case 1:
								imageView.setScaleType(ScaleType.FIT_XY);
								break;
							case 2:
								imageView.setScaleType(ScaleType.FIT_START);
								break;
							case 3:
								imageView.setScaleType(ScaleType.FIT_CENTER);
								break;
							case 4:
								imageView.setScaleType(ScaleType.FIT_END);
								break;
							case 5:
								imageView.setScaleType(ScaleType.CENTER);
								break;
							case 6:
								imageView.setScaleType(ScaleType.CENTER_CROP);
								break;
							default:
								imageView.setScaleType(ScaleType.CENTER_INSIDE);
								break;
						}
					}
				} else if ("imageSource".equals(key) ||  "image".equals(key)) {
					String imageSource = value.toString();
					// Colors ("#" or "@color/") become a flat ColorDrawable, and "@drawable/"
					// names load a drawable. Any other string goes to StyleManager's listener and
					// is ignored when no listener is set.
					if (imageSource.startsWith("#") || imageSource.startsWith("@color/")) {
						imageView.setImageDrawable(new ColorDrawable(HackResourceUtils.getColor(imageSource)));
					} else if (imageSource.startsWith("@drawable/")){
						imageView.setImageDrawable(HackResourceUtils.getDrawable(imageSource));
					} else {
						if (StyleManager.getInstance().getListener() != null) {
							StyleManager.getInstance().getListener().setImageDrawable(imageView, imageSource);
						}
					}
				} else if ("tint".equals(key)) {
					// The tint is applied with setColorFilter using the resolved color.
					imageView.setColorFilter(HackResourceUtils.getColor(value.toString()));//返回argb int
				} else if ("contentDescription".equals(key)) {
					imageView.setContentDescription(value.toString());
				}
			} catch (Throwable ex) {
				LogUtils.printStackTrace(ex);
			}

		}
		// applyStyle runs only after every image-specific key and is given no listener.
		applyStyle(imageView, resources, null);
		
		if (listener != null) {
			listener.renderObjectFinish(imageView);
		}
	}

	@Override
	public void renderSpecilObject(Object obj,
			HashMap<String, Object> resources, IRenderObjectListener listener) {
		if (obj instanceof ImageView) {
			ImageView imageView = (ImageView)obj;
			if (imageView == null || resources == null || resources.size() == 0) {
				return;
			}
			applyAttributes(imageView, resources, listener);
		}
	}
}
