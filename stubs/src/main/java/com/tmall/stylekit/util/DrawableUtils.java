// Stand-in for the style kit's DrawableUtils (outside code): builds a shape from colours, border and radius.
package com.tmall.stylekit.util;

import android.graphics.drawable.GradientDrawable;

import com.tmall.stylekit.datatype.GradientColorVO;

public class DrawableUtils {
    public static GradientDrawable createDrawable(int backgroundColor, int borderColor, int borderWidth, float cornerRadius,
                                                  GradientColorVO gradient) {
        GradientDrawable drawable;
        if (gradient != null && gradient.colors != null && gradient.colors.length > 1) {
            drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient.colors);
            drawable.setGradientType(gradient.type);
        } else {
            drawable = new GradientDrawable();
            drawable.setColor(backgroundColor);
        }
        if (borderWidth > 0) {
            drawable.setStroke(borderWidth, borderColor);
        }
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
