/*
 * Applies a stored attribute map to any object by forwarding each entry to the caller's
 * IRenderObjectListener, which does the actual styling. render resolves the key through
 * StyleManager's key map and fetches the map from the element group, while renderSpecilObject
 * takes a map directly. Both call renderObjectStart, then renderObjectAttribute once per entry,
 * then renderObjectFinish.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;

import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.style.StyleManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class StyleRenderer {

    public void render(Object obj, String key, IRenderObjectListener listener) {
        // Uses an empty element name and style id for both StyleManager lookups.
        render(obj, "", key, listener, "");
    }

    public void render(Object obj, String elementName, String key, IRenderObjectListener listener, String styleId) {
        // With no listener nothing could apply the attributes, so the call does nothing at all.
        if (obj == null || listener == null) {
            return;
        }

        Map<String, String> elementKeyMap = StyleManager.getInstance().getKeyMap(styleId);
        // A missing or empty alias leaves the caller's key in use.
        String tempKey = elementKeyMap.get(key);
        if (TextUtils.isEmpty(tempKey)) {
            tempKey = key;
        }

        Map<String, HashMap<String, Object>> elementResMap = StyleManager.getInstance().getGroupResourceMap(elementName, styleId);
        HashMap<String, Object> attrsMap = elementResMap.get(tempKey);

        if (attrsMap == null || attrsMap.size() == 0) {
            return;
        }

        listener.renderObjectStart(obj);

        Set<Entry<String, Object>> entrySet = attrsMap.entrySet();
        for (Entry<String, Object> entry : entrySet) {
            String attrKey = String.valueOf(entry.getKey());

            if (!TextUtils.isEmpty(attrKey)) {
                Object attrValue = entry.getValue();
                try {
                    // An exception from the listener for one attribute is logged, and the
                    // remaining attributes are still sent.
                    listener.renderObjectAttribute(obj, attrKey, attrValue);
                } catch (Throwable e) {
                    LogUtils.printStackTrace(e);
                }
            } else {
                // an empty attribute key aborts rendering without finishing
                return;
            }
        }

        listener.renderObjectFinish(obj);
    }

    public void renderSpecilObject(Object obj, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {

        if (obj == null || listener == null || attrsMap == null || attrsMap.size() == 0) {
            return;
        }

        listener.renderObjectStart(obj);

        Set<Entry<String, Object>> entrySet = attrsMap.entrySet();
        for (Entry<String, Object> entry : entrySet) {
            String attrKey = String.valueOf(entry.getKey());
            if (!TextUtils.isEmpty(attrKey)) {
                Object attrValue = entry.getValue();

                try {
                    // As in render, one failing attribute is logged without stopping the others.
                    listener.renderObjectAttribute(obj, attrKey, attrValue);
                } catch (Throwable e) {
                    LogUtils.printStackTrace(e);
                }
            } else {
                // an empty attribute key aborts rendering without finishing
                return;
            }
        }

        listener.renderObjectFinish(obj);
    }

}
