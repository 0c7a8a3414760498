/*
 * Applies a key/value style map to an Android View. The map is looked up in StyleManager by group
 * and attribute name, or the caller passes one in. It can set visibility, alpha, background, size,
 * margin, padding, border, corners and alignment. applyStyle works in two passes: the loop sets
 * direct properties and collects sizes, margin, padding, alignment and one lazily created
 * CustomDrawable, then the second pass builds layout params that match the parent's layout type
 * and finally sets padding and the collected background. Colors, dimensions, drawables and strings
 * all resolve through HackResourceUtils, and static helpers apply single resource values to plain
 * views, text views and image views.
 */
package com.tmall.stylekit.render;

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

import com.alibaba.fastjson.JSONObject;
import com.tmall.stylekit.datatype.BackgroundColorSelector;
import com.tmall.stylekit.datatype.BorderSelector;
import com.tmall.stylekit.datatype.GradientColorVO;
import com.tmall.stylekit.datatype.MarginVO;
import com.tmall.stylekit.datatype.PaddingVO;
import com.tmall.stylekit.drawable.CustomDrawable;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.HackResourceUtils;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * View 渲染逻辑
 * <br/><br/>
 * 根据 view 的 parent 类型（线性布局、相对布局、帧布局、ListView）设置宽高、margin 等布局参数
 */
public class ViewRender extends ObjectRender {

    /**
     * The values of these keys equal the string literals that applyStyle compares against.
     * applyStyle is static, so it compares literals and never reads these fields, and renaming a
     * value here alone does not change which keys match.
     */
    protected final String visibleKey = "visible";//view的显示状态  -1不可见但占位置，0隐藏，其他显示
    //背景色selector
    protected final String backgroundSelectorKey = "backgroundSelector";
    //view背景颜色
    protected final String backgroundColorKey = "backgroundColor";
    //view背景图 以 @drawable/ 开头时取本地资源，否则交给 StyleManager 的 listener 处理
    protected final String backgroundImageKey = "backgroundImage";
    //view宽度
    protected final String widthKey = "width";
    //view宽度
    protected final String layoutWidthKey = "layoutWidth";
    //view高度
    protected final String heightKey = "height";
    //view高度
    protected final String layoutHeightKey = "layoutHeight";
    //view padding
    protected final String paddingKey = "padding";
    //view margin
    protected final String marginKey = "margin";
    //view margin，同margin
    protected final String marginSpaceKey = "marginSpace";
    //view border宽度，border为正常情况
    protected final String borderNormalWidthKey = "borderNormalWidth";
    //view border宽度，border为默认情况
    protected final String borderWidthKey = "borderWidth";
    //view border颜色，border为默认情况
    protected final String borderColorKey = "borderColor";
    //view border颜色，border为正常情况
    protected final String borderNormalColorKey = "borderNormalColor";
    //view border selector
    protected final String borderSelectorKey = "borderSelector";
    //view 圆角
    protected final String cornerRadiusKey = "cornerRadius";
    //渐变色背景色 GradientColorVO
    protected final String gradientBackgroundColorKey = "gradientBackgroundColor";
    //view透明度
    protected final String alphaKey = "alpha";
    //对齐方式
    protected final String alignKey = "align";

    public ViewRender() {
        super();
    }

    /**
     * Delegates to the four-argument overload, passing an empty string as the group and the given
     * string as the attribute name.
     */
    @Override
    public void render(Object object, String attrGroup, IRenderObjectListener listener) {
        render(object, "", attrGroup, listener);
    }

    /**
     * Resolves the style map in two lookups. If StyleManager's key map holds a non-empty alias for
     * the attribute name, the alias replaces it. The map is then fetched from the group's resource
     * map under the resulting name. Non-View objects and missing or empty maps return before the
     * listener is called.
     */
    @Override
    public void render(Object object, String attrGroup, String attrName, IRenderObjectListener listener) {
        if (!(object instanceof View)) {
            return;
        }

        View view = (View) object;
        String keyMapValue = StyleManager.getInstance().getKeyMap().get(attrName);
        if (!TextUtils.isEmpty(keyMapValue)) {
            attrName = keyMapValue;
        }
        // The group resource map is keyed by attribute name, and each value is the style map for
        // that attribute.
        HashMap<String, Object> map = StyleManager.getInstance().getGroupResourceMap(attrGroup).get(attrName);
        if (view == null || map == null || map.size() == 0) {
            return;
        }

        applyStyle(view, map, listener);
    }

