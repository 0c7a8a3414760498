/*
 * A text view whose background is a solid rounded rectangle, rebuilt from the stored color and
 * corner radius whenever either one changes. Each constructor calls init, which sets a 2 dp radius
 * and the theme color and then installs the drawable. setRoundRadius and the overridden
 * setBackgroundColor each store their new value and rebuild the drawable with the other stored
 * value.
 */
package com.taobao.android.detail.kit.view.widget.base;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;

public class DetailSmallIcon extends TextView {
    final int JELLY_BEAN = 16;
    protected int color;
    protected int roundRadius;

    public DetailSmallIcon(Context context) {
        super(context);
        init(context);
    }

    public DetailSmallIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailSmallIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        roundRadius = 2;
        color = context.getResources().getColor(R.color.detail_theme_color);
        setCustomBackground(getIconDrawable(context, color, roundRadius));
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        setCustomBackground(getIconDrawable(getContext(), color, roundRadius));
    }

    @Override
    public void setBackgroundColor(int color) {
        // The color is stored rather than applied alone, so a later setRoundRadius keeps it.
        this.color = color;
        setCustomBackground(getIconDrawable(getContext(), color, roundRadius));
    }

    public GradientDrawable getIconDrawable(Context context, int color, int roundRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // The radius is given in dp and converted to pixels here, so it scales with screen
        // density.
        gradientDrawable.setCornerRadius(dp2px(context, roundRadius));
        return gradientDrawable;
    }

    public int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.75, 2 dp gives 3.5
        // + 0.5 = 4.0, so 4 px.
        return (int) (CommonUtils.screen_density * dpValue + 0.5f);
    }

    public void setCustomBackground(Drawable customBg) {
        setBackgroundDrawable(customBg);
    }
}
