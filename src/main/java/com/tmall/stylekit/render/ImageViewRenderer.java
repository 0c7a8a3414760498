/*
 * Styles an android ImageView from StyleManager attribute maps and serves as the parent of
 * ImageButtonRenderer. render resolves the key through the style's key map and fetches the group's
 * map, while renderSpecilObject takes a map directly; both go through applyAttributes. That method
 * sets bounds adjustment, maximum size, scale type, image source, colour filter and content
 * description, then passes the whole map to the ViewStyleRenderer parent's renderObject. A given
 * listener sees start before any attribute and finish after the parent step.
 */
package com.tmall.stylekit.render;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.tmall.stylekit.attr.ViewAttributes;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.util.ResourceUtils;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.style.StyleManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ImageViewRenderer extends ViewStyleRenderer {

    @Override
    public void render(Object obj, String key, IRenderObjectListener listener, String styleId) {
        render(obj, "", key, listener, styleId);
    }

    @Override
    public void render(Object obj, String elementName, String key, IRenderObjectListener listener, String styleId) {
        if (obj instanceof ImageView) {
            ImageView imageView = (ImageView) obj;
            if (imageView != null) {
                Map<String, String> elementKeyMap = StyleManager.getInstance().getKeyMap(styleId);
                // Alias lookup; a missing or empty entry leaves the raw key in use.
                String tempKey = elementKeyMap.get(key);
                if (TextUtils.isEmpty(tempKey)) {
                    tempKey = key;
                }

                Map<String, HashMap<String, Object>> elementResMap = StyleManager.getInstance().getGroupResourceMap(elementName, styleId);
                HashMap<String, Object> attrsMap = elementResMap.get(tempKey);

                if (attrsMap != null && attrsMap.size() != 0) {
                    applyAttributes(imageView, attrsMap, listener);
                }
            }
        }
    }

    protected void applyAttributes(ImageView imageView, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {

        if (imageView != null && attrsMap != null && attrsMap.size() != 0) {

            if (listener != null) {
                listener.renderObjectStart(imageView);
            }

            // HashMap entries come in no guaranteed order, so attributes that touch the same
            // property, like the two image-source codes, must not rely on which is applied first.
            Set<Entry<String, Object>> entrySet = attrsMap.entrySet();
            for (Entry<String, Object> entry : entrySet) {
                String attrKey = String.valueOf(entry.getKey());

                if (!TextUtils.isEmpty(attrKey)) {
                    Object attrValue = entry.getValue();

                    try {
                        int type = ViewAttributes.getViewTypeByKey(attrKey);

                        switch (type) {
                            case 10202:
                                // parseBoolean yields true only for "true" in any case; every
                                // other value turns bounds adjustment off.
                                imageView.setAdjustViewBounds(Boolean.parseBoolean(attrValue.toString()));
                                break;
                            case 10203:
                                // The value string is converted by
                                // ResourceUtils.getDimensionPixelSize before use; any failure it
                                // throws is caught and logged below.
                                imageView.setMaxHeight(ResourceUtils.getDimensionPixelSize(attrValue.toString()));
                                break;
                            case 10204:
                                imageView.setMaxWidth(ResourceUtils.getDimensionPixelSize(attrValue.toString()));
                                break;
                            case 10205:
                                // A value that is not an integer, such as "fit", throws
                                // NumberFormatException and is logged, leaving the scale type
                                // untouched.
                                applyScaleType(imageView, Integer.parseInt(attrValue.toString()));
                                break;
                            case 10206:
                            // Both codes set the image, chosen by prefix: "#" or "@color/" becomes
                            // a solid ColorDrawable, "@drawable/" a resource drawable, and any
                            // other string goes to the StyleManager listener if one is registered,
                            // otherwise it is dropped.
                            case 10207:
                                String attrValueString = attrValue.toString();
                                if (attrValueString.startsWith("#") || attrValueString.startsWith("@color/")) {
                                    imageView.setImageDrawable(new ColorDrawable(ResourceUtils.getColor(attrValueString)));
                                } else if (attrValueString.startsWith("@drawable/")) {
                                    imageView.setImageDrawable(ResourceUtils.getDrawable(attrValueString));
                                } else {
                                    if (null != StyleManager.getInstance().getListener()) {
                                        StyleManager.getInstance().getListener().setImageDrawable(imageView, attrValueString);
                                    }
                                }
                                break;
                            case 10208:
                                imageView.setColorFilter(ResourceUtils.getColor(attrValue.toString()));
                                break;
                            case 10209:
                                imageView.setContentDescription(attrValue.toString());
                                break;
                        }
                    } catch (Throwable e) {
                        LogUtils.printStackTrace(e);
                    }
                } else {
                    // an empty attribute key aborts rendering without finishing
                    return;
                }
            }

            // The full map, including keys handled above, is passed on with a null listener.
            super.renderObject(imageView, attrsMap, null);

            if (listener != null) {
                listener.renderObjectFinish(imageView);
            }
        }
    }

    @Override
    public void renderSpecilObject(Object obj, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {
        if (obj instanceof ImageView) {
            ImageView imageView = (ImageView) obj;
            if (imageView != null && attrsMap != null && attrsMap.size() != 0) {
                applyAttributes(imageView, attrsMap, listener);
            }
        }
    }

    /**
     * Negative values leave the scale type as it is; 1 to 6 pick fixed types, and everything else,
     * including 0 and 7, falls to CENTER_INSIDE.
     */
    private void applyScaleType(ImageView imageView, int scaleType) {

        if (scaleType >= 0) {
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
    }

}
