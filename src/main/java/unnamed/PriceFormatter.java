/*
 * Turns prices stored in cents into "yuan.cents" text and wraps price and points text in
 * SpannableStrings. buildPriceSpan formats a price, adds an optional suffix and hands the text to
 * buildPriceSpanFromText. That method styles the currency sign, the integer part and the decimal
 * tail separately. buildTmallPointText styles a points count.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 商品和购物车的格式处理工具包。
 *
 */
public class PriceFormatter {
    /**
     * 将以分为单位的价格格式化为元。
     *
     * @param price
     * @return
     */
    public static String formatPrice(Long price) {
        if (price == null) {
            return "";
        }
        // The integer part comes from price / 100 and the cents from price % 100, padded to two
        // digits. 1205 gives "12.05", 1250 gives "12.50", and 5 gives "0.05".
        long mod = price % 100;
        StringBuilder sb = new StringBuilder();
        sb.append(price / 100).append(".");
        if (mod < 10) {
            sb.append("0");
        }
        sb.append(mod);
        return sb.toString();
    }

    /**
     * 将以分为单位的价格格式化为元，且价格前面增加￥。
     *
     * @param price
     * @return
     */
    public static String formatPriceWithSymbol(Long price) {
        if (price == null) {
            return "";
        }
        long mod = price % 100;
        StringBuilder sb = new StringBuilder();
        // Same arithmetic with a leading "￥": 99 gives "￥0.99".
        sb.append("￥").append(price / 100).append(".");
        if (mod < 10) {
            sb.append("0");
        }
        sb.append(mod);
        return sb.toString();
    }

    /**
     * 从带有后缀的商品价格，获取出真实价格。
     *
     * @param priceText
     * @return
     */
    public static String trimPrice(String priceText) {
        String priceTxt = priceText;
        // Looks only at the text after the first '.'. "12.00" has tail "00", a zero at index 0
        // with the last zero at 1, so three characters are dropped, giving "12". "12.50" has a
        // zero at index 1, so one character is dropped, giving "12.5". "12.05" is unchanged. A
        // null argument throws NullPointerException.
        String str = priceText.substring(priceText.indexOf(".") + 1);
        if (str.indexOf("0") == 0) {
            if (str.lastIndexOf("0") == 1) {
                priceTxt = priceTxt.substring(0, priceTxt.length() - 3);
            }
        } else {
            if (str.indexOf("0") == 1) {
                priceTxt = priceTxt.substring(0, priceTxt.length() - 1);
            }
        }
        return priceTxt;
    }

    public static SpannableString buildPriceSpan(Long price, int color, String... strings) {
        SpannableString string;
        if (price == null) {
            string = new SpannableString("");
        } else {
            String postFee = "";
            // Only the first vararg is used as a suffix; a null or missing one adds nothing.
            if (strings != null && strings.length > 0 && strings[0] != null) {
                postFee = strings[0];
            }

            // For example, 1250 with suffix "+5" becomes "￥12.50+5" before styling.
            StringBuilder strBuilder = new StringBuilder(formatPriceWithSymbol(price));
            strBuilder.append(postFee);
            String str = strBuilder.toString();
            string = buildPriceSpanFromText(str,  color, strings);
        }
        return string;
    }

    /**
     * 把用户商品的文本信息处理成为一个特定的方式的展现。
     *
     * @param priceStr
     * @param strings
     * @return
     */
    public static SpannableString buildPriceSpanFromText(String priceStr, int color, String... strings) {
        SpannableString ss;
        if (TextUtils.isEmpty(priceStr)){
            ss = new SpannableString("");
        } else {
            // Three ranges get the same colour and sizes in dip. For "￥12.50": [0,1) "￥" is 12,
            // [1,3) "12" is 18, and [3,6) ".50" plus any suffix is 12. The first character is
            // assumed to be the currency sign.
            int index3 = priceStr.length();
            int index2 = priceStr.indexOf(".");
            // Text without a '.' is returned with no spans at all.
            if (index2 < 0) {
                ss = new SpannableString(priceStr);
            } else {
                ss = new SpannableString(priceStr);
                ss.setSpan(new ForegroundColorSpan(color), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//从0-1,改变成RGB的颜色
                ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ss.setSpan(new ForegroundColorSpan(color), 1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(18, true), 1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ss.setSpan(new ForegroundColorSpan(color), index2, index3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(12, true), index2, index3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return ss;
    }

    public static CharSequence buildTmallPointText(Integer tmallPoint, int color) {
        SpannableString ss;
        // Null or zero gives empty text. Otherwise the count, a space and a fixed label are all
        // coloured and set to 18dip.
        if (tmallPoint == null || tmallPoint == 0){
            ss = new SpannableString("");
        }else{
            String str = tmallPoint + "";
            str += " 积分";
            int allIndex = str.length();
            ss = new SpannableString(str);
            ss.setSpan(new ForegroundColorSpan(color), 0, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(18, true), 0, allIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

}
