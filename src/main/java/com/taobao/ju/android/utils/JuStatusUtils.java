/*
 * Maps order and item state codes to display resources. getOrderStatus picks an icon, title and
 * detail text from mState, then orderStatus, then lets refund state override them. It returns them
 * in a map under the KEY_STATUS_* keys, or null when nothing applies. The item-state helpers map
 * state strings to a label and a background color. isItemSchedulable compares an end time with
 * server time.
 */
package com.taobao.ju.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuAppConfig;
import com.taobao.ju.android.common.model.JuOrderDetailMO;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.util.HashMap;
import java.util.Map;

/**
 * 状态处理辅助类
 */
public class JuStatusUtils {
    /**
     * In the getOrderStatus map, the icon is an Integer drawable id, the title an Integer string
     * id, and the detail a String.
     */
    public static final String KEY_STATUS_ICON = "status_icon";// 状态图标
	public static final String KEY_TEXT = "text";
	public static final String KEY_COLOR = "color";
	public static final String KEY_IMG_RES_ID = "bgImg";
    public static final String KEY_STATUS_TITLE = "status_title";// 状态标题
    public static final String KEY_STATUS_DETAIL = "status_detail";// 状态描述

    /**
     * 聚品牌的状态 - 未开始
     */
    public static final String BRAND_STATUS_NOT_START = "0";

    /**
     * 聚品牌的状态 - 开始
     */
    public static final String BRAND_STATUS_STARTED = "1";

    /**
     * 聚品牌的状态 - 结束
     */
    public static final String BRAND_STATUS_FINISHED = "2";

    /**
     * 聚抵用券的商品状态 - 团购中（免费领取中）
     */
    public static final String JU_ITEM_COUPON_STATUS_APPLING = "3";

    /**
     * 聚抵用券的商品状态 - 超限
     */
    public static final String JU_ITEM_COUPON_STATUS_OUT_OF_LIMIT = "4";

    /**
     * 聚抵用券的商品状态 - 已过期
     */
    public static final String JU_ITEM_COUPON_STATUS_EXPIRED = "5";

    /**
     * 聚品列表的商品状态 - 开始
     */
    public static final String JU_ITEM_STATUS_STARTED = "1";
    
    /**
     * 聚品列表的商品状态 - 还有机会
     */
    public static final String JU_ITEM_STATUS_HAS_CHANCE = "2";
    
    /**
     * 聚品列表的商品状态 - 售罄
     */
    public static final String JU_ITEM_STATUS_SOLD_OUT = "3";
    
    /**
     * 聚品列表的商品状态 - 已下架
     */
    public static final String JU_ITEM_STATUS_OFF_SHELVES = "4";

