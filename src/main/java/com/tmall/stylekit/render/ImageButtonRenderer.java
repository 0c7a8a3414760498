/*
 * Styles an android ImageButton by resolving its attribute map the same way as the other renderers
 * and reusing the ImageViewRenderer logic for the actual attributes. applyAttributes here only
 * adds the listener's start and finish calls around the parent's applyAttributes. It calls the
 * parent with a null listener so those calls are not repeated inside it.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.ImageButton;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.style.StyleManager;

import java.util.HashMap;
import java.util.Map;

public class ImageButtonRenderer extends ImageViewRenderer {

    @Override
    public void render(Object obj, String key, IRenderObjectListener listener, String styleId) {
        render(obj, "", key, listener, styleId);
    }

    @Override
    public void render(Object obj, String elementName, String key, IRenderObjectListener listener, String styleId) {
        if (obj instanceof ImageButton) {
            ImageButton imageButton = (ImageButton) obj;
            if (imageButton != null) {
                Map<String, String> elementKeyMap = StyleManager.getInstance().getKeyMap(styleId);
                // Falls back to the raw key when the style has no non-empty alias for it.
                String tempKey = elementKeyMap.get(key);
                if (TextUtils.isEmpty(tempKey)) {
                    tempKey = key;
                }

                Map<String, HashMap<String, Object>> elementResMap = StyleManager.getInstance().getGroupResourceMap(elementName, styleId);
                HashMap<String, Object> attrsMap = elementResMap.get(tempKey);

                if (attrsMap != null && attrsMap.size() != 0) {
                    applyAttributes(imageButton, attrsMap, listener);
                }
            }
        }
    }

    @Override
    public void renderSpecilObject(Object obj, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {
        if (obj instanceof ImageButton) {
            ImageButton imageButton = (ImageButton) obj;
            if (imageButton != null && attrsMap != null && attrsMap.size() != 0) {
                applyAttributes(imageButton, attrsMap, listener);
            }
        }
    }

    protected void applyAttributes(ImageButton imageButton, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {

        if (imageButton != null && attrsMap != null && attrsMap.size() != 0) {

            if (listener != null) {
                listener.renderObjectStart(imageButton);
            }

            // If the parent stops early on an empty attribute key, that return only leaves the
            // parent method, so renderObjectFinish below still fires for this button.
            super.applyAttributes(imageButton, attrsMap, null);

            if (listener != null) {
                listener.renderObjectFinish(imageButton);
            }
        }
    }
}
