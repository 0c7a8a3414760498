// Stand-in for the style kit's shape factory com.tmall.stylekit.screen.DrawableFactory (outside code, the generation
// without gradients): a plain shape of DrawableUtils.
package com.tmall.stylekit.screen;

import android.graphics.drawable.GradientDrawable;

import com.tmall.stylekit.util.DrawableUtils;

public class DrawableFactory {
    public static GradientDrawable createDrawable(int backgroundColor, int borderColor, int borderWidth, float cornerRadius) {
        return DrawableUtils.createDrawable(backgroundColor, borderColor, borderWidth, cornerRadius, null);
    }
}
