/*
 * Applies a map of keyed style attributes to an Android View: visibility, alpha, size, minimum
 * size, padding, margins, content gravity, and a background built from colors, borders, corner
 * radius and gradients. The render overloads find a style map through the StyleManager singleton,
 * after swapping the key for its alias from the color's key map. renderSpecilObject takes a
 * ready-made map instead, and all of these hand off to renderObject. renderObject walks the map
 * once, applying some attributes at once and collecting size, padding, margin and background
 * pieces. It then applies layout params, padding and the built background in that order, between
 * the listener's start and finish callbacks. The static helpers each set one background, text or
 * image property from a resource name.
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
import com.tmall.stylekit.attr.ViewAttributes;
import com.tmall.stylekit.background.BackgroundConfig;
import com.tmall.stylekit.datatype.BackgroundColorSelector;
import com.tmall.stylekit.datatype.BorderSelector;
import com.tmall.stylekit.datatype.GradientColorVO;
import com.tmall.stylekit.datatype.MarginVO;
import com.tmall.stylekit.datatype.PaddingVO;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.style.StyleManager;
import com.tmall.stylekit.utils.LogUtils;
import com.tmall.stylekit.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * View渲染器
 */
public class ViewStyleRenderer extends StyleRenderer {

    /**
     * Looks up the style map for key in resGroup under the given color. If the color's key map
     * holds a non-empty alias for key, the alias is used for the group lookup instead. Nothing is
     * rendered when object is not a View or the map found is missing or empty, and in that case
     * the listener gets no callbacks.
     */
    @Override
    public void render(Object object, String resGroup, String key, IRenderObjectListener listener, String color) {
        if (object instanceof View) {
            View view = (View) object;
            HashMap<String, Object> map;
            String result = (String) StyleManager.getInstance().getKeyMap(color).get(key);
            if (!TextUtils.isEmpty(result)) {
                key = result;
            }
            // Values in the group map are cast to HashMap style maps; the cast is unchecked.
            map = (HashMap<String, Object>) StyleManager.getInstance().getGroupResourceMap(resGroup, color).get(key);

            if (view != null && map != null && map.size() != 0) {
                renderObject(view, map, listener);
            }
        }
    }

    /**
     * Same as the five-argument render with an empty resource group name.
     */
    public void render(Object object, String key, IRenderObjectListener listener, String color) {
        render(object, "", key, listener, color);
    }

    /**
     * Renders a caller-supplied style map directly, skipping the alias and group lookups. A null
     * or empty map renders nothing and fires no callbacks.
     */
    @Override
    public void renderSpecilObject(Object object, HashMap<String, Object> map, IRenderObjectListener listener) {
        if (object instanceof View) {
            View view = (View) object;

            if (view != null && map != null && map.size() != 0) {
                renderObject(view, map, listener);
            }
        }
    }

