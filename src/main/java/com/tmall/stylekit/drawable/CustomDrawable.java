/*
 * Collects the colours, border width, corner radius and optional two-colour gradient for a view,
 * then turns them into one Drawable. Each colour setter records its value and switches on a flag.
 * getTMDrawable reads those flags to choose between a gradient shape, a state selector built by
 * CustomSelectorDrawable, or a plain shape from DrawableUtils. Setters may run in any order, but
 * all must run before getTMDrawable, which reads the fields at call time.
 */
package com.tmall.stylekit.drawable;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.tmall.stylekit.datatype.GradientColorVO;
import com.tmall.stylekit.util.DrawableUtils;

/**
 *      渐变色优先，其次是背景色或Border的selector，否则使用普通的背景色
 */
public class CustomDrawable {
    public View view;
    /**
     * These flags only ever go from false to true, so once any state colour is set the instance
     * stays on the selector path.
     */
    private boolean isSelector = false;
    private boolean isBackground = false;
    private boolean isBorder = false;
    private boolean isBorderSelector = false;
    private boolean isGradient = false;


    private int backgroundNormalColor;
    private int backgroundSelectedColor;
    private int backgroundPressedColor;
    private int backgroundUnEnableColor;
    private int backgroundColor;

    private int borderNormalColor;
    private int borderSelectedColor;
    private int borderPressedColor;
    private int borderUnEnableColor;
    public int borderColor;

    public float cornerRadius;
    public float borderWidth;

    private GradientColorVO gradientColorVO;


    public Drawable getTMDrawable(View view){
        Drawable drawable;
        // A gradient wins even when state colours were also set, so those state colours are then
        // ignored.
        if(isGradient){
            drawable = DrawableUtils.createDrawable(backgroundColor, borderColor, (int)borderWidth, cornerRadius, gradientColorVO);
        }else if(isSelector || isBorderSelector){//背景色和Border 使用了其中一个selector
            CustomSelectorDrawable customSelectorDrawable = new CustomSelectorDrawable();
            customSelectorDrawable.backgroundColor = backgroundColor;
            // This also replaces the selector's backgroundColor with the normal color when one is set,
            // so state fallbacks use the normal color rather than the value copied above.
            customSelectorDrawable.setBackgroundNormalColor(backgroundNormalColor != 0 ? backgroundNormalColor : backgroundColor);
            customSelectorDrawable.backgroundSelectedColor = backgroundSelectedColor;
            customSelectorDrawable.backgroundPressedColor = backgroundPressedColor;
            customSelectorDrawable.backgroundUnEnableColor = backgroundUnEnableColor;
            // The selector takes a whole-pixel width, so a fractional width is truncated, for
            // example 1.5 becomes 1.
            customSelectorDrawable.borderWidth = (int)borderWidth;
            customSelectorDrawable.borderColor = borderColor;
            // Same as the background: borderColor in the selector becomes the border normal color when one is set.
            customSelectorDrawable.setBorderNormalColor(borderNormalColor != 0 ? borderNormalColor : borderColor);
            customSelectorDrawable.borderPressedColor = borderPressedColor;
            customSelectorDrawable.borderSelectedColor = borderSelectedColor;
            customSelectorDrawable.borderUnEnableColor = borderUnEnableColor;
            customSelectorDrawable.cornerRadius = cornerRadius;

            drawable = customSelectorDrawable.getDrawable();
        }else{
            // Reached when no gradient and no state colour was set; a lone setBackgroundColor call
            // leads here.
            drawable = DrawableUtils.createDrawable(backgroundColor, borderColor, (int)borderWidth, cornerRadius, gradientColorVO);
        }

        return drawable;
    }


    public void setBackgroundNormalColor(int backgroundNormalColor) {
        this.backgroundNormalColor = backgroundNormalColor;
        if(!isSelector){
            // Amounts to setting the flag to true; a second call leaves it true.
            isSelector = !isSelector;
        }
    }

    public void setBackgroundPressedColor(int backgroundPressedColor) {
        this.backgroundPressedColor = backgroundPressedColor;
        if(!isSelector){
            isSelector = !isSelector;
        }
    }

    public void setBackgroundSelectedColor(int backgroundSelectedColor) {
        this.backgroundSelectedColor = backgroundSelectedColor;
        if(!isSelector){
            isSelector = !isSelector;
        }
    }

    public void setBackgroundUnEnableColor(int backgroundUnEnableColor) {
        this.backgroundUnEnableColor = backgroundUnEnableColor;
        if(!isSelector){
            isSelector = !isSelector;
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        if(!isBackground){
            isBackground = !isBackground;
        }
    }

    public void setBorderNormalColor(int borderNormalColor) {
        this.borderNormalColor = borderNormalColor;
        if(!isBorderSelector){
            isBorderSelector = !isBorderSelector;
        }
    }

    public void setBorderPressedColor(int borderPressedColor) {
        this.borderPressedColor = borderPressedColor;
        if(!isBorderSelector){
            isBorderSelector = !isBorderSelector;
        }
    }

    public void setBorderSelectedColor(int borderSelectedColor) {
        this.borderSelectedColor = borderSelectedColor;
        if(!isBorderSelector){
            isBorderSelector = !isBorderSelector;
        }
    }

    public void setBorderUnEnableColor(int borderUnEnableColor) {
        this.borderUnEnableColor = borderUnEnableColor;
        if(!isBorderSelector){
            isBorderSelector = !isBorderSelector;
        }
    }

    public void setGradientColorVO(GradientColorVO gradientColorVO) {
        this.gradientColorVO = gradientColorVO;
        if(!isGradient){
            isGradient = !isGradient;
        }
    }

    /**
     * Unlike the colour setters above, border colour, width and radius set no flag, so they never
     * change which branch getTMDrawable takes.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /** The top colour of a top-to-bottom gradient; with the bottom colour it takes the gradient path. */
    public void setTopBackgroundColor(int color) {
        gradient().colors[0] = color;
    }

    public void setBottomBackgroundColor(int color) {
        gradient().colors[1] = color;
    }

    /**
     * Creates a two-slot colour array on first use and registers it through setGradientColorVO.
     * Writing either end colour alone therefore already switches on the gradient path, and the
     * other slot stays 0.
     */
    private GradientColorVO gradient() {
        if (gradientColorVO == null) {
            GradientColorVO vo = new GradientColorVO();
            vo.colors = new int[2];
            setGradientColorVO(vo);
        }
        return gradientColorVO;
    }
}
