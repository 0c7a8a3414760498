/*
 * Collects colour, border, corner and gradient settings for one view's background and turns them
 * into a Drawable in getTMDrawable. Setters store values and raise flags, and getTMDrawable reads
 * the flags to pick one of three paths: a DrawableFactory drawable with the gradient once
 * setGradientColorVO was called, a StateListDrawable from StateDrawableBuilder once any background
 * or border state colour was set, and otherwise a plain DrawableFactory drawable.
 */
package com.tmall.stylekit.background;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.tmall.stylekit.datatype.GradientColorVO;
import com.tmall.stylekit.util.DrawableFactory;

public class BackgroundConfig {
  public float borderWidth;
  public int borderColor;
  public float cornerRadius;
  public View view;
  private int backgroundColor;
  private int backgroundNormalColor;
  private int backgroundSelectedColor;
  private int backgroundPressedColor;
  private int backgroundUnEnableColor;
  private int borderNormalColor;
  private int borderPressedColor;
  private int borderSelectedColor;
  private int borderUnEnableColor;
  private GradientColorVO gradientColorVO;

  /**
   * Raised by any of the four background state setters and never lowered; with borderStateSet it
   * selects the state-list path.
   */
  private boolean backgroundStateSet = false;
  private boolean backgroundSet = false;
  private boolean gradientSet = false;
  private boolean borderStateSet = false;
  /**
   * Raised by setGradientColorVO even when the argument is null, and it outranks both state flags
   * in getTMDrawable.
   */
  private boolean gradientSet2 = false;

  public void setBorderWidth(float width) {
    borderWidth = width;
  }

  public void setBorderColor(int color) {
    borderColor = color;
  }

  public void setCornerRadius(float radius) {
    cornerRadius = radius;
  }

  public void setBackgroundNormalColor(int normalColor) {
    backgroundNormalColor = normalColor;
    if (!backgroundStateSet) {
      backgroundStateSet = true;
    }
  }

  public void setBackgroundPressedColor(int pressedColor) {
    backgroundPressedColor = pressedColor;
    if (!backgroundStateSet) {
      backgroundStateSet = true;
    }
  }

  public void setBackgroundSelectedColor(int selectedColor) {
    backgroundSelectedColor = selectedColor;
    if (!backgroundStateSet) {
      backgroundStateSet = true;
    }
  }

  public void setBackgroundUnEnableColor(int unEnableColor) {
    backgroundUnEnableColor = unEnableColor;
    if (!backgroundStateSet) {
      backgroundStateSet = true;
    }
  }

  //设置背景色
  public void setBackgroundColor(int color) {
    backgroundColor = color;
    if (!backgroundSet) {
      backgroundSet = true;
    }
  }

  public void setBorderNormalColor(int normalColor) {
    borderNormalColor = normalColor;
    if (!borderStateSet) {
      borderStateSet = true;
    }
  }

  public void setBorderPressedColor(int pressedColor) {
    borderPressedColor = pressedColor;
    if (!borderStateSet) {
      borderStateSet = true;
    }
  }

  public void setBorderSelectedColor(int selectedColor) {
    borderSelectedColor = selectedColor;
    if (!borderStateSet) {
      borderStateSet = true;
    }
  }

  public void setBorderUnEnableColor(int unEnableColor) {
    borderUnEnableColor = unEnableColor;
    if (!borderStateSet) {
      borderStateSet = true;
    }
  }

  //设置渐变色
  public void setGradientColorVO(GradientColorVO gradientColorVO) {
    this.gradientColorVO = gradientColorVO;
    if (!gradientSet2) {
      gradientSet2 = true;
    }
  }

  public Drawable getTMDrawable(View v) {
    Drawable d = null;
    // Gradient wins: any state colours set on this object are ignored here.
    if (gradientSet2) {
      d = DrawableFactory.createDrawable(backgroundColor, borderColor, (int) borderWidth, cornerRadius, gradientColorVO);
    } else {
      if (backgroundStateSet || borderStateSet) {
        // Unset state colours reach the builder as 0, which it treats as use the fallback, so
        // every state still gets an entry. Example: normal red and nothing else set, pressed stays
        // 0 and resolves to the builder's backgroundColor, which setBackgroundNormalColor has just
        // made red.
        StateDrawableBuilder stateListDrawableBuilder = new StateDrawableBuilder();
        stateListDrawableBuilder.setBackgroundColor(backgroundColor);
        // This also overwrites the builder's backgroundColor when a normal color is set. The
        // normal color then becomes the fallback for states left at 0.
        stateListDrawableBuilder.setBackgroundNormalColor(backgroundNormalColor != 0 ? backgroundNormalColor : backgroundColor);
        stateListDrawableBuilder.setBackgroundSelectedColor(backgroundSelectedColor);
        stateListDrawableBuilder.setBackgroundPressedColor(backgroundPressedColor);
        stateListDrawableBuilder.setBackgroundUnEnableColor(backgroundUnEnableColor);
        // The float width is truncated, so 1.5 becomes 1; the other two paths truncate the same
        // way.
        stateListDrawableBuilder.setBorderWidth((int) borderWidth);
        stateListDrawableBuilder.setBorderColor(borderColor);
        // Likewise a set border normal color replaces the border color passed just above as the
        // fallback for unset border states.
        stateListDrawableBuilder.setBorderNormalColor(borderNormalColor != 0 ? borderNormalColor : borderColor);
        stateListDrawableBuilder.setBorderPressedColor(borderPressedColor);
        stateListDrawableBuilder.setBorderSelectedColor(borderSelectedColor);
        stateListDrawableBuilder.setBorderUnEnableColor(borderUnEnableColor);
        // The builder's gradientColorVO is never set here, so the state drawables carry no
        // gradient.
        stateListDrawableBuilder.setCornerRadius(cornerRadius);
        d = stateListDrawableBuilder.getDrawable();
      } else {
        // Reached only when no flag is raised, so setGradientColorVO was never called and
        // gradientColorVO is still null.
        d = DrawableFactory.createDrawable(backgroundColor, borderColor, (int) borderWidth, cornerRadius, gradientColorVO);
      }
    }
    return d;
  }
}
