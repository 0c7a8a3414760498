/*
 * A colour drawable whose colour is the next entry from BackgroundConfig's rotating list, picked
 * at construction and again on each resetColor.
 */
package com.tmall.wireless.ui.widget.background;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class ConfigColorDrawable extends ColorDrawable
{
  public ConfigColorDrawable()
  {
    resetColor();
  }

  public void resetColor() {
    String colorString = BackgroundConfig.getInstance().getColorString();
    try {
      // A string that cannot be parsed leaves the previous colour.
      setColor(Color.parseColor(colorString));
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
