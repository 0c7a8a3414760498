/*
 * Applies a style table of attribute entries to an Android View and provides static helpers that
 * set text, image and background values from resource names. A render call resolves a widget key
 * and group through StyleManager, takes the resulting map of attribute names to values, and hands
 * it to renderView. renderView walks every entry once: visibility, alpha, minimum size and
 * resource-image backgrounds are applied at once, while size, margin, padding, alignment and all
 * background and border data are gathered first. The gathered values are then applied in a fixed
 * order: layout params from the parent's type, then padding, then one CustomDrawable background.
 * Optional listener callbacks bracket the whole pass.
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
import com.tmall.stylekit.config.ViewAttributeType;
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
import java.util.Iterator;
import java.util.Map;

/**
 * 渲染View对象
 */
public class ViewRender extends ObjectRender {

    /**
     * Convenience overload that looks the key up with an empty group name and otherwise behaves
     * exactly like the five-argument render.
     */
    public void render(Object object, String keyName, IRenderObjectListener listener, String bundlename) {
        render(object, "", keyName, listener, bundlename);
    }

    /**
     * Renders only when comp is a View; any other object is ignored without a callback.
     */
    @Override
    public void render(Object comp, String groupName, String keyName, IRenderObjectListener listener, String bundlename) {
        if (comp instanceof View) {
            View object = (View)comp;
            // The bundle's key map turns the caller's key into the widget key used in the resource
            // map, and a missing or empty mapping falls back to the key itself, so a key like
            // "title" with no entry is looked up as "title".
            String mWidgetKey = (String) StyleManager.getInstance().getKeyMap(bundlename).get(keyName);
            if (TextUtils.isEmpty(mWidgetKey)) {
                mWidgetKey = keyName;
            }
            // The group's resource map for this bundle holds one attribute table per widget key;
            // the table found here is what renderView iterates.
            HashMap<String,Object> resource = (HashMap<String, Object>) StyleManager.getInstance().getGroupResourceMap(groupName,bundlename).get(mWidgetKey);
            // A missing or empty table ends the call before renderView, so the listener gets
            // neither a start nor a finish callback.
            if (object == null || resource == null || resource.size() == 0) {
                return;
            }else{
                renderView(object, resource, listener);
            }
        }
    }


    /**
     * Applies a table the caller already holds, skipping the key-map and group lookups used by
     * render; non-View objects and empty tables are ignored.
     */
    @Override
    public void renderSpecilObject(Object comp, HashMap<String,Object> resource,
                            IRenderObjectListener listener) {
        if (comp instanceof View) {
            View view = (View)comp;
            if(view !=null && resource != null && resource.size() != 0){
                renderView(view, resource, listener);
            }
        }
    }

