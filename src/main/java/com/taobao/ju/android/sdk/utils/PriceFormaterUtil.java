/*
 * Turns prices held as integer cents into display strings and styled Android text. The string
 * helpers divide by 100, either through String.format or by building "units.cents" from integer
 * division and remainder; some prefix the character with code 65509. The SpannableString builders
 * take such a string plus an optional suffix and apply one colour throughout. They size the first
 * character and everything from the dot onward at 12dip, and the integer digits between them at
 * 18dip. formatTmallPoint styles a point count with one colour and one size.
 */
package com.taobao.ju.android.sdk.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class PriceFormaterUtil {
    /**
     * The value is read as cents and divided by 100 before two-decimal formatting, e.g. 1999 ->
     * "19.99". String.format uses the default locale, so the decimal separator follows the device
     * settings.
     */
    public static String getFormatedPrice(double price) {
        String temp = String.format("%.2f", price / 100);
        return temp;
    }




    /**
     * The long is widened to double for getFormatedPrice, so the text after the symbol is that
     * method's two-decimal form, e.g. 500 -> symbol + "5.00".
     */
    public static String getFormatedOriginPrice(long price) {
        return String.valueOf((char) 65509)+ getFormatedPrice(price);
    }

    public static String getFormatedPriceVersion3(long price, boolean onSale) {
        return getFormatedPriceVersion3WithDot(price, onSale);
    }

    /**
     * With onSale, trailing zero cents are dropped: 1200 -> "12", 1250 -> "12.5", 1234 -> "12.34".
     * Without it, two decimals are always kept: 1200 -> "12.00".
     */
    public static String getFormatedPriceVersion3WithDot(long price, boolean onSale) {
        String formatedPrice = "";
        if (onSale) {
            if (price % 100 == 0) {
                formatedPrice = String.format("%.0f", price / (double)100);
            } else if (price % 10 == 0) {
                formatedPrice = String.format("%.1f", price / (double)100);
            } else {
                formatedPrice = String.format("%.2f", price  / (double)100);
            }
        } else {
            formatedPrice = String.format("%.2f", price  / (double)100);
        }

        return formatedPrice;
    }

    public static String getFormatedOriginPriceVersion3(long price, boolean onSale) {
        return String.valueOf((char) 65509)+ getFormatedPriceVersion3WithDot(price, onSale);
    }

    /**
     * Uses integer arithmetic instead of floating point. The remainder is zero-padded when below
     * 10, e.g. 1205 -> symbol + "12" + "." + "0" + "5" = "12.05", and 1230 -> "12.30". Null gives
     * "".
     */
    private static String formatLong(Long longPrice) {
        String result = "";
        if (longPrice == null) {
            return result;
        }
        long modnum = longPrice % 100;
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf((char) 65509));
        builder.append(longPrice / 100);
        builder.append(".");
        if (modnum < 10) {
            builder.append("0");
        }
        builder.append(modnum);
        return builder.toString();
    }
    
    /**
     * Same construction as formatLong but with no leading symbol, e.g. 50 -> "0.50".
     */
    public static String formatNoSymbolLong(Long longPrice) {
        String result = "";
        if (longPrice == null) {
            return result;
        }
        long modnum = longPrice % 100;
        StringBuilder builder = new StringBuilder();
        builder.append(longPrice / 100);
        builder.append(".");
        if (modnum < 10) {
            builder.append("0");
        }
        builder.append(modnum);
        return builder.toString();
    }
    
    
    
    /**
     * The span ranges assume str begins with a one-character symbol, as formatLong produces. Blank
     * input gives empty text.
     */
    public static SpannableString formatSmallPrice(String str, int stringColor, String... strs) {
        int allIndex, pointIndex;
        SpannableString ss;
        if (StringUtil.isEmpty(str)) {
            ss = new SpannableString("");
            return ss;
        }
        String string1 = "";
        // Only the first extra argument is used. It is appended after the price, so it falls
        // inside the 12dip fractional range.
        if (strs != null && strs.length > 0 && strs[0] != null) {
            string1 = strs[0];
        }
        String price = str + string1;
        // 获得价格的总长度
        allIndex = price.length();
        // 获得价格的 float部分的起始位置
        pointIndex = price.indexOf(".");
        // Text without a dot is returned with no spans at all.
        if (pointIndex < 0) {
            ss = new SpannableString(price);
            return ss;
        }
        ss = new SpannableString(price);
        // For a six-character text with the dot at index 3, the ranges are [0,1) at 12dip, [1,3)
        // at 18dip and [3,6) at 12dip, all in stringColor.
        ss.setSpan(new ForegroundColorSpan(stringColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(stringColor), 1, pointIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), 1, pointIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(stringColor), pointIndex, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), pointIndex, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
    
    /**
     * A null price becomes "" in formatLong, so the String overload returns empty text.
     */
    public static SpannableString formatSmallPrice(Long longPrice, int stringColor, String...strs) {
    	return formatSmallPrice(formatLong(longPrice), stringColor, strs);
    }
    
    /**
     * Produces the same output as formatLong, e.g. 7 -> symbol + "0.07", but is public.
     */
    public static String formatLongToString(Long longPrice) {
        String result = "";
        if (longPrice == null) {
            return result;
        }
        long modnum = longPrice % 100;
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf((char) 65509));
        builder.append(longPrice / 100);
        builder.append(".");
        if (modnum < 10) {
            builder.append("0");
        }
        builder.append(modnum);
        return builder.toString();
    }
    
    
    
    /**
     * Drops trailing zeros from one or two digits after the dot: "12.0" -> "12", "12.00" -> "12",
     * "12.50" -> "12.5". "12.05" is returned unchanged because its only zero is not the last
     * digit. The cases assume at most two decimal digits.
     */
    public static String formatPrice(String  s) {

        if (s.indexOf(".") != -1) {
            String result = s;

            String lastTwoNum = s.substring(s.indexOf(".") + 1);
            if (lastTwoNum.indexOf("0") == 0) {
                if (lastTwoNum.length() == 1) {
                    result = result.substring(0, result.length() - 2);
                } else {
                    if (lastTwoNum.lastIndexOf("0") == 1) {
                        result = result.substring(0, result.length() - 3);
                    }
                }
            } else if (lastTwoNum.indexOf("0") == 1) {
                result = result.substring(0, result.length() - 1);
            }

            return result;
        } else {
        return s;
        }
    }
    
    
    /**
     * Same styling as formatSmallPrice, but the text is built from cents by formatLongToString, so
     * it starts with the symbol and contains a dot.
     */
    public static SpannableString formatPrice(Long longPrice, int stringColor, String... strs) {
        int allIndex, pointIndex;
        SpannableString ss;
        if (longPrice == null) {
            ss = new SpannableString("");
            return ss;
        }
        String string1 = "";
        if (strs != null && strs.length > 0 && strs[0] != null) {
            string1 = strs[0];
        }
        String price = formatLongToString(longPrice) + string1;
        // 获得价格的总长度
        allIndex = price.length();
        // 获得价格的 float部分的起始位置
        pointIndex = price.indexOf(".");
        if (pointIndex < 0) {
            ss = new SpannableString(price);
            return ss;
        }
        
        ss = new SpannableString(price);
        ss.setSpan(new ForegroundColorSpan(stringColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(stringColor), 1, pointIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), 1, pointIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(stringColor), pointIndex, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), pointIndex, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Unlike the other builders, text without a dot is still styled: the first character at 12dip
     * and the rest at 18dip.
     */
    public static SpannableString formatPrice(String price, int stringColor, String... strs) {
        int allIndex, pointIndex;
        SpannableString ss;
        if (price == null) {
            ss = new SpannableString("");
            return ss;
        }
        String string1 = "";
        if (strs != null && strs.length > 0 && strs[0] != null) {
            string1 = strs[0];
        }
        price = price + string1;
        // 获得价格的总长度
        allIndex = price.length();
        // 获得价格的 float部分的起始位置
        pointIndex = price.indexOf(".");
        ss = new SpannableString(price);
        // This guard is needed because every branch below sets spans on [0,1), which empty text
        // cannot hold.
        if (allIndex == 0) {
            return ss;
        }
        if (pointIndex < 0) {
            ss.setSpan(new ForegroundColorSpan(stringColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(stringColor), 1, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(18, true), 1, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new ForegroundColorSpan(stringColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(stringColor), 1, pointIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(18, true), 1, pointIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(stringColor), pointIndex, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), pointIndex, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static CharSequence formatTmallPoint(Integer tmallPoint, int stringColor) {
        SpannableString ss;
        // Null and zero both give empty text. Otherwise the count, a space and a fixed suffix are
        // coloured and sized at 18dip as a whole.
        if (tmallPoint == null || tmallPoint == 0) {
            ss = new SpannableString("");
        } else {
            String pointStr = "";
            pointStr += tmallPoint;
            pointStr += " 积分";

            int allIndex = pointStr.length();
            ss = new SpannableString(pointStr);
            ss.setSpan(new ForegroundColorSpan(stringColor), 0, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(18, true), 0, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
