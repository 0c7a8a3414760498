/*
 * Styles an android ListView from StyleManager attribute maps. render resolves the key through the
 * style's key map and fetches the group's map, renderSpecilObject takes a map directly, and
 * applyAttributes applies list-specific codes before passing the whole map to the
 * ViewStyleRenderer parent's renderObject. Three small helpers turn integer codes for fading
 * edges, scroll bars and scroll bar style into view settings. As in the layout renderer, an empty
 * attribute key is skipped rather than stopping the run.
 */
package com.tmall.stylekit.render;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.tmall.stylekit.attr.ViewAttributes;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.util.ResourceUtils;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.style.StyleManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ListViewRenderer extends ViewStyleRenderer {

    @Override
    public void render(Object obj, String key, IRenderObjectListener listener, String styleId) {
        render(obj, "", key, listener, styleId);
    }

    @Override
    public void render(Object obj, String elementName, String key, IRenderObjectListener listener, String styleId) {
        if (obj instanceof ListView) {
            ListView listView = (ListView) obj;
            if (listView != null) {
                Map<String, String> elementKeyMap = StyleManager.getInstance().getKeyMap(styleId);
                // A missing or empty alias leaves the raw key in use.
                String tempKey = elementKeyMap.get(key);
                if (TextUtils.isEmpty(tempKey)) {
                    tempKey = key;
                }

                Map<String, HashMap<String, Object>> elementResMap = StyleManager.getInstance().getGroupResourceMap(elementName, styleId);
                HashMap<String, Object> attrsMap = elementResMap.get(tempKey);

                if (attrsMap != null && attrsMap.size() != 0) {
                    applyAttributes(listView, attrsMap, listener);
                }
            }
        }
    }

    @Override
    public void renderSpecilObject(Object obj, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {
        if (obj instanceof ListView) {
            ListView listView = (ListView) obj;
            if (listView != null && attrsMap != null && attrsMap.size() != 0) {
                applyAttributes(listView, attrsMap, listener);
            }
        }
    }

    protected void applyAttributes(ListView listView, HashMap<String, Object> attrsMap, IRenderObjectListener listener) {

        if (listView != null && attrsMap != null && attrsMap.size() != 0) {

            if (listener != null) {
                listener.renderObjectStart(listView);
            }

            Set<Entry<String, Object>> entrySet = attrsMap.entrySet();
            for (Entry<String, Object> entry : entrySet) {

                String attrKey = String.valueOf(entry.getKey());
                // Entries with an empty key are passed over and the loop continues, so the parent
                // step and finish call still run.
                if (!TextUtils.isEmpty(attrKey)) {
                    Object attrValue = entry.getValue();

                    try {
                        int type = ViewAttributes.getViewTypeByKey(attrKey);
                        switch (type) {
                            case 10452:
                                // String.valueOf turns a null value into "null" before the colour
                                // lookup, so a missing value reaches ResourceUtils.getColor
                                // instead of failing here.
                                listView.setCacheColorHint(ResourceUtils.getColor(String.valueOf(attrValue)));
                                break;
                            case 10453:
                                // The integer is used directly as pixels, with no dimension
                                // conversion like the image renderer's maximum sizes.
                                listView.setDividerHeight(Integer.parseInt(attrValue.toString()));
                                break;
                            case 10455:
                                applyFadingEdge(listView, Integer.parseInt(attrValue.toString()));
                                break;
                            case 10456:
                                applyScrollBars(listView, Integer.parseInt(attrValue.toString()));
                                break;
                            case 10457:
                                // The cast needs an actual Boolean in the map: a String such as
                                // "true" throws ClassCastException and a null value throws on
                                // unboxing, and either is only logged. The same holds for the
                                // other Boolean cases below.
                                listView.setFastScrollEnabled((Boolean) attrValue);
                                break;
                            case 10458:
                                applyScrollBarStyle(listView, Integer.parseInt(attrValue.toString()));
                                break;
                            case 10459:
                                listView.setStackFromBottom((Boolean) attrValue);
                                break;
                            case 10460:
                                listView.setScrollbarFadingEnabled((Boolean) attrValue);
                                break;
                            case 10461:
                                listView.setScrollingCacheEnabled((Boolean) attrValue);
                                break;
                            case 10462:
                                // The colour is wrapped in a ColorDrawable, so the selector is a
                                // flat colour with no pressed or focused states of its own.
                                listView.setSelector(new ColorDrawable(ResourceUtils.getColor(String.valueOf(attrValue))));
                                break;
                        }
                    } catch (Throwable e) {
                        LogUtils.printStackTrace(e);
                    }
                }
            }

            // The whole map, including keys handled above, goes to the parent with a null
            // listener.
            super.renderObject(listView, attrsMap, null);

            if (listener != null) {
                listener.renderObjectFinish(listView);
            }
        }
    }

    /**
     * Maps 1 to vertical only, 2 to horizontal only and 3 to both; any other value, including 0,
     * turns both fading edges off.
     */
    private void applyFadingEdge(ListView listView, int type) {
        switch (type) {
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
    }

    /**
     * Has no code for both bars: 1 keeps only the vertical bar, 2 only the horizontal, and any
     * other value, such as 3, hides both.
     */
    private void applyScrollBars(ListView listView, int type) {
        switch (type) {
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
    }

    /**
     * Codes 1 to 3 pick the inset or overlay variants; 0 and every unknown code fall back to
     * SCROLLBARS_INSIDE_OVERLAY.
     */
    private void applyScrollBarStyle(ListView listView, int type) {
        switch (type) {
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
    }
}
