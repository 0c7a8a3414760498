/*
 * Applies declarative style maps to Android views. A style key and an optional group select a map
 * from StyleKit, and each entry becomes a view property, a layout parameter, padding or a part of
 * a generated background drawable. Alpha, visibility and resource backgrounds are set during the
 * single pass over the entries. Sizes, margins, padding, gravity and drawable parts are gathered
 * first and applied together after the pass. Layout parameters are rebuilt in the type the parent
 * container expects, and static helpers resolve single resource tags through ResourceUtils for
 * backgrounds, text and images.
 */
package com.tmall.stylekit.render;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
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
import com.tmall.stylekit.constant.AttributeType;
import com.tmall.stylekit.drawable.DrawableBuilder;
import com.tmall.stylekit.datatype.BackgroundColorSelector;
import com.tmall.stylekit.datatype.BorderSelector;
import com.tmall.stylekit.datatype.GradientColorVO;
import com.tmall.stylekit.datatype.MarginVO;
import com.tmall.stylekit.datatype.PaddingVO;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.screen.ErrorLogger;
import com.tmall.stylekit.screen.ResourceUtils;
import com.tmall.stylekit.style.StyleKit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The class declares no fields; everything collected while styling one view lives in the locals of
 * applyStyleMap.
 */
public class ViewStyleRenderer extends BaseRenderer {
    @Override
    public void render(Object obj, String className, IRenderObjectListener listener) {
        render(obj, "", className, listener);
    }

    @Override
    public void render(Object obj, String group, String className, IRenderObjectListener listener) {
        // Non-view objects are ignored without error, so callers can pass any object to the
        // renderer.
        if (!(obj instanceof View)) {
            return;
        }
        View view = (View) obj;
        // The key map works as an alias table: if className has an entry, the mapped name replaces
        // it for the lookup below, and names without one are looked up as given.
        String keyName = StyleKit.getInstance().getKeyMap().get(className);
        if (!TextUtils.isEmpty(keyName)) {
            className = keyName;
        }
        // A name with no entry in the group's resource map gives null here, and nothing is
        // applied.
        HashMap<String, Object> styleMap = (HashMap<String, Object>) StyleKit.getInstance().getGroupResourceMap(group).get(className);
        if (view != null && styleMap != null && styleMap.size() != 0) {
            applyStyleMap(view, styleMap, listener);
        }
    }

    /**
     * Styles a view with a map supplied by the caller, skipping the alias and group lookup that
     * render performs; a null or empty map leaves the view untouched.
     */
    @Override
    public void renderSpecilObject(Object obj, HashMap<String, Object> styleMap, IRenderObjectListener listener) {
        if (!(obj instanceof View)) {
            return;
        }
        View view = (View) obj;
        if (view != null && styleMap != null && styleMap.size() != 0) {
            applyStyleMap(view, styleMap, listener);
        }
    }

