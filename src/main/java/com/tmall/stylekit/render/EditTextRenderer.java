/*
 * Styles an android EditText the same way as the other renderers: render maps the key through the
 * style's key map and fetches its attribute map, renderSpecilObject takes a map directly, and both
 * feed applyAttributes. That method handles two edit-specific codes, one forcing password input
 * and one swapping input filters through applyInputFilter. It then passes the whole map to the
 * TextViewRenderer parent's renderObject, with the listener's start and finish calls around the
 * work. Objects that are not EditText are ignored.
 */
package com.tmall.stylekit.render;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.tmall.stylekit.attr.ViewAttributes;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.style.StyleManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class EditTextRenderer extends TextViewRenderer {

    @Override
    public void render(Object obj, String key, IRenderObjectListener listener, String styleId) {
        render(obj, "", key, listener, styleId);
    }

    @Override
    public void render(Object obj, String elementName, String key, IRenderObjectListener listener, String styleId) {

        if (obj instanceof EditText) {
            EditText editText = (EditText) obj;
            if (editText != null) {
                Map<String, String> elementKeyMap = StyleManager.getInstance().getKeyMap(styleId);
                // A missing or empty alias falls back to the raw key.
                String tempKey = elementKeyMap.get(key);
                if (TextUtils.isEmpty(tempKey)) {
                    tempKey = key;
                }

                Map<String, HashMap<String, Object>> elementResMap = StyleManager.getInstance().getGroupResourceMap(elementName, styleId);
                HashMap<String, Object> attrsMap = elementResMap.get(tempKey);

                if (attrsMap != null && attrsMap.size() != 0) {
                    applyAttributes(editText, attrsMap, listener);
                }
            }
        }
    }

    @Override
    public void renderSpecilObject(Object obj, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {
        if (obj instanceof EditText) {
            EditText editText = (EditText) obj;
            if (editText != null && attrsMap != null && attrsMap.size() != 0) {
                applyAttributes(editText, attrsMap, listener);
            }
        }
    }

    protected void applyAttributes(EditText editText, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {

        if (editText != null && attrsMap != null && attrsMap.size() != 0) {

            if (listener != null) {
                listener.renderObjectStart(editText);
            }

            Set<Entry<String, Object>> entrySet = attrsMap.entrySet();
            for (Entry<String, Object> entry : entrySet) {

                String attrKey = String.valueOf(entry.getKey());
                if (!TextUtils.isEmpty(attrKey)) {
                    Object attrValue = entry.getValue();

                    try {
                        int type = ViewAttributes.getViewTypeByKey(attrKey);
                        switch (type) {
                            case 10352:
                                // This case never reads the value: the entry's presence alone sets
                                // text class with the password variation, replacing whatever input
                                // type was set before.
                                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                break;
                            case 10354:
                                // Only "true" in any case turns hiding on; any other text, such as
                                // "1", installs the pass-through filter instead.
                                applyInputFilter(editText, Boolean.parseBoolean(attrValue.toString()));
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

            // The whole map, including keys handled above, is passed on with a null listener.
            super.renderObject(editText, attrsMap, null);

            if (listener != null) {
                listener.renderObjectFinish(editText);
            }
        }
    }

    /**
     * Both branches call setFilters with a one-element array, which replaces every filter already
     * on the field, for example a length limit set elsewhere.
     */
    private void applyInputFilter(EditText editText, boolean hidden) {

        if (hidden) {
            // rejects typed input and keeps existing text on deletion
            InputFilter hideFilter = new InputFilter() {
                public CharSequence filter(CharSequence source, int start,
                                           int end, Spanned dest, int dstart, int dend) {

                    // An empty source means a deletion; returning the replaced span of dest puts
                    // those characters back, so deleting "ab" from "xaby" leaves "xaby".
                    if (source.length() < 1) {
                        return dest.subSequence(dstart, dend);
                    }

                    // Any non-empty source, typed or pasted, is replaced by nothing.
                    return "";
                }
            };
            editText.setFilters(new InputFilter[]{hideFilter});
        } else {
            InputFilter showFilter = new InputFilter() {
                public CharSequence filter(CharSequence source, int start,
                                           int end, Spanned dest, int dstart, int dend) {
                    // Returning null tells the framework to accept the change unaltered, so this
                    // filter lets every edit through while still displacing earlier filters.
                    return null;
                }
            };
            editText.setFilters(new InputFilter[]{showFilter});
        }
    }
}
