/*
 * Turns a string-to-string config map into display flags, texts and numbers for the SKU panel. The
 * map constructor reads each key from SkuConstants through three helpers, and each helper returns
 * a default when its key is absent or empty. The no-arg constructor keeps every field initializer.
 * Fields the map constructor never sets, such as the drawables, confirmSubText and
 * activityPriceText, are left for callers to assign.
 */
package com.taobao.tao.sku.entity.dto;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.tao.sku.SkuConstants;

import java.util.Map;

public class DisplayDTO {
    public boolean showArea = true;
    public boolean showService = true;
    public boolean hidePrice = false;
    public boolean showBuyNum = true;
    public boolean showSelectNum = false;
    public boolean startedByYxg = false;
    public boolean showInstallment = false;
    public boolean showComponent = false;
    public boolean showBanner = false;
    public int freezedStock = 0;
    public int max_value = -1;
    public String number_text;
    public String number_tips;
    public String freezedSkuId;
    public Drawable buyBtnBg;
    public Drawable cartBtnBg;
    public Drawable confirmBtnBg;
    public String buyText;
    public String cartText;
    public String confirmText;
    public String confirmSubText;
    public String activityPriceText;
    public String bottomBarStyle = SkuConstants.BOTTOM_BAR_STYLE_BUYADDCART;
    public int buyNum = -1;

    public DisplayDTO() {
    }

    public DisplayDTO(Map<String, String> config) {
        final Map<String, String> tbPropert = config;

        // When CheckUtils.isEmpty reports the map as empty, every field keeps its initializer.
        if (!CheckUtils.isEmpty(tbPropert)) {
            hidePrice = getMapBoolean(SkuConstants.SKU_PARAM_HIDE_PRICE, tbPropert, false);
            showArea = getMapBoolean(SkuConstants.SHOW_AREA_SOLD, tbPropert, true);
            showService = getMapBoolean(SkuConstants.SHOW_SERVICE, tbPropert, true);
            showBuyNum = getMapBoolean(SkuConstants.SHOW_NUMBER_SELECT, tbPropert, true);
            showSelectNum = getMapBoolean(SkuConstants.USE_SELECT_NUMBER, tbPropert, false);
            showBanner = getMapBoolean(SkuConstants.SHOW_BANNER, tbPropert, false);
            buyText = getString(SkuConstants.BUY_TEXT, tbPropert, "");
            cartText = getString(SkuConstants.CART_TEXT, tbPropert, "");
            confirmText = getString(SkuConstants.CONFIRM_TEXT, tbPropert, "");
            freezedSkuId = getString(SkuConstants.SKU_PARAM_FREEZED_SKU_ID, tbPropert, "");
            freezedStock = getInteger(SkuConstants.SKU_PARAM_FREEZED_STOCK, tbPropert, 0);
            number_text = getString(SkuConstants.SKU_PARAM_NUMBER_TEXT, tbPropert, "");
            number_tips = getString(SkuConstants.SKU_PARAM_NUMBER_TIPS, tbPropert, "");
            // max_value and buyNum use -1 for absent or non-numeric entries; for example, "abc"
            // gives -1 and "3" gives 3.
            max_value = getInteger(SkuConstants.SKU_PARAM_MAX_VALUE, tbPropert, -1);
            buyNum = getInteger(SkuConstants.SKU_QUANTITY, tbPropert, -1);
            // Read directly rather than through getString, then a missing or empty style is
            // replaced with BOTTOM_BAR_STYLE_BUYADDCART, the same value as the field initializer.
            bottomBarStyle = tbPropert.get(SkuConstants.BOTTOM_BAR_STYLE);
            if(TextUtils.isEmpty(bottomBarStyle)){
                bottomBarStyle = SkuConstants.BOTTOM_BAR_STYLE_BUYADDCART;
            }
        }
    }

    boolean getMapBoolean(String key, Map<String, String> source, boolean defaultValue) {
        if (!CheckUtils.isEmpty(source)) {
            String value = source.get(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    // Boolean.parseBoolean does not throw and returns true only for "true" in any
                    // letter case, so a value such as "yes" or "1" gives false even when the
                    // default is true.
                    return Boolean.parseBoolean(value);
                } catch (Exception e) {

                }
            }
        }

        return defaultValue;
    }

    String getString(String key, Map<String, String> source, String defaultValue) {
        if (!CheckUtils.isEmpty(source)) {
            String value = source.get(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }

        return defaultValue;
    }

    /**
     * Returns a boxed Integer that callers unbox into int fields; text such as "12a", or a number
     * outside the int range, throws NumberFormatException and falls back to defaultValue.
     */
    Integer getInteger(String key, Map<String, String> source, int defaultValue) {
        if (!CheckUtils.isEmpty(source)) {
            String value = source.get(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    return Integer.parseInt(value);
                } catch (Exception e) {

                }
            }
        }
        return defaultValue;
    }
}