    /**
     * AttributeType turns each key into a numeric type handled by the switch, and unrecognised
     * types fall to default and are ignored. HashMap order is undefined, so values that combine
     * (size plus border width, the background pieces) are gathered into locals and applied once
     * after the loop. That keeps the result independent of which key comes first.
     */
    protected void applyStyleMap(View view, HashMap<String, Object> styleMap,
            IRenderObjectListener listener) {
        if (view == null || styleMap == null || styleMap.size() == 0) {
            return;
        }
        // The listener brackets the whole styling: start fires before any property changes and
        // finish after the background is set; neither fires for a null view or an empty map.
        if (listener != null) {
            listener.renderObjectStart(view);
        }
        // Created lazily by the first drawable-related entry; without such an entry the view's
        // existing background is left in place.
        DrawableBuilder drawableBuilder = null;
        MarginVO marginVO = null;
        PaddingVO paddingVO = null;
        // layoutparam
        int width = 0, height = 0, padding = 0, gravity = 0;
        // Width and height stay 0 unless a size entry appears, and applyLayoutParams treats 0 as
        // keep the current size; padding holds the value of the last border-width entry read.
        Iterator<Map.Entry<String, Object>> iterator = styleMap.entrySet().iterator();
        while (iterator.hasNext()) {

            Map.Entry<String, Object> entry = iterator.next();
            // String.valueOf turns a null key into the text "null", so only an empty key is
            // skipped below.
            String key = String.valueOf(entry.getKey());

            if (TextUtils.isEmpty(key)) {
                continue;
            }

            Object obj = entry.getValue();

            // The try is per entry: a bad value (wrong JSON type, unparsable number, unresolvable
            // resource) is logged and skipped, and the remaining entries are still applied.
            try {
                switch (AttributeType.getViewTypeByKey(key)) {
                    // Both margin keys parse into MarginVO, and the one read last wins; margins
                    // are applied only in applyLayoutParams.
                    case 10011:
                    case 10012:
                        marginVO = StyleKit.getInstance().convertJsonString2Object(
                                (JSONObject) obj, MarginVO.class);
                        break;

                    case 10010:
                        paddingVO = StyleKit.getInstance().convertJsonString2Object(
                                (JSONObject) obj, PaddingVO.class);
                        break;

                    case 10020:
                        view.setAlpha(Float.parseFloat(obj.toString()));
                        break;

                    // The resolved pixel size is used twice: as the drawable's border width and,
                    // in applyLayoutParams, as an amount added to a positive width or height. For
                    // example, width 100 px with a 2 px entry gives a 102 px layout width. Only a
                    // positive size creates the builder, but any value still reaches
                    // applyLayoutParams.
                    case 10013:
                    case 10014:
                        padding = ResourceUtils.getDimensionPixelSize(obj.toString());
                        if (padding > 0) {
                            if (null == drawableBuilder) {
                                drawableBuilder = new DrawableBuilder();
                            }
                            drawableBuilder.borderWidth = padding;
                        }
                        break;

                    // Each pair of keys writes the same local, so if both appear, HashMap order
                    // decides which one survives.
                    case 10006:
                    case 10007:
                        width = ResourceUtils.getDimensionPixelSize(obj.toString());
                        break;
                    case 10008:
                    case 10009:
                        height = ResourceUtils.getDimensionPixelSize(obj.toString());
                        break;
                    // A corner radius alone creates the builder, so the generated drawable is set
                    // at the end of the pass even without a colour entry.
                    case 10018:
                        if (null == drawableBuilder) {
                            drawableBuilder = new DrawableBuilder();
                        }
                        drawableBuilder.cornerRadius = ResourceUtils.getDimensionPixelSize(obj.toString());
                        break;

                    // Visibility uses the style sheet's own codes, which applyVisibility maps to
                    // View constants.
                    case 10002:
                        applyVisibility(view, Integer.parseInt(obj.toString()));
                        break;

                    // The selector supplies one background colour per state: normal, selected,
                    // pressed (from the highlighted field) and disabled. Each string is resolved
                    // through ResourceUtils.getColor.
                    case 10003:
                        BackgroundColorSelector backgroundBG = StyleKit.getInstance().convertJsonString2Object(
                                (JSONObject) obj, BackgroundColorSelector.class);
                        if (null != backgroundBG) {
                            if (null == drawableBuilder) {
                                drawableBuilder = new DrawableBuilder();
                            }
                            drawableBuilder.setBackgroundNormalColor(ResourceUtils.getColor(backgroundBG.backgroundNormalColor));
                            drawableBuilder.setBackgroundSelectedColor(ResourceUtils.getColor(backgroundBG.backgroundSelectedColor));
                            drawableBuilder.setBackgroundPressedColor(ResourceUtils.getColor(backgroundBG.backgroundHighlightedColor));
                            drawableBuilder.setBackgroundUnEnableColor(ResourceUtils.getColor(backgroundBG.backgroundDisabledColor));
                        }
                        break;

                    // Values starting with "@drawable/" are resolved locally and set at once. Any
                    // other value goes unchanged to the listener registered on StyleKit, and is
                    // dropped when none is registered. If a builder entry is also present, the
                    // builder's drawable is set after the loop and replaces this background.
                    case 10005:
                        String backgroundValue = obj.toString();
                        if (backgroundValue.startsWith("@drawable/")) {
                            setBackgroundDrawableCompat(view,
                                    ResourceUtils.getDrawable(backgroundValue));
                        } else {
                            if (null != StyleKit.getInstance().getListener()) {
                                StyleKit.getInstance().getListener().setBackgroundDrawable(view, obj.toString());
                            }
                        }
                        break;
                    // The plain background colour goes into the builder, combined with any border
                    // and corner settings, rather than being set directly on the view.
                    case 10004:
                        if (null == drawableBuilder) {
                            drawableBuilder = new DrawableBuilder();
                        }
                        drawableBuilder.setBackgroundColor(ResourceUtils.getColor(obj.toString()));
                        break;

                    // Same shape as the background selector but for border colours; the border
                    // width comes separately from the border-width entries.
                    case 10017:
                        BorderSelector borderSelector = StyleKit.getInstance().convertJsonString2Object(
                                (JSONObject) obj, BorderSelector.class);
                        if (null != borderSelector) {
                            if (null == drawableBuilder) {
                                drawableBuilder = new DrawableBuilder();
                            }
                            drawableBuilder.setBorderNormalColor(ResourceUtils.getColor(borderSelector.borderNormalColor));
                            drawableBuilder.setBorderSelectedColor(ResourceUtils.getColor(borderSelector.borderSelectedColor));
                            drawableBuilder.setBorderPressedColor(ResourceUtils.getColor(borderSelector.borderHighlightedColor));
                            drawableBuilder.setBorderUnEnableColor(ResourceUtils.getColor(borderSelector.borderDisabledColor));
                        }
                        break;

                    // Sets the builder's single borderColor field, separate from the per-state
                    // border colours set by the selector entry.
                    case 10015:
                    case 10016:
                        if (null == drawableBuilder) {
                            drawableBuilder = new DrawableBuilder();
                        }
                        drawableBuilder.borderColor = ResourceUtils.getColor(obj.toString());
                        break;

                    // The JSON object supplies top and bottom colours, which the builder receives
                    // as its two background colours.
                    case 10019:
                        GradientColorVO backgroundColorVO = StyleKit.getInstance().convertJsonString2Object(
                                (JSONObject) obj, GradientColorVO.class);
                        if (null == drawableBuilder) {
                            drawableBuilder = new DrawableBuilder();
                        }
                        drawableBuilder.setTopBackgroundColor(ResourceUtils.getColor(backgroundColorVO.topColor));
                        drawableBuilder.setBottomBackgroundColor(ResourceUtils.getColor(backgroundColorVO.bottomColor));
                        view.setAlpha(Float.parseFloat(obj.toString()));
                        break;
                    // Stored as a code from 1 to 19 and turned into Gravity flags by getGravity;
                    // it only reaches views that are LinearLayouts.
                    case 10021:
                        gravity = Integer.parseInt(obj.toString());
                        break;
                    default:
                        break;

                }
            } catch (Throwable t) {
                // Logged through ErrorLogger rather than rethrown, so an error in one entry does
                // not reach the caller of render.
                ErrorLogger.printStackTrace(t);
            }
        }

        // Runs after the loop, so the border width is known when a positive width or height is
        // adjusted.
        applyLayoutParams(view, width, height, padding, 0, gravity, marginVO);
        // Padding is set after the layout params, and MarginVO and PaddingVO are independent, so
        // either can appear alone.
        if (null != paddingVO) {
            applyPadding(view, paddingVO);
        }
        // Built only after layout and padding are applied, and set last, so it replaces any
        // background set during the loop, including a "@drawable/" one.
        if (null != drawableBuilder) {
            setBackgroundDrawableCompat(view, drawableBuilder.getTMDrawable(view));
        }

        if (listener != null) {
            listener.renderObjectFinish(view);
        }

    }

