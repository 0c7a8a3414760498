/*
 * Maps order and item state codes to display resources and texts. getOrderStatus picks an icon,
 * title and detail line from the item status and the order status. A logistics status of 4 then
 * overrides that choice with a refund state, and the result goes back in a map under the
 * KEY_STATUS_* keys. The item-state helpers turn state strings into a label or a background color,
 * and isItemSchedulable allows reminders based on a feature switch and server time.
 */
package com.taobao.ju.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.model.JuOrderDetailMO;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 状态显示帮助类
 */
public class JuStatusHelper {
    /**
     * In getOrderStatus's map, the icon and title keys hold Integer resource IDs and the detail
     * key holds a String that may be null.
     */
    public static final String KEY_STATUS_ICON = "status_icon";
    public static final String KEY_STATUS_TITLE = "status_title";
    public static final String KEY_STATUS_DETAIL = "status_detail";
    public static final String KEY_COLOR = "color";
    public static final String KEY_IMG_RES_ID = "bgImg";
    public static final String KEY_TEXT = "text";

    /** 无可显示的订单状态时返回null */
    public static Map<String, Object> getOrderStatus(Context context,
            int itemStatus, JuOrderDetailMO order, long remainTime) {
        // order and context are dereferenced before any check, so neither may be null.
        int status = order.orderStatus;
        int juLogisticsStatus = order.juLogisticsStatus;
        int logisticsStatus = order.logisticsStatus;
        int refundStatus = order.refundStatus;
        // -1 means "not chosen"; if icon and title both stay -1 and detail stays empty, the method
        // returns null.
        int icon = -1, title = -1;
        String detail = null;
        Map<String, Object> res = new HashMap<String, Object>();
        Resources resources = context.getResources();
        // Item statuses 0 and 4 show failure, and 3 depends on the order status. Any other item
        // status leaves nothing chosen unless the refund check below applies.
        switch (itemStatus) {// 商品状态
        case 0:
        case 4:
            icon = R.drawable.jhs_ic_order_status_failure;
            title = R.string.jhs_order_detail_status_title_failure;
            detail = resources
                    .getString(R.string.jhs_order_detail_status_detail_failure);
            break;
        case 3:
            switch (status) {
            case 0:
                icon = R.drawable.jhs_ic_order_status_failure;
                title = R.string.jhs_order_detail_status_title_failure;
                detail = resources
                        .getString(R.string.jhs_order_detail_status_detail_failure);
                break;
            case 1:
                // 待付款
                icon = R.drawable.jhs_ic_order_status_pay;
                title = R.string.jhs_order_detail_status_title_pay;
                // remainTime fills the pay text's format placeholder; for example, remainTime 15
                // is inserted as 15.
                detail = String.format(resources
                        .getString(R.string.jhs_order_detail_status_detail_pay),
                        remainTime);
                break;
            case 2:
                // Returns null at once, so in this case the refund override below is never
                // reached.
                if (juLogisticsStatus == 1) {
                    return null;
                }
                // 待发货
                icon = R.drawable.jhs_ic_order_status_express;
                title = R.string.jhs_order_detail_status_title_express;
                detail = resources
                        .getString(R.string.jhs_order_detail_status_detail_express);
                break;
            case 3:
                // 已关闭
                icon = R.drawable.jhs_ic_order_status_close;
                title = R.string.jhs_order_detail_status_title_close;
                // The detail comes from the order's failReason; if that is null, the map still
                // holds the icon and title with a null detail.
                detail = order.failReason;
                break;
            case 4:
                // 已完成
                icon = R.drawable.jhs_ic_order_status_complete;
                title = R.string.jhs_order_detail_status_title_complete;
                detail = resources
                        .getString(R.string.jhs_order_detail_status_detail_complete);
                break;
            }
            break;
        }

        // Logistics status 4 replaces whatever the switch chose, even for item statuses the switch
        // ignored: refund status 5 means success, 4 means failure, and any other value means in
        // progress. For example, itemStatus 1, logisticsStatus 4 and refundStatus 2 give the
        // refund-in-progress icon, title and text.
        if (logisticsStatus == 4) {
            if (refundStatus == 5) {
                // 退款成功
                icon = R.drawable.jhs_ic_order_status_refund_success;
                title = R.string.jhs_order_detail_status_title_close_refund_success;
                detail = resources
                        .getString(R.string.jhs_order_detail_status_detail_close_refund_success);
            } else if (refundStatus == 4) {
                // 退款失败
                icon = R.drawable.jhs_ic_order_status_refund_failed;
                title = R.string.jhs_order_detail_status_title_refund_failed;
                detail = resources
                        .getString(R.string.jhs_order_detail_status_detail_refund_failed);
            } else {
                // 退款中
                icon = R.drawable.jhs_ic_order_status_refund_ing;
                title = R.string.jhs_order_detail_status_title_close_refund_ing;
                detail = resources
                        .getString(R.string.jhs_order_detail_status_detail_close_refund_ing);
            }
        }

        // Null only when nothing was chosen at all; a chosen title with no detail still produces a
        // map.
        if (icon == -1 && title == -1 && TextUtils.isEmpty(detail)) {
            return null;
        } else {
            res.put(KEY_STATUS_ICON, icon);
            res.put(KEY_STATUS_TITLE, title);
            res.put(KEY_STATUS_DETAIL, detail);
        }

        return res;
    }

