/*
 * Builds a StateListDrawable with up to four entries, disabled, selected, pressed and normal, each
 * a DrawableFactory drawable sharing one border width, corner radius and gradient. A state colour
 * of -1 or 0 falls back to backgroundColor or borderColor, and an entry is skipped only when both
 * its background and border colours are -1. Setters just store values, but
 * setBackgroundNormalColor and setBackgroundColor both write backgroundColor, so whichever runs
 * last supplies the background fallback; the border setters behave the same way.
 */
package com.tmall.stylekit.background;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.tmall.stylekit.datatype.GradientColorVO;
import com.tmall.stylekit.util.DrawableFactory;
import com.tmall.stylekit.util.DrawableStates;

public class StateDrawableBuilder {
  private StateListDrawable stateDrawable;

  private int borderWidth;
  private float cornerRadius;
  private int backgroundSelectedColor;
  private int backgroundNormalColor;
  private int backgroundPressedColor;
  private int backgroundUnEnableColor;
  private int backgroundColor;//背景色
  private int borderNormalColor;

  private int borderPressedColor;
  private int borderSelectedColor;
  private int borderUnEnableColor;
  private GradientColorVO gradientColorVO = null;
  /**
   * Hold the drawables from the most recent getDrawable call, each replaced whenever that state's
   * entry is added again.
   */
  private GradientDrawable normalDrawable = null;
  private GradientDrawable pressedDrawable = null;
  private GradientDrawable selectedDrawable = null;
  private GradientDrawable disabledDrawable = null;
  private int borderColor;//边框颜色

  public void setBorderWidth(int width) {
    borderWidth = width;
  }

  public void setCornerRadius(float radius) {
    cornerRadius = radius;
  }

  public void setBackgroundSelectedColor(int selectedColor) {
    backgroundSelectedColor = selectedColor;
  }

  //设置背景色
  public void setBackgroundNormalColor(int normalColor) {
    // Also replaces the fallback, so this colour fills background states left at -1 or 0 unless
    // setBackgroundColor runs afterwards.
    backgroundNormalColor = normalColor;
    backgroundColor = normalColor;
  }

  public void setBackgroundPressedColor(int pressedColor) {
    backgroundPressedColor = pressedColor;
  }

  public void setBackgroundUnEnableColor(int UnEnableColor) {
    backgroundUnEnableColor = UnEnableColor;
  }

  public void setBorderNormalColor(int normalColor) {
    borderNormalColor = normalColor;
    // Likewise becomes the border fallback unless setBorderColor runs later.
    borderColor = normalColor;
  }

  public void setBorderPressedColor(int pressedColor) {
    borderPressedColor = pressedColor;
  }

  public void setBorderSelectedColor(int selectedColor) {
    borderSelectedColor = selectedColor;
  }

  public void setBorderUnEnableColor(int UnEnableColor) {
    borderUnEnableColor = UnEnableColor;
  }

  public void setBorderColor(int normalColor) {
    borderColor = normalColor;
  }

  public StateListDrawable getDrawable() {
    // A new StateListDrawable each call, so drawables returned earlier are left as they were.
    stateDrawable = new StateListDrawable();

    //Disabled 不可用
    if (backgroundUnEnableColor != -1 || borderUnEnableColor != -1) {
      if (borderUnEnableColor == -1 || borderUnEnableColor == 0) {
        // The resolved fallback is written back into the field, so a later call keeps this colour
        // even if borderColor has changed since.
        borderUnEnableColor = borderColor;
      }

      if (backgroundUnEnableColor == -1 || backgroundUnEnableColor == 0) {
        backgroundUnEnableColor = backgroundColor;
      }
      disabledDrawable = DrawableFactory.createDrawable(backgroundUnEnableColor, borderUnEnableColor, borderWidth, cornerRadius, gradientColorVO);
      stateDrawable.addState(DrawableStates.DISABLESTATE, disabledDrawable);
    }

    // Fields start at 0, so with nothing set both tests pass and a selected entry is still added,
    // filled with the fallback colours.
    if (backgroundSelectedColor != -1 || borderSelectedColor != -1) {
      if (borderSelectedColor == -1 || borderSelectedColor == 0) {
        borderSelectedColor = borderColor;
      }

      if (backgroundSelectedColor == -1 || backgroundSelectedColor == 0) {
        backgroundSelectedColor = backgroundColor;
      }
      selectedDrawable = DrawableFactory.createDrawable(backgroundSelectedColor, borderSelectedColor, borderWidth, cornerRadius, gradientColorVO);
      stateDrawable.addState(DrawableStates.SELECTEDSTATE, selectedDrawable);
    }

    if (backgroundPressedColor != -1 || borderPressedColor != -1) {
      if (borderPressedColor == -1 || borderPressedColor == 0) {
        borderPressedColor = borderColor;
      }
      if (backgroundPressedColor == -1 || backgroundPressedColor == 0) {
        backgroundPressedColor = backgroundColor;
      }

      pressedDrawable = DrawableFactory.createDrawable(backgroundPressedColor, borderPressedColor, borderWidth, cornerRadius, gradientColorVO);
      stateDrawable.addState(DrawableStates.PRESSEDSTATE, pressedDrawable);
    }

    if (backgroundNormalColor != -1 || borderNormalColor != -1) {
      if (borderNormalColor == -1 || borderNormalColor == 0) {
        borderNormalColor = borderColor;
      }
      if (backgroundNormalColor == -1 || backgroundNormalColor == 0) {
        backgroundNormalColor = backgroundColor;
      }
      normalDrawable = DrawableFactory.createDrawable(backgroundNormalColor, borderNormalColor, borderWidth, cornerRadius, gradientColorVO);
      stateDrawable.addState(DrawableStates.NORMALSTATE, normalDrawable);
    }

    // Empty when every state has both colours at -1.
    return stateDrawable;
  }

  //设置背景色
  public void setBackgroundColor(int color) {
    // Sets only the fallback; a later setBackgroundNormalColor overwrites it.
    backgroundColor = color;
  }

  public void setGradientColorVO(GradientColorVO gradientColorVO) {
    this.gradientColorVO = gradientColorVO;
  }
}