    /**
     * Applies a map supplied by the caller directly, skipping both the key-map alias and the group
     * lookup. Non-View objects and null or empty maps are ignored.
     */
    @Override
    public void renderSpecilObject(Object object, HashMap<String, Object> map, IRenderObjectListener listener) {
        if (!(object instanceof View)) {
            return;
        }
        View view = (View) object;
        if (view == null || map == null || map.size() == 0) {
            return;
        }

        applyStyle(view, map, listener);
    }

    /**
     * The listener gets renderObjectStart before any change and renderObjectFinish after the
     * background is set, and the early return here skips both. Order matters: layout params are
     * set before padding, and the CustomDrawable background is set last, so it replaces any
     * background that a backgroundImage entry set during the loop.
     */
    protected static void applyStyle(View view, HashMap<String, Object> map, IRenderObjectListener listener) {
        if (view == null || map == null || map.size() == 0) {
            return;
        }

        if (listener != null) {
            listener.renderObjectStart(view);
        }

        //cusDrawable from selector or corner etc
        CustomDrawable customDrawable = null;
        // Width and height stay 0 when the map has no size key, and 0 later means leave that
        // layout param as it is.
        int width = 0;
        int height = 0;
        // Holds only the border width in pixels, which is added to positive sizes in the second
        // pass.
        int paddingMarginBorder = 0;
        PaddingVO padding = null;
        MarginVO marginObject = null;
        // Values 1 to 9 are used only when the parent is a RelativeLayout.
        int align = 0;//对齐方式

        //first step: set to view
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // HashMap iteration order is unspecified. When a map holds both width and layoutWidth,
            // or margin and marginSpace, or borderWidth and borderNormalWidth, which of the two
            // values wins is not fixed.
            String key = String.valueOf(entry.getKey());
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            Object value = entry.getValue();
            // Each entry has its own try block, so one bad value is logged and the remaining keys
            // still apply. Examples are a non-numeric visible or alpha, or a padding value that is
            // not a JSONObject and throws ClassCastException.
            try {
                if ("visible".equals(key)) {
                    // A value such as "1.0" fails parseInt and is only logged, so visibility stays
                    // unchanged.
                    int visible = Integer.parseInt(value.toString());
                    switch (visible) {
                        case -1:
                            view.setVisibility(View.INVISIBLE);
                            break;
                        case 0:
                            view.setVisibility(View.GONE);
                            break;
                        default:
                            view.setVisibility(View.VISIBLE);
                            break;
                    }
                } else if ("alpha".equals(key)) {
                    float alpha = Float.parseFloat(value.toString());
                    view.setAlpha(alpha);
                } else if ("backgroundColor".equals(key)) {
                    // Any background, border or corner key creates the drawable on first use, and
                    // every such key writes into that same object, so together they build one
                    // combined background.
                    if (customDrawable == null) {
                        customDrawable = new CustomDrawable();
                    }
                    int color = HackResourceUtils.getColor(value.toString());
                    customDrawable.setBackgroundColor(color);
                } else if ("backgroundImage".equals(key)) {
                    String s = value.toString();
                    // Local drawables are set at once. Any other value goes to StyleManager's
                    // listener, and it is dropped without notice when no listener is registered.
                    if (s.startsWith("@drawable/")) {
                        setBackgroundDrawableCompat(view, HackResourceUtils.getDrawable(s));
                    } else if (StyleManager.getInstance().getListener() != null) {
                        StyleManager.getInstance().getListener().setBackgroundDrawable(view, value.toString());
                    }
                } else if ("layoutWidth".equals(key) || "width".equals(key)) {
                    // The size is only stored here. The border width is added and the layout param
                    // is set in the second pass, once the parent type is known.
                    int w = HackResourceUtils.getDimensionPixelSize(value.toString());
                    width = w;
                } else if ("layoutHeight".equals(key) || "height".equals(key)) {
                    int h = HackResourceUtils.getDimensionPixelSize(value.toString());
                    height = h;
                } else if ("padding".equals(key)) {
                    // Padding and margin are kept as objects, and each of their four sides is
                    // resolved to pixels later.
                    JSONObject jsonObject = (JSONObject) value;
                    PaddingVO paddingVO = StyleManager.getInstance().convertJsonString2Object(jsonObject, PaddingVO.class);
                    padding = paddingVO;
                } else if ("margin".equals(key) || "marginSpace".equals(key)) {
                    JSONObject jsonObject = (JSONObject) value;
                    MarginVO marginVO = StyleManager.getInstance().convertJsonString2Object(jsonObject, MarginVO.class);
                    marginObject = marginVO;
                } else if ("borderWidth".equals(key) || "borderNormalWidth".equals(key)) {
                    // The width is recorded even when it is 0 or negative. Only a positive width
                    // creates the drawable and sets its border.
                    int w = HackResourceUtils.getDimensionPixelSize(value.toString());
                    paddingMarginBorder = w;
                    if (w > 0) {
                        if (customDrawable == null) {
                            customDrawable = new CustomDrawable();
                        }
                        customDrawable.setBorderWidth(w);
                    }
                } else if ("borderColor".equals(key) || "borderNormalColor".equals(key)) {
                    if (customDrawable == null) {
                        customDrawable = new CustomDrawable();
                    }
                    int color = HackResourceUtils.getColor(value.toString());
                    customDrawable.setBorderColor(color);
                } else if ("cornerRadius".equals(key)) {
                    if (customDrawable == null) {
                        customDrawable = new CustomDrawable();
                    }
                    int radius = HackResourceUtils.getDimensionPixelSize(value.toString());
                    customDrawable.setCornerRadius(radius);
                } else if ("borderSelector".equals(key)) {
                    // The selector's four colors go to the normal, selected, pressed and disabled
                    // states, and the highlighted color is the one used for pressed.
                    BorderSelector borderSelectorVO = StyleManager.getInstance().convertJsonString2Object((JSONObject) value, BorderSelector.class);
                    if (borderSelectorVO != null) {
                        if (customDrawable == null) {
                            customDrawable = new CustomDrawable();
                        }
                        customDrawable.setBorderNormalColor(HackResourceUtils.getColor(borderSelectorVO.borderNormalColor));
                        customDrawable.setBorderSelectedColor(HackResourceUtils.getColor(borderSelectorVO.borderSelectedColor));
                        customDrawable.setBorderPressedColor(HackResourceUtils.getColor(borderSelectorVO.borderHighlightedColor));
                        customDrawable.setBorderUnEnableColor(HackResourceUtils.getColor(borderSelectorVO.borderDisabledColor));
                    }

                } else if ("backgroundSelector".equals(key)) {
                    BackgroundColorSelector backgroundColorSelector = StyleManager.getInstance().convertJsonString2Object((JSONObject) value, BackgroundColorSelector.class);
                    if (backgroundColorSelector != null) {
                        if (customDrawable == null) {
                            customDrawable = new CustomDrawable();
                        }
                        customDrawable.setBackgroundNormalColor(HackResourceUtils.getColor(backgroundColorSelector.backgroundNormalColor));
                        customDrawable.setBackgroundSelectedColor(HackResourceUtils.getColor(backgroundColorSelector.backgroundSelectedColor));
                        customDrawable.setBackgroundPressedColor(HackResourceUtils.getColor(backgroundColorSelector.backgroundHighlightedColor));
                        customDrawable.setBackgroundUnEnableColor(HackResourceUtils.getColor(backgroundColorSelector.backgroundDisabledColor));
                    }
                } else if ("gradientBackgroundColor".equals(key)) {
                    // The top and bottom colors set the two ends of the gradient on the shared
                    // drawable.
                    GradientColorVO gradientColorVO = StyleManager.getInstance().convertJsonString2Object((JSONObject) value, GradientColorVO.class);
                    if (customDrawable == null) {
                        customDrawable = new CustomDrawable();
                    }
                    customDrawable.setTopBackgroundColor(HackResourceUtils.getColor(gradientColorVO.topColor));
                    customDrawable.setBottomBackgroundColor(HackResourceUtils.getColor(gradientColorVO.bottomColor));
                } else if ("align".equals(key)) {
                    // Stored for the RelativeLayout branch only; other parent types ignore it.
                    align = Integer.parseInt(value.toString());
                }
            } catch (Throwable e) {
                LogUtils.printStackTrace(e);
            }
        }

