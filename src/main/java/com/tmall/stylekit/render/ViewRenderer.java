/*
 * Applies style maps to Android views. The public render methods look up a named style group
 * through StyleManager, and StyleTypes turns each entry's key into a numeric type. applyStyleMap
 * then either sets a view property at once or collects the value into locals. After all entries
 * are read, size, margin and gravity go through applyLayoutParams, padding through applyPadding,
 * and the background, border, corner and gradient settings gathered in one ViewStyle become a
 * single background drawable. A listener, when given, is told before and after each styled view;
 * the static helpers resolve one resource key through ResourceUtil and set one background, text or
 * image property.
 */
package com.tmall.stylekit.render;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tmall.stylekit.style.ViewStyle;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.datatype.BackgroundColorSelector;
import com.tmall.stylekit.datatype.BorderSelector;
import com.tmall.stylekit.datatype.GradientColorVO;
import com.tmall.stylekit.datatype.MarginVO;
import com.tmall.stylekit.datatype.PaddingVO;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.util.LogUtil;
import com.tmall.stylekit.util.ResourceUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * {@link BaseRenderer}的实现，负责渲染View的样式
 *
 */
public class ViewRenderer extends BaseRenderer {


    /**
     * Passes an empty fragment tag, so the group lookup uses fragmentTag "" with the given name.
     */
    public void render(Object obj, String key, IRenderObjectListener listener, String name) {
        render(obj,"",key,listener,name);
    }

    /**
     * Non-View objects are ignored. The key is first remapped through the key map for name, and
     * the resulting key selects one style map from the group resource map for fragmentTag and
     * name. An absent or empty map ends the call without touching the view or calling the
     * listener.
     */
    @Override
    public void render(Object obj, String fragmentTag, String key, IRenderObjectListener listener, String name) {
        if (obj instanceof View) {
            View view = (View) obj;

            // A null or empty alias leaves the key as given, so keys without an alias still work;
            // for example, if the key map holds "title" to "titleStyle", a call with key "title"
            // reads the entry stored under "titleStyle".
            String mappedKey = (String) StyleManager.getInstance().getKeyMap(name).get(key);
            if (!TextUtils.isEmpty(mappedKey)) {
                key = mappedKey;
            }

            @SuppressWarnings("unchecked")
            HashMap<String, Object> map = (HashMap<String, Object>) StyleManager.getInstance().getGroupResourceMap(fragmentTag, name).get(key);
            if (view == null || map == null || map.size() == 0) {
                return;
            }

            applyStyleMap(view, map, listener);
        }

    }

    /**
     * Takes the style map directly, so neither the key map nor the group lookup is used; a null or
     * empty map does nothing.
     */
    @Override
    public void renderSpecilObject(Object obj, HashMap<String, Object> map, IRenderObjectListener listener) {
        if (obj instanceof View) {
            View view = (View) obj;
            if (view == null || map == null || map.size() == 0) {
                return;
            }

            applyStyleMap(view, map, listener);
        }
    }