    /**
     * 方法描述: 渲染对象逻辑
     *
     * @param view     需要渲染的view
     * @param styleMap 样式map
     * @param listener 回调
     */
    protected void renderObject(View view, HashMap<String, Object> styleMap,
                                IRenderObjectListener listener) {
        // Returns before renderObjectStart, so a listener sees start and finish only for a
        // non-empty map.
        if (view == null || styleMap == null || styleMap.size() == 0) {
            return;
        }

        // Size and gravity values collected from the map; 0 means not set, and applyLayoutParams
        // keeps the current layout value for a 0 width or height. padding holds the border width
        // from the border keys and is later added to a positive width or height.
        int width = 0;
        int height = 0;
        int minWidth = 0;
        int minHeight = 0;
        int padding = 0;
        int gravity = 0;

        //通知开始渲染
        if (listener != null) {
            listener.renderObjectStart(view);
        }

        // These stay null until a matching key appears. A null backgroundConfig means no
        // background is built after the loop, and null margin or padding objects leave margins or
        // padding as they are.
        BackgroundConfig backgroundConfig = null;
        MarginVO marginVO = null;
        PaddingVO paddingVO = null;

        // HashMap iteration order is unspecified, so when two keys set the same attribute (for
        // example both width keys), whichever entry comes later wins.
        Set<Map.Entry<String, Object>> entrySet = styleMap.entrySet();
        for (Map.Entry entry : entrySet) {
            String styleKey = String.valueOf(entry.getKey());
            if (TextUtils.isEmpty(styleKey)) {
                continue;
            }

            Object value = entry.getValue();
            // Each entry is parsed inside its own try, so a bad value is logged and skipped while
            // the remaining entries are still applied. Examples are a failed number parse, a value
            // that is not a JSONObject, or a malformed color string.
            try {
                // ViewAttributes turns the style key name into the numeric code switched on below;
                // codes with no case here fall to default and are ignored.
                switch (ViewAttributes.getViewTypeByKey(styleKey)) {
                    case 10002://控件显示隐藏
                        // The value is parsed as an integer: 0 hides the view with GONE, -1 with
                        // INVISIBLE, and anything else shows it.
                        applyVisibility(view, Integer.parseInt(value.toString()));
                        break;
                    case 10003: //背景颜色
                        // The selector gives four state colors: normal, selected, highlighted
                        // (stored as pressed) and disabled. Each is turned into a color int and
                        // kept for the state-based background built after the loop.
                        BackgroundColorSelector bgSelector = StyleManager.getInstance().convertJsonString2Object((JSONObject) value, BackgroundColorSelector.class);
                        if (bgSelector != null) {
                            if (backgroundConfig == null) {
                                backgroundConfig = new BackgroundConfig();
                            }
                            //这里把字符串手动转成颜色值
                            backgroundConfig.setBackgroundNormalColor(ResourceUtils.getColor(bgSelector.backgroundNormalColor));
                            backgroundConfig.setBackgroundSelectedColor(ResourceUtils.getColor(bgSelector.backgroundSelectedColor));
                            backgroundConfig.setBackgroundPressedColor(ResourceUtils.getColor(bgSelector.backgroundHighlightedColor));
                            backgroundConfig.setBackgroundUnEnableColor(ResourceUtils.getColor(bgSelector.backgroundDisabledColor));
                        }
                        break;
                    case 10004:
                        if (backgroundConfig == null) {
                            backgroundConfig = new BackgroundConfig();
                        }
                        //这里把字符串手动转成颜色值
                        backgroundConfig.setBackgroundColor(ResourceUtils.getColor(value.toString()));
                        break;
                    case 10005: //背景图片
                        String rid = value.toString();
                        // Names starting with @drawable/ are loaded as local drawables and set at
                        // once. Any other string goes to the StyleManager's listener, and is
                        // dropped when no listener is registered. A background later built from
                        // config keys after the loop replaces a drawable set here.
                        if (rid.startsWith("@drawable/")) {//是否是本地资源
                            applyBackgroundDrawable(view, ResourceUtils.getDrawable(rid));
                        } else {
                            if (StyleManager.getInstance().getListener() != null) {
                                StyleManager.getInstance().getListener().setBackgroundDrawable(view, value.toString());
                            }
                        }
                        break;
                    case 10006: //获取控件的宽度
                    case 10007:
                        // Both width keys resolve a dimension string to pixels. The value is only
                        // stored here and is applied by applyLayoutParams after the loop.
                        width = ResourceUtils.getDimensionPixelSize(value.toString());
                        break;
                    case 10008: //获取控件的高度
                    case 10009:
                        height = ResourceUtils.getDimensionPixelSize(value.toString());
                        break;
                    case 10210: //最小高度
                        minHeight = ResourceUtils.getDimensionPixelSize(value.toString());
                        // Minimum sizes are set on the view right away, whatever its parent type.
                        view.setMinimumHeight(minHeight);
                        break;
                    case 10211: //最小宽度
                        minWidth = ResourceUtils.getDimensionPixelSize(value.toString());
                        view.setMinimumWidth(minWidth);
                        break;
                    case 10010: //padding赋值
                        // Padding and margin objects are only converted here. Padding is applied
                        // after the layout params, and margins go through applyLayoutParams, which
                        // sets them only for some parent types.
                        paddingVO = StyleManager.getInstance().convertJsonString2Object((JSONObject) value, PaddingVO.class);
                        break;
                    case 10011:
                    case 10012: {
                        marginVO = StyleManager.getInstance().convertJsonString2Object((JSONObject) value, MarginVO.class);
                    }
                    break;
                    case 10013:
                    case 10014:
                        // A positive resolved value becomes the border width. The value is also
                        // passed as padding to applyLayoutParams, which adds it to a positive
                        // width or height: a width of 100 px with a value of 2 px yields 102 px.
                        padding = ResourceUtils.getDimensionPixelSize(value.toString());
                        if (padding > 0) {
                            if (backgroundConfig == null) {
                                backgroundConfig = new BackgroundConfig();
                            }
                            backgroundConfig.setBorderWidth((int) padding);
                        }
                        break;
                    case 10015:
                    case 10016:
                        if (backgroundConfig == null) {
                            backgroundConfig = new BackgroundConfig();
                        }
                        //这里把字符串手动转成颜色值
                        backgroundConfig.setBorderColor(ResourceUtils.getColor(value.toString()));
                        break;
                    case 10017: {
                        BorderSelector bSelector = StyleManager.getInstance().convertJsonString2Object((JSONObject) value, BorderSelector.class);
                        if (bSelector != null) {
                            if (backgroundConfig == null) {
                                backgroundConfig = new BackgroundConfig();
                            }
                            //这里把字符串手动转成颜色值
                            backgroundConfig.setBorderNormalColor(ResourceUtils.getColor(bSelector.borderNormalColor));
                            backgroundConfig.setBorderSelectedColor(ResourceUtils.getColor(bSelector.borderSelectedColor));
                            backgroundConfig.setBorderPressedColor(ResourceUtils.getColor(bSelector.borderHighlightedColor));
                            backgroundConfig.setBorderUnEnableColor(ResourceUtils.getColor(bSelector.borderDisabledColor));
                        }
                        break;
                    }
                    case 10018:
                        if (backgroundConfig == null) {
                            backgroundConfig = new BackgroundConfig();
                        }
                        // Corner radius in pixels, truncated to an int.
                        backgroundConfig.setCornerRadius((int) ResourceUtils.getDimensionPixelSize(value.toString()));
                        break;
                    case 10019:
                        // The value is reparsed from its string form, so it may arrive as a JSON
                        // object or as JSON text. A missing or empty "colors" array leaves the
                        // gradient unset.
                        JSONObject jsonObject = JSONObject.parseObject(value.toString());
                        if (!jsonObject.containsKey("colors")) {
                            break;
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("colors");
                        if (jsonArray == null || jsonArray.size() == 0) {
                            break;
                        }
                        GradientColorVO gradientColorVO = new GradientColorVO();
                        int size = jsonArray.size();
                        gradientColorVO.colors = new int[size];
                        for (int i = 0; i < size; i++) {
                            // Color.parseColor throws on a malformed entry. The catch then drops
                            // the whole gradient for this map, while the other entries still
                            // apply.
                            gradientColorVO.colors[i] = Color.parseColor(jsonArray.get(i).toString());
                        }
                        if (jsonObject.containsKey("type")) {
                            // Optional integer gradient type; when it is absent, the
                            // GradientColorVO default is kept.
                            gradientColorVO.type = Integer.parseInt(jsonObject.get("type").toString());
                        }
                        if (backgroundConfig == null) {
                            backgroundConfig = new BackgroundConfig();
                        }
                        backgroundConfig.setGradientColorVO(gradientColorVO);
                        break;
                    case 10020: {
                        // Alpha is applied at once from a float string, for example "0.5" for half
                        // opacity.
                        view.setAlpha(Float.parseFloat(value.toString()));
                    }
                    break;
                    case 10021: {
                        // A gravity code from 1 to 19, turned into Gravity flags by getGravity and
                        // applied only when the view is a LinearLayout.
                        gravity = Integer.parseInt(value.toString());
                    }
                    break;
                    default:
                        break;
                }
            } catch (Throwable t) {
                LogUtils.printStackTrace(t);
            }
        }

        //设置控件宽高
        applyLayoutParams(view, width, height, padding, 0, gravity, marginVO);

        if (paddingVO != null) {
            // Padding is applied after the layout params, with each side resolved to pixels by
            // ResourceUtils.
            applyPadding(view, paddingVO);
        }

        //设置drawable或颜色
        if (backgroundConfig != null) {
            // The background is built last from every collected piece, so the config keys can
            // arrive in any order. getTMDrawable receives the view, and a null result leaves the
            // background unchanged.
            applyBackgroundDrawable(view, backgroundConfig.getTMDrawable(view));
        }

        //通知渲染结束
        if (listener != null) {
            // Finish is still called when some entries failed, because their exceptions were
            // caught inside the loop.
            listener.renderObjectFinish(view);
        }
    }

    /**
     * 方法描述: 执行隐藏显示
     *
     * @param view 需要隐藏或显示的view
     * @param val  0.隐藏(GONE) -1.不可见(INVISIBLE) 其他可见
     */
    private void applyVisibility(View view, int val) {
        switch (val) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case -1:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes width, height, margins and content gravity into layout params of the class the parent
     * expects, so setLayoutParams receives a matching type. A width or height is written only when
     * it is positive, -1 (match_parent) or -2 (wrap_content); 0 and values below -2 keep the
     * current value. Parents other than LinearLayout, RelativeLayout, FrameLayout (including its
     * subclasses) or ListView get nothing.
     */
    private void applyLayoutParams(View view, int width, int height, int padding, int left, int gravity, MarginVO marginVO) {
        View parent = (View) view.getParent();
        // The border width is added only to an explicit pixel size, so match_parent and
        // wrap_content stay intact.
        if (width > 0) {
            width += padding;
        }
        if (height > 0) {
            height += padding;
        }
        if (parent != null) {
            if (parent instanceof LinearLayout) {
                // The view's existing params are cast to the parent's params class. When the view
                // has none yet, wrap_content params are created.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (linearParams == null) {
                    // 方法描述:width height 设置为-2
                    linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (width >= -2 && width != 0) {
                    linearParams.width = width;
                }

                if (height >= -2 && height != 0) {
                    linearParams.height = height;
                }
                if (marginVO != null) {
                    linearParams.setMargins(ResourceUtils.getDimensionPixelSize(marginVO.marginLeft), ResourceUtils.getDimensionPixelSize(marginVO.marginTop), ResourceUtils.getDimensionPixelSize(marginVO.marginRight), ResourceUtils.getDimensionPixelSize(marginVO.marginBottom));
                }
                // 方法描述:weight 是小于0的直接忽略
                if (left > 0) {
                    linearParams.weight = left;
                }

                // This is the LinearLayout's own content gravity, not its gravity inside the
                // parent. It is set even when the code is 0, which getGravity maps to NO_GRAVITY.
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(getGravity(gravity));
                }
                view.setLayoutParams(linearParams);
            } else if (parent instanceof RelativeLayout) {
                // Same steps as the LinearLayout branch, without the weight.
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (linearParams == null) {
                    // 方法描述:width height 设置为-2
                    linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (width >= -2 && width != 0) {
                    linearParams.width = width;
                }
                if (height >= -2 && height != 0) {
                    linearParams.height = height;
                }
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(getGravity(gravity));
                }
                if (marginVO != null) {
                    linearParams.setMargins(ResourceUtils.getDimensionPixelSize(marginVO.marginLeft), ResourceUtils.getDimensionPixelSize(marginVO.marginTop), ResourceUtils.getDimensionPixelSize(marginVO.marginRight), ResourceUtils.getDimensionPixelSize(marginVO.marginBottom));
                }
                view.setLayoutParams(linearParams);
            } else if (parent instanceof FrameLayout) {
                FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                if (linearParams == null) {
                    // 方法描述:width height 设置为-2
                    linearParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (width >= -2 && width != 0) {
                    linearParams.width = width;
                }
                if (height >= -2 && height != 0) {
                    linearParams.height = height;
                }
                // Layout gravity is set to top on every render, replacing whatever gravity the
                // params held.
                linearParams.gravity = Gravity.TOP;
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(getGravity(gravity));
                }
                if (marginVO != null) {
                    linearParams.setMargins(ResourceUtils.getDimensionPixelSize(marginVO.marginLeft), ResourceUtils.getDimensionPixelSize(marginVO.marginTop), ResourceUtils.getDimensionPixelSize(marginVO.marginRight), ResourceUtils.getDimensionPixelSize(marginVO.marginBottom));
                }
                view.setLayoutParams(linearParams);
            } else if (parent instanceof ListView) {
                // AbsListView params carry no margins, so marginVO is not applied to list items.
                AbsListView.LayoutParams linearParams = (AbsListView.LayoutParams) view.getLayoutParams();
                if (linearParams == null) {
                    // 方法描述:width height 设置为-2
                    linearParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (width >= -2 && width != 0) {
                    linearParams.width = width;
                }
                if (height >= -2 && height != 0) {
                    linearParams.height = height;
                }
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(getGravity(gravity));
                }
                view.setLayoutParams(linearParams);
            }
        } else { //无父控件时，仅在有margin时设置MarginLayoutParams
            // With no parent, params are built only when margins were given; otherwise width and
            // height are not applied. Any exception in this block is swallowed.
            if (marginVO != null) {
                try {
                    ViewGroup.MarginLayoutParams linearParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (width >= -2 && width != 0) {
                        linearParams.width = width;
                    }
                    if (height >= -2 && height != 0) {
                        linearParams.height = height;
                    }
                    if (marginVO != null) {
                        linearParams.setMargins(ResourceUtils.getDimensionPixelSize(marginVO.marginLeft), ResourceUtils.getDimensionPixelSize(marginVO.marginTop), ResourceUtils.getDimensionPixelSize(marginVO.marginRight), ResourceUtils.getDimensionPixelSize(marginVO.marginBottom));
                    }
                    if (view instanceof LinearLayout) {
                        ((LinearLayout) view).setGravity(getGravity(gravity));
                    }
                    view.setLayoutParams(linearParams);
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * Replaces all four padding values at once, each side resolved separately to pixels.
     */
    private void applyPadding(View view, PaddingVO paddingVO) {
        view.setPadding(ResourceUtils.getDimensionPixelSize(paddingVO.paddingLeft),
                ResourceUtils.getDimensionPixelSize(paddingVO.paddingTop),
                ResourceUtils.getDimensionPixelSize(paddingVO.paddingRight),
                ResourceUtils.getDimensionPixelSize(paddingVO.paddingBottom));
    }

    /**
     * Maps the 1–19 code to a horizontal flag by its position in a row of three. Codes 1, 4, 7 and
     * 11, 14, 17 give left, the next of each three give center, and the last give right. Code 10
     * and anything outside 1–19 give NO_GRAVITY.
     */
    protected int getHorizontalGravity(int gravity) {
        int myVal = Gravity.NO_GRAVITY;
        if (gravity > 0 && gravity <= 19) {
            switch (gravity) { // left
                case 1:
                case 4:
                case 7:
                case 11:
                case 14:
                case 17:
                    myVal = Gravity.LEFT;
                    break;
                // center_horizontal
                case 2:
                case 5:
                case 8:
                case 12:
                case 15:
                case 18:
                    myVal = Gravity.CENTER_HORIZONTAL;
                    break;
                // right
                case 3:
                case 6:
                case 9:
                case 13:
                case 16:
                case 19:
                    myVal = Gravity.RIGHT;
                    break;
            }
        }
        return myVal;
    }

    /**
     * Combines both axes: code 5 gives CENTER_VERTICAL | CENTER_HORIZONTAL, code 9 gives BOTTOM |
     * RIGHT, and code 10 gives 0.
     */
    protected int getGravity(int gravity) {
        int myVal = getVerticalGravity(gravity) | getHorizontalGravity(gravity);
        return myVal;
    }

    /**
     * Maps the code to a vertical flag by which group of three it falls in. Codes 1–3 and 11–13
     * give top, 4–6 and 14–16 give center_vertical, and 7–9 and 17–19 give bottom; other values
     * give 0.
     */
    protected int getVerticalGravity(int gravity) {
        int myVal = 0;
        if (gravity > 0 && gravity <= 19) {
            switch (gravity) { // top
                case 1:
                case 2:
                case 3:
                case 11:
                case 12:
                case 13:
                    myVal = Gravity.TOP;
                    break;
                // center_vertical
                case 4:
                case 5:
                case 6:
                case 14:
                case 15:
                case 16:
                    myVal = Gravity.CENTER_VERTICAL;
                    break;
                // bottom
                case 7:
                case 8:
                case 9:
                case 17:
                case 18:
                case 19:
                    myVal = Gravity.BOTTOM;
                    break;
            }
        }
        return myVal;
    }

    /**
     * Resolves a drawable by name through ResourceUtils; a null drawable or a null target leaves
     * the view untouched.
     */
    public static void renderBackgroundDrawable(View target, String drawableId) {
        applyBackgroundDrawable(target, ResourceUtils.getDrawable(drawableId));
    }

    /**
     * A name that resolves to id 0 is skipped by applyBackgroundResource.
     */
    public static void renderBackgroundResource(View target, String drawableId) {
        applyBackgroundResource(target, ResourceUtils.getDrawableResourceId(drawableId));
    }

    public static void renderBackgroundColor(View target, String colorId) {
        target.setBackgroundColor(ResourceUtils.getColor(colorId));
    }

    public static void renderTextColor(TextView target, String colorId) {
        target.setTextColor(ResourceUtils.getColor(colorId));
    }

    public static void renderTextSize(TextView target, String size) {
        // COMPLEX_UNIT_PX treats the resolved dimension as raw pixels, so the font scale does not
        // scale it again.
        target.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(size));
    }

    public static void renderTextValue(TextView target, String valueId) {
        target.setText(ResourceUtils.getString(valueId));
    }

    public static void renderImageDrawable(ImageView target, String drawableId) {
        target.setImageDrawable(ResourceUtils.getDrawable(drawableId));
    }

    public static void renderImageResource(ImageView target, String drawableId) {
        target.setImageResource(ResourceUtils.getDrawableResourceId(drawableId));
    }

    public static void renderImageColor(ImageView target, String colorId) {
        // The color is wrapped in a ColorDrawable so that the ImageView shows a solid color as its
        // content.
        target.setImageDrawable(new ColorDrawable(ResourceUtils.getColor(colorId)));
    }

    /**
     * 方法描述: 设置控件background drawable
     */
    private static void applyBackgroundDrawable(View view, Drawable drawable) {
        // A null drawable leaves the current background in place rather than clearing it.
        if (view == null || drawable == null) {
            return;
        }

        // setBackground exists from API 16 on; older releases use setBackgroundDrawable, which has
        // the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 方法描述: 设置控件background resourceId
     */
    private static void applyBackgroundResource(View view, int resourceId) {
        // Resource id 0 means no resource, so the call is skipped and the current background
        // stays.
        if (view == null || resourceId == 0) {
            return;
        }

        view.setBackgroundResource(resourceId);
    }
}
