/*
 * Holds the display switches, button texts, bottom bar style and button backgrounds for the SKU
 * page, filled either from field defaults or from a string map. The map constructor reads each key
 * through readBoolean or readString, so a missing or empty value keeps that field's default. The
 * activity price text and the three Drawable backgrounds are never read from the map and stay null
 * until assigned directly.
 */
package com.taobao.tao.sku.entity.dto;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.taobao.android.detail.sdk.utils.sku.CollectionUtils;

import java.util.Map;

/**
 *
 * SKU页面的展示控制参数
 */
public class SkuDisplayConfig {
    /**
     * 是否显示地址模块
     */
    public boolean showArea = true;
    /**
     * 是否展示服务模块
     */
    public boolean showService = true;
    /**
     * 是否显示数量选择
     */
    public boolean showBuyNum = true;
    /**
     * 是否显示利益点模块
     */
    public boolean showBanner = false;
    /**
     * 购买按钮文案
     */
    public String buyText;
    /**
     * 加入购物车按钮文案
     */
    public String cartText;
    /**
     * 确认按钮文案
     */
    public String confirmText;
    /**
     * 专场活动的活动价格展示
     */
    public String activityPriceText;
    /**
     * 底部按钮控件的样式
     */
    public String bottomBarStyle = "bottombar_style_buyaddcart";

    /**
     * 确认按钮背景
     */
    public Drawable confirmBtnBg;

    /**
     * 立即购买按钮背景
     */
    public Drawable buyBtnBg;

    /**
     * 加入购物车按钮背景
     */
    public Drawable cartBtnBg;
    /**
     * Leaves every field at its declared default: area, service and number shown, banner hidden,
     * bottom bar style "bottombar_style_buyaddcart".
     */
    public SkuDisplayConfig() {

    }

    public SkuDisplayConfig(Map<String, String> dto) {
        // For a null or empty map the fields keep their declared defaults, so the three texts stay
        // null instead of the "" that readString would give.
        if (!CollectionUtils.isEmpty(dto)) {
            showArea = readBoolean("show_area_sold", dto, true);
            showService = readBoolean("show_service", dto, true);
            showBuyNum = readBoolean("show_number_selected", dto, true);
            showBanner = readBoolean("show_banner", dto, false);
            buyText = readString("buyText", dto, "");
            cartText = readString("cartText", dto, "");
            confirmText = readString("confirmText", dto, "");
            // Read directly rather than through readString, so an absent or empty value is
            // replaced just below by the same default the field declares.
            bottomBarStyle = dto.get("bottom_bar_style");
            if (TextUtils.isEmpty(bottomBarStyle)) {
                bottomBarStyle = "bottombar_style_buyaddcart";//默认样式
            }
        }
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any case, so a non-empty value such as
     * "1" or "yes" gives false rather than the default.
     */
    boolean readBoolean(String key, Map<String, String> dto, boolean defaultValue) {
        boolean res = defaultValue;
        do {
            if (CollectionUtils.isEmpty(dto)) {
                break;
            }
            String str = dto.get(key);
            if (TextUtils.isEmpty(str)) {
                break;
            }
            try {
                res = Boolean.parseBoolean(str);
            } catch (Exception e) {
                break;
            }
        } while (false);
        return res;
    }

    /**
     * Returns the map value only when it is non-empty; a null map, a missing key or "" all give
     * defaultValue.
     */
    String readString(String key, Map<String, String> dto, String defaultValue) {
        String res = defaultValue;
        do {
            if (CollectionUtils.isEmpty(dto)) {
                break;
            }
            String str = dto.get(key);
            if (TextUtils.isEmpty(str)) {
                break;
            }
            res = str;
        } while (false);
        return res;
    }
}