    /**
     * 渲染view
     * @param view
     * @param resourceTable
     * @param iRenderListener
     */
    protected void renderView(View view, HashMap<String, Object> resourceTable, IRenderObjectListener iRenderListener) {
        // Rechecked here because subclasses and both entry points reach this method; an empty
        // table returns before the listener's start callback.
        if (view == null || resourceTable == null || resourceTable.size() == 0) {
            return;
        }

        // Start is reported before any attribute changes the view, and finish only after the
        // background is set, so a listener sees the view both before and after styling.
        if (iRenderListener != null) {
            iRenderListener.renderObjectStart(view);
        }

        // Zero in these locals means "not given": setLayout leaves the existing width or height
        // unchanged for 0, and nothing in the loop assigns m_weight, so it reaches setLayout as 0.
        int m_width = 0;
        int m_height = 0;
        int m_weight = 0;
        int border_width = 0;

        // Zero alignment maps to gravity 0 in getRealGravity.
        int m_align = 0;

        MarginVO mMarginVO = null;
        PaddingVO mPaddingVO = null;
        // Created lazily by whichever entry first needs it, so background colour, selectors,
        // border, corner radius and gradient from different entries all merge into one drawable.
        CustomDrawable customDrawable = null;

        // HashMap iteration order is unspecified, which is why size, margin, padding and drawable
        // data are only collected here and applied after the loop.
        Iterator<Map.Entry<String, Object>> iter = resourceTable.entrySet().iterator();
        String key;
        Object value;
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            // String.valueOf turns a null key into the text "null" rather than an empty string, so
            // only an empty key is skipped here.
            key = String.valueOf(entry.getKey());
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            value = entry.getValue();
            // Each entry is parsed inside its own try, so a bad value such as "abc" for a numeric
            // attribute is logged and skipped while the remaining entries still render.
            try {
                // ViewAttributeType turns the attribute name into a numeric code; a code not
                // listed below falls through the switch and the entry is ignored.
                switch (ViewAttributeType.getViewTypeByKey(key)) {
                    /**
                     * 渲染可见性
                     */
                    case 10002:
                        // The value is parsed as an integer and mapped by setVisible, for example
                        // "-1" to INVISIBLE, "0" to GONE and "1" to VISIBLE.
                        setVisible(view, Integer.parseInt(value.toString()));
                        break;
                    /**
                     * 渲染BACKGROUND_COLOR_SELECTOR
                     */
                    case 10003:
                        // The value must already be a JSONObject; any other type fails the cast,
                        // and the caught exception drops just this entry.
                        BackgroundColorSelector backgroundColorSelector = StyleManager.getInstance().convertJsonString2Object((JSONObject) value, BackgroundColorSelector.class);
                        if (backgroundColorSelector != null) {
                            if(customDrawable == null){
                                customDrawable = new CustomDrawable();
                            }
                            // The four state colours are resolved separately, and CustomDrawable
                            // combines them when getTMDrawable builds the final background.
                            customDrawable.setBackgroundNormalColor(HackResourceUtils.getColor(backgroundColorSelector.backgroundNormalColor));
                            customDrawable.setBackgroundSelectedColor(HackResourceUtils.getColor(backgroundColorSelector.backgroundSelectedColor));
                            customDrawable.setBackgroundPressedColor(HackResourceUtils.getColor(backgroundColorSelector.backgroundHighlightedColor));
                            customDrawable.setBackgroundUnEnableColor(HackResourceUtils.getColor(backgroundColorSelector.backgroundDisabledColor));
                        }
                        break;

                    /**
                     * 渲染背景颜色
                     */
                    case 10004:
                    {
                        // A plain background colour joins the same drawable as borders and
                        // corners, so a single entry set can give a rounded, bordered, coloured
                        // background.
                        if(customDrawable == null){
                            customDrawable = new CustomDrawable();
                        }
                        customDrawable.setBackgroundColor(HackResourceUtils.getColor(value.toString()));
                        break;
                    }
                    /**
                     * 渲染背景图片
                     */
                    case 10005:
                    {
                        String t_value = value.toString();
                        // Resource references starting with "@drawable/" are set as the background
                        // right away; any other value is handed to the StyleManager listener, and
                        // with no listener registered the entry does nothing.
                        if(t_value.startsWith("@drawable/")) {
                            setBackground(view, HackResourceUtils.getDrawable(t_value));
                        }else{
                            // Because this background is applied during the loop, a CustomDrawable
                            // built from other entries replaces it after the loop.
                            if (StyleManager.getInstance().getListener() != null) {
                                StyleManager.getInstance().getListener().setBackgroundDrawable(view, value.toString());
                            }
                        }
                        break;
                    }

                    /**
                     * 渲染宽度
                     */
                    case 10006:
                    case 10007:
                        // Both codes feed the same width, so if a table holds both, whichever
                        // HashMap iteration reaches last wins.
                        m_width = HackResourceUtils.getDimensionPixelSize(value.toString());
                        break;

                    /**
                     * 渲染高度
                     */
                    case 10008:
                    case 10009:
                        // As with width, two codes share this height and the last one iterated
                        // wins.
                        m_height = HackResourceUtils.getDimensionPixelSize(value.toString());

                        break;

                    /**
                     * 渲染内距
                     */
                    case 10010:
                        // Only stored here; setPadding applies it after setLayout so the padding
                        // is not tied to entry order.
                        mPaddingVO = StyleManager.getInstance().convertJsonString2Object((JSONObject) value, PaddingVO.class);
                        break;

                    /**
                     * 外边距
                     */
                    case 10011:
                    case 10012:
                        // Stored and later converted to pixels in setLayout, which applies margins
                        // for LinearLayout, RelativeLayout and FrameLayout parents and for a view
                        // without a parent.
                        mMarginVO = StyleManager.getInstance().convertJsonString2Object((JSONObject) value, MarginVO.class);
                        break;

                    /**
                     * 渲染边框宽度
                     */
                    case 10013:
                    case 10014:
                        // The width is also passed to setLayout, which adds it to any positive
                        // width or height so the border sits outside the content size.
                        border_width =HackResourceUtils.getDimensionPixelSize(value.toString());
                        // A zero or negative border width creates no drawable, but setLayout still
                        // receives the value.
                        if(border_width > 0){
                            if(customDrawable == null){
                                customDrawable = new CustomDrawable();
                            }
                            customDrawable.borderWidth = border_width;
                        }
                        break;

                    /**
                     * 渲染边框颜色
                     */
                    case 10015:
                    case 10016:
                    {
                        if(customDrawable == null){
                            customDrawable = new CustomDrawable();
                        }
                        // Border colour alone creates the drawable; whether a border is drawn with
                        // zero width depends on CustomDrawable.
                        customDrawable.borderColor = HackResourceUtils.getColor(value.toString());
                        break;
                    }

                    /**
                     * 渲染BORDER_COLOR_SELECTOR
                     */
                    case 10017:
                        // Same pattern as the background selector: a JSONObject value is converted
                        // and its four state colours go to the drawable.
                        BorderSelector borderColorSelector = StyleManager.getInstance().convertJsonString2Object((JSONObject) value, BorderSelector.class);
                        if (borderColorSelector != null) {
                            if(customDrawable == null){
                                customDrawable = new CustomDrawable();
                            }
                            customDrawable.setBorderNormalColor(HackResourceUtils.getColor(borderColorSelector.borderNormalColor));
                            customDrawable.setBorderSelectedColor(HackResourceUtils.getColor(borderColorSelector.borderSelectedColor));
                            customDrawable.setBorderPressedColor(HackResourceUtils.getColor(borderColorSelector.borderHighlightedColor));
                            customDrawable.setBorderUnEnableColor(HackResourceUtils.getColor(borderColorSelector.borderDisabledColor));
                        }
                        break;

                    /**
                     * 渲染圆角半径
                     */
                    case 10018:
                    {
                        if(customDrawable == null){
                            customDrawable = new CustomDrawable();
                        }
                        // The radius is resolved to pixels and stored on the shared drawable
                        // alongside any colours already set.
                        customDrawable.cornerRadius = HackResourceUtils.getDimensionPixelSize(value.toString());
                        break;
                    }

                    /**
                     * 渐变颜色值
                     */
                    case 10019:
                    {
                        // Unlike the other JSON attributes, the value is read from its string
                        // form, so either a JSONObject or a JSON string is accepted.
                        JSONObject gradientJson = JSONObject.parseObject(value.toString());
                        if(gradientJson.containsKey("colors")) {
                            JSONArray colors = gradientJson.getJSONArray("colors");
                            // A missing or empty "colors" array leaves the drawable untouched, so
                            // no gradient is created.
                            if (colors != null && colors.size() != 0) {
                                GradientColorVO mGradientColorVO = new GradientColorVO();
                                int length = colors.size();
                                mGradientColorVO.colors = new int[length];
                                for (int k = 0; k < length; k++) {
                                    // Each colour must be a literal Color.parseColor accepts, such
                                    // as "#FF0000"; one bad entry throws, and the whole gradient
                                    // is dropped by the catch below.
                                    mGradientColorVO.colors[k] = Color.parseColor(colors.get(k).toString());
                                }

                                // The "type" field is optional; without it GradientColorVO keeps
                                // its own default type.
                                if(gradientJson.containsKey("type")){
                                    mGradientColorVO.type = Integer.parseInt(gradientJson.get("type").toString());
                                }

                                // The drawable is created only after every colour has parsed, so a
                                // failed gradient never leaves a half-filled drawable behind.
                                if(customDrawable == null){
                                    customDrawable = new CustomDrawable();
                                }
                                customDrawable.setGradientColorVO(mGradientColorVO);
                            }
                        }

                        break;
                    }

                    /**
                     * 透明度
                     */
                    case 10020:
                        // Alpha is applied immediately, for example "0.5" draws the view at half
                        // opacity.
                        view.setAlpha(Float.parseFloat(value.toString()));
                        break;

                    /**
                     * 对齐方式
                     */
                    case 10021:
                        // The stored code is turned into gravity by getRealGravity inside
                        // setLayout and only affects views that are themselves LinearLayouts.
                        m_align = Integer.parseInt(value.toString());
                        break;

                    // 最小高度
                    case 10210:
                        // Minimum sizes go straight to the view and do not pass through setLayout,
                        // so they are not enlarged by the border width.
                        int minHeight = HackResourceUtils.getDimensionPixelSize(value.toString());
                        view.setMinimumHeight(minHeight);
                        break;

                    // 最小宽度
                    case 10211:
                        int minWidth = HackResourceUtils.getDimensionPixelSize(value.toString());
                        view.setMinimumWidth(minWidth);
                        break;
                }
            } catch (Throwable e) {
                // Failures are only logged, so a partially invalid table still renders everything
                // that parsed.
                LogUtils.printStackTrace(e);
            }
        }