    /**
     * The codes are not View constants: -1 gives INVISIBLE, 0 gives GONE, and every other value,
     * for example 1, gives VISIBLE. Passing View.VISIBLE, which is 0, would therefore hide the
     * view with GONE.
     */
    private void applyVisibility(View view, int visibility) {
        switch (visibility) {
            case -1:
                view.setVisibility(android.view.View.INVISIBLE);
                break;

            case 0:
                view.setVisibility(android.view.View.GONE);
                break;

            default:
                view.setVisibility(android.view.View.VISIBLE);
                break;
        }
    }

    /**
     * Reuses the view's existing params when present, otherwise creates WRAP_CONTENT params in the
     * class the parent expects. A width or height of 0 keeps the current value; WRAP_CONTENT (-2),
     * MATCH_PARENT (-1) and positive sizes replace it. Subclasses match too, so a ScrollView
     * parent takes the FrameLayout branch. Parents of any other type get no change.
     */
    private void applyLayoutParams(View view, int width, int height, int padding, int weight,
            int gravity, MarginVO marginVO) {

        // A null parent sends the view to the standalone MarginLayoutParams branch at the end, and
        // only when margins were given.
        View parentView = (View) view.getParent();

        // The border width is added only to explicit positive sizes, so WRAP_CONTENT and
        // MATCH_PARENT are not shifted by it.
        if (width > 0) {
            width = (int) (width + padding);
        }
        if (height > 0) {
            height = (int) (height + padding);
        }

        if (null != parentView) {
            if (parentView instanceof LinearLayout) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (null == params) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                // The lower bound admits WRAP_CONTENT (-2) and MATCH_PARENT (-1), while the != 0
                // test excludes 0, which means no width entry was read.
                if (width >= LinearLayout.LayoutParams.WRAP_CONTENT && width != 0) {
                    params.width = width;
                }
                if (height >= LinearLayout.LayoutParams.WRAP_CONTENT && height != 0) {
                    params.height = height;
                }
                if (null != marginVO) {
                    params.setMargins(ResourceUtils.getDimensionPixelSize(marginVO.marginLeft),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginTop),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginRight),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginBottom));
                }
                if (weight > 0) {
                    params.weight = weight;
                }

                // Style gravity controls how the LinearLayout places its own children, not where
                // the view sits in its parent. It is applied even when no gravity entry appeared,
                // using 0.
                if (view instanceof LinearLayout) {

                    ((LinearLayout) view).setGravity(getGravity(gravity));

                }

                view.setLayoutParams(params);
            } else if (parentView instanceof RelativeLayout) {
                // Only size and margins are changed on existing params, so relative positioning
                // rules already set on them survive.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (null == params) {
                    params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                if (width >= RelativeLayout.LayoutParams.WRAP_CONTENT && width != 0) {
                    params.width = width;
                }
                if (height >= RelativeLayout.LayoutParams.WRAP_CONTENT && height != 0) {
                    params.height = height;
                }

                if (view instanceof LinearLayout) {

                    ((LinearLayout) view).setGravity(getGravity(gravity));

                }

                if (null != marginVO) {
                    params.setMargins(ResourceUtils.getDimensionPixelSize(marginVO.marginLeft),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginTop),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginRight),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginBottom));
                }
                view.setLayoutParams(params);
            } else if (parentView instanceof FrameLayout) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                if (null == params) {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                }
                if (width >= FrameLayout.LayoutParams.WRAP_CONTENT && width != 0) {
                    params.width = width;
                }
                if (height >= FrameLayout.LayoutParams.WRAP_CONTENT && height != 0) {
                    params.height = height;
                }
                // The child's placement in the frame is always reset to TOP; style gravity does
                // not change it.
                params.gravity = Gravity.TOP;

                if (view instanceof LinearLayout) {

                    ((LinearLayout) view).setGravity(getGravity(gravity));

                }

                if (null != marginVO) {
                    params.setMargins(ResourceUtils.getDimensionPixelSize(marginVO.marginLeft),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginTop),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginRight),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginBottom));
                }
                view.setLayoutParams(params);
            } else if (parentView instanceof ListView) {
                // AbsListView.LayoutParams has no margins, so margin entries have no effect on
                // list items; only size and the LinearLayout gravity apply.
                AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();
                if (null == params) {
                    params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
                            AbsListView.LayoutParams.WRAP_CONTENT);
                }
                if (width >= AbsListView.LayoutParams.WRAP_CONTENT && width != 0) {
                    params.width = width;
                }
                if (height >= AbsListView.LayoutParams.WRAP_CONTENT && height != 0) {
                    params.height = height;
                }

                if (view instanceof LinearLayout) {

                    ((LinearLayout) view).setGravity(getGravity(gravity));

                }
                view.setLayoutParams(params);
            }
        } else if (null != marginVO) {
            // Builds fresh MarginLayoutParams for a parentless view, replacing any it had, and
            // swallows any error without logging.
            try {

                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                if (width >= AbsListView.LayoutParams.WRAP_CONTENT && width != 0) {
                    params.width = width;
                }
                if (height >= AbsListView.LayoutParams.WRAP_CONTENT && height != 0) {
                    params.height = height;
                }
                if (null != marginVO) {
                    params.setMargins(ResourceUtils.getDimensionPixelSize(marginVO.marginLeft),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginTop),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginRight),
                            ResourceUtils.getDimensionPixelSize(marginVO.marginBottom));
                }

                if (view instanceof LinearLayout) {

                    ((LinearLayout) view).setGravity(getGravity(gravity));

                }
                view.setLayoutParams(params);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * All four sides are set in one call, so each side is replaced by its resolved value.
     */
    private void applyPadding(View view, PaddingVO paddingVO) {
        view.setPadding(ResourceUtils.getDimensionPixelSize(paddingVO.paddingLeft),
                ResourceUtils.getDimensionPixelSize(paddingVO.paddingTop),
                ResourceUtils.getDimensionPixelSize(paddingVO.paddingRight),
                ResourceUtils.getDimensionPixelSize(paddingVO.paddingBottom));
    }

    /**
     * Codes 1 to 9 and 11 to 19 each form a three-by-three grid; the column picks left, centre or
     * right: 1, 4, 7 and 11, 14, 17 are left. Code 10 and anything outside 1 to 19 give 0.
     */
    protected int getHorizontalGravity(int type) {
        int ret = 0;

        if ((type > 0) && (type <= 19)) {
            switch (type) {
                case 11:
                case 4:
                case 17:
                case 14:
                case 1:
                case 7:
                    ret = Gravity.LEFT;

                    break;
                case 12:
                case 5:
                case 18:
                case 15:
                case 2:
                case 8:
                    ret = Gravity.CENTER_HORIZONTAL;

                    break;
                case 13:
                case 6:
                case 19:
                case 16:
                case 3:
                case 9:
                    ret = Gravity.RIGHT;
                    break;
                default:
                    break;
            }
        }
        return ret;
    }

    /**
     * Combines both halves of the code. For example, code 5 gives CENTER_VERTICAL |
     * CENTER_HORIZONTAL, which equals Gravity.CENTER, code 13 gives TOP | RIGHT, and code 10 gives
     * 0.
     */
    protected int getGravity(int type) {
        return getVerticalGravity(type) | getHorizontalGravity(type);

    }

    /**
     * The grid row picks the vertical part: 1–3 and 11–13 are top, 4–6 and 14–16 are centre, and
     * 7–9 and 17–19 are bottom.
     */
    protected int getVerticalGravity(int type) {
        int ret = 0;

        if ((type > 0) && (type <= 19)) {

            switch (type) {
                case 13:
                case 12:
                case 11:
                case 3:
                case 2:
                case 1:
                    ret = Gravity.TOP;
                    break;
                case 6:
                case 5:
                case 4:
                case 16:
                case 15:
                case 14:
                    ret = Gravity.CENTER_VERTICAL;
                    break;
                case 9:
                case 8:
                case 7:
                case 19:
                case 18:
                case 17:
                    ret = Gravity.BOTTOM;
                    break;

            }
        }
        return ret;
    }

    /**
     * If the tag resolves to null, the current background stays, because the compat setter ignores
     * a null drawable.
     */
    public static void renderBackgroundDrawable(View view, String tag) {
        setBackgroundDrawableCompat(view, ResourceUtils.getDrawable(tag));
    }

    /**
     * If the tag resolves to id 0, setBackgroundResourceCompat skips it.
     */
    public static void renderBackgroundResource(View view, String tag) {
        setBackgroundResourceCompat(view, ResourceUtils.getDrawableResourceId(tag));
    }

    public static void renderBackgroundColor(View view, String tag) {
        view.setBackgroundColor(ResourceUtils.getColor(tag));
    }

    public static void renderTextColor(TextView view, String tag) {
        view.setTextColor(ResourceUtils.getColor(tag));
    }

    /**
     * The resolved dimension is applied in pixel units, so setTextSize applies no further scaling
     * to it.
     */
    public static void renderTextSize(TextView view, String tag) {
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(tag));
    }

    public static void renderTextValue(TextView view, String tag) {
        view.setText(ResourceUtils.getString(tag));
    }

    public static void renderImageDrawable(ImageView view, String tag) {
        view.setImageDrawable(ResourceUtils.getDrawable(tag));
    }

    public static void renderImageResource(ImageView view, String tag) {
        view.setImageResource(ResourceUtils.getDrawableResourceId(tag));
    }

    /**
     * Wraps the colour in a ColorDrawable so the ImageView shows a plain colour as its image.
     */
    public static void renderImageColor(ImageView view, String tag) {
        final int color = ResourceUtils.getColor(tag);
        view.setImageDrawable(new ColorDrawable(color));
    }

    /**
     * View.setBackground exists from API 16 (JELLY_BEAN); older devices use the deprecated
     * setBackgroundDrawable, which the annotation covers. A null drawable is ignored rather than
     * clearing the background.
     */
    @SuppressWarnings("deprecation")
    private static void setBackgroundDrawableCompat(View view, Drawable background) {
        if (view == null || background == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * Resource id 0 means no resource, so the call is skipped instead of clearing the background.
     */
    private static void setBackgroundResourceCompat(View view, int resId) {
        if (view == null || resId == 0) {
            return;
        }
        view.setBackgroundResource(resId);
    }

}
