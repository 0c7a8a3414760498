/*
 * Reads order feature switches from OrangeConfig, each with a local default used when no value is
 * configured. Boolean switches are on only when the value equals "true". Percentage switches place
 * the logged-in user in a bucket (numeric user id modulo 100) and compare it with the configured
 * rollout value. isDynamicOpen evaluates both the DynamicSwitch flag and the dynamicPercent bucket
 * and requires both.
 */
package com.taobao.order.common;

import android.text.TextUtils;

import com.taobao.login4android.api.Login;
import com.taobao.orange.OrangeConfig;

public class OrderSwitchConfig {
    public static final int MIN_AB_TEST_VALUE = 0;
    public static final int MAX_AB_TEST_VALUE = 100;
    /**
     * By default the dynamic rollout hits no one, while the "100" cell-cache default hits every
     * user whose id is numeric.
     */
    public static final String DEFAULT_AB_TEST_VALUE = "0";
    public static final String DEFAULT_CACHE_CELL_VALUE = "100";

    public static boolean isDynamicOpen() {
        boolean switchOpen = isDynamicSwitchOpen();
        boolean hitPercent = isHitDynamicABPercent();
        return switchOpen && hitPercent;
    }

    public static boolean isDynamicSwitchOpen() {
        return "true".equals(OrangeConfig.getInstance().getConfig("order", "DynamicSwitch", "true"));
    }

    public static boolean isCreateCellCache() {
        return isHitPercent("order", "useDinamicCellPreload", DEFAULT_CACHE_CELL_VALUE);
    }

    public static boolean isHitDynamicABPercent() {
        return isHitPercent("order", "dynamicPercent", DEFAULT_AB_TEST_VALUE);
    }

    /**
     * An empty value, or a value of 0 or below, gives false; 100 or above gives true. Otherwise
     * user id 12345 lands in bucket 45 and is hit when the value is at least 45. A non-numeric
     * value or a missing or non-numeric user id throws inside the try and gives false, even for
     * 100.
     */
    private static boolean isHitPercent(String orangeGroup, String key, String defaultValue) {
        String abResult = OrangeConfig.getInstance().getConfig(orangeGroup, key, defaultValue);
        if (!TextUtils.isEmpty(abResult)) {
            String userId = Login.getUserId();
            try {
                long value = Long.parseLong(abResult);
                long id = Long.parseLong(userId);
                if (value > MIN_AB_TEST_VALUE) {
                    if (value >= MAX_AB_TEST_VALUE) {
                        return true;
                    }
                    if ((id % MAX_AB_TEST_VALUE) <= value) {
                        return true;
                    }
                }
            } catch (Throwable e) {
            }
        }
        return false;
    }

    public static String getDegreadeOrderList() {
        return OrangeConfig.getInstance().getConfig("order", "oList_h5", "");
    }

    public static String getDegreadeOrderDetail() {
        return OrangeConfig.getInstance().getConfig("order", "oDetail_h5", "");
    }

    public static boolean isRequestRecommend() {
        return "true".equals(
            OrangeConfig.getInstance().getConfig("order", "isShowRecommend", "true"));
    }
    
    public static boolean isUseTBErrorView(){
    	return "true".equals(
                OrangeConfig.getInstance().getConfig("order", "TBErrorView_Enable", "true"));
    }

    /**
     * The dynamic description source and version default to null when not configured.
     */
    public static String getDynamicDataSource() {
        return OrangeConfig.getInstance().getConfig("order_dynamic_description", "datasource", null);
    }

    public static String getDynamicDataVersion() {
        return OrangeConfig.getInstance().getConfig("order_dynamic_description", "version", null);
    }

    public static boolean isDynamicDataSwitchOpen(){
        return "true".equals(
                OrangeConfig.getInstance().getConfig(
                    "order_dynamic_description", "switch", "true"));
    }
}