        //second step: set other
        View parent = (View) view.getParent();

        // The border width is added to both axes, so a 100 px width with a 2 px border becomes 102
        // px. Only positive sizes are adjusted, so -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) pass
        // through unchanged.
        if (width > 0) {
            width += paddingMarginBorder;
        }
        if (height > 0) {
            height += paddingMarginBorder;
        }

        // The params class depends on the parent's type. A parent of any other type gets no layout
        // change at all, though padding and background below still apply.
        if (parent != null) {
            if (parent instanceof LinearLayout) {//linear layout
                // Existing params are reused and changed in place, so values not named in the map
                // are kept. New params default to WRAP_CONTENT on both axes.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Accepts a positive pixel size, -1 (MATCH_PARENT) or -2 (WRAP_CONTENT). Any value
                // below -2 is ignored.
                if (width >= -2 && width != 0) {
                    //0 可能是没写，不处理
                    layoutParams.width = width;
                }
                if (height >= -2 && height != 0) {
                    layoutParams.height = height;
                }
                if (marginObject != null) {
                    // setMargins writes all four sides at once, so a side left blank in the margin
                    // object takes whatever getDimensionPixelSize returns for it instead of
                    // keeping its old margin.
                    layoutParams.setMargins(HackResourceUtils.getDimensionPixelSize(marginObject.marginLeft), HackResourceUtils.getDimensionPixelSize(marginObject.marginTop),
                            HackResourceUtils.getDimensionPixelSize(marginObject.marginRight), HackResourceUtils.getDimensionPixelSize(marginObject.marginBottom));
                }
                view.setLayoutParams(layoutParams);

            } else if (parent instanceof RelativeLayout) {//relative
                // Same reuse-or-create rule as the LinearLayout branch, with alignment rules added
                // on top.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (width >= -2 && width != 0) {
                    //0 可能是没写，不处理
                    layoutParams.width = width;
                }
                if (height >= -2 && height != 0) {
                    layoutParams.height = height;
                }

                //水平方向对齐规则
                int mainAlign = 0;
                //垂直方向对齐规则
                int subAlign = 0;

                // The nine values form a 3×3 grid read row by row from the top left. (align - 1) %
                // 3 picks the horizontal rule and (align - 1) / 3 picks the vertical one. For
                // example, align 6 gives column 2, which is ALIGN_PARENT_RIGHT, and row 1, which
                // is CENTER_VERTICAL.
                if (align > 0 && align <= 9) {
                    switch (align) {
                        case 1://左上
                        case 4://左中
                        case 7://左下
                            mainAlign = RelativeLayout.ALIGN_PARENT_LEFT;
                            break;
                        case 2://中上
                        case 5://居中
                        case 8://中下
                            mainAlign = RelativeLayout.CENTER_HORIZONTAL;
                            break;
                        case 3://右上
                        case 6://右中
                        case 9://右下
                            mainAlign = RelativeLayout.ALIGN_PARENT_RIGHT;
                            break;
                    }
                }

                if (align > 0 && align <= 9) {
                    switch (align) {
                        case 1://左上
                        case 2://中上
                        case 3://右上
                            subAlign = RelativeLayout.ALIGN_PARENT_TOP;
                            break;
                        case 4://左中
                        case 5://居中
                        case 6://右中
                            subAlign = RelativeLayout.CENTER_VERTICAL;
                            break;
                        case 7://左下
                        case 8://中下
                        case 9://右下
                            subAlign = RelativeLayout.ALIGN_PARENT_BOTTOM;
                            break;
                    }
                }

                // addRule sets one verb without clearing the others, so rules already on reused
                // params, such as an earlier alignment, stay alongside the new ones.
                if (mainAlign != 0) {
                    layoutParams.addRule(mainAlign);
                }
                if (subAlign != 0) {
                    layoutParams.addRule(subAlign);
                }

                if (marginObject != null) {
                    layoutParams.setMargins(HackResourceUtils.getDimensionPixelSize(marginObject.marginLeft), HackResourceUtils.getDimensionPixelSize(marginObject.marginTop),
                            HackResourceUtils.getDimensionPixelSize(marginObject.marginRight), HackResourceUtils.getDimensionPixelSize(marginObject.marginBottom));
                }
                view.setLayoutParams(layoutParams);
            } else if (parent instanceof FrameLayout) {//frame

                // Same reuse-or-create rule as the LinearLayout branch.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (width >= -2 && width != 0) {
                    //0 可能是没写，不处理
                    layoutParams.width = width;
                }
                if (height >= -2 && height != 0) {
                    layoutParams.height = height;
                }

