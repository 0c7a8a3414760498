/*
 * Styles an android Button from attribute maps held by StyleManager. render resolves the key
 * through the style's key map and fetches that key's attribute map from the element group, while
 * renderSpecilObject takes a ready map; both feed applyAttributes. applyAttributes handles the
 * clickable code itself, then passes the whole map to the TextViewRenderer parent's renderObject,
 * with the listener's start and finish calls around both steps. Objects that are not Buttons are
 * ignored without error.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.Button;

import com.tmall.stylekit.attr.ViewAttributes;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.style.StyleManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ButtonRenderer extends TextViewRenderer {

    @Override
    public void render(Object obj, String key, IRenderObjectListener listener, String styleId) {
        render(obj, "", key, listener, styleId);
    }

    @Override
    public void render(Object obj, String elementName, String key, IRenderObjectListener listener, String styleId) {
        if (obj instanceof Button) {
            Button button = (Button) obj;
            if (button != null) {
                Map<String, String> elementKeyMap = StyleManager.getInstance().getKeyMap(styleId);
                // The key map acts as an alias table: if key "title" maps to "btn_title", the
                // group is searched for "btn_title", and an absent or empty mapping falls back to
                // "title" itself.
                String tempKey = elementKeyMap.get(key);
                if (TextUtils.isEmpty(tempKey)) {
                    tempKey = key;
                }

                Map<String, HashMap<String, Object>> elementResMap = StyleManager.getInstance().getGroupResourceMap(elementName, styleId);
                HashMap<String, Object> attrsMap = elementResMap.get(tempKey);

                if (attrsMap != null && attrsMap.size() != 0) {
                    applyAttributes(button, attrsMap, listener);
                }
            }
        }
    }

    @Override
    public void renderSpecilObject(Object obj, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {
        if (obj instanceof Button) {
            Button button = (Button) obj;
            if (button != null && attrsMap != null && attrsMap.size() != 0) {
                applyAttributes(button, attrsMap, listener);
            }
        }
    }

    protected void applyAttributes(Button button, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {

        if (button != null && attrsMap != null && attrsMap.size() != 0) {

            if (listener != null) {
                listener.renderObjectStart(button);
            }

            Set<Entry<String, Object>> entrySet = attrsMap.entrySet();
            for (Entry<String, Object> entry : entrySet) {

                // String.valueOf turns a null key into the text "null", so only a truly empty key
                // takes the else branch.
                String attrKey = String.valueOf(entry.getKey());
                if (!TextUtils.isEmpty(attrKey)) {
                    Object attrValue = entry.getValue();

                    try {
                        int type = ViewAttributes.getViewTypeByKey(attrKey);
                        switch (type) {
                            case 10302:
                                // Boolean.parseBoolean is true only for "true" in any case, so
                                // "yes" or "1" make the button unclickable; a null value throws
                                // here and, like any failure, is only logged before the loop moves
                                // to the next entry.
                                button.setClickable(Boolean.parseBoolean(attrValue.toString()));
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

            // The full map, including entries handled above, goes to the parent with a null
            // listener, so this listener is not handed on.
            super.renderObject(button, attrsMap, null);

            if (listener != null) {
                listener.renderObjectFinish(button);
            }
        }
    }

}