    /**
     * Entries are handled in HashMap iteration order, which is not fixed, so two entries that
     * write the same local must not rely on order; for example, of two border-width entries,
     * whichever comes last wins. Each entry runs in its own try block, so a bad value is logged
     * and skipped while the remaining entries still apply.
     */
    protected void applyStyleMap(View view, HashMap<String, Object> map, IRenderObjectListener listener) {
        if (view == null || map == null || map.size() == 0) {
            return;
        }
        if (listener != null) {
            listener.renderObjectStart(view);
        }
        // Each of these starts at 0, which applyLayoutParams reads as not set for width, height
        // and gravity, and which adds nothing when used as a border width.
        int layout_width = 0;
        int layout_height = 0;
        int border_width = 0;
        int gravity = 0;
        // Stays null unless an entry needs a built drawable; a non-null ViewStyle after the loop
        // means the view's background is replaced.
        ViewStyle viewStyle = null;
        MarginVO marginVO = null;
        PaddingVO paddingVO = null;

        Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            // String.valueOf turns a null key into the text "null", so only empty keys are skipped
            // here.
            String itemKey = String.valueOf(entry.getKey());
            if (TextUtils.isEmpty(itemKey)) {
                continue;
            }
            Object itemValue = entry.getValue();
            try {
                // A type that matches no case below is ignored without any log.
                int viewType = StyleTypes.getViewTypeByKey(itemKey);

                switch (viewType) {
                    case 10002:
                        // A value that is not an integer makes parseInt throw, and the catch below
                        // logs the entry and skips it.
                        applyVisibility(view, Integer.parseInt(itemValue.toString()));
                        break;
                    case 10003:
                        // The value must already be a JSONObject, since any other type fails the
                        // cast and is caught. Each of the four state colors is resolved
                        // separately, and the highlighted color is stored as the pressed color.
                        BackgroundColorSelector backgroundColorSelector =
                                StyleManager.getInstance().convertJsonString2Object((JSONObject) itemValue, BackgroundColorSelector.class);

                        if (backgroundColorSelector != null) {
                            if (viewStyle == null) {
                                viewStyle = new ViewStyle();
                            }
                            viewStyle.setBackgroundNormalColor(ResourceUtil.getColor(backgroundColorSelector.backgroundNormalColor));
                            viewStyle.setBackgroundSelectedColor(ResourceUtil.getColor(backgroundColorSelector.backgroundSelectedColor));
                            viewStyle.setBackgroundPressedColor(ResourceUtil.getColor(backgroundColorSelector.backgroundHighlightedColor));
                            viewStyle.setBackgroundUnEnableColor(ResourceUtil.getColor(backgroundColorSelector.backgroundDisabledColor));
                        }
                        break;
                    case 10004:
                        if (viewStyle == null) {
                            viewStyle = new ViewStyle();
                        }
                        // A plain background color goes into the same ViewStyle as the border and
                        // corner settings, so all of them end up in one drawable instead of
                        // replacing one another.
                        viewStyle.setBackgroundColor(ResourceUtil.getColor(itemValue.toString()));
                        break;
                    case 10005:
                        String drawableName = itemValue.toString();
                        // A value with the @drawable/ prefix is resolved locally and set at once.
                        // Any other value goes to the StyleManager listener and is dropped when no
                        // listener is registered. Because this runs inside the loop, a ViewStyle
                        // drawable set after the loop replaces it.
                        if (drawableName.startsWith("@drawable/")) {
                            applyBackgroundDrawable(view, ResourceUtil.getDrawable(drawableName));
                        } else {
                            if (StyleManager.getInstance().getListener() != null) {
                                StyleManager.getInstance().getListener().setBackgroundDrawable(view, itemValue.toString());
                            }
                        }
                        break;
                    case 10006:
                    case 10007:
                        // Sizes are resolved to pixels and kept for applyLayoutParams, because the
                        // params type depends on the parent.
                        layout_width = ResourceUtil.getDimensionPixelSize(itemValue.toString());
                        break;
                    case 10008:
                    case 10009:
                        layout_height = ResourceUtil.getDimensionPixelSize(itemValue.toString());
                        break;
                    case 10210:
                        // Minimum sizes are set on the view right away, whatever the parent type.
                        view.setMinimumHeight(ResourceUtil.getDimensionPixelSize(itemValue.toString()));
                        break;
                    case 10211:
                        view.setMinimumWidth(ResourceUtil.getDimensionPixelSize(itemValue.toString()));
                        break;
                    case 10020:
                        // The parsed float goes to setAlpha unchanged.
                        view.setAlpha(Float.parseFloat(itemValue.toString()));
                        break;
                    case 10021:
                        // Only the integer code is kept here. getGravity converts it later, and it
                        // takes effect only when the view itself is a LinearLayout.
                        gravity = Integer.parseInt(itemValue.toString());
                        break;
                    case 10010:
                        // Padding and margin are kept as objects whose four sides are resolved to
                        // pixels later; a later entry of the same kind replaces an earlier one.
                        paddingVO =
                                StyleManager.getInstance().convertJsonString2Object((JSONObject) itemValue, PaddingVO.class);
                        break;
                    case 10011:
                    case 10012:
                        marginVO = StyleManager.getInstance().convertJsonString2Object((JSONObject) itemValue, MarginVO.class);
                        break;
                    case 10013:
                    case 10014:
                        // The width is kept for applyLayoutParams, which adds it to any positive
                        // width and height, and it goes into the ViewStyle only when positive. A
                        // zero or negative width creates no ViewStyle but still overwrites
                        // border_width.
                        border_width = ResourceUtil.getDimensionPixelSize(itemValue.toString());
                        if (border_width > 0) {
                            if (viewStyle == null) {
                                viewStyle = new ViewStyle();
                            }
                            viewStyle.setBorderWidth(border_width);
                        }
                        break;
                    case 10015:
                    case 10016:
                    	if (viewStyle == null) {
                            viewStyle = new ViewStyle();
                        }
                        viewStyle.setBorderColor(ResourceUtil.getColor(itemValue.toString()));
                        break;
                    case 10017:
                        // Like the background selector, this needs a JSONObject, and the
                        // highlighted color becomes the pressed border color.
                        BorderSelector borderSelector =
                                StyleManager.getInstance().convertJsonString2Object((JSONObject) itemValue, BorderSelector.class);
                        if (borderSelector != null) {
                            if (viewStyle == null) {
                                viewStyle = new ViewStyle();
                            }
                            viewStyle.setBorderNormalColor(ResourceUtil.getColor(borderSelector.borderNormalColor));
                            viewStyle.setBorderSelectedColor(ResourceUtil.getColor(borderSelector.borderSelectedColor));
                            viewStyle.setBorderPressedColor(ResourceUtil.getColor(borderSelector.borderHighlightedColor));
                            viewStyle.setBorderUnEnableColor(ResourceUtil.getColor(borderSelector.borderDisabledColor));
                        }
                        break;
                    case 10018:
                        if (viewStyle == null) {
                            viewStyle = new ViewStyle();
                        }
                        // The corner radius is resolved to whole pixels.
                        viewStyle.setCornerRadius(ResourceUtil.getDimensionPixelSize(itemValue.toString()));
                        break;
                    case 10019:
                        // The value is parsed again from its text, so either a JSON string or a
                        // JSONObject works here. For example,
                        // {"colors":["#FF0000","#0000FF"],"type":1} gives a two-element colors
                        // array with type 1. If colors is missing or empty, the ViewStyle is left
                        // untouched, and without a type key the GradientColorVO keeps its own
                        // value for it.
                        JSONObject json = JSONObject.parseObject(itemValue.toString());
                        if (json.containsKey("colors")) {
                            JSONArray array = json.getJSONArray("colors");
                            if (array != null && array.size() != 0) {
                                GradientColorVO gradientColorVO = new GradientColorVO();
                                int count = array.size();
                                gradientColorVO.colors = new int[count];
                                for (int i = 0; i < count; i++) {
                                    // One unparseable color string makes Color.parseColor throw,
                                    // which drops the whole gradient entry.
                                    gradientColorVO.colors[i] = Color.parseColor(array.get(i).toString());
                                }

                                if (json.containsKey("type")) {
                                    gradientColorVO.type = Integer.parseInt(json.get("type").toString());
                                }

                                if (viewStyle == null) {
                                    viewStyle = new ViewStyle();
                                }
                                viewStyle.setGradientColorVO(gradientColorVO);
                            }
                        }
                        break;
                }

            } catch (Throwable e) {
                // Catching Throwable keeps any failure, such as a ClassCastException or a null
                // value's NullPointerException, inside this one entry.
                LogUtil.printStackTrace(e);
            }
        }

