/*
 * Collects search helpers. They map a model's search type, classify search type strings into
 * chaoshi and guoji groups with matching page spm B values, and format prices for display.
 * formatHtmlPrice and aboutPrice both remove the tm_search_price_ch_unit string, trim trailing
 * zeros through formatStandardPrice, prepend a currency string and parse the result as HTML into a
 * Spanned. getSdkVersion returns the leading run of digits and dots of a fixed string.
 */
package com.tmall.wireless.module.search.xutils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMSearchType;
import com.tmall.wireless.search.R;

public class SearchHelper {
    public static TMSearchType getSearchType(TMModel tMModel) {
        TMSearchType tMSearchType = TMSearchType.itemSearch;
        // Falls back to itemSearch when the model is null or its key_intent_search_type value is
        // missing or not a String. Otherwise TMSearchType.getSearchType decides.
        if (tMModel == null || !String.class.isInstance(tMModel.get("key_intent_search_type"))) {
            return tMSearchType;
        }
        return TMSearchType.getSearchType((String) tMModel.get("key_intent_search_type"));
    }

    public static boolean isChaoshiSearchType(String str) {
        return "chaoshi_highend".equals(str) || "chaoshi".equals(str) || "cssx".equals(str);
    }

    public static boolean isGuojiSearchType(String str) {
        return "guoji".equals(str) || "tmallhk".equals(str);
    }

    public static String getPageSpmB(String str) {
        // Chaoshi types are tested before guoji ones, and any other string, including null, gets
        // the last value.
        return isChaoshiSearchType(str) ? "7757886" : isGuojiSearchType(str) ? "7771942" : "7754815";
    }

    public static Spanned formatHtmlPrice(String str) {
        String charSequence = str;
        Application application = ApplicationHolder.getApplication();
        String string = application.getString(R.string.tm_search_price_unit);
        String string2 = application.getString(R.string.tm_search_price_ch_unit);
        StringBuilder stringBuilder = new StringBuilder();
        // A null price stays null here until formatStandardPrice turns it into an empty string, so
        // the result is then just the unit.
        if (!TextUtils.isEmpty(str)) {
            charSequence = str.replace(string2, "");
        }
        charSequence = formatStandardPrice(charSequence);
        stringBuilder.append(string);
        // Example: 12.50 becomes 12.5 and splits at the dot into 12 and .5, giving unit plus 12.5.
        // For .50, formatting gives .5; the empty integer part is shown as 0, giving unit plus
        // 0.5.
        int indexOf = charSequence.indexOf(".");
        if (indexOf != -1) {
            String substring = charSequence.substring(0, indexOf);
            if (TextUtils.isEmpty(substring)) {
                substring = "0";
            }
            stringBuilder.append(substring);
            String substring2 = charSequence.substring(indexOf);
            if (!TextUtils.isEmpty(substring2)) {
                stringBuilder.append(substring2);
            }
        } else {
            stringBuilder.append(charSequence);
        }
        // Html.fromHtml interprets any markup or entities in the unit or price strings rather than
        // showing them literally.
        return Html.fromHtml(stringBuilder.toString());
    }

    // Strips trailing zeros after the decimal point, and the point itself if nothing follows it.
    public static String formatStandardPrice(String str) {
        // Null becomes the empty string. A string without a dot is returned as is, so 100 keeps
        // its zeros.
        if (str == null) {
            return "";
        }
        if (-1 == str.indexOf('.')) {
            return str;
        }
        int length = str.length() - 1;
        // Walks back from the end over zeros, and on reaching the dot drops it too and stops.
        // Index 0 is never examined, so the first character always stays. Example: 10.00 passes
        // indexes 4 and 3, hits the dot at 2, ends at 1 and returns 10, while 1.20 stops at the 2
        // and returns 1.2.
        while (length > 0 && (str.charAt(length) == '0' || str.charAt(length) == '.')) {
            if (str.charAt(length) == '.') {
                length--;
                break;
            }
            length--;
        }
        return str.substring(0, length + 1);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The file name search is shared by every caller.
        return context.getSharedPreferences("search", 0);
    }

    /**
     * str is an optional prefix, str2 replaces the default unit when non-empty, and str3 is the
     * raw price. Example: with a null prefix, a null str2 and price 8.80, the result is unit plus
     * 8.8.
     */
    public static Spanned aboutPrice(Context context, String str, String str2, String str3) {
        String string = context.getString(R.string.tm_search_price_unit);
        String string2 = context.getString(R.string.tm_search_price_ch_unit);
        String replace = !TextUtils.isEmpty(str3) ? str3.replace(string2, "") : "";
        if (str3 != null && str3.length() > 0) {
            replace = str3.replace(string2, "");
        }
        StringBuilder stringBuilder = new StringBuilder();
        String formatStandardPrice = formatStandardPrice(replace);
        int indexOf = formatStandardPrice.indexOf(".");
        if (!TextUtils.isEmpty(str)) {
            stringBuilder.append(str);
        }
        if (TextUtils.isEmpty(str2)) {
            stringBuilder.append(string);
        } else {
            stringBuilder.append(str2);
        }
        if (indexOf != -1) {
            // str is reused to hold first the integer part and then the fractional part; the
            // original prefix has already been appended by this point.
            str = formatStandardPrice.substring(0, indexOf);
            if (TextUtils.isEmpty(str)) {
                str = "0";
            }
            stringBuilder.append(str);
            str = formatStandardPrice.substring(indexOf);
            if (!TextUtils.isEmpty(str)) {
                stringBuilder.append(str);
            }
        } else {
            stringBuilder.append(formatStandardPrice);
        }
        return Html.fromHtml(stringBuilder.toString());
    }

    public static String getSdkVersion() {
        Exception e;
        String str = "0.0.0.0";
        try {
            // Copies characters until the first one that is not a digit or dot. With this literal
            // every character qualifies, so the whole literal is returned. An empty run would fall
            // back to 0.0.0.0.
            char[] toCharArray = "7.1.1.266".toCharArray();
            StringBuilder stringBuilder = new StringBuilder();
            int length = toCharArray.length;
            int i = 0;
            while (i < length) {
                char c = toCharArray[i];
                if (!isVersionChar(c)) {
                    break;
                }
                stringBuilder.append(c);
                i++;
            }
            if (stringBuilder.length() > 0) {
                return stringBuilder.toString();
            }
            return str;
        } catch (Exception e2) {
            Exception exception = e2;
            str = "0.0.0.0";
            e = exception;
            e.printStackTrace();
            return str;
        }
    }

    private static boolean isVersionChar(char c) {
        return (c >= '0' && c <= '9') || c == '.';
    }
}