                // Gravity is forced to TOP on every styled FrameLayout child, replacing any
                // gravity already on reused params, even when the map has no size or margin key.
                layoutParams.gravity = Gravity.TOP;

                if (marginObject != null) {
                    layoutParams.setMargins(HackResourceUtils.getDimensionPixelSize(marginObject.marginLeft), HackResourceUtils.getDimensionPixelSize(marginObject.marginTop),
                            HackResourceUtils.getDimensionPixelSize(marginObject.marginRight), HackResourceUtils.getDimensionPixelSize(marginObject.marginBottom));
                }
                view.setLayoutParams(layoutParams);

            } else if (parent instanceof ListView) {

                // A ListView child gets only width and height; margin and align entries have no
                // effect here.
                AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (width >= -2 && width != 0) {
                    //0 可能是没写，不处理
                    layoutParams.width = width;
                }
                if (height >= -2 && height != 0) {
                    layoutParams.height = height;
                }

                view.setLayoutParams(layoutParams);


            }
        } else {
            // With no parent, params are created only when a margin is given. They start from
            // WRAP_CONTENT and replace any existing params, so a width or height given without a
            // margin is not applied to a detached view.
            if (marginObject != null) {
                try {
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (width >= -2 && width != 0) {
                        //0 可能是没写，不处理
                        layoutParams.width = width;
                    }
                    if (height >= -2 && height != 0) {
                        layoutParams.height = height;
                    }
                    if (marginObject != null) {
                        layoutParams.setMargins(HackResourceUtils.getDimensionPixelSize(marginObject.marginLeft), HackResourceUtils.getDimensionPixelSize(marginObject.marginTop),
                                HackResourceUtils.getDimensionPixelSize(marginObject.marginRight), HackResourceUtils.getDimensionPixelSize(marginObject.marginBottom));
                    }
                    view.setLayoutParams(layoutParams);

                } catch (Throwable e) {
                }
            }
        }

        // Padding is set directly on the view and does not depend on the parent's type.
        if (padding != null) {
            view.setPadding(HackResourceUtils.getDimensionPixelSize(padding.paddingLeft), HackResourceUtils.getDimensionPixelSize(padding.paddingTop),
                    HackResourceUtils.getDimensionPixelSize(padding.paddingRight), HackResourceUtils.getDimensionPixelSize(padding.paddingBottom));
        }

        if (customDrawable != null) {
            // The view is passed to getTMDrawable together with whatever colors, border and corner
            // radius the loop gave the shared drawable.
            setBackgroundDrawableCompat(view,customDrawable.getTMDrawable(view));
        }

        if (listener != null) {
            listener.renderObjectFinish(view);
        }
    }


    /**
     * A null drawable leaves the background unchanged, because the compat setter skips nulls.
     */
    public static void renderBackgroundDrawable(View view, String value) {
        setBackgroundDrawableCompat(view, HackResourceUtils.getDrawable(value));
    }

    /**
     * An id of 0 counts as no resource, so the background is left unchanged.
     */
    public static void renderBackgroundResource(View target, String value) {
        int drawbleId = HackResourceUtils.getDrawableResourceId(value);
        if (target != null && drawbleId != 0) {
            target.setBackgroundResource(drawbleId);
        }
    }

    public static void renderBackgroundColor(View target, String value) {
        target.setBackgroundColor(HackResourceUtils.getColor(value));
    }

    public static void renderTextColor(TextView target, String value) {
        target.setTextColor(HackResourceUtils.getColor(value));
    }

    /**
     * COMPLEX_UNIT_PX makes setTextSize take the resolved dimension as raw pixels, with no further
     * scaling for density or font scale.
     */
    public static void renderTextSize(TextView target, String value) {
        target.setTextSize(TypedValue.COMPLEX_UNIT_PX, HackResourceUtils.getDimension(value));
    }

    public static void renderTextValue(TextView target, String value) {
        target.setText(HackResourceUtils.getString(value));
    }

    public static void renderImageDrawable(ImageView target, String value) {
        target.setImageDrawable(HackResourceUtils.getDrawable(value));
    }

    public static void renderImageResource(ImageView target, String value) {
        target.setImageResource(HackResourceUtils.getDrawableResourceId(value));
    }

    /**
     * Fills the image with a single color as a ColorDrawable, replacing the current image.
     */
    public static void renderImageColor(ImageView target, String value) {
        target.setImageDrawable(new ColorDrawable(HackResourceUtils.getColor(value)));
    }

    /**
     * view.setBackground(Drawable background)在API 16后添加，该方法就是根据相应的版本调用不同方法
     */
    @SuppressWarnings("deprecation")
    private static void setBackgroundDrawableCompat(View view, Drawable drawable) {
        // A null view or drawable does nothing, so a failed lookup leaves the current background
        // in place.
        if (view != null && drawable != null) {
            //判断API 是否不小于16
            if (Build.VERSION.SDK_INT >= 16) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }
}