        // Runs after the loop so the width, height, border, margin and alignment from all entries
        // are applied together in one layout params update.
        setLayout(view, m_width, m_height, border_width, m_weight, m_align, mMarginVO);
        // Padding goes after layout so the layout params set above do not interfere with it.
        if(mPaddingVO != null) {
            setPadding(view, mPaddingVO);
        }

        /**
         * border 和背景色 包括border 和背景色的状态颜色选择等属性的渲染
         */
        if(customDrawable != null){
            // getTMDrawable builds the final background from all collected colours, borders,
            // radius and gradient; it replaces any "@drawable/" background set during the loop.
            setBackground(view, customDrawable.getTMDrawable(view));
        }

        // Reached only after a full pass, including when some entries failed and were logged.
        if (iRenderListener != null) {
            iRenderListener.renderObjectFinish(view);
        }
    }

    /**
     * 设置View的状态
     * @param view
     * @param visible_value
     */
    private void setVisible(View view, int visible_value) {
        // Only -1 and 0 have meanings of their own; any other integer, such as 1 or 8, makes the
        // view VISIBLE.
        switch (visible_value) {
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
    }


    /**
     * 设置布局
     * @param view
     * @param width
     * @param height
     * @param borderWidth
     * @param weight
     * @param align
     * @param marginVO
     */
    private void setLayout(View view, int width, int height, int borderWidth, int weight, int align, MarginVO marginVO) {
        // The parent's class decides which LayoutParams subclass is read and written; a parent
        // that is none of the four handled types gets no layout change at all.
        View parentView = (View) view.getParent();
        int mWidth = width;
        int mHeight = height;
        // Worked example: width 100 px with border 2 px gives 102 px; a width of 0 stays 0 so the
        // existing width is kept.
        if (mWidth > 0) {
            mWidth += borderWidth;
        }
        if (mHeight > 0) {
            mHeight += borderWidth;
        }

        if (parentView != null) {
            if (parentView instanceof LinearLayout) {
                // The existing params are reused so that fields this method does not set keep
                // their values; fresh WRAP_CONTENT params are made only when the view has none.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Accepts WRAP_CONTENT (-2), MATCH_PARENT (-1) and positive pixel sizes, while 0
                // means "not given" and leaves lp.width as it was.
                if (mWidth >= ViewGroup.LayoutParams.WRAP_CONTENT && mWidth != 0) {
                    lp.width = mWidth;
                }
                if (mHeight >= ViewGroup.LayoutParams.WRAP_CONTENT && mHeight != 0) {
                    lp.height = mHeight;
                }

                // Margin strings are converted to pixels only here, at apply time, so each side
                // goes through the same resource lookup as other dimensions.
                if (marginVO != null) {
                    lp.setMargins(
                            HackResourceUtils.getDimensionPixelSize(marginVO.marginLeft),
                            HackResourceUtils.getDimensionPixelSize(marginVO.marginTop),
                            HackResourceUtils.getDimensionPixelSize(marginVO.marginRight),
                            HackResourceUtils.getDimensionPixelSize(marginVO.marginBottom));
                }
                // Weight applies only under a LinearLayout parent, and only a positive value
                // overrides the existing weight.
                if (weight > 0) {
                    lp.weight = weight;
                }
                // Alignment becomes the gravity of the view's own children and is only applied
                // when the view is a LinearLayout; with align 0 this sets gravity 0.
                if(view instanceof  LinearLayout){
                    ((LinearLayout) view).setGravity(getRealGravity(align));
                }
                view.setLayoutParams(lp);
            } else if (parentView instanceof RelativeLayout) {
                // Same steps as the LinearLayout branch with RelativeLayout params, without
                // weight.
                RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (rp == null) {
                    rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (mWidth >= ViewGroup.LayoutParams.WRAP_CONTENT && mWidth != 0) {
                    rp.width = mWidth;
                }
                if (mHeight >= ViewGroup.LayoutParams.WRAP_CONTENT && mHeight != 0) {
                    rp.height = mHeight;
                }

                if(view instanceof  LinearLayout){
                    ((LinearLayout) view).setGravity(getRealGravity(align));
                }

                if(marginVO != null) {
					rp.setMargins(
							HackResourceUtils.getDimensionPixelSize(marginVO.marginLeft),
							HackResourceUtils.getDimensionPixelSize(marginVO.marginTop),
							HackResourceUtils.getDimensionPixelSize(marginVO.marginRight),
							HackResourceUtils.getDimensionPixelSize(marginVO.marginBottom));
				}
                view.setLayoutParams(rp);


            } else if (parentView instanceof FrameLayout) {
                // Same size and margin steps with FrameLayout params.
                FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) view.getLayoutParams();
                if (fp == null) {
                    fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (mWidth >= ViewGroup.LayoutParams.WRAP_CONTENT && mWidth != 0) {
                    fp.width = mWidth;
                }
                if (mHeight >= ViewGroup.LayoutParams.WRAP_CONTENT && mHeight != 0) {
                    fp.height = mHeight;
                }
                // Position inside the FrameLayout is always reset to TOP here, regardless of the
                // alignment value.
                fp.gravity = Gravity.TOP;
                if(view instanceof  LinearLayout){
                    ((LinearLayout) view).setGravity(getRealGravity(align));
                }
				if(marginVO != null) {
					fp.setMargins(
                            HackResourceUtils.getDimensionPixelSize(marginVO.marginLeft),
                            HackResourceUtils.getDimensionPixelSize(marginVO.marginTop),
                            HackResourceUtils.getDimensionPixelSize(marginVO.marginRight),
                            HackResourceUtils.getDimensionPixelSize(marginVO.marginBottom));
				}
                view.setLayoutParams(fp);
            } else if (parentView instanceof ListView) {

                // List children use AbsListView params, which hold only width and height, so
                // margins are not applied in this branch.
                AbsListView.LayoutParams lp = (AbsListView.LayoutParams) view.getLayoutParams();
                if (lp == null) {
                    lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (mWidth >= ListView.LayoutParams.WRAP_CONTENT && mWidth != 0) {
                    lp.width = mWidth;
                }
                if (mHeight >= ListView.LayoutParams.WRAP_CONTENT && mHeight != 0) {
                    lp.height = mHeight;
                }

                if(view instanceof  LinearLayout){
                    ((LinearLayout) view).setGravity(getRealGravity(align));
                }

                view.setLayoutParams(lp);
            }
        } else {
			// A view not yet attached to a parent only gets plain MarginLayoutParams, and only
			// when margins were given; with no margins, width and height are not applied here at
			// all.
			try {
				if (marginVO != null) {
					ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					if (mWidth >= ViewGroup.LayoutParams.WRAP_CONTENT && mWidth != 0) {
						marginLayoutParams.width = mWidth;
					}
					if (mHeight >= ViewGroup.LayoutParams.WRAP_CONTENT && mHeight != 0) {
						marginLayoutParams.height = mHeight;
					}
                    if (marginVO != null) {
						marginLayoutParams.setMargins(
                                HackResourceUtils.getDimensionPixelSize(marginVO.marginLeft),
                                HackResourceUtils.getDimensionPixelSize(marginVO.marginTop),
                                HackResourceUtils.getDimensionPixelSize(marginVO.marginRight),
                                HackResourceUtils.getDimensionPixelSize(marginVO.marginBottom));

					}
                    if(view instanceof  LinearLayout){
                        ((LinearLayout) view).setGravity(getRealGravity(align));
                    }
					// Exceptions from this branch are swallowed without logging.
					view.setLayoutParams(marginLayoutParams);
				}
			} catch (Throwable e) {

			}
        }
    }


    /**
     * 设置view的Padding值
     * @param view
     * @param paddingVO
     */
    private void setPadding(View view, PaddingVO paddingVO) {
        // Each side is resolved to pixels separately, and all four sides are always set, so a side
        // the PaddingVO leaves empty goes through the same lookup as the others.
        view.setPadding(
                HackResourceUtils.getDimensionPixelSize(paddingVO.paddingLeft),
                HackResourceUtils.getDimensionPixelSize(paddingVO.paddingTop),
                HackResourceUtils.getDimensionPixelSize(paddingVO.paddingRight),
                HackResourceUtils.getDimensionPixelSize(paddingVO.paddingBottom));
    }

    /**
     * 根据 ViewAttributeType中枚举类型值转换为对应的横坐标theme样式的属性值
     * @param align 传递的地址是 ViewAttributeType中的值
     * @return 返回theme中的值
     */
    protected int getHorizontalGravity(int align){
        // The align code picks a column: 1, 4, 7 and 11, 14, 17 give LEFT; 2, 5, 8 and 12, 15, 18
        // give CENTER_HORIZONTAL; 3, 6, 9 and 13, 16, 19 give RIGHT.
        int gravity = 0;
        // Values outside 1 to 19, and 10 inside it, match no case and return 0, which adds no
        // horizontal gravity.
        if(align > 0 && align <= 19){
            switch (align){
                case 1:
                case 4:
                case 7:
                case 11:
                case 14:
                case 17:
                    gravity = Gravity.LEFT;
                    break;
                case 3:
                case 6:
                case 9:
                case 13:
                case 16:
                case 19:
                    gravity = Gravity.RIGHT;
                    break;
                case 2:
                case 5:
                case 8:
                case 12:
                case 15:
                case 18:
                    gravity = Gravity.CENTER_HORIZONTAL;
                    break;
            }
        }
        return gravity;
    }

    /**
     * 根据 ViewAttributeType中枚举类型值转换为对应的纵坐标theme样式的属性值
     * @param align 传递的地址是 ViewAttributeType中的值
     * @return 返回theme中的值
     */
    protected int getVercialGravity(int align){
        // The align code picks a row: 1 to 3 and 11 to 13 give TOP; 4 to 6 and 14 to 16 give
        // CENTER_VERTICAL; 7 to 9 and 17 to 19 give BOTTOM; anything else returns 0.
        int gravity = 0;
        if(align > 0 && align <= 19){
            switch (align){
                case 1:
                case 2:
                case 3:
                case 11:
                case 12:
                case 13:
                    gravity = Gravity.TOP;
                    break;
                case 7:
                case 8:
                case 9:
                case 17:
                case 18:
                case 19:
                    gravity = Gravity.BOTTOM;
                    break;
                case 4:
                case 5:
                case 6:
                case 14:
                case 15:
                case 16:
                    gravity = Gravity.CENTER_VERTICAL;
                    break;
            }
        }
        return gravity;
    }

    protected int getRealGravity(int align){
        // OR-ing the two axes gives combined gravity, for example align 5 gives CENTER_VERTICAL |
        // CENTER_HORIZONTAL, which equals Gravity.CENTER, and align 9 gives BOTTOM | RIGHT.
        return getVercialGravity(align) | getHorizontalGravity(align);
    }

    /**
     * 为View设置背景Drawable或图片
     * @param view
     * @param resName
     */
    public static void renderBackgroundDrawable(View view, String resName) {
        // A null drawable from the lookup leaves the current background unchanged because
        // setBackground ignores null.
        setBackground(view, HackResourceUtils.getDrawable(resName));
    }

    /**
     * 为View设置背景Drawable或图片
     * @param view
     * @param resName
     */
    public static void renderBackgroundResource(View view, String resName){
        // A lookup that returns resource id 0 leaves the background unchanged because
        // setBackgroundResource ignores 0.
        setBackgroundResource(view, HackResourceUtils.getDrawableResourceId(resName));
    }

    /**
     * 为View设置背景颜色
     * @param view
     * @param resName
     */
    public static void renderBackgroundColor(View view, String resName){
        // Sets the colour directly on the view, replacing any previous background including a
        // CustomDrawable.
        view.setBackgroundColor(HackResourceUtils.getColor(resName));
    }

    /**
     * 为TextView设置字体颜色
     * @param v
     * @param resName
     */
    public static void renderTextColor(TextView v, String resName) {
        // The resolved colour is applied as one colour for all states of the TextView.
        v.setTextColor(HackResourceUtils.getColor(resName));
    }

    /**
     * 为TextView设置字体大小
     * @param v
     * @param resName
     */
    public static void renderTextSize(TextView v, String resName) {
        // COMPLEX_UNIT_PX makes setTextSize use the resolved dimension as raw pixels, with no
        // further sp or dp scaling.
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, HackResourceUtils.getDimension(resName));
    }

    /**
     * 为TextView设置文本
     * @param v
     * @param resName
     */
    public static void renderTextValue(TextView v, String resName) {
        // The text comes from the string resource named by resName, resolved through
        // HackResourceUtils.
        v.setText(HackResourceUtils.getString(resName));
    }

    /**
     * 为ImageView设置Drawable或图片
     * @param imgView
     * @param resName
     */
    public static void renderImageDrawable(ImageView imgView, String resName) {
        // Passes the looked-up drawable straight to the ImageView, unlike the background helpers,
        // which skip null.
        imgView.setImageDrawable(HackResourceUtils.getDrawable(resName));
    }

    /**
     * 为ImageView设置Drawable或图片
     * @param imgView
     * @param resName
     */
    public static void renderImageResource(ImageView imgView, String resName){
        // The name is resolved to a resource id first, and that id is given to the ImageView
        // without a zero check.
        imgView.setImageResource(HackResourceUtils.getDrawableResourceId(resName));
    }

    /**
     * 为ImageView设置颜色
     * @param imgView
     * @param resName
     */
    public static void renderImageColor(ImageView imgView, String resName){
        // The colour is wrapped in a ColorDrawable so it fills the image area as the image content
        // rather than as a background.
        imgView.setImageDrawable(new ColorDrawable(HackResourceUtils.getColor(resName)));
    }

    @SuppressWarnings("deprecation")
    private static void setBackground(View view, Drawable drawable) {
        // Null view or drawable makes this a no-op, so it never clears an existing background.
        if (view != null && drawable != null) {
            // setBackground exists from API 16 (JELLY_BEAN); older devices use the deprecated
            // setBackgroundDrawable, hence the suppressed warning.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }
    //设置背景资源
    private static void setBackgroundResource(View view, int drawable) {
        // Resource id 0 is treated as "not found" and skipped.
        if (view != null && drawable != 0) {
            view.setBackgroundResource(drawable);
        }
    }
}
