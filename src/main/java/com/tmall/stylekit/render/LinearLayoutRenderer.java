/*
 * Styles an android LinearLayout from StyleManager attribute maps. render resolves the key and
 * fetches the group's map, renderSpecilObject takes one directly, and applyAttributes sets layout
 * gravity, weight and orientation before handing the whole map to the ViewStyleRenderer parent's
 * renderObject. Unlike the button, edit and image renderers, an empty attribute key here is simply
 * skipped, so it does not keep the listener's finish call from running.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.tmall.stylekit.attr.ViewAttributes;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.style.StyleManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class LinearLayoutRenderer extends ViewStyleRenderer {

    @Override
    public void render(Object obj, String key, IRenderObjectListener listener, String styleId) {
        render(obj, "", key, listener, styleId);
    }

    @Override
    public void render(Object obj, String elementName, String key, IRenderObjectListener listener, String styleId) {
        if (obj instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) obj;
            if (linearLayout != null) {
                Map<String, String> elementKeyMap = StyleManager.getInstance().getKeyMap(styleId);
                // A missing or empty alias leaves the raw key in use.
                String tempKey = elementKeyMap.get(key);
                if (TextUtils.isEmpty(tempKey)) {
                    tempKey = key;
                }

                Map<String, HashMap<String, Object>> elementResMap = StyleManager.getInstance().getGroupResourceMap(elementName, styleId);
                HashMap<String, Object> attrsMap = elementResMap.get(tempKey);

                if (attrsMap != null && attrsMap.size() != 0) {
                    applyAttributes(linearLayout, attrsMap, listener);
                }
            }
        }
    }

    @Override
    public void renderSpecilObject(Object obj, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {
        if (obj instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) obj;
            if (linearLayout != null && attrsMap != null && attrsMap.size() != 0) {
                applyAttributes(linearLayout, attrsMap, listener);
            }
        }
    }

    protected void applyAttributes(LinearLayout linearLayout, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {

        if (linearLayout != null && attrsMap != null && attrsMap.size() != 0) {

            if (listener != null) {
                listener.renderObjectStart(linearLayout);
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
                                // These are the params this layout holds from its own parent, so
                                // gravity here places the layout inside that parent. If they are
                                // not LinearLayout.LayoutParams the cast throws and the entry is
                                // only logged; if the view has none yet the entry is skipped.
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                                if (layoutParams != null) {
                                    layoutParams.gravity = Integer.parseInt(attrValue.toString());
                                    // Setting the params back is what makes the view request a new
                                    // layout; editing the field alone would not.
                                    linearLayout.setLayoutParams(layoutParams);
                                }
                                break;
                            case 10353:
                                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                                if (layoutParams2 != null) {
                                    // Weight is parsed as an integer, so "2" gives weight 2.0
                                    // while "1.5" throws and is logged.
                                    layoutParams2.weight = Integer.parseInt(attrValue.toString());
                                    linearLayout.setLayoutParams(layoutParams2);
                                }
                                break;
                            case 10354:
                                // Only 0 selects horizontal; any other integer, such as 1 or -1,
                                // makes the layout vertical.
                                if (Integer.parseInt(attrValue.toString()) == 0) {
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                } else {
                                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                                }
                                break;
                        }
                    } catch (Throwable e) {
                        LogUtils.printStackTrace(e);
                    }
                }

            }

            super.renderObject(linearLayout, attrsMap, null);

            if (listener != null) {
                listener.renderObjectFinish(linearLayout);
            }
        }
    }
}