    /** 品牌状态 */
    public static final String BRAND_STATUS_NOT_START = "0";
    /**
     * Brand status codes are digit strings, not ints, so compare them with equals.
     */
    public static final String BRAND_STATUS_STARTED = "1";
    public static final String BRAND_STATUS_FINISHED = "2";

    /** 商品状态 */
    public static final String JU_ITEM_STATUS_STARTED = "1";
    /**
     * Item status codes are digit strings from "1" to "4".
     */
    public static final String JU_ITEM_STATUS_HAS_CHANCE = "2";
    public static final String JU_ITEM_STATUS_SOLD_OUT = "3";
    public static final String JU_ITEM_STATUS_OFF_SHELVES = "4";

    /** 优惠券状态 */
    public static final String JU_ITEM_COUPON_STATUS_APPLING = "3";
    /**
     * Coupon status codes in this set start at "3".
     */
    public static final String JU_ITEM_COUPON_STATUS_OUT_OF_LIMIT = "4";
    public static final String JU_ITEM_COUPON_STATUS_EXPIRED = "5";

    /** 获取商品状态显示文案 */
    public static String getItemStateText(String itemState) {
        // Any unknown or null state gives an empty string; calling equals on the literal keeps a
        // null state from throwing.
        String text = "";
        // 正在售卖
        if ("avil".equals(itemState)) {
            text = "正在售卖";
        }
        // 抢光了
        else if ("soldout".equals(itemState)
                || "timeout".equals(itemState)) {
            text = "抢光了...";
        }
        // 人想买
        else if ("blank".equals(itemState)) {
            text = "人想买";
        }
        return text;
    }

    /**
     * 获取商品状态的背景色
     * 
     * @param itemState
     *            商品抢购状态
     */
    public static int getItemStateBgColor(Context context, String itemState) {
        // Transparent is the default for unknown or null states; "avil" and "blank" share the same
        // color.
        int colorId = android.R.color.transparent;
        if ("avil".equals(itemState)) {
            colorId = R.color.jhs_WillBegin;
        } else if ("soldout".equals(itemState)
                || "timeout".equals(itemState)) {
            colorId = R.color.jhs_NoChance;
        } else if ("blank".equals(itemState)) {
            colorId = R.color.jhs_WillBegin;
        }
        return context.getResources().getColor(colorId);
    }

    /**
     * True only when scheduling is supported and the start is more than 600,000 ms (10 minutes)
     * after server-synchronized time. For example, a start 11 minutes away gives 660,000 and true,
     * while exactly 10 minutes gives false. Any exception also gives false.
     */
    public static boolean isItemSchedulable(long startTime) {
        try {
            // 是否支持加入提醒
            if (JuAppState.getInstance().isSupportSchedule()) {
                // Uses the synchronized server time, so the device clock's offset does not change
                // the result.
                long realTimeRemain = startTime - ServerTimeSynchronizer.getLocalServTime();
                // 距开始超过10分钟
                if (realTimeRemain > 10 * 60 * 1000) {
                    return true;
                }
            }
        } catch (Exception e) {
            
        }

        return false;
    }
}
