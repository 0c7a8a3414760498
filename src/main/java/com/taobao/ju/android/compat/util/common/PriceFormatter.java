/*
 * Turns prices held in cents, and point counts, into display text: plain strings such as "19.05"
 * or "￥19.05", and spanned strings where the currency sign, the whole part and the decimal part
 * (plus any suffix) get their own sizes and colour. The Long-based helpers split the amount with
 * integer division and remainder, while the double-based ones divide and then format.
 * formatSmallPrice(Long) and formatPrice both build a "￥" string first and then lay spans over it,
 * so they rely on the sign being the first character and on a dot being present.
 */
package com.taobao.ju.android.compat.util.common;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.taobao.ju.android.sdk.utils.StringUtils2;

public class PriceFormatter {

    /**
     * 功能描述：用于显示价格的格式化函数
     *
     * @param priceValue 金额类型（分)
     * @return 保留小数点后面的两位整型价格
     */
    public static String getFormatedPrice(double priceValue) {
        // The value is divided by 100 and rounded to two places, e.g. 1999 becomes "19.99".
        // String.format uses the default locale, so the decimal separator may not be a dot.
        return String.format("%.2f", priceValue / 100);
    }

    public static String getFormatedOriginPrice(long priceValue) {
        return "￥" + getFormatedPrice(priceValue);
    }

    /**
     * For 1999 the text is "￥19.99" with decimalIndex 3: [0,1) is sized 22 px, [1,3) 30 px and
     * [3,6) 22 px. If the locale gives no dot, decimalIndex is -1 and only the sign gets a span.
     */
    public static SpannableString getFormatedActivityPriceString(double originalPrice) {
        String maskedString = "￥" + getFormatedPrice(originalPrice);
        int decimalIndex = maskedString.indexOf(".");
        SpannableString spannableString = new SpannableString(maskedString);
        //部分一 ￥
        spannableString.setSpan(new AbsoluteSizeSpan(22, false), 0,
                1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (decimalIndex > 0) {
            // 部分二 整数部分
            spannableString.setSpan(new AbsoluteSizeSpan(30, false), 1, decimalIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Skips the decimal span when the dot is the last character.
            if (decimalIndex < maskedString.length() - 1) {
                // 部分三 小数部分
                spannableString.setSpan(new AbsoluteSizeSpan(22, false),
                        decimalIndex, maskedString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static CharSequence getFormatedTmallPointInItemDetail(long tmallPoint) {
        // The label prefix and the number share one 25 px span.
        String pointVal = "积分 "+tmallPoint;
        SpannableStringBuilder ssb = new SpannableStringBuilder(pointVal);

        int valSize = 25;
        ssb.setSpan(new AbsoluteSizeSpan(valSize), 0, pointVal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb.subSequence(0, ssb.length());
    }

    /**
     * Builds the yuan string from integer division and remainder, padding cents under 10 with a
     * zero, e.g. 1905 gives "￥19.05" and 7 gives "￥0.07"; null gives an empty string.
     */
    private static String formatYuanWithSymbol(Long money) {
        String yuanStr = "";
        if (money == null) {
            return yuanStr;
        }
        long cent = money % 100;
        StringBuilder sb = new StringBuilder();
        sb.append("￥");
        sb.append(money / 100);
        sb.append(".");
        if (cent < 10) {
            sb.append("0");
        }
        sb.append(cent);
        yuanStr = sb.toString();
        return yuanStr;
    }

    /**
     * Same split as formatYuanWithSymbol without the sign, e.g. 1905 gives "19.05".
     */
    public static String formatNoSymbolLong(Long money) {
        String yuanStr = "";
        if (money == null) {
            return yuanStr;
        }
        long cent = money % 100;
        StringBuilder sb = new StringBuilder();
        sb.append(money / 100);
        sb.append(".");
        if (cent < 10) {
            sb.append("0");
        }
        sb.append(cent);
        yuanStr = sb.toString();
        return yuanStr;
    }

    /**
     * 将价格拆分为01小字，整数大字和.小字01
     */
    public static SpannableString formatSmallPrice(String str, int color, String... suffix) {
        // The suffix is appended before the dot is searched, and only suffix[0] is used.
        if (StringUtils2.isEmpty(str)) {
            return new SpannableString("");
        }

        if (suffix != null && suffix.length > 0 && suffix[0] != null) {
            str += suffix[0];
        }
        int len = str.length();
        int index;
        // A string with no dot is returned without spans, so the sign position at index 0 is only
        // assumed once a dot has been found.
        if ((index = str.indexOf(".")) < 0) {
            return new SpannableString(str);
        } else {
            // For "￥19.05" with suffix "起": index is 3 and len is 7. The sign [0,1) is 12 dp, the
            // whole part [1,3) is 18 dp, and [3,7), which covers the cents and the suffix, is 12
            // dp, all in the given colour.
            SpannableString ss = new SpannableString(str);
            // ￥部分调整
            ss.setSpan(new ForegroundColorSpan(color), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 整数部分
            ss.setSpan(new ForegroundColorSpan(color), 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(18, true), 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // .部分调整
            ss.setSpan(new ForegroundColorSpan(color), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
    }

    /**
     * A null amount turns into "" and so gives an empty SpannableString.
     */
    public static SpannableString formatSmallPrice(Long money, int color, String... suffix) {
        return formatSmallPrice(formatYuanWithSymbol(money), color, suffix);
    }

    /**
     * Gives the same output as formatYuanWithSymbol.
     */
    public static String formatLongToString(Long money) {
        String yuanStr = "";
        if (money == null) {
            return yuanStr;
        }
        long cent = money % 100;
        StringBuilder sb = new StringBuilder();
        sb.append("￥");
        sb.append(money / 100);
        sb.append(".");
        if (cent < 10) {
            sb.append("0");
        }
        sb.append(cent);
        yuanStr = sb.toString();
        return yuanStr;
    }


    /**
     * 将价格拆分为01小字，整数大字和.小字01
     * 接收Long作为参数
     */
    public static SpannableString formatPrice(Long money, int color, String... suffix) {
        if (money == null) {
            return new SpannableString("");
        }
        String str = "";
        if (suffix != null && suffix.length > 0 && suffix[0] != null) {
            str = suffix[0];
        }

        // len counts the suffix, but index is found in the number string alone; that string is a
        // prefix of the full text, so index still points at the dot in it.
        int len = (formatLongToString(money) + str).length();
        int index;
        if ((index = formatLongToString(money).indexOf(".")) < 0) {
            return new SpannableString((formatLongToString(money) + str));
        } else {
            SpannableString ss = new SpannableString((formatLongToString(money) + str));
            // ￥部分调整
            ss.setSpan(new ForegroundColorSpan(color), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 整数部分
            ss.setSpan(new ForegroundColorSpan(color), 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(18, true), 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // .部分调整
            ss.setSpan(new ForegroundColorSpan(color), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
    }

    /**
     * 格式化tmallpoint 数量
     */
    public static CharSequence formatTmallPoint(Integer val, int color) {
        // Both null and zero give empty text, so a zero point count shows nothing.
        if (val == null || val == 0) {
            return new SpannableString("");
        }
        String valueString = val + "";
        // The number is followed by a space and the point label, and the whole string is coloured
        // and sized 18 dp.
        String str = valueString + " 积分";

        int len = str.length();
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new ForegroundColorSpan(color), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

}
