/*
 * Formats prices given in cents (fen) as yuan strings, with or without the currency sign. It also
 * builds SpannableStrings in one color, where the sign and the fractional tail are 12dp and the
 * whole-yuan digits are 18dp. The span builders that take a Long first turn cents into a "￥X.YY"
 * string and then apply the same layout as the String builders, which take the first character as
 * the sign and split the large and small parts at the decimal point. A separate method styles a
 * point count as a label.
 */
package com.taobao.ju.android.sdk.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class PriceFormatter {

	public static String getFormatedPrice(double priceCents) {
		// Divides by 100 and keeps two decimals, e.g. 1999 gives "19.99". String.format uses the
		// default locale, so the decimal separator follows it.
		return String.format("%.2f", priceCents/100d);
	}

	public static String getFormatedOriginPrice(long priceCents) {
		// The long is widened to double for getFormatedPrice, so 1999 gives "￥19.99".
		return new StringBuilder().append("￥").append(getFormatedPrice(priceCents)).toString();
	}

	public static String getFormatedPriceVersion3(long priceCents,boolean showHalfHiddenTail){
	    // Delegates unchanged, so both method names give identical output.
	    return getFormatedPriceVersion3WithDot(priceCents, showHalfHiddenTail);
	}
	
	public static String getFormatedPriceVersion3WithDot(long priceCents,boolean showHalfHiddenTail){
		// Drops zero decimals: 1900 gives "19" and 1990 gives "19.9", while 1999, or any value
		// when the flag is false, keeps two decimals.
		if(showHalfHiddenTail){
			if(priceCents%100==0){
				return String.format("%.0f", priceCents/100d);
			}else if(priceCents%10==0 ){
				return String.format("%.1f", priceCents/100d);
			}
		}
		return String.format("%.2f", priceCents/100d);
		
	}
	
	public static String getFormatedOriginPriceVersion3(long priceCents,boolean showHalfHiddenTail) {
		return "￥"+getFormatedPriceVersion3WithDot(priceCents,showHalfHiddenTail);
	}

	/**
	 * 将价格字符串Yuan设置"￥"符号
	 * 
	 * @param num
	 * @return
	 */
	private static String formatYuanWithSymbol(Long num) {
		if (num == null)
			return "";
		// Integer arithmetic on non-negative cents: 1905 splits into yuan 19 and remainder 5,
		// which is padded to "05", giving "￥19.05".
		long priceFen = num % 100;
		StringBuilder sb = new StringBuilder();
		sb.append("￥");
		sb.append(num / 100);
		sb.append(".");
		if (priceFen < 10) {
			sb.append("0");
		}
		sb.append(priceFen);
		return sb.toString();
	}

	/**
	 * 将值为long类型的分转换为元，无人民币符号
	 * 
	 * @param num
	 * @return 例如：199.00
	 */
	public static String formatNoSymbolLong(Long num) {
		if (num == null)
			return "";
		// Same split as formatYuanWithSymbol but without the sign: 7 gives "0.07".
		long priceFen = num % 100;
		StringBuilder sb = new StringBuilder();
		sb.append(num / 100);
		sb.append(".");
		if (priceFen < 10) {
			sb.append("0");
		}
		sb.append(priceFen);
		return sb.toString();
	}

	/**
	 * 将字符串Yuan变成特有的显示方式
	 * 
	 * @param priceString
	 * @param textColorId
	 * @param unitId
	 *            单位
	 * @return
	 */
	public static SpannableString formatSmallPrice(String priceString, int textColorId, String... unitId) {
	    SpannableString ss = null;
        // 单位
        String tempUnitStr = "";// 商品单位
        // Only the first optional unit is used. It is appended after the price, so it falls inside
        // the small fractional span.
        if (unitId != null && unitId.length>0 && unitId[0] != null) {
            tempUnitStr = unitId[0];
        }
        
	    if (StringUtil.isEmpty(priceString)) {
	        ss = new SpannableString("");
	    } else {
	        priceString = priceString + tempUnitStr;
	        int priceLhs;
	        int priceLength = priceString.length();
	        int symbolIndex = priceString.indexOf(".");
	        // Text without a decimal point comes back with no styling.
	        if (symbolIndex < 0) {
	            ss = new SpannableString(priceString);
	            return ss;
	        }
	        ss = new SpannableString(priceString);
	        // Index 0 is taken as the currency sign. The whole part runs from index 1 up to the
	        // point, and the point, the decimals and the unit form the tail. For "￥19.90" with
	        // unit "/pc", the sign and ".90/pc" are 12dp and "19" is 18dp.
	        priceLhs = 1;
	        // 设置￥大小
	        ss.setSpan(new ForegroundColorSpan(textColorId), 0, priceLhs, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	        // The true flag gives the size in density-independent pixels. textColorId is passed to
	        // ForegroundColorSpan as the color value itself.
	        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, priceLhs, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

	        // 设置数字大小
	        ss.setSpan(new ForegroundColorSpan(textColorId), priceLhs, symbolIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	        ss.setSpan(new AbsoluteSizeSpan(18, true), priceLhs, symbolIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

	        // 设置小数点字大小
	        ss.setSpan(new ForegroundColorSpan(textColorId), symbolIndex, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	        ss.setSpan(new AbsoluteSizeSpan(12, true), symbolIndex, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	    }
	    return ss;
	}

	/**
	 * 将值为long类型的分转换为特有的显示方式
	 * 
	 * @param num
	 * @param textColorId
	 *            数字的字体颜色
	 * @param unitId
	 *            单位 可选
	 * @return
	 */
	public static SpannableString formatSmallPrice(Long num, int textColorId, String... unitId) {
		// A null num becomes "", which yields an empty SpannableString.
		String priceString = formatYuanWithSymbol(num);
		return formatSmallPrice(priceString, textColorId, unitId);
	}

	/**
	 * 将价格字符串Yuan设置"￥"符号
	 * 
	 * @param num
	 * @return
	 */
	public static String formatLongToString(Long num) {
		// Same output as formatYuanWithSymbol: 5 gives "￥0.05".
		if (num == null)
			return "";
		long priceFen = num % 100;
		StringBuilder sb = new StringBuilder();
		sb.append("￥");
		sb.append(num / 100);
		sb.append(".");
		if (priceFen < 10) {
			sb.append("0");
		}
		sb.append(priceFen);
		return sb.toString();
	}

	public static String formatPrice(String price) {
		String priceTemp1;
		// Trims zero decimals: "19.00" and "19.0" become "19", "19.50" becomes "19.5", and "19.05"
		// and "19.5" stay unchanged. price must not be null.
		if (price.indexOf(".") != -1) {
			priceTemp1 = price.substring(price.indexOf(".") + 1);

			if (priceTemp1.indexOf("0") == 0) {

				if (priceTemp1.length() == 1) {
					price = price.substring(0, price.length() - 2);
				} else if (priceTemp1.lastIndexOf("0") == 1) {
					price = price.substring(0, price.length() - 3);
				}
			} else if (priceTemp1.indexOf("0") == 1) {
				price = price.substring(0, price.length() - 1);
			}
		}
		return price;
	}

	/**
	 * 将值为long类型的分转换为特有的显示方式
	 * 
	 * @param num
	 * @param textColorId
	 *            数字的字体颜色
	 * @param unitId
	 *            单位 可选
	 * @return
	 */
	public static SpannableString formatPrice(Long num, int textColorId, String... unitId) {
		SpannableString ss = null;
	    String tempUnitStr = "";
	    if(unitId != null && unitId.length > 0 && unitId[0] != null){
	        tempUnitStr = unitId[0];
		}

		if(null == num){
			ss = new SpannableString("");
			return ss;
		}

		// formatLongToString always writes a decimal point, so the layout below splits at it, e.g.
		// 19900 with unit "/pc" gives "￥199.00/pc" with "199" large.
		String priceString = formatLongToString(num);
        priceString = priceString + tempUnitStr;
        int priceLhs;
        int priceLength = priceString.length();
        int symbolIndex = priceString.indexOf(".");
        if (symbolIndex < 0) {
            ss = new SpannableString(priceString);
            return ss;
        }
        ss = new SpannableString(priceString);
        priceLhs = 1;
        // 设置￥大小
        ss.setSpan(new ForegroundColorSpan(textColorId), 0, priceLhs, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, priceLhs, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置数字大小
        ss.setSpan(new ForegroundColorSpan(textColorId), priceLhs, symbolIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), priceLhs, symbolIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置小数点字大小
        ss.setSpan(new ForegroundColorSpan(textColorId), symbolIndex, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), symbolIndex, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return ss;
	}

	/**
	 * 将字符串Yuan变成特有的显示方式
	 * 
	 * @param price
	 * @param textColorId
	 * @param unitId
	 *            单位
	 * @return
	 */
	public static SpannableString formatPrice(String price, int textColorId, String... unitId) {
		int priceLhs;
        SpannableString ss = null;
        String tempUnitStr = "";
        if(unitId != null && unitId.length > 0 && unitId[0] != null){
            tempUnitStr = unitId[0];
        }
		// Null, or an empty price with no unit, gives an empty result. Otherwise the first
		// character is expected to be the currency sign.
		if (price == null || price.length() + tempUnitStr.length() == 0) {
		    ss = new SpannableString("");
		    return ss;
		}

		price = price + tempUnitStr;
		int priceLength = price.length();

		int symbolIndex = price.indexOf(".");
		// Unlike formatSmallPrice, text without a decimal point is still styled, with the first
		// character small and the rest large: "￥199" shows "199" at 18dp.
		if (symbolIndex < 0) {
            ss = new SpannableString(price);
            ss.setSpan(new ForegroundColorSpan(textColorId), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(new ForegroundColorSpan(textColorId), 1, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(18, true), 1, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            return ss;
        }
		ss = new SpannableString(price);
		priceLhs = 1;
		// 设置￥大小
        ss.setSpan(new ForegroundColorSpan(textColorId), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// 设置数字大小
        ss.setSpan(new ForegroundColorSpan(textColorId), priceLhs, symbolIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), priceLhs, symbolIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置小数点字大小
        ss.setSpan(new ForegroundColorSpan(textColorId), symbolIndex, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), symbolIndex, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
		return ss;
	}

	public static CharSequence formatTmallPoint(Integer point, int textColorId) {
		// Null and zero give an empty result. Any other value, negatives included, becomes the
		// number plus the points suffix in one 18dp colored span, e.g. 120 gives "120 积分".
		if (point != null && point != 0) {
			String pot = point + "";
			pot += " 积分";
            int priceLength = pot.length();
			SpannableString ss = new SpannableString(pot);
            // 设置数字大小
            ss.setSpan(new ForegroundColorSpan(textColorId), 0, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(18, true), 0, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
		} else {
		    return new SpannableString("");
		}
	}
}
