/*
 * Builds a StateListDrawable with one rounded shape per view state: disabled, selected, pressed
 * and normal. Each shape comes from DrawableUtils.createDrawable, using a background colour, a
 * border colour, and the shared width, radius and gradient. Callers fill the public fields and the
 * two normal-colour setters, then call getDrawable.
 */
package com.tmall.stylekit.drawable;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.tmall.stylekit.datatype.GradientColorVO;
import com.tmall.stylekit.util.DrawableUtils;
import com.tmall.stylekit.util.StateListConstact;

public class CustomSelectorDrawable {
    public int backgroundColor;
    public int backgroundSelectedColor;
    public int backgroundPressedColor;
    public int backgroundUnEnableColor;
    public int borderColor;
    public int borderSelectedColor;
    public int borderPressedColor;
    public int borderUnEnableColor;
    public float cornerRadius;
    public int borderWidth;
    public GradientColorVO gradientColorVO = null;
    /**
     * Private so they are set only through the setters below, which also copy the value into the
     * base colour used for fallbacks.
     */
    private int backgroundNormalColor;
    private int borderNormalColor;

    private StateListDrawable drawable;
    private GradientDrawable normalDrawable = null;
    private GradientDrawable pressedDrawable = null;
    private GradientDrawable selectedDrawable = null;
    private GradientDrawable unEnableDrawable = null;

    public void setBackgroundNormalColor(int backgroundNormalColor) {
        backgroundColor = backgroundNormalColor;
        this.backgroundNormalColor = backgroundNormalColor;
    }

    public void setBorderNormalColor(int borderNormalColor) {
        borderColor = borderNormalColor;
        this.borderNormalColor = borderNormalColor;
    }

    public StateListDrawable getDrawable() {

        // A new list is built on each call, and states are added in the order disabled, selected,
        // pressed, normal. StateListDrawable uses the first entry whose state set matches, so
        // earlier entries win.
        drawable = new StateListDrawable();

        // A state is skipped only when both its colours are -1. An unset field holds 0, which
        // passes this test and is then replaced by the base colour. Example: borderUnEnableColor 0
        // and backgroundUnEnableColor 0 give a disabled shape in borderColor and backgroundColor.
        if (backgroundUnEnableColor != -1 || borderUnEnableColor != -1) {
            if (borderUnEnableColor == -1|| borderUnEnableColor == 0) {
                // The fallback is written back into the field, so a later getDrawable call sees
                // the filled value rather than 0.
                borderUnEnableColor = borderColor;
            }
            if (backgroundUnEnableColor == -1 || backgroundUnEnableColor == 0) {
                backgroundUnEnableColor = backgroundColor;
            }
            unEnableDrawable = DrawableUtils.createDrawable(backgroundUnEnableColor, borderUnEnableColor, borderWidth, cornerRadius, gradientColorVO);
            drawable.addState(StateListConstact.DISABLESTATE, unEnableDrawable);
        }
        if (backgroundSelectedColor != -1 || borderSelectedColor != -1) {
            if (borderSelectedColor == -1 || borderSelectedColor == 0) {
                borderSelectedColor = borderColor;
            }
            if (backgroundSelectedColor == -1 || backgroundSelectedColor == 0) {
                backgroundSelectedColor = backgroundColor;
            }
            selectedDrawable = DrawableUtils.createDrawable(backgroundSelectedColor, borderSelectedColor, borderWidth, cornerRadius, gradientColorVO);
            drawable.addState(StateListConstact.SELECTEDSTATE, selectedDrawable);
        }

        if (backgroundPressedColor != -1 || borderPressedColor != -1) {
            if (borderPressedColor == -1 || borderPressedColor == 0) {
                borderPressedColor = borderColor;
            }

            if (backgroundPressedColor == -1 || backgroundPressedColor == 0) {
                backgroundPressedColor = backgroundColor;
            }
            pressedDrawable = DrawableUtils.createDrawable(backgroundPressedColor, borderPressedColor, borderWidth, cornerRadius, gradientColorVO);
            drawable.addState(StateListConstact.PRESSEDSTATE, pressedDrawable);
        }

        if (backgroundNormalColor != -1 || borderNormalColor != -1) {
            if (borderNormalColor == -1 || borderNormalColor == 0) {
                borderNormalColor = borderColor;
            }
            if (backgroundNormalColor == -1 || backgroundNormalColor == 0) {
                backgroundNormalColor = backgroundColor;
            }
            normalDrawable = DrawableUtils.createDrawable(backgroundNormalColor, borderNormalColor, borderWidth, cornerRadius, gradientColorVO);
            drawable.addState(StateListConstact.NORMALSTATE, normalDrawable);
        }
        return drawable;
    }
}
