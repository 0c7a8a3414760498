/*
 * Small search helpers: working out the search type from a model, mapping search type strings to a
 * page SPM B value, and building price text. formatStandardPrice trims a price's trailing zeros.
 * formatHtmlPrice and aboutPrice both strip the Chinese price unit, trim with formatStandardPrice,
 * prepend a currency mark, and turn the text into a Spanned through Html.fromHtml.
 */
package com.tmall.wireless.module.search.xutils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMSearchType;

public class TMSearchUtils {

    public static TMSearchType getSearchType(TMModel model) {
        // Defaults to itemSearch when the model is null or the stored value is missing or not a
        // String.
        TMSearchType searchType = TMSearchType.itemSearch;

        if (model != null) {
            Object key1 = model.get("key_intent_search_type");
            if (String.class.isInstance(key1)) {
                searchType = TMSearchType.getSearchType((String) key1);
            }
        }
        return searchType;

    }

    public static boolean isChaoshiSearchType(String searchType) {
        return "chaoshi_highend".equals(searchType) || "chaoshi".equals(searchType) || "cssx".equals(searchType);
    }
    
    public static boolean isGuojiSearchType(String searchType) {
        return "guoji".equals(searchType) ||
                "tmallhk".equals(searchType);
    }
    
    /**
     * 普通搜索为7754815
     * 超市为7757886
     * 国际为7771942
     */
    public static String getPageSpmB(String searchType) {
        if (TMSearchUtils.isChaoshiSearchType(searchType)) {
            return "7757886";
        } else if (TMSearchUtils.isGuojiSearchType(searchType)) {
            return "7771942";
        } else {
            return "7754815";
        }
    }

    /**
     * 去掉中文价格单位并标准化价格后，以价格标识（￥）开头拼成 Html 文本
     */
    public static Spanned formatHtmlPrice(String priceStr) {
        Application application = ApplicationHolder.getApplication();
        // unit is the mark put in front of the price, and chUnit is the text removed from it; both
        // come from string resources.
        String unit = application.getString(R.string.tm_search_price_unit);
        String chUnit = application.getString(R.string.tm_search_price_ch_unit);

        StringBuilder htmlPriceSb = new StringBuilder();

        priceStr = !TextUtils.isEmpty(priceStr) ? priceStr.replace(chUnit, "") : priceStr;
        // A null or empty price becomes "", so the result is then just the unit.
        priceStr = formatStandardPrice(priceStr);

        htmlPriceSb.append(unit);
        int iPoint = priceStr.indexOf(".");

        if (iPoint != -1) {
            String priceInt = priceStr.substring(0, iPoint);

            // A leading point gets a zero: ".50" is trimmed to ".5" and output as unit + "0.5".
            if (TextUtils.isEmpty(priceInt)) {
                priceInt = "0";
            }

            htmlPriceSb.append(priceInt);
            String priceDecimal = priceStr.substring(iPoint);
            if (!TextUtils.isEmpty(priceDecimal)) {
                htmlPriceSb.append(priceDecimal);
            }
        } else {
            htmlPriceSb.append(priceStr);
        }
        return Html.fromHtml(htmlPriceSb.toString());
    }

    /**
     * 去掉小数部分末尾多余的0及小数点，例如123.500 标准化后为123.5
     */
    public static String formatStandardPrice(String price) {
        if (price == null) {
            return "";
        }
        // 不含小数点时原样返回
        if (-1 == price.indexOf('.')) {
            return price;
        }
        // Walks back from the end over '0' characters and stops after dropping at most one '.';
        // "120.00" becomes "120", and "123.500" stops at '5' and gives "123.5".
        int bit = price.length() - 1;
        // bit > 0 keeps the first character, so the walk never goes before the start of the
        // string.
        while (bit > 0 && (price.charAt(bit) == '0' || price.charAt(bit) == '.')) {
            if (price.charAt(bit) == '.') {
                bit--;
                break;
            }
            bit--;
        }
        return price.substring(0, bit + 1);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("search", Context.MODE_PRIVATE);
    }

    /**
     *
     * @param pfix  价格前缀 如 低至
     * @param supportedCurrency 支持显示的货币类型
     * @param p 价格
     */
    public static Spanned aboutPrice(Context context, String pfix, String supportedCurrency, String p) {
        String priceStr = "";
        String unit = context.getString(R.string.tm_search_price_unit);
        String chUnit = context.getString(R.string.tm_search_price_ch_unit);

        if (!TextUtils.isEmpty(p)) {
            p = p.replace(chUnit, "");
            priceStr = p;
        }

        if (p != null && p.length() > 0) {
            p = p.replace(chUnit, "");
            priceStr = p;
        }

        StringBuilder tempBuilder = new StringBuilder();
        // Same steps as formatHtmlPrice, with an optional prefix ahead of the currency mark.
        priceStr = formatStandardPrice(priceStr);

        int iPoint = priceStr.indexOf(".");

        if (!TextUtils.isEmpty(pfix)) {
            tempBuilder.append(pfix);
        }

        // supportedCurrency replaces the default unit when non-empty; for example pfix "from",
        // currency "HK$" and p "12.30" give "fromHK$12.3".
        if (TextUtils.isEmpty(supportedCurrency)) {
            tempBuilder.append(unit);
        } else {
            tempBuilder.append(supportedCurrency);
        }

        if (iPoint != -1) {
            String priceInt = priceStr.substring(0, iPoint);

            if (TextUtils.isEmpty(priceInt)) {
                priceInt = "0";
            }
            tempBuilder.append(priceInt);
            String priceDecimal = priceStr.substring(iPoint);
            if (!TextUtils.isEmpty(priceDecimal)) {
                tempBuilder.append(priceDecimal);
            }
        } else {
            tempBuilder.append(priceStr);
        }

        // Html.fromHtml parses the text as HTML, so any markup in pfix or the price is interpreted
        // rather than shown literally.
        Spanned spanned = Html.fromHtml(tempBuilder.toString());
        return spanned;
    }
}
