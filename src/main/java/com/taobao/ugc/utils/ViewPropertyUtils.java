/*
 * Applies string- or number-encoded style values to views. Most setters skip an empty, unparsable
 * or sentinel value, so the view keeps its current property. Font specs go through TextStyleUtils,
 * while padding and height go through CommonUtils.getRealPXValue in 750-wide design units.
 */
package com.taobao.ugc.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

public class    ViewPropertyUtils {

  public static void setText(TextView tv, CharSequence text) {
    if (!TextUtils.isEmpty(text)) {
      tv.setText(text);
    }
  }

  public static void setTextColor(TextView tv, String colorStr) {
    if (!TextUtils.isEmpty(colorStr)) {
      try {
        // Color.parseColor throws on unknown text; the error is caught and the color is left as it
        // is.
        tv.setTextColor(Color.parseColor(colorStr));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setTextSize(TextView tv, String value) {
    float size = TextStyleUtils.parse(value);
    if (size != 0) {
      // TextView.setTextSize(float) takes scaled-pixel units, so "bold,24" sets 12sp.
      tv.setTextSize(size);
    }
  }

  public static void setTextTypeface(TextView tv, String value) {
    int style = TextStyleUtils.parseTypeface(value);
    // Only BOLD is ever applied; NORMAL is skipped, so an existing typeface is not reset.
    if (style != Typeface.NORMAL) {
      tv.setTypeface(Typeface.defaultFromStyle(style));
    }
  }

  /**
   * @param value bold,10
   */
  public static void setTextFont(TextView tv, String value) {
    ViewPropertyUtils.setTextSize(tv, value);
    ViewPropertyUtils.setTextTypeface(tv, value);
  }

  public static void setBackgroundColor(View view, String colorStr) {
    if (!TextUtils.isEmpty(colorStr)) {
      try {
        view.setBackgroundColor(Color.parseColor(colorStr));
      } catch (Exception e) {
      }
    }
  }

  public static void setEnabled(View view, boolean enabled) {
    if (view.isEnabled() != enabled) {
      view.setEnabled(enabled);
    }
  }

  public static void setPadding(View view, float left, float top, float right, float bottom) {
    // A side of -1 keeps its current padding and the others are scaled, e.g. left 30 on a
    // 1080-wide screen becomes round(1.44 * 30) = 43.
    if (left == -1 && top == -1 && right == -1 && bottom == -1) {
      return;
    } else {
      view.setPadding(
          left == -1 ? view.getPaddingLeft() : CommonUtils.getRealPXValue(view.getContext(), left),
          top == -1 ? view.getPaddingTop() : CommonUtils.getRealPXValue(view.getContext(), top),
          right == -1 ? view.getPaddingRight() : CommonUtils.getRealPXValue(view.getContext(), right),
          bottom == -1 ? view.getPaddingBottom() : CommonUtils.getRealPXValue(view.getContext(), bottom));
    }
  }

  public static void setMaxLines(TextView tv, int lines) {
    // Integer.MAX_VALUE is treated as no limit and leaves the current max lines alone.
    if (lines != Integer.MAX_VALUE) {
      tv.setMaxLines(lines);
    }
  }

  public static void setMinLines(TextView tv, int lines) {
    tv.setMinLines(lines);
  }

  public static void setHeight(View v, float heightV) {
    if (heightV == -1) {
      return;
    }

    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
    if (layoutParams == null) {
      // These params are only a fallback for a view without layout params; their height is
      // overwritten below.
      layoutParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    int realRxPx = CommonUtils.getRealPXValue(v.getContext(), heightV);
    layoutParams.height = realRxPx;
    v.setLayoutParams(layoutParams);
  }

  public static void setPlaceHolder(TextView tv, String hint) {
    if (!TextUtils.isEmpty(hint)) {
      tv.setHint(hint);
    }
  }

  public static void setMaxLength(EditText editText, int maxLenght) {
    if (maxLenght > 0) {
      // Replaces every existing input filter with this single length filter; 0 or a negative
      // length leaves the filters as they are.
      editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLenght) });
    }
  }
}
