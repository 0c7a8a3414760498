/*
 * Turns a set of per-state background and border colours into a StateListDrawable, with one
 * GradientDrawable from DrawableFactory for each state. getDrawable fills in each state's missing
 * colours from backgroundColor and borderColor. The two normal-colour setters also overwrite those
 * fallback fields, so they must run before getDrawable. Each call builds a new StateListDrawable,
 * but the fallback colours it fills in are written back into the fields.
 */
package com.tmall.stylekit.drawable;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.tmall.stylekit.screen.DrawableFactory;
import com.tmall.stylekit.screen.StateKeys;

public class StateDrawableBuilder {
    private StateListDrawable stateDrawable;
    private GradientDrawable normalDrawable = null;
    private GradientDrawable pressedDrawable = null;
    private GradientDrawable selectedDrawable = null;
    private GradientDrawable disabledDrawable = null;

    private int normalBackgroundColor;
    private int normalBorderColor;
    public int backgroundColor;
    public int backgroundSelectedColor;
    public int backgroundPressedColor;
    public int backgroundUnEnableColor;
    public int borderWidth;
    public int borderColor;
    public int borderSelectedColor;
    public int borderPressedColor;
    public int borderUnEnableColor;
    public float cornerRadius;

    /**
     * Also replaces the shared fallback background colour that the other states use.
     */
    public void setBackgroundNormalColor(int backgroundNormalColor) {
        this.normalBackgroundColor = backgroundNormalColor;
        this.backgroundColor = backgroundNormalColor;
    }

    public void setBorderNormalColor(int borderNormalColor) {
        this.normalBorderColor = borderNormalColor;
        this.borderColor = borderNormalColor;
    }

    /**
     * States are added in the order disabled, selected, pressed, then normal. A StateListDrawable
     * uses the first entry whose spec matches the view's state, so this order sets priority when
     * several states apply. A state is skipped only when both of its colours are -1. Fields that
     * were never set are 0, so their state is still added, with both colours taken from the
     * fallbacks: a pressed background of 0 and a pressed border of 0 pass the test and build a
     * pressed drawable in backgroundColor and borderColor.
     */
    public StateListDrawable getDrawable() {
        stateDrawable = new StateListDrawable();
        if (backgroundUnEnableColor != -1 || borderUnEnableColor != -1) {
            if (borderUnEnableColor == -1 || borderUnEnableColor == 0) {
                borderUnEnableColor = borderColor;
            }
            if (backgroundUnEnableColor == -1 || backgroundUnEnableColor == 0) {
                backgroundUnEnableColor = backgroundColor;
            }
            disabledDrawable = DrawableFactory.createDrawable(backgroundUnEnableColor,
                    borderUnEnableColor, borderWidth, cornerRadius);
            stateDrawable.addState(StateKeys.DISABLESTATE, disabledDrawable);
        }

        if (backgroundSelectedColor != -1 || borderSelectedColor != -1) {
            if (borderSelectedColor == -1 || borderSelectedColor == 0) {
                borderSelectedColor = borderColor;
            }
            if (backgroundSelectedColor == -1 || backgroundSelectedColor == 0) {
                backgroundSelectedColor = backgroundColor;
            }
            selectedDrawable = DrawableFactory.createDrawable(backgroundSelectedColor, borderSelectedColor,
                    borderWidth, cornerRadius);
            stateDrawable.addState(StateKeys.SELECTEDSTATE, selectedDrawable);
        }
        if (backgroundPressedColor != -1 || borderPressedColor != -1) {
            if (borderPressedColor == -1 || borderPressedColor == 0) {
                borderPressedColor = borderColor;
            }
            if (backgroundPressedColor == -1 || backgroundPressedColor == 0) {
                backgroundPressedColor= backgroundColor;
            }
            pressedDrawable = DrawableFactory.createDrawable(backgroundPressedColor, borderPressedColor,
                    borderWidth, cornerRadius);
            stateDrawable.addState(StateKeys.PRESSEDSTATE, pressedDrawable);
        }
        // When the normal setters were never called, these fields are 0 and here take
        // backgroundColor and borderColor.
        if (normalBackgroundColor != -1 || normalBorderColor != -1) {
            if (normalBorderColor == -1 || normalBorderColor == 0) {
                normalBorderColor = borderColor;
            }
            if (normalBackgroundColor == -1 || normalBackgroundColor == 0) {
                normalBackgroundColor= backgroundColor;
            }
            normalDrawable = DrawableFactory.createDrawable(normalBackgroundColor, normalBorderColor,
                    borderWidth, cornerRadius);
            stateDrawable.addState(StateKeys.NORMALSTATE, normalDrawable);
        }
        return stateDrawable;
    }
}