    /**
     * orderMO is dereferenced at once and must not be null. mState 0 or 4 means failure, and 3
     * defers to orderStatus. Any other mState leaves the fields unset unless the refund override
     * fills them. leftTime is inserted into the pay detail text.
     */
    public static Map<String, Object> getOrderStatus(Context context, int mState, JuOrderDetailMO orderMO, long leftTime) {
        int status = orderMO.orderStatus;
        int juLogisticsStatus = orderMO.juLogisticsStatus;
        int logisticsStatus = orderMO.logisticsStatus;
        int refundStatus = orderMO.refundStatus;

        Map<String, Object> statusMap = new HashMap<String, Object>();
        String statusDetailText = null;
        // -1 marks a resource id as "not chosen"; the check before returning relies on it.
        int statusIconId = -1;
        int statusTitleId = -1;
        switch (mState){
            case 0:
            case 4:
                statusIconId = R.drawable.jhs_ic_order_status_failure;
                statusTitleId = R.string.jhs_order_detail_status_title_failure;
                statusDetailText = context.getResources().getString(R.string.jhs_order_detail_status_detail_failure);
                break;
            case 3:
                switch (status) {
                    case 1:
                        statusIconId = R.drawable.jhs_ic_order_status_pay;
                        statusTitleId = R.string.jhs_order_detail_status_title_pay;
                        // The pay detail resource's placeholder must accept a long, or
                        // String.format throws.
                        statusDetailText = String.format(context.getResources().getString(R.string.jhs_order_detail_status_detail_pay), leftTime);
                        break;
                    case 0:
                        statusIconId = R.drawable.jhs_ic_order_status_failure;
                        statusTitleId = R.string.jhs_order_detail_status_title_failure;
                        statusDetailText = context.getResources().getString(R.string.jhs_order_detail_status_detail_failure);
                        break;
                    case 2:
                        //如果有跨境物流信息，则以跨境物流信息为准
                        if (juLogisticsStatus == 1) {
                            // This returns before the refund override, so orderStatus 2 with
                            // juLogisticsStatus 1 yields null even when logisticsStatus is 4.
                            return null;
                        }
                        statusIconId = R.drawable.jhs_ic_order_status_express;
                        statusTitleId = R.string.jhs_order_detail_status_title_express;
                        statusDetailText = context.getResources().getString(R.string.jhs_order_detail_status_detail_express);
                        break;
                    case 4:
                        statusIconId = R.drawable.jhs_ic_order_status_complete;
                        statusTitleId = R.string.jhs_order_detail_status_title_complete;
                        statusDetailText = context.getResources().getString(R.string.jhs_order_detail_status_detail_complete);
                        break;
                    case 3:
                        statusIconId = R.drawable.jhs_ic_order_status_close;
                        statusTitleId = R.string.jhs_order_detail_status_title_close;
                        // The detail is the server's failReason. A map is still returned if it is
                        // empty, because the icon and title are set.
                        statusDetailText = orderMO.failReason;
                        break;
                }
                // An orderStatus not listed above leaves all three fields unset.
                break;
        }
        // 逆向订单的状态会覆盖普通状态，直接有逆向订单说明逆向订单已退款，或者正在退款
        if (logisticsStatus == 4) {
            if (refundStatus == 5) {
                // 退款成功
                statusIconId = R.drawable.jhs_ic_order_status_refund_success;
                statusTitleId = R.string.jhs_order_detail_status_title_close_refund_success;
                statusDetailText = context.getResources().getString(R.string.jhs_order_detail_status_detail_close_refund_success);
            } else if (refundStatus == 4) {
                // 退款失败
                statusIconId = R.drawable.jhs_ic_order_status_refund_failed;
                statusTitleId = R.string.jhs_order_detail_status_title_refund_failed;
                statusDetailText = context.getResources().getString(R.string.jhs_order_detail_status_detail_refund_failed);
            } else {
                // 退款中
                statusIconId = R.drawable.jhs_ic_order_status_refund_ing;
                statusTitleId = R.string.jhs_order_detail_status_title_close_refund_ing;
                statusDetailText = context.getResources().getString(R.string.jhs_order_detail_status_detail_close_refund_ing);
            }
        }
        // Null is returned only when nothing was chosen. Example: mState 1 with logisticsStatus 0
        // sets nothing and returns null.
        if (statusIconId == -1 && statusTitleId == -1 && TextUtils.isEmpty(statusDetailText)) {
            statusMap = null;
        } else {
            statusMap.put(KEY_STATUS_ICON, statusIconId);
            statusMap.put(KEY_STATUS_TITLE, statusTitleId);
            statusMap.put(KEY_STATUS_DETAIL, statusDetailText);
        }
        return statusMap;
    }

    /**
     * 获取item的状态字匹配
     */
    public static String getItemStateText(String state){
        // Calling equals on the literal handles a null state. Unknown or null states give an empty
        // string.
        String statusText = "";
        if("avil".equals(state)){
            //售卖中
            statusText = "正在售卖";
        }else if("soldout".equals(state) || "timeout".equals(state)){
            //已抢光
            statusText = "抢光了...";
        }else if("blank".equals(state)){
             statusText = "人想买";
        }
        return statusText;
    }
    /**
     * 获取item的状态背景色
     */
    public static int getItemStateBgColor(Context context, String state){
        // Unknown or null states fall back to transparent.
        int id = android.R.color.transparent;
        if("avil".equals(state)){
            //售卖中
            id = R.color.jhs_WillBegin;
        }else if("soldout".equals(state) || "timeout".equals(state)){
            //已抢光
            id = R.color.jhs_NoChance;
        }else if("blank".equals(state)){
            id = R.color.jhs_WillBegin;
        }
        // Returns a resolved color value, not a resource id.
        return context.getResources().getColor(id);
    }

    /**
     * 判断item是否可添加日历提醒
     * @param endTime item结束时间
     */
    public static boolean isItemSchedulable (long endTime) {
        boolean schedulable = false;
        try {
            if (JuAppConfig.getInstance().isSupportSchedule()) {
                // The margin is 10 × 60 × 1000 = 600000 ms. An end 15 minutes ahead gives true,
                // while exactly 10 minutes gives false because the test is strictly greater.
                schedulable = endTime - ServerTimeSynchronizer.getLocalServTime() > 10 * 60 * 1000;
            }
        } catch (Exception e) {}
        return schedulable;
    }
}
