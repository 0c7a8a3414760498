/*
 * Text component for type label that paints its background with an OreoLabelDrawable set up from
 * the style binding manager, and uses a larger font size on wide screens. bindingData lets the
 * base class bind, then calls extendOreoAttrs. That method reuses one drawable and one manager per
 * component, copies the background color, border color, scaled border width and corner radius into
 * the drawable, and sets it as the view's background. getTextSize works out the screen width in dp
 * once and keeps it in a static shared by all labels.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.view.View;

import com.taobao.weapp.WeAppConfig;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.defaults.WeAppTextView;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.tmall.oreo.dysdk.weapp.OreoWeappStyleBindingManager;

import java.util.Map;

/**
 * Oreo改写的customer componentView
 */
public class OreoCmpWeappLabel extends WeAppTextView implements OreoCmpExtendInterface {

    public static final String TYPE = "label";

    protected OreoWeappStyleBindingManager mOreoStyleManager;

    protected OreoLabelDrawable mDrawable;

    public OreoCmpWeappLabel(Activity context, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> initData)
    {
        super(context, configurableViewDO, parentView, engine, initData);
    }

    /**
     * 屏幕宽度（单位是dp）
     */
    public static int SCREEN_DP_WIDTH = 0;

    /**
     * 扩展类气质属性,背景色设置
     * oreo针对label控件的气质属性进行优化
     */
    @Override
    public void extendOreoAttrs() {
        if (mDrawable == null) {
            mDrawable = new OreoLabelDrawable(view);
        }
        // oreo扩展的组件属性
        if (mOreoStyleManager == null) {
            mOreoStyleManager = new OreoWeappStyleBindingManager(this);
        }
        float oreoCornerRadius = mOreoStyleManager.getOreoCornerRadius();
        float oreoBorderWidth = mOreoStyleManager.getOreoBorderWidth();
        // Colors fall back to 0 when the manager's value cannot be converted, and a 0 background
        // color fills the drawable transparent.
        int backgroundColor = AndroidUtils.getColor(mOreoStyleManager.getBackgroundColor(), 0);
        int borderColor = AndroidUtils.getColor(mOreoStyleManager.getBorderColor(), 0);

        mDrawable.backgroundColor = backgroundColor;
        mDrawable.borderColor = borderColor;
        // Non-positive sizes map to 0, which draws square corners and no border.
        mDrawable.scaledBorderWidth = (oreoBorderWidth > 0) ? getSize(oreoBorderWidth) : 0;
        mDrawable.cornerRadius = (oreoCornerRadius > 0) ? getSize(oreoCornerRadius) : 0;

        view.setBackgroundDrawable(mDrawable);
    }

    /**
     * 载入配置初始化
     */
    @Override
    protected void bindingData(){
        super.bindingData();
        extendOreoAttrs();
    }

    /**
     * 文本大小字号，屏幕宽度大于361dp时使用大字号
     * @return 文本字号
     */
    @Override
    public float getTextSize(){
        if (SCREEN_DP_WIDTH == 0) {
            // The width in dp is the pixel width divided by the density, truncated to int. For
            // example, 1080 px at density 3.0 gives 360 dp, which is not above 361, so the base
            // size is used.
            SCREEN_DP_WIDTH = (int) (WeAppConfig.getCurrentApplication().getResources().getDisplayMetrics().widthPixels / WeAppConfig.getCurrentApplication().getResources().getDisplayMetrics().density);
        }
        float bigFontSize;
        if(SCREEN_DP_WIDTH > 361) {
            // oreo扩展的组件属性
            if (mOreoStyleManager == null) {
                mOreoStyleManager = new OreoWeappStyleBindingManager(this);
            }
            bigFontSize = mOreoStyleManager.getBigFontSize();
            // A non-positive big font size falls back to the base size even on wide screens. A
            // positive value is sized by getTextSize(float) and converted from pixels with px2sp.
            if(bigFontSize>0)
                return ViewUtils.px2sp(getTextSize(bigFontSize));
        }
        return super.getTextSize();
    }
}
