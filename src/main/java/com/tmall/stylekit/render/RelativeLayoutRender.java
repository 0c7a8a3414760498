/*
 * Applies boolean positioning rules from a style map to a RelativeLayout through its own layout
 * params, then passes the same map on to the general view styling inherited from ViewRender.
 * render finds the map by screen name inside a group's resource map, first replacing the screen
 * name with its alias from StyleManager's key map when one exists. renderSpecilObject receives the
 * map directly. Both hand the map to applyLayoutRules, which wraps the work in the listener's
 * start and finish callbacks.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class RelativeLayoutRender extends ViewRender {

    /**
     * Style keys of the seven positioning rules; applyLayoutRules compares keys against identical
     * string literals, so a renamed key must be changed in both places.
     */
    protected final String centerHorizontalKey      = "layoutCenterHrizontal";
    protected final String centerVerticalKey        = "layoutCenterVertical";
    protected final String centerInParentKey        = "layoutCenterInParent";
    protected final String alignParentTopKey        = "layoutAlignParentTop";
    protected final String alignParentBottomKey     = "layoutAlignParentBottom";
    protected final String alignParentRightKey        = "layoutAlignParentRight";
    protected final String alignParentLeftKey        = "layoutAlignParentLeft";
    

    /**
     * Delegates with an empty group name, so the style comes from whatever group map StyleManager
     * returns for that name.
     */
    @Override
    public void render(Object object, String screen,
                       IRenderObjectListener renderListener) {
        render(object, "", screen, renderListener);
    }


    @Override
    public void render(Object object, String groupName,
                       					String screen, IRenderObjectListener renderListener
    		) {

        if (object instanceof RelativeLayout) {
            RelativeLayout view = (RelativeLayout) object;
            if (view != null) {
                // An alias in the key map replaces the screen name: if the map held home ->
                // home_new, the style stored under home_new would be used. With no alias, the name
                // stays as passed.
                String newName = StyleManager.getInstance().getKeyMap().get(screen);
                if (!TextUtils.isEmpty(newName)) {
                    screen = newName;
                }
                // Values of the group map are cast unchecked to HashMap, so a style stored as
                // another Map type throws ClassCastException here.
                Map<String, ?> groupStyleResource = StyleManager
                        .getInstance().getGroupResourceMap(groupName);
                HashMap<String, Object> hashMap = (HashMap<String, Object>) groupStyleResource
                        .get(screen);
                // A missing or empty style returns before renderObjectStart, so the listener hears
                // nothing for this view.
                if (hashMap == null || hashMap.size() == 0) {
                    return;
                }
                applyLayoutRules(view, hashMap, renderListener);

            }
        }

    }


    /**
     * Skips the key-map alias and group lookup; the caller's map is applied as given.
     */
    @Override
    public void renderSpecilObject(Object object,HashMap<String, Object> hashMap,
                                   IRenderObjectListener renderListener) {

        if (object instanceof RelativeLayout) {
            RelativeLayout view = (RelativeLayout) object;
            if (view != null) {
                if (hashMap == null || hashMap.size() == 0) {
                    return;
                }
                applyLayoutRules(view, hashMap, renderListener);

            }
        }
    }





    /**
     * Entries are visited in HashMap order, which is unspecified. Rules are only ever added, never
     * removed, so a false value for any key just skips that rule.
     */
    private static void applyLayoutRules(RelativeLayout view,
                                         HashMap<String, Object> hashMap, IRenderObjectListener renderListener) {
        if (view == null || hashMap == null || hashMap.size() == 0) {
            return;
        }

        // Start fires before any rule and finish fires after applyStyle, and both fire only when
        // the map has entries.
        if (renderListener != null) {
            renderListener.renderObjectStart(view);
        }

        Set<Entry<String, Object>> entrys = hashMap.entrySet();
        Iterator<Entry<String, Object>> iterator = entrys.iterator();
        Entry<String, Object> entry = null;
        while (iterator.hasNext()) {
            entry = iterator.next();
            // A null key becomes the text null, which passes the emptiness test but matches no
            // rule key.
            String key = String.valueOf(entry.getKey());
            if (!TextUtils.isEmpty(key)) {
                Object vo = entry.getValue();
                boolean isShowView = false;
                try {
                    // parseBoolean is true only for the text true in any letter case, so values
                    // such as 1 or yes count as false. A null value throws on toString and is
                    // caught below, which skips only that key.
                    isShowView = Boolean.parseBoolean(vo.toString());
                    // A false value here skips only this rule, like the other keys.
                    if ("layoutCenterHrizontal".equals(key)) {
                        if (isShowView) {
                            // The cast needs the view's params to be RelativeLayout.LayoutParams,
                            // as they are when its parent is a RelativeLayout. Otherwise the
                            // ClassCastException is logged below and the key is skipped.
                            LayoutParams layoutParams = (LayoutParams) view
                                    .getLayoutParams();
                            if (layoutParams != null) {
                                // -1 equals RelativeLayout.TRUE, the anchor value that switches a
                                // verb-only rule on.
                                layoutParams
                                        .addRule(RelativeLayout.CENTER_HORIZONTAL,
                                                -1);
                                // Setting the changed params again makes the view request a new
                                // layout; addRule alone only changes the params object.
                                view.setLayoutParams(layoutParams);
                            }
                        } else {
                            // a false horizontal-centering value skips only this rule
                            continue;
                        }
                    } else if ("layoutCenterVertical".equals(key)) {
                        // Here params are read before the value is checked, but the rule is still
                        // added only when the value is true; the remaining branches follow this
                        // form.
                        LayoutParams layoutParams = (LayoutParams) view
                                .getLayoutParams();
                        if (layoutParams != null && isShowView) {
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,
                                    -1);
                            view.setLayoutParams(layoutParams);
                        }

                    } else if ("layoutCenterInParent".equals(key)) {
                        LayoutParams layoutParams = (LayoutParams) view
                                .getLayoutParams();
                        if (layoutParams != null && isShowView) {
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
                                    -1);
                            view.setLayoutParams(layoutParams);
                        }

                    } else if ("layoutAlignParentRight".equals(key)) {
                        LayoutParams layoutParams = (LayoutParams) view
                                .getLayoutParams();
                        if (layoutParams != null && isShowView) {
                            layoutParams
                                    .addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                                            -1);
                            view.setLayoutParams(layoutParams);
                        }

                    } else if ("layoutAlignParentTop".equals(key)) {
                        LayoutParams layoutParams = (LayoutParams) view
                                .getLayoutParams();
                        if (layoutParams != null && isShowView) {
                            layoutParams
                                    .addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                            view.setLayoutParams(layoutParams);
                        }

                    } else if ("layoutAlignParentBottom".equals(key)) {
                        LayoutParams layoutParams = (LayoutParams) view
                                .getLayoutParams();
                        if (layoutParams != null && isShowView) {
                            layoutParams.addRule(
                                    RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                            view.setLayoutParams(layoutParams);
                        }

                    } else if ("layoutAlignParentLeft".equals(key)) {
                        LayoutParams layoutParams = (LayoutParams) view
                                .getLayoutParams();
                        if (layoutParams != null && isShowView) {
                            layoutParams.addRule(
                                    RelativeLayout.ALIGN_PARENT_LEFT, -1);
                            view.setLayoutParams(layoutParams);
                        }

                    }
                } catch (Throwable e) {
                    LogUtils.printStackTrace(e);
                }
            }

        }

        // The whole map, positioning keys included, goes to applyStyle with null in place of
        // renderListener, so the caller's listener is not passed into that call.
        applyStyle(view, hashMap, null);

        // Per-key failures are caught inside the loop, so they do not stop this finish callback
        // from running.
        if (renderListener != null) {
            renderListener.renderObjectFinish(view);

        }

    }






}
