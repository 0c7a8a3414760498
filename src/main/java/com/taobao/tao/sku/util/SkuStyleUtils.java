/*
 * Formats price strings and picks the brand color from the shared ColorStyle. beautyMoney removes
 * trailing zeros from the fraction, and the dot as well when nothing is left after it. The color
 * helpers map generalStyle 1 and 3 to their own color resources. Any other value, or no style at
 * all, falls back to the basic color.
 */
package com.taobao.tao.sku.util;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.sku.R;
import com.taobao.tao.sku.style.ColorStyle;
import com.taobao.tao.sku.style.ColorStyleProvider;
import com.taobao.verify.Verifier;

public class SkuStyleUtils
{
  public SkuStyleUtils()
  {
    // Never runs; only keeps a reference to Verifier
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  /**
   * Example: "12.50" has fraction "50"; end moves from 1 to 0, "5" is kept, and the result is
   * "12.5". "12.00" becomes "12". Input with no dot, or null or empty input, comes back unchanged.
   */
  public static String beautyMoney(String money)
  {
    String value = money;
    if (!TextUtils.isEmpty(value))
    {
      int dotIndex = value.indexOf(".");
      if (dotIndex >= 0)
      {
        StringBuilder builder = new StringBuilder();
        builder.append(value.substring(0, dotIndex));
        String fraction = value.substring(dotIndex + 1, value.length());
        int end = -1 + fraction.length();
        while ((end >= 0) && (fraction.charAt(end) == '0'))
          end--;
        String trimmedFraction = fraction.substring(0, end + 1);
        // Because of trim, a fraction of only spaces also drops the dot. For example, "12. " gives
        // "12".
        if (!TextUtils.isEmpty(trimmedFraction.trim()))
          builder.append(".").append(trimmedFraction);
        money = builder.toString();
      }
    }
    return money;
  }

  public static int getCurrentStyleColor(Context context)
  {
    ColorStyle colorStyle = ColorStyleProvider.getColorStyle();
    // With no style set, the result is the same basic color as the default case.
    if (colorStyle == null)
      return context.getResources().getColor(R.color.taosku_taobao_basic_color);
    switch (colorStyle.generalStyle)
    {
    case 1:
      return context.getResources().getColor(R.color.taosku_tmall_basic_color);
    case 3:
      return context.getResources().getColor(R.color.taosku_jhs_basic_color);
    default:
      return context.getResources().getColor(R.color.taosku_taobao_basic_color);
    }
  }

  public static boolean isJhsStyle()
  {
    ColorStyle colorStyle = ColorStyleProvider.getColorStyle();
    // Reads the provider again on each call, so the answer follows the current style, not the one
    // seen when a color was last picked.
    return (colorStyle != null) && (colorStyle.generalStyle == 3);
  }

  public static boolean isTMallStyle()
  {
    ColorStyle colorStyle = ColorStyleProvider.getColorStyle();
    return (colorStyle != null) && (colorStyle.generalStyle == 1);
  }
}
