/*
 * Two string helpers: a numeric check built on Double.parseDouble, and a converter that shortens a
 * yyyy-MM-dd HH:mm timestamp to MM.dd.
 */
package com.taobao.android.detail.sdk.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringDateUtils {
  public static boolean isNumeric(String str) {
    try {
      // Accepts anything parseDouble does, such as 1e3, NaN or text padded with spaces; a null
      // argument throws NullPointerException, which is not caught.
      Double.parseDouble(str);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }


  public static String strToDateLong(String strDate) {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    ParsePosition pos = new ParsePosition(0);
    // With a ParsePosition, parse returns null instead of throwing, so unparseable text comes back
    // unchanged. Text left after the minutes is ignored, and the output keeps only month and day.
    Date strtodate = formatter.parse(strDate, pos);
    if (strtodate == null) {
      return strDate;
    }

    SimpleDateFormat formatter2 = new SimpleDateFormat("MM.dd", Locale.getDefault());
    return formatter2.format(strtodate);
  }
}