        // 布局参数解析
        applyLayoutParams(view, layout_width, layout_height, border_width, 0, gravity, marginVO);

        // 设置内边距
        if (paddingVO != null) {
            // Padding is set after the layout params and replaces all four sides of the view's
            // current padding.
            applyPadding(view, paddingVO);
        }

        // 设置样式
        if (viewStyle != null) {
            // This runs after the loop, so the drawable reflects every collected entry.
            applyBackgroundDrawable(view, viewStyle.getTMDrawable(view));
        }

        if (listener != null) {
            // The finish callback is still reached when single entries failed, because those
            // failures were caught inside the loop.
            listener.renderObjectFinish(view);
        }
    }

    /**
     * Maps the style code to a visibility: -1 gives INVISIBLE, 0 gives GONE, and 1 or any other
     * number gives VISIBLE, so a value of 5 shows the view.
     */
    private void applyVisibility(View view, int visible) {
        switch (visible) {
            case -1:
                view.setVisibility(View.INVISIBLE);
                break;
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
            default: {
                view.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Builds or updates layout params of the class that matches the parent. The existing params
     * are cast to that class, so they must already be of it or be null. A width or height is
     * written only when it is not 0 and at least -2, which lets MATCH_PARENT (-1) and WRAP_CONTENT
     * (-2) through while 0 keeps the current size.
     */
    private void applyLayoutParams(View view, int layout_width, int layout_height,int border_width, int layout_weight,
                                   int gravity, MarginVO margine) {
        View parent = (View) view.getParent();

        // The border width is added only to positive sizes so the -1 and -2 constants stay intact;
        // for example, a width of 100 px with a 2 px border gives 102 px, while a width of -2
        // stays -2.
        if(layout_width > 0){
        	layout_width += border_width;
        }
        if(layout_height > 0){
        	layout_height += border_width;
        }
        
        if (parent != null) {
            // The parent types are checked in this order, so a subclass of LinearLayout takes this
            // branch. A parent of any other type gets no change.
            if (parent instanceof LinearLayout) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (layout_width >= -2 && layout_width != 0) {
                    params.width = layout_width;
                }
                if (layout_height >= -2 && layout_height != 0) {
                    params.height = layout_height;
                }
                if (margine != null) {
                    params.setMargins(ResourceUtil.getDimensionPixelSize(margine.marginLeft),
                            ResourceUtil.getDimensionPixelSize(margine.marginTop),
                            ResourceUtil.getDimensionPixelSize(margine.marginRight),
                            ResourceUtil.getDimensionPixelSize(margine.marginBottom));
                }
                if (layout_weight > 0) {
                    params.weight = layout_weight;
                }
                // setGravity runs only when a gravity entry was given. A code of 10 or outside 1..19
                // makes getGravity return 0, which replaces any gravity the LinearLayout already had.
                if (view instanceof LinearLayout && gravity != 0) {
                    ((LinearLayout) view).setGravity(getGravity(gravity));
                }
                // setLayoutParams is called even when the same params object was edited in place,
                // so the view asks for a new layout.
                view.setLayoutParams(params);
            } else if (parent instanceof RelativeLayout) {
                // Handled like the LinearLayout branch, except that no weight is set.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (layout_width >= -2 && layout_width != 0) {
                    params.width = layout_width;
                }
                if (layout_height >= -2 && layout_height != 0) {
                    params.height = layout_height;
                }
                if (view instanceof LinearLayout && gravity != 0) {
                    ((LinearLayout) view).setGravity(getGravity(gravity));
                }

                if (margine != null) {
                    params.setMargins(ResourceUtil.getDimensionPixelSize(margine.marginLeft),
                            ResourceUtil.getDimensionPixelSize(margine.marginTop),
                            ResourceUtil.getDimensionPixelSize(margine.marginRight),
                            ResourceUtil.getDimensionPixelSize(margine.marginBottom));
                }
                view.setLayoutParams(params);
            } else if (parent instanceof FrameLayout) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                if (params == null) {
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (layout_width >= -2 && layout_width != 0) {
                    params.width = layout_width;
                }
                if (layout_height >= -2 && layout_height != 0) {
                    params.height = layout_height;
                }
                // Gravity.TOP is set on every FrameLayout child styled here, even when no gravity
                // entry was given, and it replaces any gravity the params already had.
                params.gravity = Gravity.TOP;
                if (view instanceof LinearLayout && gravity != 0) {
                    ((LinearLayout) view).setGravity(getGravity(gravity));
                }

                if (margine != null) {
                    params.setMargins(ResourceUtil.getDimensionPixelSize(margine.marginLeft),
                            ResourceUtil.getDimensionPixelSize(margine.marginTop),
                            ResourceUtil.getDimensionPixelSize(margine.marginRight),
                            ResourceUtil.getDimensionPixelSize(margine.marginBottom));
                }
                view.setLayoutParams(params);
            } else if (parent instanceof ListView) {
                // AbsListView params carry no margins, so margin entries are not applied to
                // ListView children.
                AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();
                if (params == null) {
                    params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (layout_width >= -2 && layout_width != 0) {
                    params.width = layout_width;
                }
                if (layout_height >= -2 && layout_height != 0) {
                    params.height = layout_height;
                }
                if (view instanceof LinearLayout && gravity != 0) {
                    ((LinearLayout) view).setGravity(getGravity(gravity));
                }
                view.setLayoutParams(params);
            }
        } else {
            // A view with no parent gets new MarginLayoutParams only when margins were given.
            // Without margins, width, height and gravity are not applied to it at all, and any
            // exception while setting the params is swallowed.
            if (margine != null) {
                try {
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (layout_width >= -2 && layout_width != 0) {
                        params.width = layout_width;
                    }
                    if (layout_height >= -2 && layout_height != 0) {
                        params.height = layout_height;
                    }
                    if (margine != null) {
                        params.setMargins(ResourceUtil.getDimensionPixelSize(margine.marginLeft),
                                ResourceUtil.getDimensionPixelSize(margine.marginTop),
                                ResourceUtil.getDimensionPixelSize(margine.marginRight),
                                ResourceUtil.getDimensionPixelSize(margine.marginBottom));
                    }
                    if (view instanceof LinearLayout && gravity != 0) {
                        ((LinearLayout) view).setGravity(getGravity(gravity));
                    }
                    view.setLayoutParams(params);
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * All four sides come from PaddingVO and are set together, so they replace the view's existing
     * padding.
     */
    private void applyPadding(View view, PaddingVO filled) {
        view.setPadding(ResourceUtil.getDimensionPixelSize(filled.paddingLeft),
                ResourceUtil.getDimensionPixelSize(filled.paddingTop),
                ResourceUtil.getDimensionPixelSize(filled.paddingRight),
                ResourceUtil.getDimensionPixelSize(filled.paddingBottom));
    }


    /**
     * Codes 1 to 9 and 11 to 19 are handled alike, with the horizontal part repeating every three
     * codes: 1, 4, 7 and 11, 14, 17 give LEFT. Codes 10, 0, negatives and values above 19 give 0;
     * for example, 15 returns CENTER_HORIZONTAL.
     */
    protected int getHorizontalGravity(int gravity) {

        int horizontal_gravity = 0;
        if (gravity > 0 && gravity <= 19) {
            switch (gravity) {
                case 1: // 顶 左
                case 4: // 中 左
                case 7: // 底 左
                case 11: // 上 左
                case 14: // 中 左
                case 17: // 下 左
                    horizontal_gravity = Gravity.LEFT;
                    break;
                case 2: // 顶 中
                case 5: // 中 中
                case 8: // 底 中
                case 12: // 上 中
                case 15: // 中 中
                case 18: // 下 中
                    horizontal_gravity = Gravity.CENTER_HORIZONTAL;
                    break;
                case 3: // 顶 右
                case 6: // 中 右
                case 9: // 底 右
                case 13: // 上 右
                case 16: // 中 右
                case 19: // 下 右
                    horizontal_gravity = Gravity.RIGHT;
                    break;
            }
        }
        return horizontal_gravity;
    }

    /**
     * Combines the two axes with a bitwise OR; for example, code 9 gives BOTTOM | RIGHT, while
     * code 10 gives 0 because neither switch handles it.
     */
    protected int getGravity(int gravity) {
        return getVerticalGravity(gravity) | getHorizontalGravity(gravity);
    }

    /**
     * Each run of three codes shares one vertical value: 1 to 3 and 11 to 13 give TOP, 4 to 6 and
     * 14 to 16 give CENTER_VERTICAL, 7 to 9 and 17 to 19 give BOTTOM, and any other code gives 0.
     */
    protected int getVerticalGravity(int gravity) {
        int vertical_gravity = 0;
        if (gravity > 0 && gravity <= 19) {
            switch (gravity) {
                case 1: // 顶 左
                case 2:
                case 3:
                case 11: // 上 左
                case 12:
                case 13:
                    vertical_gravity = Gravity.TOP;
                    break;
                case 4: // 中 左
                case 5: // 中 中
                case 6: // 中 右
                case 14: // 中 左
                case 15: // 中 中
                case 16: // 中 右
                    vertical_gravity = Gravity.CENTER_VERTICAL;
                    break;
                case 7: // 底 左
                case 8: // 底 中
                case 9: // 底 右
                case 17: // 下 左
                case 18: // 下 中
                case 19: // 下 右
                    vertical_gravity = Gravity.BOTTOM;
                    break;
            }
        }
        return vertical_gravity;
    }

    /**
     * 根据key设置View的背景Drawable
     *
     * @param view View
     * @param key  key
     */
    public static void renderBackgroundDrawable(View view, String key) {
        // If ResourceUtil returns null for the key, the background stays unchanged, because
        // applyBackgroundDrawable ignores a null drawable.
        applyBackgroundDrawable(view, ResourceUtil.getDrawable(key));
    }

    public static void renderBackgroundResource(View view, String key) {
        // A resolved id of 0 is ignored by applyBackgroundResource, so the background stays as it
        // was.
        applyBackgroundResource(view, ResourceUtil.getDrawableResourceId(key));
    }

    public static void renderBackgroundColor(View view, String key) {
        // There is no null or zero check here, so the resolved color always replaces the current
        // background.
        view.setBackgroundColor(ResourceUtil.getColor(key));
    }

    public static void renderTextColor(TextView view, String key) {
        view.setTextColor(ResourceUtil.getColor(key));
    }

    public static void renderTextSize(TextView view, String key) {
        // The dimension is passed as raw pixels, so TextView applies no further sp or dp scaling.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(key));
    }

    public static void renderTextValue(TextView view, String key) {
        // Sets whatever text ResourceUtil returns for the key.
        view.setText(ResourceUtil.getString(key));
    }

    public static void renderImageDrawable(ImageView view, String key) {
        // The drawable replaces the image content, not the background.
        view.setImageDrawable(ResourceUtil.getDrawable(key));
    }

    public static void renderImageResource(ImageView view, String key) {
        // Sets the image from the resource id that ResourceUtil resolves for the key.
        view.setImageResource(ResourceUtil.getDrawableResourceId(key));
    }

    public static void renderImageColor(ImageView view, String key) {
        // The color is wrapped in a ColorDrawable so that it shows as the image content rather
        // than as the background.
        Drawable drawable = new ColorDrawable(ResourceUtil.getColor(key));
        view.setImageDrawable(drawable);
    }

    /**
     * Used by applyStyleMap and renderBackgroundDrawable; a null view or a null drawable makes it
     * do nothing.
     */
    private static void applyBackgroundDrawable(View view, Drawable drawable) {
        if (view == null || drawable == null) {
            return;
        }
        // setBackground is available for api 16+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    private static void applyBackgroundResource(View view, int resId) {
        // An id of 0 is treated as no resource, so the background is left untouched.
        if (view == null || resId == 0) {
            return;
        }
        view.setBackgroundResource(resId);
    }
}
