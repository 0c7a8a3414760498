// Stand-in for the style kit's shape factory under its older name com.tmall.stylekit.util.DrawableFactory (outside
// code): the same shape as DrawableUtils builds.
package com.tmall.stylekit.util;

import android.graphics.drawable.GradientDrawable;

import com.tmall.stylekit.datatype.GradientColorVO;

public class DrawableFactory {
    public static GradientDrawable createDrawable(int backgroundColor, int borderColor, int borderWidth, float cornerRadius,
                                                  GradientColorVO gradient) {
        return DrawableUtils.createDrawable(backgroundColor, borderColor, borderWidth, cornerRadius, gradient);
    }
}
