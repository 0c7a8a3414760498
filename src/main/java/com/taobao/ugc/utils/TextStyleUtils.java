/*
 * Parses a "style,size" text spec such as "bold,10" into a font size and a Typeface style.
 */
package com.taobao.ugc.utils;

import android.graphics.Typeface;
import android.text.TextUtils;

public class TextStyleUtils {

  /**
   * bold,10
   */
  public static float parse(String str) {
    float size = 0;
    if (!TextUtils.isEmpty(str)) {
      String[] array = str.split(",");
      if (array.length >= 2) {
        String sizeStr = array[1].trim();
        try {
          // The number after the comma is halved, so "bold,10" gives 5; a missing or unparsable
          // size stays 0.
          size = Float.parseFloat(sizeStr) / 2;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return size;
  }


  public static int parseTypeface(String str) {
    if (!TextUtils.isEmpty(str)) {
      // Any case-insensitive "bold" substring gives BOLD; everything else, null included, is
      // NORMAL.
      if (str.toLowerCase().indexOf("bold") != -1) {
        return Typeface.BOLD;
      }
    }
    return Typeface.NORMAL;
  }
}
