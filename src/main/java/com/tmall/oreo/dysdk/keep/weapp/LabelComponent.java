/*
 * A text label component that, after each data binding, paints its background with a
 * RoundedBorderDrawable using background color, border color, border width and corner radius from
 * the style attributes. On screens wider than 361 dp it returns a larger font size from the style
 * when one is set; otherwise it returns the base size.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.view.View;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.component.defaults.WeAppTextView;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.tmall.oreo.dysdk.weapp.StyleAttributeReader;

import java.util.Map;

public class LabelComponent  extends WeAppTextView implements OreoCmpExtendInterface {
    public static final String TYPE = "label";
    /**
     * This is a static cache shared by every label, where 0 means not yet computed. It is filled
     * on the first getTextSize call and kept afterwards.
     */
    public static int SCREEN_DP_WIDTH = 0;

    protected StyleAttributeReader styleManager;
    protected RoundedBorderDrawable roundedDrawable;

    public LabelComponent(Activity ctx, WeAppComponentDO wacdo, View rootView, WeAppEngine engine, Map<String, Object> cachePool){
        super(ctx, wacdo, rootView, engine, cachePool);
    }

    @Override
    public void extendOreoAttrs() {
        // This 0 is also the fallback for the border width, not only the radius.
        float defaultRadius=0;
        // The drawable is created once and its fields are overwritten on each rebind.
        if(this.roundedDrawable==null)
            this.roundedDrawable = new RoundedBorderDrawable(view);
        if(this.styleManager==null)
            this.styleManager = new StyleAttributeReader(this);
        final float cornerRadius = this.styleManager.getOreoCornerRadius();
        final float borderWidth = this.styleManager.getOreoBorderWidth();
        int defaultBorderColor = 0x00000000;
        // Unparsable or missing colors fall back to fully transparent.
        final int bgColor = AndroidUtils.getColor(styleManager.getBackgroundColor(),defaultBorderColor);
        final int borderColor = AndroidUtils.getColor(styleManager.getBorderColor(),defaultBorderColor);
        this.roundedDrawable.backgroundColor = bgColor;
        this.roundedDrawable.borderColor = borderColor;
        this.roundedDrawable.scaledBorderWidth = borderWidth > 0 ? getSize(borderWidth) : defaultRadius;
        this.roundedDrawable.cornerRadius = cornerRadius > 0 ? getSize(cornerRadius) : defaultRadius;
        view.setBackgroundDrawable(this.roundedDrawable);
    }
    @Override
    protected void bindingData() {
        super.bindingData();
        extendOreoAttrs();
    }

    @Override
    public float getTextSize() {
        if(SCREEN_DP_WIDTH==0){
            // Pixels divided by density gives dp, truncated to int. For example, 1080 px at
            // density 3.0 is 360 dp and keeps the normal size, while 1440 px at 3.5 is 411 dp and
            // qualifies for the big font.
            SCREEN_DP_WIDTH = (int) (WeAppEnvironment.getCurrentApplication().getResources().getDisplayMetrics().widthPixels/WeAppEnvironment.getCurrentApplication().getResources().getDisplayMetrics().density);
        }
        if(SCREEN_DP_WIDTH>361){ //宽屏使用大字号
            float ft = 0;
            if(this.styleManager==null)
                this.styleManager = new StyleAttributeReader(this);
            ft = this.styleManager.getBigFontSize();
            // A big font size of 0 or less falls through to the base size. A positive value is
            // converted by getTextSize and then px2sp.
            if(ft>0){
                return ViewUtils.px2sp(getTextSize(ft));
            }
        }
        return super.getTextSize();
    }
}
