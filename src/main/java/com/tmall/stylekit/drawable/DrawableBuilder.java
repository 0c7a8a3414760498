/*
 * Builds the background Drawable for a styled view from the colours set on it. Each setter stores
 * its colour and raises a flag, and getTMDrawable uses those flags to pick a shape. Any background
 * or border state colour gives a StateListDrawable through StateDrawableBuilder. Otherwise a top
 * or bottom colour gives a vertical GradientDrawable, and otherwise a RoundRectDrawable filled
 * with backgroundColor is drawn. borderWidth, borderColor and cornerRadius are set directly and
 * are used by all three shapes. Flags are only ever raised, so a builder keeps its chosen shape
 * for later calls.
 */
package com.tmall.stylekit.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class DrawableBuilder {
    public float borderWidth;
    public int borderColor;
    public float cornerRadius;

    public View view;
    private int backgroundNormalColor;
    private int topBackgroundColor;
    private int bottomBackgroundColor;
    private int backgroundSelectedColor;
    private int backgroundPressedColor;
    private int borderNormalColor;
    private int borderSelectedColor;
    private int borderPressedColor;
    private int backgroundUnEnableColor;
    private int borderUnEnableColor;
    private int backgroundColor;

    /**
     * Set by setTopBackgroundColor or setBottomBackgroundColor, but it picks the gradient branch
     * only when neither state flag is set.
     */
    private boolean hasGradientBackground=false;
    private boolean hasStateBackground = false;
    private boolean hasStateBorder=false;
    private boolean hasBackgroundColor=false;

    private boolean hasSpare=false;

    /**
     * The view parameter, not the view field, is handed to RoundRectDrawable, which sizes itself
     * from it; the other branches ignore it. Branch order sets priority: if a pressed colour and a
     * top colour are both set, the state branch wins and the gradient colours are dropped.
     */
    public Drawable getTMDrawable(View view) {

        Drawable d;
        if (hasStateBackground || hasStateBorder) {
            StateDrawableBuilder stateDrawableBuilder = new StateDrawableBuilder();
            stateDrawableBuilder.backgroundColor = backgroundColor;
            // The setter also copies the normal colour, when one is set, into the state builder's
            // backgroundColor. That becomes the fallback for the other states.
            stateDrawableBuilder.setBackgroundNormalColor(backgroundNormalColor != 0 ? backgroundNormalColor : backgroundColor);
            stateDrawableBuilder.backgroundSelectedColor = backgroundSelectedColor;
            stateDrawableBuilder.backgroundPressedColor = backgroundPressedColor;
            stateDrawableBuilder.backgroundUnEnableColor=backgroundUnEnableColor;

            // The state builder takes an int width, so fractions are cut off: 1.5f becomes 1.
            stateDrawableBuilder.borderWidth=(int)borderWidth;
            stateDrawableBuilder.borderColor=borderColor;
            // A zero normal border colour falls back to borderColor, in the same way the normal
            // background falls back to backgroundColor.
            stateDrawableBuilder.setBorderNormalColor(borderNormalColor != 0 ? borderNormalColor : borderColor);
            stateDrawableBuilder.borderPressedColor=borderPressedColor;
            stateDrawableBuilder.borderSelectedColor=borderSelectedColor;
            stateDrawableBuilder.borderUnEnableColor=borderUnEnableColor;

            stateDrawableBuilder.cornerRadius=cornerRadius;
            d = stateDrawableBuilder.getDrawable();

        } else if(hasGradientBackground) {
            // Colours run from top to bottom, and an end that was never set stays 0; the stroke
            // width is truncated to int here as well.
            d =new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{topBackgroundColor,bottomBackgroundColor});
            ((GradientDrawable)d).setStroke((int)borderWidth,borderColor);
            ((GradientDrawable)d).setCornerRadius(cornerRadius);
        }else {
            RoundRectDrawable rrd = new RoundRectDrawable(view, backgroundColor);
            rrd.borderColor=borderColor;
            rrd.scaledBorderWidth=borderWidth;
            rrd.cornerRadius=cornerRadius;
            d=rrd;

        }
        return d;
    }

    /**
     * The flag is raised even for a 0 colour, so the build still takes the state branch, where a 0
     * colour means fall back to backgroundColor.
     */
    public void setBackgroundNormalColor(int backgroundNormalColor) {
        this.backgroundNormalColor = backgroundNormalColor;
        if(!hasStateBackground) {
            hasStateBackground=!hasStateBackground;
        }
    }

    public void setBackgroundPressedColor(int backgroundPressedColor) {
        this.backgroundPressedColor = backgroundPressedColor;
        if(!hasStateBackground) {
            hasStateBackground=!hasStateBackground;
        }
    }

    public void setBackgroundSelectedColor(int backgroundSelectedColor) {
        this.backgroundSelectedColor = backgroundSelectedColor;
        if(!hasStateBackground) {
            hasStateBackground=!hasStateBackground;
        }
    }

    public void setBackgroundUnEnableColor(int backgroundUnEnableColor) {
        this.backgroundUnEnableColor = backgroundUnEnableColor;
        if(!hasStateBackground) {
            hasStateBackground=!hasStateBackground;
        }
    }

    /**
     * Setting only the top colour still enables the gradient, with the bottom end left at 0.
     */
    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
        if(!hasGradientBackground) {
            hasGradientBackground=!hasGradientBackground;
        }
    }

    public void setBottomBackgroundColor(int bottomBackgroundColor) {
        this.bottomBackgroundColor = bottomBackgroundColor;
        if(!hasGradientBackground) {
            hasGradientBackground=!hasGradientBackground;
        }
    }

    /**
     * Does not pick a branch; backgroundColor feeds every branch except the gradient, either as
     * the fill or as the fallback for the states.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        if(!hasBackgroundColor) {
            hasBackgroundColor=!hasBackgroundColor;
        }
    }

    /**
     * A border state colour alone is enough to switch to the state branch, even when no background
     * state colour is set.
     */
    public void setBorderNormalColor(int borderNormalColor) {
        this.borderNormalColor = borderNormalColor;
        if(!hasStateBorder) {
            hasStateBorder=!hasStateBorder;
        }
    }

    public void setBorderPressedColor(int borderPressedColor) {
        this.borderPressedColor = borderPressedColor;
        if(!hasStateBorder) {
            hasStateBorder=!hasStateBorder;
        }
    }

    public void setBorderSelectedColor(int borderSelectedColor) {
        this.borderSelectedColor = borderSelectedColor;
        if(!hasStateBorder) {
            hasStateBorder=!hasStateBorder;
        }
    }

    public void setBorderUnEnableColor(int borderUnEnableColor) {
        this.borderUnEnableColor = borderUnEnableColor;
        if(!hasStateBorder) {
            hasStateBorder=!hasStateBorder;
        }
    }

}
